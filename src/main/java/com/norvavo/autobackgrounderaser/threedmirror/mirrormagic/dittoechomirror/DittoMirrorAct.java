/*
 * Shows a picked photo repeated across fifteen switchable mirror frame layouts, lets the user
 * pinch-zoom and pan the frame area, and hands a rendered capture of it to PhotoEditor. onCreate
 * decodes the image path from the launching intent into sourceBitmap, shrinks it into
 * scaledBitmap, and refreshFrameImages copies scaledBitmap into every slot ImageView. That
 * includes two tinted variants for frame 11. The click listeners and the layout-bound methods
 * SetBackground and selectBgs then change only which bitmap, background or frame is shown.
 * onTouchEvent and ScaleListener share zoomScale, isZooming, panEnabled, touchDownPoint and
 * panOffset to drive the scale and translation of zoomLayout. A second image can be picked through
 * openGallery; onActivityResult stores the returned intent before BgImageLoadTask reads it on a
 * background thread and fills the crop dialog's image view.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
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

import app.misc.ImageDecoder;

import gartarix.DittoAdLoadCallback;
import gartarix.DittoCaptureClickListener;
import gartarix.DittoRotateClickListener;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import q2.e_2;
import q2.m_2;

import u2.b_2;
import u2.c_2;

import y2.a_2;

/**
 * Activity holding all the editing state as public fields, so the inner listener classes and the
 * task reach it directly through the enclosing instance.
 */
@SuppressLint("NewApi")
public class DittoMirrorAct extends Activity {

	/**
	 * sourceBitmap is the decoded photo, scaledBitmap its 90% copy that every frame slot displays,
	 * and mirroredBitmap a horizontally flipped copy of scaledBitmap that is re-flipped together
	 * with it.
	 */
	public Bitmap sourceBitmap, scaledBitmap, mirroredBitmap;
	/**
	 * Pixel size of sourceBitmap after sampling, used to size scaledBitmap at 90% of each side.
	 */
	public int imageWidth, imageHeight;

	/**
	 * Fifteen alternative frame arrangements; onCreate and selectBgs keep exactly one of them
	 * VISIBLE and the rest INVISIBLE, so each keeps its place in the layout while hidden.
	 */
	public RelativeLayout frame1Layout, frame2Layout, frame3Layout, frame4Layout,
			frame5Layout, frame6Layout, frame7Layout, frame8Layout,
			frame9Layout, frame10Layout, frame11Layout, frame12Layout,
			frame13Layout, frame14Layout, frame15Layout;

	public ImageView backgroundImage;
	/**
	 * Slot image views, grouped per frame; refreshFrameImages fills each one, so any slot added
	 * here must also be looked up in onCreate and filled there or it stays empty.
	 */
	public ImageView frame1Slot1Image, frame1Slot2Image, frame1Slot3Image,
			frame1Slot4Image;

	public ImageView frame2Slot1Image, frame2Slot2Image, frame2Slot3Image;

	public ImageView frame3Slot1Image, frame3Slot2Image, frame3Slot3Image;

	public ImageView frame4Slot1Image, frame4Slot2Image, frame4Slot3Image;

	public ImageView frame5Slot1Image, frame5Slot2Image, frame5Slot3Image,
			frame5Slot4Image;

	public ImageView frame6Slot1Image, frame6Slot2Image, frame6Slot3Image;

	public ImageView frame7Slot1Image, frame7Slot2Image, frame7Slot3Image,
			frame7Slot4Image;

	public ImageView frame8Slot1Image, frame8Slot2Image, frame8Slot3Image,
			frame8Slot4Image, frame8Slot5Image;

	public ImageView frame9Slot1Image;

	public ImageView frame10Slot1Image, frame10Slot2Image;

	public ImageView frame11Slot1Image, frame11Slot2Image, frame11Slot3Image,
			frame11Slot4Image, frame11Slot5Image;

	public ImageView frame12Slot1Image, frame12Slot2Image, frame12Slot3Image,
			frame12Slot4Image, frame12Slot5Image;

	public ImageView frame13Slot1Image, frame13Slot2Image;

	public ImageView frame14Slot1Image, frame14Slot2Image, frame14Slot3Image,
			frame14Slot4Image, frame14Slot5Image;

	public ImageView frame15Slot1Image, frame15Slot2Image, frame15Slot3Image;

	/**
	 * Two horizontal pickers, one listing frame choices and one listing backgrounds; the toggle
	 * listeners keep at most one of them visible at a time.
	 */
	public HorizontalScrollView mirrorScroll, bgScroll;
	public ImageButton saveButton, mirrorButton, flipButton, bgButton;
	/**
	 * Container that pinch-zoom scales and panning translates; its pivot decides which point stays
	 * fixed while scaling.
	 */
	public RelativeLayout zoomLayout;

