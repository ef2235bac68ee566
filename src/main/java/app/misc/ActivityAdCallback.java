package app.misc;

import android.util.Log;

import ads.AdDisplayCallback;
import ads.AdError;

/**
 * Clears the K0123452 ad reference once the ad is dismissed or fails, so it is not shown twice.
 */
public class ActivityAdCallback extends AdDisplayCallback {

    public final ActivityAdLoader loader;

    public ActivityAdCallback(ActivityAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissed() {
        // A dismissed interstitial cannot be shown again, so the reference is dropped.
        loader.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        loader.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShown() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
