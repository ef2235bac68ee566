/*
 * Click listener that only dismisses the dialog it was built with; the K96333341 constructor
 * argument is not stored.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;

public class DismissDialogClickListener1 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener1(K96333341 activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
