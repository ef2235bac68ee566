/*
 * Handles full-screen events of a loaded interstitial. When the ad is dismissed or fails to show,
 * it clears the activity's interstitialAd through the load callback; when the ad is shown, it only
 * logs.
 */
package app.collage;

import android.util.Log;

import q2.a_2;
import q2.j_2;

public class InterstitialShowCallback extends j_2 {
    public final InterstitialLoadCallback owner;

    public InterstitialShowCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // owner.owner walks from the load callback to the activity that holds the ad reference.
        this.owner.owner.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(a_2 adError) {
        this.owner.owner.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
