/*
 * Builds one plain View per entry of colors, sized in code rather than inflated, and paints it
 * with that colour when bound. A tap passes the colour to colorSelectListener, which is read only
 * at tap time, so it can be assigned after the adapter is built.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list of background colour swatches, built in code. A tap hands the swatch's colour
 * to colorSelectListener.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.SwatchHolder> {
    public final RemoveBackgroundActivity activity;
    /**
     * Both the item count and the order of the swatches come from this array, so adding a colour
     * here adds a swatch.
     */
    public final int[] colors = {Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, Color.GREEN,
            Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
    public ColorSelectListener colorSelectListener;

    public ColorPickerAdapter(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(activity);
        // Square swatches of 40 dp with 4 dp between them.
        int size = (int) (40 * activity.getResources().getDisplayMetrics().density);
        // At density 2.0, size is 80 px and each margin is 80 / 10 = 8 px.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 10, size / 10, size / 10, size / 10);
        swatch.setLayoutParams(params);
        return new SwatchHolder(swatch);
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        final int color = colors[position];
        holder.itemView.setBackgroundColor(color);
        // The listener is replaced on every bind, so a recycled swatch reports the colour of its
        // new position, captured in color.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorSelectListener.onColorSelected(color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public static class SwatchHolder extends RecyclerView.ViewHolder {
        public SwatchHolder(View itemView) {
            super(itemView);
        }
    }
}
