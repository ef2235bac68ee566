/*
 * Shows a horizontal list of editing tools, each an icon with a text label, drawn from one of two
 * pairs of parallel arrays. Mode 1 uses the plain arrays; any other mode uses the effect arrays,
 * which carry one extra entry at the front. Binding stores each holder as its icon's tag, so the
 * one shared click listener can read the tapped position back and pass it to the host activity's
 * selectTab. The host activity must implement EffectListener.
 */
package app.mirror;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

public class EffectToolAdapter extends RecyclerView.Adapter {
    public static int[] plainIcons = {
            R.drawable.overlaysmainpic,
            R.drawable.textturemain,
            R.drawable.brightness,
            R.drawable.warmtheffect,
            R.drawable.contrasteffect,
            R.drawable.saurationeffect,
            R.drawable.cartooneffect,
            R.drawable.blurdslr
    };
    /**
     * Same as plainIcons with one entry put in front, so plain position n and effect position n+1
     * name the same tool; the icon and label arrays of each mode must stay aligned index by index.
     */
    public static int[] effectIcons = {
            R.drawable.setphotofilter,
            R.drawable.overlaysmainpic,
            R.drawable.textturemain,
            R.drawable.brightness,
            R.drawable.warmtheffect,
            R.drawable.contrasteffect,
            R.drawable.saurationeffect,
            R.drawable.cartooneffect,
            R.drawable.blurdslr
    };

    public static int[] plainLabels = {
            R.string.edit_image_overlays,
            R.string.edit_image_texture,
            R.string.edit_image_brightness,
            R.string.edit_image_warmth,
            R.string.edit_image_contrast,
            R.string.edit_image_saturation,
            R.string.edit_image_toon,
            R.string.edit_image_blur
    };
    public static int[] effectLabels = {
            R.string.edit_image_effects,
            R.string.edit_image_overlays,
            R.string.edit_image_texture,
            R.string.edit_image_brightness,
            R.string.edit_image_warmth,
            R.string.edit_image_contrast,
            R.string.edit_image_saturation,
            R.string.edit_image_toon,
            R.string.edit_image_blur
    };


    public Activity activity;
    public LayoutInflater inflater;
    public int mode;
    public View.OnClickListener clickListener = new ToolClickListener();
    public EffectListener listener;

    public EffectToolAdapter(Activity activity, int mode) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The cast throws ClassCastException at construction if the activity does not implement
        // EffectListener.
        this.listener= (EffectListener)activity;
        this.mode=mode;
    }

    @Override
    public int getItemCount() {
        // Gives 8 items in mode 1 and 9 in any other mode, matching the array lengths used in
        // onBindViewHolder.
        return mode!=1?effectIcons.length:plainIcons.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder holderImpl = (ItemViewHolder)holder;
        if(mode!=1){
            holderImpl.label.setText(activity.getResources().getString(effectLabels[position]));
            holderImpl.image.setImageResource(effectIcons[position]);

        }else{
            holderImpl.label.setText(activity.getResources().getString(plainLabels[position]));
            holderImpl.image.setImageResource(plainIcons[position]);

        }
        holderImpl.image.setOnClickListener(clickListener);
        // The holder is kept as the tag so that ToolClickListener, shared by every row, can
        // recover which row was tapped.
        holderImpl.image.setTag(holderImpl);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate( R.layout.item_mirror2, viewGroup, false);
        return new ItemViewHolder(view);
    }


    public class ToolClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Passes the holder's adapter position to the listener.
            listener.selectTab(((ItemViewHolder)view.getTag()).getAdapterPosition());
        }

    }
}
