/*
 * Click listener that does nothing: the constructor drops its K96333341 argument and onClick is
 * empty.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;

public class EmptyClickStub1C implements View.OnClickListener {
    public EmptyClickStub1C(K96333341 arg) {}
    @Override public void onClick(View view) {}
}
