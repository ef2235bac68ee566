/*
 * Runs a collage editor: a photo view sits under a StickerView, which takes stickers and images
 * that come back from other screens. Tool panels and full-screen dialogs drive the edits. onCreate
 * binds the views and fills the texture and color strips, and passes this activity in as both the
 * click listener and the EditCallback, so picks come back through the callback methods.
 * onActivityResult handles request codes 101, 300, 500 and 600 and passes bitmaps through static
 * fields on GlobalApps and CollageState. Saving locks the StickerView, draws it into a bitmap and,
 * once the user confirms, hands that bitmap to PhotoEditor through a static field.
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
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.misc.DialogUtil;

import collage.AlignClickListener;
import app.misc.ImageDecoder;
import app.collage.CollageState;
import app.collage.DismissDialogClickListener2;
import app.collage.DrawableSticker;
import app.collage.EditCallback;
import app.collage.EmptyClickStub2A;
import app.collage.EmptyClickStub2B;
import app.collage.EmptyClickStub2C;
import app.collage.FilterModeAdapter;
import app.collage.FinishDialogClickListener2;
import collage.FontClickListener;
import app.collage.FontGridAdapter;
import app.collage.FontListAdapter;
import app.collage.GradientModeSelectListener;
import app.collage.ImageModeSelectListener;
import app.collage.InterstitialLoadListener2;
import app.collage.KeyboardToggleClickListener;
import app.collage.NoOpLayerListener;
import app.collage.OverlayAlphaSeekListener2;
import app.collage.Sticker;
import app.collage.StickerColorAdapter;
import app.collage.StickerResources;
import app.collage.ThemeGallery;
import collage.TextColorClickListener;
import collage.TextDoneClickListener;
import collage.TextureClickListener;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import java.io.File;

import androidx.core.content.ContextCompat;

import yuku.ambilwarna.AmbilWarnaDialog;

import q2.e_2;
import q2.m_2;

import u2.c_2;

/**
 * Acts as View.OnClickListener for the tool buttons and as EditCallback, so helpers built with
 * this activity can report font, color, texture and sticker picks back to it.
 */
public class K96333351 extends Activity implements View.OnClickListener, EditCallback  {
    /**
     * A new dialog is built on every sticker-button click, and onStickerSelected dismisses it, so
     * it must exist before any sticker pick arrives.
     */
    public Dialog stickerDialog;
    /**
     * Holds every added sticker; captureStickerView draws this whole view into the bitmap that
     * gets saved.
     */
    public StickerView stickerView;

    /**
     * Rebuilt each time the text tool opens, and the text-tool fields below are bound again from
     * it on every open.
     */
    public Dialog textDialog;
    /**
     * Display size read once in onCreate; picked photos are decoded at this size, and
     * onColorSelected fills a bitmap of this size.
     */
    public Point screenSize;
    /**
     * Last background color given to textInput; it is 0 after the transparent choice.
     */
    public int backgroundColor;
    public PaddedImageView photoView;

    /**
     * hidePanelOrConfirmExit checks these panels in the order texture, sticker, style.
     */
    public View texturePanel;
    public View stickerPanel;
    public View stylePanel;

    public GridView stickerGrid;
    public FontListAdapter textAdapter;

    public ImageView keyboardButton;
    public ImageView fontButton;
    public ImageView colorButton;
    public ImageView textureButton;
    public ImageView alignButton;
    public ImageView textDoneButton;
    /**
     * Null until the text dialog has been opened once; onBackgroundColorPicked, onTextColorPicked
     * and onFontPicked all write to it.
     */
    public K9874566 textInput;
    public GridView fontGrid;
    public GridView colorGrid;
    public GridView freeColorGrid;
    public LinearLayout textColorLayout;
    /**
     * onBackgroundColorPicked resets it to 255, and its change listener is
     * OverlayAlphaSeekListener2.
     */
    public SeekBar opacitySeekBar;

