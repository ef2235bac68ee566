/*
 * In the collage editor, highlights the sticker tab, resets the other five tab buttons and hides
 * the keyboard. It then swaps the font and sticker grids out for the free color grid and shows the
 * text color layout.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;

public class StickerPanelShowListener implements View.OnClickListener {

    public final CollageEditorActivity activity;

    public StickerPanelShowListener(CollageEditorActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity. keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity. textTabButton.setBackgroundResource(R.drawable.text_font);
        activity. imageTabButton.setBackgroundResource(R.drawable.text_font);
        activity. stickerTabButton.setBackgroundResource((R.color.color_text2));
        activity. filterTabButton.setBackgroundResource(R.drawable.text_font);
        activity. effectTabButton.setBackgroundResource(R.drawable.text_font);

        CollageEditorActivity.hideKeyboard(activity, activity. textEditText);
        activity. fontGrid.setVisibility(View.GONE);
        activity. stickerGrid.setVisibility(View.GONE);
        activity. freeColorGrid.setVisibility(View.VISIBLE);

        activity. textColorLayout.setVisibility(View.VISIBLE);

        // A new FontGridAdapter over StickerResources.colors, with the activity as callback, is
        // created on every click and replaces whatever adapter the grid held.
        activity. freeColorAdapter = new FontGridAdapter(activity, R.layout.k7531_23, StickerResources.colors, activity);
        activity. freeColorGrid.setAdapter(activity.freeColorAdapter);


    }


}
