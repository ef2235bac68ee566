// Stand-in for the Google Mobile Ads SDK's internal MediaContent implementation (obfuscated
// app.ads.signals.dn; a = getVideoController).
package app.ads.signals;

public abstract class dn {
    public abstract com.google.android.gms.ads.c_2 a();
}
