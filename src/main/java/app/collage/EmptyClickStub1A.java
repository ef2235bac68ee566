package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditActivity;

/**
 * Clicks are ignored; the activity argument is not kept.
 */
public class EmptyClickStub1A implements View.OnClickListener {
    public EmptyClickStub1A(CollageEditActivity arg) {}
    @Override public void onClick(View view) {}
}
