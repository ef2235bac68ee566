package app.mirror;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

/**
 * The colour overlays of the adjust screen. A tap lays the tapped colour, half transparent, over
 * ComposeOptions.originalBitmap and hands the result to the activity as the new preview.
 */
public class ColorAdapter extends RecyclerView.Adapter {

    /**
     * Every colour has alpha 0x80, so an overlay tints the image about half way instead of
     * covering it. The order here sets the strip order and the label numbers.
     */
    public static int[] overlayColors = new int[]{0x80FF0000, 0x80FF8000, 0x80FFFF00, 0x8000FF00, 0x8000FFFF, 0x800000FF, 0x808000FF, 0x80FF00FF, 0x80FFFFFF, 0x80000000};

    public Activity activity;
    public LayoutInflater inflater;
    public View.OnClickListener itemClickListener = new ColorClickListener();

    /**
     * ComposeOptions, the only screen that lists the overlays, passes mode "F" (its front image).
     */
    public ColorAdapter(Activity activity, String mode) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * A copy of the source with the colour drawn over it; transparent pixels stay transparent.
     */
    public static Bitmap applyOverlay(Bitmap source, int color) {
        // The copy is made mutable because a Canvas needs a mutable bitmap, and this leaves the
        // source unchanged.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawColor(color, PorterDuff.Mode.SRC_ATOP);
        return result;
    }

    public class ColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The activity must implement BitmapCallback, and ComposeOptions.originalBitmap must
            // be set before any tap. The position is read at tap time, not bind time.
            int color = overlayColors[((ItemViewHolder) v.getTag()).getAdapterPosition()];
            ((BitmapCallback) activity).onBitmapReady(applyOverlay(ComposeOptions.originalBitmap, color));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(this.inflater.inflate(R.layout.item_mirror, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder ih = (ItemViewHolder) holder;
        ih.label.setText(this.activity.getResources().getString(R.string.color_name) + "-" + (position + 1));
        ih.image.setImageDrawable(new ColorDrawable(overlayColors[position]));
        ih.image.setOnClickListener(this.itemClickListener);
        // The holder is stored in the tag so the one shared listener can find which row was
        // tapped.
        ih.image.setTag(ih);
    }

    @Override
    public int getItemCount() {
        return overlayColors.length;
    }
}
