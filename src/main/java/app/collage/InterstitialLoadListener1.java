/*
 * Load callbacks for the K96333341 activity's interstitialAd field. On success, b stores the
 * object and gives it an InterstitialShowListener1 tied to this loader. On failure, a logs the
 * error text and clears the field.
 */
package app.collage;

import android.util.Log;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;

import y2.a_2;
import y2.b_2;

public class InterstitialLoadListener1 extends b_2 {
    public final K96333341 activity;

    public InterstitialLoadListener1(K96333341 activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object o) {
        a_2 interstitialAd = (a_2) o;
        activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        // The show listener clears the same field through this loader's activity.
        interstitialAd.b(new InterstitialShowListener1(this));
    }

    @Override
    public void a(q2.k_2 loadAdError) {
        Log.i("interstitialAd==>", loadAdError.b);
        activity.interstitialAd = null;
    }
}
