/*
 * Texture-button click handler for the text editor activity. It highlights textureButton, hides
 * the keyboard, and shows freeColorGrid with textColorLayout while hiding the font and colour
 * grids. It then fills freeColorGrid from a new FontGridAdapter over the colour list.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerTextEditorActivity;

public class ShowStickerGridClick implements View.OnClickListener {
    public final StickerTextEditorActivity activity;

    public ShowStickerGridClick(StickerTextEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only textureButton gets color_text2; the other five buttons are reset to text_font.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.color.color_text2);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.textDoneButton.setBackgroundResource(R.drawable.text_font);
        StickerTextEditorActivity.hideKeyboard(activity, activity.textEditor);
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.GONE);
        // Two panels end up visible here, freeColorGrid and textColorLayout; the other two are
        // hidden.
        activity.freeColorGrid.setVisibility(View.VISIBLE);
        activity.textColorLayout.setVisibility(View.VISIBLE);
        // The adapter is rebuilt on each click and replaces colorAdapter, so earlier adapter state
        // is not kept.
        activity.colorAdapter = new FontGridAdapter(activity, R.layout.k7531_23, StickerResources.colors, activity);
        activity.freeColorGrid.setAdapter(activity.colorAdapter);
    }
}
