package app.misc;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.K0123454;
import com.google.android.gms.ads.c_2.a_2;

/**
 * Callback whose single override does nothing; the activity argument is not kept.
 */
public class DialogNoOpAdCallback extends a_2 {
    public DialogNoOpAdCallback(K0123454 activity) {}

    @Override
    public void a() {
    }
}
