// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (obfuscated y2.b_2: a =
// onAdFailedToLoad, b = onAdLoaded; also spelled interstitial.InterstitialLoadCallback and
// InterstitialAdLoadCallback). The stand-in never calls it.
package y2;

import q2.k_2;

public abstract class b_2 {
    public void a(k_2 error) {}

    public void b(Object ad) {}

    public void onAdFailedToLoad(k_2 error) {}

    public void onAdLoaded(Object ad) {}

    public void onAdLoaded(a_2 ad) {}
}
