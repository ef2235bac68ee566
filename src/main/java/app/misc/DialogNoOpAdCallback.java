/*
 * Overrides a() with an empty body and ignores the ImageDetailActivity passed to its constructor.
 */
package app.misc;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.ImageDetailActivity;
import com.google.android.gms.ads.c_2.a_2;

public class DialogNoOpAdCallback extends a_2 {
    public DialogNoOpAdCallback(ImageDetailActivity activity) {}

    @Override
    public void a() {
    }
}
