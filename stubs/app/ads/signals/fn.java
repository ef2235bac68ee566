// Stand-in for the Google Mobile Ads SDK's internal ad loader that AdLoader wraps (obfuscated
// app.ads.signals.fn). It loads nothing.
package app.ads.signals;

public class fn {
    public fn(gn loader) {}
}
