/*
 * Runs a square editing screen where a blurred background image sits under a StickerView that
 * collects drawable stickers, photos framed in a white border and an image returned by
 * NameBehindPhotoActivity, while a full-screen dialog edits text style. Creation sets
 * GlobalApps.isSaveInProgress and opens the gallery picker with request code 300, so
 * onActivityResult closes the screen if that first pick is cancelled; the later picker buttons
 * clear the flag first. Bitmaps move through static fields: GlobalApps.previewBitmap is the
 * unblurred source that the blur bar, textures and solid colors replace, and saving hands the
 * captured StickerView to PhotoEditor through MainActivityold.resultBitmap. Adapters and theme
 * strips are given this activity as their callback, and the callbacks write into whichever text
 * editor, seek bar or sticker dialog was bound most recently.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.misc.DialogUtil;
import app.misc.ImageDecoder;

import app.collage.AlignmentClickListener;
import app.collage.BlurHelper;
import app.collage.CaptureTextAsImageClick;
import app.collage.ColorPanelClickListener;
import app.collage.ColorTabClickListener;
import app.collage.CollageState;
import app.collage.DismissDialogClickListener3;
import app.collage.DrawableSticker;
import app.collage.EditCallback;
import app.collage.EmptyClickStub3A;
import app.collage.FilterModeAdapter;
import app.collage.FinishDialogClickListener3;
import app.collage.FontGridAdapter;
import app.collage.FontListAdapter;
import app.collage.InterstitialLoadListener3;
import app.collage.NoOpCollageListener;
import app.collage.NoOpFrameListener;
import app.collage.NoOpStickerListener;
import app.collage.OverlayAlphaSeekListener3;
import app.collage.PatternModeSelectListener;
import app.collage.ShowFontPanelClickListener;
import app.collage.ShowStickerGridClick;
import app.collage.Sticker;
import app.collage.StickerColorAdapter;
import app.collage.StickerResources;
import app.collage.TextModeSelectListener;
import app.collage.ThemeGallery;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import java.io.File;
import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import yuku.ambilwarna.AmbilWarnaDialog;

import q2.e_2;
import q2.f_2;
import q2.m_2;
import q2.o_2;

import r2.b_2;

import app.ads.signals.xm;
import app.ads.signals.ym;

import u2.c_2;

/**
 * Acts as its own click handler and as the EditCallback given to the sticker adapter and the theme
 * strips, so every pick lands in this activity's fields.
 */
public class StickerTextEditorActivity extends Activity implements View.OnClickListener, EditCallback {

    /**
     * Display size in pixels, set once in onCreate; it is the target size when decoding picked
     * images and the size of the solid-color background bitmap.
     */
    public Point screenSize;
    /**
     * Editing surface that holds the stickers and is captured on save; it is locked while the save
     * prompt is up.
     */
    public StickerView stickerView;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the banner view; it is collapsed to zero height when no network is found at creation.
     */
    public FrameLayout adContainer;
    /**
     * Null until something outside this file assigns it; showSavePrompt checks for null before
     * using it.
     */
    public y2.a_2 interstitialAd;
    /**
     * Created in loadBannerAd; the pause, resume and destroy hooks pass their events to it when it
     * exists.
     */
    public b_2 adView;

    // KeyBoard Variabl
    public ImageView keyboardButton,
            fontButton,
            colorButton,
            textureButton,
            alignButton,
            textDoneButton;
    /**
     * Rebound each time the text dialog opens, so color, font and background callbacks affect the
     * editor in the most recently opened dialog.
     */
    public K9874566 textEditor;
    /**
     * These grids and the color layout are looked up again from each new text dialog.
     */
    public GridView fontGrid;
    public FontListAdapter fontAdapter;
    public StickerColorAdapter textColorAdapter;
    public GridView colorGrid;
    public FontGridAdapter colorAdapter;
    public GridView freeColorGrid;
    public LinearLayout textColorLayout;
    /**
     * Text opacity bar in the text dialog; onBackgroundColorPicked moves it to 255 after every
     * background pick.
     */
    public SeekBar opacitySeekBar;
    /**
     * Last background color given to the text editor; it is 0 after the transparent choice.
     */
    public int backgroundColor;

