/*
 * Click listener with no effect: the constructor drops its activity argument and onClick is empty.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;

public class NoOpLayerListener implements View.OnClickListener {

    public NoOpLayerListener(K96333351 activity) {

    }

    @Override
    public void onClick(View v) {

    }


}
