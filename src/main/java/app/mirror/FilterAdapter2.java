/*
 * Lists 25 filter thumbnails and, when one is tapped, runs the source bitmap through a matching
 * GPUImage filter on a background AsyncTask. The tapped item's adapter position becomes a string
 * filter number for FilterTask, whose doInBackground uses that number to choose a filter and
 * render a filtered bitmap. The ready flag allows one task at a time: a click clears it, and
 * onPostExecute sets it again after delivering the result. The result goes to the activity, which
 * is cast to BitmapCallback on each click. ComposeOptions.loadingBar is shown while the task runs.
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

import jp.co.cyberagent.android.gpuimage.GPUImage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;

public class FilterAdapter2 extends RecyclerView.Adapter {

    /**
     * One thumbnail per filter. The 25 entries set the item count, and index i is the icon for
     * filter number i in FilterTask.
     */
    public static int[] filterIcons = new int[] {R.drawable.mirrorfilter1, R.drawable.mirrorfilter2, R.drawable.mirrorfilter3, R.drawable.mirrorfilter4, R.drawable.mirrorfilter5, R.drawable.mirrorfilter6, R.drawable.mirrorfilter7, R.drawable.mirrorfilter8, R.drawable.mirrorfilter9, R.drawable.mirrorfilter10, R.drawable.mirrorfilter11, R.drawable.mirrorfilter12, R.drawable.mirrorfilter13, R.drawable.mirrorfilter14, R.drawable.mirrorfilter15, R.drawable.mirrorfilter16, R.drawable.mirrorfilter17, R.drawable.mirrorfilter18, R.drawable.mirrorfilter19, R.drawable.mirrorfilter20, R.drawable.mirrorfilter21, R.drawable.mirrorfilter22, R.drawable.mirrorfilter23, R.drawable.mirrorfilter24, R.drawable.mirrorfilter25};

    public Activity activity;

    public LayoutInflater inflater;

    /**
     * Input for every filter run, read on the background thread in doInBackground.
     */
    public Bitmap sourceBitmap;

    /**
     * True while no FilterTask is running. It is cleared on click and restored in onPostExecute,
     * so taps made during a run are dropped.
     */
    public boolean ready = true;

    /**
     * Assigned from the activity in ItemClickListener just before a task starts, so a task started
     * from a click finds it set.
     */
    public BitmapCallback callback;

    /**
     * Raw AsyncTask: params arrive as Object[] and the result leaves as Object, then is cast back
     * to Bitmap in onPostExecute.
     */
    public class FilterTask extends AsyncTask
    {
        /**
         * Stays null when the filter number matches no branch, and onPostExecute then passes that
         * null to the callback.
         */
        public Bitmap result = null;


        /**
         * The String[] cast works because execute is given a String[], which becomes the params
         * array itself. Passing separate arguments would create a plain Object[] and the cast
         * would throw ClassCastException.
         */
        @Override

        public Object doInBackground(Object[] params) {
            // params[0] is the position of the tapped filter item
            String[] filter = (String[])params;
            // A new GPUImage for every run, so no filter setting carries over from one tap to the
            // next.
            GPUImage gpuImage=new GPUImage(FilterAdapter2.this.activity);
            // Each branch builds a filter and sets it as the current one.
            if(filter[0].equals("0"))
            {
                GPUImagePixelationFilter filter1=new GPUImagePixelationFilter();
                gpuImage.setFilter(filter1);
            }else if(filter[0].equals("1"))
            {
                GPUImageColorInvertFilter filter1=new GPUImageColorInvertFilter();
                gpuImage.setFilter(filter1);
            }else  if(filter[0].equals("2"))
            {
                GPUImageContrastFilter filter1=new GPUImageContrastFilter(1.2f);
                gpuImage.setFilter(filter1);

                // Positions 2, 4 and 13 are the only cases that pass their filter through
                // FilterIntensityAdjuster before rendering, here with 75.
                FilterIntensityAdjuster mFilterAdjuster= new FilterIntensityAdjuster(filter1);
                mFilterAdjuster.apply(75);
                gpuImage.requestRender();
            } else  if(filter[0].equals("3"))
            {
                // Positions 3 and 22 build the same hue filter with the same 90.0f value.
                GPUImageHueFilter filter1=new GPUImageHueFilter(90.0f);
                gpuImage.setFilter(filter1);
            } else  if(filter[0].equals("4"))
            {
                // Same hue filter as position 3, then adjusted with 77 through
                // FilterIntensityAdjuster.
                GPUImageHueFilter filter1=new GPUImageHueFilter(90.0f);
                gpuImage.setFilter(filter1);
                FilterIntensityAdjuster mFilterAdjuster= new FilterIntensityAdjuster(filter1);
                mFilterAdjuster.apply(77);
                gpuImage.requestRender();
            }else if(filter[0].equals("5"))
            {
                GPUImageGammaFilter filter1=new GPUImageGammaFilter(1.2f);

                gpuImage.setFilter(filter1);
            } else if(filter[0].equals("6"))
            {
                GPUImageSepiaToneFilter filter1=new GPUImageSepiaToneFilter();
                gpuImage.setFilter(filter1);
            }else if(filter[0].equals("7"))
            {
                GPUImageHalftoneFilter filter1=new GPUImageHalftoneFilter();
                gpuImage.setFilter(filter1);
            }else if(filter[0].equals("8"))
            {
                GPUImageSharpenFilter filter1=new GPUImageSharpenFilter();
                gpuImage.setFilter(filter1);
            }else if(filter[0].equals("9"))
            {
                GPUImageSobelEdgeDetectionFilter filter1=new GPUImageSobelEdgeDetectionFilter();
                gpuImage.setFilter(filter1);
            }else  if(filter[0].equals("10"))
            {
                GPUImageEmbossFilter filter1=new GPUImageEmbossFilter();
                gpuImage.setFilter(filter1);
            }
            else if(filter[0].equals("11"))
            {
                GPUImagePosterizeFilter filter1=new GPUImagePosterizeFilter();
                gpuImage.setFilter(filter1);
            }
            else if(filter[0].equals("12"))
            {
                // Intensity 1.0 with an RGBA tint of 0.6, 0.45, 0.3 and 1.0.
                GPUImageMonochromeFilter filter1=new GPUImageMonochromeFilter(1.0f,new float[]{0.6f,0.45f,0.3f,1.0f});
                gpuImage.setFilter(filter1);
            }else if(filter[0].equals("13"))
            {
                // Starts with all three channel factors at 1.0 and is then adjusted with 25.
                GPUImageRGBFilter filter1=new GPUImageRGBFilter(1.0f,1.0f,1.0f);
                gpuImage.setFilter(filter1);
                FilterIntensityAdjuster mFilterAdjuster= new FilterIntensityAdjuster(filter1);
                mFilterAdjuster.apply(25);
                gpuImage.requestRender();
            }
            else if(filter[0].equals("14"))
            {
                // The base GPUImageFilter applies no effect, so position 14 returns the source
                // rendered unchanged. The full class name is written out because only subclasses
                // are imported.
                jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter filter1 = new jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter();
                gpuImage.setFilter(filter1);
            }
            else if(filter[0].equals("15"))
            {
                GPUImageTwoInputFilter filter1 = new GPUImageLookupFilter();
                // The lookup filter needs a second input, the lookup_amatorka table, which is
                // decoded from resources on every run.
                filter1.setBitmap(BitmapFactory.decodeResource(FilterAdapter2.this.activity.getResources(), R.drawable.lookup_amatorka));
                gpuImage.setFilter(filter1);
            }
            else if(filter[0].equals("16"))
            {
                GPUImageCGAColorspaceFilter filter1 = new GPUImageCGAColorspaceFilter();
                gpuImage.setFilter(filter1);
            }
            else if(filter[0].equals("17"))
            {
                GPUImageDilationFilter filter1 = new GPUImageDilationFilter();
                gpuImage.setFilter(filter1);
            }
            else  if(filter[0].equals("18"))
            {
                GPUImageKuwaharaFilter filter1=new GPUImageKuwaharaFilter();
                gpuImage.setFilter(filter1);
            }
            else  if(filter[0].equals("19"))
            {
                GPUImageSketchFilter filter1=new GPUImageSketchFilter();
                gpuImage.setFilter(filter1);
            }
            else  if(filter[0].equals("20"))
            {
                GPUImageToonFilter filter1=new GPUImageToonFilter();
                gpuImage.setFilter(filter1);
            }
            else  if(filter[0].equals("21"))
            {
                GPUImageSmoothToonFilter filter1=new GPUImageSmoothToonFilter();
                gpuImage.setFilter(filter1);
            }
            else  if(filter[0].equals("22"))
            {
                GPUImageHueFilter filter1=new GPUImageHueFilter(90.0f);
                gpuImage.setFilter(filter1);
            }
            else  if(filter[0].equals("23"))
            {
                GPUImageLaplacianFilter filter1=new GPUImageLaplacianFilter();
                gpuImage.setFilter(filter1);
            }
            else  if(filter[0].equals("24"))
            {
                GPUImageFalseColorFilter filter1=new GPUImageFalseColorFilter();
                gpuImage.setFilter(filter1);
            }
            else
            {
                // Reached only for a filter number outside 0 to 24, with result still null.
                return result;
            }

            // Only getBitmapWithFilterApplied(...) produces the bitmap. For positions 0 to 24, null
            // is returned only when it returns null itself.
            result = gpuImage.getBitmapWithFilterApplied(FilterAdapter2.this.sourceBitmap);
            return result;
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground. loadingBar is a static view on
            // ComposeOptions and has to exist by then.
            ComposeOptions.loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Object result) {
            // A null result is passed on to the activity as is.
            callback.onBitmapReady((Bitmap) result);
            ComposeOptions.loadingBar.setVisibility(View.GONE);
            // Set back last, after the result is delivered, which opens the list to taps again.
            ready = true;
        }
    }

    public class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The activity is cast on every tap, so this throws ClassCastException if the activity
            // does not implement BitmapCallback.
            FilterAdapter2.this.callback = (BitmapCallback) FilterAdapter2.this.activity;
            // The tag is the holder set in onBindViewHolder. getAdapterPosition() supplies the position
            // used as the filter number.
            RecyclerView.ViewHolder holder = (ItemViewHolder) v.getTag();
            // While a task runs, taps fall through here without queuing anything.
            if (FilterAdapter2.this.ready) {
                FilterAdapter2.this.ready = false;
                // Example: tapping the sixth thumbnail gives position 5, passed as "5", which
                // selects the gamma filter.
                new FilterTask().execute(new String[]{String.valueOf(holder.getAdapterPosition())});
            }
        }
    }

    /**
     * One listener instance shared by every item and told apart only by the view tag.
     */
    public View.OnClickListener clickListener = new ItemClickListener();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses item_mirror, while BorderAdapter inflates item_mirror2.
        return new ItemViewHolder(inflater.inflate(R.layout.item_mirror,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder)holder;
        // Labels are 1-based, so filter number 0 is shown as filter_name-1.
        viewHolder.label.setText(this.activity.getResources().getString(R.string.filter_name) + "-" + (position+1));
        viewHolder.image.setImageResource(filterIcons[position]);
        viewHolder.image.setOnClickListener(clickListener);
        // The holder tag is what ItemClickListener reads to get the filter number.
        viewHolder.image.setTag(viewHolder);
    }

    @Override
    public int getItemCount() {
        return filterIcons.length;
    }

    /**
     * source must be set before the first tap, since every filter reads it.
     */
    public FilterAdapter2(Activity activity, Bitmap source) {
        this.activity = activity;
        this.sourceBitmap = source;
        inflater = LayoutInflater.from(this.activity);
    }
}
