/*
 * Loads an image from the file path passed as the "uri" extra, scales it to the screen, and lets
 * the user flip it and crop it freely. Each flip handler replaces currentBitmap with a mirrored
 * copy and redisplays it, so flips accumulate. The done handler puts the crop in the static
 * resultBitmap and returns RESULT_OK with an empty Intent, so the caller must read the image from
 * CropActivity1.resultBitmap rather than from the Intent.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender;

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
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

public class CropActivity1 extends Activity {

    /**
     * Static, so it outlives this activity and carries the crop back to the caller. It keeps the
     * last crop until the next one overwrites it.
     */
    public static Bitmap resultBitmap;
    public CropImageView cropImageView;
    public Button verticalFlipButton, horizontalFlipButton, doneButton;
    public Bitmap currentBitmap;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop1);

        String imgPath = getIntent().getStringExtra("uri");
        // decodeFile returns null for a path that cannot be decoded. In that case the activity
        // closes without setting a result.
        currentBitmap = BitmapFactory.decodeFile(imgPath);
        if (currentBitmap == null) {
            finish();
            return;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width = displayMetrics.widthPixels;
        float height = displayMetrics.heightPixels;

        float width1 = currentBitmap.getWidth();
        float height2 = currentBitmap.getHeight();
        // Fit the bitmap either to the screen width or to the screen height, keeping its aspect ratio
        if (width1 > width || !(height2 > height)
                && (width1 / height2 > 0.75f || !(height2 / width1 > 1.5f))) {
            // Fits the width when the bitmap is wider than the screen, or when it is no taller
            // than the full screen and not tall and narrow; otherwise it fits the height, with
            // nothing reserved. On a 1080x1920 screen, an 800x1000 bitmap becomes 1080x1350, while
            // a 600x2000 bitmap becomes 576x1920.
            height2 = width * (height2 / width1);
            width1 = width;
        } else {
            width1 = height * (width1 / height2);
            height2 = height;
        }
        currentBitmap = Bitmap.createScaledBitmap(currentBitmap, (int) width1, (int) height2, false);

        cropImageView = (CropImageView) findViewById(R.id.cropimage);
        // The crop window is free-form, since this screen offers no ratio presets.
        cropImageView.setFixedAspectRatio(false);
        cropImageView.setImageBitmap(currentBitmap);
        verticalFlipButton = (Button) findViewById(R.id.verticalflip);
        horizontalFlipButton = (Button) findViewById(R.id.horizontalflip);
        doneButton = (Button) findViewById(R.id.done);

        verticalFlipButton.setOnClickListener(new VerticalFlipClickListener());
        horizontalFlipButton.setOnClickListener(new HorizontalFlipClickListener());
        doneButton.setOnClickListener(new ResultClickListener());
    }

    public class VerticalFlipClickListener implements View.OnClickListener {
        public void onClick(View view) {
            Matrix matrix = new Matrix();
            // Scaling y by -1 mirrors the image top to bottom. createBitmap with this matrix
            // returns a new bitmap of the same size with filtering on.
            matrix.preScale(1.0f, -1.0f);
            currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
            cropImageView.setImageBitmap(currentBitmap);
        }
    }

    public class HorizontalFlipClickListener implements View.OnClickListener {
        public void onClick(View view) {
            Matrix matrix = new Matrix();
            // Scaling x by -1 mirrors the image left to right.
            matrix.preScale(-1.0f, 1.0f);
            currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
            cropImageView.setImageBitmap(currentBitmap);
        }
    }

    public class ResultClickListener implements View.OnClickListener {
        public void onClick(View view) {
            resultBitmap = cropImageView.getCroppedImage();
            Intent intent = new Intent();
            Activity activity;
            // When this activity is hosted inside a parent activity, the result is set on the
            // parent instead of on this activity.
            if (getParent() == null) {
                activity = CropActivity1.this;
            } else {
                activity = CropActivity1.this.getParent();
            }
            activity.setResult(RESULT_OK, intent);
            finish();
        }
    }

}
