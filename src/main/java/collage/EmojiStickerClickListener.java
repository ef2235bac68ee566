/*
 * Switches the StickerEditActivity sticker adapter to StickerResources.firstMode when tapped.
 */
package collage;

import android.view.View;

import app.collage.StickerResources;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

public class EmojiStickerClickListener implements View.OnClickListener {
    public final StickerEditActivity activity;

    public EmojiStickerClickListener(StickerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // notifyDataSetChanged follows the mode change so the grid redraws its items under the new
        // mode.
        activity.adapter.mode = StickerResources.firstMode;
        activity.adapter.notifyDataSetChanged();
    }
}
