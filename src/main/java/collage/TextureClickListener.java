/*
 * Switches the K96333351 text dialog to the text background colour tab. It is the one tab listener
 * here that sets two panels VISIBLE.
 */
package collage;

import android.view.View;

import app.collage.FontGridAdapter;
import app.collage.StickerResources;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;

/**
 * Opens the text background colour tab: highlights the texture button, hides the keyboard and the
 * other grids, and shows the free colour grid with its opacity row.
 */
public class TextureClickListener implements View.OnClickListener {

    public final K96333351 activity;

    public TextureClickListener(K96333351 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        // The texture button alone gets color_text2; the other five are reset to text_font.
        activity.textureButton.setBackgroundResource(R.color.color_text2);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.textDoneButton.setBackgroundResource(R.drawable.text_font);

        K96333351.hideKeyboard(activity, activity.textInput);
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.freeColorGrid.setVisibility(View.VISIBLE);
        // Only this tab sets textColorLayout VISIBLE; the font and text colour tabs set it GONE.
        activity.textColorLayout.setVisibility(View.VISIBLE);

        // A FontGridAdapter over StickerResources.colors is rebuilt on each tap and stored in
        // colorAdapter. It is attached to freeColorGrid, not colorGrid.
        activity.colorAdapter = new FontGridAdapter(activity, R.layout.k7531_23, StickerResources.colors, activity);
        activity.freeColorGrid.setAdapter(activity.colorAdapter);
    }
}
