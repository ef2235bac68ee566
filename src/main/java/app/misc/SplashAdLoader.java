package app.misc;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.Activity_Splash;

import admanager.ManagerAdLoadCallback;
import admanager.ManagerInterstitialAd;
import ads.AdLoadError;

/**
 * Load callback for the splash screen; keeps the loaded ad on the activity so it can be shown
 * later.
 */
public class SplashAdLoader extends ManagerAdLoadCallback {

    public final Activity_Splash activity;

    public SplashAdLoader(Activity_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        ManagerInterstitialAd ad = (ManagerInterstitialAd) loadedAd;
        // Stored before the display callback is attached, so the activity holds the ad even if
        // attaching fails.
        this.activity.interstitialAd = ad;
        ad.setDisplayCallback(new SplashAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        // Null on failure so the activity treats it as "no ad available".
        activity.interstitialAd = null;
    }
}
