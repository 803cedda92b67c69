/*
 * Replaces AssetManager's native directory listing for SDK 34 and up so that each listed entry is
 * cut to its first path segment with repeats dropped, the shape the app expects when it lists
 * asset categories.
 */
package suite.dresses.editor.recover;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/** Robolectric lists nested asset files ("men/p1.webp"); a device lists the first segment ("men"). */
@Implements(value = AssetManager.class, minSdk = 34)
public class AssetListShadow extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        // Delegates to Robolectric's base listing. The LinkedHashSet then keeps first-seen order
        // while dropping repeats, so men/p1.webp, men/p2.webp, women/p1.webp become men, women.
        String[] all = ShadowArscAssetManager10.nativeList(ptr, path);
        if (all == null) {
            // A null listing is passed on unchanged.
            return null;
        }
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (String s : all) {
            names.add(s.contains("/") ? s.substring(0, s.indexOf('/')) : s);
        }
        return names.toArray(new String[0]);
    }
}
