package app.misc;

import ads.AdDisplayCallback;
import ads.AdError;

/**
 * Clears the splash activity's ad reference once the ad ends, so a spent ad is not shown twice.
 */
public class SplashAdCallback extends AdDisplayCallback {

    public final SplashAdLoader loader;

    public SplashAdCallback(SplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissed() {
        // A dismissed interstitial cannot be shown again, so the reference is dropped.
        loader.activity.interstitialAd = null;
    }

    @Override
    public void onAdShown() {}

    @Override
    public void onAdFailedToShow(AdError error) {
        loader.activity.interstitialAd = null;
    }
}
