/*
 * Lists 15 texture thumbnails. A tap decodes the matching full-size drawable, passes it to
 * BitmapComposer.compose with a base bitmap and hands the result to BitmapCallback targets. In
 * mode "F" the base is ComposeOptions.originalBitmap and only the activity is told. Any other mode
 * uses GlobalApps.overlayBitmap and tells the MirrorAdapter fragment, the activity and the
 * ShapeAdapter fragment, in that order. The targets are re-read on each tap, so they follow the
 * most recently opened fragments.
 */
package app.mirror;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

public class TextureAdapter extends RecyclerView.Adapter {
    /**
     * The last composed bitmap, replaced on each tap and null until the first.
     */
    public static Bitmap currentBitmap = null;

    /**
     * For row n, the full-size texture is looked up by name using the same one-based number, so
     * the thumbnails must stay in that order.
     */
    public static int[] textureDrawableIds = new int[]{R.drawable.lovetexure_small_1, R.drawable.lovetexure_small_2, R.drawable.lovetexure_small_3, R.drawable.lovetexure_small_4, R.drawable.lovetexure_small_5, R.drawable.lovetexure_small_6, R.drawable.lovetexure_small_7, R.drawable.lovetexure_small_8, R.drawable.lovetexure_small_9, R.drawable.lovetexure_small_10, R.drawable.lovetexure_small_11, R.drawable.lovetexure_small_12, R.drawable.lovetexure_small_13, R.drawable.lovetexure_small_14, R.drawable.lovetexure_small_15};

    public BitmapCallback pageTargetA;
    public BitmapCallback pageTargetB;
    public BitmapCallback pageTargetC;
    public Activity activity;
    public LayoutInflater inflater;
    public View.OnClickListener itemClickListener = new TextureClickListener();
    /**
     * Compared with "F" on each tap, so it must not be null.
     */
    public String mode;

    public class TextureClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            TextureAdapter adapter = TextureAdapter.this;
            // The activity must implement BitmapCallback, or this cast throws ClassCastException
            // on the first tap.
            adapter.pageTargetB = (BitmapCallback) adapter.activity;
            // Casting a null static yields null without error, so a target stays null while its
            // adapter has not opened a fragment.
            adapter.pageTargetA = (BitmapCallback) MirrorAdapter.currentFragment;
            adapter.pageTargetC = (BitmapCallback) ShapeAdapter.currentFragment;
            // full-size texture matching the tapped thumbnail
            Bitmap texture = BitmapFactory.decodeResource(TextureAdapter.this.activity.getResources(), TextureAdapter.this.activity.getResources().getIdentifier(new StringBuilder(String.valueOf("lovetexture")).append(String.valueOf(((ItemViewHolder) v.getTag()).getAdapterPosition() + 1)).toString(), "drawable", TextureAdapter.this.activity.getPackageName()));
            // In mode "F" only the activity receives the bitmap, and the other two targets are not
            // called.
            if (TextureAdapter.this.mode.equals("F")) {
                TextureAdapter.currentBitmap = BitmapComposer.compose(ComposeOptions.originalBitmap, texture);
                TextureAdapter.this.pageTargetB.onBitmapReady(TextureAdapter.currentBitmap);
                return;
            }
            TextureAdapter.currentBitmap = BitmapComposer.compose(GlobalApps.overlayBitmap, texture);
            TextureAdapter.this.pageTargetA.onBitmapReady(TextureAdapter.currentBitmap);
            TextureAdapter.this.pageTargetB.onBitmapReady(TextureAdapter.currentBitmap);
            // The catch lets a tap end normally when pageTargetC is null because no shape was
            // chosen, after the first two targets have already received the bitmap.
            try {
                TextureAdapter.this.pageTargetC.onBitmapReady(TextureAdapter.currentBitmap);
            } catch (NullPointerException e) {
            }
        }
    }

    public TextureAdapter(Activity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(this.inflater.inflate(R.layout.item_mirror, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder ih = (ItemViewHolder) holder;
        ih.label.setText(new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.texture_name))).append("-").append(position + 1).toString());
        ih.image.setImageResource(textureDrawableIds[position]);
        ih.image.setOnClickListener(this.itemClickListener);
        // The holder is stored as the tag so that the click can read the row's current adapter
        // position.
        ih.image.setTag(ih);
    }

    @Override
    public int getItemCount() {
        return textureDrawableIds.length;
    }
}
