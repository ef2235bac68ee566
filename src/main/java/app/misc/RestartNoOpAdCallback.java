/*
 * Overrides a() with an empty body and ignores the CreationsActivity passed to its constructor.
 */
package app.misc;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.CreationsActivity;
import com.google.android.gms.ads.c_2.a_2;

public class RestartNoOpAdCallback extends a_2 {
    public RestartNoOpAdCallback(CreationsActivity activity) {}

    @Override
    public void a() {
    }
}
