// Stand-in for the Google Mobile Ads SDK's internal client singleton (obfuscated app.ads.signals.qk: f the
// instance, b its API provider).
package app.ads.signals;

public class qk {
    public static final qk f = new qk();
    public final ok b = new ok();
}
