package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerTextEditorActivity;

/**
 * Switches the sticker adapter to firstMode and redraws the list.
 */
public class TextModeSelectListener implements View.OnClickListener {

    public final StickerTextEditorActivity activity;

    public TextModeSelectListener(StickerTextEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity. stickerAdapter.mode = StickerResources. firstMode;
       // Without this call the grid keeps showing items from the old mode.
       activity. stickerAdapter.notifyDataSetChanged();
    }

}
