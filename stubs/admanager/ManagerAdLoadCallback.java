// Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback (spelled
// admanager.ManagerAdLoadCallback). The stand-in never calls it.
package admanager;

import q2.k_2;

public abstract class ManagerAdLoadCallback {
    public void onAdLoaded(Object ad) {}

    public void onAdFailedToLoad(k_2 error) {}
}
