/*
 * Switches the activity's sticker adapter to the second mode and notifies it, so the grid rebuilds
 * its rows for that mode.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;

public class GradientModeSelectListener implements View.OnClickListener {

    public final K96333351 activity;

    public GradientModeSelectListener(K96333351 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity. stickerAdapter.mode = StickerResources. secondMode;
       activity. stickerAdapter.notifyDataSetChanged();

    }

}
