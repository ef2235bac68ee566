/*
 * Stores a loaded c_2 ad in Activity_Splash's interstitialAd field and attaches a
 * SplashAdCallback, which clears that field after display. A failed load also clears the field, so
 * it is null whenever no ad is ready.
 */
package app.misc;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.Activity_Splash;

import admanager.ManagerAdLoadCallback;
import r2.c_2;
import q2.k_2;

public class SplashAdLoader extends ManagerAdLoadCallback {

    public final Activity_Splash activity;

    public SplashAdLoader(Activity_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        c_2 ad = (c_2) loadedAd;
        this.activity.interstitialAd = ad;
        ad.setDisplayCallback(new SplashAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(k_2 error) {
        activity.interstitialAd = null;
    }
}
