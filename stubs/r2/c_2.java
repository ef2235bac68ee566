// Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAd (obfuscated r2.c_2: static e =
// load; also spelled admanager.ManagerInterstitialAd). Like the real one it is an InterstitialAd. A load
// never delivers an ad and never calls back.
package r2;

import android.content.Context;

import admanager.ManagerAdLoadCallback;

public abstract class c_2 extends y2.a_2 {
    public static void e(Context context, String adUnitId, a_2 request, ManagerAdLoadCallback callback) {}
}
