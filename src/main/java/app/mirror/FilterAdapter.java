package app.mirror;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorActivity;

import filters.ContrastFilter;
import filters.LookupFilter;
import filters.Preset0Filter;
import filters.Preset10Filter;
import filters.Preset11Filter;
import filters.Preset12Filter;
import filters.Preset13Filter;
import filters.Preset16Filter;
import filters.Preset17Filter;
import filters.Preset18Filter;
import filters.Preset19Filter;
import filters.Preset1Filter;
import filters.Preset20Filter;
import filters.Preset21Filter;
import filters.Preset23Filter;
import filters.Preset24Filter;
import filters.Preset3Filter;
import filters.Preset5Filter;
import filters.Preset6Filter;
import filters.Preset7Filter;
import filters.Preset8Filter;
import filters.Preset9Filter;
import filters.SetFilterTask;

/**
 * Grid of filter thumbnails. A tap runs one GPU filter on sourceBitmap in the background and hands
 * the result to the top, side and bottom panels. The 25 thumbnails map to indices 0 to 24, and
 * every index from 0 to 24 has a branch in doInBackground.
 */
public class FilterAdapter extends RecyclerView.Adapter {
    public static int[] filterThumbs = {
            R.drawable.mirrorfilter1,
            R.drawable.mirrorfilter2,
            R.drawable.mirrorfilter3,
            R.drawable.mirrorfilter4,
            R.drawable.mirrorfilter5,
            R.drawable.mirrorfilter6,
            R.drawable.mirrorfilter7,
            R.drawable.mirrorfilter8,
            R.drawable.mirrorfilter9,
            R.drawable.mirrorfilter10,
            R.drawable.mirrorfilter11,
            R.drawable.mirrorfilter12,
            R.drawable.mirrorfilter13,
            R.drawable.mirrorfilter14,
            R.drawable.mirrorfilter15,
            R.drawable.mirrorfilter16,
            R.drawable.mirrorfilter17,
            R.drawable.mirrorfilter18,
            R.drawable.mirrorfilter19,
            R.drawable.mirrorfilter20,
            R.drawable.mirrorfilter21,
            R.drawable.mirrorfilter22,
            R.drawable.mirrorfilter23,
            R.drawable.mirrorfilter24,
            R.drawable.mirrorfilter25
    };


    /**
     * Takes a one-element array holding the filter index as a decimal string, and returns the
     * filtered bitmap, or null for an unknown index.
     */
    public class FilterTask extends AsyncTask {

        public Bitmap result = null;

