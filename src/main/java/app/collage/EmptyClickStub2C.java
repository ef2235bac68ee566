package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditorActivity;

/**
 * Clicks are ignored; the activity argument is not kept.
 */
public class EmptyClickStub2C implements View.OnClickListener {
    public EmptyClickStub2C(StickerEditorActivity arg) {}
    @Override public void onClick(View view) {}
}
