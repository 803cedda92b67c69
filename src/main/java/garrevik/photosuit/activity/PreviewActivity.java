/*
 * Loads the image file named by the launching intent's "path" extra into the layout's preview view
 * through Picasso when the screen is created.
 */
package garrevik.photosuit.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.io.File;

import suite.dresses.editor.recover.R;

/**
 * Shows one saved creation, the file at the "path" extra that CreationAdapter sends.
 */
public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ImageView ivPreview = findViewById(R.id.iv_preview);
        // A missing "path" extra makes this line throw, since the File constructor rejects a null
        // path.
        Picasso.get().load(new File(getIntent().getStringExtra("path"))).into(ivPreview);
    }
}
