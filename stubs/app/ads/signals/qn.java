// Stand-in for the Google Mobile Ads SDK's internal video options parcel (obfuscated app.ads.signals.qn).
package app.ads.signals;

public class qn {
    public qn(q2.q_2 options) {}
}
