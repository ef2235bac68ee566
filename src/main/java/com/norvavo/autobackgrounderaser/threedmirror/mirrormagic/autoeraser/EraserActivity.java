/*
 * Runs the background-eraser screen. A toolbar of modes (zoom, manual erase, auto, lasso extract,
 * restore) drives the EraserCanvas held in eraserCanvas through setMODE and its offset, radius and
 * threshold setters, while undo and redo step that canvas's historyIndex. ImportStarter is posted
 * one second after onCreate and starts an ImportWorker on a background thread; until eraserCanvas
 * is non-null, onClick rejects every button except back. Saving trims a 42 dp margin from the
 * canvas output, scales it to targetWidth×targetHeight, merges it with originalImage and opens
 * FeatherActivity with request 224; an OK result from it finishes this screen. When the network is
 * reachable, a banner is loaded into adContainer and the canvas area is made 50 dp shorter.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import app.collage.TransformTouchListener;

import helpers.ActivityHelper;
import helpers.ImportDismissListener;
import helpers.ImportWorker;

import q2.f_2;
import q2.m_2;
import q2.o_2;

import r2.b_2;

import app.ads.signals.xm;
import app.ads.signals.ym;

import u2.c_2;

import java.util.ArrayList;

/**
 * Registered as the click listener for the toolbar buttons in onCreate, so all of their clicks
 * arrive in one onClick that dispatches on the view id.
 */
