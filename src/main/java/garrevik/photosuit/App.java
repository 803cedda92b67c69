/*
 * Application subclass that, on process start, initializes the Audience Network ads SDK and the
 * FileDownloader library, then replaces the StrictMode VM policy with one that enables no checks.
 */
package garrevik.photosuit;

import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.liulishuo.filedownloader.FileDownloader;

public class App extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        FileDownloader.init(getApplicationContext());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
