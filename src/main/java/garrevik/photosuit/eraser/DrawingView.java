package garrevik.photosuit.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The eraser's canvas. It draws its own mutable copy of the image at (0, 0), one image pixel per
 * view pixel, and edits it by touch while touch clearing is on, in the mode set by setMODE:
 * 0 zoom (no edit), 1 erase, 2 auto, 3 lasso, 4 restore. The brush point sits offset pixels above
 * the finger. Radius and offset are screen sizes; updateOnScale divides them by the zoom of the
 * parent so they keep that size on screen. Every stroke is one undo step, kept as a snapshot of
 * the image before it; at most MAX_UNDO snapshots are kept.
 */
public class DrawingView extends View {

    private static final int MAX_UNDO = 10;

    private Bitmap bitmap;
    private Canvas canvas;
    private final ArrayList<Bitmap> undoList = new ArrayList<>();
    private final ArrayList<Bitmap> redoList = new ArrayList<>();
    private final Path lassoPath = new Path();
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode, offset, radius;
    // The threshold seek bar starts at 20, which stands for 30, without calling setThreshold.
    private int threshold = 30;
    private float scale = 1f, lastX, lastY, autoX, autoY;
    private boolean touchClear, insideCut, rectBrush, touching, lastAuto;
    private ShaderView shaderView;
    private UndoRedoListener undoRedoListener;
    private ActionListener actionListener;

