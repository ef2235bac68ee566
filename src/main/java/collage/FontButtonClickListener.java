/*
 * Switches StickerEditActivity's text tools to the font tab. It mirrors ColorButtonClickListener
 * but shows fontGrid and keeps its adapter in fontAdapter.
 */
package collage;

import android.view.View;

import app.collage.FontListAdapter;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

/**
 * Opens the font tab: highlights the font button, hides the keyboard and the colour panels, and
 * shows the font grid over the activity's font paths.
 */
public class FontButtonClickListener implements View.OnClickListener {
    public final StickerEditActivity activity;

    public FontButtonClickListener(StickerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        // The font button alone gets color_text2; the other five are reset to text_font.
        activity.fontButton.setBackgroundResource(R.color.color_text2);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.oKButton.setBackgroundResource(R.drawable.text_font);
        StickerEditActivity.hideKeyboard(activity, activity.textEditText);
        activity.fontGrid.setVisibility(View.VISIBLE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.freeColorGrid.setVisibility(View.GONE);
        // The other three panels are all set GONE, so only fontGrid stays visible, whichever tab
        // was open before.
        activity.colorLayout.setVisibility(View.GONE);
        // activity.paths feeds the grid, and a new FontListAdapter is built on each tap and
        // replaces fontAdapter.
        activity.fontAdapter = new FontListAdapter(activity, R.layout.k7531_20, activity.paths, activity);
        activity.fontGrid.setAdapter(activity.fontAdapter);
    }
}
