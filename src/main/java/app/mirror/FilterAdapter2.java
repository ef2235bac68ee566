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

import w6.a0_2;
import w6.b1_2;
import w6.c1_2;
import w6.e1_2;
import w6.f1_2;
import w6.g0_2;
import w6.j0_2;
import w6.j1_2;
import w6.k1_2;
import w6.l1_2;
import w6.m1_2;
import w6.n1_2;
import w6.o0_2;
import w6.p0_2;
import w6.t0_2;
import w6.t1_2;
import w6.v0_2;
import w6.v1_2;

/**
 * Lists the mirror filters as a row of icons. A tap runs the chosen filter on a background task,
 * and the result goes to the hosting activity.
 */
public class FilterAdapter2 extends RecyclerView.Adapter {

    /**
     * Icon per filter item. Its length sets the item count, so the position-to-filter chain in
     * FilterTask must cover every index here, 0 to 24.
     */
    public static int[] filterIcons = new int[] {R.drawable.mirrorfilter1, R.drawable.mirrorfilter2, R.drawable.mirrorfilter3, R.drawable.mirrorfilter4, R.drawable.mirrorfilter5, R.drawable.mirrorfilter6, R.drawable.mirrorfilter7, R.drawable.mirrorfilter8, R.drawable.mirrorfilter9, R.drawable.mirrorfilter10, R.drawable.mirrorfilter11, R.drawable.mirrorfilter12, R.drawable.mirrorfilter13, R.drawable.mirrorfilter14, R.drawable.mirrorfilter15, R.drawable.mirrorfilter16, R.drawable.mirrorfilter17, R.drawable.mirrorfilter18, R.drawable.mirrorfilter19, R.drawable.mirrorfilter20, R.drawable.mirrorfilter21, R.drawable.mirrorfilter22, R.drawable.mirrorfilter23, R.drawable.mirrorfilter24, R.drawable.mirrorfilter25};

    public Activity activity;

    public LayoutInflater inflater;

    public Bitmap sourceBitmap;

    /**
     * Guard against overlapping filter runs. A click only starts a task while this is true, and
     * onPostExecute sets it back to true.
     */
    public boolean ready = true;

    /**
     * Set on each click from the activity, so the activity must implement BitmapCallback or the
     * cast throws.
     */
    public BitmapCallback callback;

    /**
     * Renders sourceBitmap through one filter chosen by a decimal item position passed as a
     * string.
     */
    public class FilterTask extends AsyncTask
    {
        public Bitmap result = null;


        @Override

