/*
 * Sets the alpha of the text editor's background from a seek bar, keeping the colour of
 * activity.backgroundColor; only progress changes react.
 */
package app.collage;

import android.graphics.Color;
import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerTextEditorActivity;

public class OverlayAlphaSeekListener3 implements SeekBar.OnSeekBarChangeListener {
    public final StickerTextEditorActivity activity;

    public OverlayAlphaSeekListener3(StickerTextEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress becomes the alpha and backgroundColor gives red, green and blue, dropping its
        // own alpha; for example, progress 128 over 0xFFFF0000 gives 0x80FF0000.
        activity.textEditor.setBackgroundColor(Color.argb(progress, Color.red(activity.backgroundColor), Color.green(activity.backgroundColor), Color.blue(activity.backgroundColor)));
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
