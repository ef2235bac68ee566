/*
 * Click listener that does nothing: the constructor drops its StickerEditActivity argument and
 * onClick is empty.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

public class EmptyClickStub0E implements View.OnClickListener {
    public EmptyClickStub0E(StickerEditActivity arg) {}
    @Override public void onClick(View view) {}
}
