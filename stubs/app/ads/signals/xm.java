// Stand-in for the Google Mobile Ads SDK's internal ad request builder data (obfuscated app.ads.signals.xm;
// also spelled AdRequestBuilder). testDeviceIds and testDevices are other spellings of the same set d.
package app.ads.signals;

import java.util.HashSet;
import java.util.Set;

public class xm {
    public final Set<String> d = new HashSet<>();
    public final Set<String> testDeviceIds = d;
    public final Set<String> testDevices = d;
}
