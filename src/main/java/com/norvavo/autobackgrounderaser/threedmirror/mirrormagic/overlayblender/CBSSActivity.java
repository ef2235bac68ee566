/*
 * Keeps PhotoEditor.sharedBitmap as originalBitmap and renders it through one GPUImage that holds
 * a filter group of contrast, brightness, saturation and sharpen. Each slider owns a
 * FilterIntensityAdjuster bound to one of those filter objects. Moving a slider changes that
 * filter in place, and the whole group is rendered again from the source. Done writes the last
 * render back to the shared field; other exits leave it alone.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import java.util.ArrayList;
import java.util.List;

import app.mirror.FilterIntensityAdjuster;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * Enhance screen for PhotoEditor.sharedBitmap: contrast, brightness, saturation and sharpness
 * sliders, each 0 to 100 with no change at 50, applied together to the image taken in. Done
 * writes the result back.
 */
public class CBSSActivity extends Activity {

    public ImageView imageView;
    public SeekBar contrastSeek, brightnessSeek, saturationSeek, sharpnessSeek;
    public Button doneButton;
    public Bitmap originalBitmap;
    public Bitmap currentBitmap;
    public GPUImage gpuImage;
    public FilterIntensityAdjuster contrastAdjuster, brightnessAdjuster, saturationAdjuster, sharpnessAdjuster;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cbss);

        imageView = findViewById(R.id.image);
        contrastSeek = findViewById(R.id.contrast);
        brightnessSeek = findViewById(R.id.brightness);
        saturationSeek = findViewById(R.id.saturation);
        sharpnessSeek = findViewById(R.id.sharpness);
        doneButton = findViewById(R.id.done);

        originalBitmap = PhotoEditor.sharedBitmap;
        // Starts as the very same object as the source, so pressing Done before any slider moves
        // hands back the unchanged image.
        currentBitmap = originalBitmap;
        imageView.setImageBitmap(currentBitmap);

        // Contrast 1.0 is the library's neutral value. The other three filters are built with
        // their defaults, so a fresh group renders the image unchanged.
        GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f);
        GPUImageBrightnessFilter brightness = new GPUImageBrightnessFilter();
        GPUImageSaturationFilter saturation = new GPUImageSaturationFilter();
        GPUImageSharpenFilter sharpness = new GPUImageSharpenFilter();
        // The group runs its filters in list order: contrast first, then brightness, saturation
        // and sharpen.
        List<GPUImageFilter> filters = new ArrayList<>();
        filters.add(contrast);
        filters.add(brightness);
        filters.add(saturation);
        filters.add(sharpness);
        // Each adjuster keeps a reference to the same filter object that sits in the group, which
        // is why setting a value through it needs no new setFilter call.
        contrastAdjuster = new FilterIntensityAdjuster(contrast);
        brightnessAdjuster = new FilterIntensityAdjuster(brightness);
        saturationAdjuster = new FilterIntensityAdjuster(saturation);
        sharpnessAdjuster = new FilterIntensityAdjuster(sharpness);
        gpuImage = new GPUImage(getApplicationContext());
        // The filter is set once here; later renders only change values inside it.
        gpuImage.setFilter(new GPUImageFilterGroup(filters));

        contrastSeek.setOnSeekBarChangeListener(new EnhanceSeekListener(contrastAdjuster));
        brightnessSeek.setOnSeekBarChangeListener(new EnhanceSeekListener(brightnessAdjuster));
        saturationSeek.setOnSeekBarChangeListener(new EnhanceSeekListener(saturationAdjuster));
        sharpnessSeek.setOnSeekBarChangeListener(new EnhanceSeekListener(sharpnessAdjuster));
        doneButton.setOnClickListener(new DoneClickListener());
    }

    /**
     * Sets its filter's value from the slider and renders the four filters again on the image
     * taken in, so the changes never pile up on an already filtered copy.
     */
    public class EnhanceSeekListener implements SeekBar.OnSeekBarChangeListener {
        public final FilterIntensityAdjuster adjuster;

        public EnhanceSeekListener(FilterIntensityAdjuster adjuster) {
            this.adjuster = adjuster;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only this slider's filter changes. The other three keep their last values, so all
            // four settings combine in the render.
            adjuster.apply(progress);
            // Rendering runs inside this callback for every progress step and yields a new bitmap
            // each time.
            currentBitmap = gpuImage.getBitmapWithFilterApplied(originalBitmap);
            imageView.setImageBitmap(currentBitmap);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class DoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Whatever the last progress event rendered is what goes back.
            PhotoEditor.sharedBitmap = currentBitmap;
            finish();
        }
    }
}
