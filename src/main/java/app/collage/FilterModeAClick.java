/*
 * Switches the collage activity's modeAdapter to StickerResources.firstMode on click.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;

public class FilterModeAClick implements View.OnClickListener {
    public final CollageEditorActivity activity;

    public FilterModeAClick(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.modeAdapter.mode = StickerResources.firstMode;
        // Changing mode alone leaves bound rows as they were; this makes the adapter rebind them.
        activity.modeAdapter.notifyDataSetChanged();
    }
}
