/*
 * Drives the app's screens one at a time under Robolectric with native graphics, checking stored
 * data, copied files, toasts, started intents and result codes. Each test starts Picasso through
 * TestSupport first, so activities can load images. The suit tests share startSuits, which taps
 * Start on MainActivity, builds SelectSuitActivity from the intent it recorded, and idles so the
 * strip and grid can fill. Add-text, share and preview screens are built directly, with hand-made
 * extras or a static field. pixelOf is the common way to read back what an ImageView ended up
 * showing.
 */
package suite.dresses.editor.recover;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;

import garrevik.photosuit.activity.AddTextActivity;
import garrevik.photosuit.activity.Gallery;
import garrevik.photosuit.activity.MainActivity;
import garrevik.photosuit.activity.PreviewActivity;
import garrevik.photosuit.activity.SelectSuitActivity;
import garrevik.photosuit.activity.ShareActivity;
import garrevik.photosuit.utilss.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppFlowTest {
    /**
     * The test application, used for the files dir, string resources, and the application-level
     * shadow that records activities started through the application context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so image loading is set up before any activity here is built.
        TestSupport.startPicasso();
    }

    /**
     * Lets TestSupport.idleUntil run until the drawable becomes a BitmapDrawable, which happens
     * once the load lands, then samples the bitmap. The return value of idleUntil is not checked,
     * so the cast on the next line is what fails if nothing loads.
     */
    private static int pixelOf(ImageView view) {
        TestSupport.idleUntil(5000, () -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Samples the centre column two rows above the bottom edge; for a 300x500 bitmap this is
        // pixel (150, 498).
        return b.getPixel(b.getWidth() / 2, b.getHeight() - 2);
    }

    private SelectSuitActivity startSuits() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button start = home.findViewById(R.id.btn_start);
        assertEquals("Start", start.getText().toString());
        start.performClick();
        // Under Robolectric the click only records the intent, so the next screen is built by hand
        // from it and its extras reach onCreate.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectSuitActivity.class.getName(), next.getComponent().getClassName());
        // visible() attaches the window so the RecyclerViews lay out and create view holders that
        // the tests look up.
        SelectSuitActivity suits = Robolectric.buildActivity(SelectSuitActivity.class, next).setup().visible().get();
        // A condition that never holds makes idleUntil idle for the whole 500, giving background
        // loading and layout time to finish.
        TestSupport.idleUntil(500, () -> false);
        return suits;
    }

    @Test
    public void startFillsTheSuitPackInAssetsOrder() {
        startSuits();
        // The suit screen stores the pack in Hawk under "Suit_Pack"; the order checked here is men
        // first, then women.
        ArrayList<ImageItem> pack = Hawk.get("Suit_Pack");
        assertEquals(2, pack.size());
        assertEquals("men", pack.get(0).getString());
        assertEquals("women", pack.get(1).getString());
        assertEquals(5, pack.get(1).getStrings().size());
        // Each image URL is the suit_server string followed by category and file name, so index 3
        // of women is p4.png.
        assertEquals(app.getString(R.string.suit_server) + "women/p4.png", pack.get(1).getStrings().get(3));
    }

    @Test
    public void browsingSwitchesTheGridToTheTappedCategory() {
        SelectSuitActivity suits = startSuits();
        RecyclerView strip = suits.findViewById(R.id.recylerview);
        RecyclerView grid = suits.findViewById(R.id.subcat_grid);
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals(5, grid.getAdapter().getItemCount());
        ImageView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fr_cat_item_img);
        // By default the grid shows the first category, men, and its first thumbnail must have
        // this colour at the sampled pixel.
        assertEquals(0xFF1A237E, pixelOf(first));

        // Tapping the second strip entry switches the grid to women. The holder is looked up again
        // afterwards instead of reusing the old ImageView reference.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.idleUntil(1000, () -> false);
        first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fr_cat_item_img);
        assertEquals("women's p1 thumbnail", 0xFFAD1457, pixelOf(first));
    }

    @Test
    public void aFreeSuitIsCopiedAndOpensTheEditorOnTheAsset() {
        SelectSuitActivity suits = startSuits();
        RecyclerView grid = suits.findViewById(R.id.subcat_grid);
        // Grid position 1 is the second men's suit, p2.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fr_cat_item_img).performClick();
        // The launch is not part of the click itself, so the test waits up to 10000 for it to
        // appear on the application's shadow, which is where starts through the application
        // context are recorded.
        assertTrue(TestSupport.idleUntil(10000, () -> shadowOf(app).peekNextStartedActivity() != null));

        // All three men's files must be copied into filesDir/men, not just the tapped one.
        for (String name : new String[]{"p1.png", "p2.png", "p3.png"}) {
            assertTrue(name, new File(app.getFilesDir(), "men/" + name).isFile());
        }
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(Gallery.class.getName(), editor.getComponent().getClassName());
        // The extras are checked through the Bundle's string form, so this verifies only that the
        // asset URI is present, not which key holds it.
        assertTrue(editor.getExtras().toString().contains("file:///android_asset/allcat/men/main/p2.png"));
    }

    @Test
    public void addTextRefusesEmptyTextAndReturnsItsSettings() {
        Intent intent = new Intent(app, AddTextActivity.class)
                .putExtra("imageURI", Uri.parse("file:///android_asset/allcat/men/main/p1.png"))
                .putExtra("type", 0);
        // A one-element array lets the lambda store the bitmap that the static sticker callback
        // receives.
        Bitmap[] sticker = new Bitmap[1];
        AddTextActivity.setclikerchanged(photo -> sticker[0] = photo);
        AddTextActivity add = Robolectric.buildActivity(AddTextActivity.class, intent).setup().visible().get();

        // With empty text the add button must show the notice toast and leave the activity open.
        add.findViewById(R.id.fabAddText).performClick();
        assertEquals(app.getString(R.string.notice_add_text_first), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ListView fonts = add.findViewById(R.id.listViewFont);
        // performItemClick with a null view still reaches the list's item-click listener and
        // selects font 0.
        fonts.performItemClick(null, 0, 0);
        add.findViewById(R.id.imageButtonAlignRight).performClick();
        ((EditText) add.findViewById(R.id.editTextAddFont)).setText("Hi");
        ImageView preview = add.findViewById(R.id.textPreviewImageView);
        assertNotNull("typing renders a preview", preview.getDrawable());

        add.findViewById(R.id.fabAddText).performClick();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Intent result = shadowOf(add).getResultIntent();
        assertEquals("Hi", result.getStringExtra("text"));
        // The align-right button is reported as the value 4 in the textAlign extra.
        assertEquals(4, result.getIntExtra("textAlign", 0));
        assertEquals(fonts.getItemAtPosition(0), result.getStringExtra("textFont"));
        // The bitmap given to the static callback is the same instance the activity keeps in
        // stickerBitmap.
        assertSame(add.stickerBitmap, sticker[0]);
    }

    @Test
    public void shareShowsSharesSetsWallpaperAndGoesHome() throws Exception {
        // ShareActivity reads its image from the static path field, so the field is set before the
        // activity is built; writeImage returns the file it filled with one colour.
        ShareActivity.path = TestSupport.writeImage(new File(app.getFilesDir(), "shared.png"), 0xFF00FF00).getPath();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals(0xFF00FF00, pixelOf(share.findViewById(R.id.ivshareimage)));

        // This button shares through a chooser, and the ACTION_SEND intent it wraps carries the
        // file URI as EXTRA_STREAM.
        share.findViewById(R.id.share_pinterest).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(ShareActivity.path)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.share_wallpaer).performClick();
        assertEquals("Wallpaper set!", ShadowToast.getTextOfLatestToast());
        // A second ShareActivity whose path points at a missing file must report "Error!" when
        // asked to set the wallpaper.
        ShareActivity.path = new File(app.getFilesDir(), "missing.png").getPath();
        Robolectric.buildActivity(ShareActivity.class).setup().get().findViewById(R.id.share_wallpaer).performClick();
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());

        // Home finishes the activity with RESULT_FIRST_USER. GalleryTest shows the editor turning
        // this result into a return to MainActivity.
        share.findViewById(R.id.tvhome).performClick();
        assertTrue(share.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(share).getResultCode());
    }

    @Test
    public void savedCreationsAreListedAndOpenInPreview() throws Exception {
        // The file is written into MainActivity.creationsDir before the home screen is built, so
        // the list finds exactly one row.
        File saved = TestSupport.writeImage(new File(MainActivity.creationsDir(app), "c1.png"), 0xFFFF0000);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView list = home.findViewById(R.id.rv_creations);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), open.getComponent().getClassName());
        // The row passes the file's path as the "path" extra, and PreviewActivity loads that file.
        assertEquals(saved.getPath(), open.getStringExtra("path"));
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
        assertEquals(0xFFFF0000, pixelOf(preview.findViewById(R.id.iv_preview)));
    }
}
