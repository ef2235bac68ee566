/*
 * Clears the activity's interstitialAd field once the ad is dismissed or fails to show, so a later
 * show attempt finds null instead of a used ad. Each of the three events is logged.
 */
package app.misc;

import android.util.Log;

import q2.j_2;
import q2.a_2;

public class ActivityAdCallback extends j_2 {

    public final ActivityAdLoader loader;

    public ActivityAdCallback(ActivityAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissed() {
        loader.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShow(a_2 error) {
        loader.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShown() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
