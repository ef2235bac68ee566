/*
 * Turns one photo into repeated-image compositions. onCreate decodes the file named by the
 * "imgPath" extra, subsampling it when a side exceeds 1500 px, and keeps a 90% copy plus its
 * horizontal mirror as the two working bitmaps. applyImages puts these into the ImageViews of
 * seventeen layouts, and selectBgs keeps one layout visible at a time. SetBackground swaps the
 * backdrop, and the flip button mirrors both bitmaps and repaints. ZoomListener scales zoomLayout
 * on pinches and onTouchEvent pans it. Saving renders relCrops into MainActivityold.resultBitmap
 * and opens PhotoEditor, and a gallery result with request code 100 opens a crop dialog that
 * LoadCropTask fills.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import gartarix.AdLoadListener;
import gartarix.CropCancelListener;
import gartarix.CropConfirmListener;

import app.misc.ImageDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import q2.e_2;
import q2.m_2;

import u2.b_2;
import u2.c_2;

import y2.a_2;

/**
 * Keeps every view reference and both working bitmaps in public fields, so the inner listener
 * classes read and replace them directly instead of receiving them as arguments.
 */
@SuppressLint("NewApi")
public class MirrorAct extends Activity {
    /**
     * Static, so the size written by the most recent onCreate is shared by all instances. The 800
     * and 480 defaults only hold until that first onCreate. LoadCropTask reads both to choose its
     * decode target.
     */
    public static int screenHeight = 800;
    public static int screenWidth = 480;
    /**
     * Dimensions of the decoded and possibly subsampled bitmap, not of the file on disk. The 90%
     * working copy is derived from these values.
     */
    public int sourceHeight, sourceWidth;
    /**
     * Result of the full-pixel decode in onCreate. The 90% copy is drawn from it once, and the
     * working bitmaps are separate objects afterwards.
     */
    public Bitmap sourceBitmap;
    /**
     * Two option panels that both start invisible. MirrorToggleListener and BgToggleListener each
     * hide the other panel first, so at most one of them is visible at any time.
     */
    public HorizontalScrollView mirrorScroll, bgScroll;
    public ImageView backgroundImage;
    /**
     * Result intent from the gallery picker. It is stored before LoadCropTask starts because
     * doInBackground reads it to resolve the image path.
     */
    public Intent pickedIntent;
    /**
     * Both the crop view and the dialog are created anew for every picker result. Each result
     * therefore replaces the references held from the previous crop.
     */
    public TouchImageViews1 cropView;
    public Dialog cropDialog;
    /**
     * Both flags are set to true by the scale callbacks. onScaleEnd sets scaleFinished, and
     * onTouchEvent clears both flags only when a pointer lifts after that. While isZooming is
     * true, the zoom-gated pan branch in onTouchEvent is skipped.
     */
    public boolean isZooming, scaleFinished;
    public ImageButton saveButton, flipButton, mirrorButton, bgButton;
    /**
     * flippedBitmap is the horizontal mirror of mirroredBitmap. onCreate establishes this, and
     * FlipClickListener keeps it by flipping both together. Despite its name, mirroredBitmap
     * starts out in the photo's own orientation.
     */
    public Bitmap mirroredBitmap, flippedBitmap;
    /**
     * Receives every event reaching onTouchEvent before the pan logic runs, so pinch callbacks
     * update the zoom flags first.
     */
    public ScaleGestureDetector scaleDetector;
    /**
     * Uniform scale applied to zoomLayout on both axes. It moves in fixed 0.02 steps, has a floor
     * of 0.02 and no ceiling. A value of exactly 1 disables the zoom-gated panning branch.
     */
    public float zoomScale = 1.0f;
    /**
     * backLayout1–12 and firstLayout17–21 are the seventeen alternative arrangements. selectBgs
     * shows exactly one of them for each recognised button, and onCreate starts with backLayout1.
     * cropLayout belongs to the crop dialog, not to this screen.
     */
    public RelativeLayout backLayout1, backLayout2, backLayout3, backLayout4, backLayout5, backLayout6,
            backLayout7, backLayout8, backLayout9, backLayout10, backLayout11, backLayout12, firstLayout17,
            firstLayout18, firstLayout19, firstLayout20, firstLayout21, cropLayout;

    /**
     * Every one of these views shows one of the two working bitmaps. applyImages reassigns all of
     * them after each flip, because an ImageView keeps the bitmap object it was given.
     */
    public ImageView group1Thumb1, group1Thumb2, group1Thumb3, group1Thumb4, group1Thumb5, group1Thumb6,
            group2Thumb1, group2Thumb2, group2Thumb3, group2Thumb4, group2Thumb5, group2Thumb6,
            group3Thumb1, group3Thumb2, group3Thumb3, group3Thumb4, group3Thumb5, group4Thumb1,
            group4Thumb2, group4Thumb3, group4Thumb4, group4Thumb5, group5Thumb1, group5Thumb2,
            group5Thumb3, group5Thumb4, group5Thumb5, group5Thumb6, group5Thumb7, group5Thumb8, group5Thumb9,
            group6Thumb1, group6Thumb2, group6Thumb3, group7Thumb1, group7Thumb2, group7Thumb3,
            group8Thumb1, group8Thumb2, group8Thumb3, group8Thumb4, group8Thumb5, group8Thumb6, group8Thumb7, group8Thumb8, group8Thumb9,
            group9Thumb1, group9Thumb2, group9Thumb3, group9Thumb4, group9Thumb5, group9Thumb6, group10Thumb1, group10Thumb2,
            group10Thumb3, group10Thumb4, group10Thumb5, group10Thumb6, group11Thumb1, group11Thumb2,
            group11Thumb3, group11Thumb4, group11Thumb5, group11Thumb6, group11Thumb7, group11Thumb8, group11Thumb9,
            group12Thumb1, group12Thumb2, group12Thumb3, group12Thumb4, group12Thumb5, group12Thumb6, group12Thumb7, group12Thumb8, group12Thumb9,
            //first group images
            slot17Image1, slot17Image2, slot17Image3, slot17Image4, slot17Image5, slot17Image6,
            slot18Image1, slot18Image2, slot18Image3, slot18Image4, slot18Image5, slot18Image6, slot18Image7,
            slot19Image1, slot19Image2, slot19Image3, slot19Image4, slot19Image5, slot19Image6, slot19Image7, slot19Image8,
            slot20Image1, slot20Image2, slot20Image3, slot20Image4, slot20Image5, slot20Image6,
            slot21Image1, slot21Image2, slot21Image3, slot21Image4, slot21Image5;

