/*
 * Lets the user type text over a background image and style it with an asset font, fill colour,
 * border colour, border width and alignment, rendering the result into a preview bitmap. Each
 * control writes its field and calls updatePreview, which recycles the previous bitmap and asks
 * renderText to draw every line twice: a stroke pass with borderPaint, then a fill pass with
 * textPaint. When launched with type 1, the intent extras restore earlier settings. On confirm,
 * the static Clikerchanged callback receives the rendered bitmap, and the settings go back in a
 * result intent under the same extra keys this activity reads.
 */
package garrevik.photosuit.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import garrevik.photosuit.adapter.TextAdapter;

import suite.dresses.editor.recover.R;

import yuku.ambilwarna.AmbilWarnaDialog;

public class AddTextActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Latest rendered preview, owned here: it is recycled before each re-render and when the text
     * is cleared, and it is handed to the callback on confirm.
     */
    public Bitmap stickerBitmap;
    public Paint textPaint;
    public Paint borderPaint;
    public ImageView textPreviewImageView;
    public ListView fontListView;
    /**
     * Asset file name under fonts/, or "0" meaning the default typeface is kept.
     */
    public String textFont;
    public String text;
    /**
     * Border stroke width in pixels, fed from the seek bar progress; 0 skips the stroke pass
     * entirely.
     */
    public float strokeWidth;
    public int textColor;
    public int borderColor;
   /**
    * Set by every successful renderText call, so after updatePreview it is the same object as
    * stickerBitmap.
    */
   Bitmap textBitmap;
    private Uri imageUri;
    private Toolbar toolbar;
    private SeekBar borderSeekBar;
    private ImageButton textColorButton;
    private ImageButton borderColorButton;
    private ImageButton alignLeftButton;
    private ImageButton alignCenterButton;
    private ImageButton alignRightButton;
    private EditText editText;
    private ImageView backgroundImageView;
    private ImageView addTextFab;
    /**
     * The 180 is replaced in onCreate; this value is both the draw size and the per-line baseline
     * step in renderText.
     */
    private int textSize = 180;
    /**
     * Alignment code: 2 left, 3 center, 4 right; the initial 1, like any other value, is treated
     * as center when restoring.
     */
    private int textAlign;
    private int type;
    private TextAdapter fontAdapter;
    /**
     * Static so it can be registered before the activity starts; when null, confirming only
     * returns the result intent.
     */
    static Clikerchanged clikerchanged;

    public static void setclikerchanged(Clikerchanged callback) {
        clikerchanged = callback;
    }
    public interface Clikerchanged {
        void onclickSticker(Bitmap photo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Text");
        // 40dp converted to pixels and rounded, e.g. density 2.0 gives 80 + 0.5 = 80.5, truncated
        // to 80.
        textSize = (int) (getResources().getDisplayMetrics().density * 40 + 0.5f);

        Intent data = getIntent();
        imageUri = data.getParcelableExtra("imageURI");
        // Type 1 means an existing text is being edited and its settings arrive as extras; any
        // other value starts fresh.
        type = data.getIntExtra("type", 0);

        text = "";
        textAlign = 1;
        textFont = "0";
        textColor = Color.WHITE;
        borderColor = Color.BLACK;

        fontListView = findViewById(R.id.listViewFont);
        editText = findViewById(R.id.editTextAddFont);
        textPreviewImageView = findViewById(R.id.textPreviewImageView);
        backgroundImageView = findViewById(R.id.imageViewBackgroundText);
        borderSeekBar = findViewById(R.id.seekBarBorder);
        textColorButton = findViewById(R.id.imageButtonTextColor);
        borderColorButton = findViewById(R.id.imageButtonBorderTextColor);
        alignLeftButton = findViewById(R.id.imageButtonAlignLeft);
        alignCenterButton = findViewById(R.id.imageButtonAlignCenter);
        alignRightButton = findViewById(R.id.imageButtonAlignRight);
        addTextFab = findViewById(R.id.fabAddText);

        addTextFab.bringToFront();
        addTextFab.setOnClickListener(this);
        textColorButton.setOnClickListener(this);
        borderColorButton.setOnClickListener(this);
        alignLeftButton.setOnClickListener(this);
        alignCenterButton.setOnClickListener(this);
        alignRightButton.setOnClickListener(this);

        // Starts from the seek bar's initial progress so the first render matches the slider
        // position.
        strokeWidth = borderSeekBar.getProgress();

        // Both paints share flags and alignment so the stroke outline lines up exactly under the
        // fill.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setTextAlign(Paint.Align.CENTER);

        Picasso.get().load(imageUri).into(backgroundImageView);

        fontListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list item is a file name from the fonts asset folder, applied to both paints
                // so stroke and fill use the same glyphs.
                String string = (String) fontListView.getItemAtPosition(position);
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + string);
                textPaint.setTypeface(typeface);
                borderPaint.setTypeface(typeface);
                textFont = string;
                updatePreview();

            }
        });

        borderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                // Progress maps one-to-one to pixels of stroke width, and the preview redraws on
                // every change.
                strokeWidth = progresValue;
                updatePreview();


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }

        });

        editText.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void afterTextChanged(Editable s) {
                                            }

                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                text = s.toString();

                                                // Empty text clears the preview and frees the old
                                                // bitmap, since updatePreview would otherwise leave
                                                // the stale image showing.
                                                if (s.length() != 0) {
                                                    updatePreview();

                                                } else {
                                                    textPreviewImageView.setImageBitmap(null);
                                                    if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
                                                        stickerBitmap.recycle();
                                                        stickerBitmap = null;
                                                    }
                                                }

                                            }
                                        }
        );

        // Restores every setting from the extras; missing numeric extras fall back to the defaults
        // given here.
        if (type == 1) {
            text = data.getStringExtra("text");
            textAlign = data.getIntExtra("textAlign", 1);
            textFont = data.getStringExtra("textFont");
            textColor = data.getIntExtra("textColor", Color.WHITE);
            borderColor = data.getIntExtra("borderColor", Color.WHITE);
            strokeWidth = data.getFloatExtra("strokeWidth", 0);

            setTitle("edittext");

            // Appending fires onTextChanged, which sets text and renders once with the old font
            // and alignment; the explicit updatePreview at the end redraws with the restored
            // settings.
            editText.append(text);
            if (!textFont.equals("0")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + textFont);
                textPaint.setTypeface(typeface);
                borderPaint.setTypeface(typeface);
            }
            switch (textAlign) {
                case 2:
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    borderPaint.setTextAlign(Paint.Align.LEFT);

                    break;
                case 3:
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    borderPaint.setTextAlign(Paint.Align.CENTER);

                    break;
                case 4:
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    borderPaint.setTextAlign(Paint.Align.RIGHT);

                    break;
                default:
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    borderPaint.setTextAlign(Paint.Align.CENTER);

                    break;
            }

            // Setting the progress can fire the seek bar listener, which stores the rounded width
            // and renders again.
            borderSeekBar.setProgress(Math.round(strokeWidth));

            updatePreview();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is rebuilt from the asset folder on every resume.
        fontAdapter = new TextAdapter(this, R.layout.list_view_font_item, loadFontNames());
        fontListView.setAdapter(fontAdapter);
    }

    public Bitmap renderText(String text, float size) {
        String[] strings = text.split("\n");
        // Integer division, e.g. 80 / 8 = 10 pixels between lines.
        int lineGap = this.textSize / 8;
        textPaint.setTextSize(size);

        textPaint.setColor(textColor);

        borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeJoin(Paint.Join.ROUND);

                borderPaint.setStrokeWidth(strokeWidth);
                borderPaint.setTextSize(size);
                borderPaint.setColor(borderColor);


        // Paint.ascent is negative (above the baseline), so it is negated to get a positive
        // distance from the top to the baseline.
        float ascent = -textPaint.ascent();
        float widestWidth = 0;
        // Starts as the whole text so that a measurement still exists when split yields no lines.
        // Text made only of line breaks gives an empty array because split drops trailing empty
        // strings.
        String widestLine = text;
        for (int i = 0; i < strings.length; i++) {
            float measureText = textPaint.measureText(strings[i]);
            if (measureText > widestWidth) {
               widestLine = strings [i];
               widestWidth = measureText;
            }
        }
        float widthText=textPaint.measureText(widestLine);
        int width = (int) (widthText + strokeWidth* 4f);
        int height = (int) ((ascent + textPaint.descent() + 1f) + (strokeWidth* 2f));
        // With no lines, the single-line height computed just above is kept.
        if (strings.length > 0) {
            height = (int) (((ascent + textPaint.descent()) + lineGap) * strings.length + 1f + ( strokeWidth* 2f));
        }
        try {
            // ARGB_4444 uses half the memory of ARGB_8888. On OutOfMemoryError the user sees a
            // toast and the activity closes instead of crashing.
            textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
            Log.e("add text", "renderText: " + outOfMemoryError.getMessage());
            Toast.makeText(this, this.getString(R.string.error_processing_text), Toast.LENGTH_SHORT).show();
            finish();
            return null;
        }
        Canvas canvas = new Canvas(textBitmap);
        for (int i = 0; i < strings.length; i++) {
            // The x anchor follows the paint alignment: the stroke width for left, the bitmap's
            // horizontal middle for center, and the width minus two stroke widths for right. The
            // border pass is drawn first so the fill covers the inner half of the stroke.
            if (textPaint.getTextAlign() == Paint.Align.LEFT) {
                if (strokeWidth > 0) {
                    // Baselines step by the base text size plus the gap. This equals the measured
                    // line height only while size equals this.textSize.
                    canvas.drawText(strings[i],  strokeWidth,  strokeWidth + ascent + (this.textSize + lineGap) * i, borderPaint);
                }
                canvas.drawText(strings[i],  strokeWidth, ( strokeWidth+ ascent) + (this.textSize + lineGap) * i, textPaint);
            } else if (textPaint.getTextAlign() == Paint.Align.CENTER) {
                if (strokeWidth > 0) {
                    // width / 2 is integer division, so odd widths anchor half a pixel left of
                    // true center.
                    canvas.drawText(strings[i], width / 2, ( strokeWidth+ ascent) + (this.textSize + lineGap) * i, borderPaint);
                }
                canvas.drawText(strings[i], width / 2, ( strokeWidth + ascent) + (this.textSize + lineGap) * i, textPaint);
            } else if (textPaint.getTextAlign() == Paint.Align.RIGHT) {
                if (strokeWidth > 0) {
                    canvas.drawText(strings[i], width - (2 *  strokeWidth), ( strokeWidth+ ascent) + (this.textSize + lineGap) * i, borderPaint);
                }
                canvas.drawText(strings[i], width - (2* strokeWidth), (strokeWidth + ascent) + (this.textSize + lineGap) * i, textPaint);
            }
        }
        return textBitmap;
    }

    /**
     * Lists file names directly inside the fonts asset folder. An IOException yields an empty
     * list, leaving the font list blank.
     */
    private ArrayList<String> loadFontNames() {
        String[] files;
        try {
            files = getApplicationContext().getAssets().list("fonts");
        } catch (IOException e) {
            files = new String[0];
        }
        ArrayList<String> fonts = new ArrayList<String>();
        for (String f : files) {
            fonts.add(f);
        }
        return fonts;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Each alignment button sets both paints and the matching code (2, 3 or 4) that is
            // returned to the caller and read back when restoring.
            case R.id.imageButtonAlignLeft:
                textPaint.setTextAlign(Paint.Align.LEFT);
                borderPaint.setTextAlign(Paint.Align.LEFT);
                textAlign = 2;
                updatePreview();
                break;
            case R.id.imageButtonAlignCenter:
                textPaint.setTextAlign(Paint.Align.CENTER);
                borderPaint.setTextAlign(Paint.Align.CENTER);
                textAlign = 3;
                updatePreview();
                break;
            case R.id.imageButtonAlignRight:
                textPaint.setTextAlign(Paint.Align.RIGHT);
                borderPaint.setTextAlign(Paint.Align.RIGHT);
                textAlign = 4;
                updatePreview();
                break;
            case R.id.fabAddText:
                 {
                    // Confirming requires non-empty text; otherwise the user is asked to add text
                    // first and nothing is returned.
                    if (text == null || text == "" || text.isEmpty()) {
                        Toast.makeText(this, this.getString(R.string.notice_add_text_first), Toast.LENGTH_SHORT).show();
                    } else {
                        if (clikerchanged != null) {
                            // The callback receives the current preview bitmap before the result
                            // is set and the activity finishes.
                            clikerchanged.onclickSticker(stickerBitmap);
                        }
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("type", type);
                        returnIntent.putExtra("text", text);
                        returnIntent.putExtra("textAlign", textAlign);
                        returnIntent.putExtra("textFont", textFont);
                        returnIntent.putExtra("textColor", textColor);
                        returnIntent.putExtra("borderColor", borderColor);
                        returnIntent.putExtra("strokeWidth", strokeWidth);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                        Toast.makeText(this, this.getString(R.string.notice_text_added), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.imageButtonTextColor:

                 // The dialog opens on the current colour; OK stores the new colour and
                 // re-renders, and cancel leaves it unchanged.
                 AmbilWarnaDialog ambilWarnaDialog =
                        new AmbilWarnaDialog(this,   textColor , new AmbilWarnaDialog.OnAmbilWarnaListener() {
                            @Override
                            public void onCancel(AmbilWarnaDialog dialog) {
                            }

                            @Override
                            public void onOk(AmbilWarnaDialog dialog, int color) {
                                textColor = color;
                                updatePreview();

                            }
                        });
                ambilWarnaDialog.show();
                break;
            case R.id.imageButtonBorderTextColor:
                AmbilWarnaDialog dia = new AmbilWarnaDialog(this,  borderColor ,
                        new AmbilWarnaDialog.OnAmbilWarnaListener() {
                            @Override
                            public void onCancel(AmbilWarnaDialog dialog) {
                            }

                            @Override
                            public void onOk(AmbilWarnaDialog dialog,
                                             int color) {

                                borderColor = color;
                                updatePreview();
                            }
                        });

                dia.show();
                break;
        }
    }

    /**
     * Renders only for non-empty text. The previous bitmap is recycled first so each edit does not
     * keep an extra full-size bitmap alive; if renderText fails, the preview is set to null.
     */
    public void updatePreview() {
        if (text != null && text.length() != 0) {
            if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
                stickerBitmap.recycle();
            }
            stickerBitmap = renderText(text,  textSize);
            textPreviewImageView.setImageBitmap(stickerBitmap);

        }
    }

}
