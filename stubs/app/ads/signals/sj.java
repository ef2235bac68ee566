// Stand-in for the Google Mobile Ads SDK's internal wrapper of an AdListener (obfuscated
// app.ads.signals.sj).
package app.ads.signals;

public class sj {
    public sj(q2.b_2 listener) {}
}
