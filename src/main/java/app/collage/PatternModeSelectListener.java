/*
 * Sets the text editor's sticker adapter to the second mode and calls notifyDataSetChanged, which
 * makes the grid rebuild its rows under the new mode.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerTextEditorActivity;

public class PatternModeSelectListener implements View.OnClickListener {

    public final StickerTextEditorActivity activity;

    public PatternModeSelectListener(StickerTextEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity. stickerAdapter.mode = StickerResources. secondMode;
       activity. stickerAdapter.notifyDataSetChanged();
    }

}
