/*
 * Click handler that only dismisses the dialog it was given; the activity passed to the
 * constructor is not kept.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }





    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }

}
