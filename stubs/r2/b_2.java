// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView, the banner (obfuscated r2.b_2: a/b/c =
// destroy/pause/resume, field a = its ad client; also spelled adview.AdBannerView and
// adbanner.AdBannerView, whose names it carries). It stays an empty view: nothing loads.
package r2;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.signals.ym;
import q2.f_2;

public class b_2 extends FrameLayout {
    public final Client a = new Client();
    public final Client client = a;

    public b_2(Context context) {
        super(context);
    }

    /**
     * Ignored here; AdManagerAdView keeps the id for loading.
     */
    public void setAdUnitId(String adUnitId) {}

    public void setAdSizes(f_2... sizes) {}

    public void a() {}

    public void b() {}

    public void c() {}

    public void destroy() {}

    public void pause() {}

    public void resume() {}

    /** The view's internal ad client; a load request does nothing. */
    public static class Client {
        public void d(ym request) {}

        public void loadAd(ym request) {}
    }
}
