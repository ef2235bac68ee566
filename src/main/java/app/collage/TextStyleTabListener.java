/*
 * Opens the font panel in the K96333341 editor. It highlights the font button, resets the other
 * five and hides the keyboard. It then shows the font grid, hides both color grids and the text
 * color layout, and fills the grid with a new FontListAdapter over the activity's font paths.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;

public class TextStyleTabListener implements View.OnClickListener {

    public final K96333341 activity;

    public TextStyleTabListener(K96333341 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity. keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity. fontButton.setBackgroundResource(R.color.color_text2);
        activity. colorButton.setBackgroundResource(R.drawable.text_font);
        activity. textureButton.setBackgroundResource(R.drawable.text_font);
        activity. alignButton.setBackgroundResource(R.drawable.text_font);
        activity. doneButton.setBackgroundResource(R.drawable.text_font);

        K96333341.hideKeyboard(activity,activity. textEditor);
        activity. fontGrid.setVisibility(View.VISIBLE);
        activity. colorGrid.setVisibility(View.GONE);
        activity. freeColorGrid.setVisibility(View.GONE);

        activity. textColorLayout.setVisibility(View.GONE);

        // The activity serves as the callback, so a tapped font path comes back through its
        // onFontPicked; the adapter is rebuilt on every tap.
        activity. fontAdapter = new FontListAdapter(activity, R.layout.k7531_20, activity. fontPaths, activity);
       activity.  fontGrid.setAdapter(activity. fontAdapter);

    }

}
