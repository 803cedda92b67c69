/*
 * Runs a background-eraser screen. It takes the bitmap left in Gallery.sourceBitmap, scales it on
 * a worker thread, then builds a DrawingView over a tiled background and routes the tool buttons
 * and seek bars to that view. onCreate wires up the views and, one second later, draws the
 * background and starts importImageFromUri. When that method's progress dialog is dismissed, it
 * calls setImageBitmap. Until then dv is null, and onClick refuses every button except back.
 * Saving writes the DrawingView result back to the static Gallery.sourceBitmap and closes the
 * screen.
 */
package garrevik.photosuit.eraser;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import garrevik.photosuit.activity.Gallery;
import garrevik.photosuit.utilss.ImageUtils;

import suite.dresses.editor.recover.R;

public class EraserActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout main_rel;
    private LinearLayout lay_threshold_seek, lay_offset_seek, lay_lasso_cut;

    public RelativeLayout zoom_btn_rel, lasso_btn_rel, restore_btn_rel,
            erase_btn_rel, auto_btn_rel, inside_cut_lay, outside_cut_lay;

    public ImageView tbg_img;
    /**
     * Carries the imported image from importImageFromUri's worker thread to setImageBitmap, which
     * reads it once the progress dialog is dismissed.
     */
    public Bitmap b = null;

    /**
     * Set in onCreate: the screen width, and the screen height minus 135 dp. Together they are the
     * bounds for resizing the imported image and for tiling every background bitmap.
     */
    public int width, height;
    /**
     * Cycle state for changeBG. Value N means the next tap shows drawable tbgN. onCreate resets it
     * to 2 because tbg1 is already on screen, so the first tap moves on to tbg2. Being static, it
     * outlives any single instance of this screen.
     */
    public static int curBgType = 2;
    /**
     * Nothing in this class assigns this static bitmap. onDestroy recycles it and sets it to null
     * when it is present.
     */
    public static Bitmap bitmap;

    private InterstitialAd interstitialAd;

    /**
     * Holds the five tool containers: auto, erase, restore, lasso and zoom. setSelected casts each
     * one to RelativeLayout and restyles its first child, so each container in the layout must
     * keep that shape.
     */
    private View[] btnArr = new View[5];

    /**
     * Rebuilt from the same drawable as the tiled background every time the background changes, so
     * the two always match.
     */
    public static Bitmap bgCircleBit;
    /**
     * A repeating shader over a copy of the imported image resized to width x height. It is set in
     * getGreenLayerBitmap during setImageBitmap.
     */
    public static BitmapShader patternBMPshader;
    /**
     * Written by the import worker thread and read by the dialog's dismiss listener. True means
     * the import failed, and the screen closes with a toast.
     */
    public boolean showDialog = false;
    SharedPreferences sharedpreferences;
    private AdView adView;
    public FrameLayout adContainerView;

    private final String TAG = EraserActivity.class.getSimpleName();

    private SeekBar offset_seekbar, radius_seekbar, offset_seekbar1, threshold_seekbar, offset_seekbar2;
    /**
     * Null until setImageBitmap runs after the import. onClick's early return keeps the tool cases
     * from touching it, and each seek bar listener checks it before use.
     */
    public DrawingView dv;
    public RelativeLayout rel_seek_container, rel_up_btns, offset_seekbar_lay;
    private Animation animSlideUp, animSlideDown;
    private TextView headertext;

    public ImageView undo_btn, redo_btn, auto_btn, erase_btn, restore_btn,
            lasso_btn, zoom_btn;
    private ImageView back_btn, save_btn, btn_bg, btn_brush;

    public TextView txt_undo, txt_redo;
    private ImageView greenLayerView;
    public Animation scale_anim;
    private ShaderView shaderView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This has to come before setContentView, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_eraser);
        animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_up);
        animSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down);
        scale_anim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.scale_anim);

        // initUI must come before loadBanner, because loadBanner adds the ad view to
        // adContainerView, which initUI looks up.
        initUI();
        loadBanner();

        sharedpreferences = getSharedPreferences("MyPrefs",
                Context.MODE_PRIVATE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        // The space left for the image. For example, a 2400 px tall screen at density 3 loses 135
        // dp = 405 px, leaving height 1995.
        height = heightPixels - ImageUtils.dpToPx(this, 135);

        // tbg1 is the first background shown, so the cycle starts at 2 and changeBG's first tap
        // shows tbg2.
        curBgType = 2;

        // Runs one second later on the main thread, unless the screen was left by then.
        // importImageFromUri must start from the UI thread because it shows a ProgressDialog.
        main_rel.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Drops the ImageView's reference to any earlier tile before a new full-size tiled
                // bitmap is created.
                tbg_img.setImageBitmap(null);
                tbg_img.setImageBitmap(ImageUtils.getTiledBitmap(EraserActivity.this,
                        R.drawable.tbg1, width, height));
                bgCircleBit = ImageUtils.getBgCircleBit(EraserActivity.this,
                        R.drawable.tbg1);
                importImageFromUri();
            }
        }, 1000);
    }

    private void initUI() {
        offset_seekbar_lay = findViewById(R.id.offset_seekbar_lay);
        rel_seek_container = findViewById(R.id.rel_seek_container);
        auto_btn_rel = findViewById(R.id.auto_btn_rel);
        erase_btn_rel = findViewById(R.id.erase_btn_rel);
        restore_btn_rel = findViewById(R.id.restore_btn_rel);
        lasso_btn_rel = findViewById(R.id.lasso_btn_rel);
        zoom_btn_rel = findViewById(R.id.zoom_btn_rel);
        headertext = findViewById(R.id.headertext);

        main_rel = findViewById(R.id.main_rel);
        lay_threshold_seek = findViewById(R.id.lay_threshold_seek);
        lay_offset_seek = findViewById(R.id.lay_offset_seek);
        lay_lasso_cut = findViewById(R.id.lay_lasso_cut);
        inside_cut_lay = findViewById(R.id.inside_cut_lay);
        outside_cut_lay = findViewById(R.id.outside_cut_lay);
        undo_btn = findViewById(R.id.btn_undo);
        redo_btn = findViewById(R.id.btn_redo);
        rel_up_btns = findViewById(R.id.rel_up_btns);

        auto_btn = findViewById(R.id.auto_btn);
        erase_btn = findViewById(R.id.erase_btn);
        restore_btn = findViewById(R.id.restore_btn);
        lasso_btn = findViewById(R.id.lasso_btn);
        zoom_btn = findViewById(R.id.zoom_btn);
        back_btn = findViewById(R.id.btn_back);
        save_btn = findViewById(R.id.save_image_btn);
        btn_bg = findViewById(R.id.btn_bg);
        btn_brush = findViewById(R.id.btn_brush);
        tbg_img = findViewById(R.id.tbg_img);
        txt_undo = findViewById(R.id.txt_undo);
        txt_redo = findViewById(R.id.txt_redo);
        adContainerView = findViewById(R.id.ad_view_container);

        back_btn.setOnClickListener(this);
        undo_btn.setOnClickListener(this);
        redo_btn.setOnClickListener(this);
        // Undo and redo stay disabled until DrawingView's UndoRedoListener reports a change
        // through setBGDrawable.
        undo_btn.setEnabled(false);
        redo_btn.setEnabled(false);
        save_btn.setOnClickListener(this);
        btn_bg.setOnClickListener(this);
        btn_brush.setOnClickListener(this);
        erase_btn.setOnClickListener(this);
        auto_btn.setOnClickListener(this);
        lasso_btn.setOnClickListener(this);
        restore_btn.setOnClickListener(this);
        zoom_btn.setOnClickListener(this);
        inside_cut_lay.setOnClickListener(this);
        outside_cut_lay.setOnClickListener(this);

        btnArr[0] = findViewById(R.id.auto_btn_lay);
        btnArr[1] = findViewById(R.id.erase_btn_lay);
        btnArr[2] = findViewById(R.id.restore_btn_lay);
        btnArr[3] = findViewById(R.id.lasso_btn_lay);
        btnArr[4] = findViewById(R.id.zoom_btn_lay);

        offset_seekbar = findViewById(R.id.offset_seekbar);
        offset_seekbar1 = findViewById(R.id.offset_seekbar1);
        offset_seekbar2 = findViewById(R.id.offset_seekbar2);

        // One listener serves all three offset bars: erase and restore, auto, and lasso. Whichever
        // bar moves writes the same single offset into dv.
        SeekBar.OnSeekBarChangeListener offset_seekbar_chnage = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int progress,
                                          boolean fromUser) {
                if (dv != null) {
                    // Progress p becomes offset p - 150, so progress below 150 gives a negative
                    // offset. setImageBitmap's initial 225 gives 75, and setSelected adds 150 back
                    // when it syncs a bar.
                    dv.setOffset(progress - 150);
                    dv.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar p1) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar p1) {
            }

        };
        offset_seekbar.setOnSeekBarChangeListener(offset_seekbar_chnage);
        offset_seekbar1.setOnSeekBarChangeListener(offset_seekbar_chnage);
        offset_seekbar2.setOnSeekBarChangeListener(offset_seekbar_chnage);

        radius_seekbar = findViewById(R.id.radius_seekbar);
        radius_seekbar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seek, int progress,
                                                  boolean fromUser) {
                        if (dv != null) {
                            // Adding 2 means progress 0 still gives radius 2. setImageBitmap's
                            // initial 18 gives radius 20.
                            dv.setRadius(progress + 2);
                            dv.invalidate();
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar p1) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar p1) {
                    }
                });

        threshold_seekbar = findViewById(R.id.threshold_seekbar);
        // Only releasing the thumb applies the threshold, so updateThreshHold runs once per drag
        // rather than on every progress step.
        threshold_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (dv != null) {
                    // Adding 10 keeps the threshold at 10 or more; releasing at 20 gives 30. A
                    // programmatic setProgress does not reach this callback, so setImageBitmap's
                    // value of 20 is not applied here.
                    dv.setThreshold(seekBar.getProgress() + 10);
                    dv.updateThreshHold();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Until the import finishes, every button except back shows a warning toast and returns.
        // This also keeps the dv calls in the cases below from running while dv is null.
        if (dv == null && v.getId() != R.id.btn_back) {
            Toast.makeText(this,
                    getResources().getString(R.string.import_img_warning),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            // Each tool case follows one pattern. It highlights the tool, turns drawing touches
            // on, removes main_rel's touch listener, and picks a DrawingView mode: auto 2, erase
            // 1, restore 4, lasso 3, zoom 0.
            case R.id.auto_btn_rel:
            case R.id.auto_btn:
                setSelected(R.id.auto_btn_lay);
                dv.enableTouchClear(true);
                // Removes the MultiTouchListener that the zoom case installs, so main_rel stops
                // handling touches itself while a drawing tool is active.
                main_rel.setOnTouchListener(null);
                dv.setMODE(2);
                dv.invalidate();
                showButtonsLayout(false);
                break;
            case R.id.erase_btn_rel:
            case R.id.erase_btn:
                setSelected(R.id.erase_btn_lay);
                dv.enableTouchClear(true);
                main_rel.setOnTouchListener(null);
                dv.setMODE(1);
                dv.invalidate();
                showButtonsLayout(false);
                break;
            case R.id.restore_btn_rel:
            case R.id.restore_btn:
                setSelected(R.id.restore_btn_lay);
                dv.enableTouchClear(true);
                main_rel.setOnTouchListener(null);
                dv.setMODE(4);
                dv.invalidate();
                showButtonsLayout(false);
                break;
            case R.id.lasso_btn_rel:
            case R.id.lasso_btn:
                // Lasso also reveals the offset bar container. setSelected then shows the lasso
                // cut choices inside it.
                offset_seekbar_lay.setVisibility(View.VISIBLE);
                setSelected(R.id.lasso_btn_lay);
                dv.enableTouchClear(true);
                main_rel.setOnTouchListener(null);
                dv.setMODE(3);
                dv.invalidate();
                showButtonsLayout(false);
                break;
            case R.id.zoom_btn_rel:
            // Zoom reverses the other tools. Drawing touches go off in dv, and a fresh
            // MultiTouchListener on main_rel takes the gestures.
            case R.id.zoom_btn: {
                dv.enableTouchClear(false);
                MultiTouchListener multiTouchListener = new MultiTouchListener();
                main_rel.setOnTouchListener(multiTouchListener);
                setSelected(R.id.zoom_btn_lay);
                dv.setMODE(0);
                dv.invalidate();
                showButtonsLayout(false);
                break;
            }
            case R.id.inside_cut_lay:
                offset_seekbar_lay.setVisibility(View.VISIBLE);
                // Inside and outside cut set one flag in dv, show the offset bar layout again, and
                // stop any animation still running on both choices.
                dv.enableInsideCut(true);
                inside_cut_lay.clearAnimation();
                outside_cut_lay.clearAnimation();
                break;
            case R.id.outside_cut_lay:
                offset_seekbar_lay.setVisibility(View.VISIBLE);
                dv.enableInsideCut(false);
                inside_cut_lay.clearAnimation();
                outside_cut_lay.clearAnimation();
                break;
            case R.id.btn_undo:
                // Shows a dialog that cannot be cancelled. The worker posts undoChange to the UI
                // thread, because dv is a View, then sleeps 500 ms before dismissing, so the
                // dialog stays up for about half a second.
                final ProgressDialog undoDialog = ProgressDialog.show(EraserActivity.this, "", getString(R.string.undoing) + "...", true);
                undoDialog.setCancelable(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runOnUiThread(new Runnable() {

                                public void run() {
                                    dv.undoChange();
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        undoDialog.dismiss();
                    }
                }).start();
                break;

            case R.id.btn_redo:
                // Same flow as undo, but calls redoChange instead.
                final ProgressDialog redoDialog = ProgressDialog.show(EraserActivity.this, "", getString(R.string.redoing) + "...", true);
                redoDialog.setCancelable(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runOnUiThread(new Runnable() {

                                public void run() {
                                    dv.redoChange();
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        redoDialog.dismiss();
                    }
                }).start();
                break;
            case R.id.btn_bg:
                changeBG();
                break;
            case R.id.btn_brush:
                if (dv != null) {
                    // Switches between the rectangle and round brush. The icon shows the shape the
                    // next tap switches to, so ic_circle is shown while the rectangle brush is
                    // active.
                    if (!dv.isRectBrushEnable()) {
                        dv.enableRectBrush(true);
                        btn_brush.setImageResource(R.drawable.ic_circle);
                        dv.invalidate();
                    } else {
                        dv.enableRectBrush(false);
                        dv.invalidate();
                        btn_brush.setImageResource(R.drawable.ic_square);
                    }
                }
                break;
            case R.id.save_image_btn:
                // Returns the edited result through the same static field that importImageFromUri
                // read from, then closes the screen.
                Gallery.sourceBitmap = dv.getFinalBitmap();
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen. Gallery.sourceBitmap is left as it was, because only the
        // save case writes to it.
        this.finish();
    }

    /**
     * Each tap shows drawable tbgN for the current state N, puts the next drawable on the button,
     * and advances the state. For example, state 3 shows tbg3, sets tbg4 on the button and moves
     * to 4. State 5 shows tbg5 and wraps back to 1. A value outside 1 to 5 changes nothing.
     */
    private void changeBG() {
        if (curBgType == 1) {
            curBgType = 2;
            tbg_img.setImageBitmap(null);
            tbg_img.setImageBitmap(ImageUtils.getTiledBitmap(this, R.drawable.tbg1,
                    width, height));
            btn_bg.setImageResource(R.drawable.tbg2);
            bgCircleBit = ImageUtils.getBgCircleBit(this, R.drawable.tbg1);
        } else if (curBgType == 2) {
            curBgType = 3;
            tbg_img.setImageBitmap(null);
            tbg_img.setImageBitmap(ImageUtils.getTiledBitmap(this, R.drawable.tbg2,
                    width, height));
            btn_bg.setImageResource(R.drawable.tbg3);
            bgCircleBit = ImageUtils.getBgCircleBit(this, R.drawable.tbg2);
        } else if (curBgType == 3) {
            curBgType = 4;
            tbg_img.setImageBitmap(null);
            tbg_img.setImageBitmap(ImageUtils.getTiledBitmap(this, R.drawable.tbg3,
                    width, height));
            btn_bg.setImageResource(R.drawable.tbg4);
            bgCircleBit = ImageUtils.getBgCircleBit(this, R.drawable.tbg3);
        } else if (curBgType == 4) {
            curBgType = 5;
            tbg_img.setImageBitmap(null);
            tbg_img.setImageBitmap(ImageUtils.getTiledBitmap(this, R.drawable.tbg4,
                    width, height));
            btn_bg.setImageResource(R.drawable.tbg5);
            bgCircleBit = ImageUtils.getBgCircleBit(this, R.drawable.tbg4);
        } else if (curBgType == 5) {
            curBgType = 1;
            tbg_img.setImageBitmap(null);
            tbg_img.setImageBitmap(ImageUtils.getTiledBitmap(this, R.drawable.tbg5,
                    width, height));
            btn_bg.setImageResource(R.drawable.tbg1);
            bgCircleBit = ImageUtils.getBgCircleBit(this, R.drawable.tbg5);
        }
    }

    /**
     * With true, this reveals rel_up_btns and plays the slide-up animation, but only if the row
     * was not already visible. The listener attached afterwards has empty callbacks.
     */
    private void showButtonsLayout(boolean visibility) {
        if (visibility) {
            if (rel_up_btns.getVisibility() != View.VISIBLE) {
                rel_up_btns.setVisibility(View.VISIBLE);
                rel_up_btns.startAnimation(animSlideUp);
                animSlideUp
                        .setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(
                                    Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(
                                    Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }
                        });
            }
        } else {
            if (rel_up_btns.getVisibility() == View.VISIBLE) {
                rel_up_btns.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the UI thread and shows a blocking dialog. A worker then reads Gallery.sourceBitmap,
     * resizes it, and sets showDialog if the result is null or if any Exception or
     * OutOfMemoryError is thrown. Whatever happens, the worker dismisses the dialog, and the
     * dismiss listener decides whether to build the editor or close the screen.
     */
    public void importImageFromUri() {
        // Clears any error left by an earlier import before the new attempt starts.
        showDialog = false;
        final ProgressDialog progressDialog = ProgressDialog.show(EraserActivity.this, "", getResources().getString(R.string.importing_image), true);
        progressDialog.setCancelable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null source makes getWidth throw below, and the catch turns that into the
                    // error path.
                    b = Gallery.sourceBitmap;
                    StringBuilder logBuilder = new StringBuilder();
                    logBuilder.append(b.getWidth()).append(" ").append(width).append(" Resizing Image ");
                    if (b.getWidth() <= width && b.getHeight() <= height) {
                        logBuilder.append(false).append(" ").append(b.getHeight()).append(" ").append(height);
                        Log.i("texting", logBuilder.toString());
                        if (b.getWidth() > width || b.getHeight() > height || b.getWidth() < width && b.getHeight() < height) {
                            b = ImageUtils.resizeBitmap(b, width, height);
                        }
                    }
                    Log.i("texting", logBuilder.append(true).append(" ").append(b.getHeight()).append(" ").append(height).toString());
                    // Every path that reaches this line passes b through resizeBitmap with the
                    // width and height bounds. A null result is caught by the check just below.
                    b = ImageUtils.resizeBitmap(b, width, height);

                    if (b == null) {
                        showDialog = true;
                    }
                    // Holds the dialog on screen for a further second after the work is done.
                    Thread.sleep(1000);
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                    showDialog = true;
                }
                progressDialog.dismiss();
            }

        }).start();
        // This listener is the hand-off from the worker back to the screen. On error it shows a
        // toast and finishes; otherwise it builds the editor.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (showDialog) {
                    Toast.makeText(EraserActivity.this,
                            getResources().getString(R.string.import_error),
                            Toast.LENGTH_SHORT).show();
                    finish();
                } else
                    setImageBitmap();
            }
        });
    }

    /**
     * Builds the editor. It creates a DrawingView holding b, a green-tinted copy of the image for
     * restore mode, and a ShaderView added to main_rel_parent. main_rel is emptied and its scale
     * reset before the green layer and then dv are added, so dv sits on top.
     */
    public void setImageBitmap() {
        dv = new DrawingView(EraserActivity.this);
        greenLayerView = new ImageView(EraserActivity.this);
        dv.setImageBitmap(b);
        // Must run before b.recycle further down, because it reads b's size and pixels to build
        // both the shader and the overlay.
        greenLayerView.setImageBitmap(getGreenLayerBitmap(b));
        // Starts with the same settings as the zoom case: drawing touches off and mode 0.
        dv.enableTouchClear(false);
        dv.setMODE(0);
        dv.invalidate();
        // Initial bar values. Offset becomes 225 - 150 = 75 and radius becomes 18 + 2 = 20, both
        // applied through onProgressChanged. The threshold bar only moves to 20, since its
        // listener acts on release.
        offset_seekbar.setProgress(225);
        radius_seekbar.setProgress(18);
        threshold_seekbar.setProgress(20);
        RelativeLayout parent = findViewById(R.id.main_rel_parent);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();

        shaderView = new ShaderView(this);
        shaderView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // The ShaderView goes into the parent rather than main_rel. That way
        // main_rel.removeAllViews does not remove it, and main_rel's scale does not apply to it.
        parent.addView(shaderView);

        dv.setShaderView(shaderView);
        main_rel.removeAllViews();
        // Clears any scale left on main_rel. setSelected later passes main_rel's scale to
        // dv.updateOnScale.
        main_rel.setScaleX(1f);
        main_rel.setScaleY(1f);
        main_rel.addView(greenLayerView);
        main_rel.addView(dv);
        parent.setLayoutParams(params);
        dv.invalidate();
        // Starts hidden; setSelected shows it only in restore mode.
        greenLayerView.setVisibility(View.GONE);
        // Each report carries an enable flag and a count. The matching button switches between its
        // two icons, sets its enabled state, and shows the count in its text view.
        dv.setUndoRedoListener(new DrawingView.UndoRedoListener() {
            @Override
            public void enableUndo(boolean enable, int undo) {
                if (enable) {
                    setBGDrawable(txt_undo, undo, undo_btn, R.drawable.ic_undo, true);
                } else setBGDrawable(txt_undo, undo, undo_btn, R.drawable.ic_undo_1, false);
            }

            @Override
            public void enableRedo(boolean enable, int redo) {
                if (enable) {
                    setBGDrawable(txt_redo, redo, redo_btn, R.drawable.ic_redo, true);
                } else setBGDrawable(txt_redo, redo, redo_btn, R.drawable.ic_redo_1, false);
            }
        });
        b.recycle();
        // Each callback posts its change through runOnUiThread. Action 0 hides the seek container
        // and action 1 shows it; a completed action 5 hides the offset bar layout.
        dv.setActionListener(new DrawingView.ActionListener() {

            @Override
            public void onAction(final int action) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (action == 0)
                            rel_seek_container.setVisibility(View.GONE);
                        if (action == 1) {
                            rel_seek_container.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onActionCompleted(final int action) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (action == 5) {
                            offset_seekbar_lay.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

    }

    /**
     * Posts to the UI thread, so callers on any thread can use it. The icon, enabled state and
     * count text change together in one posted step.
     */
    public void setBGDrawable(final TextView txt_view, final int undo, final ImageView v, final int id, final boolean bEnable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                v.setImageResource(id);
                v.setEnabled(bEnable);
                txt_view.setText(String.valueOf(undo));
            }
        });
    }

    /**
     * Makes two copies of bmp2 at the same size. The first is resized to width x height and
     * becomes the repeating patternBMPshader. The second has green paint at alpha 80 of 255 (about
     * 31%) filled over the whole canvas, transparent areas included, and is returned for
     * greenLayerView.
     */
    public Bitmap getGreenLayerBitmap(Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp2.getWidth(), bmp2.getHeight(),
                bmp2.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(bmp2, 0, 0, null);
        patternBMPshader = new BitmapShader(ImageUtils.resizeBitmap(bmOverlay, width, height), Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT);
        bmOverlay = Bitmap.createBitmap(bmp2.getWidth(), bmp2.getHeight(), bmp2.getConfig());
        canvas = new Canvas(bmOverlay);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAlpha(80);
        canvas.drawBitmap(bmp2, 0, 0, null);
        canvas.drawPaint(paint);
        return bmOverlay;
    }

    /**
     * Highlights the chosen tool container and resets the other four, then shows that tool's
     * option panel and header text. Each offset bar is set to dv's offset + 150, the inverse of
     * the listener's - 150, so the bar shows the current value; an offset of 75 puts the bar at
     * 225.
     */
    public void setSelected(int id) {
        for (int i = 0; i < btnArr.length; i++) {
            if (btnArr[i].getId() == id) {
                ((RelativeLayout) btnArr[i]).getChildAt(0).setBackgroundResource(R.drawable.crop_buttons1);

            } else {
                ((RelativeLayout) btnArr[i]).getChildAt(0).setBackgroundResource(R.drawable.crop_buttons);
            }
        }
        if (id == R.id.erase_btn_lay) {
            offset_seekbar.setProgress(dv.getOffset() + 150);
            lay_offset_seek.setVisibility(View.VISIBLE);
            lay_threshold_seek.setVisibility(View.GONE);
            lay_lasso_cut.setVisibility(View.GONE);
            headertext.setText(getResources().getString(R.string.erase));
        }
        if (id == R.id.auto_btn_lay) {
            // Setting this bar's progress also fires the shared offset listener. That writes the
            // same offset back into dv, so the value is unchanged.
            offset_seekbar1.setProgress(dv.getOffset() + 150);
            lay_offset_seek.setVisibility(View.GONE);
            lay_threshold_seek.setVisibility(View.VISIBLE);
            lay_lasso_cut.setVisibility(View.GONE);
            headertext.setText(getResources().getString(R.string.auto));
        }
        if (id == R.id.lasso_btn_lay) {
            offset_seekbar2.setProgress(dv.getOffset() + 150);
            lay_offset_seek.setVisibility(View.GONE);
            lay_threshold_seek.setVisibility(View.GONE);
            lay_lasso_cut.setVisibility(View.VISIBLE);
            headertext.setText(getResources().getString(R.string.lasso));
        }

        if (id == R.id.restore_btn_lay) {
            offset_seekbar.setProgress(dv.getOffset() + 150);
            lay_offset_seek.setVisibility(View.VISIBLE);
            lay_threshold_seek.setVisibility(View.GONE);
            lay_lasso_cut.setVisibility(View.GONE);
            headertext.setText(getResources().getString(R.string.restore));
        }
        if (id == R.id.zoom_btn_lay) {
            lay_offset_seek.setVisibility(View.GONE);
            lay_threshold_seek.setVisibility(View.GONE);
            lay_lasso_cut.setVisibility(View.GONE);
            headertext.setText(getResources().getString(R.string.zoom));

        }
        // The green overlay is visible only in restore mode and hidden for every other tool.
        if (id == R.id.restore_btn_lay) {
            greenLayerView.setVisibility(View.VISIBLE);

        } else {
            greenLayerView.setVisibility(View.GONE);
        }

        // Every tool except zoom passes main_rel's current scale to dv, so drawing takes into
        // account any zoom applied in zoom mode.
        if (id != R.id.zoom_btn_lay) {
            dv.updateOnScale(main_rel.getScaleX());
        }
    }

    /**
     * Recycles the bitmaps this screen still holds and clears the references before the activity's
     * own teardown runs.
     */
    @Override
    public void onDestroy() {
        if (b != null) {
            b.recycle();
            b = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    private void loadBanner() {
        // Create the banner ad view.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.BannerAd));
        adContainerView.removeAllViews();
        // The ad view must be in the container before getAdSize reads the container's width.
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    private AdSize getAdSize() {
        // Use the container width, or the screen width if not laid out yet.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // loadBanner runs from onCreate, before the first layout pass, so this is normally 0 there
        // and the screen width is used instead.
        float adWidthPixels = adContainerView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // Adaptive banner sizes take a width in dp. For example, 1080 px at density 3.0 gives 360
        // dp; the cast truncates any fraction.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }
}
