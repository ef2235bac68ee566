// Stand-in for the Google Mobile Ads SDK's internal ad request data (obfuscated app.ads.signals.ym; also
// spelled AdRequestConfig).
package app.ads.signals;

public class ym {
    public ym(xm builder) {}
}
