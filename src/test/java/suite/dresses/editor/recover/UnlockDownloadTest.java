/*
 * Runs the app's suit-download flow under Robolectric against a local HTTP server that serves the
 * files under stubs/suits. serve() must run before start(), which rewrites the stored suit pack's
 * URLs to that server, clicks Start and builds SelectSuitActivity into the shared field s that
 * tap() and downloaded() read. await() moves the main looper and, on each poll, starts any
 * FileDownloadService the app asked for, because Robolectric does not run services itself. stop()
 * lets late callbacks arrive, stops the server and unbinds FileDownloader so each test starts
 * fresh.
 */
package suite.dresses.editor.recover;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import garrevik.photosuit.activity.Gallery;
import garrevik.photosuit.activity.MainActivity;
import garrevik.photosuit.activity.SelectSuitActivity;
import garrevik.photosuit.utilss.ImageItem;
import garrevik.photosuit.utilss.TinyDB;
import garrevik.photosuit.utilss.UnLockDialog;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnlockDownloadTest {
    /**
     * Root the server reads from and the reference copies that downloaded() compares against, so
     * its men folder names every file the category must fetch.
     */
    private static final File SUITS = new File("stubs/suits");
    private HttpServer server;
    private SelectSuitActivity s;

    @After
    public void stop() {
        // FileDownloader's message station stalls for good if a test ends with one of its messages
        // still queued (Robolectric drops the queue): let the last callbacks arrive
        await(1000, () -> false);
        if (server != null) {
            server.stop(0);
        }
        // FileDownloader is static: the next test binds its own service
        FileDownloader.getImpl().unBindService();
    }

    /** Serves stubs/suits on a free port of this machine and returns the port. */
    private int serve() throws IOException {
        // Port 0 lets the system pick a free port, and the loopback address keeps the server
        // local; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The request path is resolved under SUITS, so a request for /men/p4.png reads
            // stubs/suits/men/p4.png.
            File f = new File(SUITS, ex.getRequestURI().getPath());
            byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
            // A missing file gets 404 with length -1, meaning no body, and the empty array written
            // below adds no bytes.
            ex.sendResponseHeaders(f.isFile() ? 200 : 404, f.isFile() ? body.length : -1);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    /** Points the suit pack at the suit server on port, clicks Start and opens the suit browser. */
    private void start(int port) {
        TestSupport.startPicasso();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<ImageItem> pack = Hawk.get("Suit_Pack");
        for (ImageItem item : pack) {
            item.strings.replaceAll(u -> u.replace(m.getString(R.string.suit_server),
                    "http://127.0.0.1:" + port + "/"));
        }
        // The edited list is stored back, and this happens before Start is clicked so the suit
        // browser reads the rewritten URLs.
        Hawk.put("Suit_Pack", pack);
        m.findViewById(R.id.btn_start).performClick();
        // Built from the intent MainActivity actually started, so whatever extras it put there
        // reach the suit browser.
        s = Robolectric.buildActivity(SelectSuitActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
    }

    /** Moves the looper until done, doing the host's part of FileDownloader: running its service. */
    private boolean await(long ms, BooleanSupplier done) {
        return TestSupport.idleUntil(ms, () -> {
            // Each poll takes at most one pending service intent and runs it with flags 0 and
            // start id 1.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (i != null) {
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, i).create().startCommand(0, 1);
            }
            return done.getAsBoolean();
        });
    }

    private static boolean shows(ImageView view, Bitmap image) {
        // sameAs compares pixels, so a freshly decoded bitmap matches even though the view holds a
        // different Bitmap object.
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(image);
    }

    /** Taps grid cell p as it is laid out on screen. */
    private void tap(int p) {
        RecyclerView grid = s.findViewById(R.id.subcat_grid);
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so p must
        // be on screen.
        grid.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.fr_cat_item_img).performClick();
    }

    private boolean downloaded() {
        for (String n : new File(SUITS, "men").list()) {
            try {
                if (!Arrays.equals(Files.readAllBytes(new File(SUITS, "men/" + n).toPath()),
                        Files.readAllBytes(new File(s.getFilesDir(), "men/" + n).toPath()))) {
                    return false;
                }
            } catch (IOException e) {
                // A file not yet written counts as not downloaded, so await keeps polling rather
                // than failing.
                return false;
            }
        }
        return true;
    }

    /** The men's category is unlocked: suit 4 fetches every suit, then a tap on it opens the editor. */
    private void downloadAndOpen() {
        // With the men flag set first, the tap starts a download instead of opening the unlock
        // dialog.
        new TinyDB(s).putBoolean("men", true);
        tap(3);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Both must hold: every file matches byte for byte and the progress dialog is gone.
        assertTrue(await(20000, () -> downloaded() && !progress.isShowing()));
        // The failure path shows a Please retry! toast, so no toast at all means the download
        // succeeded.
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(3);
        Intent editor = shadowOf(s).getNextStartedActivity();
        assertEquals(new ComponentName(s, Gallery.class), editor.getComponent());
        assertEquals(Uri.fromFile(new File(s.getFilesDir(), "men/p4.png")), editor.getParcelableExtra("suitUri"));
    }

    @Test
    public void downloadsUnlockedCategory() throws Exception {
        start(serve());
        downloadAndOpen();
    }

    @Test
    public void downloadsAfterFreeSuitOfCategoryOpened() throws Exception {
        start(serve());
        // Opening the free first suit writes men/p3.png, so the download that follows starts with
        // one file already present.
        tap(0);
        Dialog copying = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.idleUntil(5000, () -> !copying.isShowing()));
        assertTrue(new File(s.getFilesDir(), "men/p3.png").isFile());
        downloadAndOpen();
    }

    @Test
    public void serverDownAsksForRetry() throws Exception {
        // A port that was bound and then closed has no listener, so every download request is
        // refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        start(closed.getLocalPort());
        new TinyDB(s).putBoolean("men", true);
        tap(3);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(await(20000, () -> !progress.isShowing()));
        assertEquals("Please retry!", ShadowToast.getTextOfLatestToast());
        // A refused download must leave no file behind.
        assertFalse(new File(s.getFilesDir(), "men/p4.png").exists());
    }

    @Test
    public void lockedSuitWaitsOnRewardedAd() throws Exception {
        start(serve());
        tap(3);
        Dialog unlock = ShadowDialog.getLatestDialog();
        ImageView iv = unlock.findViewById(R.id.ivImage);
        Bitmap thumb3 = BitmapFactory.decodeStream(s.getAssets().open("allcat/men/p4.webp"));
        // The thumbnail loads asynchronously, so the looper is moved until the view shows the
        // decoded asset.
        assertTrue(TestSupport.idleUntil(5000, () -> shows(iv, thumb3)));
        unlock.findViewById(R.id.btnUnlock).performClick();
        ProgressDialog ad = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(unlock.isShowing());
        assertEquals("Ad Loading", shadowOf(ad).getMessage());
        // After a full second the ad dialog is still showing and is still the latest dialog.
        assertFalse(TestSupport.idleUntil(1000, () -> !ad.isShowing()));
        assertSame(ad, ShadowDialog.getLatestDialog());
        // Without a reward the category stays locked.
        assertFalse(new TinyDB(s).getBoolean("men"));

        // a file, not an asset, is shown from its path
        File file = TestSupport.writeImage(new File(s.getCacheDir(), "thumb.png"), Color.RED);
        // Passing a file path instead of an asset path checks that the dialog loads images from
        // disk too.
        new UnLockDialog().createRateDialog(s, file.getPath(), false);
        ImageView fromFile = ShadowDialog.getLatestDialog().findViewById(R.id.ivImage);
        Bitmap red = BitmapFactory.decodeFile(file.getPath());
        assertTrue(TestSupport.idleUntil(5000, () -> shows(fromFile, red)));
    }
}
