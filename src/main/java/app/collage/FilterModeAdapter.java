/*
 * Backs a sticker grid with an int array of drawable ids, one image cell per entry. Each tapped
 * cell reports its id through EditCallback.onStickerSelected. The mode array is public and is
 * swapped by other listeners, so the adapter always reads it fresh. FontGridAdapter reuses the
 * same fields for colour swatches.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

/**
 * Grid of sticker images; mode holds the drawable ids of the set shown, which the set buttons swap
 * before calling notifyDataSetChanged. Tapping a cell reports its drawable id to the listener.
 */
public class FilterModeAdapter extends BaseAdapter {

    public Context context;
    public int resource;
    /**
     * Replaced in place by the set buttons, for example LoveStickerListener puts
     * StickerResources.secondMode here. getCount and getView read this field on every call, so
     * notifyDataSetChanged is needed after a swap.
     */
    public int[] mode;
    public EditCallback listener;

    public FilterModeAdapter(Context context, int resource, int[] stickers, EditCallback listener) {
        super();
        this.context = context;
        this.resource = resource;
        this.mode = stickers;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mode.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable id boxed as an Integer. The item id is simply the position.
        return mode[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view is ignored, which is why the
        // ViewHolder lint warning is suppressed. Each row also gets its own click listener.
        view = LayoutInflater.from(context).inflate(resource, parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgrowsticker);
        // Captured as final, so a tap reports the id the cell was built with, even if mode has
        // been swapped since.
        final int resId = mode[position];
        imageView.setImageResource(resId);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStickerSelected(resId);
            }
        });
        return view;
    }
}
