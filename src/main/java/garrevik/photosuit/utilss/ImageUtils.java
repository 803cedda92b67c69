package garrevik.photosuit.utilss;

import android.content.Context;
import android.graphics.Bitmap;

// SKELETON: to be written
public class ImageUtils {
    public static int dpToPx(Context context, int dp) { return dp; }
    public static Bitmap getTiledBitmap(Context context, int resId, int w, int h) { return null; }
    public static Bitmap getBgCircleBit(Context context, int resId) { return null; }
    public static Bitmap resizeBitmap(Bitmap bitmap, int w, int h) { return null; }
}
