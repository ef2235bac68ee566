/*
 * Handles the result of an ad load for CropedPhoto. On success it stores the ad in the photo's
 * interstitialAd field and attaches a CropedPhotoAdCallback, which clears that field later. On
 * failure it logs the error message and clears the field.
 */
package app.misc;

import android.util.Log;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.CropedPhoto;

import q2.k_2;
import y2.a_2;
import y2.b_2;

public class CropedPhotoAdLoader extends b_2 {

    public final CropedPhoto photo;

    public CropedPhotoAdLoader(CropedPhoto photo) {
        this.photo = photo;
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        a_2 interstitialAd = (a_2) loadedAd;
        this.photo.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        interstitialAd.setDisplayCallback(new CropedPhotoAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(k_2 loadError) {
        Log.i("interstitialAd==>", loadError.message);
        photo.interstitialAd = null;
    }
}
