/*
 * Text-tab click handler for the collage editor. It highlights its own tab, hides the keyboard,
 * and shows fontGrid while hiding the sticker and colour panels. It then fills fontGrid from a new
 * FontListAdapter over the activity's fontPaths.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;

public class TextTabClick implements View.OnClickListener {
    public final CollageEditorActivity activity;

    public TextTabClick(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only textTabButton gets color_text2; the other five buttons are reset to text_font.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.textTabButton.setBackgroundResource(R.color.color_text2);
        activity.imageTabButton.setBackgroundResource(R.drawable.text_font);
        activity.stickerTabButton.setBackgroundResource(R.drawable.text_font);
        activity.filterTabButton.setBackgroundResource(R.drawable.text_font);
        activity.effectTabButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity.hideKeyboard(activity, activity.textEditText);
        // Of the four panels, only fontGrid is left visible.
        activity.fontGrid.setVisibility(View.VISIBLE);
        activity.stickerGrid.setVisibility(View.GONE);
        activity.freeColorGrid.setVisibility(View.GONE);
        activity.textColorLayout.setVisibility(View.GONE);
        // The adapter is rebuilt on each click from the current fontPaths and replaces
        // fontAdapter.
        activity.fontAdapter = new FontListAdapter(activity, R.layout.k7531_20, activity.fontPaths, activity);
        activity.fontGrid.setAdapter(activity.fontAdapter);
    }
}
