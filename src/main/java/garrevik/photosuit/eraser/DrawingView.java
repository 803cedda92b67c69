package garrevik.photosuit.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

// SKELETON: to be written
public class DrawingView extends View {
    public DrawingView(Context context) { super(context); }
    public void setImageBitmap(Bitmap bitmap) {}
    public void setOffset(int offset) {}
    public int getOffset() { return 0; }
    public void setRadius(int radius) {}
    public void setThreshold(int threshold) {}
    public void updateThreshHold() {}
    public void enableTouchClear(boolean enable) {}
    public void setMODE(int mode) {}
    public void enableInsideCut(boolean enable) {}
    public void undoChange() {}
    public void redoChange() {}
    public boolean isRectBrushEnable() { return false; }
    public void enableRectBrush(boolean enable) {}
    public Bitmap getFinalBitmap() { return null; }
    public void setShaderView(ShaderView shaderView) {}
    public void setUndoRedoListener(UndoRedoListener listener) {}
    public void setActionListener(ActionListener listener) {}
    public void updateOnScale(float scale) {}
    public interface UndoRedoListener {
        void enableUndo(boolean enable, int count);
        void enableRedo(boolean enable, int count);
    }
    public interface ActionListener {
        void onAction(int action);
        void onActionCompleted(int action);
    }
}
