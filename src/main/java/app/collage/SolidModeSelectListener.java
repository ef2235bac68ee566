/*
 * Puts the activity's sticker adapter into the first mode, then notifies it so its grid redraws
 * for that mode.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;

public class SolidModeSelectListener implements View.OnClickListener {

    public final K96333341 activity;

    public SolidModeSelectListener(K96333341 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity. stickerAdapter.mode = StickerResources.firstMode;
        activity.stickerAdapter.notifyDataSetChanged();

    }

}
