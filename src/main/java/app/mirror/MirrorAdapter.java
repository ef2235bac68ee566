/*
 * Feeds a RecyclerView strip with one thumbnail per mirror layout and turns a tapped row into a
 * new layout fragment. Binding reads layoutThumbs. A tap reads the row's adapter position from the
 * holder stored in the thumbnail's tag, maps it through createFragment, stores the result in the
 * static currentFragment and swaps it into frameLayout1. The activity, which must be a
 * PageSwitchListener, is sent to page 0 before the swap.
 */
package app.mirror;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage10Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage11Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage12Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage13Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage14Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage1Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage2Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage3Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage4Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage5Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollageEightFragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollageNineFragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollageSevenFragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollageSixFragment;

/**
 * Strip of the 14 mirror layouts. A tap builds that layout's fragment, publishes it as
 * currentFragment (the filter and texture lists deliver their results to it) and swaps it into the
 * frame.
 */
public class MirrorAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every adapter instance and any other class share it. It stays null until the
     * first tap, and each later tap replaces it.
     */
    public static Fragment currentFragment = null;

    /**
     * Its length, 14, sets getItemCount and matches createFragment's positions 0..13 one for one.
     */
    public static int[] layoutThumbs = new int[]{R.drawable.mirror_layout_1, R.drawable.mirror_layout_2, R.drawable.mirror_layout_3, R.drawable.mirror_layout_4, R.drawable.mirror_layout_5, R.drawable.mirror_layout_6, R.drawable.mirror_layout_7, R.drawable.mirror_layout_8, R.drawable.mirror_layout_9, R.drawable.mirror_layout_10, R.drawable.mirror_layout_11, R.drawable.mirror_layout_12, R.drawable.mirror_layout_13, R.drawable.mirror_layout_14};

    public Activity activity;
    public LayoutInflater inflater;
    public View.OnClickListener itemClickListener = new MirrorClickListener();
    /**
     * The same activity object as the activity field, viewed through its PageSwitchListener type.
     */
    public PageSwitchListener listener;

    /**
     * The activity must implement PageSwitchListener.
     */
    public MirrorAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // If the activity does not implement PageSwitchListener, this cast throws
        // ClassCastException when the adapter is built, not on the first tap.
        this.listener = (PageSwitchListener) activity;
    }

    /**
     * Position 0 is MirrorCollage1Fragment, and so on up to 13 for MirrorCollage14Fragment.
     */
    public static Fragment createFragment(int position) {
        // Every position from 13 upward, and every negative value, falls through to default and
        // gives MirrorCollage14Fragment.
        switch (position) {
            case 0:
                return new MirrorCollage1Fragment();
            case 1:
                return new MirrorCollage2Fragment();
            case 2:
                return new MirrorCollage3Fragment();
            case 3:
                return new MirrorCollage4Fragment();
            case 4:
                return new MirrorCollage5Fragment();
            case 5:
                return new MirrorCollageSixFragment();
            case 6:
                return new MirrorCollageSevenFragment();
            case 7:
                return new MirrorCollageEightFragment();
            case 8:
                return new MirrorCollageNineFragment();
            case 9:
                return new MirrorCollage10Fragment();
            case 10:
                return new MirrorCollage11Fragment();
            case 11:
                return new MirrorCollage12Fragment();
            case 12:
                return new MirrorCollage13Fragment();
            default:
                return new MirrorCollage14Fragment();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use item_mirror2, while ColorAdapter uses item_mirror. Both layouts expose the
        // itemImage and itemLabel ids that ItemViewHolder looks up.
        return new ItemViewHolder(this.inflater.inflate(R.layout.item_mirror2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder ih = (ItemViewHolder) holder;
        // Labels are numbered from 1. For example, position 4 shows mirror_layout_5 with the label
        // "<mirror_name>-5".
        ih.label.setText(this.activity.getResources().getString(R.string.mirror_name) + "-" + (position + 1));
        ih.image.setImageResource(layoutThumbs[position]);
        // One shared listener serves all rows. Storing the holder in the tag is how that listener
        // finds which row was tapped.
        ih.image.setOnClickListener(this.itemClickListener);
        ih.image.setTag(ih);
    }

    @Override
    public int getItemCount() {
        return layoutThumbs.length;
    }

    public class MirrorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The position is read at tap time rather than at bind time, so it follows the row's
            // current place in the adapter. A new fragment is built on every tap, even for the
            // same row.
            MirrorAdapter.currentFragment = createFragment(((ItemViewHolder) v.getTag()).getAdapterPosition());
            // The page switch happens before the transaction, and what page 0 shows is decided by
            // the activity.
            MirrorAdapter.this.listener.setPage(0);
            FragmentTransaction transaction = MirrorAdapter.this.activity.getFragmentManager().beginTransaction();
            // replace removes whatever fragment frameLayout1 holds and adds the new one. commit
            // schedules the change rather than running it at once.
            transaction.replace(R.id.frameLayout1, MirrorAdapter.currentFragment);
            transaction.commit();
        }
    }
}
