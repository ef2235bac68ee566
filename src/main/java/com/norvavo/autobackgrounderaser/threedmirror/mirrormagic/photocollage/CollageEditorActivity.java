/*
 * Shows GlobalApps.previewBitmap inside an editable sticker view and builds two full-screen
 * dialogs on demand: one for picking stickers and one for typing a text with font, colours,
 * opacity and alignment. The EditCallback methods below handle sticker, font and colour picks by
 * adding a sticker or restyling the text field. Save locks the sticker view, captures it into a
 * bitmap and asks for confirmation. It then stores the capture in MainActivityold.resultBitmap and
 * starts PhotoEditor. Back, in either form, goes through an exit dialog.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.collage.AlignTabClick;
import app.collage.BackgroundAlphaListener;
import app.collage.DismissAndFinishClickListener;
import app.collage.DismissDialogListener;
import app.collage.DrawableSticker;
import app.collage.EditCallback;
import app.collage.EmptyClickListener;
import app.collage.EmptyClickStubMainA;
import app.collage.EmptyClickStubMainB;
import app.collage.EmptyClickStubMainC;
import app.collage.EmptyClickStubMainD;
import app.collage.FilterModeAClick;
import app.collage.FilterModeAdapter;
import app.collage.FilterModeBClick;
import app.collage.FontGridAdapter;
import app.collage.FontListAdapter;
import app.collage.ImageTabClick;
import app.collage.InterstitialLoadCallback;
import app.collage.KeyboardToggleClick;
import app.collage.StickerColorAdapter;
import app.collage.StickerPanelShowListener;
import app.collage.StickerResources;
import app.collage.TextStickerConfirmListener;
import app.collage.TextTabClick;
import app.misc.DialogUtil;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import q2.e_2;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The menu's "Cascade" editor: the picked photo in a sticker view, stickers from two sets, a text
 * sticker, and Save, which hands the result to PhotoEditor.
 */
public class CollageEditorActivity extends Activity implements View.OnClickListener, EditCallback {

    // Set by the menu before this screen starts; the path of the picked photo.
    public static String currentInputPath;

    /**
     * Holds the stickers; Save captures this view's current size and drawing.
     */
    public StickerView stickerView;
    public ImageView photoView;
    public y2.a_2 interstitialAd;

    // Sticker dialog
    public Dialog stickerDialog;
    /**
     * Rebuilt each time the sticker dialog opens.
     */
    public FilterModeAdapter modeAdapter;

    // Text dialog: the tab buttons in the order keyboard, font, text colour, background colour,
    // alignment, done
    public Dialog textDialog;
    public ImageView keyboardButton;
    public ImageView textTabButton;
    public ImageView imageTabButton;
    public ImageView stickerTabButton;
    public ImageView filterTabButton;
    public ImageView effectTabButton;
    /**
     * The text field of the text dialog; fonts and both colour picks are applied to it.
     */
    public K9874566 textEditText;
    public GridView fontGrid;
    public GridView stickerGrid;
    public GridView freeColorGrid;
    public LinearLayout textColorLayout;
    public SeekBar opacitySeekBar;
    public FontListAdapter fontAdapter;
    public StickerColorAdapter stickerAdapter;
    public FontGridAdapter freeColorAdapter;
    // The text background colour; the opacity bar applies its alpha to it.
    public int textColor;
    // The text alignment: 1 center, 2 left, 3 right.
    public int alignMode = 1;

