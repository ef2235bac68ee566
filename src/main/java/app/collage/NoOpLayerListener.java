package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditorActivity;

/**
 * Click handler that does nothing; the activity argument is ignored.
 */
public class NoOpLayerListener implements View.OnClickListener {

    public NoOpLayerListener(StickerEditorActivity activity) {

    }

    @Override
    public void onClick(View v) {

    }


}
