// Stand-in for the Google Mobile Ads SDK's internal NativeAd implementation (obfuscated
// app.ads.signals.gy); field c is its icon image, whose b is the drawable.
package app.ads.signals;

public abstract class gy extends c3.b_2 {
    public Image c;

    /** The SDK's internal NativeAd.Image implementation. */
    public abstract static class Image {
        public android.graphics.drawable.Drawable b;
    }
}
