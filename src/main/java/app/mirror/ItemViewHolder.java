package app.mirror;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

/**
 * One row of the mirror screens' strips (item_mirror and item_mirror2): a thumbnail and its label.
 * The adapters put the holder in the thumbnail's tag and read the row back from it on a tap.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView label;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // Both item_mirror and item_mirror2 must contain itemImage and itemLabel, since the
        // adapters use these fields without a null check.
        image = (ImageView) itemView.findViewById(R.id.itemImage);
        label = (TextView) itemView.findViewById(R.id.itemLabel);
    }
}
