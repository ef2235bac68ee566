/*
 * Receives display events for the object an AdLoadListener stored: dismissal in a() and show
 * failure in b() both clear owner.activity.interstitialManager so MirrorAct no longer holds a used
 * object, while c() only logs that it was shown.
 */
package gartarix;

import android.util.Log;

import q2.j_2;
import q2.a_2;

public class MirrorAdCallback extends j_2 {
    public final AdLoadListener owner;

    @Override
    public void a() {
        owner.activity.interstitialManager = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");

    }

    @Override
    public void b(a_2 adError) {

        owner.activity.interstitialManager = null;
        Log.d("interstitialAd==>", "The ad failed to show.");

    }

    @Override
    public void c() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }

    public MirrorAdCallback(AdLoadListener owner) {
        this.owner = owner;
    }
}
