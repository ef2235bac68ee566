/*
 * Switches the StickerTextEditorActivity text toolbar to its colour tab. It hides the keyboard,
 * leaves colorGrid as the only visible panel among the grids and the colour layout, and fills the
 * grid with StickerResources.colors, whose taps go back to the activity.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerTextEditorActivity;

/**
 * Opens the text colour tab: highlights the colour button, hides the keyboard and shows only the
 * colour grid, with a new adapter built on every click.
 */
public class ColorPanelClickListener implements View.OnClickListener {

    public final StickerTextEditorActivity activity;

    public ColorPanelClickListener(StickerTextEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.color.color_text2);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.textDoneButton.setBackgroundResource(R.drawable.text_font);

        // The keyboard for textEditor is hidden first. Then fontGrid, freeColorGrid and
        // textColorLayout are hidden so that colorGrid alone is shown.
        StickerTextEditorActivity.hideKeyboard(activity, activity.textEditor);
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.VISIBLE);
        activity.freeColorGrid.setVisibility(View.GONE);
        activity.textColorLayout.setVisibility(View.GONE);

        // The activity is passed twice, once as the context and once as the receiver of picks. The
        // adapter is stored on the activity before it is set on the grid, so the field always
        // holds the grid's current adapter.
        activity.textColorAdapter = new StickerColorAdapter(activity, R.layout.k7531_23, StickerResources.colors, activity);
        activity.colorGrid.setAdapter(activity.textColorAdapter);
    }
}