    /**
     * touchStart is the raw screen point of the last recorded down event and stays null until one
     * is recorded while zoomed. translation is the current offset of zoomLayout from that point,
     * in pixels.
     */
    public PointF touchStart, translation;
    public RelativeLayout zoomLayout;
    /**
     * This class reads the field only in SaveClickListener, after a null check, so a null value
     * simply skips that call.
     */
    public a_2 interstitialManager;

    /**
     * Shows the crop dialog for the image returned by the gallery picker.
     */
    @Override
    public void onActivityResult(int requestCode, int result, Intent cropIntent) {
        super.onActivityResult(requestCode, result, cropIntent);
        // 100 is the request code that openGallery passes to GlobalApps.openImagePicker, so only
        // results from that picker open the crop dialog.
        if (requestCode == 100) {
            // Only a null intent is filtered out. The result code is not inspected, so any
            // non-null returned intent opens the dialog.
            if (cropIntent != null) {
                pickedIntent = cropIntent;
                // show cropping interface
                cropDialog = new Dialog(MirrorAct.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                // ColorDrawable(0) is fully transparent black, so only the dialog's content layout
                // paints on screen.
                cropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                cropDialog.setContentView(R.layout.crop_dialog);
                cropLayout = (RelativeLayout) cropDialog.findViewById(R.id.crop_image_relative);
                cropView = (TouchImageViews1) cropDialog.findViewById(R.id.crop_image_touch);
                // Sized from the screen dimensions stored in GlobalApps, halved: the width comes
                // from the stored height and the height from the stored width. For example, stored
                // 1080x2340 gives a crop area 1170 wide and 540 high.
                cropLayout.getLayoutParams().width = GlobalApps.screenHeight / 2;
                cropLayout.getLayoutParams().height = GlobalApps.screenWidth / 2;
                Button doneBtn = (Button) cropDialog.findViewById(R.id.crop_image_btn_yes);
                try {
                    // Decoding runs off the main thread, and cropView gets its bitmap in
                    // onPostExecute, possibly after the dialog is already showing. The task never
                    // reads the string argument. The catch only covers a failure to start the
                    // task.
                    new LoadCropTask().execute("ABCD");
                } catch (Exception e) {
                }

                // Both listeners receive this activity, so they act on the dialog and the picked
                // image through its fields.
                doneBtn.setOnClickListener(new CropConfirmListener(this));

                Button cancelBtn = (Button) cropDialog.findViewById(R.id.crop_image_btn_no);
                cancelBtn.setOnClickListener(new CropCancelListener(this));
                // Shown after both buttons have listeners, so a tap cannot reach an unwired
                // button.
                cropDialog.show();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BitmapFactory.Options opts;
        // Window features must be requested before setContentView. Moving this call below it would
        // make the framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mirror_act);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize reports the usable area of the default display. Those values overwrite the
        // shared static size fields that LoadCropTask later reads.
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        try {
            // The ad setup only runs when GlobalApps reports a network. Any exception inside it is
            // swallowed, so failing ad code never stops the editor from opening.
            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {

                    m_2.a(this, new c_2() {
                        @Override
                        public void a(b_2 initializationStatus) {

                        }

                    });

                // Builds a request and passes it, together with the id stored in
                // R.string.ads_Interstitial and a listener holding this activity, to a_2.a.
                e_2.a_2 requestBuilder = new e_2.a_2();
                e_2 adRequest = new e_2(requestBuilder);
                a_2.a(this, getResources().getString(R.string.ads_Interstitial), adRequest, new AdLoadListener(this));
            }
        } catch (Exception e) {
        }
        // The first decode sets inJustDecodeBounds, so decodeFile allocates no pixels and only
        // fills outWidth and outHeight. These are used to pick a sample size before the real
        // decode.
        String imgPath = getIntent().getStringExtra("imgPath");
        opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, opts);
        int sourcImgHeight = opts.outHeight;
        int sourceImgWidth = opts.outWidth;
        int sampleSize = 1;
        // Subsampling only happens when a side exceeds 1500, and the factor is taken from the
        // shorter side. For a 4000x3000 photo, width wins the comparison, so sampleSize =
        // round(3000/1500) = 2 and the decode is about 2000x1500. For 1600x1200, round(1200/1500)
        // = 1 and the decode is full size.
        if ((sourcImgHeight > 1500) || (sourceImgWidth > 1500)) {
            // sample by the shorter side
            final float imageSide = 1500;
            if (sourceImgWidth > sourcImgHeight) {
                sampleSize = Math.round((float) sourcImgHeight / (float) imageSide);
            } else {
                sampleSize = Math.round((float) sourceImgWidth / (float) imageSide);
            }
        }
        // A factor of 0 or 1 decodes at full size. A 2000x600 image gives round(600/1500) = 0, for
        // example. BitmapFactory may round other factors down to a power of two.
        opts.inSampleSize = sampleSize;
        opts.inJustDecodeBounds = false;
        // A missing or undecodable path leaves sourceBitmap null. The dimension reads below would
        // then throw, and onCreate would fail.
        sourceBitmap = BitmapFactory.decodeFile(imgPath, opts);
        sourceWidth = sourceBitmap.getWidth();
        sourceHeight = sourceBitmap.getHeight();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Zoomerview zoomview = new Zoomerview(getApplicationContext());
        mirrorScroll = (HorizontalScrollView) findViewById(R.id.hscMirror);
        mirrorScroll.setVisibility(HorizontalScrollView.INVISIBLE);
        bgScroll = (HorizontalScrollView) findViewById(R.id.hscBG);
        bgScroll.setVisibility(HorizontalScrollView.INVISIBLE);
        int deviceWidth = metrics.widthPixels;
        // The copy is 90% of the decoded size with truncation. For example, 2000x1500 becomes
        // 1800x1350 and a width of 1001 becomes 900. A side of 1 px truncates to 0, which
        // createBitmap rejects.
        Bitmap scaledBitmap = Bitmap.createBitmap((int) (sourceWidth * 0.9), (int) (sourceHeight * 0.9), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        Paint paint = new Paint();
        // A null source rect draws the whole decoded bitmap into the destination rect, scaling it
        // down to the 90% size. The default Paint applies no filtering.
        canvas.drawBitmap(sourceBitmap, null, new Rect(0, 0, (int) (sourceWidth * 0.9), (int) (sourceHeight * 0.9)), paint);
        // The unflipped copy becomes the first working bitmap. flippedBitmap is derived from it
        // further down.
        mirroredBitmap = scaledBitmap;
        if ((scaledBitmap != null) && !scaledBitmap.isRecycled()) {
            // Writes the copy as a lossless PNG to a fixed name, Temp/abc.png under
            // GlobalApps.saveDir, creating the folder first. Each run overwrites the previous
            // file.
            File saveFile = new File(GlobalApps.saveDir.getAbsolutePath() + "/Temp");
            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }
            FileOutputStream output = null;
            File receivedFile = new File(saveFile, "abc.png");
            try {
                // If the file cannot be opened, the exception is swallowed and output stays null.
                // Compression is then skipped, and the screen still loads.
                output = new FileOutputStream(receivedFile);
            } catch (FileNotFoundException e) {
            }
            if (output != null) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            }
            Uri sdCardUri = Uri.fromFile(receivedFile.getAbsoluteFile());
        }


        backLayout1 = (RelativeLayout) findViewById(R.id.rel1Back);
        backLayout2 = (RelativeLayout) findViewById(R.id.rel2Back);
        backLayout3 = (RelativeLayout) findViewById(R.id.rel3Back);
        backLayout4 = (RelativeLayout) findViewById(R.id.rel4Back);
        backLayout5 = (RelativeLayout) findViewById(R.id.rel5Back);
        backLayout6 = (RelativeLayout) findViewById(R.id.rel6Back);
        backLayout7 = (RelativeLayout) findViewById(R.id.rel7Back);
        backLayout8 = (RelativeLayout) findViewById(R.id.rel8Back);
        backLayout9 = (RelativeLayout) findViewById(R.id.rel9Back);
        backLayout10 = (RelativeLayout) findViewById(R.id.rel10Back);
        backLayout11 = (RelativeLayout) findViewById(R.id.rel11Back);
        backLayout12 = (RelativeLayout) findViewById(R.id.rel12Back);
        firstLayout17 = (RelativeLayout) findViewById(R.id.First_17);
        firstLayout18 = (RelativeLayout) findViewById(R.id.First_18);
        firstLayout19 = (RelativeLayout) findViewById(R.id.First_19);
        firstLayout20 = (RelativeLayout) findViewById(R.id.First_20);
        firstLayout21 = (RelativeLayout) findViewById(R.id.First_21);
        // Starts in the same state as the ibMirror1 case in selectBgs: only backLayout1 is
        // visible.
        backLayout1.setVisibility(View.VISIBLE);
        backLayout2.setVisibility(View.INVISIBLE);
        backLayout3.setVisibility(View.INVISIBLE);
        backLayout4.setVisibility(View.INVISIBLE);
        backLayout5.setVisibility(View.INVISIBLE);
        backLayout6.setVisibility(View.INVISIBLE);
        backLayout7.setVisibility(View.INVISIBLE);
        backLayout8.setVisibility(View.INVISIBLE);
        backLayout9.setVisibility(View.INVISIBLE);
        backLayout10.setVisibility(View.INVISIBLE);
        backLayout11.setVisibility(View.INVISIBLE);
        backLayout12.setVisibility(View.INVISIBLE);
        firstLayout17.setVisibility(View.INVISIBLE);
        firstLayout18.setVisibility(View.INVISIBLE);
        firstLayout19.setVisibility(View.INVISIBLE);
        firstLayout20.setVisibility(View.INVISIBLE);
        firstLayout21.setVisibility(View.INVISIBLE);
        backgroundImage = (ImageView) findViewById(R.id.imgBG);
        // The default backdrop is the same drawable that SetBackground picks for ibBack1.
        backgroundImage.setImageResource(R.drawable.echodittoback1);
        group1Thumb1 = (ImageView) findViewById(R.id.img1Type1);
        group1Thumb2 = (ImageView) findViewById(R.id.img1Type2);
        group1Thumb3 = (ImageView) findViewById(R.id.img1Type3);
        group1Thumb4 = (ImageView) findViewById(R.id.img1Type4);
        group1Thumb5 = (ImageView) findViewById(R.id.img1Type5);
        group1Thumb6 = (ImageView) findViewById(R.id.img1Type6);

        group2Thumb1 = (ImageView) findViewById(R.id.img2Type1);
        group2Thumb2 = (ImageView) findViewById(R.id.img2Type2);
        group2Thumb3 = (ImageView) findViewById(R.id.img2Type3);
        group2Thumb4 = (ImageView) findViewById(R.id.img2Type4);
        group2Thumb5 = (ImageView) findViewById(R.id.img2Type5);
        group2Thumb6 = (ImageView) findViewById(R.id.img2Type6);

        group3Thumb1 = (ImageView) findViewById(R.id.img3Type1);
        group3Thumb2 = (ImageView) findViewById(R.id.img3Type2);
        group3Thumb3 = (ImageView) findViewById(R.id.img3Type3);
        group3Thumb4 = (ImageView) findViewById(R.id.img3Type4);
        group3Thumb5 = (ImageView) findViewById(R.id.img3Type5);

        group4Thumb1 = (ImageView) findViewById(R.id.img4Type1);
        group4Thumb2 = (ImageView) findViewById(R.id.img4Type2);
        group4Thumb3 = (ImageView) findViewById(R.id.img4Type3);
        group4Thumb4 = (ImageView) findViewById(R.id.img4Type4);
        group4Thumb5 = (ImageView) findViewById(R.id.img4Type5);

        group5Thumb1 = (ImageView) findViewById(R.id.img5Type1);
        group5Thumb2 = (ImageView) findViewById(R.id.img5Type2);
        group5Thumb3 = (ImageView) findViewById(R.id.img5Type3);
        group5Thumb4 = (ImageView) findViewById(R.id.img5Type4);
        group5Thumb5 = (ImageView) findViewById(R.id.img5Type5);
        group5Thumb6 = (ImageView) findViewById(R.id.img5Type6);
        group5Thumb7 = (ImageView) findViewById(R.id.img5Type7);
        group5Thumb8 = (ImageView) findViewById(R.id.img5Type8);
        group5Thumb9 = (ImageView) findViewById(R.id.img5Type9);

        group6Thumb1 = (ImageView) findViewById(R.id.img6Type1);
        group6Thumb2 = (ImageView) findViewById(R.id.img6Type2);
        group6Thumb3 = (ImageView) findViewById(R.id.img6Type3);

        group7Thumb1 = (ImageView) findViewById(R.id.img7Type1);
        group7Thumb2 = (ImageView) findViewById(R.id.img7Type2);
        group7Thumb3 = (ImageView) findViewById(R.id.img7Type3);

        group8Thumb1 = (ImageView) findViewById(R.id.img8Type1);
        group8Thumb2 = (ImageView) findViewById(R.id.img8Type2);
        group8Thumb3 = (ImageView) findViewById(R.id.img8Type3);
        group8Thumb4 = (ImageView) findViewById(R.id.img8Type4);
        group8Thumb5 = (ImageView) findViewById(R.id.img8Type5);
        group8Thumb6 = (ImageView) findViewById(R.id.img8Type6);
        group8Thumb7 = (ImageView) findViewById(R.id.img8Type7);
        group8Thumb8 = (ImageView) findViewById(R.id.img8Type8);
        group8Thumb9 = (ImageView) findViewById(R.id.img8Type9);

        group9Thumb1 = (ImageView) findViewById(R.id.img9Type1);
        group9Thumb2 = (ImageView) findViewById(R.id.img9Type2);
        group9Thumb3 = (ImageView) findViewById(R.id.img9Type3);
        group9Thumb4 = (ImageView) findViewById(R.id.img9Type4);
        group9Thumb5 = (ImageView) findViewById(R.id.img9Type5);
        group9Thumb6 = (ImageView) findViewById(R.id.img9Type6);

        group10Thumb1 = (ImageView) findViewById(R.id.img10Type1);
        group10Thumb2 = (ImageView) findViewById(R.id.img10Type2);
        group10Thumb3 = (ImageView) findViewById(R.id.img10Type3);
        group10Thumb4 = (ImageView) findViewById(R.id.img10Type4);
        group10Thumb5 = (ImageView) findViewById(R.id.img10Type5);
        group10Thumb6 = (ImageView) findViewById(R.id.img10Type6);

        group11Thumb1 = (ImageView) findViewById(R.id.img11Type1);
        group11Thumb2 = (ImageView) findViewById(R.id.img11Type2);
        group11Thumb3 = (ImageView) findViewById(R.id.img11Type3);
        group11Thumb4 = (ImageView) findViewById(R.id.img11Type4);
        group11Thumb5 = (ImageView) findViewById(R.id.img11Type5);
        group11Thumb6 = (ImageView) findViewById(R.id.img11Type6);
        group11Thumb7 = (ImageView) findViewById(R.id.img11Type7);
        group11Thumb8 = (ImageView) findViewById(R.id.img11Type8);
        group11Thumb9 = (ImageView) findViewById(R.id.img11Type9);

        group12Thumb1 = (ImageView) findViewById(R.id.img12Type1);
        group12Thumb2 = (ImageView) findViewById(R.id.img12Type2);
        group12Thumb3 = (ImageView) findViewById(R.id.img12Type3);
        group12Thumb4 = (ImageView) findViewById(R.id.img12Type4);
        group12Thumb5 = (ImageView) findViewById(R.id.img12Type5);
        group12Thumb6 = (ImageView) findViewById(R.id.img12Type6);
        group12Thumb7 = (ImageView) findViewById(R.id.img12Type7);
        group12Thumb8 = (ImageView) findViewById(R.id.img12Type8);
        group12Thumb9 = (ImageView) findViewById(R.id.img12Type9);

        //first layout slots

        slot17Image1 = (ImageView) findViewById(R.id.imagef17_1);
        // slot17 to slot21 belong to firstLayout17–21, which ibMirror13–17 reveal. Like the
        // others, they must be found before applyImages runs.
        slot17Image2 = (ImageView) findViewById(R.id.imagef17_2);
        slot17Image3 = (ImageView) findViewById(R.id.imagef17_3);
        slot17Image4 = (ImageView) findViewById(R.id.imagef17_4);
        slot17Image5 = (ImageView) findViewById(R.id.imagef17_5);
        slot17Image6 = (ImageView) findViewById(R.id.imagef17_6);

        slot18Image1 = (ImageView) findViewById(R.id.imagef18_1);
        slot18Image2 = (ImageView) findViewById(R.id.imagef18_2);
        slot18Image3 = (ImageView) findViewById(R.id.imagef18_3);
        slot18Image4 = (ImageView) findViewById(R.id.imagef18_4);
        slot18Image5 = (ImageView) findViewById(R.id.imagef18_5);
        slot18Image6 = (ImageView) findViewById(R.id.imagef18_6);
        slot18Image7 = (ImageView) findViewById(R.id.imagef18_7);

        slot19Image1 = (ImageView) findViewById(R.id.imagef19_1);
        slot19Image2 = (ImageView) findViewById(R.id.imagef19_2);
        slot19Image3 = (ImageView) findViewById(R.id.imagef19_3);
        slot19Image4 = (ImageView) findViewById(R.id.imagef19_4);
        slot19Image5 = (ImageView) findViewById(R.id.imagef19_5);
        slot19Image6 = (ImageView) findViewById(R.id.imagef19_6);
        slot19Image7 = (ImageView) findViewById(R.id.imagef19_7);
        slot19Image8 = (ImageView) findViewById(R.id.imagef19_8);

        slot20Image1 = (ImageView) findViewById(R.id.imagef20_1);
        slot20Image2 = (ImageView) findViewById(R.id.imagef20_2);
        slot20Image3 = (ImageView) findViewById(R.id.imagef20_3);
        slot20Image4 = (ImageView) findViewById(R.id.imagef20_4);
        slot20Image5 = (ImageView) findViewById(R.id.imagef20_5);
        slot20Image6 = (ImageView) findViewById(R.id.imagef20_6);

        slot21Image1 = (ImageView) findViewById(R.id.imagef21_1);
        slot21Image2 = (ImageView) findViewById(R.id.imagef21_2);
        slot21Image3 = (ImageView) findViewById(R.id.imagef21_3);
        slot21Image4 = (ImageView) findViewById(R.id.imagef21_4);
        slot21Image5 = (ImageView) findViewById(R.id.imagef21_5);

        // clearButton and deviceWidth are looked up but get no listener or later use in this
        // method.
        saveButton = (ImageButton) findViewById(R.id.ibSave);
        ImageButton clearButton = (ImageButton) findViewById(R.id.ibErase2);
        flipButton = (ImageButton) findViewById(R.id.ibFlip);
        mirrorButton = (ImageButton) findViewById(R.id.ibMirror);
        bgButton = (ImageButton) findViewById(R.id.ibBG2);
        zoomLayout = (RelativeLayout) findViewById(R.id.relZoomLayout);


        // The listener receives the button itself and hides only that button.
        final ImageButton closeDescription = (ImageButton) findViewById(R.id.ibCLoseDesc);
        closeDescription.setOnClickListener(new CloseClickListener(closeDescription));
        // flippedBitmap must exist before applyImages. group9 and group10 take their last three
        // views from it.
        flippedBitmap = mirrorBitmap(mirroredBitmap);
        // Must run after every findViewById above, since applyImages dereferences each view field.
        applyImages();
        saveButton.setOnClickListener(new SaveClickListener());
        mirrorButton.setOnClickListener(new MirrorToggleListener());
        bgButton.setOnClickListener(new BgToggleListener());
        flipButton.setOnClickListener(new FlipClickListener());
        // Created here so it exists before any touch reaches onTouchEvent, which calls it
        // unconditionally.
        scaleDetector = new ScaleGestureDetector(this, new ZoomListener());

        // Initialize the zoom scale
        zoomLayout.setPivotX(0);
        // The pivot starts at the layout's top-left, so scaling grows from that corner until the
        // first pinch moves the pivot to the gesture's focus point.
        zoomLayout.setPivotY(0);
        zoomScale = 1;
        zoomLayout.setScaleX(1);
        zoomLayout.setScaleY(zoomScale);
        // Initialize the translation and apply it
        translation = new PointF(0, 0);
        applyTranslation();

        isZooming = false;
    }

    /**
     * Sets the background image chosen by the tapped background button.
     */
    public void SetBackground(View view) {
        // Maps the tapped id to one of twenty backdrop drawables, ibBackN to echodittobackN. An
        // unrecognised id leaves the current backdrop unchanged.
        switch (view.getId()) {
            case R.id.ibBack1:
                backgroundImage.setImageResource(R.drawable.echodittoback1);
                break;
            case R.id.ibBack2:
                backgroundImage.setImageResource(R.drawable.echodittoback2);
                break;
            case R.id.ibBack3:
                backgroundImage.setImageResource(R.drawable.echodittoback3);
                break;
            case R.id.ibBack4:
                backgroundImage.setImageResource(R.drawable.echodittoback4);
                break;
            case R.id.ibBack5:
                backgroundImage.setImageResource(R.drawable.echodittoback5);
                break;
            case R.id.ibBack6:
                backgroundImage.setImageResource(R.drawable.echodittoback6);
                break;
            case R.id.ibBack7:
                backgroundImage.setImageResource(R.drawable.echodittoback7);
                break;
            case R.id.ibBack8:
                backgroundImage.setImageResource(R.drawable.echodittoback8);
                break;
            case R.id.ibBack9:
                backgroundImage.setImageResource(R.drawable.echodittoback9);
                break;
            case R.id.ibBack10:
                backgroundImage.setImageResource(R.drawable.echodittoback10);
                break;
            case R.id.ibBack11:
                backgroundImage.setImageResource(R.drawable.echodittoback11);
                break;
            case R.id.ibBack12:
                backgroundImage.setImageResource(R.drawable.echodittoback12);
                break;
            case R.id.ibBack13:
                backgroundImage.setImageResource(R.drawable.echodittoback13);
                break;
            case R.id.ibBack14:
                backgroundImage.setImageResource(R.drawable.echodittoback14);
                break;
            case R.id.ibBack15:
                backgroundImage.setImageResource(R.drawable.echodittoback15);
                break;
            case R.id.ibBack16:
                backgroundImage.setImageResource(R.drawable.echodittoback16);
                break;
            case R.id.ibBack17:
                backgroundImage.setImageResource(R.drawable.echodittoback17);
                break;
            case R.id.ibBack18:
                backgroundImage.setImageResource(R.drawable.echodittoback18);
                break;
            case R.id.ibBack19:
                backgroundImage.setImageResource(R.drawable.echodittoback19);
                break;
            case R.id.ibBack20:
                backgroundImage.setImageResource(R.drawable.echodittoback20);
                break;
        }
    }

    /**
     * Returns a new bitmap and leaves the input as it was. Applying it twice gives the original
     * orientation again, which FlipClickListener relies on.
     */
    public Bitmap mirrorBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // preScale(-1, 1) maps x to -x. createBitmap shifts the mirrored content back into a
        // result with the same width and height as the input.
        matrix.preScale(-1.0f, 1.0f);
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap, 0,
                0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        // Sets the result's density to DENSITY_DEFAULT (160 dpi), whatever density the input
        // carried.
        outputBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return outputBitmap;
    }

