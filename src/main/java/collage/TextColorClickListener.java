package collage;

import android.view.View;

import app.collage.StickerColorAdapter;
import app.collage.StickerResources;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;

/**
 * Opens the text colour tab: highlights the colour button, hides the keyboard and shows only the
 * colour grid, with a new adapter built on every click.
 */
public class TextColorClickListener implements View.OnClickListener {

    public final K96333351 activity;

    public TextColorClickListener(K96333351 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the colour button gets the highlight colour; the rest are reset, so one tab looks
        // selected.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.color.color_text2);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.textDoneButton.setBackgroundResource(R.drawable.text_font);

        // The keyboard is closed before the colour grid is shown.
        K96333351.hideKeyboard(activity, activity.textInput);
        // Only colorGrid stays visible; the font grid, free colour grid and textColorLayout are
        // hidden.
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.VISIBLE);
        activity.freeColorGrid.setVisibility(View.GONE);
        activity.textColorLayout.setVisibility(View.GONE);

        // The text colour adapter is held in the field named fontAdapter.
        activity.fontAdapter = new StickerColorAdapter(activity, R.layout.k7531_23, StickerResources.colors, activity);
        // The grid gets the same adapter just stored, so the field and the grid refer to one
        // object.
        activity.colorGrid.setAdapter(activity.fontAdapter);
    }
}
