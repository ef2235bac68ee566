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
 * Grid of text background colour swatches; tapping a swatch passes its colour to the listener.
 */
public class FontGridAdapter extends BaseAdapter {

    public Context context;
    public int resource;
    public int[] colors;
    public EditCallback listener;

    public FontGridAdapter(Context context, int resource, int[] colors, EditCallback listener) {
        super();
        this.context = context;
        this.resource = resource;
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = LayoutInflater.from(context).inflate(resource, parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgrowsticker);
        final int color = colors[position];
        imageView.setBackgroundColor(color);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackgroundColorPicked(color);
            }
        });
        return view;
    }
}