    // Bg Blur Variable
    public ImageView backgroundImage;
    public SeekBar blurSeekBar;
    /**
     * Bitmap currently shown in backgroundImage; when blur is off it is previewBitmap itself, not
     * a copy.
     */
    public Bitmap blurredBitmap;
    /**
     * Starting value that onCreate replaces with the display width, which then sizes
     * backgroundImage and stickerView as equal squares.
     */
    public int screenWidth = 400;
    /**
     * Radius recorded from blurSeekBar; 25 matches the bar's initial progress and the radius of
     * the first blur. A value of 0 means show the unblurred source.
     */
    public int blurRadius = 25;

    // Sticker Variables
    public Dialog stickerDialog;
    public GridView stickerGrid;
    /**
     * Category buttons in the sticker dialog, looked up again each time the dialog is built.
     */
    public ImageView emojiButton, snapButton, loveButton,
            emoticonButton, foodButton, flowerButton, handButton,
            comicButton, vectorButton, flagButton, festivalButton;
    public FilterModeAdapter stickerAdapter;

    //Text Variable

    public Dialog textDialog;
    public int pendingMode = 1;
    /**
     * texturePanel, stickerPanel and stylePanel are panels in the main layout; showExitDialog
     * closes an open one before it offers to leave.
     */
    public View texturePanel;
    public View stickerPanel, stylePanel;
    /**
     * Thirty-eight font asset paths relative to the assets root, in the form onFontPicked passes
     * to Typeface.createFromAsset; each extension keeps its stored case because asset lookups
     * match names exactly.
     */
    public String fontPaths[] = {"fonts/hellofont1.ttf", "fonts/hellofont2.otf",
            "fonts/hellofont3.TTF", "fonts/hellofont4.otf", "fonts/hellofont5.ttf",
            "fonts/hellofont6.otf", "fonts/hellofont7.TTF",
            "fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
            "fonts/hellofont10.ttf", "fonts/hellofont11.otf",
            "fonts/hellofont12.ttf", "fonts/hellofont13.ttf",
            "fonts/hellofont14.otf", "fonts/hellofont15.ttf",
            "fonts/hellofont16.ttf", "fonts/hellofont17.ttf",
            "fonts/hellofont18.otf", "fonts/hellofont19.ttf",
            "fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
            "fonts/hellofont22.ttf", "fonts/hellofont23.ttf",
            "fonts/hellofont24.ttf", "fonts/hellofont25.otf",
            "fonts/hellofont26.ttf", "fonts/hellofont27.ttf",
            "fonts/hellofont28.ttf", "fonts/hellofont29.otf",
            "fonts/hellofont30.otf", "fonts/hellofont31.ttf",
            "fonts/hellofont32.ttf", "fonts/hellofont33.otf",
            "fonts/hellofont34.otf", "fonts/hellofont35.ttf",
            "fonts/hellofont36.ttf", "fonts/hellofont37.ttf",
            "fonts/hellofont38.ttf"};

