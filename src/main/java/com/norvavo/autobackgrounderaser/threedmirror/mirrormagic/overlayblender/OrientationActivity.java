/*
 * Rotates and mirrors the picture in PhotoEditor.sharedBitmap, then writes the result back to that
 * field when Done is pressed. onCreate loads the bitmap into currentBitmap and attaches one
 * listener to each button. Each rotate or flip listener builds a Matrix, makes a new bitmap from
 * currentBitmap with it and replaces currentBitmap. As a result the operations add up in the order
 * they are clicked: two left rotations make a half turn, and the same flip done twice restores the
 * original orientation.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

public class OrientationActivity extends Activity {
    
    public LinearLayout footer;
    public Button leftRotateButton;
    public Button rightRotateButton;
    public Button verticalFlipButton;
    public Button horizontalFlipButton;
    public Button doneButton;
    public ImageView imageView;
    /**
     * Result of all transforms so far. It starts as the shared bitmap, and each click replaces it
     * with a new bitmap rather than changing it in place.
     */
    public Bitmap currentBitmap;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // Must run before setContentView, just as in FramesActivity.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_orientation);

        footer = findViewById(R.id.footer);
        footer.setVisibility(View.INVISIBLE);

        imageView = findViewById(R.id.image);
        leftRotateButton = findViewById(R.id.leftrotate);
        rightRotateButton = findViewById(R.id.rightrotate);
        verticalFlipButton = findViewById(R.id.verticalflip);
        horizontalFlipButton = findViewById(R.id.horizontalflip);
        doneButton = findViewById(R.id.done);

        footer.setVisibility(View.VISIBLE);
        
        currentBitmap = PhotoEditor.sharedBitmap;
        imageView.setImageBitmap(currentBitmap);

        leftRotateButton.setOnClickListener(new LeftRotateListener());
        rightRotateButton.setOnClickListener(new RightRotateListener());
        verticalFlipButton.setOnClickListener(new VerticalFlipListener());
        horizontalFlipButton.setOnClickListener(new HorizontalFlipListener());
        doneButton.setOnClickListener(new DoneClickListener());
    }
    
    public class LeftRotateListener implements View.OnClickListener {
        public LeftRotateListener() {
        }

        @Override
        public void onClick(View v) {
            Matrix matrix = new Matrix();
            // With postRotate positive angles turn clockwise in screen coordinates, so 270 turns
            // the image a quarter to the left and width and height swap, a 400x300 bitmap becoming
            // 300x400.
            matrix.postRotate(270);
            // createBitmap maps the whole source rectangle through the matrix and sizes the new
            // bitmap to the transformed bounds. Passing true asks for filtered sampling whenever
            // the matrix is more than a plain translation.
            currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(currentBitmap);
        }
    }

    
    public class RightRotateListener implements View.OnClickListener {
        public RightRotateListener() {
        }

        @Override
        public void onClick(View v) {
            Matrix matrix = new Matrix();
            // 90 degrees is a quarter turn clockwise, the opposite way from the 270 used by
            // LeftRotateListener.
            matrix.postRotate(90);
            currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(currentBitmap);
        }
    }

    
    public class VerticalFlipListener implements View.OnClickListener {
        public VerticalFlipListener() {
        }

        @Override
        public void onClick(View v) {
            Matrix matrix = new Matrix();
            // A scale of -1 on y mirrors the image top to bottom, and width and height stay the
            // same. createBitmap moves the mirrored pixels back into positive coordinates.
            matrix.preScale((float)1, (float)-1);
            currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(currentBitmap);
        }
    }

    
    public class HorizontalFlipListener implements View.OnClickListener {
        public HorizontalFlipListener() {
        }

        @Override
        public void onClick(View v) {
            Matrix matrix = new Matrix();
            // A scale of -1 on x mirrors the image left to right, which is the counterpart of
            // VerticalFlipListener.
            matrix.preScale((float)-1, (float)1);
            currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(currentBitmap);
        }
    }

    
    public class DoneClickListener implements View.OnClickListener {
        public DoneClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Hands back the transformed bitmap before closing. If no button was pressed, this is
            // the bitmap that onCreate read.
            PhotoEditor.sharedBitmap = currentBitmap;
            finish();
        }
    }
}
