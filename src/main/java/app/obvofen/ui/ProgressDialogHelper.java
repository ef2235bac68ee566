package app.obvofen.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

/**
 * A modal progress dialog with a message, built like the one RemoveBackgroundActivity shows while
 * it applies the cut: no title, a transparent window and the cutcut_progressview layout.
 */
public class ProgressDialogHelper {
    public final Dialog dialog;

    public ProgressDialogHelper(Activity activity, String message) {
        dialog = new Dialog(activity, R.style.AlertDialogDanger);
        // The title feature is turned off before setContentView, because Android rejects window
        // features requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Colour 0 is fully transparent, so only the layout itself shows around the progress view.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Neither back nor a touch outside closes the dialog; only dismiss() does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.cutcut_progressview);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(message);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