    /**
     * Sets the text editor's background. A normal pick applies at once; the custom choice opens a
     * picker that starts at red and applies a color only when OK is pressed, and Cancel leaves the
     * background as it was.
     */
    @Override
    public void onBackgroundColorPicked(int color) {
        // This sentinel color opens the custom color picker
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog mpd = new AmbilWarnaDialog(
                    StickerTextEditorActivity.this, Color.RED, true,
                    new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onOk(AmbilWarnaDialog mpd, int color) {
                            backgroundColor = color;
                            textEditor.setBackgroundColor(color);
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog mpd) {
                        }
                    });
            mpd.show();

        } else {
            // This sentinel color means transparent
            if (Color.parseColor("#123123") == color) {
                // Zero is fully transparent in ARGB, so the editor's background disappears.
                color = 0;
            }
            backgroundColor = color;
            textEditor.setBackgroundColor(color);
        }
        // Runs in both branches, so the opacity bar is back at full opacity even while the custom
        // picker is still open.
        opacitySeekBar.setProgress(255);
    }

    @Override
    public void onStickerSelected(int resId) {
        Context context = getApplicationContext();
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        stickerView.addSticker(new DrawableSticker(drawable));
        if (this.stickerDialog.isShowing()) {
            this.stickerDialog.dismiss();
        }
    }

    /**
     * The same value that onBackgroundColorPicked treats as transparent opens the custom picker
     * here; any other color goes straight to the editor.
     */
    @Override
    public void onTextColorPicked(int color) {
        // This sentinel color opens the custom color picker
        if (Color.parseColor("#123123") == color) {
            final AmbilWarnaDialog mpd = new AmbilWarnaDialog(
                    StickerTextEditorActivity.this, Color.RED, true,
                    new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onOk(AmbilWarnaDialog mpd,
                                      int color) {
                            textEditor.setTextColor(color);
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog mpd) {
                        }
                    });
            mpd.show();


        } else {
            textEditor.setTextColor(color);
        }
    }

    /**
     * Builds a fresh banner view, replaces anything already in adContainer with it, gives it
     * adSize and loads a request that lists one fixed device identifier. onCreate calls it only
     * after the network check passes.
     */
    public final void loadBannerAd(f_2 adSize) {

        adView = new b_2(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_Banner));
        adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.setAdSizes(adSize);

        xm adBuilder = new xm();
        adBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ym req = new ym(adBuilder);
        adView.a.d(req);
    }

    /**
     * Decodes the texture at its resource size, makes it the new unblurred source and shows it
     * without blur. Setting the bar to 0 keeps blurRadius at 0, so releasing the bar there leaves
     * the texture sharp.
     */
    @Override
    public void onTextureSelected(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                resId);
        GlobalApps.previewBitmap = bitmap;
        backgroundImage.setImageBitmap(bitmap);
        blurRadius = 0;
        blurSeekBar.setProgress(0);
    }

    @Override
    public void onFontPicked(Object fontPath) {
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath.toString());
        textEditor.setTypeface(tf);
    }

    /**
     * Fills a new screen-sized ARGB_8888 bitmap with one color, for example 1080 by 2280 pixels,
     * and makes it the unblurred source; blur resets to 0 just as it does for textures.
     */
    @Override
    public void onColorSelected(int color) {
        GlobalApps.previewBitmap = Bitmap.createBitmap(screenSize.x,
                screenSize.y, Bitmap.Config.ARGB_8888);
        GlobalApps.previewBitmap.eraseColor(color);
        backgroundImage.setImageBitmap(GlobalApps.previewBitmap);
        blurRadius = 0;
        blurSeekBar.setProgress(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED && GlobalApps.isSaveInProgress) {
            GlobalApps.isSaveInProgress = false;
            finish();
        }
        // Any code other than RESULT_OK falls through to setResult(RESULT_CANCELED) at the end.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                try {
                    // A null data or missing extras throw here; the catch below prints the error
                    // and leaves the method early.
                    String str = data.getExtras().getString("savepath");
                    if (str != null) {
                        ImageDecoder.decodeScaledBitmap(
                                this, screenSize.x, screenSize.y, true, null,
                                str);
                        File saveDir = GlobalApps.saveDir;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else if (requestCode == 300) {
                if (resultCode == RESULT_OK && data != null) {
                    // Resolves the picked content to a file path; a null path leaves the
                    // background unchanged.
                    String path = GlobalApps.getPathFromUri(getApplicationContext(), data);
                    if (path != null) {
                        // Decoded at screen size, then blurred at radius 25, the same radius used
                        // at creation.
                        GlobalApps.previewBitmap = ImageDecoder.decodeScaledBitmap(
                                StickerTextEditorActivity.this, screenSize.x, screenSize.y,
                                true, null, path);
                        blurredBitmap = BlurHelper.blur(
                                StickerTextEditorActivity.this,
                                GlobalApps.previewBitmap, 25f);
                        backgroundImage.setImageBitmap(blurredBitmap);
                    }
                }
                // Returning here skips the else branch, so setResult(RESULT_CANCELED) never runs
                // after a successful pick.
                return;
            } else if (requestCode == 500) {
                try {
                    // Uses whatever bitmap is in the shared static field when this result arrives;
                    // any exception is only printed.
                    BitmapDrawable stickerDrawable = new BitmapDrawable(
                            getResources(), CollageState.sharedBitmap);
                    stickerView.addSticker(new DrawableSticker(stickerDrawable));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (requestCode == 600) {
                if (resultCode == RESULT_OK && data != null) {
                    String path = GlobalApps.getPathFromUri(getApplicationContext(), data);
                    if (path != null) {
                        GlobalApps.backgroundBitmap = ImageDecoder.decodeScaledBitmap(
                                StickerTextEditorActivity.this, screenSize.x, screenSize.y,
                                true, null, path);

                        // White border of pad pixels on every side
                        int pad = 10;
                        // The bordered copy is 2 * pad larger in each dimension and keeps the
                        // source's pixel config: a 400 by 300 photo becomes 420 by 320, with the
                        // photo drawn at (10, 10) over white.
                        Bitmap result = Bitmap.createBitmap(GlobalApps.backgroundBitmap.getWidth() + 2 * pad,
                                GlobalApps.backgroundBitmap.getHeight() + 2 * pad,
                                GlobalApps.backgroundBitmap.getConfig());
                        Canvas canvas = new Canvas(result);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(GlobalApps.backgroundBitmap, pad, pad, null);
                        // The bordered version replaces the shared backgroundBitmap before it is
                        // wrapped as a sticker.
                        GlobalApps.backgroundBitmap = result;


                        BitmapDrawable stickerDrawable = new BitmapDrawable(
                                getResources(), GlobalApps.backgroundBitmap);
                        stickerView.addSticker(new DrawableSticker(stickerDrawable));
                    }
                }
            }
        } else
            setResult(RESULT_CANCELED);
    }

    @SuppressLint("NewApi")
    public void showSavePrompt() {
        final Dialog exitDialog = new Dialog(this);
        Button cancelButton = (Button) DialogUtil.setupDialogView(0,
                exitDialog.getWindow(), exitDialog, R.layout.k7531_36save,
                R.id.Cancel);
        TextView title = (TextView) exitDialog.findViewById(R.id.title);

        TextView mgs = (TextView) exitDialog.findViewById(R.id.mgs);
        title.setText("Edit Photo");
        mgs.setText("Now you can Edit your Photos with our Best and Cool Photo Editor.");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View v) {

                exitDialog.dismiss();
                stickerView.setLocked(false);
            }
        });

        Button btnok = (Button) exitDialog.findViewById(R.id.ok);
        btnok.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                // The view is captured again here instead of reusing the bitmap taken in onClick.
                MainActivityold.resultBitmap = captureStickerView();
                Intent myphoto = new Intent(StickerTextEditorActivity.this, PhotoEditor.class);
                myphoto.setAction(Intent.ACTION_MAIN);
                startActivity(myphoto);
                if (interstitialAd != null) {
                    interstitialAd.d(StickerTextEditorActivity.this);
                }

            }

        });
        exitDialog.show();
    }

    /**
     * Draws stickerView into a new ARGB_8888 bitmap of its current size. Bitmap.createBitmap
     * throws when the view has zero width or height, and the save branch of onClick catches that.
     */
    public final Bitmap captureStickerView() {
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        stickerView.draw(canvas);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Does the same as the back key, so both paths close panels first.
     */
    public void onClickBack(View v) {
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        try {
            if (adView != null)
                adView.a();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (adView != null)
                adView.b();
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        if (stickerView != null) stickerView.setLocked(false);
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adView != null)
                adView.c();
        } catch (Exception e) {
        }
    }

    /**
     * Closes at most one panel per press, checked in the order texture, sticker, style. Only when
     * all three are hidden does it show the leave dialog, whose Cancel and OK listeners receive
     * this activity and the dialog.
     */
    public final void showExitDialog() {

        if (texturePanel.isShown()) {
            texturePanel.setVisibility(View.GONE);
        } else if (stickerPanel.isShown()) {
            stickerPanel.setVisibility(View.GONE);
        } else if (stylePanel.isShown()) {
            stylePanel.setVisibility(View.GONE);
        } else {
            final Dialog exitDialog = new Dialog(this);
            Button cancelButton = (Button) DialogUtil.setupDialogView(0,
                    exitDialog.getWindow(), exitDialog,
                    R.layout.k7531_36back, R.id.Cancel);
            cancelButton.setOnClickListener(new FinishDialogClickListener3(this, exitDialog));
            Button btnok = (Button) exitDialog.findViewById(R.id.ok);
            btnok.setOnClickListener(new DismissDialogClickListener3(this, exitDialog));
            exitDialog.show();
        }
    }

    /**
     * Hides the soft keyboard from the window that holds view; context must provide the input
     * method service.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View v) {

        if (v.getId() == R.id.imgphototext) {
            // Cleared so that cancelling this picker does not close the screen the way a cancelled
            // first pick does.
            GlobalApps.isSaveInProgress = false;
            texturePanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);
            startActivityForResult(new Intent(this,
                    NameBehindPhotoActivity.class), 500);
        } else if (v.getId() == R.id.imgclgclick) {
            GlobalApps.isSaveInProgress = false;
            texturePanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);
            GlobalApps.openImagePicker(300, this);
        } else if (v.getId() == R.id.imgeffectclick) {
            texturePanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);
            GlobalApps.isSaveInProgress = false;
            GlobalApps.openImagePicker(600, this);
        } else if (v.getId() == R.id.imgstickerclick) {
            // Each press builds a new dialog and adapter over StickerResources.stickers, with this
            // activity as the callback for picks.
            if (stickerPanel.getVisibility() != View.VISIBLE) {
                texturePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                stickerDialog = new Dialog(
                        StickerTextEditorActivity.this,
                        android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.k7531_17);

                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);

                stickerGrid = (GridView) stickerDialog
                        .findViewById(R.id.gridviewstickers);
                stickerAdapter = new FilterModeAdapter(
                        StickerTextEditorActivity.this,
                        R.layout.k7531_23,
                        StickerResources.stickers,
                        StickerTextEditorActivity.this);
                stickerGrid.setAdapter(stickerAdapter);

                emojiButton = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
                snapButton = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
                loveButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
                emoticonButton = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
                foodButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
                flowerButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
                handButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
                comicButton = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
                vectorButton = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
                flagButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
                festivalButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);

                // Each category button gets a listener built with this activity; several
                // categories share the same listener class.
                emojiButton
                        .setOnClickListener(new TextModeSelectListener(
                                StickerTextEditorActivity.this));
                snapButton
                        .setOnClickListener(new NoOpCollageListener(
                                StickerTextEditorActivity.this));
                loveButton
                        .setOnClickListener(new PatternModeSelectListener(
                                StickerTextEditorActivity.this));
                emoticonButton
                        .setOnClickListener(new NoOpStickerListener(
                                StickerTextEditorActivity.this));
                foodButton
                        .setOnClickListener(new NoOpFrameListener(
                                StickerTextEditorActivity.this));
                flowerButton
                        .setOnClickListener(new NoOpCollageListener(
                                StickerTextEditorActivity.this));
                handButton
                        .setOnClickListener(new NoOpStickerListener(
                                StickerTextEditorActivity.this));
                comicButton
                        .setOnClickListener(new NoOpFrameListener(
                                StickerTextEditorActivity.this));
                vectorButton
                        .setOnClickListener(new EmptyClickStub3A(
                                StickerTextEditorActivity.this));
                flagButton
                        .setOnClickListener(new NoOpCollageListener(
                                StickerTextEditorActivity.this));
                festivalButton
                        .setOnClickListener(new EmptyClickStub3A(
                                StickerTextEditorActivity.this));
                stickerDialog.show();
            } else {
                stickerPanel.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.imgsaveclick) {
            // Any exception during the lock or capture is swallowed, so a failed capture shows
            // neither the prompt nor the toast.
            try {
                // The view is locked before capture so that nothing can change it during the save
                // prompt. onRestart or the prompt's Cancel unlocks it again.
                stickerView.setLocked(true);
                Bitmap b = captureStickerView();
                if (b != null) {
                    showSavePrompt();
                } else {
                    Toast.makeText(
                            this,
                            "Something Wrong Please Try Again !!!",
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }

        } else if (v.getId() == R.id.imgclickShape) {
            // The style and texture buttons toggle their panels: the first press hides the others
            // and shows the panel with the end_top animation, and a second press hides it.
            if (stylePanel.getVisibility() != View.VISIBLE) {
                texturePanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.end_top);
                stylePanel.startAnimation(anim);
            } else {
                stylePanel.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.imgtextureclick) {
            if (texturePanel.getVisibility() != View.VISIBLE) {

                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                texturePanel.startAnimation(anim);
                stickerPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.VISIBLE);
            } else {
                texturePanel.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.imgtextclick) {
            texturePanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);

            // A new dialog is built on every press, and every text-editing field is rebound to its
            // views.
            textDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            textDialog.setContentView(R.layout.k7531_27);
            textDialog.setCancelable(true);
            textDialog.setCanceledOnTouchOutside(true);
            textDialog.show();

            RelativeLayout textEditorLayout = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
            ViewGroup.LayoutParams relTextParam = textEditorLayout.getLayoutParams();
            // The grid area of the text dialog is set to half of GlobalApps.screenHeight by
            // changing its existing layout params in place.
            relTextParam.height = GlobalApps.screenHeight / 2;

            keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
            fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
            colorButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
            textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
            alignButton = (ImageView) textDialog.findViewById(R.id.imgalighment);
            textDoneButton = (ImageView) textDialog.findViewById(R.id.imgtextdones);
            textEditor = (K9874566) textDialog.findViewById(R.id.customedittext);
            // Focus goes to the editor so the keyboard forced open below types into it.
            textEditor.requestFocus();
            fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
            colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
            freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
            textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
            opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
            textEditor.setGravity(Gravity.CENTER);
            opacitySeekBar
                    .setOnSeekBarChangeListener(new OverlayAlphaSeekListener3(
                            this));
            textDoneButton
                    .setOnClickListener(new CaptureTextAsImageClick(
                            StickerTextEditorActivity.this));
            textureButton.setOnClickListener(new ShowStickerGridClick(
                    StickerTextEditorActivity.this));
            alignButton.setOnClickListener(new AlignmentClickListener(
                    StickerTextEditorActivity.this));
            colorButton.setOnClickListener(new ColorPanelClickListener(
                    StickerTextEditorActivity.this));
            fontButton.setOnClickListener(new ShowFontPanelClickListener(
                    StickerTextEditorActivity.this));
            keyboardButton.setOnClickListener(new ColorTabClickListener(
                    StickerTextEditorActivity.this));
            InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forces the soft keyboard open so the user can type right away.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        }
    }

    /**
     * Sets up ads when online, starts the first gallery pick, then builds the square sticker view,
     * the panels, the blur bar and the theme strips. The pick result arrives later in
     * onActivityResult, so the blur done here uses whatever previewBitmap already held.
     */
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k753_15);

        // Ad Load//
        try {
            // Without a network the banner container is collapsed to zero height instead.
            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {

                m_2.a(this, new c_2() {
                    // The initialization callback is empty, so the banner request below does not
                    // wait for it.
                    @Override
                    public void a(u2.b_2 initStatus) {
                    }
                });

                ArrayList<String> testDeviceIds = new ArrayList<String>();
                o_2 configuration = new o_2(-1, -1, null, testDeviceIds);
                m_2.b(configuration);

                try {

                    adContainer = findViewById(R.id.ad_view_container);

                    // Determine the screen width (less decorations) to use for the ad width.
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    // widthPixels holds the display density here. Dividing the pixel width by it
                    // gives the width in dp: 1080 pixels at density 2.75 gives 392 after the int
                    // cast.
                    float widthPixels = outMetrics.density;
                    float adWidthPixels = adContainer.getWidth();

                    // If the ad hasn't been laid out, default to the full screen width.
                    if (adWidthPixels == 0) {
                        adWidthPixels = outMetrics.widthPixels;
                    }

                    int adWidth = (int) (adWidthPixels / widthPixels);
                    f_2 adSize = f_2.a(this, adWidth);
                    loadBannerAd(adSize);

                } catch (Exception error) {

                }

            } else {
                adContainer = findViewById(R.id.ad_view_container);
                adContainer.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        // Ad Load//

        GlobalApps.isSaveInProgress = true;
        // isSaveInProgress is set just above so that cancelling this first pick finishes the
        // activity in onActivityResult.
        GlobalApps.openImagePicker(300, this);

        // Load interstitial
        try {
            // Interstitial loading repeats the network check; any failure is swallowed, and the
            // screen works without it.
            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {

                m_2.a(this, new c_2() {
                    @Override
                    public void a(u2.b_2 initStatus) {
                    }
                });

                e_2 adRequest = new e_2(new e_2.a_2());
                y2.a_2.a(this, getResources().getString(R.string.ads_Interstitial), adRequest, new InterstitialLoadListener3(this));
            }
        } catch (Exception e) {
        }

        // getSize is missing on old platforms; the catch falls back to the older width and height
        // calls.
        Display windowDisplay = ((WindowManager) getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        try {
            windowDisplay.getSize(point);
        } catch (NoSuchMethodError e){
            point.x = windowDisplay.getWidth();
            point.y = windowDisplay.getHeight();
        }
        screenSize = point;
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        // The sticker view starts with a white background and unlocked, before any sticker is
        // added.
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // Each listener method only logs its event under a fixed tag.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d("K9633336", "onStickerZoomFinished");
            }

            @Override
            public void onDoubleTapped(Sticker sticker) {
                Log.d("K9633336",
                        "onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.d("K9633336", "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d("K9633336", "onStickerDeleted");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d("K9633336", "onStickerFlipped");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d("K9633336", "onStickerDragFinished");
            }
        });
        texturePanel = findViewById(R.id.includetexture);
        stickerPanel = findViewById(R.id.includesticker);
        stylePanel = findViewById(R.id.includestyle);
        // All three panels start hidden.
        texturePanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        stylePanel.setVisibility(View.GONE);


        //img open from gallery
        backgroundImage = (ImageView) findViewById(R.id.imageView1);
        // Blurs at radius 25, in step with blurRadius and the seek bar's starting progress.
        blurredBitmap = BlurHelper.blur(StickerTextEditorActivity.this,
                GlobalApps.previewBitmap, 25f);
        backgroundImage.setImageBitmap(blurredBitmap);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        // The background image and the sticker view are both given the same screenWidth square.
        backgroundImage.getLayoutParams().width = screenWidth;
        backgroundImage.getLayoutParams().height = screenWidth;

        stickerView.getLayoutParams().width = screenWidth;
        stickerView.getLayoutParams().height = screenWidth;

        blurSeekBar = (SeekBar) findViewById(R.id.seekBar_blur);
        // This setProgress runs before the listener is attached, so it does not change blurRadius.
        blurSeekBar.setProgress(25);
        blurSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The blur is computed only when a drag ends, and onProgressChanged just
                        // records the value. At 0 the unblurred source is shown and blurRadius
                        // becomes 1, so releasing the bar again without moving it blurs at radius
                        // 1.
                        if (blurRadius == 0) {
                            blurRadius = 1;
                            blurredBitmap = GlobalApps.previewBitmap;
                        } else {
                            blurredBitmap = BlurHelper.blur(
                                    StickerTextEditorActivity.this,
                                    GlobalApps.previewBitmap, blurRadius);
                        }

                        backgroundImage.setImageBitmap(blurredBitmap);

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        blurRadius = progress;
                    }
                });

        // These fill the texture and color strips in the panels, with this activity as the
        // callback for onTextureSelected and onColorSelected.
        ThemeGallery.populateTextures(StickerTextEditorActivity.this,
                (LinearLayout) findViewById(R.id.linear_frame), this);
        ThemeGallery.populateColors(this,
                (LinearLayout) findViewById(R.id.linear_frame123), this);

    }
}
