/*
 * Sets a GPUImage filter's parameters from a seek-bar progress value. The constructor tests the
 * filter type with an instanceof chain, creates the matching inner FilterBinder and hands it the
 * filter. apply then forwards each progress value to that binder. Each binder casts the stored
 * filter back to its type and sets one or more parameters, mostly through the shared linear scale
 * helper. A filter type with no branch gets a null binder, and apply then does nothing.
 */
package app.mirror;

import android.opengl.Matrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;

/**
 * Maps a SeekBar progress value (0–100) onto the parameters of
 * one of the supported filters.
 */
public class FilterIntensityAdjuster {

    /**
     * Final and assigned once in the constructor. It is null when the filter matched no branch.
     */
    public final FilterBinder<? extends GPUImageFilter> binder;

    /**
     * The first matching instanceof wins, so a filter that is also an instance of an
     * earlier-listed type gets that earlier binder. When adding types, keep a subclass above its
     * parent. Pairs are fixed here by type, not by binder name; for example, GPUImageSharpenFilter
     * gets ExposureBinder.
     */
    public FilterIntensityAdjuster(GPUImageFilter filter) {
        if (filter instanceof GPUImageSharpenFilter) {
            binder = new ExposureBinder();
        } else if (filter instanceof GPUImageSepiaToneFilter) {
            binder = new WarmthBinder();
        } else if (filter instanceof GPUImageContrastFilter) {
            binder = new ContrastBinder();
        } else if (filter instanceof GPUImageGammaFilter) {
            binder = new GammaBinder();
        } else if (filter instanceof GPUImageBrightnessFilter) {
            binder = new BrightnessBinder();
        } else if (filter instanceof GPUImageSobelEdgeDetectionFilter) {
            binder = new BlurBinder();
        } else if (filter instanceof GPUImageEmbossFilter) {
            binder = new EdgeBinder();
        } else if (filter instanceof GPUImage3x3TextureSamplingFilter) {
            binder = new GaussianBlurBinder();
        } else if (filter instanceof GPUImageHueFilter) {
            binder = new HueRotateBinder();
        } else if (filter instanceof GPUImagePosterizeFilter) {
            binder = new PixelSizeBinder();
        } else if (filter instanceof GPUImagePixelationFilter) {
            binder = new RadiusBinder();
        } else if (filter instanceof GPUImageSaturationFilter) {
            binder = new SaturationBinder();
        } else if (filter instanceof GPUImageExposureFilter) {
            binder = new ShadowBinder();
        } else if (filter instanceof GPUImageHighlightShadowFilter) {
            binder = new ColorMixBinder();
        } else if (filter instanceof GPUImageMonochromeFilter) {
            binder = new GrainBinder();
        } else if (filter instanceof GPUImageOpacityFilter) {
            binder = new FadeBinder();
        } else if (filter instanceof GPUImageRGBFilter) {
            binder = new VignetteBinder();
        } else if (filter instanceof GPUImageWhiteBalanceFilter) {
            binder = new TemperatureBinder();
        } else if (filter instanceof GPUImageVignetteFilter) {
            binder = new EmbossBinder();
        } else if (filter instanceof GPUImageDissolveBlendFilter) {
            binder = new MonochromeBinder();
        } else if (filter instanceof GPUImageGaussianBlurFilter) {
            binder = new SharpnessBinder();
        } else if (filter instanceof GPUImageCrosshatchFilter) {
            binder = new ToonBinder();
        } else if (filter instanceof GPUImageBulgeDistortionFilter) {
            binder = new WhiteBalanceBinder();
        } else if (filter instanceof GPUImageGlassSphereFilter) {
            binder = new HueBinder();
        } else if (filter instanceof GPUImageHazeFilter) {
            binder = new ColorBalanceBinder();
        } else if (filter instanceof GPUImageSphereRefractionFilter) {
            binder = new CurveBinder();
        } else if (filter instanceof GPUImageSwirlFilter) {
            binder = new SharpenBinder();
        } else if (filter instanceof GPUImageColorBalanceFilter) {
            binder = new ColorLevelsBinder();
        } else if (filter instanceof GPUImageLevelsFilter) {
            binder = new TintBinder();
        } else if (filter instanceof GPUImageBilateralBlurFilter) {
            binder = new PosterizeBinder();
        } else if (filter instanceof GPUImageTransformFilter) {
            binder = new RotationBinder();
        } else {
            // Returns before the assignment at the end of the constructor, which would otherwise
            // dereference null.
            binder = null;
            return;
        }
        // Binders are created without a filter and receive it here. The cast in each binder's
        // apply depends on this pairing with the type its branch checked.
        binder.filter = filter;
    }

