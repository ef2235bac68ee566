/*
 * Grid adapter over an int array of colors. Each row is an image cell painted with its color, and
 * a tap reports that color to the callback's onTextColorPicked. The first cell is the exception
 * and shows a drawable instead of a fill.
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StickerColorAdapter extends BaseAdapter {

    public Context context;
    public int[] colors;
    public EditCallback listener;

    public StickerColorAdapter(Context context, int resource, int[] colors, EditCallback listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.colors = colors;
        // The image loader is fetched each time an adapter is built; the display options
        // built below are not stored.
        ImageLoader. getInstance();
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(R.drawable.ic_empty);
        builder.showImageOnLoading(android.R.drawable.ic_menu_gallery);
        builder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        builder.build();
    }


    @Override
    public int getCount() {
        // There is one row per array entry, so an empty array gives an empty grid.
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater layout = (LayoutInflater) LayoutInflater.from(context);
        // Inflates a new row on every call instead of reusing the recycled view.
        view = layout.inflate(R.layout.k7531_23, parent, false);

        final ImageView imageView = (ImageView) view.findViewById(R.id.imgrowsticker);
        // the color value doubles as the view id
        imageView.setId(colors[position]);
        // Position 0 gets an image resource and no background color. Its id is still colors[0], so
        // tapping it reports that value like any other cell.
        if (position == 0) {
            imageView.setImageResource(R.drawable.text_font_12);
        } else {
            imageView.setBackgroundColor(colors[position]);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the color back from the view id: if colors[3] holds c, the cell's id
                // becomes c and a tap calls onTextColorPicked(c).
                listener.onTextColorPicked(imageView.getId());
            }
        });

        return view;
    }
}
