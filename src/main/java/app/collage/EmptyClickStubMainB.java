/*
 * Click listener that does nothing: the constructor drops its CollageEditorActivity argument, and
 * onClick has an empty body.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;

public class EmptyClickStubMainB implements View.OnClickListener {
    public EmptyClickStubMainB(CollageEditorActivity arg) {}
    @Override public void onClick(View view) {}
}