        private FilterTask() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            String[] value ;
            value= (String[]) params;
            jp.co.cyberagent.android.gpuimage.GPUImage gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(activity);
            // Each branch follows the same order: assign the filter, queue it on the renderer,
            // then request a render; the bitmap is taken only after these steps.
            if (value[0].equals("0")){
                gpuImage.d = new Preset0Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("1")){
                gpuImage.d = new Preset1Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("2")){
                ContrastFilter filter = new ContrastFilter(1.2f);
                gpuImage.d = filter;
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
                // Set intensity of the filter
                FilterIntensityAdjuster filterAdjuster = new FilterIntensityAdjuster(filter);
                // The adjuster is applied after the filter is queued, so a second render request
                // follows to pick up the change.
                filterAdjuster.setIntensity(75);
                gpuImage.b();
            }else if (value[0].equals("3")){
                // Indices 3, 4 and 22 share this filter with the same 90.0 argument; index 4
                // differs only by its intensity setting of 77.
                Preset3Filter filter = new Preset3Filter(90.0f);
                gpuImage.d = filter;
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("4")){
                Preset3Filter filter = new Preset3Filter(90.0f);
                gpuImage.d = filter;
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
                FilterIntensityAdjuster filterAdjuster = new FilterIntensityAdjuster(filter);
                filterAdjuster.setIntensity(77);
                gpuImage.b();
            }else if (value[0].equals("5")){
                Preset5Filter filter = new Preset5Filter(1.2f);
                gpuImage.d = filter;
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("6")){
                gpuImage.d = new Preset6Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("7")){
                gpuImage.d = new Preset7Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("8")){
                gpuImage.d = new Preset8Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("9")){
                gpuImage.d = new Preset9Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("10")){
                gpuImage.d = new Preset10Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("11")){
                gpuImage.d = new Preset11Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("12")){
                Preset12Filter filter12 = new Preset12Filter(1.0f, new float[]{0.6f, 0.45f, 0.3f,1.f});
                gpuImage.d = filter12;
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("13")){
                Preset13Filter filter = new Preset13Filter(1.0f, 1.0f, 1.0f);
                gpuImage.d = filter;
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
                FilterIntensityAdjuster filterAdjuster = new FilterIntensityAdjuster(filter);
                filterAdjuster.setIntensity(25);
                gpuImage.b();
                // This branch returns early, but the result is the same as the common path at the
                // end.
                result = gpuImage.a(sourceBitmap);
                return result;
            }
            else if (value[0].equals("14")){
                gpuImage.d = new jp.co.cyberagent.android.gpuimage.c_2();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("15")){
                LookupFilter lookup = new LookupFilter();

                // The lookup table is decoded from resources on every run of this filter.
                lookup.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.lookup_amatorka));
                gpuImage.d = lookup;
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("16")){
                gpuImage.d = new Preset16Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("17")){
                gpuImage.d = new Preset17Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("18")){
                gpuImage.d = new Preset18Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("19")){
                gpuImage.d = new Preset19Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("20")){
                gpuImage.d = new Preset20Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("21")){
                gpuImage.d = new Preset21Filter();
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("22")){
                Preset3Filter filter = new Preset3Filter(90.0f);
                gpuImage.d = filter;
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("23")){
                Preset23Filter preset23 = new Preset23Filter(1);
                gpuImage.d = preset23;
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();
            }else if (value[0].equals("24")){
                Preset24Filter lookup = new Preset24Filter();
                gpuImage.d = lookup;
                gpuImage.b.e(new SetFilterTask(gpuImage.b, gpuImage.d));
                gpuImage.b();

            }else {
                // Unknown filter index: no bitmap is produced
                return result;
            }

            result = gpuImage.a(sourceBitmap);

            return result;
        }

        @Override
        public void onPostExecute(Object bitmap) {
            // A null result, from an unknown index, is passed to the panels as is.
            topPanel.onBitmapReady((Bitmap)bitmap);
            bottomPanel.onBitmapReady((Bitmap)bitmap);
            // The side panel comes from a static field that may be null when no fragment is
            // active; the exception is swallowed so the loading view is still hidden and clicks
            // re-enabled.
            try{
                sidePanel.onBitmapReady((Bitmap)bitmap);
            }catch (NullPointerException e){

            }
            MirrorActivity.loadingView.setVisibility(View.GONE);
            // Re-enables taps only after the result has been delivered, so at most one task runs
            // at a time from this adapter.
            clickable = true;

        }

        @Override
        public void onPreExecute() {
            MirrorActivity.loadingView.setVisibility(View.VISIBLE);
        }
    }

    public Activity activity;
    public LayoutInflater inflater;
    public Bitmap sourceBitmap;
    public boolean clickable = true;
    public BitmapCallback topPanel;
    public BitmapCallback sidePanel;
    public BitmapCallback bottomPanel;
    public View.OnClickListener itemClickListener = new FilterClickListener();

    public FilterAdapter(Activity activity, Bitmap sourceBitmap) {
        this.activity = activity;
        this.sourceBitmap = sourceBitmap;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return filterThumbs.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder holderImpl = (ItemViewHolder)holder;
        // The label is the filter name plus a 1-based number; for example, position 0 shows "-1"
        // after the name.
        holderImpl.label.setText(new StringBuilder(String.valueOf(activity.getResources().getString(R.string.filter_name))).append("-").append(position + 1).toString());
        holderImpl.image.setImageResource(filterThumbs[position]);
        holderImpl.image.setOnClickListener(itemClickListener);
        holderImpl.image.setTag(holderImpl);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate( R.layout.item_mirror2, viewGroup, false);
        return new ItemViewHolder(view);
    }

    public class FilterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Targets are read fresh from static holders on each tap, so the task delivers to
            // whichever panels are current at the moment of the click. The activity must implement
            // BitmapCallback.
            topPanel = (BitmapCallback)PreviewPanels.panel;
            sidePanel = (BitmapCallback)ShapeAdapter.currentFragment;
            bottomPanel = (BitmapCallback)activity;
            ItemViewHolder viewHolder = (ItemViewHolder)view.getTag();
            // Taps are ignored while a previous filter task is still running.
            if (clickable) {
                clickable = false;
                int filterIdx = viewHolder.f();
                FilterTask filterTask = new FilterTask();
                filterTask.execute(new String[]{String.valueOf(filterIdx)});
            }
        }
    }

}
