/*
 * Requests one native ad using the placement ID from the native_ad string resource. When it loads,
 * whatever the container held is replaced with the SDK's rendered view in its HEIGHT_300 template.
 * Errors are only logged, so on failure the container keeps its earlier content, and the media,
 * click and impression callbacks do nothing.
 */
package garrevik.photosuit.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import suite.dresses.editor.recover.R;

/**
 * Asks Audience Network for a native ad and puts it into the container once one loads.
 */
public class NativeAds {

    public static void setNativeADbig(final Activity activity, final RelativeLayout container) {
        final NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.native_ad));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("NativeAds", "onError: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Clearing first leaves a single ad view in the container even if it already held
                // one.
                container.removeAllViews();
                container.addView(NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_300));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }
}
