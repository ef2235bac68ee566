// Stand-in for the Google Mobile Ads SDK's internal wrapper of a native-ad-loaded listener (obfuscated
// app.ads.signals.hy).
package app.ads.signals;

public class hy {
    public hy(c3.b_2.c_2 listener) {}
}
