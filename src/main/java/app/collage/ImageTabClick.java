/*
 * Image-tab click handler for the collage editor. It highlights its own tab, hides the keyboard,
 * and shows stickerGrid while hiding the font and color panels. It then fills stickerGrid from a
 * fresh adapter.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;

public class ImageTabClick implements View.OnClickListener {
    public final CollageEditorActivity activity;

    public ImageTabClick(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Exactly one of the six buttons gets color_text2, here imageTabButton; the rest are reset
        // to text_font.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.textTabButton.setBackgroundResource(R.drawable.text_font);
        activity.imageTabButton.setBackgroundResource(R.color.color_text2);
        activity.stickerTabButton.setBackgroundResource(R.drawable.text_font);
        activity.filterTabButton.setBackgroundResource(R.drawable.text_font);
        activity.effectTabButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity.hideKeyboard(activity, activity.textEditText);
        // Of the four panels, only stickerGrid is left visible.
        activity.fontGrid.setVisibility(View.GONE);
        activity.stickerGrid.setVisibility(View.VISIBLE);
        activity.freeColorGrid.setVisibility(View.GONE);
        activity.textColorLayout.setVisibility(View.GONE);
        // A new adapter over StickerResources.colors is built on each click and replaces the
        // stored one, so earlier adapter state is not kept.
        activity.stickerAdapter = new StickerColorAdapter(activity, R.layout.k7531_23, StickerResources.colors, activity);
        activity.stickerGrid.setAdapter(activity.stickerAdapter);
    }
}
