/*
 * Receives the result of loading an interstitial ad for CollageEditorActivity. On success it
 * stores the ad in the activity and attaches an InterstitialShowCallback; on failure it sets the
 * activity's field to null.
 */
package app.collage;

import android.util.Log;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;
import q2.k_2;
import y2.a_2;
import y2.b_2;

public class InterstitialLoadCallback extends b_2 {
    public final CollageEditorActivity owner;

    public InterstitialLoadCallback(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(k_2 loadAdError) {
        Log.i("interstitialAd==>", loadAdError.getMessage());
        // After a failed load, a null interstitialAd in the activity means no ad is held.
        this.owner.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(a_2 interstitialAd) {
        this.owner.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        // The show callback is given this object so that it can reach the activity through owner
        // and clear the stored ad later.
        interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(this));
    }
}
