/*
 * Builds a square editing canvas from the shared preview photo in GlobalApps. One view shows a
 * blurred copy. Another shows the blurred copy cut to a chosen shape with a colored glow. A third
 * shows the sharp photo under a transform touch listener, and drawable and text stickers are
 * placed in a sticker view. Bottom-bar clicks reach onClick, which toggles three panels, opens
 * sticker and text dialogs, or starts other activities whose results return through
 * onActivityResult. Adapters and listeners built with this activity report picks back through the
 * EditCallback methods, and saving captures the sticker view into a static bitmap for the next
 * editor.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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

import app.collage.AlphaSeekBarListener;
import app.misc.ImageDecoder;
import app.collage.BlurHelper;
import app.collage.CollageState;
import collage.ColorButtonClickListener;
import app.collage.EmptyClickStub0F;
import app.collage.EditCallback;
import app.collage.EmptyClickStub0B;
import app.collage.EmptyClickStub0H;
import app.collage.EmptyClickStub0D;
import app.collage.EmptyClickStub0C;
import app.collage.EmptyClickStub0E;
import app.collage.FilterModeBClickAlt;
import app.collage.EmptyClickStub0A;
import app.collage.EmptyClickStub0G;
import collage.FontButtonClickListener;
import app.collage.FontGridAdapter;
import app.collage.FontListAdapter;
import app.collage.ThemeGallery;
import collage.KeyboardButtonClickListener;
import app.collage.DismissAndFinishClickListener;
import app.collage.DismissDialogClickListener;
import app.collage.DrawableSticker;
import collage.EmojiStickerClickListener;
import collage.InterstitialLoadListener;
import app.collage.FilterModeAdapter;
import app.collage.Sticker;
import app.collage.StickerColorAdapter;
import app.collage.StickerPanelOpenListener;
import app.collage.StickerResources;
import app.collage.TextAlignCycleListener;
import app.collage.TextStickerClickListener;
import app.collage.TransformTouchListener;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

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
 * onClick dispatches only on view id, so a view routed here must carry one of the ids it tests;
 * any other id is ignored.
 */
