/*
 * Rotates the shared GlobalApps.sourceBitmap 90 degrees clockwise on each click and refreshes
 * DittoMirrorAct's imgToCrop with the result.
 */
package gartarix;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror.DittoMirrorAct;

public class DittoRotateClickListener implements View.OnClickListener {
    public final DittoMirrorAct activity;

    @Override
    public void onClick(View view) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0f);
            // The source bitmap is not modified; a rotated copy replaces the shared reference, and
            // a null source makes createBitmap throw into the empty catch before the field
            // changes.
            GlobalApps.sourceBitmap = Bitmap.createBitmap(GlobalApps.sourceBitmap, 0, 0, GlobalApps.sourceBitmap.getWidth(), GlobalApps.sourceBitmap.getHeight(), matrix, true);
            activity.imgToCrop.setImageBitmap(GlobalApps.sourceBitmap);
        } catch (Exception unused) {
        }
    }

    public DittoRotateClickListener(DittoMirrorAct activity) {
        this.activity = activity;
    }
}
