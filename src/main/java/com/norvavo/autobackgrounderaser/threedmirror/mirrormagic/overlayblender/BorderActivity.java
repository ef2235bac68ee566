/*
 * Takes PhotoEditor.sharedBitmap once in onCreate as the untouched source. It rebuilds
 * currentBitmap from that source through EffectsActivity.addBorder whenever the slider moves or a
 * colour is confirmed. The slider's progress is the border size, and borderColor starts white.
 * Only Done copies currentBitmap into the shared field and finishes, so leaving any other way
 * leaves the shared bitmap as it was.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Border screen for PhotoEditor.sharedBitmap: a solid border of the size on the slider and the
 * colour from the colour picker is drawn around the image taken in. Done writes the result back.
 */
public class BorderActivity extends Activity {

    public ImageView imageView;
    public SeekBar sizeSeek;
    public Button colorButton;
    public Button doneButton;
    public Bitmap originalBitmap;
    public Bitmap currentBitmap;
    public int borderColor = Color.WHITE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_border);

        imageView = findViewById(R.id.image);
        sizeSeek = findViewById(R.id.seek);
        colorButton = findViewById(R.id.color);
        doneButton = findViewById(R.id.done);

        // showBorder must run after the views are found because it reads the slider's progress,
        // which here is the value the layout starts it at.
        originalBitmap = PhotoEditor.sharedBitmap;
        showBorder();

        sizeSeek.setOnSeekBarChangeListener(new SizeSeekListener());
        colorButton.setOnClickListener(new ColorClickListener());
        doneButton.setOnClickListener(new DoneClickListener());
    }

    /** Draws the border afresh around the image taken in, so sizes never add up. */
    public void showBorder() {
        currentBitmap = EffectsActivity.addBorder(originalBitmap, sizeSeek.getProgress(), borderColor);
        imageView.setImageBitmap(currentBitmap);
    }

    public class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Redraws on every change, including changes not made by the user. showBorder reads
            // the progress from the bar again, so the argument is not needed.
            showBorder();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class ColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The picker opens on the current border colour. A confirmed colour replaces it and
            // redraws, and a cancel changes nothing.
            new AmbilWarnaDialog(BorderActivity.this, borderColor, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    borderColor = color;
                    showBorder();
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            }).show();
        }
    }

    public class DoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Hands over the last drawn bitmap, so the border visible on screen is the one written
            // back.
            PhotoEditor.sharedBitmap = currentBitmap;
            finish();
        }
    }
}
