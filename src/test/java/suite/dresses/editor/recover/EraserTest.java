/*
 * Exercises the eraser screen end to end. start builds EraserActivity, hands it a three-band image
 * through the static Gallery.sourceBitmap, and waits for the drawing view dv. Each test then picks
 * a tool and drives it with synthetic MotionEvents dispatched at the activity. at turns image
 * coordinates into window coordinates through main_rel's matrix and its parent's window position.
 * stroke adds the finger offset so the brush, not the finger, passes the given points. Results are
 * read from dv's final bitmap and from the undo and redo counters, and every send and click idles
 * the main looper before any assertion runs.
 */
package suite.dresses.editor.recover;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import garrevik.photosuit.activity.Gallery;
import garrevik.photosuit.eraser.EraserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The eraser screen driven by real touches on the image Gallery.sourceBitmap hands it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {
    /**
     * The band colours; pixel assertions compare against them exactly.
     */
    private static final int RED = 0xFFFF0000, DARK = 0xFFC80000, BLUE = 0xFF0000FF;
    /**
     * a and h are set by start; h is the drawing height the activity computed itself.
     */
    private EraserActivity a;
    private int h;

    /** Imports a drawing-area-sized image: red top third, dark red (55 off red) middle, blue bottom. */
    private void start() {
        a = Robolectric.buildActivity(EraserActivity.class).setup().get();
        h = a.height;
        Bitmap src = Bitmap.createBitmap(a.width, h, Bitmap.Config.ARGB_8888);
        src.eraseColor(BLUE);
        Canvas c = new Canvas(src);
        Paint p = new Paint();
        p.setColor(RED);
        // Band edges use integer division: with h = 1000 the red band covers rows 0 to 332 and the
        // dark band rows 333 to 665.
        c.drawRect(0, 0, a.width, h / 3, p);
        p.setColor(DARK);
        c.drawRect(0, h / 3, a.width, 2 * h / 3, p);
        // The bitmap is handed over only after setup(); the import that reads it comes later,
        // which is why the test waits for dv.
        Gallery.sourceBitmap = src;
        assertTrue(TestSupport.idleUntil(10000, () -> a.dv != null));
        // Importing must leave the source bitmap usable.
        assertFalse(src.isRecycled());
        // the drawing area the code sizes (screen less 135 dp) fits between the two tool bars
        assertTrue(h <= a.findViewById(R.id.main_rel_parent).getHeight());
    }

    /**
     * Idles after the click so that work posted by it, such as a dialog or a tool switch, finishes
     * before the next check.
     */
    private void click(int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Sends a touch at these window points, one pointer per pair. */
    private void send(int action, float... xy) {
        // Pairs of floats become pointers with ids 0 to n-1; an odd trailing value is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are 0, metaState, buttonState, deviceId, edgeFlags and flags
        // are 0, precision is 1, and the source is the touchscreen.
        MotionEvent e = MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        // Dispatching at the activity routes the event through the view hierarchy, so it reaches
        // whichever view lies under the point, as a real touch would.
        a.dispatchTouchEvent(e);
        e.recycle();
        ShadowLooper.idleMainLooper();
    }

    /** Window points of these image points, through main_rel's zoom and pan. */
    private float[] at(float... xy) {
        View rel = a.findViewById(R.id.main_rel);
        int[] loc = new int[2];
        ((View) rel.getParent()).getLocationInWindow(loc);
        float[] p = xy.clone();
        rel.getMatrix().mapPoints(p);
        for (int i = 0; i < p.length; i++) {
            // Even indices are x and odd indices are y. At zoom 1 with no pan, a parent at (0,
            // 200) and main_rel at left 10, image point (60, 50) maps to window point (70, 250).
            p[i] += i % 2 == 0 ? loc[0] + rel.getLeft() : loc[1] + rel.getTop();
        }
        return p;
    }

    /** A stroke whose brush passes these image points: the finger is offset (75 on screen) below. */
    private void stroke(float... xy) {
        // The 75 screen pixels are divided by the current zoom, so at scale 2 the finger sits 37.5
        // image pixels below the brush.
        float off = 75 / a.findViewById(R.id.main_rel).getScaleX();
        for (int i = 0; i < xy.length; i += 2) {
            // The first point is sent as DOWN and the rest as MOVE; UP repeats the last point.
            send(i == 0 ? ACTION_DOWN : ACTION_MOVE, at(xy[i], xy[i + 1] + off));
        }
        send(ACTION_UP, at(xy[xy.length - 2], xy[xy.length - 1] + off));
    }

    private int px(int x, int y) {
        return a.dv.getFinalBitmap().getPixel(x, y);
    }

    private void undoRedo(int id, String undo, String redo) {
        click(id);
        // Undo and redo show a dialog while they work, so this waits until it has closed and both
        // counters show the expected text.
        assertTrue(TestSupport.idleUntil(5000, () -> !ShadowDialog.getLatestDialog().isShowing()
                && a.txt_undo.getText().toString().equals(undo)
                && a.txt_redo.getText().toString().equals(redo)));
    }

    @Test
    public void noPhotoShowsImportErrorAndToolsWarnBeforeImport() {
        // There is no source image, so the import fails and the activity finishes with
        // import_error; a tool tap before that shows import_img_warning.
        Gallery.sourceBitmap = null;
        a = Robolectric.buildActivity(EraserActivity.class).setup().get();
        click(R.id.erase_btn);
        assertEquals(a.getString(R.string.import_img_warning), ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.idleUntil(10000, a::isFinishing));
        assertEquals(a.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
        // dv stays null when nothing was imported.
        assertNull(a.dv);
    }

    @Test
    public void leavingWithinASecondStartsNoImport() {
        Gallery.sourceBitmap = null;
        // The activity is destroyed straight after setup, and idling two more seconds must not
        // bring up any dialog.
        Robolectric.buildActivity(EraserActivity.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eraseUndoRedoAndRestore() {
        start();
        click(R.id.erase_btn);
        // The finger is 75 below the brush point (60, 50).
        send(ACTION_DOWN, at(60, 50 + 75));
        // The seek bar container hides while the finger is down and comes back on UP.
        assertEquals(View.GONE, a.rel_seek_container.getVisibility());
        // The magnifier (120 px, away from the finger: right) centres the brush point (60, 50).
        View magnifier = ((ViewGroup) a.findViewById(R.id.main_rel_parent)).getChildAt(2);
        Bitmap shot = Bitmap.createBitmap(magnifier.getWidth(), magnifier.getHeight(), Bitmap.Config.ARGB_8888);
        magnifier.draw(new Canvas(shot));
        // In the magnifier's own drawing, (260, 90) shows red from under the brush and (100, 90)
        // is transparent, while (262, 58) is drawn but is not plain red.
        assertEquals(RED, shot.getPixel(260, 90));
        assertEquals(0, shot.getPixel(100, 90));
        assertTrue(Color.alpha(shot.getPixel(262, 58)) > 0 && shot.getPixel(262, 58) != RED);
        send(ACTION_MOVE, at(160, 50 + 75));
        send(ACTION_UP, at(160, 50 + 75));
        assertEquals(View.VISIBLE, a.rel_seek_container.getVisibility());
        // Cleared along the brush path, 20 px around it, not at the finger.
        assertEquals(0, px(45, 50));
        assertEquals(0, px(110, 65));
        assertEquals(RED, px(110, 75));
        assertEquals(DARK, px(110, 125));
        // One stroke counts as one undo step; redo stays disabled until something is undone.
        assertEquals("1", a.txt_undo.getText().toString());
        assertFalse(a.redo_btn.isEnabled());

        undoRedo(R.id.btn_undo, "0", "1");
        assertEquals(RED, px(110, 50));
        assertTrue(a.redo_btn.isEnabled());
        undoRedo(R.id.btn_redo, "1", "0");
        assertEquals(0, px(110, 50));

        // Restore paints the original pixels back along the same path, and that stroke becomes
        // undo step 2.
        click(R.id.restore_btn);
        stroke(60, 50, 160, 50);
        assertEquals(RED, px(110, 50));
        assertEquals(RED, px(45, 50));
        assertEquals("2", a.txt_undo.getText().toString());
    }

    @Test
    public void autoClearsOneColourThenRedoesWithNewThresholdAndSaveCrops() {
        start();
        click(R.id.auto_btn);
        // A single tap at (100, 50), inside the red band.
        stroke(100, 50);
        // Threshold 30: red goes, dark red (55 off) stays; the final bitmap starts below it.
        Bitmap f = a.dv.getFinalBitmap();
        // The final bitmap is trimmed to what remains. The top h/3 red rows are gone, so its
        // height is h - h/3 and row 0 is dark; h = 900 gives 600.
        assertEquals(h - h / 3, f.getHeight());
        assertEquals(DARK, f.getPixel(100, 0));

        // Lifting the finger at the end of the threshold bar: 80 + 10 redoes the same tap.
        View bar = a.findViewById(R.id.threshold_seekbar);
        int[] l = new int[2];
        bar.getLocationInWindow(l);
        // Touches the seek bar's last pixel at its vertical middle, which moves it to its end.
        send(ACTION_DOWN, l[0] + bar.getWidth() - 1, l[1] + bar.getHeight() / 2f);
        send(ACTION_UP, l[0] + bar.getWidth() - 1, l[1] + bar.getHeight() / 2f);
        f = a.dv.getFinalBitmap();
        // Red and dark now both go, leaving only the blue band of h - 2h/3 rows; h = 900 gives
        // 300.
        assertEquals(h - 2 * h / 3, f.getHeight());
        assertEquals(BLUE, f.getPixel(100, 0));
        // Redoing with the new threshold replaces the step instead of adding one, so the count
        // stays 1.
        assertEquals("1", a.txt_undo.getText().toString());

        // Save finishes the activity and leaves the trimmed result in Gallery.sourceBitmap,
        // matching pixel for pixel.
        click(R.id.save_image_btn);
        assertTrue(a.isFinishing());
        assertTrue(f.sameAs(Gallery.sourceBitmap));
    }

    @Test
    public void lassoCutsInsideThenOutside() {
        start();
        click(R.id.lasso_btn);
        // Inside cut clears the area the stroke encloses; here the stroke passes the four corners
        // of the square from 100 to 140 by 40 to 80.
        click(R.id.inside_cut_lay);
        stroke(100, 40, 140, 40, 140, 80, 100, 80);
        // The offset seek bar is hidden for the lasso.
        assertEquals(View.GONE, a.findViewById(R.id.offset_seekbar_lay).getVisibility());
        assertEquals(0, px(120, 60));
        // (95, 60) lies just left of the square and keeps its red.
        assertEquals(RED, px(95, 60));

        click(R.id.outside_cut_lay);
        // Outside cut keeps only the enclosed area, from 80 to 200 by 20 to 150, so the result is
        // cropped to 120 by 130. The earlier hole at image point (120, 60) lands at (40, 40) in
        // the crop.
        stroke(80, 20, 200, 20, 200, 150, 80, 150);
        Bitmap f = a.dv.getFinalBitmap();
        assertEquals(120, f.getWidth());
        assertEquals(130, f.getHeight());
        assertEquals(0, f.getPixel(40, 40));
        // Crop point (5, 5) is image point (85, 25) in the red band; (5, 125) is image row 145, in
        // the dark band.
        assertEquals(RED, f.getPixel(5, 5));
        assertEquals(DARK, f.getPixel(5, 125));
    }

    @Test
    public void squareBrushAndZoomKeepsPixelsAndBrushScreenSize() {
        start();
        click(R.id.erase_btn);
        // Round brush of radius 20 at (60, 50); (77, 67) is 17 across and 17 down, about 24 away,
        // so it stays red.
        stroke(60, 50);
        assertEquals(0, px(60, 50));
        assertEquals(RED, px(77, 67));
        // btn_brush switches to the square brush.
        click(R.id.btn_brush);
        assertTrue(a.dv.isRectBrushEnable());
        stroke(160, 50);
        // The square covers (177, 67), a corner 17 away on each axis, but not (182, 50), which is
        // 22 to the right.
        assertEquals(0, px(177, 67));
        assertEquals(RED, px(182, 50));

        // In zoom mode, touches move and scale main_rel instead of drawing.
        click(R.id.zoom_btn);
        Bitmap before = a.dv.getFinalBitmap();
        View rel = a.findViewById(R.id.main_rel);
        // At zoom 1 a one-finger drag of 30 by 20 image pixels pans by 30 and 20.
        send(ACTION_DOWN, at(100, 100));
        send(ACTION_MOVE, at(130, 120));
        send(ACTION_UP, at(130, 120));
        assertEquals(30, rel.getTranslationX(), 0.01);
        assertEquals(20, rel.getTranslationY(), 0.01);
        send(ACTION_DOWN, at(140, 150));
        // A second pointer (index 1) goes down 40 to the right. Moving the two apart to 80 doubles
        // their distance, giving scale 2; at() uses the current matrix, so these are image points.
        send(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, at(140, 150, 180, 150));
        send(ACTION_MOVE, at(120, 150, 200, 150));
        send(ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, at(140, 150, 180, 150));
        send(ACTION_UP, at(140, 150));
        assertEquals(2, rel.getScaleX(), 0.01);
        // Panning and zooming leave the pixels untouched.
        assertTrue(before.sameAs(a.dv.getFinalBitmap()));

        // At zoom 2 the square of radius 20 and offset 75 on screen are 10 and 37.5 on the image.
        click(R.id.erase_btn);
        stroke(110, 60);
        assertEquals(0, px(110, 60));
        // (110, 73) is 13 below and (123, 60) is 13 to the right, both outside the smaller square.
        assertEquals(RED, px(110, 73));
        assertEquals(RED, px(123, 60));
    }
}
