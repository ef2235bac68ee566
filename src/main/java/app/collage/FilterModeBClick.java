/*
 * Switches the collage activity's modeAdapter to StickerResources.secondMode on click.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;

public class FilterModeBClick implements View.OnClickListener {
    public final CollageEditorActivity activity;

    public FilterModeBClick(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.modeAdapter.mode = StickerResources.secondMode;
        // Changing mode alone leaves bound rows as they were; this makes the adapter rebind them.
        activity.modeAdapter.notifyDataSetChanged();
    }
}
