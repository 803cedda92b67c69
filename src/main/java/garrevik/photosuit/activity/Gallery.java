package garrevik.photosuit.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import garrevik.photosuit.utilss.ImageItem;

// SKELETON: to be written
public class Gallery extends AppCompatActivity {
    public static Bitmap sourceBitmap;
    FrameLayout frm;
    ImageView image_share;
    public static void startWithUri(Context context, ImageItem category, String suitPath, boolean isAsset) {}
}
