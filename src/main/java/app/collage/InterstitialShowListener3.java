/*
 * Callbacks attached by InterstitialLoadListener3. They reach the activity through the loader, so
 * a and b null the same interstitialAd field the loader set; c only logs.
 */
package app.collage;

import android.util.Log;

import q2.j_2;

public class InterstitialShowListener3 extends j_2 {
    public final InterstitialLoadListener3 loader;

    public InterstitialShowListener3(InterstitialLoadListener3 loader) {
        this.loader = loader;
    }

    @Override
    public void a() {
        loader.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void b(q2.a_2 adError) {
        loader.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
