/*
 * Handles the result of an ad load for K0123452. On success it stores the ad in the activity's
 * interstitialAd field and attaches an ActivityAdCallback, which clears that field later. On
 * failure it logs the error message and clears the field.
 */
package app.misc;

import android.util.Log;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.K0123452;

import q2.k_2;
import y2.a_2;
import y2.b_2;

public class ActivityAdLoader extends b_2 {

    public final K0123452 activity;

    public ActivityAdLoader(K0123452 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        a_2 interstitialAd = (a_2) loadedAd;
        this.activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        interstitialAd.setDisplayCallback(new ActivityAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(k_2 loadError) {
        Log.i("interstitialAd==>", loadError.message);
        activity.interstitialAd = null;
    }
}
