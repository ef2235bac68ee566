/*
 * Overrides a() with an empty body, and the K0123452 passed to the constructor is not kept.
 */
package app.misc;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.K0123452;
import com.google.android.gms.ads.c_2.a_2;

public class ActivityNoOpAdCallback extends a_2 {
    public ActivityNoOpAdCallback(K0123452 activity) {}

    @Override
    public void a() {
    }
}
