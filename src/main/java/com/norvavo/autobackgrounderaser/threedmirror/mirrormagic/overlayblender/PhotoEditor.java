/*
 * Runs a full-screen photo editing screen. onCreate gets one bitmap, either from an image shared
 * in with ACTION_SEND (its path is looked up, rescaled into a temp file and decoded) or from
 * MainActivityold.resultBitmap under ACTION_MAIN. It fits that bitmap to the display, keeps it in
 * workingBitmap and the static sharedBitmap, and shows it. Toolbar buttons start separate editing
 * activities, several followed by showInterstitialAd, while the sticker and text buttons open
 * dialogs whose adapters report back through the EditCallback methods here, which add stickers to
 * the StickerView or style the text field. The Done button snapshots the sticker view into
 * GlobalApps.watermarkBitmap and opens a save dialog. SaveImageTask crops a bitmap to its non-zero
 * pixels, writes it as a PNG under GlobalApps.saveDir, records the path in the myshare preferences
 * and opens CreationsActivity.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.CreationsActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K9874566;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerView;

import app.collage.DrawableSticker;
import app.collage.EditCallback;
import app.collage.FilterModeAdapter;
import app.collage.FontGridAdapter;
import app.collage.FontListAdapter;
import app.collage.Sticker;
import app.collage.StickerColorAdapter;
import app.collage.StickerResources;

import app.misc.DialogUtil;

import androidx.core.content.ContextCompat;

import yuku.ambilwarna.AmbilWarnaDialog;

import photoeditor.listeners.AlignmentClickListener;
import app.collage.DismissAndFinishClickListener;
import app.collage.DismissDialogListener;
import photoeditor.listeners.ColorClickListener;
import photoeditor.listeners.ComicStickerClickListener;
import photoeditor.listeners.EmojiStickerClickListener;
import photoeditor.listeners.EmoticonStickerClickListener;
import photoeditor.listeners.FestivalStickerClickListener;
import photoeditor.listeners.FlagStickerClickListener;
import photoeditor.listeners.FlowerStickerClickListener;
import photoeditor.listeners.FontClickListener;
import photoeditor.listeners.FoodStickerClickListener;
import photoeditor.listeners.HandStickerClickListener;
import overlay.ImageScaler;
import photoeditor.listeners.InterstitialAdListener;
import photoeditor.listeners.KeyboardClickListener;
import photoeditor.listeners.LoveStickerClickListener;
import photoeditor.listeners.OpacitySeekBarListener;
import photoeditor.listeners.SaveDialogOkListener;
import photoeditor.listeners.SnapStickerClickListener;
import photoeditor.listeners.TextDoneClickListener;
import photoeditor.listeners.TextureClickListener;
import photoeditor.listeners.VectorStickerClickListener;

import q2.e_2;

import u2.b_2;
import u2.c_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * The dialog view fields below are reassigned each time their dialog is opened, so they always
 * refer to the most recently opened sticker or text dialog.
 */
public class PhotoEditor extends Activity implements EditCallback {
    public ImageView flagView;
    public ImageView festivalView;
    public Button cropButton;
    public Button enhancerButton;
    public Button orientationButton;
    public Button effectsButton;
    public Button overlaysButton;
    public Button framesButton;
    public Button borderButton;
    public Button stickersButton;
    public Button textButton;
    public Button doneButton;
    public Button compareButton;
    public ImageView imageView;
    /**
     * The fitted bitmap built in onCreate, which the compare button shows while pressed. It stays
     * null when the intent action is neither ACTION_SEND nor ACTION_MAIN, or when loading the
     * shared image throws before a bitmap is decoded.
     */
    public Bitmap workingBitmap;
    /**
     * Last background color given to the text field, set from either branch of
     * onBackgroundColorPicked.
     */
    public int backgroundColor;

