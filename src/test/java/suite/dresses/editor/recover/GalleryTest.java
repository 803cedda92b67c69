/*
 * Tests the editor screen Gallery, opened the way the suit browser opens it. open copies the men's
 * p1 and p2 assets into filesDir/men, calls Gallery.startWithUri from a bare activity, and builds
 * Gallery from the intent that was recorded. Child screens are mostly not run for real: the test
 * reads each started-for-result intent and answers with receiveResult. Results also come back
 * through static state, because the eraser's output travels in Gallery.sourceBitmap and the share
 * target in ShareActivity.path. Suit images load asynchronously, so awaitSuit polls the suit
 * view's pixel and then idles past the fade-in.
 */
package suite.dresses.editor.recover;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import garrevik.photosuit.activity.AddTextActivity;
import garrevik.photosuit.activity.Gallery;
import garrevik.photosuit.activity.MainActivity;
import garrevik.photosuit.activity.ShareActivity;
import garrevik.photosuit.eraser.EraserActivity;
import garrevik.photosuit.eraser.MultiTouchListener;
import garrevik.photosuit.utilss.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /** Body colours of the men's suits p1 and p2; their face hole is transparent at (150, 110). */
    private static final int P1 = 0xFF1A237E, P2 = 0xFF212121, CUT = 0xFF3366CC;
    /**
     * The URI passed when the suit comes from assets rather than from a copied file.
     */
    private static final String ASSET = "file:///android_asset/allcat/men/main/p1.png";
    private Gallery gallery;

    /** Opens the editor as the suit browser does, with the men's copied suits in filesDir/men. */
    private void open(String suit, boolean isAsset) throws Exception {
        TestSupport.startPicasso();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = new File(from.getFilesDir(), "men");
        dir.mkdirs();
        for (String name : new String[] {"p1.png", "p2.png"}) {
            // Files.copy fails if the target file already exists.
            Files.copy(from.getAssets().open("allcat/men/main/" + name), new File(dir, name).toPath());
        }
        ImageItem men = new ImageItem();
        men.setString("men");
        // With isAsset the asset URI is passed; otherwise it is the copied file's path, such as
        // filesDir/men/p2.png, and suit is only used in that case.
        Gallery.startWithUri(from, men, isAsset ? ASSET : new File(dir, suit).getPath(), isAsset);
        // startWithUri starts the editor from `from`, so the intent is on that activity's shadow.
        gallery = Robolectric.buildActivity(Gallery.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static View item(RecyclerView list, int position) {
        // Lists fill only after layout and binding, so this polls until a holder exists for the
        // position.
        assertTrue(TestSupport.idleUntil(5000, () -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private ViewGroup frame() {
        return gallery.findViewById(R.id.line_frm);
    }

    private static Bitmap shown(View image) {
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    private void awaitSuit(int colour) {
        ImageView suit = gallery.findViewById(R.id.img_suit);
        // Checks pixel (150, 400), the suit's body, so a different suit or one still loading does
        // not pass.
        assertTrue(TestSupport.idleUntil(5000, () -> suit.getDrawable() != null && shown(suit).getPixel(150, 400) == colour));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // Picasso's fade-in
    }

    private Intent nextForResult(Class<? extends Activity> type) {
        // Only the request intent is returned; its request code is not checked.
        Intent intent = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void pickedPhotoGoesThroughTheEraserBehindTheSuitAndTakesEffects() throws Exception {
        open(null, true);
        awaitSuit(P1);
        gallery.findViewById(R.id.btn_photo).performClick();
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        File file = new File(gallery.getCacheDir(), "me.png");
        // The photo is 2000 wide, so the width check below shows that the import scaled it.
        Bitmap me = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        me.eraseColor(Color.RED);
        me.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        // Answers the picker with the file's URI, as the gallery app would.
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // scaled down to the screen's width
        assertEquals(gallery.getResources().getDisplayMetrics().widthPixels, Gallery.sourceBitmap.getWidth());
        assertEquals(Color.RED, Gallery.sourceBitmap.getPixel(5, 5));
        Intent erase = nextForResult(EraserActivity.class);

        // the eraser's save leaves the cut-out in sourceBitmap and finishes without a result
        Bitmap cut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cut.eraseColor(CUT);
        Gallery.sourceBitmap = cut;
        shadowOf(gallery).receiveResult(erase, Activity.RESULT_CANCELED, null);
        ImageView photo = gallery.findViewById(R.id.img_photo);
        // The cut-out is placed in line_frm as img_photo and can be moved through a
        // MultiTouchListener.
        assertSame(frame(), photo.getParent());
        assertSame(cut, shown(photo));
        assertTrue(shadowOf(photo).getOnTouchListener() instanceof MultiTouchListener);

        View effect = item(gallery.findViewById(R.id.rv_effects), 1).findViewById(R.id.image);
        // One tap on effect 1 changes the photo's colour; a second tap on the same effect gives
        // back the original pixels.
        effect.performClick();
        assertNotEquals(CUT, shown(photo).getPixel(50, 50));
        effect.performClick();
        assertEquals(CUT, shown(photo).getPixel(50, 50));
    }

    /**
     * Runs AddTextActivity for real on the request, types the text, taps add, and forwards its
     * actual result code and intent to Gallery.
     */
    private AddTextActivity addText(Intent request, String text) {
        AddTextActivity add = Robolectric.buildActivity(AddTextActivity.class, request).setup().get();
        ((EditText) add.findViewById(R.id.editTextAddFont)).setText(text);
        add.findViewById(R.id.fabAddText).performClick();
        shadowOf(gallery).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        return add;
    }

    @Test
    public void textStickerLandsInTheFrameAndReopensWithItsSettings() throws Exception {
        open(null, true);
        gallery.findViewById(R.id.btn_text).performClick();
        Intent request = nextForResult(AddTextActivity.class);
        assertEquals(0, request.getIntExtra("type", -1));
        assertEquals(Uri.parse(ASSET), request.getParcelableExtra("imageURI"));
        AddTextActivity add = addText(request, "Hi\nthere");
        // The frame holds two views before the sticker, so the sticker is child 2.
        assertEquals(3, frame().getChildCount());
        View sticker = frame().getChildAt(2);
        assertSame(add.stickerBitmap, shown(sticker));

        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same spot and time form a tap with no movement, which reopens the
        // sticker for editing with type 1.
        sticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent edit = nextForResult(AddTextActivity.class);
        assertEquals(1, edit.getIntExtra("type", -1));
        assertEquals("Hi\nthere", edit.getStringExtra("text"));
        // reopened with no align button pressed, it draws as it was added
        AddTextActivity reopened = Robolectric.buildActivity(AddTextActivity.class, edit).setup().get();
        assertTrue(add.stickerBitmap.sameAs(reopened.stickerBitmap));
        // Editing swaps the bitmap on the same sticker view instead of adding a view, so the frame
        // still has three children.
        add = addText(edit, "Hello");
        assertEquals(3, frame().getChildCount());
        assertSame(add.stickerBitmap, shown(sticker));
    }

    @Test
    public void otherSuitIsSavedSharedAndHomeLeavesTheEditor() throws Exception {
        open("p2.png", false);
        awaitSuit(P2);
        // listFiles has no fixed order, so p1's position in the strip is looked up instead of
        // assumed.
        File[] suits = new File(gallery.getFilesDir(), "men").listFiles();
        int p1 = Arrays.asList(suits).indexOf(new File(gallery.getFilesDir(), "men/p1.png"));
        ImageView thumb = item(gallery.findViewById(R.id.rv_suits), p1).findViewById(R.id.iv_item);
        assertTrue(TestSupport.idleUntil(5000, () -> thumb.getDrawable() instanceof BitmapDrawable));
        // the 300x500 suit keeps its shape in the strip
        assertEquals(500 * shown(thumb).getWidth(), 300 * shown(thumb).getHeight());
        thumb.performClick();
        awaitSuit(P1);

        gallery.findViewById(R.id.img_share).performClick();
        Intent request = nextForResult(ShareActivity.class);
        // Sharing first saves the composite into the creations dir and passes its path in
        // ShareActivity.path.
        assertEquals(MainActivity.creationsDir(gallery), new File(ShareActivity.path).getParentFile());
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(ShareActivity.path));
        ImageView suit = gallery.findViewById(R.id.img_suit);
        float[] body = {150, 400}, hole = {150, 110};
        // getImageMatrix maps suit bitmap coordinates to view coordinates, which are the saved
        // image's pixels. The body must keep P1 and the face hole must stay transparent.
        suit.getImageMatrix().mapPoints(body);
        suit.getImageMatrix().mapPoints(hole);
        assertEquals(P1, saved.getPixel((int) body[0], (int) body[1]));
        assertEquals(0, Color.alpha(saved.getPixel((int) hole[0], (int) hole[1])));

        // ShareActivity's Back, then its Home
        shadowOf(gallery).receiveResult(request, Activity.RESULT_CANCELED, null);
        // RESULT_CANCELED, the share screen's Back, keeps the editor open.
        assertFalse(gallery.isFinishing());
        gallery.findViewById(R.id.img_share).performClick();
        shadowOf(gallery).receiveResult(nextForResult(ShareActivity.class), Activity.RESULT_FIRST_USER, null);
        Intent home = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // RESULT_FIRST_USER, the share screen's Home, starts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP and finishes the editor.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(gallery.isFinishing());
    }
}
