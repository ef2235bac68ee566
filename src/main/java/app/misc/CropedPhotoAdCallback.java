package app.misc;

import android.util.Log;

import ads.AdDisplayCallback;
import ads.AdError;

/**
 * Clears the CropedPhoto ad reference when the ad ends, so a spent ad is not reused.
 */
public class CropedPhotoAdCallback extends AdDisplayCallback {

    public final CropedPhotoAdLoader loader;

    public CropedPhotoAdCallback(CropedPhotoAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissed() {
        // A dismissed interstitial cannot be shown again, so the reference is dropped.
        loader.photo.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        loader.photo.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShown() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
