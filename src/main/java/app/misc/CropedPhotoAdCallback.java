/*
 * Clears the CropedPhoto screen's interstitialAd field once the ad is dismissed or fails to show,
 * so a later show attempt finds null instead of a used ad. Each event is logged.
 */
package app.misc;

import android.util.Log;

import q2.j_2;
import q2.a_2;

public class CropedPhotoAdCallback extends j_2 {

    public final CropedPhotoAdLoader loader;

    public CropedPhotoAdCallback(CropedPhotoAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissed() {
        loader.photo.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShow(a_2 error) {
        loader.photo.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShown() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
