/*
 * Click listener that does nothing: the constructor drops its K96333351 argument and onClick is
 * empty.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;

public class EmptyClickStub2B implements View.OnClickListener {
    public EmptyClickStub2B(K96333351 arg) {}
    @Override public void onClick(View view) {}
}
