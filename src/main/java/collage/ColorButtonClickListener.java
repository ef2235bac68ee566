/*
 * Switches StickerEditActivity's text tools to the colour tab by writing straight into the
 * activity's public button, grid and adapter fields. FontButtonClickListener does the same for the
 * font tab.
 */
package collage;

import android.view.View;

import app.collage.StickerColorAdapter;
import app.collage.StickerResources;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

/**
 * Opens the text colour tab: highlights the colour button, hides the keyboard and shows only the
 * colour grid, with a new adapter built on every click.
 */
public class ColorButtonClickListener implements View.OnClickListener {
    public final StickerEditActivity activity;

    public ColorButtonClickListener(StickerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        // The colour button alone gets color_text2; the other five go back to text_font.
        activity.colorButton.setBackgroundResource(R.color.color_text2);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.oKButton.setBackgroundResource(R.drawable.text_font);
        // The keyboard is hidden here, while KeyboardButtonClickListener toggles it back on.
        StickerEditActivity.hideKeyboard(activity, activity.textEditText);
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.VISIBLE);
        activity.freeColorGrid.setVisibility(View.GONE);
        activity.colorLayout.setVisibility(View.GONE);
        // A fresh adapter replaces colorAdapter on every tap, so whatever the previous adapter
        // held is dropped. The activity is passed both as the context and as the last argument.
        activity.colorAdapter = new StickerColorAdapter(activity, R.layout.k7531_23, StickerResources.colors, activity);
        activity.colorGrid.setAdapter(activity.colorAdapter);
    }
}