	/**
	 * Receives every touch event from onTouchEvent and reports pinches to ScaleListener.
	 */
	public ScaleGestureDetector scaleDetector;
	// variables for zooming
	public float zoomScale = 1.0f;
	/**
	 * True from the start of a pinch until a pointer lifts after the pinch has ended; while true,
	 * the zoom-gated pan branch in onTouchEvent is skipped.
	 */
	public boolean isZooming;

	// variables for panning
	public PointF panOffset;
	/**
	 * Raw screen position of the latest ACTION_DOWN recorded while zoomed; pan offsets are
	 * measured from it, and it stays null until such a down happens.
	 */
	public PointF touchDownPoint;
	/**
	 * Set by onScaleEnd and cleared at the next pointer-up, marking the window in which
	 * onTouchEvent ends the zoom state.
	 */
	public boolean panEnabled;

	/**
	 * Placeholder size, replaced in onCreate by the real display size; being static, the value is
	 * shared by every instance and read by BgImageLoadTask.
	 */
	public static int screenWidth = 480;
	public static int screenHeight = 800;

	/**
	 * Result intent from the image picker, kept so BgImageLoadTask can resolve a file path from it
	 * off the UI thread.
	 */
	public Intent pickIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title feature must be requested before setContentView adds content, otherwise the
		// window rejects the request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dittomirror_act);

		// Real display size in pixels, stored in the static fields for later use by
		// BgImageLoadTask.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		screenHeight = size.y;

