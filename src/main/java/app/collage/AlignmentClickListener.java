/*
 * Cycles the StickerTextEditorActivity text editor through centre, left and right alignment on
 * each tap of the align button. The step is kept in the activity's pendingMode field, which this
 * listener both reads and advances, and the button's icon is updated to match.
 */
package app.collage;

import android.view.Gravity;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerTextEditorActivity;

public class AlignmentClickListener implements View.OnClickListener {

    public final StickerTextEditorActivity activity;

    public AlignmentClickListener(StickerTextEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The other tab buttons, including textDoneButton, get the plain background. Only
        // alignButton gets the highlight colour.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.color.color_text2);
        activity.textDoneButton.setBackgroundResource(R.drawable.text_font);

        // pendingMode 1 to 3 stands for center, left and right; the icon shows the alignment just
        // applied.
        if (activity.pendingMode == 1) {
            // For example, pendingMode 3 becomes 1, the text is centred and text_font_2 becomes
            // the icon. Any value outside 1..3 matches no branch, so alignment and icon stay as
            // they were.
            activity.pendingMode = 2;
            activity.textEditor.setGravity(Gravity.LEFT);
            activity.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (activity.pendingMode == 2) {
            activity.pendingMode = 3;
            activity.textEditor.setGravity(Gravity.RIGHT);
            activity.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (activity.pendingMode == 3) {
            activity.pendingMode = 1;
            activity.textEditor.setGravity(Gravity.CENTER);
            activity.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