public class StickerEditActivity extends Activity implements
        View.OnClickListener , EditCallback{
    public FrameLayout adContainer;
    public Point screenSize;
    /**
     * Holds 400 until onCreate overwrites it with the display width in pixels, which then sets
     * both sides of the blur view and the sticker view.
     */
    public int screenWidth = 400;
    public Bitmap blurredBitmap;
    /**
     * Static, so the last picked gallery path is shared by every instance; onClick passes it to
     * PhotoEffectsActivity, and it stays null if no gallery pick has succeeded in this process.
     */
    public static String inputPath;
    public StickerView stickerGroup;
    public Dialog stickerDialog;
    public GridView stickerGrid;
    public FilterModeAdapter adapter;
    public ImageView vectorButton;
    public ImageView emojiButton;
    public ImageView snapButton;
    public ImageView loveButton;
    public ImageView emoticonButton;
    public ImageView foodButton;
    public ImageView flowerButton;
    public ImageView handButton;
    public ImageView comicButton;
    public ImageView flagButton;
    public ImageView festivalButton;
    public View textureLayout, styleLayout, stickerLayout;
    public PaddedImageViewVariant photoView;
    /**
     * Asset-relative font files; onFontPicked treats the picked object's toString as such a path,
     * because Typeface.createFromAsset resolves it under the assets folder.
     */
    public String[] paths = {"fonts/hellofont1.ttf", "fonts/hellofont2.otf", "fonts/hellofont3.TTF", "fonts/hellofont4.otf",
            "fonts/hellofont5.ttf", "fonts/hellofont6.otf", "fonts/hellofont7.TTF", "fonts/hellofont8.ttf",
            "fonts/hellofont9.ttf", "fonts/hellofont10.ttf", "fonts/hellofont11.otf", "fonts/hellofont12.ttf",
            "fonts/hellofont13.ttf", "fonts/hellofont14.otf", "fonts/hellofont15.ttf", "fonts/hellofont16.ttf",
            "fonts/hellofont17.ttf", "fonts/hellofont18.otf", "fonts/hellofont19.ttf", "fonts/hellofont20.ttf",
            "fonts/hellofont21.ttf", "fonts/hellofont22.ttf", "fonts/hellofont23.ttf", "fonts/hellofont24.ttf",
            "fonts/hellofont25.otf", "fonts/hellofont26.ttf", "fonts/hellofont27.ttf", "fonts/hellofont28.ttf",
            "fonts/hellofont29.otf", "fonts/hellofont30.otf", "fonts/hellofont31.ttf", "fonts/hellofont32.ttf",
            "fonts/hellofont33.otf", "fonts/hellofont34.otf", "fonts/hellofont35.ttf", "fonts/hellofont36.ttf",
            "fonts/hellofont37.ttf", "fonts/hellofont38.ttf"};
    /**
     * Starts at 25 to match the seek bar's initial progress and the radius of the first blur in
     * onCreate; onProgressChanged updates it during a drag, but blurring only reruns on release.
     */
    public int blurRadius = 25;
    /**
     * Drawable whose alpha gives the masked image its shape in applyMask; onTextureSelected
     * replaces it, and every later re-mask reuses the latest shape.
     */
    public int maskResId = R.drawable.whitenone;

    public SeekBar blurSeekBar;
    public ImageView blurMask;
    public ImageView maskView;
    public int mode = 1;
    /**
     * Glow color for addOutline; -1 is 0xFFFFFFFF, so the first mask gets an opaque white glow
     * until onColorSelected changes it.
     */
    public int outlineColor = -1;
    public b_2 adBannerView;
    public y2.a_2 interstitialAd;
    public GridView fontGrid;
    public GridView colorGrid;
    public GridView freeColorGrid;
    public SeekBar alphaSeekBar;
    public LinearLayout colorLayout;
    public FontListAdapter fontAdapter;
    public StickerColorAdapter colorAdapter;
    public FontGridAdapter freeColorAdapter;
    public Dialog dialog;
    public ImageView keyboardButton;
    public ImageView fontButton;
    public ImageView colorButton;
    public ImageView textureButton;
    public ImageView alignButton;
    public ImageView oKButton;
    public K9874566 textEditText;
    /**
     * Last background applied to the text field, or transparent after the transparent sentinel is
     * picked.
     */
    public int backgroundColor;

    @Override
    public void onFontPicked(Object o) {
        // A new Typeface is loaded on every pick, so o must name an existing asset or
        // createFromAsset throws; textEditText only exists after onClick's text branch has run.
        Typeface typeface = Typeface.createFromAsset(getAssets(), o.toString());
        textEditText.setTypeface(typeface);
    }

    @Override
    public void onStickerSelected(int res) {
        // res is a drawable resource id wrapped as a new sticker; stickerDialog is only created in
        // onClick's sticker branch, so this relies on that branch having run first.
        Drawable d = ContextCompat.getDrawable(getApplicationContext(), res);
        stickerGroup.addSticker(new DrawableSticker(d));
        if (stickerDialog.isShowing()) stickerDialog.dismiss();
    }

    @Override
    public void onBackgroundColorPicked(int color) {
        // Two exact color values act as commands: #f2f1f0 opens a free color picker whose OK
        // applies the chosen color, and #123123 makes the background transparent; any other value
        // is applied as is.
        if (Color.parseColor("#f2f1f0") == color) {
            new AmbilWarnaDialog(StickerEditActivity.this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    backgroundColor = color;
                    textEditText.setBackgroundColor(backgroundColor);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            }).show();
        } else if (Color.parseColor("#123123") == color) {
            backgroundColor = Color.TRANSPARENT;
            textEditText.setBackgroundColor(backgroundColor);
        } else {
            backgroundColor = color;
            textEditText.setBackgroundColor(backgroundColor);
        }
        // Runs on every path, including the picker case before a color is chosen, so the alpha
        // seek bar of the current text dialog returns to 255 on each pick.
        alphaSeekBar.setProgress(255);
    }

    @Override
    public void onTextColorPicked(int color) {
        // Here #123123 opens the free picker instead of meaning transparent as in
        // onBackgroundColorPicked; other values become the text color directly.
        if (Color.parseColor("#123123") == color) {
            new AmbilWarnaDialog(StickerEditActivity.this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    textEditText.setTextColor(color);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            }).show();
        } else {
            textEditText.setTextColor(color);
        }
    }

    @Override
    public void onTextureSelected(int resId) {
        // The preview is blurred again at the current blurRadius before masking, so the new shape
        // matches the slider; blurredBitmap and the background view are left as they were.
        this.maskResId = resId;
        applyMask(maskView, maskResId, BlurHelper.blur(this, GlobalApps.previewBitmap, this.blurRadius));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // A cancelled result finishes this activity only while GlobalApps.isSaveInProgress is
        // true. onCreate sets it, and the effect, photo-text and gallery branches of onClick clear
        // it before launching, so cancelling one of those returns here without finishing.
        if (resultCode == RESULT_CANCELED && GlobalApps.isSaveInProgress) {
            GlobalApps.isSaveInProgress = false;
            finish();
        }
        if (resultCode == RESULT_OK) {
            // Request 101 comes from the effects screen; its output arrives through
            // GlobalApps.logoBitmap rather than the Intent and replaces only the sharp photo view.
            if (requestCode == 101 && GlobalApps.logoBitmap != null) {
                photoView.setImageBitmap(GlobalApps.logoBitmap);
            } else if (requestCode == 300) {
                if (resultCode == RESULT_OK && data != null) {
                    inputPath = GlobalApps.getPathFromUri(getApplicationContext(), data);
                    if (inputPath != null) {
                        Bitmap bitmap = ImageDecoder.decodeScaledBitmap(StickerEditActivity.this, screenSize.x, screenSize.y, true, null, inputPath);
                        GlobalApps.previewBitmap = bitmap;
                        photoView.setImageBitmap(bitmap);
                        blurredBitmap = BlurHelper.blur(this, GlobalApps.previewBitmap, 25);
                        blurMask.setImageBitmap(blurredBitmap);
                        applyMask(maskView, maskResId, BlurHelper.blur(this, GlobalApps.previewBitmap, blurRadius));
                    }
                }
            } else if (requestCode == 500) {
                try {
                    // Request 500 comes from the photo-text screen, which hands back its bitmap
                    // through CollageState.sharedBitmap; any exception is printed and the result
                    // dropped without a sticker.
                    Drawable d = new BitmapDrawable(getResources(), CollageState.sharedBitmap);
                    stickerGroup.addSticker(new DrawableSticker(d));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any non-OK result also marks this activity's own result as cancelled.
            setResult(RESULT_CANCELED);
        }
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k753_11);

        try {
            // The banner is only requested with a network; otherwise the container's height is set
            // to 0 so it takes no space.
            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
                // Initialize the Mobile Ads SDK.
                m_2.a(this, new c_2() {
                    @Override
                    public void a(u2.b_2 status) {
                    }
                });
                ArrayList<String> testDeviceIds = new ArrayList<>();
                m_2.b(new o_2(-1, -1, null, testDeviceIds));

                adContainer = findViewById(R.id.ad_view_container);

                // Step 1 - Determine the screen width (less decorations) to use for the ad width
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                float adWidthPixels = adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // Converts pixels to density-independent units for the adaptive size, e.g. 1080 px
                // at density 2.75 gives 392.7, truncated to 392.
                int adWidth = (int) (adWidthPixels / density);

                // Step 2 - Determine the adaptive ad size for that width
                f_2 adSize = f_2.a(this, adWidth);

                // Step 3 - Request the ad
                loadBannerAd(adSize);
            } else {
                adContainer = findViewById(R.id.ad_view_container);
                adContainer.getLayoutParams().height = 0;
            }
        } catch (Exception ignored) {
        }
        // Set while this screen is the base of the save flow; onActivityResult finishes on a
        // cancelled result while it stays true.
        GlobalApps.isSaveInProgress = true;
        try {
            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
                // Initialize the Google Mobile Ads SDK.
                m_2.a(this, new c_2() {
                    @Override
                    public void a(u2.b_2 status) {
                    }
                });
                e_2.a_2 builder = new e_2.a_2();
                e_2 adRequest = new e_2(builder);
                // The interstitial is requested with an empty request and its outcome goes to
                // InterstitialLoadListener; showEditDialog shows interstitialAd only if it is
                // non-null by then.
                y2.a_2.a(this, getResources().getString(R.string.ads_Interstitial), adRequest, new InterstitialLoadListener(this));
            }
        } catch (Exception ignored) {
        }
