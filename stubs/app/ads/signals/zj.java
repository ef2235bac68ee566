// Stand-in for the Google Mobile Ads SDK's internal ad request parcel factory (obfuscated
// app.ads.signals.zj, instance a).
package app.ads.signals;

public class zj {
    public static final zj a = new zj();
}
