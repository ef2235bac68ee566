/*
 * Overrides a() with an empty body and ignores the CropedPhoto passed to its constructor.
 */
package app.misc;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.CropedPhoto;
import com.google.android.gms.ads.c_2.a_2;

public class CropedPhotoNoOpAdCallback extends a_2 {
    public CropedPhotoNoOpAdCallback(CropedPhoto activity) {}

    @Override
    public void a() {
    }
}
