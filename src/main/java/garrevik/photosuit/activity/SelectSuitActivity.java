/*
 * Shows a horizontal strip of category folders listed from the "allcat" assets and, for the chosen
 * category, a three-column grid of suit thumbnails. Category data comes from the ImageItem list
 * stored in Hawk under "Suit_Pack". The position passed to onclick indexes that list, so it must
 * line up with the asset folder strip. Grid positions 0 to 2 copy the category's bundled "main"
 * assets on a background task and open Gallery. Higher positions open an already downloaded file,
 * download the category if TinyDB marks it unlocked, or offer an unlock dialog backed by a
 * rewarded video. The ad listener and the dialog coordinate through the shared flags faABoolean,
 * faABooleanclick and faABooleanfaABoolean, and a granted reward marks the category unlocked and
 * calls download.
 */
package garrevik.photosuit.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import garrevik.photosuit.adapter.GridAdapter;
import garrevik.photosuit.adapter.HorizontalAdapter;
import garrevik.photosuit.utilss.DialogClicker;
import garrevik.photosuit.utilss.ImageItem;
import garrevik.photosuit.utilss.TinyDB;
import garrevik.photosuit.utilss.UnLockDialog;

import suite.dresses.editor.recover.R;

public class SelectSuitActivity extends AppCompatActivity implements HorizontalAdapter.Cliker {

