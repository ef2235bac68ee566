/*
 * Final editing screen: it shows EraserActivity.workBitmap on a coloured backdrop, lets the user
 * feather its edges and pick a backdrop colour, then saves the result as a PNG. Releasing the seek
 * bar starts ProcessImageTask on a plain thread behind a progress dialog, and
 * ProcessDismissListener gets the same result slot when that dialog closes. saveImage renders
 * imageBackgroundLayout to a bitmap. SaveImageTask then trims empty margins, doubles the size and
 * writes the file off the UI thread. The static previewBitmap and GlobalApps.shareBitmap carry
 * images between these steps.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.misc.DialogUtil;

import helpers.ActivityHelper;
import handlers.SaveEditClickListener;
import handlers.SaveOnlyClickListener;
import handlers.ProcessImageTask;
import handlers.ProcessDismissListener;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror.DittoMirrorAct;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror.MirrorAct;

import utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class FeatherActivity extends Activity implements View.OnClickListener {

	/**
	 * Shared with SaveImageTask: saveImage creates it and onPostExecute dismisses it.
	 */
	public ProgressDialog progressDialog;
	public Bitmap originalBitmap;
	public int selectedColor = Color.WHITE;
	public Animation slideDownAnimation;
	public Animation slideUpAnimation;
	public RelativeLayout colorLayout;
	public RelativeLayout imageBackgroundLayout;
	public LinearLayout buttonsLayout;
	public RelativeLayout smoothLayout;
	public ImageView mainImage;
	public RelativeLayout mainLayout;
	/**
	 * Static image shown in mainImage; it is reset to EraserActivity.workBitmap when feathering
	 * returns to 0.
	 */
	public static Bitmap previewBitmap;
	public SeekBar featherSeekBar;
	/**
	 * Read in SaveImageTask.onPostExecute to decide whether a mirror screen opens with the saved
	 * file.
	 */
	public Boolean openMirrorAfterSave = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_feather);

		mainImage = (ImageView) findViewById(R.id.main_img);
		mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
		buttonsLayout = (LinearLayout) findViewById(R.id.buttons_lay);
		smoothLayout = (RelativeLayout) findViewById(R.id.smooth_rel);
		colorLayout = (RelativeLayout) findViewById(R.id.color_rel);
		imageBackgroundLayout = (RelativeLayout) findViewById(R.id.main_img_bg_rel);
		try {
			// Both images come from EraserActivity's static fields, which must be filled before
			// this screen starts; the posted runnable uses previewBitmap without a null check.
			originalBitmap = EraserActivity.originalImage;
			previewBitmap = EraserActivity.workBitmap;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		ActivityHelper.dpToPx(this, 105);
		final int _position = EraserActivity.selectedPosition;
		// Posted to mainLayout's queue, so it runs after onCreate returns. The backdrop is sized
		// to the bitmap's pixel size and then shown at 90%.
		mainLayout.post(new Runnable() {
			@Override
			@SuppressLint("NewApi")
			public void run() {
				mainImage.setImageBitmap(previewBitmap);
				imageBackgroundLayout.getLayoutParams().width = previewBitmap.getWidth();
				imageBackgroundLayout.getLayoutParams().height = previewBitmap.getHeight();
				imageBackgroundLayout.setScaleX(0.9f);
				imageBackgroundLayout.setScaleY(0.9f);
			}
		});

		ConsumeTouchListener touchListener = new ConsumeTouchListener();
		touchListener.enabled = true;
		((RelativeLayout) mainImage.getParent()).setOnTouchListener(touchListener);

		featherSeekBar = (SeekBar) findViewById(R.id.seekbar);
		featherSeekBar.setProgress(0);
		featherSeekBar.setOnSeekBarChangeListener(new FeatherSeekListener());
		((TextView) findViewById(R.id.headertext)).setTypeface(null);
		((TextView) findViewById(R.id.txt_smooth)).setTypeface(null);
		slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.editor_bottom_up);
		slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.editor_bottom_down);
	}

	public class FeatherSeekListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		}

		/**
		 * Work starts only when the thumb is released, since onProgressChanged does nothing, so
		 * dragging starts no jobs. Progress 0 restores the unfeathered workBitmap; any other value
		 * is passed on as the feather amount.
		 */
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			int progress = seekBar.getProgress();
			if (progress == 0) {
				previewBitmap = EraserActivity.workBitmap;
				mainImage.setImageBitmap(previewBitmap);
				return;
			} else {
				showProgressDialogNow(EraserActivity.workBitmap, progress);
				return;
			}
		}
	}

	/**
	 * Copies bmp, then clears with DST_OUT the rectangle inset 2*space from every side, leaving
	 * only a frame 2*space wide. For a 100x80 bitmap and space 5, the area from (10,10) to (90,70)
	 * becomes transparent and a 10-pixel border remains.
	 */
	public Bitmap createErodedBitmap(Bitmap bmp, int space) {
		Bitmap outputBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
		Canvas canvas = new Canvas();
		canvas.setBitmap(outputBitmap);
		canvas.drawBitmap(bmp, 0, 0, null);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		canvas.drawRect(
				space * 2,
				space * 2,
				bmp.getWidth() - space * 2,
				bmp.getHeight() - space * 2,
				paint);
		paint.setXfermode(null);
		return outputBitmap;
	}

	public Bitmap[] createFeatheredMasks(Bitmap bmp, int borderWidth) {
		// Start with an empty bitmap of the original's size.
		Bitmap edgeDetectedBitmap = Bitmap.createBitmap(bmp.getWidth(),
				bmp.getHeight(), bmp.getConfig());
		// Store an alpha version of this bitmap.
		Bitmap alphaBitmap = bmp.extractAlpha();
		// Draw this blurred alpha bitmap into the main bitmap to edge detect
		// it.
		Canvas canvas = new Canvas();
		canvas.setBitmap(edgeDetectedBitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// Blurring the extracted alpha softens the silhouette's edge over a band set by
		// borderWidth.
		paint.setMaskFilter(new BlurMaskFilter(borderWidth, BlurMaskFilter.Blur.NORMAL));
		canvas.drawBitmap(alphaBitmap, 0, 0, paint);

		Bitmap[] masks = new Bitmap[2];
		// Create a mask for the alpha pixels and add it to return array
		Bitmap alphaMaskBitmap = Bitmap.createBitmap(
				edgeDetectedBitmap.getWidth(), edgeDetectedBitmap.getHeight(),
				edgeDetectedBitmap.getConfig());
		// Shrinking by 2*borderWidth and drawing at offset borderWidth keeps the blurred
		// silhouette centred but pulled inward: for 200x100 and borderWidth 10 it is 180x80 drawn
		// at (10,10). borderWidth must stay below half of each side, or the size is not positive
		// and createScaledBitmap throws.
		Bitmap smallBitmap = Bitmap.createScaledBitmap(edgeDetectedBitmap,
				edgeDetectedBitmap.getWidth() - (borderWidth * 2),
				edgeDetectedBitmap.getHeight() - (borderWidth * 2), true);
		canvas = new Canvas();
		canvas.setBitmap(alphaMaskBitmap);
		canvas.drawBitmap(smallBitmap, borderWidth, borderWidth, null);
		masks[0] = alphaMaskBitmap;

		// Create a mask for the black pixels and add it to return array
		Bitmap blackMaskBitmap = Bitmap.createBitmap(edgeDetectedBitmap
						.getWidth(), edgeDetectedBitmap.getHeight(),
				edgeDetectedBitmap.getConfig());
		// The enlarged copy, 220x120 in the same example, is drawn at (-10,-10). It stays centred
		// and grows outward, and the canvas cuts off its outer band.
		Bitmap bigBitmap = Bitmap.createScaledBitmap(edgeDetectedBitmap,
				edgeDetectedBitmap.getWidth() + (borderWidth * 2),
				edgeDetectedBitmap.getHeight() + (borderWidth * 2), true);
		canvas = new Canvas();
		canvas.setBitmap(blackMaskBitmap);
		canvas.drawBitmap(bigBitmap, -borderWidth, -borderWidth, null);
		masks[1] = blackMaskBitmap;

		return masks;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.smooth_lay:
				// Opening a panel pairs slideUpAnimation with SlideDownAnimationListener, which
				// hides the main buttons when the slide ends. The OK buttons pair
				// slideDownAnimation with SlideUpAnimationListener, which brings the buttons back.
				smoothLayout.setVisibility(View.VISIBLE);
				smoothLayout.startAnimation(slideUpAnimation);
				slideUpAnimation.setAnimationListener(new SlideDownAnimationListener());
				break;
			case R.id.btn_seek_ok:
				smoothLayout.startAnimation(slideDownAnimation);
				slideDownAnimation.setAnimationListener(new SlideUpAnimationListener());
				break;
			case R.id.b1:
			case R.id.b2:
			case R.id.b3:
			case R.id.b4:
			case R.id.b5:
			case R.id.b6:
			case R.id.b7:
			case R.id.b8:
			case R.id.b9:
			case R.id.b10:
			case R.id.b11:
			case R.id.b12:
			case R.id.b13:
			case R.id.b14:
			case R.id.b15:
				// Each swatch's tag must hold a string Color.parseColor accepts, or it throws
				// IllegalArgumentException.
				selectedColor = Color.parseColor(v.getTag().toString());
				imageBackgroundLayout.setBackgroundColor(selectedColor);
				break;
			case R.id.btn_color_plate:
				// The picker starts from the current colour, and ColorPickListener.onOk stores the
				// choice.
				new yuku.ambilwarna.AmbilWarnaDialog(this, selectedColor, false, new ColorPickListener()).getDialog().show();
				break;
			case R.id.btn_color_ok:
				colorLayout.startAnimation(slideDownAnimation);
				slideDownAnimation.setAnimationListener(new SlideUpAnimationListener());
				break;
			case R.id.color_lay:
				colorLayout.setVisibility(View.VISIBLE);
				colorLayout.startAnimation(slideUpAnimation);
				slideUpAnimation.setAnimationListener(new SlideDownAnimationListener());
				break;
			case R.id.save_image_btn:
				final Dialog _dialog = new Dialog(FeatherActivity.this);

				// The dialog layout's Cancel and ok buttons are relabelled as Save Edit and Only
				// Save, each with its own handler holding the dialog.
				Button btnSaveEdit = (Button) DialogUtil.setupDialogView(0, _dialog.getWindow(), _dialog, R.layout.k7531_36saved, R.id.Cancel);
				Button btnOnlySave = (Button) _dialog.findViewById(R.id.ok);
				btnSaveEdit.setText("Save Edit");
				btnOnlySave.setText("Only Save");
				btnSaveEdit.setOnClickListener(new SaveEditClickListener(this,_dialog));
				btnOnlySave.setOnClickListener(new SaveOnlyClickListener(this,_dialog));
				_dialog.show();
				break;
		}
	}

	/**
	 * Must run on the UI thread after layout, since it shows a blocking dialog and draws
	 * imageBackgroundLayout into an ARGB_8888 bitmap the size of the view. View.draw does not
	 * apply the view's own 0.9 scale, so the capture is at full layout size and includes the
	 * backdrop colour.
	 */
	public static void saveImage(FeatherActivity featherActivity) {
		featherActivity.progressDialog = new ProgressDialog(featherActivity, 2);
		featherActivity.progressDialog.setTitle("Please Wait");
		featherActivity.progressDialog.setMessage("Saving Photo...");
		featherActivity.progressDialog.setIndeterminate(false);
		featherActivity.progressDialog.setCancelable(false);
		featherActivity.progressDialog.show();
		File newFile = GlobalApps.saveDir;

		Bitmap bitmap = Bitmap.createBitmap(
				featherActivity.imageBackgroundLayout.getWidth(),
				featherActivity.imageBackgroundLayout.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		featherActivity.imageBackgroundLayout.draw(canvas);
		GlobalApps.shareBitmap = bitmap;
		featherActivity.new SaveImageTask(
				featherActivity,
				bitmap).execute();
	}

	/**
	 * Attached to slideUpAnimation when a panel opens; once the panel has slid in, the main button
	 * row is removed.
	 */
	public class SlideDownAnimationListener implements Animation.AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			buttonsLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Attached to slideDownAnimation when a panel closes. The button row returns as the slide
	 * starts, and both panels are hidden when it ends, whichever one was open.
	 */
	public class SlideUpAnimationListener implements Animation.AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {
			buttonsLayout.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			smoothLayout.setVisibility(View.GONE);
			colorLayout.setVisibility(View.GONE);
		}
	}

	public class ColorPickListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
		@Override
		public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {

		}

		@Override
		public void onOk(yuku.ambilwarna.AmbilWarnaDialog nColorPickerDialog, int i) {
			selectedColor = i;
			imageBackgroundLayout.setBackgroundColor(selectedColor);
		}
	}

	/**
	 * The dialog cannot be cancelled by the user. bitmapArr is a one-element slot given to both
	 * ProcessImageTask and ProcessDismissListener, so they share one bitmap reference across
	 * threads.
	 */
	private void showProgressDialogNow(Bitmap bitmap, int progress) {
		final ProgressDialog progressDialog = new ProgressDialog(this, 2);
		progressDialog.setTitle("Please Wait");
		progressDialog.setMessage("Processing image...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
		progressDialog.setCancelable(false);
		progressDialog.setCancelable(false);
		final Bitmap[] bitmapArr = new Bitmap[1];
		new Thread(new ProcessImageTask(this, bitmapArr, bitmap, progress, progressDialog)).start();
		progressDialog.setOnDismissListener(new ProcessDismissListener(this, bitmapArr));
	}

	/**
	 * saveSucceeded is written in doInBackground and read in onPostExecute, which AsyncTask runs
	 * on the UI thread after the background work ends.
	 */
	public class SaveImageTask extends AsyncTask<Void, Void, Void> {
		public int bH;
		public int bW;
		public Context context;
		public boolean saveSucceeded;

		/**
		 * Only the size is kept here; doInBackground reads the pixels back from
		 * GlobalApps.shareBitmap.
		 */
		public SaveImageTask(Context context, Bitmap bitmap) {
			this.context = context;
			bW = bitmap.getWidth();
			bH = bitmap.getHeight();
			GlobalApps.shareBitmap = bitmap;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}


		@Override
		public Void doInBackground(Void... params) {
			// A zero-sized capture skips saving, which leaves saveSucceeded false and leads to the
			// failure toast.
			if (bW != 0 && bH != 0) {
				Bitmap bitmapNew = GlobalApps.shareBitmap;
				int iLeft = bitmapNew.getWidth();
				int iRight = 0;
				int iTop = bitmapNew.getHeight();
				int iBottom = 0;
				// Finds the bounding box of all pixels that are not fully transparent black (ARGB
				// 0); right and bottom are its last pixel.
				for (int x = 0; x < bitmapNew.getWidth(); x++) {
					for (int y = 0; y < bitmapNew.getHeight(); y++) {
						if (bitmapNew.getPixel(x, y) != 0) {
							if (iTop > y) iTop = y;
							if (iBottom < y) iBottom = y;
							if (iLeft > x) iLeft = x;
							if (iRight < x) iRight = x;
						}
					}
				}
				// Bounds are inclusive: content in columns 10 to 59 and rows 20 to 39 gives a
				// 50x20 crop.
				int newW = iRight - iLeft + 1;
				int newH = iBottom - iTop + 1;
				// A fully empty image gives a non-positive size and keeps the full capture.
				if (newW > 0 && newH > 0)
					bitmapNew = Bitmap.createBitmap(bitmapNew, iLeft, iTop, newW, newH);
				GlobalApps.shareBitmap = bitmapNew;

				// The trimmed image is enlarged to exactly twice each side, so 50x20 becomes
				// 100x40. With filtering off, each pixel becomes a 2x2 block.
				int size = GlobalApps.shareBitmap.getWidth()*2;
				int size2 = GlobalApps.shareBitmap.getHeight()*2;

				int width = bitmapNew.getWidth();
				int height = bitmapNew.getHeight();
				float scaleWidth = ((float) size) / width;
				float scaleHeight = ((float) size2) / height;
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				Bitmap resizedImage = Bitmap.createBitmap(bitmapNew, 0, 0, width, height,matrix, false);
				// The trimmed or captured source is recycled; only the doubled copy stays in
				// shareBitmap.
				bitmapNew.recycle();
				GlobalApps.shareBitmap = resizedImage;

				// The millisecond suffix changes the name for each save. currentPath keeps the
				// name so onPostExecute can rebuild the same path.
				GlobalApps.currentPath = context.getString(R.string.savefilenamecrop) + "_" + Calendar.getInstance().getTimeInMillis();
				Context context = FeatherActivity.this.getApplicationContext();
				Bitmap bitmap = GlobalApps.shareBitmap;
				String fileName = GlobalApps.currentPath;
				String fileTypePNG = ".png";
				Bitmap finalBitmap = previewBitmap;
				boolean saveSucceeded = false;
				String saveDirPath = GlobalApps.saveDir.getAbsolutePath();
				File myDir = new File(FileUtils.join(new StringBuilder().append(saveDirPath)
						.append(File.separator), GlobalApps.cropFolderPrefix, "/"));

				String path = FileUtils.join(new StringBuilder().append(saveDirPath)
						.append(File.separator), GlobalApps.cropFolderPrefix, "/");

				// If the folder cannot be created, the write below throws. That exception is
				// caught, and saveSucceeded stays false.
				if (!myDir.exists()) {
					myDir.mkdirs();
				}
				try {
					ByteArrayOutputStream b = new ByteArrayOutputStream();

					// The media scanner broadcast names the target file so gallery apps can index
					// it.
					Intent intent = new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					File file = new File(
							path,
							fileName + fileTypePNG);
					Uri uri = Uri.fromFile(file);
					intent.setData(uri);
					context.sendBroadcast(intent);
					file.createNewFile();
					FileOutputStream fo = new FileOutputStream(file, true);
					// PNG is lossless, so the quality value 100 has no effect. The whole image is
					// encoded in memory and then written at once.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, b);
					fo.write(b.toByteArray());
					fo.close();
					saveSucceeded = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
				this.saveSucceeded = saveSucceeded;
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			if (progressDialog != null) progressDialog.dismiss();
			if (saveSucceeded) {
				Toast.makeText(context, "Saved Photo in your Croped Gallery", Toast.LENGTH_SHORT).show();
				// openMirrorAfterSave decides between simply saving and passing the new file to a
				// mirror screen.
				if (openMirrorAfterSave) {
					String imgPath = FileUtils.join(new StringBuilder().append(GlobalApps.saveDir.getAbsolutePath()).append(File.separator)
							.append(GlobalApps.cropFolderPrefix).append("/"), GlobalApps.currentPath, ".png");
					Intent i = null;
					// GlobalApps.adsLoaded picks the mirror activity; both get the same imgPath
					// extra.
					if (GlobalApps.adsLoaded) {
						i = new Intent(context, DittoMirrorAct.class);
					} else {
						i = new Intent(context, MirrorAct.class);
					}
					i.putExtra("imgPath", imgPath);
					// When saveImage creates the task, context is the activity itself, so starting
					// an activity from it needs no new-task flag.
					context.startActivity(i);
				}
			} else {
				Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(result);
		}
	}
}
