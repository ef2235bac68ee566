/*
 * Click listener that does nothing: the constructor drops its StickerTextEditorActivity argument,
 * and onClick has an empty body.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerTextEditorActivity;

public class EmptyClickStub3A implements View.OnClickListener {
    public EmptyClickStub3A(StickerTextEditorActivity arg) {}
    @Override public void onClick(View view) {}
}
