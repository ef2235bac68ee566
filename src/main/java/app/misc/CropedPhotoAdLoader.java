package app.misc;

import android.util.Log;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.CropedPhoto;

import ads.AdLoadError;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;

/**
 * Load callback for CropedPhoto; stores the loaded ad on it and hooks up the display callback.
 */
public class CropedPhotoAdLoader extends InterstitialLoadCallback {

    public final CropedPhoto photo;

    public CropedPhotoAdLoader(CropedPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
        // Stored first so the activity can show the ad as soon as loading finishes.
        this.photo.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        interstitialAd.setDisplayCallback(new CropedPhotoAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(AdLoadError loadError) {
        Log.i("interstitialAd==>", loadError.message);
        // Null on failure, so a stale ad is never kept after a failed reload.
        photo.interstitialAd = null;
    }
}
