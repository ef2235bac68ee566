/*
 * Clears Activity_Splash's interstitialAd field once the ad is dismissed or fails to show. The
 * shown event does nothing.
 */
package app.misc;

import q2.j_2;
import q2.a_2;

public class SplashAdCallback extends j_2 {

    public final SplashAdLoader loader;

    public SplashAdCallback(SplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissed() {
        loader.activity.interstitialAd = null;
    }

    @Override
    public void onAdShown() {}

    @Override
    public void onAdFailedToShow(a_2 error) {
        loader.activity.interstitialAd = null;
    }
}
