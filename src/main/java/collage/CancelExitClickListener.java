package collage;

import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

/**
 * The cancel button of the leave dialog: closes the dialog, then finishes the activity.
 */
public class CancelExitClickListener implements View.OnClickListener {
    public final StickerEditActivity activity;
    public final Dialog dialog;

    public CancelExitClickListener(StickerEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
