/*
 * Grid adapter over an array of font asset paths. Each row shows a text view set in that font, and
 * a tap hands the path back through the callback's onFontPicked.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class FontListAdapter extends BaseAdapter {

    public Context context;
    public String[] fonts;

    public EditCallback listener;


    public FontListAdapter(Context context, int resource, String[] fonts, EditCallback listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.fonts = fonts;
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(R.drawable.ic_empty);
        builder.showImageOnLoading(android.R.drawable.ic_menu_gallery);
        builder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        builder.build();
    }


    @Override
    public int getCount() {
        // Positions map straight into the fonts array, so the row count equals its length.
        return fonts.length;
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
        // A new row is inflated on every call; the recycled view passed in is overwritten, not
        // reused.
        view = layout.inflate(R.layout.k7531_20, parent, false);

        final TextView textView = (TextView) view.findViewById(R.id.textViewFontItem);
        // The tag keeps the path for the click handler below.
        textView.setTag(fonts[position]);
        // Loads the typeface from the assets for each row built, using the path exactly as stored
        // in the array.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFontPicked(textView.getTag());
            }
        });

        return view;
    }

}
