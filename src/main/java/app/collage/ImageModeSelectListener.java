package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditorActivity;

/**
 * Switches the sticker adapter to firstMode and redraws the list.
 */
public class ImageModeSelectListener implements View.OnClickListener {

    public final StickerEditorActivity activity;

    public ImageModeSelectListener(StickerEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity. stickerAdapter.mode = StickerResources. firstMode;
       activity. stickerAdapter.notifyDataSetChanged();

    }

}
