/*
 * Lets the user mirror and crop a photo before the eraser step. onCreate decodes the file path
 * given in the "uri" extra, fits it to the screen with ScaleImage and shows it in the crop view.
 * Each flip listener swaps photoBitmap for a mirrored copy and reloads the view. Done stores the
 * cropped region in the static croppedBitmap, starts EraserActivity, and calls d on interstitialAd
 * if that field is set. Ad setup runs first, and only when the network is available.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.edmodo.cropper.CropImageView;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import handlers.InterstitialLoadCallback;

import q2.m_2;

public class CropPhotoActivity extends Activity {
	public Bitmap photoBitmap;
	public Button horizontalFlipDrawableButton;
	public CropImageView cropImageView;
	public Button verticalFlipDrawableButton;
    /**
     * Static so the crop result outlives this activity; the Intent to EraserActivity carries no
     * extras.
     */
    public static Bitmap croppedBitmap = null;
    public Button done;
    public y2.a_2 interstitialAd;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView((int) R.layout.activity_crop1);

        // Any exception from ad setup is swallowed so the crop screen still opens.
        try {
            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
                m_2.a(this, new u2.c_2() {
                    @Override
                    public void a(u2.b_2 initializationStatus) {
                    }
                });
                q2.e_2 adRequest = new q2.e_2(new q2.e_2.a_2());
                y2.a_2.a(this, getResources().getString(R.string.ads_Interstitial), adRequest, new InterstitialLoadCallback(this));
            }
        }catch (Exception e){}

		// The extra is a file path, not a content URI, and it must decode to an image, since
		// ScaleImage reads its width and height directly.
		Bitmap decodeFile = BitmapFactory.decodeFile(getIntent().getStringExtra("uri"));
		photoBitmap = decodeFile;
		// ScaleImage overwrites photoBitmap with the screen-fitted copy, so the crop view below
		// shows the scaled image.
		ScaleImage(decodeFile);

		CropImageView cropImageView2 = (CropImageView) findViewById(R.id.cropimage);
		cropImageView = cropImageView2;
		cropImageView2.setFixedAspectRatio(false);

		cropImageView.setImageBitmap(photoBitmap);
		verticalFlipDrawableButton = (Button) findViewById(R.id.verticalflip);
		horizontalFlipDrawableButton = (Button) findViewById(R.id.horizontalflip);
		done = (Button) findViewById(R.id.done);
		verticalFlipDrawableButton.setOnClickListener(new VerticalFlipListener());
		horizontalFlipDrawableButton.setOnClickListener(new HorizontalFlipListener());
		done.setOnClickListener(new DoneClickListener());
	}


    public class VerticalFlipListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Matrix m = new Matrix();
            m.preScale(1.0f, -1.0f);
            CropPhotoActivity cropPhotoActivity = CropPhotoActivity.this;
            // Scaling y by -1 mirrors top to bottom. Repeated taps alternate because each flip
            // starts from the current photoBitmap.
            cropPhotoActivity.photoBitmap = Bitmap.createBitmap(cropPhotoActivity.photoBitmap, 0, 0, cropPhotoActivity.photoBitmap.getWidth(), CropPhotoActivity.this.photoBitmap.getHeight(), m, true);
            cropImageView.setImageBitmap(photoBitmap);
        }
    }

    public class HorizontalFlipListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Matrix m = new Matrix();
            m.preScale(-1.0f, 1.0f);
            CropPhotoActivity cropPhotoActivity = CropPhotoActivity.this;
            cropPhotoActivity.photoBitmap = Bitmap.createBitmap(cropPhotoActivity.photoBitmap, 0, 0, cropPhotoActivity.photoBitmap.getWidth(), CropPhotoActivity.this.photoBitmap.getHeight(), m, true);
            cropImageView.setImageBitmap(photoBitmap);
        }
    }

	/**
	 * Resizes to fit the screen, enlarging as well as shrinking, and keeps the aspect ratio. On a
	 * 1080x1920 screen, 2000x1000 is wider than the screen, so it becomes 1080x540. 800x1600 fits
	 * but has heightRatio 2 > 1.5, so the else branch gives 960x1920. 500x400 has widthRatio 1.25
	 * > 0.75, giving 1080x864.
	 */
	void ScaleImage(Bitmap bitmap) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		float newWidth = displayMetrics.widthPixels;
		float newHeight = displayMetrics.heightPixels;
		float width = bitmap.getWidth();
		float height = bitmap.getHeight();
		float heightRatio = height / width;
		float widthRatio = width / height;
		if (width > newWidth || (!(height > newHeight) && (widthRatio > 0.75f || !(heightRatio > 1.5f)))) {
			newHeight = heightRatio * newWidth;
		} else {
			newWidth = widthRatio * newHeight;
		}
		photoBitmap = Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, false);
	}


    public class DoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // croppedBitmap is set before the next screen starts. The null check lets Done work
            // when no ad object was assigned.
            croppedBitmap = cropImageView.getCroppedImage();
            startActivity(new Intent(CropPhotoActivity.this, EraserActivity.class));
            y2.a_2 interstitialAd = CropPhotoActivity.this.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.d(CropPhotoActivity.this);
            }
        }
    }
}
