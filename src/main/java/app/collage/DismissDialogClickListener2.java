/*
 * Click listener that only dismisses the dialog it was built with; the K96333351 constructor
 * argument is not stored.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;

public class DismissDialogClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener2(K96333351 activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
