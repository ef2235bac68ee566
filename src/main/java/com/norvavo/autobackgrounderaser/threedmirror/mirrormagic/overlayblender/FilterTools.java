/*
 * Maps an effect number to a newly built GPUImageFilter, so each call creates a new instance and
 * no filter object is shared between callers. Most filters use their library defaults. The filters
 * given arguments here get starting values, several of them chosen so the image looks unchanged
 * until adjusted. Any number without a case makes createFilter throw.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Builds the effects screen's filters from their numbers. The numbers are the places in the
 * GPUImage sample's filter list counted from 1 (2 grayscale, 4 sepia, ... 69 levels), so the
 * contrast, sharpen, brightness and saturation places the enhance screen covers have no effect
 * button here.
 */
public class FilterTools {

    /**
     * context is used only by the lookup case, to decode its table image from resources.
     */
    public static GPUImageFilter createFilter(Context context, int type) {
        switch (type) {
            case 2:
                return new GPUImageGrayscaleFilter();
            case 4:
                return new GPUImageSepiaToneFilter();
            case 8:
                return new GPUImageEmbossFilter();
            case 9:
                return new GPUImagePosterizeFilter();
            case 10:
                // Gamma 2.0; a gamma of 1.0 would leave the image as it is.
                return new GPUImageGammaFilter(2.0f);
            case 13:
                // Rotates the hue by 90 degrees.
                return new GPUImageHueFilter(90.0f);
            case 14:
                return new GPUImagePixelationFilter();
            case 16:
                // Exposure 0 leaves the brightness as it is.
                return new GPUImageExposureFilter(0.0f);
            case 17:
                // Shadows 0 and highlights 1 are the values that change nothing.
                return new GPUImageHighlightShadowFilter(0.0f, 1.0f);
            case 18:
                // Applies full intensity toward the colour given as red 0.6, green 0.45, blue 0.3
                // and alpha 1.
                return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case 20:
                // Red, green and blue are each multiplied by 1, so the picture starts unchanged.
                return new GPUImageRGBFilter(1.0f, 1.0f, 1.0f);
            case 21:
                // Temperature 5000 with tint 0 are the library's neutral starting values.
                return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
            case 22:
                // A black vignette centred on the image that starts at 0.3 and ends at 0.75 of the
                // distance from the centre.
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case 23:
                // The default curve, which leaves every tone as it is.
                return new GPUImageToneCurveFilter();
            case 48:
                GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                // The table image is decoded anew on every call, so each lookup filter gets its
                // own bitmap.
                lookupFilter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookupFilter;
            case 49:
                return new GPUImageGaussianBlurFilter();
            case 53:
                return new GPUImageDilationFilter();
            case 54:
                return new GPUImageKuwaharaFilter();
            case 55:
                return new GPUImageRGBDilationFilter();
            case 57:
                return new GPUImageToonFilter();
            case 59:
                return new GPUImageBulgeDistortionFilter();
            case 65:
                return new GPUImageSwirlFilter();
            case 67:
                return new GPUImageFalseColorFilter();
            case 68:
                return new GPUImageColorBalanceFilter();
            case 69:
                GPUImageLevelsFilter levelsFilter = new GPUImageLevelsFilter();
                // Sets min 0, mid 3 and max 1 for the red, green and blue channels together.
                levelsFilter.setMin(0.0f, 3.0f, 1.0f);
                return levelsFilter;
            default:
                // Callers may pass only the numbers above. Any other value, including the enhance
                // screen's numbers, throws IllegalStateException here.
                throw new IllegalStateException("No filter of type " + type);
        }
    }
}
