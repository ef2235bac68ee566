/*
 * Reuses FilterModeAdapter's array, inflation and count logic for solid colour swatches. It paints
 * each cell's background with the colour and reports taps through onBackgroundColorPicked rather
 * than onStickerSelected.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

/**
 * Grid of text background colour swatches; tapping a swatch passes its colour to the listener.
 */
public class FontGridAdapter extends FilterModeAdapter {

    /**
     * The colours travel in the parent's mode field, so getCount gives the swatch count and
     * getItem gives the colour int.
     */
    public FontGridAdapter(Context context, int resource, int[] colors, EditCallback listener) {
        super(context, resource, colors, listener);
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = LayoutInflater.from(context).inflate(resource, parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgrowsticker);
        // The colour fills the ImageView background rather than its image. The final capture keeps
        // each tap tied to the colour shown in that cell.
        final int color = mode[position];
        imageView.setBackgroundColor(color);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackgroundColorPicked(color);
            }
        });
        return view;
    }
}