    /**
     * Static, so it outlives this instance; results for request codes 300 and 600 set it, and it
     * is passed as the inputpath extra to PhotoEffectsActivity.
     */
    public static String imagePath;
    public FontGridAdapter colorAdapter;
    public StickerColorAdapter fontAdapter;
    /**
     * Not assigned in this class; showSaveDialog calls d with this activity only when the field is
     * non-null.
     */
    public y2.a_2 interstitialAd;
    /**
     * A new adapter is made over StickerResources.stickers each time the sticker dialog opens.
     */
    public FilterModeAdapter stickerAdapter;
    /**
     * Category buttons inside the sticker dialog; they are bound again each time the dialog is
     * built.
     */
    public ImageView emojiButton;
    public ImageView snapButton;
    public ImageView loveButton;
    public ImageView emoticonButton;
    public ImageView foodButton;
    public ImageView flowerButton;
    public ImageView handButton;
    public ImageView comicButton;
    public ImageView vectorButton;
    public ImageView flagButton;
    public ImageView festivalButton;

    public int fontIndex = 1;
    /**
     * Paths are relative to the assets folder, and the mixed-case extensions are kept because
     * asset lookups match file names exactly.
     */
    public String[] fontPaths = new String[]{
        "fonts/hellofont1.ttf",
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
     * Binds the views, measures the screen and fills the texture and color strips; no panel or
     * dialog is open when it finishes.
     */
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.layout.k753_14);
        // While this flag is true, a cancelled child result finishes the screen; launching
        // effects, name-behind-photo or the picker clears it first.
        GlobalApps.isSaveInProgress = true;
        // Runs only when GlobalApps reports a network, and any exception is caught and dropped so
        // the editor still opens.
        try {
            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
                m_2.a(this, new c_2() {
                    @Override
                    public void a(
                            u2.b_2 initializationStatus) {
                    }
                });
                e_2 adRequest = new e_2(new e_2.a_2());
                // Uses the ads_Interstitial string resource and gives InterstitialLoadListener2 a
                // reference to this activity.
                y2.a_2.a(
                        this,
                        getResources()
                                .getString(
                                        com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.string.ads_Interstitial),
                        adRequest,
                        new InterstitialLoadListener2(this));
            }

        } catch (Exception e) {
        }

        // getSize is tried first; on a runtime without it, NoSuchMethodError falls back to the
        // older getWidth and getHeight.
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
                .getDefaultDisplay();
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (NoSuchMethodError e) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        screenSize = size;
        // Stickers start unlocked so they can be edited; the save click locks them, and onRestart
        // or the save dialog's Cancel unlocks them again.
        this.stickerView = (StickerView) findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.sticker_view);
        this.stickerView.setBackgroundColor(Color.WHITE);
        this.stickerView.setLocked(false);
        this.stickerView.setConstrained(true);

        this.texturePanel = findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.includetexture);
        this.stickerPanel = findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.includesticker);
        this.stylePanel = findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.includestyle);
        // All three tool panels start hidden and onClick keeps at most one of them showing.
        this.texturePanel.setVisibility(View.GONE);
        this.stickerPanel.setVisibility(View.GONE);
        this.stylePanel.setVisibility(View.GONE);

        // Starts with whatever GlobalApps.previewBitmap holds; texture, color, picker and effects
        // results replace it later.
        photoView = (PaddedImageView) findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imageView1);
        photoView.setImageBitmap(GlobalApps.previewBitmap);
        photoView.setVisibility(View.VISIBLE);
        // Each callback only writes a log line and changes no state.
        this.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onDoubleTapped(Sticker sticker) {
                Log.d("K96333351", "onDoubleTapped: double tap will be with two click");
            }
            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d("K96333351", "onStickerFlipped");
            }
            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d("K96333351", "onStickerZoomFinished");
            }
            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d("K96333351", "onStickerDeleted");
            }
            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d("K96333351", "onStickerDragFinished");
            }
            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.d("K96333351", "onStickerClicked");
            }
        });

        // The texture strip and the color strip each get this activity twice: once as context and
        // once as the object to call back.
        ThemeGallery.populateTextures(this,
                (LinearLayout) findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.linear_frame), this);
        ThemeGallery.populateColors(this,
                (LinearLayout) findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.linear_frame123), this);
    }

    /**
     * Static helper that needs only the view's window token; the flag 0 asks for no special hide
     * behaviour.
     */
    public static void hideKeyboard(Context context, View editText) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    // #f2f1f0 opens the custom color picker, #123123 stands for a transparent background
    @Override
    public void onBackgroundColorPicked(int color) {
        // For the custom color, the picker opens with red selected and its alpha slider enabled
        // (third argument true); the color is applied only on OK, and cancel keeps the old one.
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog colorDialogBackground = new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    backgroundColor = color;
                    textInput.setBackgroundColor(color);
                }
            });
            colorDialogBackground.show();
        } else {
            // The color becomes 0, which is fully transparent in ARGB, so the text background
            // disappears.
            if (Color.parseColor("#123123") == color ) {
                color = 0;
            }
            backgroundColor = color;

            textInput.setBackgroundColor(color);
        }
        // Runs for every pick, including right after the custom picker opens and before its OK, so
        // opacity goes back to full (255) at once.
        opacitySeekBar.setProgress(255);
    }

    @Override
    public void onStickerSelected(int drawableResId) {
        Context context = getApplicationContext();
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        this.stickerView.addSticker(new DrawableSticker(drawable));
        if (this.stickerDialog.isShowing()) {
            this.stickerDialog.dismiss();
        }
    }

    // #123123 opens the custom color picker
    @Override
    public void onTextColorPicked(int color) {
        // Here #123123 opens the picker, while onBackgroundColorPicked treats the same value as
        // transparent; cancelling the picker leaves the text color unchanged.
        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    textInput.setTextColor(color);
                }
            });
            colorDialog.show();
        } else {
            textInput.setTextColor(color);
        }
    }

    // Hides the open tool panel; with none open, asks before leaving
    public final void hidePanelOrConfirmExit() {
        // isShown is also false when any ancestor is hidden, so such a panel counts as closed;
        // each call hides at most one panel.
        if (this.texturePanel.isShown()) {
            this.texturePanel.setVisibility(View.GONE);
        } else if (this.stickerPanel.isShown()) {
            this.stickerPanel.setVisibility(View.GONE);
        } else if (this.stylePanel.isShown()) {
            this.stylePanel.setVisibility(View.GONE);
        } else {
            // Confirm dialog: its Cancel button gets FinishDialogClickListener2 and its ok button
            // gets DismissDialogClickListener2, both built with this activity and the dialog.
            final Dialog dialog =  new Dialog(this);
            ((Button) DialogUtil.setupDialogView(0, dialog.getWindow(), dialog, com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.layout.k7531_36back, com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.Cancel)).setOnClickListener(new FinishDialogClickListener2(this, dialog));
            ((Button) dialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.ok)).setOnClickListener(new DismissDialogClickListener2(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key and the on-screen back button (onClickBack) share the same path.
        hidePanelOrConfirmExit();
    }

    public void onClickBack(View v) {
        hidePanelOrConfirmExit();
    }

    /**
     * Sorts each child result by request code and puts the returned image into the photo view or
     * onto the sticker canvas.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flag is cleared first so this finish happens once.
        if (resultCode == RESULT_CANCELED && GlobalApps.isSaveInProgress) {
            GlobalApps.isSaveInProgress = false;
            finish();
        }
        // Every result other than RESULT_OK only marks this screen's own result as cancelled.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
        } else {
            // 300 is the code GlobalApps.openImagePicker is given in onClick; the picked image is
            // decoded at screen size into GlobalApps.previewBitmap and shown.
            if (requestCode == 300) {
                if (!(data == null)) {
                    // imagePath is assigned before the null check, so a failed lookup clears it
                    // while the old preview stays on screen.
                    imagePath = GlobalApps.getPathFromUri(getApplicationContext(), data);
                    if (!(imagePath == null)) {
                        GlobalApps.previewBitmap = ImageDecoder.decodeScaledBitmap(this, this.screenSize.x, this.screenSize.y, true, null, imagePath);
                        this.photoView.setImageBitmap(GlobalApps.previewBitmap);
                    }
                }
            } else if (requestCode == 500) {
                // 500 follows NameBehindPhotoActivity; the bitmap is read from the static
                // CollageState.sharedBitmap, not from the intent, and any failure is only logged.
                try {
                    Drawable drawable = new BitmapDrawable(getResources(), CollageState.sharedBitmap);
                    this.stickerView.addSticker(new DrawableSticker(drawable));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 600) {
                // A missing data intent or a missing path extra skips this result completely.
                if (!(resultCode != RESULT_OK || data == null || data.getStringExtra("path") == null)) {
                    imagePath = data.getStringExtra("path");
                    GlobalApps.backgroundBitmap = ImageDecoder.decodeScaledBitmap(this, this.screenSize.x, this.screenSize.y, true, null, data.getStringExtra("path"));
                    Bitmap b1 = GlobalApps.backgroundBitmap;
                    // White 10px frame around the picked image
                    Bitmap b2 = Bitmap.createBitmap(b1.getWidth() + 20, b1.getHeight() + 20, b1.getConfig());
                    // Worked example: a 600×400 image gives a 620×420 bitmap with the source drawn
                    // at (10,10), so 10 px of white shows on every side; the copy keeps the
                    // source's config.
                    Canvas canvas = new Canvas(b2);
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(b1, 10.0f, 10.0f, null);
                    // GlobalApps.backgroundBitmap ends up holding the framed copy, not the decoded
                    // image.
                    GlobalApps.backgroundBitmap = b2;
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), GlobalApps.backgroundBitmap);
                    this.stickerView.addSticker(new DrawableSticker(drawable));
                }
            } else if (requestCode == 101 && GlobalApps.logoBitmap != null) {
                File logoFile = GlobalApps.saveDir;
                // 101 follows PhotoEffectsActivity; the image shown is read from
                // GlobalApps.logoBitmap, and only when that is non-null.
                this.photoView.setImageBitmap(GlobalApps.logoBitmap);
            }
        }
    }

    /**
     * Branches on the view id. The texture and shape buttons toggle their panel, the sticker and
     * text buttons open dialogs, and the rest close all panels before acting. Branches that open
     * something return early.
     */
    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(View v) {
        Intent intent;
        if (v.getId() == com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgtextureclick) {
            // Opening slides the panel in with the end_top animation and closes the other two; a
            // second click on the same button hides it.
            if (this.texturePanel.getVisibility() != View.VISIBLE) {
                this.texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.anim.end_top));
                this.stickerPanel.setVisibility(View.GONE);
                this.stylePanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.VISIBLE);
                return;
            }
            this.texturePanel.setVisibility(View.GONE);
        } else if (v.getId() == com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgstickerclick) {
            // This class never makes stickerPanel visible, so while it stays hidden every click
            // here builds and shows the sticker dialog.
            if (this.stickerPanel.getVisibility() != View.VISIBLE) {
                this.texturePanel.setVisibility(View.GONE);
                this.stylePanel.setVisibility(View.GONE);
                // The dialog, the grid adapter and the category buttons are all built fresh on
                // every open, so nothing from an earlier dialog is reused.
                this.stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                this.stickerDialog.setContentView(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.layout.k7531_17);
                this.stickerDialog.setCancelable(true);
                this.stickerDialog.setCanceledOnTouchOutside(true);
                this.stickerGrid = (GridView) this.stickerDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.gridviewstickers);

                stickerAdapter = new FilterModeAdapter(this, com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.layout.k7531_23, StickerResources.stickers, this);
                stickerGrid.setAdapter(stickerAdapter);
                emojiButton = (ImageView) stickerDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgstickeremoji);
                snapButton = (ImageView) stickerDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgstickersnap);
                loveButton = (ImageView) stickerDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgstickerlove);
                emoticonButton = (ImageView) stickerDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgstickeremoticon);
                foodButton = (ImageView) stickerDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgstickerfood);
                flowerButton = (ImageView) stickerDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgstickerflower);
                handButton = (ImageView) stickerDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgstickerhand);
                comicButton = (ImageView) stickerDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgstickercomic);
                vectorButton = (ImageView) stickerDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgstickervector);
                flagButton = (ImageView) stickerDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgstickerflag);
                festivalButton = (ImageView) stickerDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgstickerfestival);

                // The eleven category buttons share six listener classes, and each listener is
                // built with this activity.
                emojiButton.setOnClickListener(new ImageModeSelectListener(this));
                snapButton.setOnClickListener(new NoOpLayerListener(this));
                loveButton.setOnClickListener(new GradientModeSelectListener(this));
                emoticonButton.setOnClickListener(new NoOpLayerListener(this));
                foodButton.setOnClickListener(new EmptyClickStub2A(this));
                flowerButton.setOnClickListener(new EmptyClickStub2B(this));
                handButton.setOnClickListener(new EmptyClickStub2C(this));
                comicButton.setOnClickListener(new NoOpLayerListener(this));
                vectorButton.setOnClickListener(new EmptyClickStub2A(this));
                flagButton.setOnClickListener(new EmptyClickStub2B(this));
                festivalButton.setOnClickListener(new EmptyClickStub2C(this));

                stickerDialog.show();
                return;
            }
            stickerPanel.setVisibility(View.GONE);
        } else if (v.getId() == com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgtextclick) {
            // Closes all panels, then builds a fresh dialog, so text typed during an earlier open
            // is not carried over.
            this.texturePanel.setVisibility(View.GONE);
            this.stickerPanel.setVisibility(View.GONE);
            this.stylePanel.setVisibility(View.GONE);
            this.textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            this.textDialog.setContentView(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.layout.k7531_27);
            this.textDialog.setCancelable(true);
            this.textDialog.setCanceledOnTouchOutside(true);
            // Right after show(), the next statement sets the text tool grid's layout height to
            // half of GlobalApps.screenHeight, e.g. 1920 gives 960 px, with integer division
            // dropping any odd pixel.
            this.textDialog.show();
            ((RelativeLayout) this.textDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.reltextgrid)).getLayoutParams().height = GlobalApps.screenHeight / 2;
            this.keyboardButton = (ImageView) this.textDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgkeyboard);
            this.fontButton = (ImageView) this.textDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgfont);
            this.colorButton = (ImageView) this.textDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgcolor);
            this.textureButton = (ImageView) this.textDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgtexture);
            this.alignButton = (ImageView) this.textDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgalighment);
            this.textDoneButton = (ImageView) this.textDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgtextdones);
            this.textInput =  (K9874566) this.textDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.customedittext);
            // Focus is requested before the soft keyboard is forced open at the end of this
            // branch.
            this.textInput.requestFocus();
            this.fontGrid = (GridView) this.textDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.gridviewfont);
            this.colorGrid = (GridView) this.textDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.gridviewcolor);
            this.freeColorGrid = (GridView) this.textDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.girdviewfreecolor);
            this.textColorLayout = (LinearLayout) this.textDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.lintextcolor);
            this.opacitySeekBar = (SeekBar) this.textDialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.seektextopocity);
            // Text starts centered.
            this.textInput.setGravity(Gravity.CENTER);
            this.opacitySeekBar.setOnSeekBarChangeListener(new OverlayAlphaSeekListener2(this));
            this.textDoneButton.setOnClickListener(new TextDoneClickListener(this));
            this.textureButton.setOnClickListener(new TextureClickListener(this));
            this.alignButton.setOnClickListener(new AlignClickListener(this));
            this.colorButton.setOnClickListener(new TextColorClickListener(this));
            this.fontButton.setOnClickListener(new FontClickListener(this));
            // After this listener is set, the keyboard is shown with SHOW_FORCED, which keeps it
            // up until it is hidden explicitly, for example by K9874566's back-key handling.
            this.keyboardButton.setOnClickListener(new KeyboardToggleClickListener(this));
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else if (v.getId() == com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgsaveclick) {
            try {
                // Locks stickers so no editing handles are drawn into the captured bitmap;
                // onRestart or the save dialog's Cancel unlocks them.
                this.stickerView.setLocked(true);
                // This capture only checks that drawing succeeds; the bitmap that is kept is
                // captured again when OK is pressed in the save dialog.
                if (captureStickerView() != null) {
                    showSaveDialog();
                } else {
                    Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e2) {
            }
        } else if (v.getId() == com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgeffectclick) {
            // With the flag cleared, a cancelled return from the effects screen no longer finishes
            // this screen.
            GlobalApps.isSaveInProgress = false;
            this.texturePanel.setVisibility(View.GONE);
            this.stickerPanel.setVisibility(View.GONE);
            this.stylePanel.setVisibility(View.GONE);
            intent = new Intent(this, PhotoEffectsActivity.class);
            // imagePath is static and stays null until a picker or path result sets it.
            intent.putExtra("inputpath", imagePath);

            startActivityForResult(intent, 101);

        } else if (v.getId() == com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgphototext) {
            GlobalApps.isSaveInProgress = false;
            this.texturePanel.setVisibility(View.GONE);
            this.stickerPanel.setVisibility(View.GONE);
            this.stylePanel.setVisibility(View.GONE);
            // Its result is handled under request code 500, and the bitmap is read from
            // CollageState.sharedBitmap.
            intent = new Intent(this, NameBehindPhotoActivity.class);
            startActivityForResult(intent, 500);     
        } else if (v.getId() == com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgclickShape) {
            // Same toggle as the texture panel, except that visibility is set before the animation
            // starts.
            if (this.stylePanel.getVisibility() != View.VISIBLE) {
                this.texturePanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.stylePanel.setVisibility(View.VISIBLE);
                this.stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.anim.end_top));
                return;
            }
            this.stylePanel.setVisibility(View.GONE);
        }else if (v.getId() == com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.imgclgclick) {
            GlobalApps.isSaveInProgress = false;
            this.texturePanel.setVisibility(View.GONE);
            this.stickerPanel.setVisibility(View.GONE);
            this.stylePanel.setVisibility(View.GONE);
            // The picked image comes back under request code 300 and replaces the preview.
            GlobalApps.openImagePicker(300, this);
        }
    }

    @Override
    public void onFontPicked(Object assetPath) {
        // assetPath goes through toString and is loaded as an asset typeface; createFromAsset
        // throws if the asset does not exist.
        this.textInput.setTypeface(Typeface.createFromAsset(getAssets(), assetPath.toString()));
    }

    @Override
    public void onTextureSelected(int resId) {
        // Decodes the resource at full size, without the screen-size scaling used for picked
        // photos, and makes it the shared preview.
        GlobalApps.previewBitmap = BitmapFactory.decodeResource(getResources(), resId);
        this.photoView.setImageBitmap(GlobalApps.previewBitmap);
    }

    @Override
    public void onColorSelected(int color) {
        // Builds a screen-sized bitmap filled with one color; at 1080×1920, ARGB_8888 uses
        // 1080·1920·4 = 8,294,400 bytes, about 8.3 MB, for every pick.
        GlobalApps.previewBitmap = Bitmap.createBitmap(this.screenSize.x, this.screenSize.y, Bitmap.Config.ARGB_8888);
        GlobalApps.previewBitmap.eraseColor(color);
        this.photoView.setImageBitmap(GlobalApps.previewBitmap);
    }

    /**
     * Cancel unlocks the stickers so editing can go on. OK captures the still-locked view,
     * publishes it through the static MainActivityold.resultBitmap, starts PhotoEditor and then
     * calls d on interstitialAd when it is set.
     */
    @SuppressLint({"NewApi"})
    public void showSaveDialog() {
        final Dialog dialog = new Dialog(K96333351.this);
        Button cancelButton = (Button) DialogUtil.setupDialogView(0, dialog.getWindow(), dialog, com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.layout.k7531_36save, com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.Cancel);
        TextView tv1 = (TextView) dialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.title);
        TextView tv2 = (TextView) dialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.mgs);
        tv1.setText("Edit Photo");
        tv2.setText("Now you can Edit your Photos with our Best and Cool Photo Editor.");
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("DefaultLocale")
            public void onClick(View arg0) {
                dialog.dismiss();
                stickerView.setLocked(false);
            }
        });
        ((Button) dialog.findViewById(com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R.id.ok)).setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("DefaultLocale")
            public void onClick(View arg0) {
                dialog.dismiss();
                // Captured again here rather than reusing the earlier capture; the stickers are
                // still locked from the save click, and the static field must be set before
                // PhotoEditor starts.
                MainActivityold.resultBitmap = captureStickerView();
                Intent intent = new Intent(K96333351.this, PhotoEditor.class);
                intent.setAction(Intent.ACTION_MAIN);
                startActivity(intent);
                // Called only after startActivity, and skipped when the field is null.
                if (interstitialAd != null) {
                    interstitialAd.d(K96333351.this);
                }                      }
                   });

        dialog.show();
    }

    /**
     * Draws the view at its current pixel size into a new ARGB_8888 bitmap on every call; a view
     * with zero width or height makes createBitmap throw.
     */
    public final Bitmap captureStickerView() {
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void onRestart() {
        // Runs when the screen comes back from being stopped, for example from PhotoEditor, and
        // undoes the lock set by the save click.
        if (this.stickerView != null) {
            this.stickerView.setLocked(false);
        }
        super.onRestart();
    }
}
