package suite.dresses.editor.recover;

import static org.junit.Assert.*;

import garrevik.photosuit.activity.MainActivity;
import garrevik.photosuit.activity.SelectSuitActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void start() throws Exception {
        TestSupport.startPicasso();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("assets allcat: " + java.util.Arrays.toString(a.getAssets().list("allcat")));
        System.out.println("assets men: " + java.util.Arrays.toString(a.getAssets().list("allcat/men")));
        a.findViewById(R.id.btn_start).performClick();
        android.content.Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        SelectSuitActivity s = Robolectric.buildActivity(SelectSuitActivity.class, i).setup().get();
        assertNotNull(s);
    }
}