    /**
     * Holds the added stickers; Done locks it and draws it into the snapshot that is saved.
     */
    public StickerView stickerView;
    public GridView stickerGrid;
    public FilterModeAdapter stickerAdapter;
    public Dialog stickerDialog;
    /**
     * Static, so it outlives this instance. onResume and the compare button's release both show
     * it, and onCreate sets it to the same object as workingBitmap whenever loading succeeds.
     */
    public static Bitmap sharedBitmap;
    public RelativeLayout footerLayout;
    public RelativeLayout cropHeightLayout;
    /**
     * Editor for the private myshare preferences; SaveImageTask writes the saved file's path and a
     * sharecollage value of 2 through it.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Dismissed by SaveImageTask.onPostExecute only when it is non-null.
     */
    public ProgressDialog progressDialog;
    public Dialog textDialog;
    public ImageView alignmentView;
    public ImageView textureView;
    public ImageView colorView;
    public ImageView fontView;
    public ImageView keyboardView;
    public ImageView textDoneView;
    public K9874566 customEditText;
    public GridView fontGrid;
    public GridView colorGrid;
    public GridView freeColorGrid;
    public LinearLayout textColorLayout;
    public SeekBar opacitySeekBar;
    public ImageView emojiView;
    public ImageView snapView;
    public ImageView loveView;
    public ImageView emoticonView;
    public ImageView foodView;
    public ImageView flowerView;
    public ImageView handView;
    public ImageView comicView;
    public ImageView vectorView;
    public FontListAdapter fontAdapter;
    public StickerColorAdapter colorAdapter;
    public FontGridAdapter freeColorAdapter;
    public int selectedIndex = 1;

    public String[] fontPaths = {"fonts/hellofont1.ttf",
            "fonts/hellofont2.otf",
            "fonts/hellofont3.TTF",
            "fonts/hellofont4.otf",
            "fonts/hellofont5.ttf",
            "fonts/hellofont6.otf",
            "fonts/hellofont7.TTF",
            "fonts/hellofont8.ttf",
            "fonts/hellofont9.ttf",
            "fonts/hellofont10.ttf",
            "fonts/hellofont11.otf",
            "fonts/hellofont12.ttf",
            "fonts/hellofont13.ttf",
            "fonts/hellofont14.otf",
            "fonts/hellofont15.ttf",
            "fonts/hellofont16.ttf",
            "fonts/hellofont17.ttf",
            "fonts/hellofont18.otf",
            "fonts/hellofont19.ttf",
            "fonts/hellofont20.ttf",
            "fonts/hellofont21.ttf",
            "fonts/hellofont22.ttf",
            "fonts/hellofont23.ttf",
            "fonts/hellofont24.ttf",
            "fonts/hellofont25.otf",
            "fonts/hellofont26.ttf",
            "fonts/hellofont27.ttf",
            "fonts/hellofont28.ttf",
            "fonts/hellofont29.otf",
            "fonts/hellofont30.otf",
            "fonts/hellofont31.ttf",
            "fonts/hellofont32.ttf",
            "fonts/hellofont33.otf",
            "fonts/hellofont34.otf",
            "fonts/hellofont35.ttf",
            "fonts/hellofont36.ttf",
            "fonts/hellofont37.ttf",
            "fonts/hellofont38.ttf"};

    /**
     * Read by showInterstitialAd, which does nothing while this is null.
     */
    public y2.a_2 interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because window features
        // cannot be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photoeditor);

        // Opened once here and reused by SaveImageTask; changes are stored only when commit is
        // called.
        prefsEditor = getSharedPreferences("myshare",
                Context.MODE_PRIVATE).edit();

