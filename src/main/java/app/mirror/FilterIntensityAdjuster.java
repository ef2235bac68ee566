package app.mirror;

import android.opengl.Matrix;

import filters.BlurFilter;
import filters.BlurFilter2;
import filters.BrightnessFilter;
import filters.ColorBalanceFilter;
import filters.ColorLevelsFilter;
import filters.ColorMixFilter;
import filters.ContrastFilter;
import filters.CurveFilter;
import filters.EdgeFilter;
import filters.EmbossFilter;
import filters.ExposureFilter;
import filters.FadeFilter;
import filters.GammaFilter;
import filters.GaussianBlurFilter;
import filters.GpuFilter;
import filters.GrainFilter;
import filters.HueFilter;
import filters.HueRotateFilter;
import filters.MonochromeFilter;
import filters.PixelSizeFilter;
import filters.PosterizeFilter;
import filters.RadiusFilter;
import filters.RotationFilter;
import filters.SaturationFilter;
import filters.SharpenFilter;
import filters.ShadowFilter;
import filters.TemperatureFilter;
import filters.TintFilter;
import filters.ToonFilter;
import filters.VignetteFilter;
import filters.WarmthFilter;
import filters.WhiteBalanceFilter;

/**
 * Maps a SeekBar progress value (0–100) onto the parameters of
 * one of the supported filters.
 */
public class FilterIntensityAdjuster {

    /**
     * Null when the filter matches none of the listed types; apply() then does nothing.
     */
    public final FilterBinder<? extends GpuFilter> binder;

    /**
     * The first matching instanceof wins, so a filter that is an instance of several listed types
     * gets the binder of the earliest one. Keep a subtype's check ahead of its supertype's.
     */
    public FilterIntensityAdjuster(GpuFilter filter) {
        if (filter instanceof ExposureFilter) {
            binder = new ExposureBinder();
        } else if (filter instanceof WarmthFilter) {
            binder = new WarmthBinder();
        } else if (filter instanceof ContrastFilter) {
            binder = new ContrastBinder();
        } else if (filter instanceof GammaFilter) {
            binder = new GammaBinder();
        } else if (filter instanceof BrightnessFilter) {
            binder = new BrightnessBinder();
        } else if (filter instanceof BlurFilter2) {
            binder = new BlurBinder();
        } else if (filter instanceof EdgeFilter) {
            binder = new EdgeBinder();
        } else if (filter instanceof GaussianBlurFilter) {
            binder = new GaussianBlurBinder();
        } else if (filter instanceof HueRotateFilter) {
            binder = new HueRotateBinder();
        } else if (filter instanceof PixelSizeFilter) {
            binder = new PixelSizeBinder();
        } else if (filter instanceof RadiusFilter) {
            binder = new RadiusBinder();
        } else if (filter instanceof SaturationFilter) {
            binder = new SaturationBinder();
        } else if (filter instanceof ShadowFilter) {
            binder = new ShadowBinder();
        } else if (filter instanceof ColorMixFilter) {
            binder = new ColorMixBinder();
        } else if (filter instanceof GrainFilter) {
            binder = new GrainBinder();
        } else if (filter instanceof FadeFilter) {
            binder = new FadeBinder();
        } else if (filter instanceof VignetteFilter) {
            binder = new VignetteBinder();
        } else if (filter instanceof TemperatureFilter) {
            binder = new TemperatureBinder();
        } else if (filter instanceof EmbossFilter) {
            binder = new EmbossBinder();
        } else if (filter instanceof MonochromeFilter) {
            binder = new MonochromeBinder();
        } else if (filter instanceof BlurFilter) {
            binder = new SharpnessBinder();
        } else if (filter instanceof ToonFilter) {
            binder = new ToonBinder();
        } else if (filter instanceof WhiteBalanceFilter) {
            binder = new WhiteBalanceBinder();
        } else if (filter instanceof HueFilter) {
            binder = new HueBinder();
        } else if (filter instanceof ColorBalanceFilter) {
            binder = new ColorBalanceBinder();
        } else if (filter instanceof CurveFilter) {
            binder = new CurveBinder();
        } else if (filter instanceof SharpenFilter) {
            binder = new SharpenBinder();
        } else if (filter instanceof ColorLevelsFilter) {
            binder = new ColorLevelsBinder();
        } else if (filter instanceof TintFilter) {
            binder = new TintBinder();
        } else if (filter instanceof PosterizeFilter) {
            binder = new PosterizeBinder();
        } else if (filter instanceof RotationFilter) {
            binder = new RotationBinder();
        } else {
            binder = null;
            return;
        }
        // Only reached when a binder was chosen. Each binder casts this field to the type it was
        // paired with above, so the pairing must stay one-to-one.
        binder.filter = filter;
    }

