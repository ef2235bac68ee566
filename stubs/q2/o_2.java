// Stand-in for com.google.android.gms.ads.RequestConfiguration (obfuscated q2.o_2; also spelled
// ads.RequestConfiguration, ads.AdRequestSettings, adsdk.RequestConfiguration).
package q2;

import java.util.List;

public class o_2 {
    public o_2(int childDirected, int underAge, String maxRating, List<String> testDeviceIds) {}
}
