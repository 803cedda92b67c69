package garrevik.photosuit.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

// SKELETON: to be written
public class NativeAds {
    public static void setNativeADbig(Activity activity, RelativeLayout container) {
    }
}