    /**
     * The entries are paths relative to assets, the form onFontPicked passes to
     * Typeface.createFromAsset.
     */
    public String[] fontPaths = {"fonts/hellofont1.ttf", "fonts/hellofont2.otf",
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_editor);
        // The interstitial is best effort, as in the sibling editors: no network or ad service
        // leaves interstitialAd null.
        try {
            // The network is checked first, so no request starts offline.
            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
                y2.a_2.a(this, getResources().getString(R.string.ads_Interstitial),
                        new e_2(new e_2.a_2()), new InterstitialLoadCallback(this));
            }
        } catch (Exception e) {
        }

        stickerView = (StickerView) findViewById(R.id.sticker_view);
        // Every capture includes this white wherever nothing covers the sticker view.
        stickerView.setBackgroundColor(Color.WHITE);
        // Unlocked so stickers can be moved from the start; Save locks the view for the capture.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        photoView = (ImageView) findViewById(R.id.imageView1);
        // Shows GlobalApps.previewBitmap as it is when the screen is created; later changes to
        // that field are not picked up.
        photoView.setImageBitmap(GlobalApps.previewBitmap);
    }

    /**
     * Hides the soft keyboard for the window that holds view; the flags argument 0 adds no
     * condition.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        // Only the sticker, text and save views are handled; any other id does nothing.
        if (v.getId() == R.id.imgstickerclick) {
            // Each tap builds a new dialog and adapter. stickerDialog then points at the newest
            // dialog, which onStickerSelected dismisses.
            stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            stickerDialog.setContentView(R.layout.k7531_17);
            stickerDialog.setCancelable(true);
            stickerDialog.setCanceledOnTouchOutside(true);
            GridView grid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
            // The adapter receives this activity both as its context and as its last argument,
            // with StickerResources.stickers as its items.
            modeAdapter = new FilterModeAdapter(this, R.layout.k7531_23, StickerResources.stickers, this);
            grid.setAdapter(modeAdapter);
            stickerDialog.findViewById(R.id.imgstickeremoji).setOnClickListener(new FilterModeAClick(this));
            stickerDialog.findViewById(R.id.imgstickerlove).setOnClickListener(new FilterModeBClick(this));
            stickerDialog.findViewById(R.id.imgstickersnap).setOnClickListener(new EmptyClickListener(this));
            stickerDialog.findViewById(R.id.imgstickeremoticon).setOnClickListener(new EmptyClickStubMainA(this));
            stickerDialog.findViewById(R.id.imgstickerfood).setOnClickListener(new EmptyClickStubMainB(this));
            stickerDialog.findViewById(R.id.imgstickerflower).setOnClickListener(new EmptyClickStubMainC(this));
            stickerDialog.findViewById(R.id.imgstickerhand).setOnClickListener(new EmptyClickStubMainD(this));
            stickerDialog.show();
        } else if (v.getId() == R.id.imgtextclick) {
            // Like the sticker dialog, a new text dialog and new view references are made on every
            // tap, so the fields below always belong to the dialog opened last.
            textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            textDialog.setContentView(R.layout.k7531_27);
            textDialog.setCancelable(true);
            textDialog.setCanceledOnTouchOutside(true);
            // Shown before the lookups below. The tab panel is then sized to half of
            // GlobalApps.screenHeight.
            textDialog.show();
            ((RelativeLayout) textDialog.findViewById(R.id.reltextgrid)).getLayoutParams().height = GlobalApps.screenHeight / 2;
            keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
            textTabButton = (ImageView) textDialog.findViewById(R.id.imgfont);
            imageTabButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
            stickerTabButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
            filterTabButton = (ImageView) textDialog.findViewById(R.id.imgalighment);
            effectTabButton = (ImageView) textDialog.findViewById(R.id.imgtextdones);
            textEditText = (K9874566) textDialog.findViewById(R.id.customedittext);
            // Focus goes to the text field before the keyboard is forced open at the end of this
            // branch, so typing lands there.
            textEditText.requestFocus();
            fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
            stickerGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
            freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
            textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
            opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
            // Centred to match alignMode's starting value of 1.
            textEditText.setGravity(Gravity.CENTER);
            opacitySeekBar.setOnSeekBarChangeListener(new BackgroundAlphaListener(this));
            effectTabButton.setOnClickListener(new TextStickerConfirmListener(this));
            stickerTabButton.setOnClickListener(new StickerPanelShowListener(this));
            imageTabButton.setOnClickListener(new ImageTabClick(this));
            textTabButton.setOnClickListener(new TextTabClick(this));
            filterTabButton.setOnClickListener(new AlignTabClick(this));
            // After this, the keyboard is opened with SHOW_FORCED, which keeps it up until it is
            // hidden explicitly, for example through hideKeyboard.
            keyboardButton.setOnClickListener(new KeyboardToggleClick(this));
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else if (v.getId() == R.id.imgsaveclick) {
            try {
                // Locked so no selection border is drawn into the capture; onRestart or the save
                // dialog's Cancel unlocks. The first capture throws while the view has no size, and
                // then no dialog opens.
                stickerView.setLocked(true);
                // This first capture is thrown away; it only shows that the view can be captured
                // before the dialog offers to save.
                captureStickerView();
                showSaveDialog();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Cancel only dismisses the dialog and unlocks the view. Ok captures again and moves on, which
     * leaves the view locked until onRestart.
     */
    public void showSaveDialog() {
        final Dialog dialog = new Dialog(this);
        Button cancel = (Button) DialogUtil.setupDialogView(0, dialog.getWindow(), dialog, R.layout.k7531_36save, R.id.Cancel);
        ((TextView) dialog.findViewById(R.id.title)).setText("Edit Photo");
        ((TextView) dialog.findViewById(R.id.mgs)).setText("Now you can Edit your Photos with our Best and Cool Photo Editor.");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                stickerView.setLocked(false);
            }
        });
        ((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The view is captured again at confirmation. The bitmap reaches PhotoEditor only
                // through this static field, since the intent carries no extras.
                MainActivityold.resultBitmap = captureStickerView();
                Intent intent = new Intent(CollageEditorActivity.this, PhotoEditor.class);
                intent.setAction(Intent.ACTION_MAIN);
                startActivity(intent);
                if (interstitialAd != null) {
                    interstitialAd.d(CollageEditorActivity.this);
                }
            }
        });
        dialog.show();
    }

    /**
     * Draws the sticker view at its current size into a new ARGB_8888 bitmap. A zero width or
     * height makes Bitmap.createBitmap throw IllegalArgumentException, which the Save branch
     * catches.
     */
    public final Bitmap captureStickerView() {
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Asks before leaving: Cancel leaves, ok stays
    public final void showExitDialog() {
        // Each back press makes a new dialog, and both listeners receive this activity and that
        // dialog.
        Dialog dialog = new Dialog(this);
        ((Button) DialogUtil.setupDialogView(0, dialog.getWindow(), dialog, R.layout.k7531_36back, R.id.Cancel)).setOnClickListener(new DismissAndFinishClickListener(this, dialog));
        ((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The back key and onClickBack share this path, so both ways of leaving go through the
        // exit dialog.
        showExitDialog();
    }

    public void onClickBack(View v) {
        showExitDialog();
    }

    @Override
    public void onRestart() {
        if (stickerView != null) {
            // Unlocks on return from another screen, such as PhotoEditor after a save, so stickers
            // can be edited again.
            stickerView.setLocked(false);
        }
        super.onRestart();
    }

    @Override
    public void onStickerSelected(int resId) {
        // resId must name a drawable. Each pick adds a new sticker, so picking the same one twice
        // adds two.
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), resId);
        stickerView.addSticker(new DrawableSticker(drawable));
        // Assumes onClick has already created the sticker dialog; the dialog is dismissed only
        // while it is still showing.
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
    }

    @Override
    public void onFontPicked(Object fontPath) {
        // fontPath is used through toString as an asset path, and createFromAsset throws if no
        // such asset exists.
        textEditText.setTypeface(Typeface.createFromAsset(getAssets(), fontPath.toString()));
    }

    // #123123 opens the colour picker
    @Override
    public void onTextColorPicked(int color) {
        // Color.parseColor of a six-digit string gives an opaque colour, so only that exact opaque
        // value opens the picker. Any other colour is applied at once.
        if (Color.parseColor("#123123") == color) {
            // The picker opens on red. Its result goes straight to the text, and a cancel leaves
            // the text colour as it was.
            new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    textEditText.setTextColor(color);
                }
            }).show();
        } else {
            textEditText.setTextColor(color);
        }
    }

    // #f2f1f0 opens the colour picker, #123123 stands for a transparent background
    @Override
    public void onBackgroundColorPicked(int color) {
        // The picker path returns at once, and the chosen colour arrives later in onOk, after the
        // opacity reset below has already run.
        if (Color.parseColor("#f2f1f0") == color) {
            new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    textColor = color;
                    textEditText.setBackgroundColor(color);
                }
            }).show();
        } else {
            if (Color.parseColor("#123123") == color) {
                // 0 is fully transparent in ARGB, so the text field shows no background.
                color = 0;
            }
            textColor = color;
            textEditText.setBackgroundColor(color);
        }
        // Resets the opacity bar to its top value after every pick; if the bar is already there,
        // SeekBar sends no change event.
        opacitySeekBar.setProgress(255);
    }

    // This screen has no texture or colour strip, so these two picks never arrive.
    @Override
    public void onTextureSelected(int resId) {
    }

    @Override
    public void onColorSelected(int color) {
    }
}
