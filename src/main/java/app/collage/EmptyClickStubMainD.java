/*
 * Click listener that does nothing: the constructor drops its CollageEditorActivity argument, and
 * onClick has an empty body.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;

public class EmptyClickStubMainD implements View.OnClickListener {
    public EmptyClickStubMainD(CollageEditorActivity arg) {}
    @Override public void onClick(View view) {}
}
