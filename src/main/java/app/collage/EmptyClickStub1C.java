package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditActivity;

/**
 * Clicks are ignored; the activity argument is not kept.
 */
public class EmptyClickStub1C implements View.OnClickListener {
    public EmptyClickStub1C(CollageEditActivity arg) {}
    @Override public void onClick(View view) {}
}
