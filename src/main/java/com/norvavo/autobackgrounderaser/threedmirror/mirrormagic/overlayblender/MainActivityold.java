/*
 * Screen where the user builds a blend: a background chosen from 35 drawables, a solid colour or a
 * camera or gallery photo, plus overlay photos that return cropped from CropActivity1 and are
 * drawn with feathered, half-transparent edges. Picker and camera results arrive in
 * onActivityResult, which dispatches on the request code. Each photo path first goes through
 * ImageScaler into Temp/lastSavedName and is then decoded as the background or sent to cropping,
 * whose code 5 result adds an overlay layer. Opacity, blur, erase, undo and redo act on the static
 * drawView, and the static seekVisible and backsVisible flags coordinate the panels. Done captures
 * canvasRel into resultBitmap and starts PhotoEditor.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import q2.e_2;
import q2.m_2;
import yuku.ambilwarna.AmbilWarnaDialog;
import u2.c_2;
import y2.a_2;
import overlay.AdLoadListener;
import overlay.ConfirmDeleteListener;
import overlay.ConfirmStartOverListener;
import app.collage.DismissDialogListener;
import app.collage.DismissAndFinishClickListener;
import overlay.ImageScaler;
import photoeditor.listeners.NoOpTouchListener;
import overlay.OverlayImageView;
import app.misc.DialogUtil;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import java.io.File;
import java.io.IOException;

/**
 * Every onCreate reassigns the static fields, so they refer to the views of the most recently
 * created instance and can be read without a reference to the activity.
 */
public class MainActivityold extends Activity {
	 public ImageView imageView;
	 public Bitmap currentBitmap;
	 public static Button cameraGalleryButton,clearButton,undoButton,redoButton;
		public RelativeLayout toolbarRel,layersRel;
		public LinearLayout footerLayout;
		public static SeekBar opacitySeek;
		public static SeekBar blurSeek,clearSeek;
		public static Button backButton,opacityButton,doneButton,startOverButton,deleteButton;
		public Button colorButton,cameraButton,galleryButton;
		public RelativeLayout canvasRel;
		public static RelativeLayout backsLayout,seekRel,clearRel;
		public Uri cameraUri;
		public Button overlayButton1,overlayButton2,overlayButton3,overlayButton4,overlayButton5,overlayButton6,overlayButton7;
		public Button overlayButton8,overlayButton9,overlayButton10,overlayButton11,overlayButton12,overlayButton13,overlayButton14;
		public Button overlayButton15,overlayButton16,overlayButton17,overlayButton18,overlayButton19,overlayButton20,overlayButton21;
		public Button overlayButton22,overlayButton23,overlayButton24,overlayButton25,overlayButton26,overlayButton27,overlayButton28;
		public Button overlayButton29,overlayButton30,overlayButton31,overlayButton32,overlayButton33,overlayButton34,overlayButton35;
		/**
		 * resultBitmap receives the captured canvas when Done is pressed; originalBitmap is the
		 * unblurred source that BlurSeekListener blurs again on every slider move.
		 */
		public static Bitmap resultBitmap,originalBitmap;
		/**
		 * A true value means the panel is hidden, so the next tap on its toggle opens it; every
		 * code path that hides seekRel or backsLayout sets the matching flag back to true.
		 */
		public static Boolean seekVisible = true,backsVisible = true;
		public a_2 interstitialAd;
		/**
		 * Used as the starting colour of the picker dialog. As an ARGB int, -1 is opaque white.
		 * After the first pick it holds the last chosen colour, so the dialog reopens on that
		 * colour.
		 */
		public int colorIndex =-1;
		/**
		 * The starting value matches half of blurSeek's initial maximum of 300. addOverlayLayer
		 * and BlurSeekListener overwrite it with the radius currently in use.
		 */
		public int blurRadius = 150;
		/**
		 * The clear and opacity buttons show a "Select Image First" toast while this is null, and
		 * undo and redo return early in that case. The undo and redo handlers read its stroke
		 * history directly.
		 */
		public static OverlayImageView drawView;
		/**
		 * Kept in a field so that addOverlayLayer can detach this listener while it changes the
		 * slider's range and then attach the same instance again.
		 */
		public SeekBar.OnSeekBarChangeListener blurSeekListener;
		
		@Override
	    public void onBackPressed() {
		 	// Back opens a confirmation dialog instead of closing directly. Exiting happens only
		 	// through DismissAndFinishClickListener.
		 	Dialog gdialog = new Dialog(MainActivityold.this);
			Button cancel = (Button) DialogUtil.setupDialogView(0, gdialog.getWindow(), gdialog, R.layout.k7531_36back, R.id.Cancel);
			cancel.setOnClickListener(new DismissDialogListener(MainActivityold.this,gdialog));
			Button exit = gdialog.findViewById(R.id.ok);
			// The shared layout is worded for the editors, where Cancel leaves; here ok leaves.
			cancel.setText(R.string.dialog_stay);
			exit.setText(R.string.dialog_exit);
			exit.setOnClickListener(new DismissAndFinishClickListener(MainActivityold.this, gdialog));
			gdialog.show();
		 	        
		}
		
