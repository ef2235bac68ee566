/*
 * Opens the free color panel in the sticker editor. The texture button takes the highlight while
 * the other five go plain, and the keyboard is hidden. The font and color grids are then hidden,
 * and the free color grid and its layout are shown.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

public class StickerPanelOpenListener implements View.OnClickListener {

    public final StickerEditActivity activity;

    public StickerPanelOpenListener(StickerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity. keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity. fontButton.setBackgroundResource(R.drawable.text_font);
        activity. colorButton.setBackgroundResource(R.drawable.text_font);
        activity. textureButton.setBackgroundResource((R.color.color_text2));
        activity. alignButton.setBackgroundResource(R.drawable.text_font);
        activity. oKButton.setBackgroundResource(R.drawable.text_font);

        StickerEditActivity.hideKeyboard(activity,activity. textEditText);
        activity. fontGrid.setVisibility(View.GONE);
        activity. colorGrid.setVisibility(View.GONE);
        activity. freeColorGrid.setVisibility(View.VISIBLE);

       activity.  colorLayout.setVisibility(View.VISIBLE);

      // Each click builds a fresh FontGridAdapter over StickerResources.colors, with the activity
      // as callback, and replaces the grid's previous adapter.
      activity.  freeColorAdapter = new FontGridAdapter(activity, R.layout.k7531_23, StickerResources.colors, activity);
      activity.  freeColorGrid.setAdapter(activity.freeColorAdapter);

    }

}
