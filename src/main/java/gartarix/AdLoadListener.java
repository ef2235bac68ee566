/*
 * Tracks load results for a MirrorAct: success stores the loaded object in
 * activity.interstitialManager, and failure logs field b of the error and clears that field.
 */
package gartarix;

import android.util.Log;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror.MirrorAct;

import q2.k_2;
import y2.a_2;
import y2.b_2;

public class AdLoadListener extends b_2 {
    public final MirrorAct activity;


    @Override
    public void a(k_2 loadAdError) {

        Log.i("interstitialAd==>", loadAdError.b);
        activity.interstitialManager = null;

    }

    @Override
    public void b(Object ad) {
        // The MirrorAdCallback attached right after this holds the listener, so it can clear the
        // same activity field later.
        activity.interstitialManager = (a_2) ad;
        Log.i("interstitialAd==>", "onAdLoaded");
        ((a_2) ad).b(new MirrorAdCallback(this));
    }

    public AdLoadListener(MirrorAct activity) {
        this.activity = activity;
    }
}
