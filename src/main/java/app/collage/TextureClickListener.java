/*
 * Switches the K96333341 text dialog to its text-background tab. It rebuilds the background swatch
 * adapter on each click, and picks then reach the activity through onBackgroundColorPicked.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;

/**
 * Opens the text background tab: highlights its button, hides the keyboard and the other grids,
 * and shows the background colour grid with the opacity bar.
 */
public class TextureClickListener implements View.OnClickListener {
    public final K96333341 activity;

    public TextureClickListener(K96333341 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.color.color_text2);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.doneButton.setBackgroundResource(R.drawable.text_font);
        K96333341.hideKeyboard(activity, activity.textEditor);
        // freeColorGrid and textColorLayout are shown together, which is the reverse of the colour
        // tab, where both are hidden.
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.freeColorGrid.setVisibility(View.VISIBLE);
        activity.textColorLayout.setVisibility(View.VISIBLE);
        // A new FontGridAdapter over StickerResources.colors is built on each click and stored on
        // the activity before it is set on the grid. The activity serves as both the context and
        // the pick listener.
        activity.freeColorAdapter = new FontGridAdapter(activity, R.layout.k7531_23, StickerResources.colors, activity);
        activity.freeColorGrid.setAdapter(activity.freeColorAdapter);
    }
}
