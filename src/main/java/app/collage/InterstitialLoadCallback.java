package app.collage;

import android.util.Log;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores the loaded ad on the activity, or null when loading fails, and attaches the show callback
 * that clears it again.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final CollageEditorActivity owner;

    public InterstitialLoadCallback(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>", loadAdError.getMessage());
        this.owner.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.owner.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(this));
    }
}
