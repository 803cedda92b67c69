/*
 * Builds and shows an unlock dialog that displays one image and offers two buttons, then reports
 * the choice through a DialogClicker. createRateDialog must run first because it inflates the
 * layout, creates the AlertDialog and shows it right away. setButtonListner can be chained
 * afterwards, because the click handlers read the clicker field only when a button is tapped.
 * show() redisplays the same dialog later.
 */
package garrevik.photosuit.utilss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import suite.dresses.editor.recover.R;

public class UnLockDialog {

    DialogClicker clicker;
    Context context;
    AlertDialog alertDialog;

    /**
     * The context must be an Activity, or the cast below throws a ClassCastException. itemName is
     * an asset-relative path when isAssetPath is true, otherwise a filesystem path.
     */
    public UnLockDialog createRateDialog(Context context, String itemName, boolean isAssetPath) {
        this.context = context;

        // The content root is passed as the parent only so that layout params resolve;
        // attachToRoot is false, so the view is not added to the screen.
        ViewGroup viewGroup = ((Activity) context).findViewById(android.R.id.content);
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_unlock, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);

        alertDialog = builder.create();
        // A transparent window background lets only the inflated layout's own drawing show,
        // instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();

        ProgressBar pdImage = dialogView.findViewById(R.id.pdProgress);

        ImageView ivImage = dialogView.findViewById(R.id.ivImage);

        if (isAssetPath) {
            RequestCreator requestCreator = Picasso.get().load("file:///android_asset/" + itemName);
            // The placeholder stays in ivImage until the load finishes.
            requestCreator.placeholder(R.drawable.img_placeholder);
            requestCreator.into(ivImage);
        } else {
            File cropFile = new File(itemName);
            RequestCreator requestCreator = Picasso.get().load(cropFile);
            requestCreator.placeholder(R.drawable.img_placeholder);
            requestCreator.into(ivImage);
        }

        Button btnUnlock = dialogView.findViewById(R.id.btnUnlock);
        TextView btnPro = dialogView.findViewById(R.id.btnPro);

        btnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the dialog first and then notifies the clicker, if one has
                // been set; with no clicker the tap only closes the dialog.
                alertDialog.dismiss();
                if (clicker != null) {
                    clicker.yesClicked();
                }
            }
        });

        btnPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (clicker != null) {
                    clicker.noClicked();
                }
            }
        });


        return this;
    }

    /**
     * Returns this so the call can be chained after createRateDialog.
     */
    public UnLockDialog setButtonListner(DialogClicker clicker) {
        this.clicker = clicker;

        return this;
    }

    /**
     * Throws a NullPointerException if createRateDialog has not run, because alertDialog is still
     * null.
     */
    public void show() {
        alertDialog.show();

    }
}
