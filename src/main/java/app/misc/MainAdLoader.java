/*
 * On a successful load it attaches a MainAdCallback to the ad but does not store the ad on the
 * activity. A failed load is ignored.
 */
package app.misc;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.Activity_Launcher_Main;

import admanager.ManagerAdLoadCallback;
import r2.c_2;
import q2.k_2;
import y2.a_2;

public class MainAdLoader extends ManagerAdLoadCallback {
    public final Activity_Launcher_Main activity;

    public MainAdLoader(Activity_Launcher_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        // The loaded object must be a c_2, or the cast throws a ClassCastException.
        a_2 ad = (c_2) loadedAd;
        ad.setDisplayCallback(new MainAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(k_2 error) {
    }
}
