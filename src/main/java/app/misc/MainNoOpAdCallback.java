/*
 * Overrides a() with an empty body and ignores the Activity_Launcher_Main passed to its
 * constructor.
 */
package app.misc;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.Activity_Launcher_Main;
import com.google.android.gms.ads.c_2.a_2;

public class MainNoOpAdCallback extends a_2 {
    public MainNoOpAdCallback(Activity_Launcher_Main activity) {
    }

    @Override
    public void a() {
    }
}
