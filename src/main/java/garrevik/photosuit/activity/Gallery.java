package garrevik.photosuit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import butterknife.ButterKnife;
import garrevik.photosuit.adapter.EffectAdapter;
import garrevik.photosuit.adapter.SuitAdapter;
import garrevik.photosuit.eraser.EraserActivity;
import garrevik.photosuit.eraser.MultiTouchListener;
import garrevik.photosuit.utilss.ImageItem;

import suite.dresses.editor.recover.R;

/**
 * The editor: the suit in frm with the cut-out photo behind it and text stickers on top. The photo
 * goes to EraserActivity and comes back through the static sourceBitmap.
 */
public class Gallery extends AppCompatActivity implements SuitAdapter.Cliker, EffectAdapter.Cliker,
        AddTextActivity.Clikerchanged {

    private static final int PICK_PHOTO = 1;
    private static final int ERASE = 2;
    private static final int TEXT = 3;
    private static final int SHARE = 4;

    /** Colour matrices of the effects strip; the first leaves the photo as it is. */
    private static final float[][] EFFECTS = {
            {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
            // grey
            {0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
            // sepia
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            // negative
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
    };

    public static Bitmap sourceBitmap;
    FrameLayout frm;
    ImageView image_share;
    private ImageView suitView, photoView;
    private RecyclerView effectsView;
    private EffectAdapter effectAdapter;
    private Uri suitUri;
    /** The cut-out as it came back from the eraser, without an effect. */
    private Bitmap photo;
    /** The highlighted effect, or NO_POSITION while the photo shows as it is. */
    private int selectedEffect = RecyclerView.NO_POSITION;
    /** The latest sticker bitmap from AddTextActivity's callback. */
    private Bitmap sticker;
    /** The sticker being edited in AddTextActivity, or null while a new one is being made. */
    private ImageView editedSticker;

    /** suitPath is a file:///android_asset/... URI when isAsset, a file path otherwise. */
    public static void startWithUri(Context context, ImageItem category, String suitPath, boolean isAsset) {
        Intent intent = new Intent(context, Gallery.class);
        intent.putExtra("category", category);
        intent.putExtra("suitUri", isAsset ? Uri.parse(suitPath) : Uri.fromFile(new File(suitPath)));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        suitView = findViewById(R.id.img_suit);
        photoView = findViewById(R.id.img_photo);
        photoView.setOnTouchListener(new MultiTouchListener());
        effectsView = findViewById(R.id.rv_effects);
        effectsView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        ImageItem category = (ImageItem) getIntent().getSerializableExtra("category");
        // The category folder holds the copied and the downloaded suits.
        File[] suits = new File(getFilesDir(), category.getString()).listFiles();
        RecyclerView suitsView = findViewById(R.id.rv_suits);
        suitsView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        suitsView.setAdapter(new SuitAdapter(this, suits));

        showSuit((Uri) getIntent().getParcelableExtra("suitUri"));

        findViewById(R.id.btn_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PHOTO);
            }
        });
        findViewById(R.id.btn_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openText(null);
            }
        });
        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndShare();
            }
        });
    }

    private void showSuit(Uri uri) {
        suitUri = uri;
        Picasso.get().load(uri).into(suitView);
    }

    /** A tap in the suits strip. */
    @Override
    public void onclick(String path) {
        showSuit(Uri.fromFile(new File(path)));
    }

    /** A tap in the effects strip; tapping the highlighted effect again shows the photo as it is. */
    @Override
    public void onclick(int position) {
        selectedEffect = position == selectedEffect ? RecyclerView.NO_POSITION : position;
        photoView.setImageBitmap(selectedEffect == RecyclerView.NO_POSITION ? photo : applyEffect(photo, EFFECTS[selectedEffect]));
        effectAdapter.setSelection(position);
    }

    /** AddTextActivity hands over the sticker bitmap here before it returns its result. */
    @Override
    public void onclickSticker(Bitmap bitmap) {
        sticker = bitmap;
    }

    /** Opens AddTextActivity for a new sticker (null) or to edit the given one with its settings. */
    private void openText(ImageView stickerView) {
        editedSticker = stickerView;
        Intent intent = new Intent(this, AddTextActivity.class);
        if (stickerView != null) {
            intent.putExtras((Bundle) stickerView.getTag());
        }
        intent.putExtra("imageURI", suitUri);
        intent.putExtra("type", stickerView == null ? 0 : 1);
        AddTextActivity.setclikerchanged(this);
        startActivityForResult(intent, TEXT);
    }

    /** Adds a sticker view to frm that moves and scales by touch and reopens its text on a tap. */
    private ImageView addSticker() {
        final ImageView stickerView = new ImageView(this);
        final MultiTouchListener move = new MultiTouchListener();
        final GestureDetector tap = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                openText(stickerView);
                return true;
            }
        });
        stickerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                move.onTouch(v, event);
                tap.onTouchEvent(event);
                return true;
            }
        });
        frm.addView(stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return stickerView;
    }

    private static Bitmap applyEffect(Bitmap bitmap, float[] matrix) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /** Shows the cut-out behind the suit and fills the effects strip with previews of it. */
    private void showPhoto() {
        photo = sourceBitmap;
        photoView.setImageBitmap(photo);
        selectedEffect = RecyclerView.NO_POSITION;
        Bitmap thumb = Bitmap.createScaledBitmap(photo, 128, 128 * photo.getHeight() / photo.getWidth(), true);
        ArrayList<Bitmap> previews = new ArrayList<>();
        for (float[] effect : EFFECTS) {
            previews.add(applyEffect(thumb, effect));
        }
        effectAdapter = new EffectAdapter(this, previews, this);
        effectsView.setAdapter(effectAdapter);
    }

    /** Decodes the picked photo, scaled down to fit the screen, into sourceBitmap. */
    private void loadPhoto(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        in.close();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float scale = Math.min(1f, Math.min((float) metrics.widthPixels / bitmap.getWidth(),
                (float) metrics.heightPixels / bitmap.getHeight()));
        sourceBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /** Saves frm as a PNG in the creations folder and opens ShareActivity on it. */
    private void saveAndShare() {
        Bitmap bitmap = Bitmap.createBitmap(frm.getWidth(), frm.getHeight(), Bitmap.Config.ARGB_8888);
        frm.draw(new Canvas(bitmap));
        File file = new File(MainActivity.creationsDir(this), "suit_" + System.currentTimeMillis() + ".png");
        try {
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        ShareActivity.path = file.getAbsolutePath();
        startActivityForResult(new Intent(this, ShareActivity.class), SHARE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
            try {
                loadPhoto(data.getData());
                startActivityForResult(new Intent(this, EraserActivity.class), ERASE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == ERASE) {
            // The eraser's save puts the cut-out into sourceBitmap and finishes without a result.
            showPhoto();
        } else if (requestCode == TEXT && resultCode == RESULT_OK) {
            if (editedSticker == null) {
                editedSticker = addSticker();
            }
            editedSticker.setImageBitmap(sticker);
            // The returned settings go back to AddTextActivity when the sticker is tapped.
            editedSticker.setTag(data.getExtras());
        } else if (requestCode == SHARE && resultCode == RESULT_FIRST_USER) {
            // ShareActivity's Home leaves the editor for the home screen.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
