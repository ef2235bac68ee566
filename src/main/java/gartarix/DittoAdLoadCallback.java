/*
 * Load outcome handler for DittoMirrorAct: a failure logs field b of the error and nulls
 * activity.interstitialAd, and a success stores the object there.
 */
package gartarix;

import android.util.Log;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror.DittoMirrorAct;

import q2.k_2;
import y2.a_2;
import y2.b_2;

public class DittoAdLoadCallback extends b_2 {
    public final DittoMirrorAct activity;


    @Override
    public void a(k_2 loadAdError) {

        Log.i("interstitialAd==>", loadAdError.b);
        activity.interstitialAd = null;

    }

    @Override
    public void b(Object ad) {
        // A DittoAdCallback is registered on the stored object right after, holding this instance
        // so it can reach the same activity field.
        activity.interstitialAd = (a_2) ad;
        Log.i("interstitialAd==>", "onAdLoaded");
        ((a_2) ad).b(new DittoAdCallback(this));
    }

    public DittoAdLoadCallback(DittoMirrorAct activity) {
        this.activity = activity;
    }
}