        public Object doInBackground(Object[] params) {
            // params[0] is the position of the tapped filter item
            String[] filter = (String[])params;
            GPUImage gpuImage=new GPUImage(FilterAdapter2.this.activity);
            // Each branch builds a filter, sets it as the current one and runs the same three
            // steps. A new branch should keep that order.
            if(filter[0].equals("0"))
            {
                b1_2 filter1=new b1_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }else if(filter[0].equals("1"))
            {
                w6.o_2 filter1=new w6.o_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }else  if(filter[0].equals("2"))
            {
                w6.p_2 filter1=new w6.p_2(1.2f);
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();

                // The adjuster is applied after the filter is installed, and the refresh call is
                // repeated so the adjusted value takes effect before rendering.
                FilterAdjuster mFilterAdjuster= new FilterAdjuster(filter1);
                mFilterAdjuster.adjust(75);
                gpuImage.b();
            } else  if(filter[0].equals("3"))
            {
                o0_2 filter1=new o0_2(90.0f);
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            } else  if(filter[0].equals("4"))
            {
                // Same filter and arguments as item 3, plus an adjustment of 77.
                o0_2 filter1=new o0_2(90.0f);
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
                FilterAdjuster mFilterAdjuster= new FilterAdjuster(filter1);
                mFilterAdjuster.adjust(77);
                gpuImage.b();
            }else if(filter[0].equals("5"))
            {
                g0_2 filter1=new g0_2(1.2f);

                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            } else if(filter[0].equals("6"))
            {
                j1_2 filter1=new j1_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }else if(filter[0].equals("7"))
            {
                j0_2 filter1=new j0_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }else if(filter[0].equals("8"))
            {
                k1_2 filter1=new k1_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }else if(filter[0].equals("9"))
            {
                n1_2 filter1=new n1_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }else  if(filter[0].equals("10"))
            {
                w6.x_2 filter1=new w6.x_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }
            else if(filter[0].equals("11"))
            {
                c1_2 filter1=new c1_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }
            else if(filter[0].equals("12"))
            {
                v0_2 filter1=new v0_2(1.0f,new float[]{0.6f,0.45f,0.3f,1.0f});
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }else if(filter[0].equals("13"))
            {
                e1_2 filter1=new e1_2(1.0f,1.0f,1.0f);
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
                FilterAdjuster mFilterAdjuster= new FilterAdjuster(filter1);
                mFilterAdjuster.adjust(25);
                gpuImage.b();
            }
            else if(filter[0].equals("14"))
            {
                jp.co.cyberagent.android.gpuimage.c_2 filter1 = new jp.co.cyberagent.android.gpuimage.c_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }
            else if(filter[0].equals("15"))
            {
                v1_2 filter1 = new t0_2();
                // This filter needs its lookup bitmap set before it is installed.
                filter1.o(BitmapFactory.decodeResource(FilterAdapter2.this.activity.getResources(), R.drawable.lookup_amatorka));
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }
            else if(filter[0].equals("16"))
            {
                w6.i_2 filter1 = new w6.i_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }
            else if(filter[0].equals("17"))
            {
                w6.t_2 filter1 = new w6.t_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }
            else  if(filter[0].equals("18"))
            {
                p0_2 filter1=new p0_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }
            else  if(filter[0].equals("19"))
            {
                l1_2 filter1=new l1_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }
            else  if(filter[0].equals("20"))
            {
                t1_2 filter1=new t1_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }
            else  if(filter[0].equals("21"))
            {
                m1_2 filter1=new m1_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }
            else  if(filter[0].equals("22"))
            {
                // Same filter and argument as item 3, so item 22 renders like item 3.
                o0_2 filter1=new o0_2(90.0f);
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }
            else  if(filter[0].equals("23"))
            {
                w6.a_2 filter1=new w6.a_2(1);
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }
            else  if(filter[0].equals("24"))
            {
                a0_2 filter1=new a0_2();
                gpuImage.d = filter1;
                gpuImage.b.e(new f1_2(gpuImage.b, filter1));
                gpuImage.b();
            }
            else
            {
                // A position with no branch returns null without rendering, and the callback still
                // gets that null.
                return result;
            }

            // Only gpuImage.a(...) produces the bitmap. For positions 0 to 24, null is returned
            // only when a(...) itself returns it.
            result = gpuImage.a(FilterAdapter2.this.sourceBitmap);
            return result;
        }

        @Override
        public void onPreExecute() {
            // Uses a shared progress view, which must already exist before any filter task starts.
            ProgressHolder.progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Object result) {
            // The callback may receive null. The progress view is hidden and ready is reset only
            // after the callback returns, so an exception in the callback leaves further taps
            // blocked.
            callback.onBitmapReady((Bitmap) result);
            ProgressHolder.progressView.setVisibility(View.GONE);
            ready = true;
        }
    }

    public class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FilterAdapter2.this.callback = (BitmapCallback) FilterAdapter2.this.activity;
            // The tag is the holder set in onBindViewHolder. f() supplies the adapter position
            // used as the filter number.
            RecyclerView.ViewHolder holder = (ItemViewHolder) v.getTag();
            // While a task is running, taps are dropped instead of queued.
            if (FilterAdapter2.this.ready) {
                FilterAdapter2.this.ready = false;
                new FilterTask().execute(new String[]{String.valueOf(holder.f())});
            }
        }
    }

    public View.OnClickListener clickListener = new ItemClickListener();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_mirror,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder)holder;
        // Labels count from 1, so item 0 shows as "-1".
        viewHolder.label.setText(this.activity.getResources().getString(R.string.filter_name) + "-" + (position+1));
        viewHolder.image.setImageResource(filterIcons[position]);
        viewHolder.image.setOnClickListener(clickListener);
        // Click handling reads the holder back from this tag, so the tag must be set on the same
        // view that has the listener.
        viewHolder.image.setTag(viewHolder);
    }

    @Override
    public int getItemCount() {
        return filterIcons.length;
    }

    /**
     * The source bitmap is fixed for the adapter's life, and every filter renders from it and not
     * from earlier results.
     */
    public FilterAdapter2(Activity activity, Bitmap source) {
        this.activity = activity;
        this.sourceBitmap = source;
        inflater = LayoutInflater.from(this.activity);
    }
}