    /**
     * Mirrors both working bitmaps on each tap. After one tap, mirroredBitmap is the mirror image
     * and flippedBitmap is the original orientation; a second tap restores the starting state.
     */
    public class FlipClickListener implements ImageButton.OnClickListener {

        @Override
        public void onClick(View v) {
            mirroredBitmap = mirrorBitmap(mirroredBitmap);
            flippedBitmap = mirrorBitmap(flippedBitmap);
            // Reassignment is needed because each ImageView still holds the old bitmap objects.
            applyImages();
        }
    }

    public class MirrorToggleListener implements ImageButton.OnClickListener {

        @Override
        public void onClick(View v) {
            // Hides the background panel first and then toggles the mirror panel. Repeated taps
            // open and close the mirror panel, and the two panels are never visible together.
            bgScroll.setVisibility(HorizontalScrollView.INVISIBLE);
            mirrorScroll.setVisibility(mirrorScroll.getVisibility() == HorizontalScrollView.INVISIBLE ? HorizontalScrollView.VISIBLE : HorizontalScrollView.INVISIBLE);
        }
    }

    public class BgToggleListener implements ImageButton.OnClickListener {

        @Override
        public void onClick(View v) {
            // The counterpart of MirrorToggleListener: the mirror panel is hidden, then the
            // background panel flips between visible and invisible.
            mirrorScroll.setVisibility(HorizontalScrollView.INVISIBLE);
            bgScroll.setVisibility(bgScroll.getVisibility() == HorizontalScrollView.INVISIBLE ? HorizontalScrollView.VISIBLE : HorizontalScrollView.INVISIBLE);
        }
    }

