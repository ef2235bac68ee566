// Stand-in for the Google Mobile Ads SDK's internal native ad options parcel (obfuscated
// app.ads.signals.aq).
package app.ads.signals;

public class aq {
    public aq(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, qn videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {}
}
