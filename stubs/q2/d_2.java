// Stand-in for com.google.android.gms.ads.AdLoader and AdLoader.Builder (obfuscated q2.d_2 / d_2.a_2: b
// forNativeAd, c withAdListener, a build; a(request) = loadAd). A load request does nothing.
package q2;

import android.content.Context;

import app.ads.signals.fn;
import app.ads.signals.gl;
import app.ads.signals.ym;
import app.ads.signals.zj;

public class d_2 {
    public d_2(Context context, fn loader, zj parcel) {}

    public void a(ym request) {}

    public static class a_2 {
        public final Context context;
        public final gl b = new gl();

        public a_2(Context context, String adUnitId) {
            this.context = context;
        }

        /**
         * The listener is dropped here, so it is never called.
         */
        public a_2 b(c3.b_2.c_2 listener) {
            return this;
        }

        public a_2 c(b_2 listener) {
            return this;
        }

        public d_2 a() {
            return new d_2(context, b.c(), zj.a);
        }
    }
}
