/*
 * Shows 25 filter thumbnails, each labelled with the filter name and a number counting from 1.
 * Tapping one runs a background task that applies a GPUImage filter, chosen by the tapped
 * position, to sourceBitmap. The task then hands the result to three BitmapCallback receivers.
 * Those receivers are looked up again on each click, from MirrorAdapter.currentFragment,
 * ShapeAdapter.currentFragment and the activity. The clickable flag is cleared when a task starts
 * and set again in onPostExecute, so further taps are ignored until a task finishes.
 * MirrorActivity.loadingView is shown while a task runs and hidden when it ends.
 */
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

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

public class FilterAdapter extends RecyclerView.Adapter {
    /**
     * The thumbnail position is also the filter key used in doInBackground, keys "0" to "24", so
     * reordering this array changes which filter a thumbnail applies.
     */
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
     * A raw AsyncTask: doInBackground runs on a worker thread, while onPreExecute and
     * onPostExecute run on the UI thread.
     */
    public class FilterTask extends AsyncTask {

        /**
         * Stays null when the key matches no branch, and the null is then passed to every
         * callback.
         */
        public Bitmap result = null;

        private FilterTask() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            String[] value ;
            // The cast works because the click listener passes a String[] straight to execute, so
            // the varargs array keeps its runtime type.
            value= (String[]) params;
            // A new GPUImage is built for each task, so no filter state carries over from one tap
            // to the next.
            jp.co.cyberagent.android.gpuimage.GPUImage gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(activity);
            // Each branch sets its filter first; the bitmap is taken only after that.
            if (value[0].equals("0")){
                gpuImage.setFilter(new GPUImagePixelationFilter());
            }else if (value[0].equals("1")){
                gpuImage.setFilter(new GPUImageColorInvertFilter());
            }else if (value[0].equals("2")){
                // Keys 2, 4 and 13 also pass their filter to FilterIntensityAdjuster, with 75, 77
                // and 25 respectively, after the filter is set on gpuImage.
                GPUImageContrastFilter filter = new GPUImageContrastFilter(1.2f);
                gpuImage.setFilter(filter);
                // Set intensity of the filter
                FilterIntensityAdjuster filterAdjuster = new FilterIntensityAdjuster(filter);
                filterAdjuster.apply(75);
                gpuImage.requestRender();
            }else if (value[0].equals("3")){
                // Keys 3 and 22 build the same hue filter at 90; key 4 builds it too and then adds
                // the adjuster step.
                GPUImageHueFilter filter = new GPUImageHueFilter(90.0f);
                gpuImage.setFilter(filter);
            }else if (value[0].equals("4")){
                GPUImageHueFilter filter = new GPUImageHueFilter(90.0f);
                gpuImage.setFilter(filter);
                FilterIntensityAdjuster filterAdjuster = new FilterIntensityAdjuster(filter);
                filterAdjuster.apply(77);
                gpuImage.requestRender();
            }else if (value[0].equals("5")){
                GPUImageGammaFilter filter = new GPUImageGammaFilter(1.2f);
                gpuImage.setFilter(filter);
            }else if (value[0].equals("6")){
                gpuImage.setFilter(new GPUImageSepiaToneFilter());
            }else if (value[0].equals("7")){
                gpuImage.setFilter(new GPUImageHalftoneFilter());
            }else if (value[0].equals("8")){
                gpuImage.setFilter(new GPUImageSharpenFilter());
            }else if (value[0].equals("9")){
                gpuImage.setFilter(new GPUImageSobelEdgeDetectionFilter());
            }else if (value[0].equals("10")){
                gpuImage.setFilter(new GPUImageEmbossFilter());
            }else if (value[0].equals("11")){
                gpuImage.setFilter(new GPUImagePosterizeFilter());
            }else if (value[0].equals("12")){
                // Intensity 1.0 with an RGBA tint colour of 0.6, 0.45, 0.3 and alpha 1.
                GPUImageMonochromeFilter filter12 = new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f,1.f});
                gpuImage.setFilter(filter12);
            }else if (value[0].equals("13")){
                GPUImageRGBFilter filter = new GPUImageRGBFilter(1.0f, 1.0f, 1.0f);
                gpuImage.setFilter(filter);
                FilterIntensityAdjuster filterAdjuster = new FilterIntensityAdjuster(filter);
                filterAdjuster.apply(25);
                gpuImage.requestRender();
                // Key 13 renders and returns inside its own branch; the result is the same as
                // reaching the shared call below.
                result = gpuImage.getBitmapWithFilterApplied(sourceBitmap);
                return result;
            }
            else if (value[0].equals("14")){
                // The base GPUImageFilter passes the image through unchanged, so key 14 yields a
                // plain copy of sourceBitmap.
                gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter());
            }else if (value[0].equals("15")){
                GPUImageLookupFilter lookup = new GPUImageLookupFilter();

                // The lookup-table image is decoded from resources again on every tap of key 15,
                // on the worker thread.
                lookup.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.lookup_amatorka));
                gpuImage.setFilter(lookup);
            }else if (value[0].equals("16")){
                gpuImage.setFilter(new GPUImageCGAColorspaceFilter());
            }else if (value[0].equals("17")){
                gpuImage.setFilter(new GPUImageDilationFilter());
            }else if (value[0].equals("18")){
                gpuImage.setFilter(new GPUImageKuwaharaFilter());
            }else if (value[0].equals("19")){
                gpuImage.setFilter(new GPUImageSketchFilter());
            }else if (value[0].equals("20")){
                gpuImage.setFilter(new GPUImageToonFilter());
            }else if (value[0].equals("21")){
                gpuImage.setFilter(new GPUImageSmoothToonFilter());
            }else if (value[0].equals("22")){
                GPUImageHueFilter filter = new GPUImageHueFilter(90.0f);
                gpuImage.setFilter(filter);
            }else if (value[0].equals("23")){
                GPUImageLaplacianFilter preset23 = new GPUImageLaplacianFilter();
                gpuImage.setFilter(preset23);
            }else if (value[0].equals("24")){
                GPUImageFalseColorFilter lookup = new GPUImageFalseColorFilter();
                gpuImage.setFilter(lookup);

            }else {
                // Unknown filter index: no bitmap is produced
                return result;
            }

            // The shared render step for every matched key except 13, which has already returned.
            result = gpuImage.getBitmapWithFilterApplied(sourceBitmap);

            return result;
        }

        @Override
        public void onPostExecute(Object bitmap) {
            // The bitmap may be null when the key was unmatched, and it is passed on as is.
            topPanel.onBitmapReady((Bitmap)bitmap);
            bottomPanel.onBitmapReady((Bitmap)bitmap);
            try{
                // A null side panel, for example when ShapeAdapter.currentFragment was null at
                // click time, throws NullPointerException here; the catch skips it. Any
                // NullPointerException raised inside onBitmapReady is swallowed the same way.
                sidePanel.onBitmapReady((Bitmap)bitmap);
            }catch (NullPointerException e){

            }
            MirrorActivity.loadingView.setVisibility(View.GONE);
            // Re-enables taps only after all callbacks have run and the loading view is hidden.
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
    /**
     * Blocks a second FilterTask from starting while one is still running from this adapter.
     */
    public boolean clickable = true;
    /**
     * All three callbacks stay null until the first click assigns them.
     */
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
        // Builds labels such as "<filter_name>-1" for position 0, so the numbers run from 1 to 25.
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
            // The casts throw ClassCastException if a current fragment or the activity does not
            // implement BitmapCallback, but a null fragment passes the cast. These assignments run
            // even when the tap is then ignored because a task is busy.
            topPanel = (BitmapCallback)MirrorAdapter.currentFragment;
            sidePanel = (BitmapCallback)ShapeAdapter.currentFragment;
            bottomPanel = (BitmapCallback)activity;
            ItemViewHolder viewHolder = (ItemViewHolder)view.getTag();
            if (clickable) {
                clickable = false;
                // If the holder has no adapter position, the value is RecyclerView.NO_POSITION
                // (-1). That makes the key "-1", which falls to the unmatched branch and delivers
                // null.
                int filterIdx = viewHolder.getAdapterPosition();
                FilterTask filterTask = new FilterTask();
                filterTask.execute(new String[]{String.valueOf(filterIdx)});
            }
        }
    }

}
