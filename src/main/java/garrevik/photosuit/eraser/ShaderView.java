package garrevik.photosuit.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The magnifier drawn over the eraser. While DrawingView reports a finger down, it shows in a
 * circle at the top the edited image around the brush point on EraserActivity.bgCircleBit, with
 * the brush outline in the middle. The circle sits on the side away from the finger.
 */
public class ShaderView extends View {

    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private Bitmap image;
    private float x, y, radius;
    private boolean rectBrush, onRight;

    public ShaderView(Context context) {
        super(context);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.RED);
        outlinePaint.setStrokeWidth(2);
    }

    /** Shows image around (x, y), its own pixels, with a brush of that radius in its pixels. */
    public void show(Bitmap image, float x, float y, float radius, boolean rectBrush, boolean onRight) {
        this.image = image;
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.rectBrush = rectBrush;
        this.onRight = onRight;
        invalidate();
    }

    public void hide() {
        image = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        Bitmap bg = EraserActivity.bgCircleBit;
        float size = bg.getWidth();
        float left = onRight ? getWidth() - size : 0;
        float cx = left + size / 2;
        float cy = size / 2;
        canvas.drawBitmap(bg, left, 0, null);
        canvas.save();
        clip.reset();
        clip.addCircle(cx, cy, size / 2, Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawBitmap(image, cx - x, cy - y, null);
        canvas.restore();
        if (rectBrush) {
            canvas.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, outlinePaint);
        } else {
            canvas.drawCircle(cx, cy, radius, outlinePaint);
        }
    }
}