    /**
     * Passes progress through without clamping. When no binder matched, nothing happens.
     */
    public void apply(int progress) {
        if (binder != null) {
            binder.apply(progress);
        }
    }

    /**
     * An inner, non-static class, so each binder belongs to an enclosing adjuster.
     */
    public abstract class FilterBinder<T extends GPUImageFilter> {
        /**
         * Typed as plain GPUImageFilter, so every subclass casts it to the type its constructor
         * branch checked. It is null until the constructor assigns it.
         */
        public GPUImageFilter filter;

        public abstract void apply(int progress);

        /**
         * Maps progress 0–100 linearly onto min..max without clamping, so values past 100
         * overshoot max. For example, progress 25 with min −1 and max 1 gives −1 + 2·25/100 =
         * −0.5.
         */
        public float scale(int progress, float min, float max) {
            return min + (max - min) * progress / 100.0f;
        }
    }

    /**
     * Maps progress onto a temperature of 2000 to 8000, so progress 50 gives 2000 + 6000·0.5 =
     * 5000.
     */
    public class TemperatureBinder extends FilterBinder<GPUImageWhiteBalanceFilter> {
        public TemperatureBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageWhiteBalanceFilter) this.filter).setTemperature(scale(progress, 2000.0f, 8000.0f));
        }
    }

    /**
     * Sets the vignette start of GPUImageVignetteFilter from 0 to 1; progress 30 gives 0.3.
     */
    public class EmbossBinder extends FilterBinder<GPUImageVignetteFilter> {
        public EmbossBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageVignetteFilter) this.filter).setVignetteStart(scale(progress, 0.0f, 1.0f));
        }
    }

    /**
     * Sets the swirl angle from 0 to 2; progress 50 gives 1.0.
     */
    public class SharpenBinder extends FilterBinder<GPUImageSwirlFilter> {
        public SharpenBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageSwirlFilter) this.filter).setAngle(scale(progress, 0.0f, 2.0f));
        }
    }

    /**
     * Sets the sphere refraction radius from 0 to 1, so progress 0 gives radius 0.
     */
    public class CurveBinder extends FilterBinder<GPUImageSphereRefractionFilter> {
        public CurveBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageSphereRefractionFilter) this.filter).setRadius(scale(progress, 0.0f, 1.0f));
        }
    }

    /**
     * Sets the Sobel line size from 0 to 5; progress 20 gives 1.0.
     */
    public class BlurBinder extends FilterBinder<GPUImageSobelEdgeDetectionFilter> {
        public BlurBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageSobelEdgeDetectionFilter) this.filter).setLineSize(scale(progress, 0.0f, 5.0f));
        }
    }

    public class ExposureBinder extends FilterBinder<GPUImageSharpenFilter> {
        public ExposureBinder() {
        }

        /**
         * Zero sharpness sits at progress 50; the ends give −4 and 4.
         */
        @Override
        public void apply(int progress) {
            ((GPUImageSharpenFilter) this.filter).setSharpness(scale(progress, -4.0f, 4.0f));
        }
    }

    /**
     * Sets sepia intensity from 0 to 2, so the top half of the range goes past 1; progress 75
     * gives 1.5.
     */
    public class WarmthBinder extends FilterBinder<GPUImageSepiaToneFilter> {
        public WarmthBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageSepiaToneFilter) this.filter).setIntensity(scale(progress, 0.0f, 2.0f));
        }
    }

    /**
     * Sets saturation from 0 at progress 0 to 2 at progress 100, with 1.0 at progress 50.
     */
    public class SaturationBinder extends FilterBinder<GPUImageSaturationFilter> {
        public SaturationBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageSaturationFilter) this.filter).setSaturation(scale(progress, 0.0f, 2.0f));
        }
    }

    public class RotationBinder extends FilterBinder<GPUImageTransformFilter> {
        public RotationBinder() {
        }

        @Override
        public void apply(int progress) {
            // setRotateM writes all 16 entries, so the fresh array needs no other setup.
            float[] matrix = new float[16];
            // progress * 360 / 100 is integer division done before the float conversion, so angles
            // are whole degrees. Progress 50 gives 180, and 33 gives 11880/100 = 118. The axis (0,
            // 0, 1) rotates in the image plane.
            Matrix.setRotateM(matrix, 0, (progress * 360) / 100, 0.0f, 0.0f, 1.0f);
            GPUImageTransformFilter rotationFilter = (GPUImageTransformFilter) this.filter;
            // The 4×4 matrix replaces whatever 3D transform the filter held before.
            rotationFilter.setTransform3D(matrix);
        }
    }

    /**
     * Changes only the red channel, from 0 to 1; green and blue keep the values the filter already
     * had.
     */
    public class VignetteBinder extends FilterBinder<GPUImageRGBFilter> {
        public VignetteBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageRGBFilter) this.filter).setRed(scale(progress, 0.0f, 1.0f));
        }
    }

    public class PixelSizeBinder extends FilterBinder<GPUImagePosterizeFilter> {
        public PixelSizeBinder() {
        }

        /**
         * Integer division gives levels 1..50 and never 0. Progress 50 gives 24 + 1 = 25.
         */
        @Override
        public void apply(int progress) {
            ((GPUImagePosterizeFilter) this.filter).setColorLevels(((progress * 49) / 100) + 1);
        }
    }

    /**
     * Progress 50 gives 1 + 99·0.5 = 50.5.
     */
    public class RadiusBinder extends FilterBinder<GPUImagePixelationFilter> {
        public RadiusBinder() {
        }

        /**
         * The lower bound is 1, so progress 0 still gives a pixel size of 1, not 0.
         */
        @Override
        public void apply(int progress) {
            ((GPUImagePixelationFilter) this.filter).setPixel(scale(progress, 1.0f, 100.0f));
        }
    }

    /**
     * Sets opacity from 0 at progress 0 to 1 at progress 100.
     */
    public class FadeBinder extends FilterBinder<GPUImageOpacityFilter> {
        public FadeBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageOpacityFilter) this.filter).setOpacity(scale(progress, 0.0f, 1.0f));
        }
    }

    /**
     * Sets monochrome intensity from 0 to 1; progress 60 gives 0.6.
     */
    public class GrainBinder extends FilterBinder<GPUImageMonochromeFilter> {
        public GrainBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageMonochromeFilter) this.filter).setIntensity(scale(progress, 0.0f, 1.0f));
        }
    }

    /**
     * Changes only the middle argument of setMin, keeping the first at 0 and the last at 1;
     * progress 40 passes 0.4.
     */
    public class TintBinder extends FilterBinder<GPUImageLevelsFilter> {
        public TintBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageLevelsFilter) this.filter).setMin(0.0f, scale(progress, 0.0f, 1.0f), 1.0f);
        }
    }

    /**
     * Sets hue from 0 to 360; progress 25 gives 90.
     */
    public class HueRotateBinder extends FilterBinder<GPUImageHueFilter> {
        public HueRotateBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageHueFilter) this.filter).setHue(scale(progress, 0.0f, 360.0f));
        }
    }

    /**
     * Progress 30 sets both shadows and highlights to 0.3.
     */
    public class ColorMixBinder extends FilterBinder<GPUImageHighlightShadowFilter> {
        public ColorMixBinder() {
        }

        @Override
        public void apply(int progress) {
            // Computed once and used for both shadows and highlights, so they always match.
            float s = scale(progress, 0.0f, 1.0f);
            ((GPUImageHighlightShadowFilter) this.filter).setShadows(s);
            ((GPUImageHighlightShadowFilter) this.filter).setHighlights(s);
        }
    }

    /**
     * Distance and slope get the same value from −0.3 to 0.3, with 0 at progress 50; progress 100
     * sets both to 0.3.
     */
    public class ColorBalanceBinder extends FilterBinder<GPUImageHazeFilter> {
        public ColorBalanceBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageHazeFilter) this.filter).setDistance(scale(progress, -0.3f, 0.3f));
            ((GPUImageHazeFilter) this.filter).setSlope(scale(progress, -0.3f, 0.3f));
        }
    }

    /**
     * Sets the glass sphere radius from 0 to 1; progress 80 gives 0.8.
     */
    public class HueBinder extends FilterBinder<GPUImageGlassSphereFilter> {
        public HueBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageGlassSphereFilter) this.filter).setRadius(scale(progress, 0.0f, 1.0f));
        }
    }

    /**
     * Sets blur size from 0 to 5. ComposeOptions' blur bar reaches this binder, so progress 40
     * there gives 2.0.
     */
    public class SharpnessBinder extends FilterBinder<GPUImageGaussianBlurFilter> {
        public SharpnessBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageGaussianBlurFilter) this.filter).setBlurSize(scale(progress, 0.0f, 5.0f));
        }
    }

    /**
     * Sets gamma from 0 to 3; progress 33 gives 0.99, and progress 0 gives 0.
     */
    public class GammaBinder extends FilterBinder<GPUImageGammaFilter> {
        public GammaBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageGammaFilter) this.filter).setGamma(scale(progress, 0.0f, 3.0f));
        }
    }

    /**
     * Sets the line size of a 3×3 texture sampling filter from 0 to 5. It is reached only when
     * none of the seven earlier checks matched.
     */
    public class GaussianBlurBinder extends FilterBinder<GPUImage3x3TextureSamplingFilter> {
        public GaussianBlurBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImage3x3TextureSamplingFilter) this.filter).setLineSize(scale(progress, 0.0f, 5.0f));
        }
    }

    /**
     * Sets exposure from −10 to 10, with 0 at progress 50; progress 60 gives −10 + 20·0.6 = 2.0.
     */
    public class ShadowBinder extends FilterBinder<GPUImageExposureFilter> {
        public ShadowBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageExposureFilter) this.filter).setExposure(scale(progress, -10.0f, 10.0f));
        }
    }

    /**
     * Sets emboss intensity from 0 to 4; progress 25 gives 1.0.
     */
    public class EdgeBinder extends FilterBinder<GPUImageEmbossFilter> {
        public EdgeBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageEmbossFilter) this.filter).setIntensity(scale(progress, 0.0f, 4.0f));
        }
    }

    /**
     * Sets the dissolve mix from 0 to 1.
     */
    public class MonochromeBinder extends FilterBinder<GPUImageDissolveBlendFilter> {
        public MonochromeBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageDissolveBlendFilter) this.filter).setMix(scale(progress, 0.0f, 1.0f));
        }
    }

    /**
     * Spacing and line width both grow linearly, with the width staying one tenth of the spacing;
     * progress 50 gives 0.03 and 0.003.
     */
    public class ToonBinder extends FilterBinder<GPUImageCrosshatchFilter> {
        public ToonBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageCrosshatchFilter) this.filter).setCrossHatchSpacing(scale(progress, 0.0f, 0.06f));
            ((GPUImageCrosshatchFilter) this.filter).setLineWidth(scale(progress, 0.0f, 0.006f));
        }
    }

    /**
     * Sets contrast from 0 to 2, so progress 50 gives 1.0. This overrides the 1.2 that
     * ComposeOptions passes when it builds the filter.
     */
    public class ContrastBinder extends FilterBinder<GPUImageContrastFilter> {
        public ContrastBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageContrastFilter) this.filter).setContrast(scale(progress, 0.0f, 2.0f));
        }
    }

    public class ColorLevelsBinder extends FilterBinder<GPUImageColorBalanceFilter> {
        public ColorLevelsBinder() {
        }

        @Override
        public void apply(int progress) {
            GPUImageColorBalanceFilter colorLevelsFilter = (GPUImageColorBalanceFilter) this.filter;
            // Builds a fresh three-entry array on each call and passes it to setMidtones.
            float[] levels = new float[3];
            levels[0] = scale(progress, 0.0f, 1.0f);
            // progress / 2 is integer division before scaling, so odd values round down: progress
            // 51 gives 25, then 0.25.
            levels[1] = scale(progress / 2, 0.0f, 1.0f);
            // Progress 100 gives 100 / 3 = 33, then 0.33. The three entries therefore fall off
            // roughly as 1, ½ and ⅓ of the first.
            levels[2] = scale(progress / 3, 0.0f, 1.0f);
            colorLevelsFilter.setMidtones(levels);
        }
    }

    /**
     * Progress 0 gives radius 0 and scale −1; progress 100 gives radius 1 and scale 1.
     */
    public class WhiteBalanceBinder extends FilterBinder<GPUImageBulgeDistortionFilter> {
        public WhiteBalanceBinder() {
        }

        /**
         * Progress 50 gives radius 0.5 and scale 0.
         */
        @Override
        public void apply(int progress) {
            ((GPUImageBulgeDistortionFilter) this.filter).setRadius(scale(progress, 0.0f, 1.0f));
            ((GPUImageBulgeDistortionFilter) this.filter).setScale(scale(progress, -1.0f, 1.0f));
        }
    }

    /**
     * Sets brightness from −1 to 1; ComposeOptions' brightness bar at progress 75 gives 0.5.
     */
    public class BrightnessBinder extends FilterBinder<GPUImageBrightnessFilter> {
        public BrightnessBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GPUImageBrightnessFilter) this.filter).setBrightness(scale(progress, -1.0f, 1.0f));
        }
    }

    /**
     * Receives GPUImageBilateralBlurFilter and sets only its distance normalization factor.
     */
    public class PosterizeBinder extends FilterBinder<GPUImageBilateralBlurFilter> {
        public PosterizeBinder() {
        }

        @Override
        public void apply(int progress) {
            GPUImageBilateralBlurFilter posterizeFilter = (GPUImageBilateralBlurFilter) this.filter;
            // Progress 0 gives a factor of 0; progress 100 gives 15.
            float scale = scale(progress, 0.0f, 15.0f);
            posterizeFilter.setDistanceNormalizationFactor(scale);
        }
    }
}
