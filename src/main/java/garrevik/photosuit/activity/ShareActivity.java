/*
 * Previews the image file named by the static path and offers sharing through a chooser, setting
 * it as wallpaper, back and home. The caller must set path before starting the activity. The file
 * is decoded once in onCreate, and that bitmap serves both the preview and the wallpaper. Home
 * shows a loaded interstitial and finishes with RESULT_FIRST_USER when it closes, or at once if
 * none is loaded. Back leaves the result unset.
 */
package garrevik.photosuit.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;

import garrevik.photosuit.ads.NativeAds;

import suite.dresses.editor.recover.R;

public class ShareActivity extends AppCompatActivity {

    /**
     * Static and read by both the decode and the share intent, so it must be assigned before
     * onCreate runs.
     */
    public static String path;
    private InterstitialAd mInterstitialAd;
    ImageView tvhome, back, ivmainimage;
    SharedPreferences preferences;
    TextView share_pinterest, share_wallpaer;
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        NativeAds.setNativeADbig(this, findViewById(R.id.banner_container));

        back = findViewById(R.id.back);
        tvhome = findViewById(R.id.tvhome);
        ivmainimage = findViewById(R.id.ivshareimage);

        share_pinterest = findViewById(R.id.share_pinterest);
        share_wallpaer = findViewById(R.id.share_wallpaer);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interAd));

        // Loading starts in onCreate so the ad may be ready by the time home is tapped.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Home returns the same result whether or not an ad was shown.
                setResult(RESULT_FIRST_USER);
                finish();
            }
        });

        tvhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString( "PhotoSuit", "HomeBtn_share");
                mFirebaseAnalytics.logEvent("PhotoSuit", bundle);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    setResult(RESULT_FIRST_USER);
                    finish();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        share_pinterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initShareIntent();
            }
        });

        // Null when the file cannot be decoded. The wallpaper handler turns that into an
        // IOException and an "Error!" toast.
        final Bitmap bitmap = BitmapFactory.decodeFile(path);

        share_wallpaer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString( "PhotoSuit", "set_as_wallpaper");
                mFirebaseAnalytics.logEvent("PhotoSuit", bundle);


                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                try {
                    if (bitmap == null) {
                        throw new IOException("cannot decode " + path);
                    }
                    myWallpaperManager.setBitmap(bitmap);
                    Toast.makeText(ShareActivity.this, "Wallpaper set!", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    Toast.makeText(ShareActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ivmainimage.setImageBitmap(bitmap);

    }


    private void initShareIntent() {
        Intent share = new Intent(Intent.ACTION_SEND);

        Uri uri = Uri.fromFile(new File(path));
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(share, "Share image using"));
    }


    @Override
    public void onBackPressed() {
        // Plain back navigation, which leaves the activity result at its default.
        super.onBackPressed();
    }
}
