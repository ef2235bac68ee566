// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (obfuscated y2.a_2: static a = load,
// b = setFullScreenContentCallback, d = show; also spelled interstitial.InterstitialAd,
// interstitial.FullScreenAd, fullscreenad.FullScreenAd and InterstitialAd, whose method names it carries).
// A load never delivers an ad and never calls back, so no instance exists and show is never reached.
package y2;

import android.app.Activity;
import android.content.Context;

import q2.e_2;
import q2.j_2;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {}

    public static void load(Context context, String adUnitId, e_2 request, b_2 callback) {}

    public void b(j_2 callback) {}

    public void setDisplayCallback(j_2 callback) {}

    public void setFullScreenContentCallback(j_2 callback) {}

    public void d(Activity activity) {}

    public void show(Activity activity) {}
}
