package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.FilterTools;

import app.misc.ImageDecoder;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Effect picker for the collage editors. It shows the photo at extra "inputpath" (or
 * GlobalApps.previewBitmap when there is none) with a strip of filter previews; a tap applies that
 * filter. Done renders the full-size photo with the chosen filter into GlobalApps.logoBitmap and
 * returns RESULT_OK; back returns RESULT_CANCELED.
 */
public class PhotoEffectsActivity extends Activity {
    /** FilterTools numbers of the effects offered, in strip order. */
    public static final int[] EFFECTS = {4, 13, 14, 2, 10, 9, 8, 17};

    public GPUImageView img;
    public LinearLayout effectStrip;
    public Bitmap sourceBitmap;
    public GPUImageFilter currentFilter;
    private int currentEffect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_effects);
        img = findViewById(R.id.gpuimage);
        effectStrip = findViewById(R.id.effect_strip);

        String inputPath = getIntent().getStringExtra("inputpath");
        if (inputPath != null) {
            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);
            sourceBitmap = ImageDecoder.decodeScaledBitmap(this, size.x, size.y, true, null, inputPath);
        }
        if (sourceBitmap == null) {
            sourceBitmap = GlobalApps.previewBitmap;
        }
        img.setRatio((float) sourceBitmap.getWidth() / sourceBitmap.getHeight());
        img.setImage(sourceBitmap);

        // Each button shows its filter on a thumbnail and applies it to the photo when tapped.
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(sourceBitmap, 100, 100);
        GPUImage previewRenderer = new GPUImage(getApplicationContext());
        int buttonSize = (int) getResources().getDimension(R.dimen.textureSize);
        for (final int effect : EFFECTS) {
            previewRenderer.setFilter(FilterTools.createFilter(this, effect));
            ImageView button = new ImageView(this);
            button.setImageBitmap(previewRenderer.getBitmapWithFilterApplied(thumbnail));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentFilter = FilterTools.createFilter(PhotoEffectsActivity.this, effect);
                    currentEffect = effect;
                    img.setFilter(currentFilter);
                }
            });
            effectStrip.addView(button, new LinearLayout.LayoutParams(buttonSize, buttonSize));
        }

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GPUImage renderer = new GPUImage(getApplicationContext());
                if (currentFilter != null) {
                    renderer.setFilter(FilterTools.createFilter(PhotoEffectsActivity.this, currentEffect));
                }
                GlobalApps.logoBitmap = renderer.getBitmapWithFilterApplied(sourceBitmap);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
