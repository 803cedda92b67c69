/*
 * Binds the Gallery target's frm and image_share fields to the views with ids line_frm and
 * img_share; lookup throws if either view is missing. unbind clears both fields and the target
 * reference, and calling it a second time throws IllegalStateException.
 */
package garrevik.photosuit.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import suite.dresses.editor.recover.R;

public class Gallery_ViewBinding implements Unbinder {
    private Gallery target;

    public Gallery_ViewBinding(Gallery target, View source) {
        this.target = target;

        target.frm = Utils.findRequiredViewAsType(source, R.id.line_frm, "field 'frm'", FrameLayout.class);
        target.image_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'image_share'", ImageView.class);
    }

    @Override
    public void unbind() {
        Gallery target = this.target;
        if (target != null) {
            this.target = null;
            target.frm = null;
            target.image_share = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