public class EraserActivity extends Activity implements View.OnClickListener
 {
	
	/**
	 * Static, so these bitmaps are shared across instances and outlive the activity. onDestroy
	 * recycles and clears only cachedBitmap. Save writes its merged result into workBitmap, built
	 * on top of originalImage.
	 */
	public static Bitmap cachedBitmap, originalImage, workBitmap;
	public ImageButton undoButton, redoButton, backButton, autoButton, lassoButton,
			eraseButton, restoreButton, zoomButton, upButton, saveButton,
			bgButton;
	/**
	 * Static output size used by save: the trimmed canvas result is scaled to exactly these
	 * dimensions before merging.
	 */
	public static int targetWidth, targetHeight;
	public static int selectedPosition;
	public TextView headerText, undoCountLabel, redoCountLabel;
	/**
	 * Static position in the six-step background cycle, 1 to 6. It is static, so onCreate resets
	 * it to 1 to match the default tbg image that ImportStarter shows.
	 */
	public static int bgIndex = 1;
	/**
	 * Size passed to loadScaledBitmap for every checkerboard background; canvasHeight is the
	 * screen height minus toolbar space, set in onCreate.
	 */
	public int canvasHeight, screenWidth;
	public SeekBar eraseOffsetSeek, autoOffsetSeek, lassoOffsetSeek, thresholdSeek;
	public SeekBar radiusSeek;
	public boolean isImporting = false;

	public RelativeLayout mainLayout, insideCutLayout, outsideCutLayout,
			upButtonsLayout, downButtonsLayout, downLayout,
			offsetSeekLayout, seekContainer;

	public LinearLayout thresholdLayout, offsetLayout, lassoCutLayout;
	public Animation slideUp, slideDown;
	public ImageView tbgImage, restoreIndicator;
	/**
	 * Parallel arrays: index i in modeLayouts and modeLayoutsAlt belong to the same mode, so
	 * highlightMode styles both entries of a pair together.
	 */
	public View[] modeLayouts = new View[5];
	public View[] modeLayoutsAlt = new View[5];
	
	
	   public FrameLayout adContainer;
	    public b_2 adView;

	   /**
	    * Builds the view held in adView, makes it the only child of adContainer, sets the size
	    * chosen in onCreate, then issues the request. Because removeAllViews runs first, calling
	    * this again replaces the old banner instead of stacking a second one.
	    */
	   public final void loadBanner(f_2 adSize) {
	     // Create a new ad view.
	     adView = new b_2(this);
	     adView.setAdUnitId(getResources().getString(R.string.admob_Banner));
	     adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));

	     // Replace ad container with new ad view.
	     adContainer.removeAllViews();
	     adContainer.addView(adView);

	     // Set the adSize for the adView.
	     adView.setAdSizes(adSize);

	     // Build the ad request with the registered test device and load it.
	     xm builder = new  xm();
	     builder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
	  
	     ym adRequest = new ym(builder);
	     adView.client.loadAd(adRequest);
	   }

	@SuppressWarnings("deprecation")
	@SuppressLint({ "ShowToast", "InlinedApi" })
	@Override
	public void onClick(View v) {

		// eraserCanvas is null until the import finishes. Every tool would dereference it, so only
		// back may pass; other clicks just toast and return.
		if (eraserCanvas == null && v.getId() != R.id.btn_back) {
			Toast.makeText(this, "Please import image!!!", Toast.LENGTH_LONG).show();
			return;
		}
		switch (v.getId()) {

		case R.id.btn_bg:

			// Each case shows one background and puts the next one on the button as a preview.
			// Trace: bgIndex 1 shows tbg1 and previews tbg2; case 6 shows tbg and previews tbg1,
			// returning to 1. The old bitmap is cleared from tbgImage before the new one is set.
			switch (bgIndex) {
			case 1:
				bgIndex = 2;
				tbgImage.setImageBitmap(null);
				tbgImage.setImageBitmap(ActivityHelper.loadScaledBitmap(
						EraserActivity.this, R.drawable.tbg1, screenWidth,
						canvasHeight));
				bgButton.setBackgroundResource(R.drawable.tbg2);
				break;
			case 2:
				bgIndex = 3;
				tbgImage.setImageBitmap(null);
				tbgImage.setImageBitmap(ActivityHelper.loadScaledBitmap(
						EraserActivity.this, R.drawable.tbg2, screenWidth,
						canvasHeight));
				bgButton.setBackgroundResource(R.drawable.tbg3);
				break;
			case 3:
				bgIndex = 4;
				tbgImage.setImageBitmap(null);
				tbgImage.setImageBitmap(ActivityHelper.loadScaledBitmap(
						EraserActivity.this, R.drawable.tbg3, screenWidth,
						canvasHeight));
				bgButton.setBackgroundResource(R.drawable.tbg4);
				break;
			case 4:
				bgIndex = 5;
				tbgImage.setImageBitmap(null);
				tbgImage.setImageBitmap(ActivityHelper.loadScaledBitmap(
						EraserActivity.this, R.drawable.tbg4, screenWidth,
						canvasHeight));
				bgButton.setBackgroundResource(R.drawable.tbg5);
				break;
			case 5:
				bgIndex = 6;
				tbgImage.setImageBitmap(null);
				tbgImage.setImageBitmap(ActivityHelper.loadScaledBitmap(
						EraserActivity.this, R.drawable.tbg5, screenWidth,
						canvasHeight));
				bgButton.setBackgroundResource(R.drawable.tbg);
				break;
			case 6:
				bgIndex = 1;
				tbgImage.setImageBitmap(null);
				tbgImage.setImageBitmap(ActivityHelper.loadScaledBitmap(
						EraserActivity.this, R.drawable.tbg, screenWidth,
						canvasHeight));
				bgButton.setBackgroundResource(R.drawable.tbg1);
				break;

			default:
				break;
			}

			break;
		case R.id.btn_redo: {

				// Non-cancelable, so the user cannot start another step while this one is pending.
				// The worker thread below dismisses it.
				final ProgressDialog progressDialog = new ProgressDialog(this,
						ProgressDialog.THEME_HOLO_DARK);
				progressDialog.setTitle("Please Wait");
				progressDialog.setMessage("Redoing...");
				progressDialog.setIndeterminate(false);
				progressDialog.setCancelable(false);
				progressDialog.show();
				progressDialog.setCancelable(false);
				// The worker only posts RedoTask to the UI thread, where all canvas work runs. It
				// then sleeps 500 ms so the dialog stays visible briefly before being dismissed.
				Thread t1 = new Thread(new Runnable() {
					public void run() {
						try {
							runOnUiThread(new RedoTask());
							Thread.sleep(500);
						} catch (Exception e) {
							e.printStackTrace();
						}
						progressDialog.dismiss();
					}

					// Advances historyIndex by one and replays the canvas at that index, then
					// refreshes the undo and redo counters through progressListener.
					class RedoTask implements Runnable {
						public void run() {
							eraserCanvas.isBusy = false;
				            Log.i("testings",(eraserCanvas.historyIndex + 1 >= eraserCanvas.undoStack.size())+" Curindx "+ eraserCanvas.historyIndex
				                    +" "+eraserCanvas.undoStack.size());
				            // Redo is possible only while a later entry exists. With undoStack
				            // size 3, index 1 passes (1+1 < 3), but index 2 does not, so nothing
				            // happens.
				            if(!(eraserCanvas.historyIndex + 1 >= eraserCanvas.undoStack.size())) {
				             // Resets the view to baseBitmap before applyHistoryStep runs with the
				             // new index.
				             eraserCanvas.setImageBitmap(eraserCanvas.baseBitmap);
				                eraserCanvas.historyIndex++;
				                eraserCanvas.applyHistoryStep();
				                if (eraserCanvas.progressListener != null) {
				                    eraserCanvas.progressListener.onUndoStateChanged(true, eraserCanvas.historyIndex + 1);
				                    // The redo count is redoStack.size() minus the steps now
				                    // applied. Example: redoStack size 3 and new index 1 gives 3 −
				                    // 2 = 1 remaining.
				                    eraserCanvas.progressListener.onRedoStateChanged(true, eraserCanvas.redoStack.size() - (eraserCanvas.historyIndex + 1));
				                }
				                // After stepping onto the last entry (index + 1 ≥ undoStack size),
				                // redo is reported as disabled, with whatever count the
				                // subtraction gives.
				                if(eraserCanvas.historyIndex + 1 >= eraserCanvas.undoStack.size() &&  eraserCanvas.progressListener != null) {
				                    eraserCanvas.progressListener.onRedoStateChanged(false, eraserCanvas.redoStack.size() - (eraserCanvas.historyIndex + 1));
				                }
				            }

						}
					}
				});
				t1.start();
			break;
		}

		case R.id.btn_undo: {
			ProgressDialog progressDialog = new ProgressDialog(this,
					ProgressDialog.THEME_HOLO_DARK);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Undoing...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
			progressDialog.setCancelable(false);
			// Same pattern as redo: UndoTask does the canvas work on the UI thread, and this
			// thread keeps the dialog up for about 500 ms.
			Thread t = new Thread(new Runnable() {
				public void run() {
					try {
						runOnUiThread(new UndoTask());
						Thread.sleep(500);
					} catch (Exception e) {
						e.printStackTrace();
					}
					progressDialog.dismiss();
				}

				class UndoTask implements Runnable {
					public void run() {
			            eraserCanvas.isBusy = false;
			            // The image is reset to baseBitmap before the index check, so this reset
			            // happens even when there is nothing to undo.
			            eraserCanvas.setImageBitmap(eraserCanvas.baseBitmap);
			            Log.i("testings","Performing UNDO"+" Curindx "+ eraserCanvas.historyIndex
			                    +"  "+eraserCanvas.undoStack.size());
			            // Undo runs while historyIndex ≥ 0, so it can go down to −1. Example:
			            // index 0 becomes −1, the undo count reported is 0, and the check below
			            // disables undo.
			            if ((eraserCanvas.historyIndex >=0 )) {
			                // go back by one step in the undo stack
			                eraserCanvas.historyIndex--;
			                eraserCanvas.applyHistoryStep();
			                Log.i("testings"," Curindx "+ eraserCanvas.historyIndex
			                        +"  "+eraserCanvas.undoStack.size());
			                if (eraserCanvas.progressListener != null) {
			                    eraserCanvas.progressListener.onUndoStateChanged(true, eraserCanvas.historyIndex + 1);
			                    eraserCanvas.progressListener.onRedoStateChanged(true, eraserCanvas.redoStack.size() - (eraserCanvas.historyIndex + 1));
			                }
			                // −1 means no history entries are applied, so the undo button is
			                // reported as disabled.
			                if (eraserCanvas.historyIndex < 0 && eraserCanvas.progressListener != null) {
			                    eraserCanvas.progressListener.onUndoStateChanged(false, eraserCanvas.historyIndex + 1);
			                }

			            }
					}
				}
			});
			t.start();
			break;
		}

		case R.id.btn_back:

			onBackPressed();

			break;
		case R.id.btn_up:
			toggleButtons(true);
			break;
		case R.id.rel_down:
			toggleButtons(false);
			break;

		case R.id.zoom_btn:
		case R.id.zoom_btn_lay1:
		case R.id.zoom_btn_rel:

			// Zoom mode: drawing is off and mainLayout receives a TransformTouchListener, so
			// gestures transform the layout instead of painting. The drawing modes below set the
			// touch listener to null so touches reach the canvas again.
			eraserCanvas.setDrawEnabled(false);
			TransformTouchListener listener = new TransformTouchListener();
			mainLayout.setOnTouchListener(listener);
			highlightMode(R.id.zoom_btn_lay);
			eraserCanvas.setMODE(0);
			eraserCanvas.invalidate();

			// The _lay1 ids do not collapse the button panel. The other two ids for this mode call
			// toggleButtons(false).
			if (v.getId() != R.id.zoom_btn_lay1) {
				toggleButtons(false);
			}
			break;

		case R.id.restore_btn:
		case R.id.restore_btn_lay1:
		case R.id.restore_btn_rel:

			// Restore uses mode 4. The other modes are 0 zoom, 1 erase, 2 auto and 3 lasso.
			// highlightMode also shows restoreIndicator for this mode only.
			highlightMode(R.id.restore_btn_lay);
			eraserCanvas.setDrawEnabled(true);
			mainLayout.setOnTouchListener(null);
			eraserCanvas.setMODE(4);
			eraserCanvas.invalidate();
			if (v.getId() != R.id.restore_btn_lay1) {
				toggleButtons(false);
			}
			break;

		case R.id.erase_btn:
		case R.id.erase_btn_lay1:
		case R.id.erase_btn_rel:

			highlightMode(R.id.erase_btn_lay);
			eraserCanvas.setDrawEnabled(true);
			mainLayout.setOnTouchListener(null);
			eraserCanvas.setMODE(1);
			eraserCanvas.invalidate();
			if (v.getId() != R.id.erase_btn_lay1) {
				toggleButtons(false);
			}
			break;

		case R.id.auto_btn:
		case R.id.auto_btn_lay1:
		case R.id.auto_btn_rel:

			highlightMode(R.id.auto_btn_lay);
			eraserCanvas.setDrawEnabled(true);
			mainLayout.setOnTouchListener(null);
			eraserCanvas.setMODE(2);
			eraserCanvas.invalidate();
			if (v.getId() != R.id.auto_btn_lay1) {
				toggleButtons(false);
			}
			break;

		case R.id.lasso_btn:
		case R.id.lasso_btn_lay1:
		case R.id.lasso_btn_rel:

			// Lasso mode is the only mode here that also makes the offset seek bar container
			// visible.
			offsetSeekLayout.setVisibility(View.VISIBLE);
			highlightMode(R.id.lasso_btn_lay);
			eraserCanvas.setDrawEnabled(true);
			mainLayout.setOnTouchListener(null);
			eraserCanvas.setMODE(3);
			eraserCanvas.invalidate();
			if (v.getId() != R.id.lasso_btn_lay1) {
				toggleButtons(false);
			}
			break;

		// Chooses whether the lasso keeps the inside or the outside of the drawn shape, and stops
		// any running animation on both choice layouts.
		case R.id.inside_cut_lay:

			offsetSeekLayout.setVisibility(View.VISIBLE);
			eraserCanvas.setInsideCut(true);
			insideCutLayout.clearAnimation();
			outsideCutLayout.clearAnimation();
			break;

		case R.id.outside_cut_lay:

			offsetSeekLayout.setVisibility(View.VISIBLE);
			eraserCanvas.setInsideCut(false);
			insideCutLayout.clearAnimation();
			outsideCutLayout.clearAnimation();
			break;

		case R.id.save_image_btn:

			// A null result from the canvas ends the activity without saving.
			workBitmap = eraserCanvas.getFinalBitmap();
			if (workBitmap == null) {
				finish();
				return;
			}
			try {
				// Margin in pixels equal to 42 dp. At density 3 it is 126 px.
				int feather = ActivityHelper.dpToPx(this, 42);
				workBitmap = ActivityHelper.resizeBitmap(workBitmap,
						targetWidth + feather + feather, targetHeight + feather
								+ feather);
				// Crops the margin from every edge. Example: target 1000×800 with a 126 px margin
				// is resized to 1252×1052 and cropped back to 1000×800, provided resizeBitmap
				// returns the size it is asked for.
				workBitmap = Bitmap.createBitmap(workBitmap, feather, feather,
						workBitmap.getWidth() - feather - feather,
						workBitmap.getHeight() - feather - feather);
				// Forces the exact target size regardless of what the resize and crop produced.
				workBitmap = Bitmap.createScaledBitmap(workBitmap, targetWidth,
						targetHeight, true);
				// The trimmed cut-out is merged with originalImage, and the result stays in the
				// static workBitmap.
				workBitmap = ActivityHelper.mergeBitmaps(originalImage,
						workBitmap);
				Intent featherAct = new Intent(this, FeatherActivity.class);
				// Request code 224 is matched in onActivityResult.
				startActivityForResult(featherAct, 224);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Posts to the UI thread, so callers on worker threads may use it. The third argument is
	 * applied as the background resource, the boolean as the enabled state, and the second int is
	 * written as counter text.
	 */
	public void updateHistoryButton(final ImageView imageView, final int backgroundRes,
			final TextView counter, final int enabled, final boolean num) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				imageView.setBackgroundResource(enabled);
				imageView.setEnabled(num);
				counter.setText(String.valueOf(backgroundRes));

			}
		});
	}

	/**
	 * Highlights the pair of mode layouts matching id, resets the other pairs, then shows only the
	 * seek bar group that this mode uses and sets the header text.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public void highlightMode(int id) {
		for (int i = 0; i < modeLayouts.length; i++) {
			// Both arrays are cast or styled by index, so every entry must be non-null, and
			// modeLayouts entries must be RelativeLayouts.
			if (modeLayouts[i].getId() == id) {
				((RelativeLayout) modeLayouts[i])
						.setBackgroundResource(R.drawable.crop_buttons1);
				modeLayoutsAlt[i]
						.setBackgroundResource(R.drawable.crop_buttons1);

			} else {
				((RelativeLayout) modeLayouts[i])
						.setBackgroundResource(R.drawable.crop_buttons);
				modeLayoutsAlt[i].setBackgroundColor(Color.TRANSPARENT);
			}
		}
        if(id == R.id.erase_btn_lay){
            // Seek bars store offset + 150, so an offset of −150 maps to progress 0 and an offset
            // of 0 to progress 150. OffsetSeekListener subtracts the same 150.
            eraseOffsetSeek.setProgress(eraserCanvas.getOffset()  + 150);
            offsetLayout.setVisibility(View.VISIBLE);
            thresholdLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.GONE);
            headerText.setText("Manual");

        }
		if (id == R.id.auto_btn_lay) {
            autoOffsetSeek.setProgress(eraserCanvas.getOffset()  + 150);
			offsetLayout.setVisibility(View.GONE);
			thresholdLayout.setVisibility(View.VISIBLE);
			lassoCutLayout.setVisibility(View.GONE);
			headerText.setText("Auto");
		}
		if (id == R.id.lasso_btn_lay) {
            lassoOffsetSeek.setProgress(eraserCanvas.getOffset()  + 150);
			offsetLayout.setVisibility(View.GONE);
			thresholdLayout.setVisibility(View.GONE);
			lassoCutLayout.setVisibility(View.VISIBLE);
			headerText.setText("Extract");

		}
		if (id == R.id.restore_btn_lay) {
            eraseOffsetSeek.setProgress(eraserCanvas.getOffset()  + 150);
			offsetLayout.setVisibility(View.VISIBLE);
			thresholdLayout.setVisibility(View.GONE);
			lassoCutLayout.setVisibility(View.GONE);
			headerText.setText("Restore");

		}
		if (id == R.id.zoom_btn_lay) {
			offsetLayout.setVisibility(View.GONE);
			thresholdLayout.setVisibility(View.GONE);
			lassoCutLayout.setVisibility(View.GONE);
			headerText.setText("Zoom");
		}
		if (id == R.id.restore_btn_lay)
			restoreIndicator.setVisibility(View.VISIBLE);
		else
			restoreIndicator.setVisibility(View.GONE);

		// Any non-zoom mode passes the layout's current scaleX to the canvas, so drawing uses the
		// zoom left by the zoom mode.
		if (id != R.id.zoom_btn_lay)
			eraserCanvas.setScale(mainLayout.getScaleX());

	}

	/**
	 * Slides the upper button panel in (true) or out (false). The lower panel is hidden after
	 * slide-up ends and shown when slide-down starts, so one panel is always visible. The shared
	 * Animation objects get a fresh listener on each call.
	 */
	public final void toggleButtons(boolean visible) {
		Animation anim;
		if (visible) {
			// Already shown means a repeated call does nothing, so the animation does not restart.
			if (upButtonsLayout.getVisibility() == View.VISIBLE)
				return;

			anim = slideUp;
			upButtonsLayout.setVisibility(View.VISIBLE);
			upButtonsLayout.startAnimation(anim);
			anim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					downButtonsLayout.setVisibility(View.INVISIBLE);

				}
			});

		} else {
			// Already hidden means there is nothing to slide out.
			if (upButtonsLayout.getVisibility() != View.VISIBLE)
				return;
			anim = slideDown;
			upButtonsLayout.startAnimation(anim);
			anim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					downButtonsLayout.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

					upButtonsLayout.setVisibility(View.GONE);
				}
			});

		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the request 224 started by save passes OK on to this activity's
		// caller and closes it. Other results keep the editor open.
		if (resultCode == RESULT_OK && requestCode == 224) {
			setResult(RESULT_OK);
			finish();
			return;
		}

	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Back, whether from the key or from btn_back, always asks first. "Yes" (the negative
		// button) finishes the activity, and "No" (the positive button) only closes the dialog.
		AlertDialog alertDialog = new AlertDialog.Builder(this,
				android.R.style.Theme_DeviceDefault_Dialog)
				.setTitle("Unsaved work.")
				.setIcon(R.mipmap.ic_launcher)
				.setMessage("Do you want to exit without saving?")
				.setNegativeButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								EraserActivity.this.finish();
							}
						}).setPositiveButton("No", new CancelDialogListener())
				.create();
		alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
		alertDialog.show();
	}

	/**
	 * Closes the exit dialog and leaves the editor as it is.
	 */
	public class CancelDialogListener implements
			DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int id) {
			dialog.cancel();
		}
	}

	@Override
	public void onDestroy() {

		// Recycled and nulled because the field is static and would otherwise keep the bitmap
		// after this activity is gone.
		if (cachedBitmap != null) {
			cachedBitmap.recycle();
			cachedBitmap = null;
		}
		// The canvas dialog is dismissed only when the activity is not finishing and eraserCanvas
		// has been created.
		if (!this.isFinishing() && eraserCanvas != null) {
            if (eraserCanvas.progressDialog != null && eraserCanvas.progressDialog.isShowing())
            	eraserCanvas.progressDialog.dismiss();
        }
		 // Any exception from destroying the banner is swallowed, so super.onDestroy still runs.
		 try {
		      if (adView != null) {
		        adView.destroy();
		      }
		    } catch (Exception e) {
		    }
		super.onDestroy();
	}

	/**
	 * Runs on the UI thread one second after onCreate. It shows the default background, then
	 * starts ImportWorker on its own thread behind a non-cancelable dialog. ImportDismissListener
	 * handles what follows when the dialog is dismissed.
	 */
	public class ImportStarter implements Runnable {
		public void run() {
			tbgImage.setImageBitmap(ActivityHelper.loadScaledBitmap(
					EraserActivity.this, R.drawable.tbg, screenWidth,
					canvasHeight));
			// Marks that no import is in progress before the worker thread starts.
			isImporting = false;
			final ProgressDialog progressDialog = new ProgressDialog(
					EraserActivity.this, ProgressDialog.THEME_HOLO_DARK);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Importing image...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
			progressDialog.setCancelable(false);
			new Thread(new ImportWorker(EraserActivity.this, progressDialog))
					.start();
			progressDialog
					.setOnDismissListener(new ImportDismissListener(
							EraserActivity.this));

		}
	}

	public EraserCanvas eraserCanvas;

	/**
	 * Pauses the banner before the superclass call, and ignores any failure.
	 */
	@Override
	public void onPause() {
		 try {
		      if (adView != null) {
		        adView.pause();
		      }
		    } catch (Exception e) {
		    }
		super.onPause();
	}

	
	
	/**
	 * Resumes the banner after the superclass call, and ignores any failure.
	 */
	@Override
	public void onResume() {
		 super.onResume();
		    try {
		      if (adView != null) {
		        adView.resume();
		      }
		    } catch (Exception e) {
		    }
		
	}

	/**
	 * One instance is shared by the erase, auto and lasso offset bars, so moving any of them sets
	 * the same canvas offset.
	 */
	public class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			if (eraserCanvas != null) {
                // Progress range is shifted by 150. Example: progress 100 gives an offset of −50.
                eraserCanvas.setOffset(progress - 150);
				eraserCanvas.invalidate();
			}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		public void onStopTrackingTouch(SeekBar seekBar) {

		}
	}

	/**
	 * Updates the brush radius live while the bar moves. A change before the canvas exists is
	 * ignored.
	 */
	public class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			if (eraserCanvas != null) {
                // Adds 2 so the smallest radius is 2. Progress 0 gives radius 2, and progress 30
                // gives 32.
                eraserCanvas.setRadius(progress + 2);
				eraserCanvas.invalidate();
			}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	/**
	 * Acts only when the finger is lifted, so one threshold pass runs per drag instead of one per
	 * progress tick.
	 */
	public class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {

		}

		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		public void onStopTrackingTouch(SeekBar seekBar) {
			if (eraserCanvas != null) {
                // Adds 10 to progress, so the lowest threshold is 10.
                eraserCanvas.setThreshold(seekBar.getProgress() + 10);
				// isThresholdRunning stops a second task from starting while one is active. The
				// task runs only if sourceImage is loaded and is given
				// EraserCanvas.defaultThreshold.
				if (eraserCanvas.sourceImage != null && !eraserCanvas.isThresholdRunning) {
				    eraserCanvas.isThresholdRunning = true;
				    eraserCanvas.new ThresholdTask(EraserCanvas.defaultThreshold).execute();
				}
			}
		}
	}

	/**
	 * Builds the full-screen layout, optionally sets up the banner, looks up and wires every
	 * control, computes the canvas size, and schedules the import.
	 */
	@SuppressLint({ "ShowToast", "NewApi" })
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_eraser);

		// The whole banner setup is inside one catch that ignores everything, so an ad failure
		// never stops the screen from being built.
		try{
			
			 if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
				 
				 m_2.initialize(this, new c_2() {
					      @Override
					      public void a(u2.b_2 initializationStatus) {}
					    });

					    ArrayList<String> testDeviceIds = new ArrayList<String>();
					    o_2 configuration =
					        new o_2(-1, -1, null, testDeviceIds);
					    m_2.setRequestConfiguration(configuration);

			     adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
			     // Get the ad size.
			     Display display = getWindowManager().getDefaultDisplay();
			     DisplayMetrics outMetrics = new DisplayMetrics();
			     display.getMetrics(outMetrics);

			     // The variable named widthPixels holds the display density, which is the divisor
			     // used to convert pixels to dp.
			     float widthPixels = outMetrics.density;
			     float adWidth = adContainer.getWidth();

			     // If the ad hasn't been laid out, default to the full screen width.
			     if (adWidth == 0) {
			       adWidth = outMetrics.widthPixels;
			     }

			     // The width in dp. Example: 1080 px at density 2.75 gives 392.
			     int adWidthInt = (int) (adWidth / widthPixels);

			     f_2 adSize = f_2.getAdaptiveSize(EraserActivity.this, adWidthInt);

			     // Load a banner ad.
			      loadBanner(adSize);
			 }else{
				 
				  // Offline, the container height is set to 0 so it takes no space. The taller
				  // canvas height set below matches this.
				  adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
				  adContainer.getLayoutParams().height = 0;
			 }
			 
		}catch(Exception e){}

		slideUp = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_up);
		slideDown = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_down);
		AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim);

		RelativeLayout rel_color = (RelativeLayout) findViewById(R.id.rel_color);
		RelativeLayout rel_bw = (RelativeLayout) findViewById(R.id.rel_bw);
		RelativeLayout rel_lasso = (RelativeLayout) findViewById(R.id.rel_lasso);
		RelativeLayout rel_zoom = (RelativeLayout) findViewById(R.id.rel_zoom);
		RelativeLayout rel_desc = (RelativeLayout) findViewById(R.id.rel_desc);
		LinearLayout rel_instr = (LinearLayout) findViewById(R.id.rel_instr);
		RelativeLayout rel_instr1 = (RelativeLayout) findViewById(R.id.rel_instr1);
		RelativeLayout rel_instr2 = (RelativeLayout) findViewById(R.id.rel_instr2);
		offsetSeekLayout = (RelativeLayout) findViewById(R.id.offset_seekbar_lay);
		seekContainer = (RelativeLayout) findViewById(R.id.rel_seek_container);

		final RelativeLayout eraseBtnRel = (RelativeLayout) findViewById(R.id.erase_btn_rel);
		final RelativeLayout restoreBtnRel = (RelativeLayout) findViewById(R.id.restore_btn_rel);
		final RelativeLayout lassoBtnRel = (RelativeLayout) findViewById(R.id.lasso_btn_rel);
		final RelativeLayout zoomBtnRel = (RelativeLayout) findViewById(R.id.zoom_btn_rel);

		headerText = (TextView) findViewById(R.id.headertext);
		mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
		thresholdLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
		offsetLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
		lassoCutLayout = (LinearLayout) findViewById(R.id.lay_lasso_cut);
		insideCutLayout = (RelativeLayout) findViewById(R.id.inside_cut_lay);
		outsideCutLayout = (RelativeLayout) findViewById(R.id.outside_cut_lay);
		undoButton = (ImageButton) findViewById(R.id.btn_undo);
		redoButton = (ImageButton) findViewById(R.id.btn_redo);
		upButton = (ImageButton) findViewById(R.id.btn_up);
		upButtonsLayout = (RelativeLayout) findViewById(R.id.rel_up_btns);
		downButtonsLayout = (RelativeLayout) findViewById(R.id.rel_down_btns);
		downLayout = (RelativeLayout) findViewById(R.id.rel_down);
		autoButton = (ImageButton) findViewById(R.id.auto_btn);
		eraseButton = (ImageButton) findViewById(R.id.erase_btn);
		restoreButton = (ImageButton) findViewById(R.id.restore_btn);
		lassoButton = (ImageButton) findViewById(R.id.lasso_btn);
		zoomButton = (ImageButton) findViewById(R.id.zoom_btn);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		saveButton = (ImageButton) findViewById(R.id.save_image_btn);
		bgButton = (ImageButton) findViewById(R.id.btn_bg);
		tbgImage = (ImageView) findViewById(R.id.tbg_img);
		restoreIndicator = (ImageView) findViewById(R.id.restore_indicator);
		undoCountLabel = (TextView) findViewById(R.id.txt_undo);
		redoCountLabel = (TextView) findViewById(R.id.txt_redo);

		upButton.setOnClickListener(this);
		downLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		undoButton.setOnClickListener(this);
		redoButton.setOnClickListener(this);
		// Undo and redo start disabled, because nothing has been imported or edited yet.
		undoButton.setEnabled(false);
		redoButton.setEnabled(false);
		saveButton.setOnClickListener(this);

		bgButton.setOnClickListener(this);
		eraseButton.setOnClickListener(this);
		autoButton.setOnClickListener(this);
		lassoButton.setOnClickListener(this);
		restoreButton.setOnClickListener(this);
		zoomButton.setOnClickListener(this);
		insideCutLayout.setOnClickListener(this);
		outsideCutLayout.setOnClickListener(this);

		// The order is auto, erase, restore, lasso, zoom. It only has to match modeLayoutsAlt,
		// because highlightMode looks layouts up by id.
		modeLayouts[0] = findViewById(R.id.auto_btn_lay);
		modeLayouts[1] = findViewById(R.id.erase_btn_lay);
		modeLayouts[2] = findViewById(R.id.restore_btn_lay);
		modeLayouts[3] = findViewById(R.id.lasso_btn_lay);
		modeLayouts[4] = findViewById(R.id.zoom_btn_lay);

		modeLayoutsAlt[0] = findViewById(R.id.auto_btn_lay1);
		modeLayoutsAlt[1] = findViewById(R.id.erase_btn_lay1);
		modeLayoutsAlt[2] = findViewById(R.id.restore_btn_lay1);
		modeLayoutsAlt[3] = findViewById(R.id.lasso_btn_lay1);
		modeLayoutsAlt[4] = findViewById(R.id.zoom_btn_lay1);
		eraseOffsetSeek = (SeekBar) findViewById(R.id.offset_seekbar);
		autoOffsetSeek = (SeekBar) findViewById(R.id.offset_seekbar1);
		lassoOffsetSeek = (SeekBar) findViewById(R.id.offset_seekbar2);
		
		OffsetSeekListener offsetSeekListener = new OffsetSeekListener();
		eraseOffsetSeek.setOnSeekBarChangeListener(offsetSeekListener);
		autoOffsetSeek.setOnSeekBarChangeListener(offsetSeekListener);
		lassoOffsetSeek.setOnSeekBarChangeListener(offsetSeekListener);
		radiusSeek = (SeekBar) findViewById(R.id.radius_seekbar);
		radiusSeek.setOnSeekBarChangeListener(new RadiusSeekListener());

		thresholdSeek = (SeekBar) findViewById(R.id.threshold_seekbar);
		thresholdSeek
				.setOnSeekBarChangeListener(new ThresholdSeekListener());

		TextView headerText = (TextView) findViewById(R.id.headertext);
		headerText.setTypeface(null);
		TextView offsetText = (TextView) findViewById(R.id.txt_offset);
		offsetText.setTypeface(null);
		TextView offsetText1 = (TextView) findViewById(R.id.txt_offset1);
		offsetText1.setTypeface(null);
		TextView offsetText2 = (TextView) findViewById(R.id.txt_offset2);
		offsetText2.setTypeface(null);
		TextView txt_radius = (TextView) findViewById(R.id.txt_radius);
		txt_radius.setTypeface(null);
		TextView txt_threshold = (TextView) findViewById(R.id.txt_threshold);
		txt_threshold.setTypeface(null);
		TextView txt_inside = (TextView) findViewById(R.id.txt_inside);
		txt_inside.setTypeface(null);
		TextView txt_outside = (TextView) findViewById(R.id.txt_outside);
		txt_outside.setTypeface(null);

		TextView txt_erase = (TextView) findViewById(R.id.txt_erase);
		txt_erase.setTypeface(null);
		TextView txt_auto = (TextView) findViewById(R.id.txt_auto);
		txt_auto.setTypeface(null);
		TextView txt_lasso = (TextView) findViewById(R.id.txt_lasso);
		txt_lasso.setTypeface(null);
		TextView txt_restore = (TextView) findViewById(R.id.txt_restore);
		txt_restore.setTypeface(null);
		TextView txt_zoom = (TextView) findViewById(R.id.txt_zoom);
		txt_zoom.setTypeface(null);

		TextView txt_erase1 = (TextView) findViewById(R.id.txt_erase1);
		txt_erase1.setTypeface(null);
		TextView txt_auto1 = (TextView) findViewById(R.id.txt_auto1);
		txt_auto1.setTypeface(null);
		TextView txt_lasso1 = (TextView) findViewById(R.id.txt_lasso1);
		txt_lasso1.setTypeface(null);
		TextView txt_restore1 = (TextView) findViewById(R.id.txt_restore1);
		txt_restore1.setTypeface(null);
		TextView txt_zoom1 = (TextView) findViewById(R.id.txt_zoom1);
		txt_zoom1.setTypeface(null);

		getSharedPreferences("MyPrefs", MODE_PRIVATE);

		DisplayMetrics outMetrics = new DisplayMetrics();
		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(outMetrics);
		int height = outMetrics.heightPixels;
		screenWidth = outMetrics.widthPixels;
		// 120 dp is reserved for the toolbars. Example: 1920 px at density 3 gives 1920 − 360 =
		// 1560.
		canvasHeight = height - ActivityHelper.dpToPx(this, 120);
		
		
		// With the network available, 170 dp is reserved, which covers the banner as well. In the
		// same example the height becomes 1920 − 510 = 1410.
		if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
			canvasHeight = height - ActivityHelper.dpToPx(this, 170);
		}

		// Needed because bgIndex is static and may keep a value from an earlier instance.
		// ImportStarter shows tbg, which corresponds to state 1.
		bgIndex = 1;

		// The import is delayed one second after onCreate, and ImportStarter runs on the UI thread
		// when the delay ends.
		mainLayout.postDelayed(new ImportStarter(), 1000);
	}

}
