// Stand-in for com.google.android.gms.ads.nativead.NativeAd and NativeAd.OnNativeAdLoadedListener
// (obfuscated c3.b_2 / b_2.c_2: a destroy, b advertiser, c body, d call to action, e headline, f media
// content, g price, h star rating, i store). No native ad ever loads.
package c3;

import app.ads.signals.dn;

public abstract class b_2 {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract dn f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    public interface c_2 {
        void a(b_2 ad);
    }
}