        // Ad setup runs only when GlobalApps reports a network, and any exception from it is
        // swallowed, so an ad failure does not stop the editor from opening. The status callback
        // passed in ignores its argument.
        try {
            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
                q2.m_2.a(this, new c_2() {
                    @Override
                    public void a(b_2 status) {
                    }
                });
                e_2.a_2 adReqBuilder = new e_2.a_2();
                e_2 adReq = new e_2(adReqBuilder);
                // The unit id comes from the ads_Interstitial string resource, and
                // InterstitialAdListener is given this activity.
                y2.a_2.a(this, getResources().getString(R.string.ads_Interstitial), adReq, new InterstitialAdListener(this));
            }
        } catch (Exception unused) {
        }

        // The footer is hidden here and made visible again once every toolbar view has been looked
        // up, so it ends visible.
        footerLayout = (RelativeLayout) findViewById(R.id.footer);
        footerLayout.setVisibility(View.INVISIBLE);
        cropHeightLayout = (RelativeLayout) findViewById(R.id.forcalrel);
        enhancerButton = (Button) findViewById(R.id.enhancer);
        cropButton = (Button) findViewById(R.id.crop);
        orientationButton = (Button) findViewById(R.id.orientation);
        effectsButton = (Button) findViewById(R.id.effects);
        overlaysButton = (Button) findViewById(R.id.overlays);
        framesButton = (Button) findViewById(R.id.frames);
        borderButton = (Button) findViewById(R.id.border);
        stickersButton = (Button) findViewById(R.id.stickers);
        textButton = (Button) findViewById(R.id.text);
        doneButton = (Button) findViewById(R.id.done);
        compareButton = (Button) findViewById(R.id.compare);
        imageView = (ImageView) findViewById(R.id.image);
        footerLayout.setVisibility(View.VISIBLE);

        // Only ACTION_SEND and ACTION_MAIN load a bitmap; with any other action workingBitmap
        // stays null and the image view is given null.
        Intent intent = getIntent();
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_SEND)) {
            Uri imageUri = (Uri) intent
                    .getParcelableExtra(Intent.EXTRA_STREAM);
            if (imageUri != null) {
                try {
                    String selectedImagePath = null;

                    // The shared Uri is turned into a file path: when the query returns no cursor
                    // the Uri's own path is used, otherwise the first row's MediaStore DATA column
                    // gives the path.
                    Cursor cursor = getContentResolver().query(imageUri,
                            null, null, null, null);
                    if (cursor == null) {
                        selectedImagePath = imageUri.getPath();
                    } else {
                        cursor.moveToFirst();
                        int idx = cursor
                                .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        selectedImagePath = cursor.getString(idx);
                        cursor.close();
                    }

                    // The shared image is rescaled into the Temp folder under lastSavedName and
                    // then decoded from there. If scaling fails, any file already at that path is
                    // removed, so the decode below finds nothing.
                    String previousImagePath = GlobalApps.galleryDir
                            .getAbsolutePath() + "/Temp/"
                            + GlobalApps.lastSavedName;

                    try {
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(
                                metrics);

                        int width = metrics.widthPixels;
                        ImageScaler.scale(selectedImagePath,
                                previousImagePath, width);
                    } catch (Exception e) {
                        e.printStackTrace();
                        new File(previousImagePath).delete();
                    }

                    // decodeFile returns null when the temp file is missing or cannot be decoded;
                    // getWidth below then throws, and the outer catch leaves workingBitmap null
                    // and sharedBitmap unchanged.
                    workingBitmap = BitmapFactory
                            .decodeFile(previousImagePath);

                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(
                            metrics);

                    float newWidth = metrics.widthPixels;
                    float newHeight = metrics.heightPixels;
                    float bitmapWidth = workingBitmap.getWidth();
                    float bitmapHeight = workingBitmap.getHeight();
                    float bitmapRatio = bitmapWidth / bitmapHeight;
                    float bitmapRatioPortrait = bitmapHeight / bitmapWidth;

                    // Fit to the screen width, otherwise fit to the screen height
                    if (bitmapWidth > newWidth
                            || !(bitmapHeight > newHeight)
                            && (bitmapRatio > 0.75F || !(bitmapRatioPortrait > 1.5F))) {
                        // Because && binds tighter than ||, this branch runs when the bitmap is
                        // wider than the screen, or when it is no taller than the screen and not
                        // very tall and narrow (width over height above 0.75, or height over width
                        // at most 1.5). Example on a 1080x1920 screen: a 2000x1000 bitmap is wider
                        // than 1080, so the height becomes 1080 x 0.5 = 540 and the result is
                        // 1080x540.
                        newHeight = newWidth * bitmapRatioPortrait;
                    } else {
                        // Example on a 1080x1920 screen: an 800x1600 bitmap is neither wider nor
                        // taller than the screen, but its ratios are 0.5 and 2.0, so it lands here
                        // and the width becomes 1920 x 0.5 = 960, giving 960x1920.
                        newWidth = newHeight * bitmapRatio;
                    }

                    // The float sizes are truncated to int, and filtering is off, so scaling
                    // samples pixels without smoothing.
                    workingBitmap = Bitmap.createScaledBitmap(workingBitmap,
                            (int) newWidth, (int) newHeight, false);
                    // sharedBitmap starts as the same object as workingBitmap; this is what the
                    // compare button and onResume show.
                    sharedBitmap = workingBitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (action.equals(Intent.ACTION_MAIN)) {
            // No file is read on this path: the bitmap comes from the static
            // MainActivityold.resultBitmap and is fitted with the same rule as a shared image.
            workingBitmap = MainActivityold.resultBitmap;

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(
                    metrics);

            float newWidth = metrics.widthPixels;
            float newHeight = metrics.heightPixels;
            float bitmapWidth = workingBitmap.getWidth();
            float bitmapHeight = workingBitmap.getHeight();
            float bitmapRatio = bitmapWidth / bitmapHeight;
            float bitmapRatioPortrait = bitmapHeight / bitmapWidth;

            // Fit to the screen width, otherwise fit to the screen height
            if (bitmapWidth > newWidth
                    || !(bitmapHeight > newHeight)
                    && (bitmapRatio > 0.75F || !(bitmapRatioPortrait > 1.5F))) {
                newHeight = newWidth * bitmapRatioPortrait;
            } else {
                newWidth = newHeight * bitmapRatio;
            }

            workingBitmap = Bitmap.createScaledBitmap(workingBitmap,
                    (int) newWidth, (int) newHeight, false);
            sharedBitmap = workingBitmap;
        }
        imageView.setImageBitmap(workingBitmap);

        // Enhancer, effects, overlays and frames each call showInterstitialAd right after starting
        // their activity; crop, orientation and border do not.
        enhancerButton.setOnClickListener(new CbssClickListener());

        cropButton.setOnClickListener(new CropClickListener());

        orientationButton.setOnClickListener(new OrientationClickListener());

        effectsButton.setOnClickListener(new EffectsClickListener());

        overlaysButton.setOnClickListener(new OverlaysClickListener());

        framesButton.setOnClickListener(new FramesClickListener());

        borderButton.setOnClickListener(new BorderClickListener());

        stickersButton.setOnClickListener(new StickerClickListener());

        textButton.setOnClickListener(new TextEditClickListener());

        // This handler reads the stickerView field only when clicked, by which time the end of
        // onCreate has assigned it.
        doneButton.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("InlinedApi")
            @Override
            public void onClick(View v) {
                // The sticker view is locked before its contents are drawn into the snapshot.
                // onRestart unlocks it when the user returns to this screen, and so does Cancel.
                stickerView.setLocked(true);
                // The snapshot takes the sticker view's current size; Bitmap.createBitmap throws
                // if the view has not been laid out and reports a width or height of 0.
                GlobalApps.watermarkBitmap = Bitmap
                        .createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(
                        GlobalApps.watermarkBitmap);
                // View.draw renders the view's white background as well as its content, so the
                // snapshot includes that background.
                stickerView.draw(canvas);

                final Dialog dialog = new Dialog(PhotoEditor.this);
                Button button = (Button) DialogUtil.setupDialogView(0, dialog.getWindow(), dialog, R.layout.k7531_36save,
                        R.id.Cancel);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        stickerView.setLocked(false);
                    }
                });
                Button button1 = (Button) dialog.findViewById(R.id.ok);
                button1.setOnClickListener(new SaveDialogOkListener(PhotoEditor.this, dialog));
                dialog.show();
            }
        });

        // While pressed, the button shows workingBitmap, and on release it shows sharedBitmap
        // again. Returning true consumes every touch event, so no click is delivered to this
        // button.
        compareButton.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        imageView.setImageBitmap(workingBitmap);
                        break;
                    case MotionEvent.ACTION_UP:
                        imageView.setImageBitmap(sharedBitmap);
                        break;
                }
                return true;
            }
        });
        // Starts unlocked, the same state that onRestart and the save dialog's Cancel restore.
        // Every operation callback below is empty, so sticker edits trigger nothing in this
        // activity.
        stickerView = (StickerView) findViewById(
                R.id.sticker_view);

        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        stickerView
                .setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
                    @Override
                    public void onDoubleTapped(Sticker sticker) {
                    }

                    @Override
                    public void onStickerClicked(Sticker sticker) {
                    }

                    @Override
                    public void onStickerDeleted(Sticker sticker) {
                    }

                    @Override
                    public void onStickerDragFinished(Sticker sticker) {
                    }

                    @Override
                    public void onStickerZoomFinished(Sticker sticker) {
                    }

                    @Override
                    public void onStickerFlipped(Sticker sticker) {
                    }
                });
    }

    /**
     * super.onBackPressed is not called, so Back does not close the screen by itself; only the
     * dialog's listeners act.
     */
    @Override
    public void onBackPressed() {
        // The shared back dialog k7531_36back: Cancel leaves, ok stays.
        Dialog dialog = new Dialog(PhotoEditor.this);
        Button button = (Button) DialogUtil.setupDialogView(0, dialog.getWindow(), dialog, R.layout.k7531_36back,
                R.id.Cancel);
        button.setOnClickListener(new DismissAndFinishClickListener(PhotoEditor.this, dialog));
        Button button1 = (Button) dialog.findViewById(R.id.ok);
        button1.setOnClickListener(new DismissDialogListener(PhotoEditor.this, dialog));
        dialog.show();

    }

    public class CbssClickListener implements View.OnClickListener {

        public CbssClickListener() {
        }

        @Override
        public void onClick(View v) {
            // The enhancer screen is started first, and showInterstitialAd then runs with this
            // activity.
            startActivity(
                    new Intent(PhotoEditor.this, CBSSActivity.class)
            );
            showInterstitialAd(PhotoEditor.this);
        }
    }

    /**
     * Executes on Crop Button Click.
     */
    public class CropClickListener implements View.OnClickListener {

        public CropClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Passes the current pixel height of the forcalrel layout under the forcal extra; the
            // value is 0 if that layout has not been measured yet.
            Intent cropIntent = new Intent(PhotoEditor.this, CropActivity.class);
            cropIntent.putExtra("forcal", cropHeightLayout.getHeight());
            startActivity(cropIntent);
        }
    }

    /**
     * Executes on Orientation Button Click.
     */
    public class OrientationClickListener implements View.OnClickListener {

        public OrientationClickListener() {
        }

        @Override
        public void onClick(View v) {
            startActivity(new Intent(PhotoEditor.this, OrientationActivity.class));
        }
    }

    /**
     * Executes on Effects Button Click.
     */
    public class EffectsClickListener implements View.OnClickListener {

        public EffectsClickListener() {
        }

        @Override
        public void onClick(View v) {
            startActivity(new Intent(PhotoEditor.this, EffectsActivity.class));
            showInterstitialAd(PhotoEditor.this);
        }
    }

    /**
     * Executes on Overlays Button Click.
     */
    public class OverlaysClickListener implements View.OnClickListener {

        public OverlaysClickListener() {
        }

        @Override
        public void onClick(View v) {
            startActivity(new Intent(PhotoEditor.this, OverlaysActivity.class));
            showInterstitialAd(PhotoEditor.this);
        }
    }

    /**
     * Executes on Frames Button Click.
     */
    public class FramesClickListener implements View.OnClickListener {

        public FramesClickListener() {
        }

        @Override
        public void onClick(View v) {
            startActivity(new Intent(PhotoEditor.this, FramesActivity.class));
            showInterstitialAd(PhotoEditor.this);
        }
    }

    /**
     * Executes on Border Button Click.
     */
    public class BorderClickListener implements View.OnClickListener {

        public BorderClickListener() {
        }

        @Override
        public void onClick(View v) {
            startActivity(new Intent(PhotoEditor.this, BorderActivity.class));
        }
    }

    /**
     * Opens the sticker picker dialog.
     */
    public class StickerClickListener implements View.OnClickListener {
        public StickerClickListener() {
        }

        @Override
        public void onClick(View v) {
            // A new full-screen dialog, grid adapter and set of category listeners are created on
            // every click, replacing the fields from any earlier opening. The adapter is handed
            // this activity, the EditCallback whose onStickerSelected adds the sticker.
            stickerDialog = new Dialog(PhotoEditor.this,
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            stickerDialog.setContentView(R.layout.k7531_17);
            stickerDialog.setCancelable(true);
            stickerDialog.setCanceledOnTouchOutside(true);
            stickerGrid = (GridView) stickerDialog
                    .findViewById(R.id.gridviewstickers);
            stickerAdapter = new FilterModeAdapter(PhotoEditor.this,
                    R.layout.k7531_23, StickerResources.stickers,
                    PhotoEditor.this);
            stickerGrid.setAdapter(stickerAdapter);

            emojiView = (ImageView) stickerDialog
                    .findViewById(R.id.imgstickeremoji);
            snapView = (ImageView) stickerDialog
                    .findViewById(R.id.imgstickersnap);
            loveView = (ImageView) stickerDialog
                    .findViewById(R.id.imgstickerlove);
            emoticonView = (ImageView) stickerDialog
                    .findViewById(R.id.imgstickeremoticon);
            foodView = (ImageView) stickerDialog
                    .findViewById(R.id.imgstickerfood);
            flowerView = (ImageView) stickerDialog
                    .findViewById(R.id.imgstickerflower);
            handView = (ImageView) stickerDialog
                    .findViewById(R.id.imgstickerhand);
            comicView = (ImageView) stickerDialog
                    .findViewById(R.id.imgstickercomic);
            vectorView = (ImageView) stickerDialog
                    .findViewById(R.id.imgstickervector);
            flagView = (ImageView) stickerDialog
                    .findViewById(R.id.imgstickerflag);
            festivalView = (ImageView) stickerDialog
                    .findViewById(R.id.imgstickerfestival);

            // Each category icon gets its own listener holding this activity, while the grid
            // starts out filled from StickerResources.stickers.
            emojiView.setOnClickListener(new EmojiStickerClickListener(PhotoEditor.this));
            snapView.setOnClickListener(new SnapStickerClickListener(PhotoEditor.this));
            loveView.setOnClickListener(new LoveStickerClickListener(PhotoEditor.this));
            emoticonView.setOnClickListener(new EmoticonStickerClickListener(PhotoEditor.this));
            foodView.setOnClickListener(new FoodStickerClickListener(PhotoEditor.this));
            flowerView.setOnClickListener(new FlowerStickerClickListener(PhotoEditor.this));
            handView.setOnClickListener(new HandStickerClickListener(PhotoEditor.this));
            comicView.setOnClickListener(new ComicStickerClickListener(PhotoEditor.this));
            vectorView.setOnClickListener(new VectorStickerClickListener(PhotoEditor.this));
            flagView.setOnClickListener(new FlagStickerClickListener(PhotoEditor.this));
            festivalView.setOnClickListener(new FestivalStickerClickListener(PhotoEditor.this));
            stickerDialog.show();
        }
    }

    @Override
    public void onStickerSelected(int id) {
        // The id is used as a drawable resource id, resolved through the application context and
        // wrapped in a DrawableSticker. The picker is dismissed only if it is still showing, so a
        // call after it has closed just adds the sticker.
        Context applicationContext = getApplicationContext();
        Drawable drawable = ContextCompat.getDrawable(applicationContext,
                id);
        stickerView.addSticker(new DrawableSticker(drawable));
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
    }

    /**
     * Opens the text editing dialog.
     */
    public class TextEditClickListener implements View.OnClickListener {
        public TextEditClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Each click builds a fresh text dialog and binds all its views and listeners again,
            // replacing the fields set by any earlier text dialog.
            textDialog = new Dialog(PhotoEditor.this,
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            textDialog.setContentView(R.layout.k7531_27);
            textDialog.setCancelable(true);
            textDialog.setCanceledOnTouchOutside(true);

            textDialog.show();

            RelativeLayout relText = (RelativeLayout) textDialog
                    .findViewById(R.id.reltextgrid);
            // The tool panel takes half of GlobalApps.screenHeight; for a value of 1920 it becomes
            // 960 pixels tall.
            relText.getLayoutParams().height = GlobalApps.screenHeight / 2;

            keyboardView = (ImageView) textDialog
                    .findViewById(R.id.imgkeyboard);
            fontView = (ImageView) textDialog.findViewById(R.id.imgfont);
            colorView = (ImageView) textDialog.findViewById(R.id.imgcolor);
            textureView = (ImageView) textDialog.findViewById(R.id.imgtexture);
            alignmentView = (ImageView) textDialog
                    .findViewById(R.id.imgalighment);
            textDoneView = (ImageView) textDialog
                    .findViewById(R.id.imgtextdones);
            customEditText = (K9874566) textDialog
                    .findViewById(R.id.customedittext);
            customEditText.requestFocus();

            fontGrid = (GridView) textDialog
                    .findViewById(R.id.gridviewfont);
            colorGrid = (GridView) textDialog
                    .findViewById(R.id.gridviewcolor);
            freeColorGrid = (GridView) textDialog
                    .findViewById(R.id.girdviewfreecolor);
            textColorLayout = (LinearLayout) textDialog
                    .findViewById(R.id.lintextcolor);
            opacitySeekBar = (SeekBar) textDialog
                    .findViewById(R.id.seektextopocity);

            customEditText.setGravity(Gravity.CENTER);
            opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(PhotoEditor.this));

            textDoneView.setOnClickListener(new TextDoneClickListener(PhotoEditor.this));
            textureView.setOnClickListener(new TextureClickListener(PhotoEditor.this));
            alignmentView.setOnClickListener(new AlignmentClickListener(PhotoEditor.this));
            colorView.setOnClickListener(new ColorClickListener(PhotoEditor.this));
            fontView.setOnClickListener(new FontClickListener(PhotoEditor.this));
            keyboardView.setOnClickListener(new KeyboardClickListener(PhotoEditor.this));

            //Below To Show Keyboard Properly
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            // SHOW_FORCED opens the soft keyboard for the focused edit text even though the user
            // has not tapped it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    @Override
    public void onBackgroundColorPicked(int color) {
        // Picking the color that matches this literal opens an AmbilWarna picker starting at red
        // with alpha enabled, and the choice is applied only on OK. That dialog does not block, so
        // the opacity reset at the end runs before the user picks.
        if (Color.parseColor("#f2f1f0") == color) {
            new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    backgroundColor = color;
                    customEditText.setBackgroundColor(color);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }
            }).show();
        } else {
            // This color is replaced by 0, which as an ARGB int is fully transparent, so the text
            // field's background is cleared.
            if (Color.parseColor("#123123") == color)
                color = 0;
            backgroundColor = color;
            customEditText.setBackgroundColor(color);
        }
        // Runs on every call, whichever branch was taken.
        opacitySeekBar.setProgress(255);
    }

    @Override
    public void onTextColorPicked(int color) {
        // Here this literal opens the same picker instead, and only the text color changes;
        // background and opacity are left alone.
        if (Color.parseColor("#123123") == color) {
            new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    customEditText.setTextColor(color);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }
            }).show();
        } else {
            customEditText.setTextColor(color);
        }
    }

    @Override
    public void onFontPicked(Object font) {
        // font.toString() must be a path inside the app's assets; Typeface.createFromAsset throws
        // a RuntimeException when no such asset exists, and nothing here catches it.
        Typeface face = Typeface.createFromAsset(this.getAssets(),
                font.toString());
        customEditText.setTypeface(face);
    }

    @Override
    public void onTextureSelected(int textureBitmap) {

    }

    @Override
    public void onColorSelected(int align) {

    }

    @Override
    public void onRestart() {
        // Unlocking before super.onRestart means the sticker view is editable again by the time
        // onStart and onResume run.
        if (stickerView != null) {
            stickerView.setLocked(false);
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        // Also runs right after the first onCreate, so the displayed image then comes from
        // sharedBitmap. After a failed shared-image load, that is whatever sharedBitmap held
        // before.
        super.onResume();
        imageView.setImageBitmap(sharedBitmap);
    }

    public static void hideKeyboard(Context context, View viewToHide) {
        // Static helper that hides the soft keyboard for the window the given view is attached to,
        // passing no flags; viewToHide must be non-null or getWindowToken throws.
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder windowToken = viewToHide.getWindowToken();
        inputManager.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * Trims the transparent border of the edited image and saves it as a PNG.
     */
    public class SaveImageTask extends AsyncTask<Void, Integer, Void> {

        public Context context;
        public boolean hasSaved;
        public int height;
        public int width;

        public SaveImageTask(Context context, Bitmap bitmapImage) {
            this.context = context;
            width = bitmapImage.getWidth();
            height = bitmapImage.getHeight();

            GlobalApps.watermarkBitmap = bitmapImage;
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // A zero width or height skips all work, leaving hasSaved false so onPostExecute shows
            // the failure toast.
            if (width != 0 && height != 0) {
                Bitmap bitmapImage = GlobalApps.watermarkBitmap;
                int left = bitmapImage.getWidth();
                int top = bitmapImage.getHeight();
                boolean hasSavedTemp = false;
                int right = 0;
                int bottom = 0;
                // Scans every pixel column by column to find the bounding box of pixels that are
                // not 0. Only fully transparent black counts as empty, so a pixel with zero alpha
                // but any color bits set is treated as content. A 1080x1000 bitmap needs 1,080,000
                // getPixel calls.
                for (int x = 0; x < bitmapImage.getWidth(); x++) {
                    for (int y = 0; y < bitmapImage.getHeight(); y++) {
                        if (bitmapImage.getPixel(x, y) != 0) {
                            if (top > y) {
                                top = y;
                            }
                            if (bottom < y) {
                                bottom = y;
                            }
                            if (left > x) {
                                left = x;
                            }
                            if (right < x) {
                                right = x;
                            }
                        }
                    }
                }
                // right and bottom are the last kept pixel. For example, content found in
                // columns 10 through 20 gives a width of 11.
                int newWidth = right - left + 1;
                int newHeight = bottom - top + 1;
                // If no pixel was found, right stays 0 while left equals the width, so newWidth is
                // not positive and the full bitmap is kept uncropped.
                if (newWidth > 0 && newHeight > 0) {
                    // The sub-rectangle form yields just the found region; for content in columns
                    // 10 to 20 and rows 5 to 9 it is 11x5, starting at (10, 5).
                    bitmapImage = Bitmap.createBitmap(bitmapImage, left, top, newWidth, newHeight);
                }
                GlobalApps.watermarkBitmap = bitmapImage;

                // The name is the savefilenamecrop string, an underscore and the current time in
                // milliseconds, kept without an extension; .png is appended both when the file is
                // created and when onPostExecute stores the path.
                GlobalApps.currentPath = context.getString(R.string.savefilenamecrop) + "_" + Calendar.getInstance().getTimeInMillis();
                Context applicationContext = PhotoEditor.this.getApplicationContext();
                String extr = GlobalApps.saveDir.getAbsolutePath() + "/";

                File dir = new File(extr);
                // The save directory and any missing parents are created before the file is
                // written.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                try {

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    Intent mediaScanIntent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File f = new File(extr, GlobalApps.currentPath
                            + ".png");
                    Uri contentUri = Uri.fromFile(f);
                    mediaScanIntent.setData(contentUri);
                    applicationContext.sendBroadcast(mediaScanIntent);
                    f.createNewFile();

                    // The PNG is encoded into memory first and then written in one call; the
                    // quality of 100 has no effect because PNG is lossless. hasSavedTemp becomes
                    // true only if every step in this block finished without an exception.
                    FileOutputStream fo = new FileOutputStream(f, true);
                    bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                    fo.write(bytes.toByteArray());
                    fo.close();
                    hasSavedTemp = true;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                hasSaved = hasSavedTemp;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the UI thread after doInBackground. On success, commit writes the full PNG
            // path and a sharecollage value of 2 synchronously, so both are stored before
            // CreationsActivity is started; showInterstitialAd runs after that.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (hasSaved) {
                Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                File f = GlobalApps.saveDir;
                prefsEditor.putInt("sharecollage", 2);
                prefsEditor.putString("path", GlobalApps.saveDir.getAbsolutePath() + "/" + GlobalApps.currentPath
                        + ".png");

                prefsEditor.commit();
                Intent intent = new Intent(context, CreationsActivity.class);
                context.startActivity(intent);

                showInterstitialAd(PhotoEditor.this);
            } else {
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Does nothing while the given activity's interstitialAd field is null; otherwise it passes
     * the activity to that object's d method.
     */
    public static void showInterstitialAd(PhotoEditor obj) {
        y2.a_2 ad = obj.interstitialAd;
        if (ad != null) {
            ad.d(obj);
        }
    }
}