		@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The window feature must be requested before setContentView; the fullscreen flag
	        // removes the status bar, so the display metrics read later cover the whole screen.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        setContentView(R.layout.activity_main);
	        
	        try {
	        	// The load starts only when GlobalApps reports a network connection. Its result
	        	// goes to AdLoadListener. Any exception is swallowed so that the view setup below
	        	// still runs.
	        	if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
				c_2 initializationListener =
				            initializationStatus -> {};
				        m_2.initialize(this, initializationListener);
				       e_2 adRequest = new e_2(new e_2.a_2());
				        a_2.load(
				                this,
									this.getResources().getString(R.string.ads_Interstitial),
				                adRequest,
				                new AdLoadListener(this));
	        	}
			} catch (Exception e) {
	        	
			}
	     
	        imageView =  findViewById(R.id.image);
	        cameraGalleryButton = findViewById(R.id.camgal);
	        clearButton = findViewById(R.id.btn_clear);
	        backButton =  findViewById(R.id.backs);
	        opacityButton =  findViewById(R.id.opacity);
	        doneButton =  findViewById(R.id.done);
	        deleteButton =  findViewById(R.id.delete);
	        startOverButton =  findViewById(R.id.startover);
	        colorButton =  findViewById(R.id.colorback);
	        cameraButton =  findViewById(R.id.cam1);
	        galleryButton =  findViewById(R.id.gal1);
			toolbarRel = findViewById(R.id.forcalrel);
			footerLayout =  findViewById(R.id.footer);
			footerLayout.setVisibility(View.INVISIBLE);
			opacitySeek =  findViewById(R.id.seek);
			// A range of 0..255 matches the alpha range that OpacitySeekListener passes to
			// setImageAlpha.
			opacitySeek.setMax(255);
			opacitySeek.setProgress(125);
			
			blurSeek  =  findViewById(R.id.sideblur_seek);
			// These are only the starting values; addOverlayLayer resets the maximum to a third of
			// the shorter side of each new overlay.
			blurSeek.setMax(300);
			blurSeek.setProgress(blurRadius);
			canvasRel = findViewById(R.id.rel);
			layersRel = findViewById(R.id.rel1);
			backsLayout = findViewById(R.id.backs_rel);
			seekRel = findViewById(R.id.seek_rel);
			
			overlayButton1 = findViewById(R.id.b1);
			overlayButton2 = findViewById(R.id.b2);
			overlayButton3 = findViewById(R.id.b3);
			overlayButton4 = findViewById(R.id.b4);
			overlayButton5 = findViewById(R.id.b5);
			overlayButton6 = findViewById(R.id.b6);
			overlayButton7 = findViewById(R.id.b7);
			overlayButton8 = findViewById(R.id.b8);
			overlayButton9 = findViewById(R.id.b9);
			overlayButton10 = findViewById(R.id.b10);
			overlayButton11 = findViewById(R.id.b11);
			overlayButton12 = findViewById(R.id.b12);
			overlayButton13 = findViewById(R.id.b13);
			overlayButton14 = findViewById(R.id.b14);
			overlayButton15 = findViewById(R.id.b15);
			overlayButton16 = findViewById(R.id.b16);
			overlayButton17 = findViewById(R.id.b17);
			overlayButton18 = findViewById(R.id.b18);
			overlayButton19 = findViewById(R.id.b19);
			overlayButton20 = findViewById(R.id.b20);
			overlayButton21 = findViewById(R.id.b21);
			overlayButton22 = findViewById(R.id.b22);
			overlayButton23 = findViewById(R.id.b23);
			overlayButton24 = findViewById(R.id.b24);
			overlayButton25 = findViewById(R.id.b25);
			overlayButton26 = findViewById(R.id.b26);
			overlayButton27 = findViewById(R.id.b27);
			overlayButton28 = findViewById(R.id.b28);
			overlayButton29 = findViewById(R.id.b29);
			overlayButton30 = findViewById(R.id.b30);
			overlayButton31 = findViewById(R.id.b31);
			overlayButton32 = findViewById(R.id.b32);
			overlayButton33 = findViewById(R.id.b33);
			overlayButton34 = findViewById(R.id.b34);
			overlayButton35 = findViewById(R.id.b35);
	
			clearRel = findViewById(R.id.clear_rel);
			
	        footerLayout.setVisibility(View.VISIBLE);
	        
	        // ResetClick opens the picker with request code 1, which leads to cropping and an
	        // overlay. The gallery button's handler uses code 3, which loads the photo as the
	        // background.
	        cameraGalleryButton.setOnClickListener(new ResetClick());
			backButton.setOnClickListener(new BacksToggleClick());
			opacityButton.setOnClickListener(new OpacityClick());
			opacitySeek.setOnSeekBarChangeListener(new OpacitySeekListener());
			blurSeekListener = new BlurSeekListener();
			blurSeek.setOnSeekBarChangeListener(blurSeekListener);
			colorButton.setOnClickListener(new ColorPickClick());
			// The camera handler writes the photo to Temp/outputPath and uses request code 4,
			// which loads the result as the background.
			cameraButton.setOnClickListener(new CameraCaptureClick());
			galleryButton.setOnClickListener(new DeleteTempFilesClick());
			// The dialog's Cancel only dismisses it; confirming is handled by
			// ConfirmStartOverListener with this activity and dialog.
			startOverButton.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					Dialog gdialog = new Dialog(MainActivityold.this);
					Button cancel = (Button) DialogUtil.setupDialogView(0, gdialog.getWindow(), gdialog, R.layout.k7531_36startover, R.id.Cancel);
					cancel.setOnClickListener(new DismissDialogListener(MainActivityold.this, gdialog));
					Button exit = gdialog.findViewById(R.id.ok);
					exit.setOnClickListener(new ConfirmStartOverListener(MainActivityold.this, gdialog));
					gdialog.show();
				}
			});
			
			// Same dialog pattern as start over, with the delete layout and ConfirmDeleteListener
			// for the confirming button.
			deleteButton.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View arg0) {
					Dialog gdialog = new Dialog(MainActivityold.this);
					Button cancel = (Button) DialogUtil.setupDialogView(0, gdialog.getWindow(), gdialog, R.layout.k7531_36deleteblend, R.id.Cancel);
					cancel.setOnClickListener(new DismissDialogListener(MainActivityold.this, gdialog));
					Button exit = gdialog.findViewById(R.id.ok);
					exit.setOnClickListener(new ConfirmDeleteListener(MainActivityold.this, gdialog));
					gdialog.show();
				}
				
			});
			
			// Closes both panels first so they are hidden when the canvas is captured.
			doneButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					seekRel.setVisibility(View.GONE);
					seekVisible=true;
					
					backsLayout.setVisibility(View.GONE);
					backsVisible=true;
								
					// The drawing cache exists only while it is enabled, so the bitmap is built
					// from it before the cache is disabled again.
					canvasRel.setDrawingCacheEnabled(true);
					resultBitmap = Bitmap.createBitmap(canvasRel.getDrawingCache());
					canvasRel.setDrawingCacheEnabled(false);
					// The result is left in the static resultBitmap before PhotoEditor starts.
					resultBitmap = scaleToScreen(resultBitmap);
					Intent intent = new Intent(MainActivityold.this,PhotoEditor.class);
					intent.setAction(Intent.ACTION_MAIN);
					startActivity(intent);
					// The interstitial is shown only when the field has been given a value, and
					// only after the editor has been started.
					if (interstitialAd != null) {
						interstitialAd.show(MainActivityold.this);
						} 
				}
			});

			// Each of the 35 buttons replaces the background with its matching drawable,
			// bgoverlay1 through bgoverlay35, through setOverlayBackground.
			overlayButton1.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 					setOverlayBackground(R.drawable.bgoverlay1);
 				}
 			});
 			
 			overlayButton2.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay2);
 									
 				}
 			});
 			overlayButton3.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay3);
 									
 				}
 			});
 			overlayButton4.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay4);
 									
 				}
 			});
 			overlayButton5.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay5);
 									
 				}
 			});
 			overlayButton6.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay6);
 									
 				}
 			});
 			overlayButton7.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay7);
 									
 				}
 			});
 			overlayButton8.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay8);
 									
 				}
 			});
 			overlayButton9.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay9);
 									
 				}
 			});
 			overlayButton10.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay10);
 									
 				}
 			});
 			overlayButton11.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay11);
 									
 				}
 			});
 			overlayButton12.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay12);
 									
 				}
 			});
 			overlayButton13.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay13);
 									
 				}
 			});
 			overlayButton14.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay14);
 									
 				}
 			});
 			overlayButton15.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay15);
 									
 				}
 			});
 			
 			overlayButton16.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay16);
 									
 				}
 			});
 			overlayButton17.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay17);
 									
 				}
 			});
 			overlayButton18.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay18);
 									
 				}
 			});
 			overlayButton19.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay19);
 									
 				}
 			});
 			overlayButton20.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay20);
 									
 				}
 			});
 			overlayButton21.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay21);
 									
 				}
 			});
 			
 			overlayButton22.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay22);
 									
 				}
 			});
 			overlayButton23.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay23);
 									
 				}
 			});
 			overlayButton24.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay24);
 									
 				}
 			});
 			overlayButton25.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay25);
 									
 				}
 			});
 			overlayButton26.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay26);
 									
 				}
 			});
 			overlayButton27.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay27);
 									
 				}
 			});
 			overlayButton28.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay28);
 									
 				}
 			});
 			overlayButton29.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay29);
 									
 				}
 			});
 			overlayButton30.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay30);
 									
 				}
 			});
 			overlayButton31.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay31);
 									
 				}
 			});
 			overlayButton32.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay32);
 									
 				}
 			});
 			overlayButton33.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay33);
 									
 				}
 			});
 			overlayButton34.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay34);
 									
 				}
 			});
 			overlayButton35.setOnClickListener(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
 				setOverlayBackground(R.drawable.bgoverlay35);
 									
 				}
 			});
 			
			// Range 0..30, starting at 18; no change listener is attached in this activity.
			clearSeek = (SeekBar) findViewById(R.id.clear_seek);
			clearSeek.setMax(30);
			clearSeek.setProgress(18);
			clearButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (drawView == null) {
 						Toast.makeText(getApplicationContext(), "Select Image First", Toast.LENGTH_LONG).show();
 					} else {
						// Tapping the button toggles erase mode based on the view's own
						// clearEnabled flag. Turning erase on also closes the opacity and
						// backgrounds panels.
						if(drawView.clearEnabled)
 						{
							setClearVisible(false);
 						}
 							else
 						{
							setClearVisible(true);
 							// INVISIBLE keeps the space seekRel occupies in the layout, whereas
 							// the other handlers use GONE.
 							seekRel.setVisibility(View.INVISIBLE);
 							seekVisible=true;
 							backsLayout.setVisibility(View.GONE);
 							backsVisible=true;
 						}
 					
 				  }
 				}
 			});
 			undoButton = findViewById(R.id.undo);
 			redoButton = findViewById(R.id.redo);
 			undoButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OverlayImageView overlay = drawView;
					if (overlay == null) return;
					overlay.setImageBitmap(overlay.baseBitmap);
					Log.i("testings", " Curindx " + overlay.historyIndex);
					// Replay the recorded strokes up to the current history index onto the base bitmap
					int remaining = overlay.historyIndex;
					int index = 0;
					while (remaining > 0) {
						overlay.currentPath = new Path(overlay.paths.get(index));
						// Stroke widths are stored as dp values and converted to pixels for each
						// stroke redrawn.
						overlay.drawPaint.setStrokeWidth(overlay.dpToPx(overlay.getContext(), overlay.strokeWidths.get(index).intValue()));
						overlay.drawCanvas.drawPath(overlay.currentPath, overlay.drawPaint);
						overlay.currentPath.reset();
						Log.i("testings", remaining + "  " + index + " " + overlay.strokeWidths.get(index));
						remaining--;
						index++;
					}
					// When historyIndex is 0, no stroke is redrawn and the index drops to -1. At
					// -1 the view is reset to the bare base bitmap again and the index stays at
					// -1.
					if (overlay.historyIndex >= 0) {
						overlay.historyIndex--;
						Log.i("testings", " Curindx " + overlay.historyIndex);
					}
				}
			});
 			redoButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OverlayImageView overlay = drawView;
					if (overlay == null) return;
					Log.i("testings", (overlay.historyIndex + 1 >= overlay.paths.size()) + " Curindx " + overlay.historyIndex + " " + overlay.paths.size());
					// Redo is possible only while a later recorded stroke exists. For example,
					// with historyIndex 1 and four paths, strokes 0 through 2 are redrawn and the
					// index becomes 2. With historyIndex 3 and four paths, nothing happens.
					if (overlay.historyIndex + 1 < overlay.paths.size()) {
						overlay.setImageBitmap(overlay.baseBitmap);
						Log.i("testings", " Empty " + overlay.paths.get(overlay.historyIndex + 1).isEmpty());
						// Replay every stroke up to and including the next one in the history
						int next = overlay.historyIndex + 1;
						for (int index = 0; index <= next; index++) {
							overlay.currentPath = new Path(overlay.paths.get(index));
							overlay.drawPaint.setStrokeWidth(overlay.dpToPx(overlay.getContext(), overlay.strokeWidths.get(index).intValue()));
							overlay.drawCanvas.drawPath(overlay.currentPath, overlay.drawPaint);
							overlay.currentPath.reset();
						}
						overlay.historyIndex = next;
					}
				}
			});
			
			// Sets the default background at startup. No layout pass has run yet, so toolbarRel
			// reports a height of 0 and scaleToScreen uses the full display height.
			setOverlayBackground(R.drawable.bgoverlay4);
	       
	    }
		/**
		 * Shows or hides the eraser panel and switches drawView's erase mode to match; without a
		 * drawView, only the panel changes.
		 */
		public void setClearVisible(boolean visible)
		{
			if(visible)
			{
				clearRel.setVisibility(View.VISIBLE);
				if (drawView!=null) drawView.setEraseEnabled(true);
			}else{
				clearRel.setVisibility(View.INVISIBLE);
				if (drawView!=null) drawView.setEraseEnabled(false);
			}
			
		 	
		}
		/**
		 * Copies the chosen image, scaled to the screen width, into Temp/lastSavedName, then sends
		 * that path to CropActivity1 with request code 5. If scaling fails, a toast says so and
		 * the crop screen does not open.
		 */
		public final void cropCameraImage()
		{
			
			// cameraUri is the file Uri set by CameraCaptureClick when the capture started.
			String uriPath = getPathFromUri(cameraUri);
			String outPath = GlobalApps.galleryDir.getAbsolutePath()+"/Temp/"+GlobalApps.lastSavedName;
			try {
				DisplayMetrics displaymetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				int width = displaymetrics.widthPixels;
				ImageScaler.scale(uriPath, outPath, width);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Unable to load image", Toast.LENGTH_LONG).show();
				return;
			}
		
			Intent intent = new Intent(MainActivityold.this, CropActivity1.class);
			intent.putExtra("uri", outPath);
			startActivityForResult(intent, 5);
		}
		
		/**
		 * Prepares a camera photo as the background rather than as an overlay. It writes a
		 * screen-width copy to Temp/lastSavedName, decodes that copy, fits it with scaleToScreen
		 * and shows it in imageView. If scaling fails, a toast appears and the current background
		 * is left unchanged.
		 */
		public final void loadCameraImage()
		{
			String uriPath = getPathFromUri(cameraUri);
			String outPath =GlobalApps.galleryDir.getAbsolutePath()+"/Temp/"+GlobalApps.lastSavedName;
			try {
				DisplayMetrics displaymetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				int width = displaymetrics.widthPixels;
				ImageScaler.scale(uriPath, outPath, width);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Unable to load image", Toast.LENGTH_LONG).show();
				return;
			}

			currentBitmap =  BitmapFactory.decodeFile(outPath);
			currentBitmap = scaleToScreen(currentBitmap);

			imageView.setImageBitmap(currentBitmap);
			// A value of 0 is fully transparent, which removes any solid colour chosen earlier
			// with the colour picker.
			canvasRel.setBackgroundColor(0);
			// The canvas is resized to the exact size of the fitted bitmap, so the later capture
			// in Done has the same size.
			canvasRel.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
			
			seekRel.setVisibility(View.GONE);
			seekVisible=true;
			
			backsLayout.setVisibility(View.GONE);
			backsVisible=true;
			
		}
		
		/**
		 * Gallery counterpart of cropCameraImage. The source path comes from the picker's result
		 * intent, and the scaled copy goes to CropActivity1 with request code 5.
		 */
		public final void cropGalleryImage(Intent intent) throws IOException
		{
			
			String uriPath = GlobalApps.getPathFromUri(getApplicationContext(), intent);
			String outPath = GlobalApps.galleryDir.getAbsolutePath()+"/Temp/"+GlobalApps.lastSavedName;
			try {
				DisplayMetrics displaymetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				int width = displaymetrics.widthPixels;
				ImageScaler.scale(uriPath, outPath, width);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Unable to load image", Toast.LENGTH_LONG).show();
				return;
			}
			
			Intent cropIntent = new Intent(MainActivityold.this, CropActivity1.class);
			cropIntent.putExtra("uri", outPath);
			startActivityForResult(cropIntent, 5);
			
		}

		/**
		 * Gallery counterpart of loadCameraImage. It reads the path from the result intent and
		 * then takes the same scale, decode and fit steps before installing the photo as the
		 * background.
		 */
		public final void loadGalleryImage(Intent intent) throws IOException
		{
			
			String uriPath = GlobalApps.getPathFromUri(getApplicationContext(), intent);
			String outPath = GlobalApps.galleryDir.getAbsolutePath()+"/Temp/"+GlobalApps.lastSavedName;
			try {
				DisplayMetrics displaymetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				int width = displaymetrics.widthPixels;
				ImageScaler.scale(uriPath, outPath, width);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Unable to load image", Toast.LENGTH_LONG).show();
				return;
			}

			currentBitmap =  BitmapFactory.decodeFile(outPath);
			currentBitmap = scaleToScreen(currentBitmap);
			imageView.setImageBitmap(currentBitmap);
			canvasRel.setBackgroundColor(0);
			canvasRel.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
			
			seekRel.setVisibility(View.GONE);
			seekVisible=true;
			
			backsLayout.setVisibility(View.GONE);
			backsVisible=true;
			
		}

		/**
		 * Returns a copy of the bitmap sized to the screen width or to the height left below the
		 * toolbar, keeping the aspect ratio.
		 */
		public Bitmap scaleToScreen(Bitmap bitmapMain)
		{
			
			float requiredWidth =0, requiredHeight =0;
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int screenWidth = displaymetrics.widthPixels;
			// The toolbar's measured height is subtracted from the display height; before the
			// first layout pass this height is 0.
			int screenHeight = displaymetrics.heightPixels-toolbarRel.getHeight();
			
			float mainWidth = bitmapMain.getWidth();
			float mainHeight = bitmapMain.getHeight();
			
			float widthRatio = mainWidth / mainHeight;
			float heightRatio = mainHeight / mainWidth;
			
			// The branches are checked in order. On a 1080 x 1920 display with a 120-pixel
			// toolbar, screenHeight is 1800. A 2000 x 1500 image is wider than the screen and
			// becomes 1080 x 810. A 1000 x 2400 image is narrow enough but too tall, so it becomes
			// 750 x 1800.
			if( mainWidth>screenWidth )
			{
				 requiredWidth = screenWidth;
				 requiredHeight=requiredWidth*heightRatio;
			}else if( mainHeight>screenHeight ){
				requiredWidth = widthRatio*screenHeight;
				requiredHeight=screenHeight;
			}else if(widthRatio <= 0.75f && heightRatio > 1.5f){
				requiredWidth = widthRatio*screenHeight;
				requiredHeight=screenHeight;
			}else{
				 requiredWidth = screenWidth;
				 requiredHeight=requiredWidth*heightRatio;
			}
			
			// The float sizes are truncated to ints. Passing false turns off bilinear filtering
			// for the resize.
			Bitmap scaled = Bitmap.createScaledBitmap(bitmapMain, (int) requiredWidth, (int)requiredHeight , false);
			return scaled ;
	    }
		
		/**
		 * Adds one overlay layer to layersRel. The layer is a RelativeLayout holding an invisible
		 * copy of the fitted bitmap and a visible copy with blurred edges and alpha 125. The blur
		 * slider is also rescaled to suit this bitmap's size.
		 */
		@SuppressLint("NewApi")
		public void addOverlayLayer(Bitmap bitmap) 
		{
			bitmap = scaleToScreen(bitmap);
			RelativeLayout rl = new RelativeLayout(getApplicationContext());
			
			// An INVISIBLE view still takes part in layout, so this unblurred copy sizes the
			// wrapper without being drawn.
			OverlayImageView dummyView = new OverlayImageView(getApplicationContext());
			dummyView.setImageBitmap(bitmap);
			dummyView.setVisibility(View.INVISIBLE);
			rl.addView(dummyView);
		
			OverlayImageView overlayView = new OverlayImageView(getApplicationContext());
			// The listener is detached while the slider changes; otherwise setMax and setProgress
			// would run BlurSeekListener, which reblurs originalBitmap into drawView rather than
			// this new layer.
			blurSeek.setOnSeekBarChangeListener(null);
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// The slider's maximum is a third of the shorter side, and both the progress and the
			// radius start at half of that. For example, a 1080 x 810 bitmap gives a maximum of
			// 270 and a radius of 135.
			if ( height<width){
				blurSeek.setMax(height/3);
				blurSeek.setProgress(blurSeek.getMax()/2);
				blurRadius = blurSeek.getMax()/2;
				
			}else {
				blurSeek.setMax(width/3);
				blurSeek.setProgress(blurSeek.getMax()/2);
				blurRadius = blurSeek.getMax()/2;
				
			}
			overlayView.setImageBitmap(blurBitmap(bitmap,blurRadius));
			// The blur radius is kept as text in the content description, next to the image it
			// produced.
			overlayView.setContentDescription(String.valueOf(blurRadius));
			// Sets the starting transparency directly. The opacity slider later maps its progress
			// to alpha as 255 minus progress.
			overlayView.setImageAlpha(125);
			rl.addView(overlayView);
			blurSeek.setOnSeekBarChangeListener(blurSeekListener);
			// The wrapper gets a touch listener of its own. Each call adds another wrapper on top
			// of the earlier ones in layersRel.
			rl.setOnTouchListener(new NoOpTouchListener());
			
			layersRel.addView(rl);
		}
		
		/**
		 * Decodes a drawable resource, fits it with scaleToScreen, shows it and resizes canvasRel
		 * to it. It also clears any solid background colour.
		 */
		public final void setOverlayBackground(int res)
		{
			currentBitmap =  BitmapFactory.decodeResource(getResources(), res);
			currentBitmap = scaleToScreen(currentBitmap);
			imageView.setImageBitmap(currentBitmap);
			canvasRel.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
			canvasRel.setBackgroundColor(0);
			
		}
		
		/**
		 * Resolves a Uri to a file path. The path comes from the first row's MediaStore DATA
		 * column when the content resolver returns a cursor, and from the Uri's own path when it
		 * returns null.
		 */
		public final String getPathFromUri(Uri data)
		{
			String path="";
			Cursor cursor = getContentResolver().query(data, null, null, null, null);
			if (cursor == null) {
				path = data.getPath();
			} else {
				// Only the first row is read, and the cursor is closed before the method returns.
				cursor.moveToFirst();
				int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
				path = cursor.getString(idx);
				cursor.close();
			}
			return path;
		}
		
		/**
		 * Opens or closes the backgrounds panel. Opening it also closes the opacity panel so that
		 * the two never show together.
		 */
		public class BacksToggleClick implements View.OnClickListener {
			@Override
			public void onClick(View v) {
				if (backsVisible) {
					backsLayout.setVisibility(View.VISIBLE);
					backsVisible=false;
					seekRel.setVisibility(View.GONE);
					seekVisible=true;
				} else {
					backsLayout.setVisibility(View.GONE);
					backsVisible = true;
				}
			}
		}
		
		/**
		 * Erase mode and its panel are closed on every tap, even when no image is selected yet.
		 * Otherwise the tap toggles the opacity panel and closes the backgrounds panel when
		 * opening.
		 */
		public class OpacityClick implements View.OnClickListener{
			@Override
			public void onClick(View v) {
				
				setClearVisible(false);
				if (drawView == null) {
					Toast.makeText(getApplicationContext(), "Select Image First", Toast.LENGTH_LONG).show();
				} else {
					if (seekVisible) {
						seekRel.setVisibility(View.VISIBLE);
						seekVisible = false;
						backsLayout.setVisibility(View.GONE);
						backsVisible = true;
					} else {
						seekRel.setVisibility(View.GONE);
						seekVisible = true;
					}
				}
			}
		}

		/**
		 * Sets drawView's alpha from the slider. The mapping is inverted: progress 200 gives alpha
		 * 55, so moving the slider right makes the image more transparent.
		 */
		public class OpacitySeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
		@SuppressLint("NewApi")
		@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			int progresss = opacitySeek.getMax()-progress;
			
			if(drawView!=null){
			drawView.setImageAlpha(progresss);
				
				}

			
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@SuppressLint("NewApi")
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

		}
		
		/**
		 * Blurs originalBitmap again on every progress change and shows the result in drawView,
		 * storing the radius in blurRadius and in the view's content description.
		 */
		public class BlurSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
		@SuppressLint("NewApi")
		@Override
			public void onProgressChanged(SeekBar seekBar, int seekProgress,
					boolean fromUser) {
					int progress = seekProgress;
					// BlurMaskFilter requires a radius greater than 0, so a slider value of 0 is
					// applied as radius 1.
					if (progress == 0) {
						drawView.setImageBitmap(blurBitmap(originalBitmap,1));
						drawView.setContentDescription("1");
						blurRadius = 1;
						return;
					}
					drawView.setImageBitmap(blurBitmap(originalBitmap,progress));
					drawView.setContentDescription(String.valueOf(progress));
					blurRadius = progress;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

		}
		
		 /**
		  * Builds a copy of the bitmap with feathered edges. A blurred, opaque rectangle forms an
		  * alpha mask, and the source is then drawn only where that mask has coverage.
		  */
		 public Bitmap blurBitmap(Bitmap bitmap, int radius) {
			  Bitmap blurredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
			  Canvas canvas = new Canvas(blurredBitmap);
			  Paint paint = new Paint();
			  paint.setAntiAlias(true);
			  paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
			  Path path = new Path();
			  // The rectangle is inset by the radius on every side. For example, with radius 135
			  // on 1080 x 810 it spans from (135, 135) to (945, 675), and the blur softens its
			  // border on both sides of that line.
			  path.moveTo(radius, radius);
			  path.lineTo(canvas.getWidth() - radius, radius);
			  path.lineTo(canvas.getWidth() - radius, canvas.getHeight() - radius);
			  path.lineTo(radius, canvas.getHeight() - radius);
			  path.lineTo(radius, radius);
			  path.close();
			  canvas.drawPath(path, paint);
			  // SRC_IN keeps each source pixel scaled by the mask's alpha at that point, so the
			  // image fades out toward its edges and stays opaque in the middle.
			  paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			  canvas.drawBitmap(bitmap, 0, 0, paint);
			  return blurredBitmap;
		 }
		 
		/**
		 * Opens a colour picker dialog that starts on colorIndex. Choosing OK replaces the photo
		 * background with a solid colour.
		 */
		public class ColorPickClick implements View.OnClickListener {
			public class ColorPickCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
			@Override
				public void onOk(AmbilWarnaDialog dialog, int color) {
					canvasRel.setBackgroundColor(color);
					colorIndex = color;
					// The canvas is stretched to fill its parent, because no bitmap is left to
					// define its size.
					canvasRel.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
					// The background image is removed so that the colour shows through.
					imageView.setImageBitmap(null);
					
					seekRel.setVisibility(View.GONE);
					seekVisible=true;
					
					backsLayout.setVisibility(View.GONE);
					backsVisible=true;
					
				}
	
				@Override
				public void onCancel(AmbilWarnaDialog dialog) {
	
				}
			}
	
			@Override
			public void onClick(View v) {
				AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(MainActivityold.this, colorIndex,false, new ColorPickCallback());
				colorPickerDialog.show();
			}
		}
	    
		/**
		 * Clears the three temporary images before taking a new photo. Each file is tried three
		 * ways: File.delete, deletion through its canonical path, and Context.deleteFile, which
		 * removes a file by that name from the app's private files directory. Its MediaStore row
		 * is removed as well.
		 */
		public class CameraCaptureClick implements View.OnClickListener {
			@Override
			public void onClick(View v) {
				try {
				File prevFile =  new File(GlobalApps.galleryDir.getAbsolutePath()+"/Temp/"+GlobalApps.lastSavedName);
				prevFile.delete();
				if (prevFile.exists()) {
					prevFile.getCanonicalFile().delete();
					if (prevFile.exists()) {
						getApplicationContext().deleteFile(prevFile.getName());
					}
				}
				deleteMediaFile(MainActivityold.this, prevFile);
				prevFile =  new File(GlobalApps.galleryDir.getAbsolutePath()+"/Temp/"+GlobalApps.outputPath);
				prevFile.delete();
				if (prevFile.exists()) {
					prevFile.getCanonicalFile().delete();
					if (prevFile.exists()) {
						getApplicationContext().deleteFile(prevFile.getName());
					}
				}
				deleteMediaFile(MainActivityold.this, prevFile);
				// The third target is the file behind the shared image Uri kept in
				// GlobalApps.shareImageUri.
				prevFile = new File(Uri.parse(GlobalApps.shareImageUri).getPath());
				prevFile.delete();
				if (prevFile.exists()) {
					prevFile.getCanonicalFile().delete();
					if (prevFile.exists()) {
						getApplicationContext().deleteFile(prevFile.getName());
					}
				}
				deleteMediaFile(MainActivityold.this, prevFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The camera app writes to Temp/outputPath. The same Uri is stored in cameraUri so
				// that loadCameraImage can read the photo when request code 4 returns.
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				Uri uri =  Uri.fromFile( new File(GlobalApps.galleryDir.getAbsolutePath()+"/Temp/" ,GlobalApps.outputPath));
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				cameraUri = uri;
				startActivityForResult(intent, 4);
			}
	
		}
		
		/**
		 * Closes both panels, clears the same three temporary files as the camera handler and
		 * opens the picker with request code 1. That result is cropped and becomes an overlay.
		 */
		public class ResetClick implements View.OnClickListener {
			@Override
			public void onClick(View v) {
				seekRel.setVisibility(View.GONE);
				seekVisible=true;
				backsLayout.setVisibility(View.GONE);
				backsVisible=true;
				try {
					File prevFile =  new File(GlobalApps.galleryDir.getAbsolutePath()+"/Temp/"+GlobalApps.lastSavedName);
					prevFile.delete();
					if (prevFile.exists()) {
						prevFile.getCanonicalFile().delete();
						if (prevFile.exists()) {
							getApplicationContext().deleteFile(prevFile.getName());
						}
					}
					deleteMediaFile(MainActivityold.this, prevFile);
					prevFile =  new File(GlobalApps.galleryDir.getAbsolutePath()+"/Temp/"+GlobalApps.outputPath);
					prevFile.delete();
					if (prevFile.exists()) {
						prevFile.getCanonicalFile().delete();
						if (prevFile.exists()) {
							getApplicationContext().deleteFile(prevFile.getName());
						}
					}
					deleteMediaFile(MainActivityold.this, prevFile);
					prevFile = new File(Uri.parse(GlobalApps.shareImageUri).getPath());
					prevFile.delete();
					if (prevFile.exists()) {
						prevFile.getCanonicalFile().delete();
						if (prevFile.exists()) {
							getApplicationContext().deleteFile(prevFile.getName());
						}
					}
					deleteMediaFile(MainActivityold.this, prevFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				GlobalApps.openImagePicker(1,MainActivityold.this);
				
			}
	
		}
		
		/**
		 * Clears the same temporary files and opens the picker with request code 3, whose result
		 * becomes the background.
		 */
		public class DeleteTempFilesClick implements View.OnClickListener {
			@Override
			public void onClick(View v) {
				try {
				File prevFile =  new File(GlobalApps.galleryDir.getAbsolutePath()+"/Temp/"+GlobalApps.lastSavedName);
				prevFile.delete();
				if (prevFile.exists()) {
					prevFile.getCanonicalFile().delete();
					if (prevFile.exists()) {
						getApplicationContext().deleteFile(prevFile.getName());
					}
				}
				deleteMediaFile(MainActivityold.this, prevFile);
				prevFile =  new File(GlobalApps.galleryDir.getAbsolutePath()+"/Temp/"+GlobalApps.outputPath);
				prevFile.delete();
				if (prevFile.exists()) {
					prevFile.getCanonicalFile().delete();
					if (prevFile.exists()) {
						getApplicationContext().deleteFile(prevFile.getName());
					}
				}
				deleteMediaFile(MainActivityold.this, prevFile);
				prevFile = new File(Uri.parse(GlobalApps.shareImageUri).getPath());
				prevFile.delete();
				if (prevFile.exists()) {
					prevFile.getCanonicalFile().delete();
					if (prevFile.exists()) {
						getApplicationContext().deleteFile(prevFile.getName());
					}
				}
				deleteMediaFile(MainActivityold.this, prevFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				GlobalApps.openImagePicker(3,MainActivityold.this);
			}
	
		}

		/**
		 * Removes every external MediaStore image row whose DATA column equals the file's path.
		 * This stops the gallery from listing an image that was deleted from disk. Any failure is
		 * only logged.
		 */
		public static void deleteMediaFile(MainActivityold activity, File file) {
			try {
				activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						MediaStore.Images.ImageColumns.DATA + "=?", new String[]{file.getPath()});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Results that are not RESULT_OK, such as a cancelled picker or camera, are ignored. The
		 * exceptions caught around each step are logged, not shown.
		 */
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent intent) {
			super.onActivityResult(requestCode, resultCode, intent);
			if (resultCode == Activity.RESULT_OK) {
				if (resultCode == Activity.RESULT_OK) {
					// Codes 1 and 2 send the photo to cropping, 3 and 4 install it as the
					// background, and 5 adds the cropped bitmap from CropActivity1 as a new
					// overlay layer.
					if (requestCode == 1) {
						try {
							cropGalleryImage(intent);
						} catch (IOException e) {
							e.printStackTrace();
						}

					} else if (requestCode == 2) {
						try {
							cropCameraImage();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (requestCode == 3) {
						try {
							loadGalleryImage( intent);
						} catch (IOException e) {
							e.printStackTrace();
						}

					} else if (requestCode == 4) {
						try {
							loadCameraImage();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (requestCode == 5) {
						try {
							// The cropped bitmap is read from CropActivity1's static field rather
							// than from the result intent.
							addOverlayLayer(CropActivity1.resultBitmap);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

			}
		}
		
		
	    
	}
