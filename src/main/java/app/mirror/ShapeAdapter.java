/*
 * Lists 54 shape thumbnails and, on a tap, opens a collage fragment in the activity's frameLayout1
 * container. onBindViewHolder labels each row, attaches one shared click listener and stores the
 * row's holder as the image's tag. The listener reads that holder back to get the tapped position.
 * Even positions create a ShapeCollageOneFragment and odd ones a ShapeCollageTwoFragment, and the
 * one-based position is kept as a string tag. The fragment goes into a static field that
 * TextureAdapter also reads; then the activity is asked to show page 1 and the fragment replaces
 * the container's contents.
 */
package app.mirror;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.ShapeCollageOneFragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.ShapeCollageTwoFragment;

public class ShapeAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every adapter instance and TextureAdapter see the same last-opened fragment. It
     * is null until the first matched tap and is overwritten, never cleared, by later ones.
     */
    public static Fragment currentFragment = null;
    /**
     * The one-based position of the last matched tap as decimal text, for example "10" for
     * position 9.
     */
    public static String currentFragmentTag;

    /**
     * These 54 entries set the item count, the order of the thumbnails and the range of positions
     * ShapeClickListener handles, which is 0 to 53. A longer array would need matching branches
     * there.
     */
    public static int[] shapeDrawableIds = new int[]{R.drawable.shape_2d_1, R.drawable.shape_2d_2, R.drawable.shape_2d_3, R.drawable.shape_2d_4, R.drawable.shape_2d_5, R.drawable.shape_2d_6, R.drawable.shape_2d_7, R.drawable.shape_2d_8, R.drawable.shape_2d_9, R.drawable.shape_2d_10, R.drawable.shape_2d_11, R.drawable.shape_2d_12, R.drawable.shape_2d_13, R.drawable.shape_2d_14, R.drawable.shape_2d_15, R.drawable.shape_2d_16, R.drawable.shape_2d_17, R.drawable.shape_2d_18, R.drawable.shape_2d_19, R.drawable.shape_2d_20, R.drawable.shape_2d_21, R.drawable.shape_2d_22, R.drawable.shape_2d_23, R.drawable.shape_2d_24, R.drawable.shape_2d_25, R.drawable.shape_2d_26, R.drawable.shape_2d_27, R.drawable.shape_2d_28, R.drawable.shape_2d_29, R.drawable.shape_2d_30, R.drawable.shape_2d_31, R.drawable.shape_2d_32, R.drawable.shape_2d_33, R.drawable.shape_2d_34, R.drawable.shape_2d_35, R.drawable.shape_2d_36, R.drawable.shape_2d_37, R.drawable.shape_2d_38, R.drawable.shape_2d_39, R.drawable.shape_2d_40, R.drawable.shape_2d_41, R.drawable.shape_2d_42, R.drawable.shape_2d_43, R.drawable.shape_2d_44, R.drawable.shape_2d_45, R.drawable.shape_2d_46, R.drawable.shape_2d_47, R.drawable.shape_2d_48, R.drawable.shape_2d_49, R.drawable.shape_2d_50, R.drawable.shape_2d_51, R.drawable.shape_2d_52, R.drawable.shape_2d_53, R.drawable.shape_2d_54};

    public Activity activity;
    public LayoutInflater inflater;
    /**
     * A single listener serves every row and tells rows apart through the view tag, not through a
     * captured position.
     */
    public View.OnClickListener itemClickListener = new ShapeClickListener();
    public PageSwitchListener listener;

    public ShapeAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The activity must implement PageSwitchListener, or this cast throws ClassCastException
        // when the adapter is built.
        this.listener = (PageSwitchListener) activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed only so
        // that the layout's own layout parameters are resolved.
        return new ItemViewHolder(this.inflater.inflate(R.layout.item_mirror2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder ih = (ItemViewHolder) holder;
        // The label is the shape_name string, a hyphen and the one-based position, so position 4
        // ends in "-5".
        ih.label.setText(new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.shape_name))).append("-").append(position + 1).toString());
        // Indexes the array directly, which is in range because getItemCount reports exactly its
        // length.
        ih.image.setImageResource(shapeDrawableIds[position]);
        ih.image.setOnClickListener(this.itemClickListener);
        // Storing the holder rather than the position lets a click read the holder's current
        // adapter position, which stays correct after rows are recycled or rebound.
        ih.image.setTag(ih);
    }

    @Override
    public int getItemCount() {
        return shapeDrawableIds.length;
    }

    public class ShapeClickListener implements View.OnClickListener {
        @Override
        @SuppressLint({"NewApi"})
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
            // current position. No branch below matches then, so both statics keep their previous
            // values, which are still null if nothing was chosen before.
            int imgIdx = ((ItemViewHolder) v.getTag()).getAdapterPosition();
            // Each branch creates a fresh fragment, ShapeCollageOneFragment for even positions and
            // ShapeCollageTwoFragment for odd ones, and sets the tag to the position plus one.
            // Position 0 gives One and "1"; position 7 gives Two and "8".
            if (imgIdx == 0) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "1";
            } else if (imgIdx == 1) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "2";
            } else if (imgIdx == 2) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "3";
            } else if (imgIdx == 3) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "4";
            } else if (imgIdx == 4) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "5";
            } else if (imgIdx == 5) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "6";
            } else if (imgIdx == 6) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "7";
            } else if (imgIdx == 7) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "8";
            } else if (imgIdx == 8) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "9";
            } else if (imgIdx == 9) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "10";
            } else if (imgIdx == 10) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "11";
            } else if (imgIdx == 11) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "12";
            } else if (imgIdx == 12) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "13";
            } else if (imgIdx == 13) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "14";
            } else if (imgIdx == 14) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "15";
            } else if (imgIdx == 15) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "16";
            } else if (imgIdx == 16) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "17";
            } else if (imgIdx == 17) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "18";
            } else if (imgIdx == 18) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "19";
            } else if (imgIdx == 19) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "20";
            } else if (imgIdx == 20) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "21";
            } else if (imgIdx == 21) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "22";
            } else if (imgIdx == 22) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "23";
            } else if (imgIdx == 23) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "24";
            } else if (imgIdx == 24) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "25";
            } else if (imgIdx == 25) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "26";
            } else if (imgIdx == 26) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "27";
            } else if (imgIdx == 27) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "28";
            } else if (imgIdx == 28) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "29";
            } else if (imgIdx == 29) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "30";
            } else if (imgIdx == 30) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "31";
            } else if (imgIdx == 31) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "32";
            } else if (imgIdx == 32) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "33";
            } else if (imgIdx == 33) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "34";
            } else if (imgIdx == 34) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "35";
            } else if (imgIdx == 35) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "36";
            } else if (imgIdx == 36) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "37";
            } else if (imgIdx == 37) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "38";
            } else if (imgIdx == 38) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "39";
            } else if (imgIdx == 39) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "40";
            } else if (imgIdx == 40) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "41";
            } else if (imgIdx == 41) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "42";
            } else if (imgIdx == 42) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "43";
            } else if (imgIdx == 43) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "44";
            } else if (imgIdx == 44) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "45";
            } else if (imgIdx == 45) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "46";
            } else if (imgIdx == 46) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "47";
            } else if (imgIdx == 47) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "48";
            } else if (imgIdx == 48) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "49";
            } else if (imgIdx == 49) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "50";
            } else if (imgIdx == 50) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "51";
            } else if (imgIdx == 51) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "52";
            } else if (imgIdx == 52) {
                ShapeAdapter.currentFragment = new ShapeCollageOneFragment();
                ShapeAdapter.currentFragmentTag = "53";
            } else if (imgIdx == 53) {
                ShapeAdapter.currentFragment = new ShapeCollageTwoFragment();
                ShapeAdapter.currentFragmentTag = "54";
            }
            // Runs on every tap, including one whose position matched no branch, and uses the
            // activity cast in the constructor.
            ShapeAdapter.this.listener.setPage(1);
            // Uses the platform android.app FragmentManager, whose replace takes the
            // android.app.Fragment held in currentFragment.
            FragmentTransaction transaction = ShapeAdapter.this.activity.getFragmentManager().beginTransaction();
            // replace removes every fragment currently added to frameLayout1 and adds the new one
            // there, so each tap swaps the collage rather than stacking another on top.
            transaction.replace(R.id.frameLayout1, ShapeAdapter.currentFragment);
            // commit only schedules the transaction on the main thread. It throws
            // IllegalStateException if called after the activity has saved its state.
            transaction.commit();
        }
    }
}
