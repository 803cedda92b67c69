/*
 * Keeps a reference to the Activity given at construction and does nothing else.
 */
package garrevik.photosuit.utilss;

import android.app.Activity;

public class MarshMallowPermission {
    Activity activity;

    public MarshMallowPermission(Activity activity) {
        this.activity = activity;
    }

}
