package app.misc;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.K0123455;
import com.google.android.gms.ads.c_2.a_2;

/**
 * Callback whose single override does nothing; the activity argument is not kept.
 */
public class RestartNoOpAdCallback extends a_2 {
    public RestartNoOpAdCallback(K0123455 activity) {}

    @Override
    public void a() {
    }
}
