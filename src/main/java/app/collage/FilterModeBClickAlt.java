/*
 * Switches the sticker edit activity's adapter to StickerResources.secondMode on click.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

public class FilterModeBClickAlt implements View.OnClickListener {
    public final StickerEditActivity activity;

    public FilterModeBClickAlt(StickerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adapter.mode = StickerResources.secondMode;
        // Changing mode alone leaves bound rows as they were; this makes the adapter rebind them.
        activity.adapter.notifyDataSetChanged();
    }
}
