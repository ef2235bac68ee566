package handlers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.FeatherActivity;

/**
 * "Only Save": saves the cut-out and stays on this screen.
 */
public class SaveOnlyClickListener implements View.OnClickListener {
    public final FeatherActivity activity;
    public final Dialog dialog;

    public SaveOnlyClickListener(FeatherActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.openMirrorAfterSave = false;
        // The screens before this one close when it does (their request 224 checks RESULT_OK).
        activity.setResult(Activity.RESULT_OK);
        FeatherActivity.saveImage(activity);
    }
}
