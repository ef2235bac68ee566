/*
 * Lets the user remove or bring back parts of a photo with a finger brush, then hands the result
 * to the feather screen. A worker thread loads the source and background bitmaps, and initImage
 * copies the source into the mutable workingBitmap that maskCanvas draws on. The touch listener
 * maps each touch from view coordinates to bitmap coordinates using zoom and translation. In erase
 * mode a stroke writes transparent pixels; in restore mode it paints pixels from backgroundBitmap.
 * Each stroke that is kept pushes a copy of workingBitmap onto the undo stack and empties the redo
 * stack. ProcessImageTask puts the finished bitmap into EraserActivity.workBitmap and opens
 * FeatherActivity, whose success result also closes this screen.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.EraserActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.FeatherActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import app.obvofen.ui.BrushToolClickListener;
import app.obvofen.ui.EraserToolClickListener;
import app.obvofen.ui.ToolOneClickListener;
import app.obvofen.ui.ToolTwoClickListener;
import app.obvofen.ui.ProgressDialogHelper;
import app.obvofen.ui.UndoClickListener;
import app.obvofen.ui.RedoClickListener;
import app.obvofen.ui.BrushSeekBarListener;
import app.obvofen.ui.BrushWidthSeekListener;
import app.obvofen.ui.PressHoldListener;
import app.obvofen.ui.ImageLoadTask;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;
import java.util.Vector;

import q2.f_2;
import q2.m_2;
import q2.o_2;

import app.ads.signals.xm;
import app.ads.signals.ym;

public class RemoveBackgroundActivity extends Activity {

    public int maxWidth = 640;
    public int maxHeight = 960;
    /**
     * The mutable bitmap that maskCanvas draws into and imageView shows; initImage creates it, and
     * every undo snapshot is a copy of it.
     */
    public Bitmap workingBitmap;

    public FrameLayout adContainer;
    public r2.b_2 adBanner;

    /**
     * Wraps workingBitmap, so any path drawn on it changes the displayed image directly.
     */
    public Canvas maskCanvas;
    public Dialog progressDialog;


    public TouchImageView imageView;
    public BrushImageView brushView;
    public String imagePath;
    /**
     * Last move position in raw view coordinates, taken before the toolbar offset is subtracted.
     */
    public float touchX;
    public float touchY;
    /**
     * The mode fields are plain int ids (idle 5, erase 1, zoom 4, restore 3) and must stay
     * distinct. selectedTool holds the chosen tool and currentMode the tool of the active gesture.
     * The touch listener also uses 0 for a multi-touch gesture, and it ignores all touches while
     * selectedTool is 0.
     */
    public int idleMode = 5;
    /**
     * Slider value for the brush; onCreate scales it by density and resetToolUi puts it back on
     * the slider.
     */
    public int brushSize = 10;
    public int eraseMode = 1;
    public int zoomMode = 4;
    public ImageView brushIcon;
    public TextView brushLabel;
    public ImageView eraserIcon;
    public TextView eraserLabel;
    public ImageView toolOneIcon;
    public TextView toolOneLabel;
    public ImageView toolTwoIcon;
    public TextView toolTwoLabel;
    /**
     * Bounds used by setBrushSize: the non-zoom tools go from 50 to 180 and the zoom tool from 60
     * to 140.
     */
    public float maxBrushSize = 180.0f;
    public float maxZoomBrushSize = 140.0f;
    public int thresholdValue = 100;
    public float minBrushSize = 50.0f;
    public float minZoomBrushSize = 60.0f;
    public MLImageSegmentationAnalyzer segmenter;
    public int currentMode = 1;
    /**
     * Alpha that marks preview pixels. showOverlay writes it, and hideOverlay and ProcessImageTask
     * clear any pixel whose alpha equals it.
     */
    public short maskAlpha = 150;
    public int restoreMode = 3;
    /**
     * Brush width in screen pixels. The cursor radius is half of it, and the stroke width in
     * bitmap pixels is it divided by the zoom.
     */
    public float brushWidth = 50.0f;
    /**
     * One bitmap-space stroke width per stroke that is kept; initImage clears it.
     */
    public Vector<Integer> brushSizeHistory = new Vector<>();
    public float displayDensity = 1.0f;
    /**
     * Filled in onCreate from the default display; used to put the brush cursor at the screen
     * centre at first.
     */
    public Point screenSize;

    /**
     * Source image that initImage copies into workingBitmap; backgroundBitmap feeds the overlay
     * pixels and the restore shader. releaseBitmaps recycles both.
     */
    public Bitmap currentBitmap;
    public Bitmap backgroundBitmap;
    /**
     * Cached size of workingBitmap, read again before each pixel pass.
     */
    public int workingHeight;
    public int workingWidth;

    /**
     * Replaces whatever adContainer holds with a new banner view, gives it the passed size and
     * hands it a request built from a list with one device id. adContainer must already be bound,
     * which onCreate does just before calling this.
     */
    public final void loadBanner(f_2 screenSize) {

        adBanner = new r2.b_2(this);
        adBanner.setAdUnitId(getResources().getString(R.string.admob_Banner));
        adBanner.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        adContainer.removeAllViews();
        adContainer.addView(adBanner);
        adBanner.setAdSizes(screenSize);

        xm b6 = new xm();

        String deviceId = "YOUR_TEST_DEVICE_ID";
        b6.d.add(deviceId);
        ym adRequestConfig = new ym(b6);
        adBanner.a.d(adRequestConfig);

    }


    /**
     * Maps the seek bar value to a brush width in pixels, starting at the tool's minimum. In zoom
     * mode, with min 60, max 140 and value = 70, the width is (80/140)*70 + 60 = 100. In other
     * modes the value is also scaled by density: min 50, max 180, value = 20 and density 2 give
     * (130/180)*20*2 + 50 ≈ 78.9. Only the non-zoom branch stores the value in brushSize, so the
     * zoom slider never changes the saved brush size.
     */
    public void setBrushSize(int value) {
        if (this.selectedTool == this.zoomMode) {
            this.brushWidth = (((maxZoomBrushSize - minZoomBrushSize) / maxZoomBrushSize) * value) + minZoomBrushSize;
        } else {
            this.brushWidth = (((maxBrushSize - minBrushSize) / maxBrushSize) * value * this.displayDensity) + minBrushSize;
            this.brushSize = value;
        }
        // The cursor circle uses half the width, so a width of 100 gives radius 50; invalidate
        // redraws it at once.
        this.brushView.radius = this.brushWidth / 2;
        this.brushView.invalidate();
    }

    /**
     * Loop bounds for the pixel passes, set to the working size just before each pass.
     */
    public int loopHeight;
    /**
     * Subtracted from the touch y before mapping to the bitmap, and also handed to brushView as
     * its offset.
     */
    public int toolbarOffset = 80;

    /**
     * Set only once a move maps to a point inside the bitmap; only then does lifting the finger
     * push an undo snapshot.
     */
    public boolean hasStroke;
    /**
     * Holds the current stroke in bitmap coordinates; a new Path replaces it only when a stroke is
     * kept.
     */
    public Path currentPath;
    public Paint strokePaint;
    public int selectedTool;

    public RelativeLayout mainLayout;

    public View backButton;
    public View optionsPanel;
    /**
     * Snapshots taken after each kept stroke, at most maxUndoSteps of them; the oldest is removed
     * from the bottom when the cap is reached.
     */
    public Stack<Bitmap> undoStack = new Stack();
    public Stack<Bitmap> redoStack = new Stack();
    /**
     * Cleared by initImage and at the start of every new stroke.
     */
    public Vector<Integer> discardedBrushSizes = new Vector();
    public ArrayList<Path> discardedPaths = new ArrayList<>();


    /**
     * Puts the screen back on the erase tool: it highlights erase, greys out the others and
     * restores the brush size label and slider. It calls hideOverlay, so restore-preview pixels
     * are cleared first. Any exception is swallowed, so a view that is not bound yet leaves the
     * rest unchanged.
     */
    public static void resetToolUi(RemoveBackgroundActivity activity) {
        try {
            activity.brushIcon.setColorFilter(activity.getResources().getColor(R.color.colorAccent));
            activity.brushLabel.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            activity.eraserIcon.setColorFilter(activity.getResources().getColor(R.color.black));
            activity.eraserLabel.setTextColor(activity.getResources().getColor(R.color.black));
            activity.toolOneIcon.setColorFilter(activity.getResources().getColor(R.color.black));
            activity.toolOneLabel.setTextColor(activity.getResources().getColor(R.color.black));
            activity.toolTwoIcon.setColorFilter(activity.getResources().getColor(R.color.black));
            activity.toolTwoLabel.setTextColor(activity.getResources().getColor(R.color.black));
            activity.optionsPanel.setVisibility(View.GONE);
            activity.selectedTool = activity.eraseMode;
            activity.brushView.setMODE(activity.selectedTool);
            activity.brushSizeLabel.setText("Brush size");
            // selectedTool is already eraseMode here, so setBrushSize takes the density branch and
            // stores brushSize again.
            activity.setBrushSize(activity.brushSize);
            activity.brushSeekBar.setProgress(activity.brushSize);
            activity.hideOverlay();
            activity.showOriginalButton.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the final cut-out in EraserActivity.workBitmap and opens the feather screen on the
     * UI thread.
     */
    public class ProcessImageTask extends AsyncTask<String, Void, Object> {
        public String errorMessage = "Exception Caught";

        /**
         * Runs on the UI thread before doInBackground and shows a dialog the user cannot cancel;
         * onPostExecute dismisses it on both outcomes.
         */
        public void onPreExecute() {
            progressDialog = new Dialog(RemoveBackgroundActivity.this, R.style.AlertDialogDanger);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setContentView(R.layout.cutcut_progressview);
            TextView progressDialogTitle = (TextView) progressDialog.findViewById(R.id.title);
            progressDialogTitle.setText("Apply Cut Photo");
            progressDialog.show();
        }

        @Override
        public Object doInBackground(String... strings) {
            Bitmap applyEraseMask;
            // Only in restore mode are maskAlpha pixels stripped, and they are stripped into a new
            // bitmap, so workingBitmap keeps its preview. In any other mode workingBitmap itself
            // is handed on.
            if (selectedTool != restoreMode) {
                applyEraseMask = workingBitmap;
            } else {
                workingWidth = workingBitmap.getWidth();
                workingHeight = workingBitmap.getHeight();
                // Row-major with a stride of the width: in a 640-wide bitmap, row 2 and column 5
                // are at index 2*640 + 5 = 1285.
                int[] pixels = new int[(workingBitmap.getWidth() * workingBitmap.getHeight())];
                workingBitmap.getPixels(pixels, 0, workingBitmap.getWidth(), 0, 0, workingBitmap.getWidth(), workingBitmap.getHeight());
                int x = workingWidth;
                loopWidth = x;
                int y = workingHeight;
                loopHeight = y;
                // Pixels still carrying the restore mask alpha become transparent in the result
                for (int h = 0; h < loopHeight; h++) {
                    for (int w = 0; w < loopWidth; w++) {
                        int index = (workingWidth * h) + w;
                        if (((pixels[index] >> 24) & 255) == maskAlpha) {
                            pixels[index] = 0;
                        }
                    }
                }

                applyEraseMask = Bitmap.createBitmap(workingBitmap.getWidth(), workingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                applyEraseMask.setPixels(pixels, 0, workingWidth, 0, 0, workingWidth, workingHeight);
            }
            // Static field read by the next screens; leaving it null makes onPostExecute close
            // this screen instead.
            EraserActivity.workBitmap = applyEraseMask;
            if (EraserActivity.workBitmap != null) {
                try {
                    // Scaled back to the size of EraserActivity.originalImage without filtering.
                    // If memory runs out, the unscaled bitmap stays in workBitmap and is still
                    // passed on.
                    EraserActivity.workBitmap = Bitmap.createScaledBitmap(EraserActivity.workBitmap, EraserActivity.originalImage.getWidth(), EraserActivity.originalImage.getHeight(), false);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }

            // The return value is always this constant. onPostExecute only looks at workBitmap.
            return errorMessage;
        }

        public void onPostExecute(Object result) {
            // Runs on the UI thread after doInBackground. The only thing that picks the branch is
            // whether workBitmap is null.
            if (EraserActivity.workBitmap != null) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Request code 224 is the one onActivityResult checks.
                startActivityForResult(new Intent(RemoveBackgroundActivity.this, FeatherActivity.class), 224);

            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                finish();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title and fullscreen must both be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cutcut);

        try {
            // The banner is set up only when the network check passes; otherwise the container is
            // collapsed to height 0. Any exception skips the rest of the banner setup but not the
            // screen setup below.
            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
                m_2.a(this, new u2.c_2() {
                    @Override
                    public void a(u2.b_2 p1) {
                    }
                });

                ArrayList<String> list = new ArrayList<String>();
                m_2.b(new o_2(-1, -1, null, list));

                adContainer = findViewById(R.id.ad_view_container);
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                defaultDisplay.getMetrics(metrics);
                float density = metrics.density;
                float adWidthPixels = adContainer.getWidth();
                // Fall back to the screen width while the container is not laid out yet
                if (adWidthPixels == 0.0f) {
                    adWidthPixels = metrics.widthPixels;
                }
                // The width is passed in dp: 1080 px at density 2.75 gives (int) 392.7 = 392.
                loadBanner(f_2.a(this, (int) (adWidthPixels / density)));

            } else {
                adContainer = findViewById(R.id.ad_view_container);
                adContainer.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
            // no crash here please :)
        }


        mainLayout = findViewById(R.id.mainLayout);
        // getStringExtra returns null when the "path" extra is missing.
        imagePath = getIntent().getStringExtra("path");

        saveText = findViewById(R.id.txt_save);
        redoButton = findViewById(R.id.btn_redo);
        undoButton = findViewById(R.id.btn_undo);
        redoCountText = findViewById(R.id.tv_redo);
        undoCountText = findViewById(R.id.tv_undo);


        saveButton = findViewById(R.id.btn_save);

        showOriginalButton = findViewById(R.id.show_original_btn);

        this.displayDensity = getResources().getDisplayMetrics().density;
        // Scales the default 10 into pixels, for example 20 at density 2; setBrushSize multiplies
        // by density again later.
        this.brushSize = (int) (((float) this.brushSize) * this.displayDensity);
        optionsPanel = findViewById(R.id.recycler_container);

        transparentBackground = findViewById(R.id.transparent_bg);
        // Setting a listener makes the view clickable, so taps on it are used up even though the
        // handler does nothing.
        transparentBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.currentPath = new Path();
        this.screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(this.screenSize);

        // Stays on screen until initImage dismisses it.
        progressHelper = new ProgressDialogHelper(this, "Processing...");
        progressHelper.show();


        imageView = (TouchImageView) findViewById(R.id.touchImageview);

        brushView = findViewById(R.id.brushView);

        imageView.setOnTouchListener(new TouchDrawListener());

        brushSizeLabel = (TextView) findViewById(R.id.brushsize_or_threshold);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        undoButton.setOnClickListener(new UndoClickListener(this));
        redoButton.setOnClickListener(new RedoClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        imageView.setOnTouchListener(new TouchDrawListener());


        brushSeekBar = (SeekBar) findViewById(R.id.seekbar);
        brushSeekBar.setOnSeekBarChangeListener(new BrushSeekBarListener(this));

        offsetSeekBar = findViewById(R.id.seekbarOffset);
        offsetSeekBar.setOnSeekBarChangeListener(new BrushWidthSeekListener(this));

        showOriginalButton.setOnTouchListener(new PressHoldListener(this));

        // Starts at 80, the same value as the default toolbarOffset.
        offsetSeekBar.setProgress(80);
        int i = this.brushSize;
        // selectedTool is still 0 here, not zoomMode, so the density branch runs: brushSize 20 at
        // density 2 gives a width of about 78.9 and a radius of about 39.4.
        setBrushSize(i);
        brushSeekBar.setProgress(i);
        brushSizeLabel.setText("Threshold \n color");
        // Starts in idleMode, so moves only shift the cursor; the move branch draws only for
        // erase, restore or zoom.
        this.brushView.setMODE(this.idleMode);
        this.selectedTool = this.idleMode;

        // The image loads off the UI thread. initImage needs currentBitmap and backgroundBitmap set
        // before it runs.
        Thread imageLoadTask = new Thread(new ImageLoadTask(this));
        imageLoadTask.start();
        Point point = this.screenSize;
        // Puts the cursor at the screen centre, using brushWidth as set just above.
        updateBrushCursor((float) (point.x / 2), (float) (point.y / 2));
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view_color_picker);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(colorPickerAdapter);
        // The listener is given to the adapter after the adapter is attached to the list.
        colorPickerAdapter.colorSelectListener = new ColorSelectListener(this);


        // resetToolUi and the tool listeners use these views.
        brushIcon = findViewById(R.id.imageView_Erase);
        brushLabel = findViewById(R.id.tvTitle_Erase);
        eraserIcon = findViewById(R.id.imageView_Restore);
        eraserLabel = findViewById(R.id.tvTitle_Restore);
        toolOneIcon = findViewById(R.id.imageView_Zoom);
        toolOneLabel = findViewById(R.id.tvTitle_Zoom);
        toolTwoIcon = findViewById(R.id.imageView_Background);
        toolTwoLabel = findViewById(R.id.tvTitle_Background);
        findViewById(R.id.lin_Erase).setOnClickListener(new BrushToolClickListener(this));
        findViewById(R.id.lin_Restore).setOnClickListener(new EraserToolClickListener(this));
        findViewById(R.id.lin_Zoom).setOnClickListener(new ToolOneClickListener(this));
        findViewById(R.id.lin_Background).setOnClickListener(new ToolTwoClickListener(this));


        this.saveText.setText("Done");
        this.strokePaint = new Paint();
        this.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        // MULTIPLY tints the pixels underneath instead of replacing them.
        this.strokePaint.setColor(Color.RED);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Filled once by initImage and indexed by showOverlay with workingBitmap's index.
     */
    public int[] backgroundPixels;

    /**
     * Call after every change to either stack. An empty stack disables its button and dims it to
     * 0.3 alpha, and a count of zero shows as blank text.
     */
    public final void updateUndoRedoButtons() {
        if (this.undoStack.size() > 0) {
            undoButton.setEnabled(true);
            undoButton.setAlpha(1.0f);
        } else {
            undoButton.setEnabled(false);
            undoButton.setAlpha(0.3f);
        }

        int undoCount = this.undoStack.size();
        undoCountText.setText(undoCount > 0 ? String.valueOf(undoCount) : "");
        if (this.redoStack.size() > 0) {
            redoButton.setEnabled(true);
            redoButton.setAlpha(1.0f);
        } else {
            redoButton.setEnabled(false);
            redoButton.setAlpha(0.3f);
        }
        int redoCount = this.redoStack.size();
        redoCountText.setText(redoCount > 0 ? String.valueOf(redoCount) : "");
    }

    /**
     * Copies the source into a new mutable ARGB_8888 bitmap so maskCanvas can draw on it, and
     * leaves currentBitmap untouched. backgroundPixels is read once here. showOverlay indexes it
     * with workingBitmap's width, so the background must have the same size as the source.
     */
    public void initImage() {
        // It calls view methods, so it must run on the UI thread.
        Log.d("Imagetest", "orginalWidth : " + currentBitmap.getWidth() + " orginalHeight  " + currentBitmap.getHeight());
        maskCanvas = null;
        workingBitmap = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(workingBitmap);
        maskCanvas.drawBitmap(currentBitmap, 0, 0, null);
        this.imageView.setImageBitmap(workingBitmap);
        this.imageView.setZoom(0.9f, 0.5f, 0.5f, true);
        backgroundPixels = new int[(this.backgroundBitmap.getWidth() * this.backgroundBitmap.getHeight())];
        this.backgroundBitmap.getPixels(backgroundPixels, 0, this.backgroundBitmap.getWidth(), 0, 0, this.backgroundBitmap.getWidth(), this.backgroundBitmap.getHeight());
        // Clears the per-stroke lists so a newly loaded image starts with no stroke history.
        this.brushSizeHistory.clear();
        this.discardedPaths.clear();
        this.discardedBrushSizes.clear();
        this.imageView.setPan(false);
        this.brushView.invalidate();
        // Dismisses the dialog that onCreate showed.
        this.progressHelper.dismiss();
    }

    /**
     * Takes raw view coordinates. The toolbar offset is handed to brushView as a separate field
     * and is not subtracted here.
     */
    public void updateBrushCursor(float x, float y) {
        BrushImageView brushImageView = this.brushView;
        brushImageView.offset = this.toolbarOffset;
        brushImageView.centerX = x;
        brushImageView.centerY = y;
        BrushImageView brushImageView2 = this.brushView;
        brushImageView2.radius = this.brushWidth / ((float) 2);
        brushImageView2.invalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Success on the feather screen is passed up and this screen closes.
        if (resultCode == RESULT_OK && requestCode == 224) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each step is guarded on its own, so a failure releasing the banner does not stop the
        // bitmaps being released.
        try {
            if (adBanner != null) {
                adBanner.a();
            }
        } catch (Exception e) {
        }

        try {
            // releaseBitmaps sets both stacks to null, so nothing may use them after this.
            releaseBitmaps();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        try {
            // The banner exists only if the network check in onCreate passed, hence the null
            // check.
            if (adBanner != null) {
                adBanner.b();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adBanner != null) {
                adBanner.c();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the default view state is saved; bitmaps, stacks and mode fields are not put in the
        // bundle.
        super.onSaveInstanceState(outState);
    }

    /**
     * Clears every pixel left at maskAlpha by showOverlay, in place, and redraws the view. Other
     * pixels are untouched.
     */
    public Bitmap hideOverlay() {

        this.workingWidth = this.workingBitmap.getWidth();
        this.workingHeight = this.workingBitmap.getHeight();
        int[] pixels = new int[(this.workingBitmap.getWidth() * this.workingBitmap.getHeight())];
        this.workingBitmap.getPixels(pixels, 0, this.workingBitmap.getWidth(), 0, 0, this.workingBitmap.getWidth(), this.workingBitmap.getHeight());
        this.loopWidth = this.workingWidth;
        this.loopHeight = this.workingHeight;

        // Pixels still carrying the restore mask alpha become transparent
        for (int loopHeight2 = 0; loopHeight2 < this.loopHeight; loopHeight2++) {
            for (int loopWidth2 = 0; loopWidth2 < this.loopWidth; loopWidth2++) {
                int itemIndex2 = (this.workingWidth * loopHeight2) + loopWidth2;
                // For example 0x96FF0000 has alpha 0x96 = 150 and becomes 0, while 0xFFFF0000 is
                // left as it is.
                if (((pixels[itemIndex2] >> 24) & 255) == this.maskAlpha) {
                    pixels[itemIndex2] = 0;
                }
            }
        }
        // Writes back into the same bitmap, so the returned object is workingBitmap itself.
        this.workingBitmap.setPixels(pixels, 0, this.workingWidth, 0, 0, this.workingWidth, this.workingHeight);
        this.imageView.invalidate();
        return this.workingBitmap;
    }

    /**
     * Fills each fully transparent pixel with the background colour at maskAlpha (150), so erased
     * areas show as a faint preview. hideOverlay can then find them again and clear them.
     */
    public void showOverlay() {
        this.workingWidth = this.workingBitmap.getWidth();
        this.workingHeight = this.workingBitmap.getHeight();
        int[] pixels = new int[(this.workingBitmap.getWidth() * this.workingBitmap.getHeight())];
        this.workingBitmap.getPixels(pixels, 0, this.workingBitmap.getWidth(), 0, 0, this.workingBitmap.getWidth(), this.workingBitmap.getHeight());
        this.loopWidth = this.workingWidth;
        this.loopHeight = this.workingHeight;

        // Transparent pixels are refilled from the background with the mask alpha
        for (int loopHeight2 = 0; loopHeight2 < this.loopHeight; loopHeight2++) {
            for (int loopWidth2 = 0; loopWidth2 < this.loopWidth; loopWidth2++) {
                int itemIndex2 = (this.workingWidth * loopHeight2) + loopWidth2;
                int alpha = (pixels[itemIndex2] >> 24) & 255;
                // backgroundPixels is read at the same index, so the background must be at least
                // as large as workingBitmap.
                int red = (this.backgroundPixels[itemIndex2] >> 16) & 255;
                int green = (this.backgroundPixels[itemIndex2] >> 8) & 255;
                int blue = this.backgroundPixels[itemIndex2] & 255;
                // Only alpha exactly 0 is filled; partly transparent edge pixels keep their value.
                // Background 0xFF336699 with mask alpha 150 gives 0x96336699.
                if (alpha == 0) {
                    pixels[itemIndex2] = (red << 16) | (green << 8) | blue | (this.maskAlpha << 24);
                }
            }
        }
        this.workingBitmap.setPixels(pixels, 0, this.workingWidth, 0, 0, this.workingWidth, this.workingHeight);
        this.imageView.invalidate();
    }

    public int loopWidth;
    public View undoButton;
    public TextView undoCountText;
    public View redoButton;
    public TextView redoCountText;
    public TextView saveText;

    public TextView brushSizeLabel;
    public View saveButton;

    public SeekBar brushSeekBar;
    public SeekBar offsetSeekBar;
    public View showOriginalButton;
    public View transparentBackground;
    /**
     * Brush width in bitmap pixels, fixed at finger-down for the whole stroke.
     */
    public int currentStrokeWidth;
    public int maxRadius = 30;
    public ProgressDialogHelper progressHelper;
    public int spareMode = 6;

    /**
     * Cap on the undo stack, checked before each push.
     */
    public int maxUndoSteps = 30;

    /**
     * Recycles each popped bitmap; runs after every kept stroke, because a new stroke makes redo
     * history stale.
     */
    public final void clearRedoStack() {
        while (!redoStack.empty()) {
            redoStack.pop().recycle();
        }
    }

    /**
     * Each bitmap is recycled before its reference is dropped, and both stacks end as null.
     */
    public final void releaseBitmaps() {
        try {
            if (currentBitmap != null) {
                currentBitmap.recycle();
                currentBitmap = null;
            }
            if (backgroundBitmap != null) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
            while (!undoStack.empty()) {
                undoStack.pop().recycle();
            }
            clearRedoStack();
            undoStack = null;
            redoStack = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on MotionEvent action codes: 0 is down, 1 up, 2 move and 6 pointer-up. Down
     * starts a path, move extends and draws it, and up or pointer-up decides whether to keep it.
     */
    public class TouchDrawListener implements View.OnTouchListener{
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // While no tool is set, every touch is used up and nothing happens.
            if (selectedTool == 0) {
                return true;
            }
            int i = motionEvent.getAction();
            // Two or more fingers go to imageView for zoom and pan. currentMode becomes 0, so no
            // drawing happens until the next single-finger down.
            if (motionEvent.getPointerCount() != 1) {
                imageView.onTouchEvent(motionEvent);
                currentMode = 0;
                brushView.setMODE(currentMode);
                return true;
            } else if (i == 0) {
                hasStroke = false;
                // The down is also passed to imageView so its own gesture state stays in step.
                imageView.onTouchEvent(motionEvent);
                currentMode = selectedTool;
                float x = motionEvent.getX();
                float y = motionEvent.getY() - ((float) toolbarOffset);
                float currentZoom = (float) imageView.getCurrentZoom();
                // Starting a new stroke drops the discarded lists.
                if (discardedPaths.size() > 0) {
                    discardedPaths.clear();
                    discardedBrushSizes.clear();
                }
                // Example: a touch at (300, 580) with offset 80 gives y 500; with translation (20,
                // 40) and zoom 2 the bitmap point is (140, 230).
                PointF point = imageView.getTransForm();
                // Map the touch point from view to bitmap coordinates
                currentPath.moveTo((float) ((int) (float) ((x - point.x) / ((double) currentZoom))), (float) ((int) (float) ((y - point.y) / ((double) currentZoom))));
                // Width 100 at zoom 2 gives 50 bitmap pixels, so the stroke on screen matches the
                // cursor size.
                currentStrokeWidth = (int) (brushWidth / currentZoom);
                updateBrushCursor(motionEvent.getX(), motionEvent.getY());
                return true;
            } else if (i != 2) {
                // Only up and pointer-up reach the commit below; any other action is used up and
                // ignored.
                if (i != 1 && i != 6) {
                    return true;
                }
                if (hasStroke) {
                    // At the cap the bottom element, the oldest snapshot, is removed before the
                    // push.
                    if (undoStack.size() >= maxUndoSteps) {
                        undoStack.remove(0);
                    }
                    brushSizeHistory.add(currentStrokeWidth);
                    currentPath = new Path();
                    // The snapshot is a mutable copy of the bitmap as it is after this stroke.
                    undoStack.push(workingBitmap.copy(workingBitmap.getConfig(), true));
                    clearRedoStack();
                    updateUndoRedoButtons();
                }
                // currentMode ends at 0, so any stray move after the lift draws nothing; the
                // cursor goes back to the selected tool's look.
                currentMode = idleMode;
                brushView.setMODE(selectedTool);
                currentMode = 0;
                return true;
            } else {
                touchX = motionEvent.getX();
                touchY = motionEvent.getY();
                updateBrushCursor(touchX, touchY);
                if (currentMode == eraseMode || currentMode == restoreMode || currentMode == zoomMode) {
                    Bitmap bitmap = workingBitmap;
                    float x2 = touchX;
                    float y2 = touchY - ((float) toolbarOffset);
                    float currentZoom2 = (float) imageView.getCurrentZoom();
                    PointF point2 = imageView.getTransForm();
                    int x3 = (int) (float) ((x2 - point2.x) / ((double) currentZoom2));
                    int y3 = (int) (float) ((y2 - point2.y) / ((double) currentZoom2));
                    // Uses strict bounds, so a point on row or column 0 does not count as inside
                    // the bitmap.
                    if (!hasStroke && x3 > 0 && x3 < bitmap.getWidth() && y3 > 0 && y3 < bitmap.getHeight()) {
                        hasStroke = true;
                    }
                    // In zoom mode a move only moves the cursor and leaves the path unchanged.
                    if (currentMode != zoomMode) {
                        currentPath.lineTo((float) x3, (float) y3);
                    }
                    if (currentMode != zoomMode) {
                        // Paint with colour 0 and SRC mode writes transparent pixels instead of
                        // blending. The whole path is drawn again on each move.
                        if (selectedTool == eraseMode) {
                            Paint eraser = new Paint();
                            eraser.setStrokeWidth((float) currentStrokeWidth);
                            eraser.setColor(0);
                            eraser.setStyle(Paint.Style.STROKE);
                            eraser.setAntiAlias(true);
                            eraser.setStrokeJoin(Paint.Join.ROUND);
                            eraser.setStrokeCap(Paint.Cap.ROUND);
                            eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                            Canvas canvas = maskCanvas;
                            Path path = currentPath;
                            canvas.drawPath(path, eraser);
                        } else if (selectedTool == restoreMode) {
                            Paint restorePaint = new Paint();
                            restorePaint.setStrokeWidth((float) currentStrokeWidth);
                            restorePaint.setColor(Color.WHITE);
                            restorePaint.setStyle(Paint.Style.STROKE);
                            restorePaint.setAntiAlias(true);
                            restorePaint.setStrokeJoin(Paint.Join.ROUND);
                            restorePaint.setStrokeCap(Paint.Cap.ROUND);
                            Bitmap bitmap2 = backgroundBitmap;
                            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                            restorePaint.setShader(new BitmapShader(bitmap2, tileMode, tileMode));
                            Canvas canvas3 = maskCanvas;
                            Path path3 = currentPath;
                            canvas3.drawPath(path3, restorePaint);
                        }
                    }
                    return true;
                }
                return true;
            }
        }
    }

}
