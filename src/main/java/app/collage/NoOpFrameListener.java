/*
 * Does nothing on click; the activity passed to the constructor is neither stored nor used.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerTextEditorActivity;

public class NoOpFrameListener implements View.OnClickListener {

    public NoOpFrameListener(StickerTextEditorActivity activity) {

    }

    @Override
    public void onClick(View v) {

    }


}