    /**
     * Ignored when no binder matched. Progress is not clamped, so values outside 0–100 reach the
     * filter extrapolated.
     */
    public void apply(int progress) {
        if (binder != null) {
            binder.apply(progress);
        }
    }

    /**
     * Inner, non-static class: each binder belongs to one adjuster. The type parameter is not used
     * for the field, so the subclasses cast it themselves.
     */
    public abstract class FilterBinder<T extends GpuFilter> {
        public GpuFilter filter;

        public abstract void apply(int progress);

        /**
         * Linear map of 0–100 onto min..max with no clamping. Example: progress 25 with −4..4
         * gives −4 + 8 × 25 / 100 = −2. Since max − min is a float, the product is computed in
         * float.
         */
        public float scale(int progress, float min, float max) {
            return min + (max - min) * progress / 100.0f;
        }
    }

    public class TemperatureBinder extends FilterBinder<TemperatureFilter> {
        public TemperatureBinder() {
        }

        /**
         * Progress 50 gives 5000, the middle of 2000..8000.
         */
        @Override
        public void apply(int progress) {
            ((TemperatureFilter) this.filter).setTemperature(scale(progress, 2000.0f, 8000.0f));
        }
    }

    public class EmbossBinder extends FilterBinder<EmbossFilter> {
        public EmbossBinder() {
        }

        @Override
        public void apply(int progress) {
            ((EmbossFilter) this.filter).setIntensity(scale(progress, 0.0f, 1.0f));
        }
    }

    public class SharpenBinder extends FilterBinder<SharpenFilter> {
        public SharpenBinder() {
        }

        @Override
        public void apply(int progress) {
            ((SharpenFilter) this.filter).setSharpness(scale(progress, 0.0f, 2.0f));
        }
    }

    public class CurveBinder extends FilterBinder<CurveFilter> {
        public CurveBinder() {
        }

        @Override
        public void apply(int progress) {
            ((CurveFilter) this.filter).setIntensity(scale(progress, 0.0f, 1.0f));
        }
    }

    public class BlurBinder extends FilterBinder<BlurFilter2> {
        public BlurBinder() {
        }

        @Override
        public void apply(int progress) {
            ((BlurFilter2) this.filter).setBlurSize(scale(progress, 0.0f, 5.0f));
        }
    }

    public class ExposureBinder extends FilterBinder<ExposureFilter> {
        public ExposureBinder() {
        }

        /**
         * Zero exposure sits at progress 50; the ends give −4 and 4.
         */
        @Override
        public void apply(int progress) {
            ((ExposureFilter) this.filter).setExposure(scale(progress, -4.0f, 4.0f));
        }
    }

    public class WarmthBinder extends FilterBinder<WarmthFilter> {
        public WarmthBinder() {
        }

        @Override
        public void apply(int progress) {
            ((WarmthFilter) this.filter).setWarmth(scale(progress, 0.0f, 2.0f));
        }
    }

    public class SaturationBinder extends FilterBinder<SaturationFilter> {
        public SaturationBinder() {
        }

        @Override
        public void apply(int progress) {
            ((SaturationFilter) this.filter).setSaturation(scale(progress, 0.0f, 2.0f));
        }
    }

    public class RotationBinder extends FilterBinder<RotationFilter> {
        public RotationBinder() {
        }

