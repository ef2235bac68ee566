package handlers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.FeatherActivity;

/**
 * "Save Edit": saves the cut-out and then opens it in a mirror screen.
 */
public class SaveEditClickListener implements View.OnClickListener {
    public final FeatherActivity activity;
    public final Dialog dialog;

    public SaveEditClickListener(FeatherActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.openMirrorAfterSave = true;
        // The screens before this one close when it does (their request 224 checks RESULT_OK).
        activity.setResult(Activity.RESULT_OK);
        FeatherActivity.saveImage(activity);
    }
}