    /**
     * Loaded once in onCreate and reloaded after every close or failed load, so an ad is usually
     * pending or ready when the unlock dialog asks for one.
     */
    private RewardedVideoAd mRewardedVideoAd;
    RecyclerView recylerview;
    private GridAdapter mAdapter;
    private RecyclerView gridView;
    /**
     * The suit pack read from Hawk; onclick and download look categories up in it by position.
     */
    private ArrayList<ImageItem> imageItem;
    TinyDB tinyDB;
    private FrameLayout CategoryLayout;
    /**
     * The category currently shown. copyFile, AsyncTaskRunner and the ad close handler all read
     * it, so onclick must have set it first.
     */
    private ImageItem SelectCategory;
    public FrameLayout adContainerView;
    private AdView adView;
    Activity context;
    /**
     * Set true by the first successful ad load and not cleared afterwards, so yesClicked also
     * checks isLoaded before showing.
     */
    boolean faABoolean = false;
    /**
     * True while the user has asked to unlock and is waiting for an ad; set in yesClicked and
     * cleared whenever an ad closes.
     */
    boolean faABooleanclick = false;
    /**
     * Set on a failed load so the next yesClicked shows a connection toast instead of waiting;
     * yesClicked clears it again.
     */
    boolean faABooleanfaABoolean = false;
    ProgressDialog progressDialogAds;

    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_select_suit);
        context = this;
        tinyDB = new TinyDB(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Hawk must be initialised before the Hawk.get calls here and in download.
        Hawk.init(this).build();
        CategoryLayout = findViewById( R.id.categoryLayout);
        gridView = findViewById(R.id.subcat_grid);
        adContainerView = findViewById(R.id.ad_view_container);

        adContainerView = findViewById(R.id.ad_view_container);
        // Before the first layout pass the container width is 0, so getAdSize falls back to the
        // full screen width.
        loadBanner();

        recylerview = findViewById( R.id.recylerview);
        recylerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        gridView.setLayoutManager(new GridLayoutManager(this, 3));

        // Falls back to an empty list when nothing is stored; onclick(0) at the end of onCreate
        // needs at least one entry.
        imageItem = Hawk.get("Suit_Pack", new ArrayList<>());


        AssetManager assetManager = getResources().getAssets();

        // If listing fails, folders stays empty and the strip shows no categories.
        String[] folders = new String[0];
        try {
            folders = assetManager.list("allcat");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (folders != null) {
            for (int i = 0; i <folders.length ; i++) {
                Log.e("folder",folders[i]);

            }
        }

        recylerview.setAdapter(new HorizontalAdapter(this, folders));

        progressDialogAds = new ProgressDialog(context);
        progressDialogAds.setMessage("Ad Loading");

        // A one-element array so the anonymous listener can change it. onRewarded sets it, and
        // only onRewardedVideoAdLeftApplication clears it.
        final boolean[] rewarded = {false};
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e("TAG", "onRewardedVideoAdLoaded: ");
                faABoolean = true;
                // If the user already tapped unlock while the ad was loading, the ad is shown as
                // soon as it arrives.
                if(faABooleanclick) {
                    if (mRewardedVideoAd.isLoaded()) {
                        progressDialogAds.dismiss();
                        mRewardedVideoAd.show();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // The category is unlocked only if a reward was granted and an unlock was
                // requested. The TinyDB key is the category name, which onclickgrid checks later.
                Log.e("TAG", "onRewardedVideoAdClosed: " + rewarded[0] );
                if (rewarded[0]) {

                    if (faABooleanclick) {
                        progressDialogAds.dismiss();
                        tinyDB.putBoolean(SelectCategory.getString(), true);
                        download(SelectCategory);
                    }
                }
                faABooleanclick = false;

                 loadRewardedVideoAd();
            }

            @Override
            public void onRewarded(RewardItem reward) {
                rewarded[0] = true;
                Log.e("TAG", "onRewarded: " + rewarded[0] );
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                rewarded[0] = false;
                Log.e("TAG", "onRewardedVideoAdLeftApplication: " + rewarded[0] );
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // Retries at once; the flag lets a pending yesClicked report the failure.
                faABooleanfaABoolean = true;
                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });

        loadRewardedVideoAd();
        // Selects the first category by default.
        onclick(0);

    }

    private void loadRewardedVideoAd() {
        // The ad unit id comes from the string resources.
        mRewardedVideoAd.loadAd(getResources().getString(R.string.rewardAd)  ,
                new AdRequest.Builder().build());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onclick(int position) {
        Log.e("TAG", "onclick: "+imageItem.get(position).getString() );
        Bundle bundle1 = new Bundle();
        // The position is logged 1-based, e.g. position 0 logs "Select 1 Category".
        bundle1.putString("PhotoSuit", "Select " + (position+1)+" Category");
        mFirebaseAnalytics.logEvent("PhotoSuit", bundle1);
        CategoryLayout.setVisibility(View.VISIBLE);
        SelectCategory = imageItem.get(position);
        // Thumbnails always come from the bundled assets, not from the suit pack's entries.
        SelectCategory.setThumbString(listFiles(SelectCategory));

        // The folder exists once assets were copied or suits downloaded. The remote entries are
        // then rewritten to local paths, e.g. "x/y/p5.webp" becomes filesDir/<category
        // name>/p5.webp. Running this again on local paths gives the same result. download()
        // reads the server URLs back from the suit pack.
        if (new File(getFilesDir().getAbsolutePath() + "/" + SelectCategory.getString()).exists()){
            ArrayList<String> url = new ArrayList<>();
            for (String string:SelectCategory.getStrings())
            {
                String filename = fileName(string);
                url.add(getFilesDir().getAbsolutePath() + "/" + SelectCategory.getString() + "/"+filename);
            }
            SelectCategory.setStrings(url);
        }

        mAdapter = new GridAdapter(context, SelectCategory.getThumbString(), new GridAdapter.ClikerGrid() {

            @Override
            public void onclickgrid(int p) {
                // the first three suits come from the bundled assets, the rest are downloaded
                if (p > 2) {
                    // Taps are ignored while the unlock layout is visible.
                    if ((findViewById(R.id.layoutUnlock).getVisibility() != View.VISIBLE)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("PhotoSuit", SelectCategory.getString() + " Select " + p + " Suit");
                        mFirebaseAnalytics.logEvent("PhotoSuit", bundle);
                        // Repeats onclick's rewrite so the paths are local if the folder was
                        // created after the category was selected, for example by download.
                        if (new File(getFilesDir().getAbsolutePath() + "/" + SelectCategory.getString()).exists()) {
                            ArrayList<String> url = new ArrayList<>();
                            for (String string : SelectCategory.getStrings()) {
                                String filename = fileName(string);
                                url.add(getFilesDir().getAbsolutePath() + "/" + SelectCategory.getString() + "/" + filename);
                            }
                            SelectCategory.setStrings(url);
                        }

                        // For an entry ending in "p4.webp" this checks filesDir/<category
                        // name>/p4.webp.
                        File myFile = new File(getFilesDir().getAbsolutePath() + "/" + SelectCategory.getString() + "/" + fileName(SelectCategory.getStrings().get(p)));
                        if (myFile.exists()) {
                            Gallery.startWithUri(context, SelectCategory, myFile.getAbsolutePath(), false);
                            CategoryLayout.setVisibility(View.GONE);
                        } else {
                            // The category was unlocked by an earlier reward, so the whole
                            // category is downloaded again without another ad.
                            if (tinyDB.getBoolean(SelectCategory.getString())) {
                                download(SelectCategory);
                            } else {
                                UnLockDialog rateDialog = new UnLockDialog();
                                // The dialog always previews thumbnail index 3, whichever suit was
                                // tapped, so the category needs at least four thumbnails.
                                rateDialog.createRateDialog(SelectSuitActivity.this, SelectCategory.getThumbString().get(3), true);
                                rateDialog.setButtonListner(new DialogClicker() {
                                    @Override
                                    public void yesClicked() {
                                        // If an ad is already loaded it is shown now. If the last
                                        // load failed, a toast is shown instead. Otherwise the
                                        // dialog stays up until onRewardedVideoAdLoaded sees
                                        // faABooleanclick and shows the ad.
                                        progressDialogAds.show();
                                        faABooleanclick = true;
                                        if (faABoolean) {
                                            if (mRewardedVideoAd.isLoaded()) {
                                                progressDialogAds.dismiss();
                                                mRewardedVideoAd.show();
                                            }
                                        } else if (faABooleanfaABoolean) {
                                            progressDialogAds.dismiss();
                                            Toast.makeText(context, "Check Internet  Connection!", Toast.LENGTH_LONG).show();
                                            faABooleanfaABoolean = false;
                                        }
                                    }

                                    @Override
                                    public void noClicked() {

                                    }
                                });
                                rateDialog.show();
                            }
                        }
                    }

                } else {
                    // Bundled suits need no unlock; the task copies them and then opens Gallery.
                    new AsyncTaskRunner(p).execute();


                }
            }
        });
        gridView.setAdapter(mAdapter);
    }

    private void copyFile(String filename, String fullpath) {
        // Copies one asset file into filesDir/<category name>/fullpath with a 1 KB buffer. Any
        // exception is only logged.
        AssetManager assetManager = getAssets();
        InputStream in = null;
        try {
            in = assetManager.open(filename);
            String newFileName = getFilesDir().getAbsolutePath() + "/" + SelectCategory.getString() ;
            File folder = new File(newFileName);
            Log.e("TAG", "copyFile: " + folder.getAbsolutePath() );
            // mkdir creates only the last level, which works because filesDir already exists. Its
            // false result when the folder exists is ignored.
            folder.mkdir();
            String fullname = folder+ "/" + fullpath;
            // FileOutputStream truncates an existing file, so a repeated copy overwrites the
            // earlier one.
            OutputStream out = new FileOutputStream(fullname);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Builds the paths from the listing index rather than the listed name. They are correct only
     * when each .webp entry pI.webp is at index I: main/ sorts first, then p1.webp to pn.webp.
     */
    private ArrayList<String> listFiles(ImageItem selectCategory) {
        AssetManager assetManager = getResources().getAssets();
        String[] files = new String[0];
        try {
            // Asset folders are looked up in lower case, while the files-dir folder uses the
            // category name as stored.
            files = assetManager.list("allcat/" + selectCategory.getString().toLowerCase());
        } catch (IOException e) {
            e.printStackTrace();
        }
        String category = selectCategory.getString().toLowerCase();
        ArrayList<String> returnList  = new ArrayList<>();
        if (files != null) {
            // e.g. a listing ["main", "p1.webp", "p2.webp"] yields allcat/<category>/p1.webp and
            // allcat/<category>/p2.webp, because "main" takes index 0.
            for (int i = 0; i < files.length; i++) {
                if (files[i].endsWith(".webp")) {
                    String url = "allcat/" + category + "/p" +i+".webp";
                    returnList.add(url);
                }
            }
        }
        Log.e("TAG", "listFiles: " +  returnList.toString());
        return returnList;
    }

    /**
     * Returns the text after the last '/', e.g. "a/b/p4.webp" gives "p4.webp", or the whole string
     * if there is no '/'.
     */
    protected String fileName(String url){
        String filename = url.substring(url.lastIndexOf('/') + 1);
        return filename;
    }

    public void download(ImageItem imageItem){
        // One non-cancelable dialog tracks all files of the category. It closes when the pending
        // list empties, or on the first error.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("Downloading..");
        progressDialog.show();
        // downloadurl holds the filenames still pending, and downloadStrings holds the paths
        // already finished.
        ArrayList<String> downloadurl = new ArrayList<>() ;
        ArrayList<String> downloadStrings = new ArrayList<>() ;
        FileDownloadListener listener = new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // When no filenames are left pending, the dialog closes.
                downloadurl.remove(task.getTag());
                downloadStrings.add(task.getPath());
                if (downloadurl.size() == 0) {
                    progressDialog.dismiss();
                }

                // Integer percentage of finished files over the given item's entries, e.g. 3 of 12
                // gives 25.
                progressDialog.setProgress((downloadStrings.size()*100)/imageItem.strings.size());
                Log.e("TAG", "completed: "+task.getTag() +"  "+downloadurl.size()+"   "+task.getPath());
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // A failure closes the dialog and asks for a retry. Other queued tasks are not
                // cancelled here.
                Log.e("TAG", "error: "+e.getMessage() );
                progressDialog.dismiss();
                Toast.makeText(context, "Please retry!", Toast.LENGTH_LONG).show();

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };

        // The pack is re-read from Hawk so the entries are the server URLs, not the local paths
        // onclick wrote into the in-memory item. The item's index in the field list picks the same
        // position in the stored pack.
        ArrayList<ImageItem> pack = Hawk.get("Suit_Pack");
        for (String s : pack.get(this.imageItem.indexOf(imageItem)).strings) {
            String filename = fileName(s);
            downloadurl.add(filename);

            BaseDownloadTask task = FileDownloader.getImpl().create( s);
            // false means the path names the target file, not a directory.
            task.setPath(getFilesDir().getAbsolutePath() + "/" + imageItem.getString() + "/" + filename,false);
            // The tag is the filename, so completed can remove it from the pending list.
            task.setTag(filename);
            task.setListener(listener);
            task.asInQueueTask().enqueue();
            // start is called after each enqueue, with serial mode, on the same listener.
            FileDownloader.getImpl().start(listener,true);


        }
    }


    /**
     * Copies every file in allcat/<category>/main into filesDir/<category name> off the UI thread,
     * then opens Gallery for the tapped position.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {
        private String resp;
        ProgressDialog progressDialog;
        /**
         * Starts empty so onPostExecute's length check holds when listing fails.
         */
        String[] fileList = new String[0];
        int position;

        public AsyncTaskRunner(int position) {
            this.position = position;
        }

        @Override
        protected String doInBackground(String... params) {
            AssetManager assetManager = getResources().getAssets();
            String path = "allcat/"+ SelectCategory.getString().toLowerCase()+"/main";
            try {
                fileList = assetManager.list(path);
            } catch (IOException e) {
                e.printStackTrace();
            }

            for (String s : fileList) {
                copyFile(path + "/" + s,s);
            }
            return resp;
        }


        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            // position indexes the listing of main, e.g. position 1 opens the second listed file.
            // Gallery gets the asset URI, not the copied file.
            if (fileList.length > 0) {
                Gallery.startWithUri(context, SelectCategory, "file:///android_asset/allcat/"+ SelectCategory.getString().toLowerCase()+"/main/" + fileList[position], true);
            }
        }


        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread before doInBackground, so the dialog exists when
            // onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(SelectSuitActivity.this,
                    "", "Please Wait..");
            progressDialog.setCancelable(false);
        }


    }




    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.BannerAd));
        // Clearing the container first keeps exactly one AdView in it.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();


        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width to dp for an adaptive banner, e.g. 1080 px at density 3.0 gives
     * 360 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }


}