        @Override
        public void apply(int progress) {
            // A fresh 4×4 matrix on each call.
            float[] matrix = new float[16];
            // Integer arithmetic truncates to whole degrees: progress 33 gives 11880 / 100 = 118.
            // The axis is z, so the rotation stays in the image plane.
            Matrix.setRotateM(matrix, 0, (progress * 360) / 100, 0.0f, 0.0f, 1.0f);
            RotationFilter rotationFilter = (RotationFilter) this.filter;
            // The field and the uniform at matrixLocation are both updated so they hold the same
            // matrix.
            rotationFilter.matrix = matrix;
            rotationFilter.setUniformMatrix4f(rotationFilter.matrixLocation, matrix);
        }
    }

    public class VignetteBinder extends FilterBinder<VignetteFilter> {
        public VignetteBinder() {
        }

        @Override
        public void apply(int progress) {
            ((VignetteFilter) this.filter).setStrength(scale(progress, 0.0f, 1.0f));
        }
    }

    public class PixelSizeBinder extends FilterBinder<PixelSizeFilter> {
        public PixelSizeBinder() {
        }

        /**
         * Integer division gives sizes 1..50 and never 0. Progress 50 gives 24 + 1 = 25.
         */
        @Override
        public void apply(int progress) {
            ((PixelSizeFilter) this.filter).setPixelSize(((progress * 49) / 100) + 1);
        }
    }

    public class RadiusBinder extends FilterBinder<RadiusFilter> {
        public RadiusBinder() {
        }

        /**
         * The lower bound is 1, so progress 0 still gives radius 1, not 0.
         */
        @Override
        public void apply(int progress) {
            ((RadiusFilter) this.filter).setRadius(scale(progress, 1.0f, 100.0f));
        }
    }

    public class FadeBinder extends FilterBinder<FadeFilter> {
        public FadeBinder() {
        }

        @Override
        public void apply(int progress) {
            ((FadeFilter) this.filter).setFade(scale(progress, 0.0f, 1.0f));
        }
    }

