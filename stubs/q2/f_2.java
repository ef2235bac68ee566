// Stand-in for com.google.android.gms.ads.AdSize, the adaptive banner size (obfuscated q2.f_2; also spelled
// ads.AdSize, ads.BannerAdSize, adsdk.AdSize, whose factory names it carries).
package q2;

import android.content.Context;

public class f_2 {
    /**
     * The width is ignored here, so every size is alike.
     */
    public static f_2 a(Context context, int width) {
        return new f_2();
    }

    public static f_2 getAdaptiveSize(Context context, int width) {
        return new f_2();
    }

    public static f_2 getAdaptiveBannerSize(Context context, int width) {
        return new f_2();
    }

    public static f_2 forWidth(Context context, int width) {
        return new f_2();
    }
}