    public DrawingView(Context context) {
        super(context);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.RED);
    }

    /** Keeps a mutable copy: the caller recycles bitmap afterwards. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /** Redoes the last stroke with the new threshold if it was an auto tap. */
    public void updateThreshHold() {
        if (lastAuto) {
            autoClear(undoList.get(undoList.size() - 1), (int) autoX, (int) autoY);
            invalidate();
        }
    }

    public void enableTouchClear(boolean enable) {
        touchClear = enable;
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void enableInsideCut(boolean enable) {
        insideCut = enable;
    }

    public void undoChange() {
        redoList.add(bitmap);
        bitmap = undoList.remove(undoList.size() - 1);
        lastAuto = false;
        notifyUndoRedo();
        invalidate();
    }

    public void redoChange() {
        undoList.add(bitmap);
        bitmap = redoList.remove(redoList.size() - 1);
        lastAuto = false;
        notifyUndoRedo();
        invalidate();
    }

    public boolean isRectBrushEnable() {
        return rectBrush;
    }

    public void enableRectBrush(boolean enable) {
        rectBrush = enable;
    }

    /** The edited image cropped to the bounds of its non-transparent pixels. */
    public Bitmap getFinalBitmap() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1;
        for (int i = 0; i < pixels.length; i++) {
            if (Color.alpha(pixels[i]) != 0) {
                left = Math.min(left, i % w);
                right = Math.max(right, i % w);
                top = Math.min(top, i / w);
                bottom = Math.max(bottom, i / w);
            }
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    public void setShaderView(ShaderView shaderView) {
        this.shaderView = shaderView;
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
        undoRedoListener = listener;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void updateOnScale(float scale) {
        this.scale = scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchClear) {
            return false;
        }
        float x = event.getX();
        float y = event.getY() - offset / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                saveUndo();
                actionListener.onAction(0);
                touching = true;
                canvas = new Canvas(bitmap);
                brushPaint.setStyle(Paint.Style.FILL);
                brushPaint.setShader(mode == 4 ? EraserActivity.patternBMPshader : null);
                brushPaint.setXfermode(new PorterDuffXfermode(mode == 4
                        ? PorterDuff.Mode.SRC : PorterDuff.Mode.CLEAR));
                lassoPath.reset();
                lassoPath.moveTo(x, y);
                if (mode == 1 || mode == 4) {
                    stamp(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1 || mode == 4) {
                    brushLine(lastX, lastY, x, y);
                }
                lassoPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                if (mode == 2) {
                    autoX = x;
                    autoY = y;
                    autoClear(undoList.get(undoList.size() - 1), (int) x, (int) y);
                }
                if (mode == 3) {
                    lassoPath.close();
                    lassoPath.setFillType(insideCut ? Path.FillType.WINDING
                            : Path.FillType.INVERSE_WINDING);
                    canvas.drawPath(lassoPath, brushPaint);
                    actionListener.onActionCompleted(5);
                }
                lastAuto = mode == 2;
                notifyUndoRedo();
                actionListener.onAction(1);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        if (touching) {
            // The magnifier goes to the side away from the finger.
            shaderView.show(bitmap, x, y, radius / scale, rectBrush,
                    event.getRawX() < shaderView.getWidth() / 2f);
        } else {
            shaderView.hide();
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        c.drawBitmap(bitmap, 0, 0, null);
        if (touching) {
            outlinePaint.setStrokeWidth(2 / scale);
            if (mode == 3) {
                c.drawPath(lassoPath, outlinePaint);
            }
            float r = radius / scale;
            if (rectBrush) {
                c.drawRect(lastX - r, lastY - r, lastX + r, lastY + r, outlinePaint);
            } else {
                c.drawCircle(lastX, lastY, r, outlinePaint);
            }
        }
    }

    /** Stamps the brush along the segment, at most half a radius apart. */
    private void brushLine(float x0, float y0, float x1, float y1) {
        float step = Math.max(1f, radius / scale / 2);
        int steps = (int) Math.ceil(Math.hypot(x1 - x0, y1 - y0) / step);
        for (int i = 1; i <= steps; i++) {
            stamp(x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
        }
    }

    /** Erase clears the brush area; restore paints the original image back into it. */
    private void stamp(float x, float y) {
        float r = radius / scale;
        if (rectBrush) {
            canvas.drawRect(x - r, y - r, x + r, y + r, brushPaint);
        } else {
            canvas.drawCircle(x, y, r, brushPaint);
        }
    }

    /**
     * Clears in bitmap, from the pixels of source, the 4-connected region around (x, y) whose
     * channels each lie within threshold of the pixel at (x, y).
     */
    private void autoClear(Bitmap source, int x, int y) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int color = pixels[y * w + x];
        boolean[] seen = new boolean[pixels.length];
        int[] stack = new int[pixels.length];
        int top = 0;
        stack[top++] = y * w + x;
        seen[y * w + x] = true;
        while (top > 0) {
            int i = stack[--top];
            int column = i % w;
            int[] around = {column > 0 ? i - 1 : -1, column < w - 1 ? i + 1 : -1, i - w, i + w};
            for (int n : around) {
                if (n >= 0 && n < pixels.length && !seen[n] && isNear(pixels[n], color)) {
                    seen[n] = true;
                    stack[top++] = n;
                }
            }
            pixels[i] = Color.TRANSPARENT;
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private boolean isNear(int a, int b) {
        return Math.abs(Color.alpha(a) - Color.alpha(b)) <= threshold
                && Math.abs(Color.red(a) - Color.red(b)) <= threshold
                && Math.abs(Color.green(a) - Color.green(b)) <= threshold
                && Math.abs(Color.blue(a) - Color.blue(b)) <= threshold;
    }

    private void saveUndo() {
        undoList.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        if (undoList.size() > MAX_UNDO) {
            undoList.remove(0).recycle();
        }
        for (Bitmap redo : redoList) {
            redo.recycle();
        }
        redoList.clear();
    }

    private void notifyUndoRedo() {
        undoRedoListener.enableUndo(!undoList.isEmpty(), undoList.size());
        undoRedoListener.enableRedo(!redoList.isEmpty(), redoList.size());
    }

    public interface UndoRedoListener {
        void enableUndo(boolean enable, int count);

        void enableRedo(boolean enable, int count);
    }

    public interface ActionListener {
        void onAction(int action);

        void onActionCompleted(int action);
    }
}
