/*
 * Walks the main path from the home screen to the suit list to the editor, building each screen
 * from the intent the previous one recorded. show builds an activity and makes it visible, idles
 * 3000 so images can load, draws the window's decor view into an ARGB_8888 bitmap of the same
 * size, and writes target/<name>.png. The suit screen starts the editor through the application
 * context, so that intent is read from the application's shadow once it appears.
 */
package suite.dresses.editor.recover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;

import garrevik.photosuit.activity.Gallery;
import garrevik.photosuit.activity.MainActivity;
import garrevik.photosuit.activity.SelectSuitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's run of the app: Robolectric is the host. This does only the host's part (start
 * the activities the app asks for, pass on taps) and writes a screenshot of each screen to
 * target/. Run with: mvn -B -q verify -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private static <T extends Activity> T show(Class<T> type, Intent intent, String name) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        TestSupport.idleUntil(3000, () -> false);
        View decor = activity.getWindow().getDecorView();
        // visible() and the idle give the decor view a real layout size; Bitmap.createBitmap
        // throws on a zero width or height.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The path is relative to the working directory. FileOutputStream does not create target/,
        // so the directory must already exist, as it does after a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/" + name + ".png");
        return activity;
    }

    @Test
    public void run() throws Exception {
        TestSupport.startPicasso();
        MainActivity home = show(MainActivity.class, null, "1-home");
        home.findViewById(R.id.btn_start).performClick();
        SelectSuitActivity suits = show(SelectSuitActivity.class, shadowOf(home).getNextStartedActivity(), "2-suits");
        RecyclerView grid = suits.findViewById(R.id.subcat_grid);
        // Taps the first suit of the default category, which starts the copy and then the editor.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fr_cat_item_img).performClick();
        // The wait result is ignored, so if nothing starts, the next line fails when it reads the
        // intent.
        TestSupport.idleUntil(10000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        show(Gallery.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "3-editor");
    }
}