    public class GrainBinder extends FilterBinder<GrainFilter> {
        public GrainBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GrainFilter) this.filter).setGrain(scale(progress, 0.0f, 1.0f));
        }
    }

    public class TintBinder extends FilterBinder<TintFilter> {
        public TintBinder() {
        }

        /**
         * Only the middle argument follows progress; the first stays 0 and the last 1.
         */
        @Override
        public void apply(int progress) {
            ((TintFilter) this.filter).setColor(0.0f, scale(progress, 0.0f, 1.0f), 1.0f);
        }
    }

    public class HueRotateBinder extends FilterBinder<HueRotateFilter> {
        public HueRotateBinder() {
        }

        @Override
        public void apply(int progress) {
            ((HueRotateFilter) this.filter).setAngle(scale(progress, 0.0f, 360.0f));
        }
    }

    public class ColorMixBinder extends FilterBinder<ColorMixFilter> {
        public ColorMixBinder() {
        }

        @Override
        public void apply(int progress) {
            // Computed once and used for both mix and intensity, so they always match.
            float s = scale(progress, 0.0f, 1.0f);
            ((ColorMixFilter) this.filter).setMix(s);
            ((ColorMixFilter) this.filter).setIntensity(s);
        }
    }

    public class ColorBalanceBinder extends FilterBinder<ColorBalanceFilter> {
        public ColorBalanceBinder() {
        }

        /**
         * Both values get the same result; progress 50 gives 0 for each.
         */
        @Override
        public void apply(int progress) {
            ((ColorBalanceFilter) this.filter).setBalance(scale(progress, -0.3f, 0.3f));
            ((ColorBalanceFilter) this.filter).setBalanceOffset(scale(progress, -0.3f, 0.3f));
        }
    }

    public class HueBinder extends FilterBinder<HueFilter> {
        public HueBinder() {
        }

        @Override
        public void apply(int progress) {
            ((HueFilter) this.filter).setHue(scale(progress, 0.0f, 1.0f));
        }
    }

    public class SharpnessBinder extends FilterBinder<BlurFilter> {
        public SharpnessBinder() {
        }

        @Override
        public void apply(int progress) {
            ((BlurFilter) this.filter).setBlurRadius(scale(progress, 0.0f, 5.0f));
        }
    }

    public class GammaBinder extends FilterBinder<GammaFilter> {
        public GammaBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GammaFilter) this.filter).setGamma(scale(progress, 0.0f, 3.0f));
        }
    }

    public class GaussianBlurBinder extends FilterBinder<GaussianBlurFilter> {
        public GaussianBlurBinder() {
        }

        @Override
        public void apply(int progress) {
            ((GaussianBlurFilter) this.filter).setBlurSize(scale(progress, 0.0f, 5.0f));
        }
    }

    public class ShadowBinder extends FilterBinder<ShadowFilter> {
        public ShadowBinder() {
        }

        /**
         * Progress 50 gives 0; the ends give −10 and 10.
         */
        @Override
        public void apply(int progress) {
            ((ShadowFilter) this.filter).setShadow(scale(progress, -10.0f, 10.0f));
        }
    }

    public class EdgeBinder extends FilterBinder<EdgeFilter> {
        public EdgeBinder() {
        }

        @Override
        public void apply(int progress) {
            ((EdgeFilter) this.filter).setEdgeStrength(scale(progress, 0.0f, 4.0f));
        }
    }

    public class MonochromeBinder extends FilterBinder<MonochromeFilter> {
        public MonochromeBinder() {
        }

        @Override
        public void apply(int progress) {
            ((MonochromeFilter) this.filter).setIntensity(scale(progress, 0.0f, 1.0f));
        }
    }

    public class ToonBinder extends FilterBinder<ToonFilter> {
        public ToonBinder() {
        }

        /**
         * Both values rise together and keep a 10:1 ratio. Progress 50 gives 0.03 and 0.003.
         */
        @Override
        public void apply(int progress) {
            ((ToonFilter) this.filter).setThreshold(scale(progress, 0.0f, 0.06f));
            ((ToonFilter) this.filter).setLevelStep(scale(progress, 0.0f, 0.006f));
        }
    }

    public class ContrastBinder extends FilterBinder<ContrastFilter> {
        public ContrastBinder() {
        }

        @Override
        public void apply(int progress) {
            ((ContrastFilter) this.filter).setContrast(scale(progress, 0.0f, 2.0f));
        }
    }

    public class ColorLevelsBinder extends FilterBinder<ColorLevelsFilter> {
        public ColorLevelsBinder() {
        }

        @Override
        public void apply(int progress) {
            // Each channel uses integer-divided progress, so the three channels fall behind one
            // another. Progress 75 gives 0.75, 0.37 (75/2 = 37) and 0.25 (75/3 = 25).
            ColorLevelsFilter colorLevelsFilter = (ColorLevelsFilter) this.filter;
            float[] levels = new float[3];
            levels[0] = scale(progress, 0.0f, 1.0f);
            levels[1] = scale(progress / 2, 0.0f, 1.0f);
            levels[2] = scale(progress / 3, 0.0f, 1.0f);
            // Kept in step with the uniform at levelsLocation, set on the next line.
            colorLevelsFilter.levels = levels;
            colorLevelsFilter.setFloatVec3(colorLevelsFilter.levelsLocation, levels);
        }
    }

    public class WhiteBalanceBinder extends FilterBinder<WhiteBalanceFilter> {
        public WhiteBalanceBinder() {
        }

        /**
         * Progress 50 gives temperature 0.5 and tint 0.
         */
        @Override
        public void apply(int progress) {
            ((WhiteBalanceFilter) this.filter).setTemperature(scale(progress, 0.0f, 1.0f));
            ((WhiteBalanceFilter) this.filter).setTint(scale(progress, -1.0f, 1.0f));
        }
    }

    public class BrightnessBinder extends FilterBinder<BrightnessFilter> {
        public BrightnessBinder() {
        }

        /**
         * Brightness 0 is at progress 50.
         */
        @Override
        public void apply(int progress) {
            ((BrightnessFilter) this.filter).setBrightness(scale(progress, -1.0f, 1.0f));
        }
    }

    public class PosterizeBinder extends FilterBinder<PosterizeFilter> {
        public PosterizeBinder() {
        }

        @Override
        public void apply(int progress) {
            PosterizeFilter posterizeFilter = (PosterizeFilter) this.filter;
            // Progress 0 gives 0 levels; progress 100 gives 15.
            float scale = scale(progress, 0.0f, 15.0f);
            posterizeFilter.colorLevels = scale;
            posterizeFilter.setFloat(posterizeFilter.colorLevelsLocation, scale);
        }
    }
}
