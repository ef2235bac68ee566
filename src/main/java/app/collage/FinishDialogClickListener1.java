/*
 * Click listener that closes the given dialog and then finishes the K96333341 activity.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;

public class FinishDialogClickListener1 implements View.OnClickListener {
    public final K96333341 activity;
    public final Dialog dialog;

    public FinishDialogClickListener1(K96333341 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        // The dialog is closed first so its window does not outlive the finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
