package handlers;

import android.util.Log;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.CropPhotoActivity;

import y2.a_2;
import y2.b_2;

/**
 * Stores a loaded interstitial on the activity, or clears it when loading fails.
 */
public class InterstitialLoadCallback extends b_2 {
    public final CropPhotoActivity activity;

    public InterstitialLoadCallback(CropPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object o) {
        activity.interstitialAd = (a_2) o;
        Log.i("interstitialAd==>", "onAdLoaded");
    }

    @Override
    public void a(q2.k_2 loadAdError) {
        Log.i("interstitialAd==>", loadAdError.b);
        // Null tells the activity there is no ad ready to show.
        activity.interstitialAd = null;
    }
}
