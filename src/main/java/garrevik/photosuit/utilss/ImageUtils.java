package garrevik.photosuit.utilss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Bitmap helpers of the eraser: the tiled background patterns, the magnifier's round background
 * and the fitting of an imported image into the drawing area.
 */
public class ImageUtils {

    /** Size of the magnifier circle in dp. */
    private static final int CIRCLE_DP = 120;

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The drawable resId repeated over a new w x h bitmap. */
    public static Bitmap getTiledBitmap(Context context, int resId, int w, int h) {
        Bitmap tiled = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(tiled).drawPaint(patternPaint(context, resId));
        return tiled;
    }

    /** A circle filled with the drawable resId's pattern, the magnifier's background. */
    public static Bitmap getBgCircleBit(Context context, int resId) {
        int size = dpToPx(context, CIRCLE_DP);
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new Canvas(circle).drawCircle(size / 2f, size / 2f, size / 2f, patternPaint(context, resId));
        return circle;
    }

    /**
     * Always a new w x h bitmap: the image scaled to fit inside it, centred, aspect kept, the rest
     * transparent. The caller may recycle the result without touching the source.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int w, int h) {
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float scaledW = bitmap.getWidth() * scale;
        float scaledH = bitmap.getHeight() * scale;
        Bitmap resized = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        RectF dst = new RectF((w - scaledW) / 2, (h - scaledH) / 2,
                (w + scaledW) / 2, (h + scaledH) / 2);
        new Canvas(resized).drawBitmap(bitmap, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        return resized;
    }

    private static Paint patternPaint(Context context, int resId) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(BitmapFactory.decodeResource(context.getResources(), resId),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        return paint;
    }
}