		// The network check and both calls are wrapped so that any exception thrown here is
		// swallowed and the rest of onCreate still runs without them.
		try{
			if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
				m_2.a(DittoMirrorAct.this,
						new c_2() {
							@Override
							public void a(b_2 status) {
							}
						});

				// A request object is built from a fresh builder and passed, with the
				// R.string.ads_Interstitial resource text and a callback holding this activity, to
				// a_2.a.
				e_2.a_2 adRequestBuilder = new e_2.a_2();
				e_2 adRequest = new e_2(adRequestBuilder);
				a_2.a(
						DittoMirrorAct.this,
						getResources()
								.getString(
										R.string.ads_Interstitial),
						adRequest, new DittoAdLoadCallback(DittoMirrorAct.this));

			}
		}catch(Exception e)
		{}
		
		// If the extra is missing or the file cannot be decoded, decodeFile returns null and the
		// getWidth call below throws, ending onCreate.
		String imgpath = getIntent().getStringExtra("imgPath");

		BitmapFactory.Options options = new BitmapFactory.Options();
		// First pass reads only the image's dimensions into options without allocating pixels, so
		// the sample size can be chosen before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgpath, options);
		int imageH = options.outHeight;
		int imageW = options.outWidth;

		options.inSampleSize = 1;
		// Sample size is the shorter side divided by 1500, rounded: a 4000x3000 photo gives
		// round(3000/1500) = 2 and decodes at 2000x1500. A 2000x1000 photo gives round(0.67) = 1,
		// and a 1600x600 photo gives 0; BitmapFactory treats any value of 1 or less as no
		// sampling.
		if (imageH > 1500 || imageW > 1500) {
			final int minSideLength = Math.min(imageW, imageH);
			options.inSampleSize = Math.round((float) minSideLength / 1500);
		}
		options.inJustDecodeBounds = false;
		// Second, real decode using the sample size; imageWidth and imageHeight are taken from the
		// result, not from the bounds pass.
		sourceBitmap = BitmapFactory.decodeFile(imgpath, options);
		imageWidth = sourceBitmap.getWidth();
		imageHeight = sourceBitmap.getHeight();

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		Zoomerview zoomingView = new Zoomerview(getApplicationContext());

		mirrorScroll = (HorizontalScrollView) findViewById(R.id.hscMirror);
		// Both pickers stay hidden until their toggle buttons are pressed.
		mirrorScroll.setVisibility(View.INVISIBLE);
		bgScroll = (HorizontalScrollView) findViewById(R.id.hscBG);
		bgScroll.setVisibility(View.INVISIBLE);

		int widthPixels = displayMetrics.widthPixels;

		// Frame bitmap at 90% of each side, e.g. a 2000x1500 decode becomes 1800x1350; passing a
		// null source rect draws the whole source scaled into the destination rect.
		scaledBitmap = Bitmap.createBitmap((int) (imageWidth * 0.9),
				(int) (imageHeight * 0.9), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		Canvas canvas = new Canvas(scaledBitmap);
		canvas.drawBitmap(
				sourceBitmap,
				null,
				new Rect(0, 0, (int) (imageWidth * 0.9),
						(int) (imageHeight * 0.9)), paint);

		// Writes scaledBitmap as a PNG into a Temp folder under GlobalApps.saveDir, using a fixed
		// file name so each launch replaces the previous file. If the stream cannot be opened, the
		// FileNotFoundException is swallowed and the compress step is skipped.
		if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
			File dirF = new File(GlobalApps.saveDir.getAbsolutePath() + "/" + "Temp");
			if (!dirF.exists())
				dirF.mkdirs();

			File file = new File(dirF, "abc" + ".png");
			FileOutputStream outStream = null;

			try {
				outStream = new FileOutputStream(file);
			} catch (FileNotFoundException e) {

			}
			if (outStream != null)
				scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);

			Uri uri = Uri.fromFile(file.getAbsoluteFile());

		}

		// Looks up every frame container; all fifteen must exist in the layout or the visibility
		// calls below throw.
		frame1Layout = (RelativeLayout) findViewById(R.id.frame1);
		frame2Layout = (RelativeLayout) findViewById(R.id.frame2);
		frame3Layout = (RelativeLayout) findViewById(R.id.frame3);
		frame4Layout = (RelativeLayout) findViewById(R.id.frame4);
		frame5Layout = (RelativeLayout) findViewById(R.id.frame5);
		frame6Layout = (RelativeLayout) findViewById(R.id.frame6);
		frame7Layout = (RelativeLayout) findViewById(R.id.frame7);
		frame8Layout = (RelativeLayout) findViewById(R.id.frame8);
		frame9Layout = (RelativeLayout) findViewById(R.id.frame9);
		frame10Layout = (RelativeLayout) findViewById(R.id.frame10);
		frame11Layout = (RelativeLayout) findViewById(R.id.frame11);
		frame12Layout = (RelativeLayout) findViewById(R.id.frame12);
		frame13Layout = (RelativeLayout) findViewById(R.id.frame13);
		frame14Layout = (RelativeLayout) findViewById(R.id.frame14);
		frame15Layout = (RelativeLayout) findViewById(R.id.frame15);

		// Starts with frame 1 as the only visible arrangement, matching the ibMirror1 case of
		// selectBgs.
		frame1Layout.setVisibility(View.VISIBLE);
		frame2Layout.setVisibility(View.INVISIBLE);
		frame3Layout.setVisibility(View.INVISIBLE);
		frame4Layout.setVisibility(View.INVISIBLE);
		frame5Layout.setVisibility(View.INVISIBLE);
		frame6Layout.setVisibility(View.INVISIBLE);
		frame7Layout.setVisibility(View.INVISIBLE);
		frame8Layout.setVisibility(View.INVISIBLE);
		frame9Layout.setVisibility(View.INVISIBLE);
		frame10Layout.setVisibility(View.INVISIBLE);
		frame11Layout.setVisibility(View.INVISIBLE);
		frame12Layout.setVisibility(View.INVISIBLE);
		frame13Layout.setVisibility(View.INVISIBLE);
		frame14Layout.setVisibility(View.INVISIBLE);
		frame15Layout.setVisibility(View.INVISIBLE);

		backgroundImage = (ImageView) findViewById(R.id.imgBG);
		// Default background, the same drawable that the ibBack1 case of SetBackground restores.
		backgroundImage.setImageResource(R.drawable.echodittoback1);

		// Slot lookups must all finish before refreshFrameImages runs, because it calls
		// setImageBitmap on each one.
		frame1Slot1Image = (ImageView) findViewById(R.id.frame1_1);

		frame1Slot2Image = (ImageView) findViewById(R.id.frame1_2);

		frame1Slot3Image = (ImageView) findViewById(R.id.frame1_3);

		frame1Slot4Image = (ImageView) findViewById(R.id.frame1_4);

		frame2Slot1Image = (ImageView) findViewById(R.id.frame2_1);

		frame2Slot2Image = (ImageView) findViewById(R.id.frame2_2);

		frame2Slot3Image = (ImageView) findViewById(R.id.frame2_3);

		frame3Slot1Image = (ImageView) findViewById(R.id.frame3_1);

		frame3Slot2Image = (ImageView) findViewById(R.id.frame3_2);

		frame3Slot3Image = (ImageView) findViewById(R.id.frame3_3);

		frame4Slot1Image = (ImageView) findViewById(R.id.frame4_1);

		frame4Slot2Image = (ImageView) findViewById(R.id.frame4_2);

		frame4Slot3Image = (ImageView) findViewById(R.id.frame4_3);

		frame5Slot1Image = (ImageView) findViewById(R.id.frame5_1);

		frame5Slot2Image = (ImageView) findViewById(R.id.frame5_2);

		frame5Slot3Image = (ImageView) findViewById(R.id.frame5_3);

		frame5Slot4Image = (ImageView) findViewById(R.id.frame5_4);

		frame6Slot1Image = (ImageView) findViewById(R.id.frame6_1);

		frame6Slot2Image = (ImageView) findViewById(R.id.frame6_2);

		frame6Slot3Image = (ImageView) findViewById(R.id.frame6_3);

		frame7Slot1Image = (ImageView) findViewById(R.id.frame7_1);

		frame7Slot2Image = (ImageView) findViewById(R.id.frame7_2);

		frame7Slot3Image = (ImageView) findViewById(R.id.frame7_3);

		frame7Slot4Image = (ImageView) findViewById(R.id.frame7_4);

		frame8Slot1Image = (ImageView) findViewById(R.id.frame8_1);

		frame8Slot2Image = (ImageView) findViewById(R.id.frame8_2);

		frame8Slot3Image = (ImageView) findViewById(R.id.frame8_3);

		frame8Slot4Image = (ImageView) findViewById(R.id.frame8_4);

		frame8Slot5Image = (ImageView) findViewById(R.id.frame8_5);

		frame9Slot1Image = (ImageView) findViewById(R.id.frame9_1);

		frame10Slot1Image = (ImageView) findViewById(R.id.frame10_1);

		frame10Slot2Image = (ImageView) findViewById(R.id.frame10_2);

		frame11Slot1Image = (ImageView) findViewById(R.id.frame11_1);

		frame11Slot2Image = (ImageView) findViewById(R.id.frame11_2);

		frame11Slot3Image = (ImageView) findViewById(R.id.frame11_3);

		frame11Slot4Image = (ImageView) findViewById(R.id.frame11_4);

		frame11Slot5Image = (ImageView) findViewById(R.id.frame11_5);

		frame12Slot1Image = (ImageView) findViewById(R.id.frame12_1);

		frame12Slot2Image = (ImageView) findViewById(R.id.frame12_2);

		frame12Slot3Image = (ImageView) findViewById(R.id.frame12_3);

		frame12Slot4Image = (ImageView) findViewById(R.id.frame12_4);

		frame12Slot5Image = (ImageView) findViewById(R.id.frame12_5);

		frame13Slot1Image = (ImageView) findViewById(R.id.frame13_1);

		frame13Slot2Image = (ImageView) findViewById(R.id.frame13_2);

		frame14Slot1Image = (ImageView) findViewById(R.id.frame14_1);

		frame14Slot2Image = (ImageView) findViewById(R.id.frame14_2);

		frame14Slot3Image = (ImageView) findViewById(R.id.frame14_3);

		frame14Slot4Image = (ImageView) findViewById(R.id.frame14_4);

		frame14Slot5Image = (ImageView) findViewById(R.id.frame14_5);

		frame15Slot1Image = (ImageView) findViewById(R.id.frame15_1);

		frame15Slot2Image = (ImageView) findViewById(R.id.frame15_2);

		frame15Slot3Image = (ImageView) findViewById(R.id.frame15_3);

		// The cancel button is only looked up; no listener is attached to it in this activity.
		saveButton = (ImageButton) findViewById(R.id.ibSave);
		ImageButton btnCancel = (ImageButton) findViewById(R.id.ibErase2);
		flipButton = (ImageButton) findViewById(R.id.ibFlip);
		mirrorButton = (ImageButton) findViewById(R.id.ibMirror);
		bgButton = (ImageButton) findViewById(R.id.ibBG2);
		zoomLayout = (RelativeLayout) findViewById(R.id.relZoomLayout);
		ImageButton ibDesc = (ImageButton) findViewById(R.id.ibCLoseDesc);
		// The close button hides itself when pressed through HideButtonListener.
		ibDesc.setOnClickListener(new HideButtonListener(ibDesc));

		// mirroredBitmap is derived from scaledBitmap after it is drawn; refreshFrameImages then
		// places the images into the slots before any listener can change them.
		mirroredBitmap = flipHorizontally(scaledBitmap);
		refreshFrameImages();

		saveButton.setOnClickListener(new SaveClickListener());
		mirrorButton.setOnClickListener(new MirrorToggleListener());
		bgButton.setOnClickListener(new BgToggleListener());
		// The flip button is wired to MirrorClickListener, while mirrorButton toggles the frame
		// picker.
		flipButton.setOnClickListener(new MirrorClickListener());

		// Created after zoomLayout is found, because ScaleListener scales that view on every pinch
		// step.
		scaleDetector = new ScaleGestureDetector(DittoMirrorAct.this,
				new ScaleListener());

		// Initial pivot at the top-left corner with scale 1; onScaleBegin later moves the pivot to
		// the pinch focus.
		zoomLayout.setPivotX(0f);
		zoomLayout.setPivotY(0f);
		zoomScale = 1f;
		zoomLayout.setScaleX(zoomScale);
		zoomLayout.setScaleY(zoomScale);

		// Pan starts at zero translation; panOffset must exist before onTouchEvent writes into it.
		panOffset = new PointF(0f, 0f);
		applyPanOffset();

		isZooming = false;
	}

	/**
	 * Turns pinch gestures into fixed steps of zoomLayout scale and blocks panning while a pinch
	 * is in progress.
	 */
	public class ScaleListener implements
			ScaleGestureDetector.OnScaleGestureListener {

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			isZooming = true;
			panEnabled = false;
			// Each scale event moves the zoom by a fixed 0.02, whatever the size of the factor:
			// ten pinch-out events from 1.0 give 1.2. Pinching in is floored at 0.02 so the view
			// never collapses to zero or a negative scale.
			if (detector.getScaleFactor() < 1) {
				zoomScale = Math.max(zoomScale - 0.02f, 0.02f);
			} else if (detector.getScaleFactor() > 1) {
				zoomScale += 0.02f;
			}
			zoomLayout.setScaleX(zoomScale);
			zoomLayout.setScaleY(zoomScale);
			return true;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			// Pivot is set at the pinch focus so the content under the fingers stays roughly in
			// place while the scale changes.
			zoomLayout.setPivotX(detector.getFocusX());
			zoomLayout.setPivotY(detector.getFocusY());
			isZooming = true;
			panEnabled = false;
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			// Only marks the pinch as finished; isZooming stays true until onTouchEvent sees the
			// next pointer-up.
			panEnabled = true;
		}
	}

	/**
	 * Refills every slot with the current scaledBitmap, then replaces four frame 11 slots with two
	 * tinted copies. Called after start-up and after every flip, so the slots always show the
	 * latest orientation; each call allocates two new full-size copies.
	 */
	public void refreshFrameImages() {
		frame1Slot1Image.setImageBitmap(scaledBitmap);
		frame1Slot2Image.setImageBitmap(scaledBitmap);
		frame1Slot3Image.setImageBitmap(scaledBitmap);
		frame1Slot4Image.setImageBitmap(scaledBitmap);

		frame2Slot1Image.setImageBitmap(scaledBitmap);
		frame2Slot2Image.setImageBitmap(scaledBitmap);
		frame2Slot3Image.setImageBitmap(scaledBitmap);

		frame3Slot1Image.setImageBitmap(scaledBitmap);
		frame3Slot2Image.setImageBitmap(scaledBitmap);
		frame3Slot3Image.setImageBitmap(scaledBitmap);

		frame4Slot1Image.setImageBitmap(scaledBitmap);
		frame4Slot2Image.setImageBitmap(scaledBitmap);
		frame4Slot3Image.setImageBitmap(scaledBitmap);

		frame5Slot1Image.setImageBitmap(scaledBitmap);
		frame5Slot2Image.setImageBitmap(scaledBitmap);
		frame5Slot3Image.setImageBitmap(scaledBitmap);
		frame5Slot4Image.setImageBitmap(scaledBitmap);

		frame6Slot1Image.setImageBitmap(scaledBitmap);
		frame6Slot2Image.setImageBitmap(scaledBitmap);
		frame6Slot3Image.setImageBitmap(scaledBitmap);

		frame7Slot1Image.setImageBitmap(scaledBitmap);
		frame7Slot2Image.setImageBitmap(scaledBitmap);
		frame7Slot3Image.setImageBitmap(scaledBitmap);
		frame7Slot4Image.setImageBitmap(scaledBitmap);

		frame8Slot1Image.setImageBitmap(scaledBitmap);
		frame8Slot2Image.setImageBitmap(scaledBitmap);
		frame8Slot3Image.setImageBitmap(scaledBitmap);
		frame8Slot4Image.setImageBitmap(scaledBitmap);
		frame8Slot5Image.setImageBitmap(scaledBitmap);

		frame9Slot1Image.setImageBitmap(scaledBitmap);

		frame10Slot1Image.setImageBitmap(scaledBitmap);
		frame10Slot2Image.setImageBitmap(scaledBitmap);

		frame11Slot1Image.setImageBitmap(scaledBitmap);
		frame11Slot2Image.setImageBitmap(scaledBitmap);
		frame11Slot3Image.setImageBitmap(scaledBitmap);
		frame11Slot4Image.setImageBitmap(scaledBitmap);
		frame11Slot5Image.setImageBitmap(scaledBitmap);

		frame12Slot1Image.setImageBitmap(scaledBitmap);
		frame12Slot2Image.setImageBitmap(scaledBitmap);
		frame12Slot3Image.setImageBitmap(scaledBitmap);
		frame12Slot4Image.setImageBitmap(scaledBitmap);
		frame12Slot5Image.setImageBitmap(scaledBitmap);

		frame13Slot1Image.setImageBitmap(scaledBitmap);
		frame13Slot2Image.setImageBitmap(scaledBitmap);

		frame14Slot1Image.setImageBitmap(scaledBitmap);
		frame14Slot2Image.setImageBitmap(scaledBitmap);
		frame14Slot3Image.setImageBitmap(scaledBitmap);
		frame14Slot4Image.setImageBitmap(scaledBitmap);
		frame14Slot5Image.setImageBitmap(scaledBitmap);

		frame15Slot1Image.setImageBitmap(scaledBitmap);
		frame15Slot2Image.setImageBitmap(scaledBitmap);
		frame15Slot3Image.setImageBitmap(scaledBitmap);

		String color1 = "#4FC3F7";
		String color2 = "#FFA726";
		// Both tints are multiply colors for LightingColorFilter: a white pixel under the first
		// becomes about (79, 195, 247) and under the second about (255, 167, 38), with the add
		// value 1 adding 1 to blue only.
		int myColor1 = Color.parseColor(color1);
		int myColor2 = Color.parseColor(color2);

		// copy with the mutable flag gives a bitmap a Canvas can draw into; the immutable source
		// could not be tinted in place.
		Bitmap mutableBitmap5 = scaledBitmap.copy(scaledBitmap.getConfig(),
				true);
		Paint paint5 = new Paint();
		paint5.setColorFilter(new LightingColorFilter(myColor1, 1));
		Canvas cannvas5 = new Canvas(mutableBitmap5);
		// Draws the copy onto itself through the tint filter, replacing its pixels with the
		// filtered colors.
		cannvas5.drawBitmap(mutableBitmap5, 0, 0, paint5);

		Bitmap mutableBitmap6 = scaledBitmap.copy(scaledBitmap.getConfig(),
				true);
		Paint paint6 = new Paint();
		paint6.setColorFilter(new LightingColorFilter(myColor2, 1));
		Canvas canvas6 = new Canvas(mutableBitmap6);
		canvas6.drawBitmap(mutableBitmap6, 0, 0, paint6);

		// Slots 2 and 3 of frame 11 get the first tint and slots 4 and 5 the second, overriding
		// the plain image set above; slot 1 keeps the untinted bitmap.
		frame11Slot2Image.setImageBitmap(mutableBitmap5);
		frame11Slot3Image.setImageBitmap(mutableBitmap5);

		frame11Slot4Image.setImageBitmap(mutableBitmap6);
		frame11Slot5Image.setImageBitmap(mutableBitmap6);

	}

	/**
	 * Flips both bitmaps each press, so two presses bring back the original orientation, and
	 * refreshes all slots with the new scaledBitmap.
	 */
	public class MirrorClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			scaledBitmap = flipHorizontally(scaledBitmap);
			mirroredBitmap = flipHorizontally(mirroredBitmap);
			refreshFrameImages();
		}

	}

	/**
	 * Hides the background picker first, then toggles the frame picker, so the two never show
	 * together.
	 */
	public class MirrorToggleListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			bgScroll.setVisibility(View.INVISIBLE);
			mirrorScroll.setVisibility(mirrorScroll.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * Mirror image of MirrorToggleListener: hides the frame picker and toggles the background
	 * picker.
	 */
	public class BgToggleListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			mirrorScroll.setVisibility(View.INVISIBLE);
			bgScroll.setVisibility(bgScroll.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * Keeps a reference to the button it hides, so the same listener can only ever hide that
	 * button.
	 */
	public class HideButtonListener implements View.OnClickListener {
		public final ImageButton ibDesc;

		public HideButtonListener(ImageButton ibDesc) {
			this.ibDesc = ibDesc;
		}

		@Override
		public void onClick(View arg0) {
			ibDesc.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Renders the relCrops view tree into a new bitmap of that view's current size and passes it
	 * to PhotoEditor through the static MainActivityold.resultBitmap.
	 */
	public class SaveClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			try {
				Activity activityReference = DittoMirrorAct.this;
				int availableWidth = screenHeight;

				RelativeLayout backView = (RelativeLayout) activityReference
						.findViewById(R.id.relCrops);

				// The view must already be laid out; a zero width or height makes createBitmap
				// throw, and the catch below then leaves the screen unchanged.
				Bitmap captureBitmap = Bitmap.createBitmap(backView.getWidth(),
						backView.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(captureBitmap);
				backView.draw(c);
				// The static field is set before PhotoEditor is started, so the editor can read
				// the capture when it opens.
				MainActivityold.resultBitmap = captureBitmap;

				if (captureBitmap != null) {
					Intent in = new Intent(DittoMirrorAct.this,
							PhotoEditor.class);
					in.setAction(Intent.ACTION_MAIN);
					startActivity(in);
					
					// interstitialAd is only used when it has been set; otherwise the save path
					// skips this call.
					if (interstitialAd != null) {
						interstitialAd.d(DittoMirrorAct.this);
					}
				}
			} catch (Exception e) {}

		}

	}

	/**
	 * Takes the clicked view and maps its id, ibBack1 through ibBack20, to the matching background
	 * drawable; any other id leaves the background unchanged.
	 */
	public void SetBackground(View btnPistas) {
		switch (btnPistas.getId()) {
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
	 * Builds a new bitmap of the same size mirrored left to right; createBitmap shifts the matrix
	 * result back into positive coordinates, and filtering is off because a pure flip needs no
	 * resampling.
	 */
	public Bitmap flipHorizontally(Bitmap b) {
		Matrix flip = new Matrix();
		flip.preScale(-1f, 1f);

		Bitmap flipped = Bitmap.createBitmap(b, 0, 0, b.getWidth(),
				b.getHeight(), flip, false);
		// Sets the density to the default of 160 dpi.
		flipped.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		return flipped;
	}

	
	/**
	 * Copies panOffset into the view translation; scale and pivot are set separately, so panning
	 * does not change the zoom.
	 */
	@SuppressLint("NewApi")
	public final void applyPanOffset() {
		zoomLayout.setTranslationX(panOffset.x);
		zoomLayout.setTranslationY(panOffset.y);
	}

	/**
	 * Feeds every event to the scale detector first, then applies panning, and always returns true
	 * so the activity keeps receiving the rest of the gesture.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		scaleDetector.onTouchEvent(ev);
		// Raw screen coordinates are used so the readings do not shift as zoomLayout moves or
		// scales.
		float touchedX = ev.getRawX();
		float touchedY = ev.getRawY();
		// A new drag start is recorded only when the view is zoomed away from 1.0 and no pinch is
		// active.
		if (zoomScale != 1.0f && !isZooming) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				touchDownPoint = new PointF(touchedX, touchedY);
			} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				if (touchDownPoint != null) {
					// The offset is the finger's travel from the latest down point, so each drag
					// sets the translation to that drag's own displacement rather than adding to
					// the previous one: down at (100, 200) and move to (160, 150) gives (60, -50).
					panOffset.x = touchedX - touchDownPoint.x;
					panOffset.y = touchedY - touchDownPoint.y;
					applyPanOffset();
				}
			}
		}
		// This block repeats the move handling without the zoom check, so once a down point
		// exists, moves pan the view even at scale 1 or during a pinch.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			if (touchDownPoint != null) {
				panOffset.x = touchedX - touchDownPoint.x;
				panOffset.y = touchedY - touchDownPoint.y;
				applyPanOffset();
			}
		}
		// After onScaleEnd, the next secondary finger lift clears both flags, returning control to
		// the zoom-gated pan branch.
		if (isZooming && panEnabled
				&& ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
			panEnabled = false;
			isZooming = false;
		}
		return true;
	}

	/**
	 * Request code 100 must match the check in onActivityResult for the pick to be handled.
	 */
	public void openGallery(View v) {
		GlobalApps.openImagePicker(100, DittoMirrorAct.this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Proceeds whenever the request code matches and data is present; resultCode is not
		// checked.
		if (requestCode == 100 && data != null) {
			// Stored before BgImageLoadTask starts, because the task reads pickIntent rather than
			// its string argument.
			pickIntent = data;
			// Fullscreen dialog with a transparent window background, holding the crop view and
			// its two buttons.
			dialog = new Dialog(DittoMirrorAct.this,
					android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.setContentView(R.layout.crop_dialog);
			Button yesButton, noButton;
			cropLayout = (RelativeLayout) dialog
					.findViewById(R.id.crop_image_relative);
			imgToCrop = (TouchImageViews1) dialog
					.findViewById(R.id.crop_image_touch);
			// The crop area is half of GlobalApps.screenHeight wide and half of
			// GlobalApps.screenWidth tall, set before the dialog is shown and laid out.
			cropLayout.getLayoutParams().width = GlobalApps.screenHeight / 2;
			cropLayout.getLayoutParams().height = GlobalApps.screenWidth / 2;
			yesButton = (Button) dialog.findViewById(R.id.crop_image_btn_yes);
			try {
				// imgToCrop is assigned before the task starts, because onPostExecute uses it on
				// the UI thread.
				new BgImageLoadTask().execute("ABCD");
			} catch (Exception e) {

			}
			// Both button listeners receive this activity, so they can reach the dialog and crop
			// fields below.
			yesButton.setOnClickListener(new DittoCaptureClickListener(DittoMirrorAct.this));
			noButton = (Button) dialog.findViewById(R.id.crop_image_btn_no);
			noButton.setOnClickListener(new DittoRotateClickListener(DittoMirrorAct.this));
			dialog.show();
		}
	}

	/**
	 * Set in onActivityResult and reached by the listeners built around this activity.
	 */
	public Dialog dialog;
	public RelativeLayout cropLayout;
	public TouchImageViews1 imgToCrop;

	/**
	 * Takes a clicked view whose id, ibMirror1 through ibMirror15, picks one frame layout to show:
	 * each case leaves exactly frame N visible and the other fourteen INVISIBLE. An unknown id
	 * leaves the current frame as it is.
	 */
	public void selectBgs(View bgButton) {
		switch (bgButton.getId()) {
		case R.id.ibMirror1: {

			frame1Layout.setVisibility(View.VISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);

			break;
		}
		case R.id.ibMirror2: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.VISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			break;
		}

		case R.id.ibMirror3: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.VISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);

			break;
		}

		case R.id.ibMirror4: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.VISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);

			break;
		}

		case R.id.ibMirror5: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.VISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);

			break;
		}

		case R.id.ibMirror6: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.VISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);

			break;
		}
		case R.id.ibMirror7: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.VISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);

			break;
		}

		case R.id.ibMirror8: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.VISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);

			break;
		}

		case R.id.ibMirror9: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.VISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);

			break;
		}

		case R.id.ibMirror10: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.VISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			break;
		}

		case R.id.ibMirror11: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.VISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			break;
		}

		case R.id.ibMirror12: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.VISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			break;
		}

		case R.id.ibMirror13: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.VISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			break;
		}

		case R.id.ibMirror14: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.VISIBLE);
			frame15Layout.setVisibility(View.INVISIBLE);
			break;
		}

		case R.id.ibMirror15: {

			frame1Layout.setVisibility(View.INVISIBLE);
			frame2Layout.setVisibility(View.INVISIBLE);
			frame3Layout.setVisibility(View.INVISIBLE);
			frame4Layout.setVisibility(View.INVISIBLE);
			frame5Layout.setVisibility(View.INVISIBLE);
			frame6Layout.setVisibility(View.INVISIBLE);
			frame7Layout.setVisibility(View.INVISIBLE);
			frame8Layout.setVisibility(View.INVISIBLE);
			frame9Layout.setVisibility(View.INVISIBLE);
			frame10Layout.setVisibility(View.INVISIBLE);
			frame11Layout.setVisibility(View.INVISIBLE);
			frame12Layout.setVisibility(View.INVISIBLE);
			frame13Layout.setVisibility(View.INVISIBLE);
			frame14Layout.setVisibility(View.INVISIBLE);
			frame15Layout.setVisibility(View.VISIBLE);

			break;
		}

		}
	}

	/**
	 * Decodes the picked image on a worker thread and shows it in the crop view; the bitmap
	 * travels through the static GlobalApps.sourceBitmap rather than the task result.
	 */
	public class BgImageLoadTask extends AsyncTask<String, String, Bitmap> {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Bitmap doInBackground(String... uri) {
			try {
				// Resolves a file path from the stored picker intent; any exception here or below
				// is swallowed, leaving GlobalApps.sourceBitmap as it was.
				String imagePath = GlobalApps.getPathFromUri(
						getApplicationContext(), pickIntent);
				BitmapFactory.Options options1 = new BitmapFactory.Options();
				options1.inJustDecodeBounds = true;
				// Bounds-only decode, used just to decide the target size.
				BitmapFactory.decodeFile(imagePath, options1);
				int screen_width = screenWidth, screen_height = screenHeight;
				// Images over 1000 pixels on either side are decoded toward half the screen size:
				// on a 1080x1920 display a 3000x2000 photo targets 540x960, while smaller photos
				// target the full screen size.
				if (options1.outWidth > 1000 || options1.outHeight > 1000) {
					screen_width = screenWidth / 2;
					screen_height = screenHeight / 2;
				}
				GlobalApps.sourceBitmap = ImageDecoder.decodeScaledBitmap(
						DittoMirrorAct.this, screen_width, screen_height, true,
						null, imagePath);
			} catch (Exception e) {
			}
			// Always returns null; onPostExecute ignores its argument and reads the static bitmap
			// instead.
			return null;
		}

		@Override
		public void onPostExecute(Bitmap bitmap) {
			// Runs on the UI thread after the decode, setting whatever GlobalApps.sourceBitmap
			// holds into the crop view.
			imgToCrop.setImageBitmap(GlobalApps.sourceBitmap);
		}
	}

	/**
	 * Only read in SaveClickListener, which calls it after starting PhotoEditor when it is not
	 * null.
	 */
	public a_2 interstitialAd;
}
