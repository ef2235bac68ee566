// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.MobileAds (obfuscated q2.m_2; the app
// also spells it ads.AdsInitializer and adsdk.AdsInitializer, whose method names initialize /
// setRequestConfiguration it carries). Initialising does nothing and never reports back.
package q2;

import android.content.Context;

import u2.c_2;

public class m_2 {
    public static void a(Context context, c_2 listener) {}

    public static void initialize(Context context, c_2 listener) {}

    public static void b(o_2 configuration) {}

    public static void setRequestConfiguration(o_2 configuration) {}
}
