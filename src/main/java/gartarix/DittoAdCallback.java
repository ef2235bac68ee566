/*
 * Handles display events for DittoMirrorAct: a() after dismissal and b() after a show failure set
 * owner.activity.interstitialAd to null, and c() only writes a log line.
 */
package gartarix;

import android.util.Log;

import q2.j_2;
import q2.a_2;

public class DittoAdCallback extends j_2 {
    public final DittoAdLoadCallback owner;


    @Override
    public void a() {
        owner.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");

    }

    @Override
    public void b(a_2 adError) {

        owner.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");

    }

    @Override
    public void c() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }

    public DittoAdCallback(DittoAdLoadCallback owner) {
        this.owner = owner;
    }
}