// Get a Display object.
        Display display =
                ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();

        Point size = new Point();
        // getSize is tried first; catching NoSuchMethodError falls back to the older width and
        // height getters.
        try {
            display.getSize(size);
        } catch (NoSuchMethodError ignore) { // Older device
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        // Kept as the decode bound for gallery picks in onActivityResult.
        screenSize = size;

        stickerGroup = findViewById(R.id.sticker_view);
        stickerGroup.setBackgroundColor(Color.WHITE);
        stickerGroup.setLocked(false);
        stickerGroup.setConstrained(true);
        textureLayout = findViewById(R.id.includetexture);
        stickerLayout = findViewById(R.id.includesticker);
        styleLayout = findViewById(R.id.includestyle);

        // All three panels start hidden; onClick hides the other two whenever it opens one, and
        // showExitDialog closes an open one before offering to exit.
        textureLayout.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);

        blurMask = findViewById(R.id.imageView1);
        photoView = (PaddedImageViewVariant) findViewById(R.id.imageView6);
        maskView = findViewById(R.id.img_mask);

        // The first blur uses radius 25, the same as blurRadius's initial value and the seek bar's
        // starting progress.
        blurredBitmap = BlurHelper.blur(this, GlobalApps.previewBitmap, 25);
        photoView.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // A view holds one touch listener, so this replaces the one set just above and touches on
        // the sharp photo go to TransformTouchListener.
        photoView.setOnTouchListener(new TransformTouchListener());

        blurMask.setImageBitmap(blurredBitmap);
        photoView.setImageBitmap(GlobalApps.previewBitmap);
        // Masks the blurred copy, not the sharp preview, and stores the result without its glow in
        // GlobalApps.thumbnailBitmap.
        applyMask(maskView, maskResId, blurredBitmap);

        Display display2 = getWindowManager().getDefaultDisplay();
        Point size2 = new Point();
        display2.getSize(size2);
        screenWidth = size2.x;

        // The blur background and the sticker view become squares with sides equal to the display
        // width, e.g. 1080 by 1080 on a 1080-pixel-wide screen.
        blurMask.getLayoutParams().width = screenWidth;
        blurMask.getLayoutParams().height = screenWidth;

        stickerGroup.getLayoutParams().width = screenWidth;
        stickerGroup.getLayoutParams().height = screenWidth;
        blurSeekBar = (SeekBar) findViewById(R.id.seekBar_blur);
        blurSeekBar.setProgress(25);
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A radius of 0 uses the unblurred preview directly. blurRadius is then raised to
                // 1 so later calls, such as onTextureSelected, never ask BlurHelper for radius 0.
                if (blurRadius == 0) {
                    blurRadius = 1;
                    blurredBitmap = GlobalApps.previewBitmap;
                } else {
                    blurredBitmap = BlurHelper.blur(StickerEditActivity.this, GlobalApps.previewBitmap, blurRadius);
                }
                blurMask.setImageBitmap(blurredBitmap);
                applyMask(maskView, maskResId, blurredBitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only records the value; the costly blur waits for onStopTrackingTouch.
                blurRadius = progress;
            }
        });
        // Each callback only logs the sticker event and changes no state.
        stickerGroup.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d("K96333321", "onStickerZoomFinished");
            }

            @Override
            public void onDoubleTapped(Sticker sticker) {
                Log.d("K96333321", "onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.d("K96333321", "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d("K96333321", "onStickerDeleted");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d("K96333321", "onStickerFlipped");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d("K96333321", "onStickerDragFinished");
            }
        });
        // Fills the texture and color strips, passing this activity as the callback target for
        // their picks.
        ThemeGallery.populateTextures(this, (LinearLayout) findViewById(R.id.linear_frame), this);
        ThemeGallery.populateColors(this, (LinearLayout) findViewById(R.id.linear_frame123), this);


    }

    /**
     * adBannerView is recreated on each call and becomes the only child of adContainer, which must
     * already be set as onCreate does before calling this.
     */
    public final void loadBannerAd(f_2 adSize) {
        // Create a new ad view.
        adBannerView = new b_2(this);
        adBannerView.setAdUnitId(getResources().getString(R.string.admob_Banner));
        adBannerView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        adContainer.removeAllViews();
        adContainer.addView(adBannerView);

        // Set its size.
        adBannerView.setAdSizes(adSize);

        // Create an ad request with a test device id.
        xm builder = new xm();
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ym adRequest = new ym(builder);

        // Start loading the ad in the background.
        adBannerView.a.d(adRequest);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        // Each panel button toggles its own panel and hides the other two when opening, so at most
        // one panel shows at a time.
        if (v.getId() == R.id.imgtextureclick) {
            if (textureLayout.getVisibility() != View.VISIBLE) {
                textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
            } else {
                textureLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgstickerclick) {
            // When stickerLayout is hidden, a new fullscreen sticker dialog is built on each open;
            // its adapter gets this activity as callback, and onStickerSelected dismisses this
            // dialog after adding a sticker.
            if (stickerLayout.getVisibility() != View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                stickerDialog = new Dialog(StickerEditActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.k7531_17);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);
                stickerGrid = ((GridView) stickerDialog.findViewById(R.id.gridviewstickers));
                adapter = new FilterModeAdapter(StickerEditActivity.this, R.layout.k7531_23, StickerResources.stickers, this);
                stickerGrid.setAdapter(adapter);
                emojiButton = stickerDialog.findViewById(R.id.imgstickeremoji);
                snapButton = stickerDialog.findViewById(R.id.imgstickersnap);
                loveButton = stickerDialog.findViewById(R.id.imgstickerlove);
                emoticonButton = stickerDialog.findViewById(R.id.imgstickeremoticon);
                foodButton = stickerDialog.findViewById(R.id.imgstickerfood);
                flowerButton = stickerDialog.findViewById(R.id.imgstickerflower);
                handButton = stickerDialog.findViewById(R.id.imgstickerhand);
                comicButton = stickerDialog.findViewById(R.id.imgstickercomic);
                vectorButton = stickerDialog.findViewById(R.id.imgstickervector);
                flagButton = stickerDialog.findViewById(R.id.imgstickerflag);
                festivalButton = stickerDialog.findViewById(R.id.imgstickerfestival);

                emojiButton.setOnClickListener(new EmojiStickerClickListener(this));
                snapButton.setOnClickListener(new EmptyClickStub0A(this));
                loveButton.setOnClickListener(new FilterModeBClickAlt(this));
                emoticonButton.setOnClickListener(new EmptyClickStub0B(this));
                foodButton.setOnClickListener(new EmptyClickStub0C(this));
                flowerButton.setOnClickListener(new EmptyClickStub0D(this));
                handButton.setOnClickListener(new EmptyClickStub0E(this));
                comicButton.setOnClickListener(new EmptyClickStub0F(this));
                vectorButton.setOnClickListener(new EmptyClickStub0G(this));
                flagButton.setOnClickListener(new EmptyClickStub0H(this));
                festivalButton.setOnClickListener(new EmptyClickStub0H(this));
                stickerDialog.show();
            } else {
                stickerLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgtextclick) {
            // A fresh fullscreen text dialog is built each time and its controls are stored in
            // fields, so onFontPicked, the color callbacks and the listeners act on the latest
            // dialog. The grid area takes half of GlobalApps.screenHeight.
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            dialog = new Dialog(StickerEditActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.k7531_27);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.reltextgrid);
            relativeLayout.getLayoutParams().height = GlobalApps.screenHeight / 2;
            keyboardButton = (ImageView) dialog.findViewById(R.id.imgkeyboard);
            fontButton = (ImageView) dialog.findViewById(R.id.imgfont);
            colorButton = (ImageView) dialog.findViewById(R.id.imgcolor);
            textureButton = (ImageView) dialog.findViewById(R.id.imgtexture);
            alignButton = (ImageView) dialog.findViewById(R.id.imgalighment);
            oKButton = (ImageView) dialog.findViewById(R.id.imgtextdones);
            textEditText = dialog.findViewById(R.id.customedittext);
            textEditText.requestFocus();
            fontGrid = (GridView) dialog.findViewById(R.id.gridviewfont);
            colorGrid = (GridView) dialog.findViewById(R.id.gridviewcolor);
            freeColorGrid = (GridView) dialog.findViewById(R.id.girdviewfreecolor);
            colorLayout = (LinearLayout) dialog.findViewById(R.id.lintextcolor);
            alphaSeekBar = (SeekBar) dialog.findViewById(R.id.seektextopocity);
            textEditText.setGravity(android.view.Gravity.CENTER);
            alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
            oKButton.setOnClickListener(new TextStickerClickListener(this));
            textureButton.setOnClickListener(new StickerPanelOpenListener(this));
            alignButton.setOnClickListener(new TextAlignCycleListener(this));
            colorButton.setOnClickListener(new ColorButtonClickListener(this));
            fontButton.setOnClickListener(new FontButtonClickListener(this));
            keyboardButton.setOnClickListener(new KeyboardButtonClickListener(this));
            InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which hideKeyboard
            // does with flags 0.
            keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else if (v.getId() == R.id.imgsaveclick) {

            try {
                // Stickers are locked before the capture. onRestart unlocks them when the user
                // comes back, and so does the save dialog's Cancel.
                stickerGroup.setLocked(true);
                // This capture is not passed on; the bitmap handed to the editor is made again in
                // showEditDialog's OK handler. If the view has zero width or height, createBitmap
                // throws and the catch below swallows it.
                Bitmap stickerBitmap = captureStickerView();
                if (stickerBitmap != null) {
                    showEditDialog();
                } else {
                    Toast.makeText(StickerEditActivity.this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception ignored) {
            }
        } else if (v.getId() == R.id.imgeffectclick) {
            // Clearing the flag first means a cancelled return from PhotoEffectsActivity does not
            // finish this screen; request 101 swaps the sharp photo on success.
            GlobalApps.isSaveInProgress = false;
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            Intent intent = new Intent(this, PhotoEffectsActivity.class);
            intent.putExtra("inputpath", inputPath);
            startActivityForResult(intent, 101);
        } else if (v.getId() == R.id.imgphototext) {
            // Same reason as above; request 500 brings back a bitmap that becomes a sticker.
            GlobalApps.isSaveInProgress = false;
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            startActivityForResult(new Intent(this, NameBehindPhotoActivity.class), 500);
        } else if (v.getId() == R.id.imgclickShape) {
            if (styleLayout.getVisibility() != View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.VISIBLE);
                styleLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            } else {
                styleLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgclgclick) {
            GlobalApps.isSaveInProgress = false;
            //*******click gallery photo*******//
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);

            // Request code 300 must match the gallery branch of onActivityResult.
            GlobalApps.openImagePicker(300, this);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // adBannerView is only created when a network was available in onCreate, hence the
            // null check; the catch keeps an ad failure from stopping the lifecycle call.
            if (adBannerView != null) {
                adBannerView.a();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (adBannerView != null) {
                adBannerView.b();
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        // Returning to this activity, for example from PhotoEditor after saving, unlocks the
        // stickers locked by the save click.
        if (stickerGroup != null) stickerGroup.setLocked(false);
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adBannerView != null) {
                adBannerView.c();
            }
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("NewApi")
    public void applyMask(ImageView targetView, int shapeResId, Bitmap bitmap) {
        // The result takes the mask's pixel size: bitmap is stretched to the mask's width and
        // height and drawn, then the mask is drawn over it with DST_ATOP, which keeps the photo's
        // color but takes alpha from the mask. A 600 by 600 mask that is transparent outside a
        // circle turns any photo into a 600 by 600 circle. shapeResId must decode to a bitmap,
        // since mask is read at once.
        Bitmap mask = BitmapFactory.decodeResource(getResources(), shapeResId);
        Bitmap maskedBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, mask.getWidth(), mask.getHeight(), true);
        maskedBitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(maskedBitmap);
        Paint p = new Paint();
        p.setStrokeWidth(10.f);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        canvas.drawBitmap(scaledBitmap, 0, 0, null);
        canvas.drawBitmap(mask, 0, 0, p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        Paint strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(10.0f);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(new PathEffect());
        strokePaint.setAntiAlias(true);

        Canvas strokeCanvas = new Canvas(maskedBitmap);
        // Draws maskedBitmap onto its own canvas with the white stroke paint. A stroke style does
        // not apply to bitmap draws, so the pixels come out as they were.
        strokeCanvas.drawBitmap(maskedBitmap, 0, 0, strokePaint);
        // The outline goes only into the view. The thumbnail stored below stays without it, so
        // onColorSelected does not add a second glow on top of the first.
        targetView.setImageBitmap(addOutline(maskedBitmap, outlineColor));
        GlobalApps.thumbnailBitmap = maskedBitmap;
    }

    @Override
    public void onColorSelected(int color) {
        // The color is also kept for the next applyMask, so a later texture or blur change keeps
        // this glow color.
        this.outlineColor = color;
        maskView.setImageBitmap(addOutline(GlobalApps.thumbnailBitmap, color));
    }

    @SuppressLint("NewApi")
    public void showEditDialog() {

        final Dialog dialog = new Dialog(this);
        Button cancelButton = (Button) DialogUtil.setupDialogView(0, dialog.getWindow(), dialog, R.layout.k7531_36save, R.id.Cancel);
        TextView title = dialog.findViewById(R.id.title);
        TextView msg = dialog.findViewById(R.id.mgs);
        title.setText("Edit Photo");
        msg.setText("Now you can Edit your Photos with our Best and Cool Photo Editor.");

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                stickerGroup.setLocked(false);
            }
        });


        Button okButton = (Button)dialog.findViewById(R.id.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MainActivityold.resultBitmap = captureStickerView();
                Intent i = new Intent(StickerEditActivity.this, PhotoEditor.class);
                i.setAction(Intent.ACTION_MAIN);
                startActivity(i);
                if (interstitialAd != null) {
                    interstitialAd.d(StickerEditActivity.this);
                }
            }
        });
        dialog.show();

    }

    public Bitmap addOutline(Bitmap src, int color) {
        // RADIUS sets both the blur radius and the stroke width of the glow.
        final int RADIUS = 8;
        // The output keeps src's size, so glow that spreads past src's edges is clipped.
        Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Paint ptBlur = new Paint();
        ptBlur.setStyle(Paint.Style.STROKE);
        ptBlur.setStrokeWidth(RADIUS);
        ptBlur.setColor(color);
        ptBlur.setMaskFilter(new BlurMaskFilter(RADIUS, BlurMaskFilter.Blur.NORMAL));
        int[] offsetXY = new int[2];
        // extractAlpha with the blur paint returns an alpha-only bitmap that can be larger than
        // src, and writes into offsetXY where its origin sits relative to src; drawing it there
        // with the color paint tints the halo.
        Bitmap bmAlpha = src.extractAlpha(ptBlur, offsetXY);
        Paint ptAlphaColor = new Paint();
        ptAlphaColor.setStyle(Paint.Style.STROKE);
        ptAlphaColor.setStrokeWidth(RADIUS);
        ptAlphaColor.setColor(color);
        canvas.drawBitmap(bmAlpha, offsetXY[0], offsetXY[1], ptAlphaColor);
        // Freed at once because the alpha bitmap is only needed for the draw above.
        bmAlpha.recycle();

        // src goes on top, so the glow shows only where src is transparent or partly so.
        canvas.drawBitmap(src, 0, 0, null);
        return dest;
    }

    public final Bitmap captureStickerView() {
        // Sized from the view's current layout, so stickerGroup must already be laid out; drawing
        // the view captures it as shown, including the white background set in onCreate.
        Bitmap returnedBitmap = Bitmap.createBitmap(stickerGroup.getWidth(), stickerGroup.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        stickerGroup.draw(canvas);
        return returnedBitmap;
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it goes through showExitDialog, which closes an open panel
        // first.
        showExitDialog();
    }

    public void onClickBack(View view) {
        showExitDialog();
    }

    public final void showExitDialog() {
        View layout = null;
        // isShown is true only when the view and every ancestor are visible. The first shown panel
        // in texture, sticker, style order is hidden and the back press ends there; only with none
        // shown does the exit dialog appear.
        if (textureLayout.isShown()) {
            layout = textureLayout;
        } else if (stickerLayout.isShown()) {
            layout = stickerLayout;
        } else if (styleLayout.isShown()) {
            layout = styleLayout;
        }
        if (layout != null) {
            layout.setVisibility(View.GONE);
        } else {
            Dialog dialog = new Dialog(this);
            Button cancelButton = (Button) DialogUtil.setupDialogView(0, dialog.getWindow(), dialog, R.layout.k7531_36back, R.id.Cancel);
            // Each button's listener gets this activity and the dialog.
            cancelButton.setOnClickListener(new DismissAndFinishClickListener(this,dialog));
            Button okButton = (Button)dialog.findViewById(R.id.ok);
            okButton.setOnClickListener(new DismissDialogClickListener(this,dialog));
            dialog.show();
        }

    }

    public static void hideKeyboard(Context context, View view) {
        // Static, taking any Context and View; view must be attached, since its window token tells
        // the input method which window to hide the keyboard from.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
