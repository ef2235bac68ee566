/*
 * Shows a list of border thumbnails and, on tap, sets a large frame drawable on MirrorActivity's
 * shared frameImage view. Every item's image view stores its holder as a tag and uses one shared
 * click listener, which reads the adapter position back from that tag. Position 0 resets the frame
 * to trans_rectangel, and other positions look up their frame by name at runtime. The frame is
 * applied only when frameType is "1".
 */
package app.mirror;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorActivity;

public class BorderAdapter extends RecyclerView.Adapter {

    /**
     * One thumbnail per list position. Its length sets the item count, and index 0 is the cancel
     * icon that the click handler treats as removing the frame.
     */
    public static int[] borderIcons = new int[] {R.drawable.cancel, R.drawable.borderframesmall1, R.drawable.borderframesmall2, R.drawable.borderframesmall3, R.drawable.borderframesmall4, R.drawable.borderframesmall5, R.drawable.borderframesmall6, R.drawable.borderframesmall7, R.drawable.borderframesmall8, R.drawable.borderframesmall9, R.drawable.borderframesmall10, R.drawable.borderframesmall11, R.drawable.borderframesmall12, R.drawable.borderframesmall13, R.drawable.borderframesmall14, R.drawable.borderframesmall15, R.drawable.borderframesmall16, R.drawable.borderframesmall17, R.drawable.borderframesmall18, R.drawable.borderframesmall19};

    public Activity activity;
    /**
     * Compared with "1", "2" and "3" on every click, so it must not be null or onClick throws on
     * equals.
     */
    public String frameType;

    public LayoutInflater inflater;

    public class BorderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder holder = (ItemViewHolder) v.getTag();
            int i = holder.getAdapterPosition();

            if(i != 0) {
                Resources resources = activity.getResources();
                // item 0 is "no frame", so item i maps to frame_big_(i-1)
                final int resourceId = resources.getIdentifier("frame_big_" + (i-1), "drawable",
                        activity.getPackageName());;
                // Example: tapping position 3 looks up frame_big_2. getIdentifier returns 0 when
                // no drawable has that name.
                try {
                    if (frameType.equals("1")) {
                        // frameImage is reached statically through MirrorActivity, so that field
                        // must be assigned before any tap.
                        MirrorActivity.frameImage.setImageResource(resourceId);
                    } else if (frameType.equals("2")) {

                    } else if (frameType.equals("3")) {

                    }

                } catch (OutOfMemoryError error) {
                }}else {

                if (frameType.equals("1")) {
                    // Position 0 sets the trans_rectangel drawable instead of a numbered frame.
                    MirrorActivity.frameImage.setImageResource(R.drawable.trans_rectangel);
                } else if (frameType.equals("2")) {

                } else if (frameType.equals("3")) {

                }
            }
        }
    }



    /**
     * One listener instance serves every item and tells items apart only through the view tag.
     */
    public View.OnClickListener clickListener = new BorderClickListener();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_mirror2,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder)holder;

        // Labels are 1-based, so position 0, the cancel item, is shown as border_name-1.
        viewHolder.label.setText(this.activity.getResources().getString(R.string.border_name) + "-" + (position+1));
        viewHolder.image.setImageResource(borderIcons[position]);
        viewHolder.image.setOnClickListener(clickListener);
        // Tagging the image with its holder lets BorderClickListener recover the position.
        viewHolder.image.setTag(viewHolder);

    }

    @Override
    public int getItemCount() {
        return borderIcons.length;
    }

    /**
     * type chooses which frame view a tap updates, and only "1" has an effect in onClick.
     */
    public BorderAdapter(Activity activity, String type) {
        this.activity = activity;
        this.frameType = type;
        inflater = LayoutInflater.from(this.activity);
    }

}