    public class SaveClickListener implements ImageButton.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                int radius = screenHeight;
                RelativeLayout relativeOne;
                // relCrops is captured at its current laid-out size. A zero width or height makes
                // createBitmap throw, and the catch below swallows it, so the tap does nothing.
                relativeOne = (RelativeLayout) findViewById(R.id.relCrops);
                Bitmap bitmap = Bitmap.createBitmap(relativeOne.getWidth(), relativeOne.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Draws the view and its children into the new bitmap. The bitmap is a snapshot;
                // later changes to the screen do not affect it.
                relativeOne.draw(canvas);
                // The capture travels only through this static field. The intent below carries no
                // extras, so PhotoEditor depends on the field being set first.
                MainActivityold.resultBitmap = bitmap;
                if ((bitmap != null)) {
                    Intent intent = new Intent(MirrorAct.this, PhotoEditor.class);
                    intent.setAction(Intent.ACTION_MAIN);
                    // The editor activity is started before the a_2 call below runs, and only when
                    // the capture step did not throw.
                    startActivity(intent);
                if(interstitialManager != null) {
                    // The d call is made with this activity only if the field holds a value. A
                    // null field skips it silently.
                    interstitialManager.d(MirrorAct.this);
                }

                }
            } catch (Exception e) {
            }
        }
    }

    public class CloseClickListener implements ImageButton.OnClickListener {
        private final ImageButton closeButton;

        public CloseClickListener(ImageButton button) {
            closeButton = button;
        }

        @Override
        public void onClick(View v) {
            // Only the button given to the constructor is hidden, not the tapped view v, although
            // they are the same button in onCreate.
            closeButton.setVisibility(ImageButton.INVISIBLE);
        }
    }

    /**
     * Decodes the picked image for the crop dialog.
     */
    public class LoadCropTask extends AsyncTask<String, String, Bitmap> {

        /**
         * A new task is created for every picker result, since an AsyncTask instance can execute
         * only once.
         */
        LoadCropTask() {
            super();
        }

        /**
         * Decode image in background.
         *
         * @param params
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                // The file path is resolved from the stored picker intent. pickedIntent must
                // therefore be set before execute is called, as onActivityResult does.
                String imgPath = GlobalApps.getPathFromUri(getApplicationContext(), pickedIntent);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgPath, options);
                int cW = screenWidth;
                int cH = screenHeight;
                // Large images, with either side over 1000, target half the static screen size.
                // For example, a 1080x2340 screen gives 540x1170. Smaller images target the full
                // screen size.
                if ((options.outWidth > 1000) || (options.outHeight > 1000)) {
                    cW = screenWidth / 2;
                    cH = screenHeight / 2;
                }
                // The decoded result goes into the shared GlobalApps.sourceBitmap rather than the
                // task's return value. If anything above throws, the field keeps whatever it held
                // before.
                GlobalApps.sourceBitmap = ImageDecoder.decodeScaledBitmap(MirrorAct.this, cW, cH, true, null, imgPath);

            } catch (Exception e) {
            }


            // Always returns null, so the value passed to onPostExecute carries nothing. The
            // bitmap is handed over through GlobalApps.sourceBitmap.
            return null;

        }

        /**
         * After decoding we show the decoded bitmap in the crop view.
         *
         * @param bitmap
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread and shows the shared field, ignoring the null parameter.
            // After a failed decode, the view shows the previous contents of that field or
            // nothing.
            cropView.setImageBitmap(GlobalApps.sourceBitmap);
        }

        @Override
        protected void onPreExecute() {
            // Does nothing beyond the base class, so no progress indicator appears while the
            // decode runs.
            super.onPreExecute();
        }

    }

    public class ZoomListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Each callback moves the scale by a fixed 0.02, ignoring how large the detector's
            // factor is. Five shrinking callbacks from 1.0 give 0.90, however fast the fingers
            // moved.
            isZooming = true;
            scaleFinished = false;

            // A factor of exactly 1 leaves zoomScale unchanged. Shrinking stops at 0.02, so the
            // layout can never be scaled to zero or below.
            if (detector.getScaleFactor() < 1) {
                zoomScale = Math.max(zoomScale - 0.02f, 0.02f);
            } else if (detector.getScaleFactor() > 1) {
                zoomScale += 0.02f;
            }

            // The same value goes to both axes, so the aspect ratio of zoomLayout is preserved
            // around the pivot set in onScaleBegin.
            zoomLayout.setScaleX(zoomScale);
            zoomLayout.setScaleY(zoomScale);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // The pivot moves to the focus point of each new pinch, so the layout scales around
            // the fingers. The focus point is in this listener's view coordinates.
            zoomLayout.setPivotX(detector.getFocusX());
            zoomLayout.setPivotY(detector.getFocusY());

            isZooming = true;
            scaleFinished = false;

            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Only marks the gesture as ended. isZooming stays true until onTouchEvent sees a
            // pointer lift, so panning stays blocked for the rest of that gesture.
            scaleFinished = true;
        }
    }

    @SuppressLint("NewApi")
    public final void applyTranslation() {
        // Translation is applied in pixels on top of the scale and pivot, so a pan does not change
        // the zoom level.
        zoomLayout.setTranslationX(translation.x);
        zoomLayout.setTranslationY(translation.y);
    }

    /**
     * Activity.onTouchEvent only receives touches that no view consumed, so pinches and pans
     * starting on views that handle touches never reach this method.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Let the ScaleGestureDetector inspect all events.
        scaleDetector.onTouchEvent(event);

        // Get the current coordinates of the event on screen.
        float pointX = event.getRawX();
        // Raw screen coordinates are used, so the measured distance does not shift as zoomLayout
        // moves under the finger.
        float pointY = event.getRawY();

        // Panning through this branch needs a scale other than 1 and no active pinch. For example,
        // after pinching out to 1.2, a single-finger drag pans the layout.
        if ((zoomScale == 1) || isZooming) {
            // Nothing to pan while unzoomed or while a pinch is in progress
        } else {
            // The down event records the start point. Each drag therefore measures its offset from
            // its own first touch.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchStart = new PointF(pointX, pointY);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && touchStart != null) {
                // The offset is measured from the down point and is not added to the previous pan.
                // A down at (300,500) followed by a move to (340,470) sets translation to
                // (40,-30), whatever it was before.
                translation.x = pointX - touchStart.x;
                translation.y = pointY - touchStart.y;

                applyTranslation();
            }
        }

        // Applies the same offset on every move once a start point exists, independent of the zoom
        // checks above.
        if (event.getAction() == MotionEvent.ACTION_MOVE && touchStart != null) {
            translation.x = pointX - touchStart.x;
            translation.y = pointY - touchStart.y;

            applyTranslation();
        }

        // A pinch is only marked finished when a non-primary finger lifts after onScaleEnd. After
        // that, single-finger panning works again.
        if (isZooming && scaleFinished && event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            isZooming = false;
            scaleFinished = false;
        }

        // Every event is reported as consumed, whichever branch ran.
        return true;
    }

    public void applyImages() {
        // Most views get the current mirroredBitmap. After a flip, all of them switch orientation
        // together.
        group1Thumb1.setImageBitmap(mirroredBitmap);
        group1Thumb2.setImageBitmap(mirroredBitmap);
        group1Thumb3.setImageBitmap(mirroredBitmap);
        group1Thumb4.setImageBitmap(mirroredBitmap);
        group1Thumb5.setImageBitmap(mirroredBitmap);
        group1Thumb6.setImageBitmap(mirroredBitmap);

        group2Thumb1.setImageBitmap(mirroredBitmap);
        group2Thumb2.setImageBitmap(mirroredBitmap);
        group2Thumb3.setImageBitmap(mirroredBitmap);
        group2Thumb4.setImageBitmap(mirroredBitmap);
        group2Thumb5.setImageBitmap(mirroredBitmap);
        group2Thumb6.setImageBitmap(mirroredBitmap);

        group3Thumb1.setImageBitmap(mirroredBitmap);
        group3Thumb2.setImageBitmap(mirroredBitmap);
        group3Thumb3.setImageBitmap(mirroredBitmap);
        group3Thumb4.setImageBitmap(mirroredBitmap);
        group3Thumb5.setImageBitmap(mirroredBitmap);

        group4Thumb1.setImageBitmap(mirroredBitmap);
        group4Thumb2.setImageBitmap(mirroredBitmap);
        group4Thumb3.setImageBitmap(mirroredBitmap);
        group4Thumb4.setImageBitmap(mirroredBitmap);
        group4Thumb5.setImageBitmap(mirroredBitmap);

        group5Thumb1.setImageBitmap(mirroredBitmap);
        group5Thumb2.setImageBitmap(mirroredBitmap);
        group5Thumb3.setImageBitmap(mirroredBitmap);
        group5Thumb4.setImageBitmap(mirroredBitmap);
        group5Thumb5.setImageBitmap(mirroredBitmap);
        group5Thumb6.setImageBitmap(mirroredBitmap);
        group5Thumb7.setImageBitmap(mirroredBitmap);
        group5Thumb8.setImageBitmap(mirroredBitmap);
        group5Thumb9.setImageBitmap(mirroredBitmap);

        group6Thumb1.setImageBitmap(mirroredBitmap);
        group6Thumb2.setImageBitmap(mirroredBitmap);
        group6Thumb3.setImageBitmap(mirroredBitmap);

        group7Thumb1.setImageBitmap(mirroredBitmap);
        group7Thumb2.setImageBitmap(mirroredBitmap);
        group7Thumb3.setImageBitmap(mirroredBitmap);

        group8Thumb1.setImageBitmap(mirroredBitmap);
        group8Thumb2.setImageBitmap(mirroredBitmap);
        group8Thumb3.setImageBitmap(mirroredBitmap);
        group8Thumb4.setImageBitmap(mirroredBitmap);
        group8Thumb5.setImageBitmap(mirroredBitmap);
        group8Thumb6.setImageBitmap(mirroredBitmap);
        group8Thumb7.setImageBitmap(mirroredBitmap);
        group8Thumb8.setImageBitmap(mirroredBitmap);
        group8Thumb9.setImageBitmap(mirroredBitmap);

        group9Thumb1.setImageBitmap(mirroredBitmap);
        group9Thumb2.setImageBitmap(mirroredBitmap);
        group9Thumb3.setImageBitmap(mirroredBitmap);
        // In group9 and group10, the first three views show mirroredBitmap and the last three show
        // flippedBitmap. These two groups therefore always pair both orientations.
        group9Thumb4.setImageBitmap(flippedBitmap);
        group9Thumb5.setImageBitmap(flippedBitmap);
        group9Thumb6.setImageBitmap(flippedBitmap);

        group10Thumb1.setImageBitmap(mirroredBitmap);
        group10Thumb2.setImageBitmap(mirroredBitmap);
        group10Thumb3.setImageBitmap(mirroredBitmap);
        group10Thumb4.setImageBitmap(flippedBitmap);
        group10Thumb5.setImageBitmap(flippedBitmap);
        group10Thumb6.setImageBitmap(flippedBitmap);

        group11Thumb1.setImageBitmap(mirroredBitmap);
        group11Thumb2.setImageBitmap(mirroredBitmap);
        group11Thumb3.setImageBitmap(mirroredBitmap);
        group11Thumb4.setImageBitmap(mirroredBitmap);
        group11Thumb5.setImageBitmap(mirroredBitmap);
        group11Thumb6.setImageBitmap(mirroredBitmap);
        group11Thumb7.setImageBitmap(mirroredBitmap);
        group11Thumb8.setImageBitmap(mirroredBitmap);
        group11Thumb9.setImageBitmap(mirroredBitmap);

        group12Thumb1.setImageBitmap(mirroredBitmap);
        group12Thumb2.setImageBitmap(mirroredBitmap);
        group12Thumb3.setImageBitmap(mirroredBitmap);
        group12Thumb4.setImageBitmap(mirroredBitmap);
        group12Thumb5.setImageBitmap(mirroredBitmap);
        group12Thumb6.setImageBitmap(mirroredBitmap);
        group12Thumb7.setImageBitmap(mirroredBitmap);
        group12Thumb8.setImageBitmap(mirroredBitmap);
        group12Thumb9.setImageBitmap(mirroredBitmap);

        //first Layout slots

        slot17Image1.setImageBitmap(mirroredBitmap);
        // The first-layout slots only ever show mirroredBitmap, never flippedBitmap.
        slot17Image2.setImageBitmap(mirroredBitmap);
        slot17Image3.setImageBitmap(mirroredBitmap);
        slot17Image4.setImageBitmap(mirroredBitmap);
        slot17Image5.setImageBitmap(mirroredBitmap);
        slot17Image6.setImageBitmap(mirroredBitmap);

        slot18Image1.setImageBitmap(mirroredBitmap);
        slot18Image2.setImageBitmap(mirroredBitmap);
        slot18Image3.setImageBitmap(mirroredBitmap);
        slot18Image4.setImageBitmap(mirroredBitmap);
        slot18Image5.setImageBitmap(mirroredBitmap);
        slot18Image6.setImageBitmap(mirroredBitmap);
        slot18Image7.setImageBitmap(mirroredBitmap);

        slot19Image1.setImageBitmap(mirroredBitmap);
        slot19Image2.setImageBitmap(mirroredBitmap);
        slot19Image3.setImageBitmap(mirroredBitmap);
        slot19Image4.setImageBitmap(mirroredBitmap);
        slot19Image5.setImageBitmap(mirroredBitmap);
        slot19Image6.setImageBitmap(mirroredBitmap);
        slot19Image7.setImageBitmap(mirroredBitmap);
        slot19Image8.setImageBitmap(mirroredBitmap);

        slot20Image1.setImageBitmap(mirroredBitmap);
        slot20Image2.setImageBitmap(mirroredBitmap);
        slot20Image3.setImageBitmap(mirroredBitmap);
        slot20Image4.setImageBitmap(mirroredBitmap);
        slot20Image5.setImageBitmap(mirroredBitmap);
        slot20Image6.setImageBitmap(mirroredBitmap);

        slot21Image1.setImageBitmap(mirroredBitmap);
        slot21Image2.setImageBitmap(mirroredBitmap);
        slot21Image3.setImageBitmap(mirroredBitmap);
        slot21Image4.setImageBitmap(mirroredBitmap);
        slot21Image5.setImageBitmap(mirroredBitmap);

        //opacity

        group1Thumb2.setAlpha(240);
        // These calls use ImageView's int alpha on a 0–255 scale, where 255 is opaque. Each
        // group's first view is left opaque, so group1 fades 255, 240, 210, 167, 127, 100. The
        // values are the same on every call, so repeating applyImages after a flip changes nothing
        // here.
        group1Thumb3.setAlpha(210);
        group1Thumb4.setAlpha(167);
        group1Thumb5.setAlpha(127);
        group1Thumb6.setAlpha(100);

        group2Thumb2.setAlpha(240);
        group2Thumb3.setAlpha(210);
        group2Thumb4.setAlpha(167);
        group2Thumb5.setAlpha(127);
        // group2 ends on two equal values, so its last two views are equally translucent.
        group2Thumb6.setAlpha(127);

        group3Thumb2.setAlpha(240);
        group3Thumb3.setAlpha(210);
        group3Thumb4.setAlpha(127);
        group3Thumb5.setAlpha(100);

        group4Thumb2.setAlpha(240);
        group4Thumb3.setAlpha(210);
        group4Thumb4.setAlpha(127);
        group4Thumb5.setAlpha(100);

        // group5 rises from 127 to 240 through its first seven views. Views 8 and 9 are not set
        // here and keep their layout opacity.
        group5Thumb1.setAlpha(127);
        group5Thumb2.setAlpha(180);
        group5Thumb3.setAlpha(180);
        group5Thumb4.setAlpha(210);
        group5Thumb5.setAlpha(210);

        group5Thumb6.setAlpha(240);
        group5Thumb7.setAlpha(240);
        // In group8, opacity is set only from view 4 onward, in equal pairs: 220, 180, 127. Views
        // 1–3 of group8, every view of groups 6, 7 and 9–12, and all first-layout slots keep their
        // layout opacity.
        group8Thumb4.setAlpha(220);
        group8Thumb5.setAlpha(220);
        group8Thumb6.setAlpha(180);
        group8Thumb7.setAlpha(180);
        group8Thumb8.setAlpha(127);
        group8Thumb9.setAlpha(127);

    }

    public void openGallery(View v) {
        // Request code 100 is the value onActivityResult checks before opening the crop dialog.
        GlobalApps.openImagePicker(100, MirrorAct.this);
    }

    public void selectBgs(View cur) {
        // Shows exactly one arrangement per recognised button and hides the other sixteen. An
        // unrecognised id changes nothing. ibMirror1–12 map to backLayout1–12 and ibMirror13–17 to
        // firstLayout17–21.
        switch (cur.getId()) {
            // Same visibility set as onCreate's initial state, so it restores the starting
            // arrangement.
            case R.id.ibMirror1:
                backLayout1.setVisibility(View.VISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror2:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.VISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror3:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.VISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror4:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.VISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror5:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.VISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror6:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.VISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror7:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.VISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror8:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.VISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror9:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.VISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror10:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.VISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror11:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.VISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror12:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.VISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            // From this case on, the visible arrangement comes from the firstLayout group:
            // ibMirror13 shows firstLayout17.
            case R.id.ibMirror13:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.VISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror14:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.VISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror15:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.VISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibMirror16:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.VISIBLE);
                firstLayout21.setVisibility(View.INVISIBLE);
                break;
            // The last mapping: ibMirror17 shows firstLayout21, the last of the seventeen
            // arrangements.
            case R.id.ibMirror17:
                backLayout1.setVisibility(View.INVISIBLE);
                backLayout2.setVisibility(View.INVISIBLE);
                backLayout3.setVisibility(View.INVISIBLE);
                backLayout4.setVisibility(View.INVISIBLE);
                backLayout5.setVisibility(View.INVISIBLE);
                backLayout6.setVisibility(View.INVISIBLE);
                backLayout7.setVisibility(View.INVISIBLE);
                backLayout8.setVisibility(View.INVISIBLE);
                backLayout9.setVisibility(View.INVISIBLE);
                backLayout10.setVisibility(View.INVISIBLE);
                backLayout11.setVisibility(View.INVISIBLE);
                backLayout12.setVisibility(View.INVISIBLE);
                firstLayout17.setVisibility(View.INVISIBLE);
                firstLayout18.setVisibility(View.INVISIBLE);
                firstLayout19.setVisibility(View.INVISIBLE);
                firstLayout20.setVisibility(View.INVISIBLE);
                firstLayout21.setVisibility(View.VISIBLE);
                break;
        }

    }

}
