/*
 * Switches the K96333351 text dialog to the font tab. It is the K96333351 counterpart of
 * FontButtonClickListener and works on textInput, textDoneButton, textColorLayout and the
 * textAdapter field.
 */
package collage;

import android.view.View;

import app.collage.FontListAdapter;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;

/**
 * Opens the font tab: highlights the font button, hides the keyboard and the colour panels, and
 * shows the font grid.
 */
public class FontClickListener implements View.OnClickListener {

    public final K96333351 activity;

    public FontClickListener(K96333351 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        // The font button alone gets color_text2; the other five are reset to text_font.
        activity.fontButton.setBackgroundResource(R.color.color_text2);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.textDoneButton.setBackgroundResource(R.drawable.text_font);

        // hideKeyboard is given textInput, so the keyboard bound to that field is dismissed before
        // the grid shows.
        K96333351.hideKeyboard(activity, activity.textInput);
        activity.fontGrid.setVisibility(View.VISIBLE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.freeColorGrid.setVisibility(View.GONE);
        activity.textColorLayout.setVisibility(View.GONE);

        // The fonts come from activity.fontPaths, and the new adapter is kept in textAdapter, not
        // fontAdapter, because TextColorClickListener stores its colour adapter in fontAdapter.
        activity.textAdapter = new FontListAdapter(activity, R.layout.k7531_20, activity.fontPaths, activity);
        activity.fontGrid.setAdapter(activity.textAdapter);
    }
}
