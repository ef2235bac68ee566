/*
 * Turns a seek bar's progress into the alpha of the text field's background, keeping the red,
 * green and blue of the activity's current text color.
 */
package app.collage;

import android.graphics.Color;
import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;

public class BackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {

    public final CollageEditorActivity activity;

    public BackgroundAlphaListener(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
        // This runs on every change, whether or not it came from the user. For example, progress
        // 128 with a pure red text color gives a half-transparent red background.
        activity. textEditText.setBackgroundColor(Color.argb(progresValue,
                Color.red(activity. textColor),
                Color.green(activity. textColor),
                Color.blue(activity. textColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
