/*
 * Wraps a main view supplied by a subclass in a frame with three 40dp corner handles: delete at
 * top-right, flip at top-left, and a bottom-right handle that rotates the whole frame. The main
 * view is inset by half a handle on each side, so each handle sits over one of its corners. A
 * press on the rotate handle records the frame's centre on screen. Each following move sets the
 * rotation from the finger's angle around that centre. Hiding the handles also switches off the
 * main view's interactivity.
 */
package app.mirror;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

@SuppressLint({"ClickableViewAccessibility"})
public abstract class DraggableItemView extends FrameLayout {
    public ImageView deleteIcon;
    public ImageView flipIcon;
    // The frame's centre in screen pixels. It is written on ACTION_DOWN and read by every
    // following ACTION_MOVE to measure the finger's angle.
    public double centerX;
    public double centerY;
    public float downRawX = -1.0f;
    public float downRawY = -1.0f;
    public float lastRawX = -1.0f;
    public float lastRawY = -1.0f;
    public ImageView scaleIcon;
    public OnTouchListener touchListener = new DragTouchListener();

    // This is called from this class's constructor, so a subclass implementation runs before the
    // subclass's own field initializers and constructor body, and must not rely on them.
    public abstract View getMainView();

    public abstract void setMainViewInteractive(boolean interactive);

    public View getImageViewFlip() {
        return this.flipIcon;
    }

    public DraggableItemView(Context context) {
        super(context);
        this.scaleIcon = new ImageView(context);
        this.deleteIcon = new ImageView(context);
        this.flipIcon = new ImageView(context);
        this.scaleIcon.setImageResource(R.drawable.iczoominout);
        this.deleteIcon.setImageResource(R.drawable.remove);
        this.flipIcon.setImageResource(R.drawable.flip);
        setTag("DraggableViewGroup");
        this.scaleIcon.setTag("iv_scale");
        this.deleteIcon.setTag("iv_delete");
        this.flipIcon.setTag("iv_flip");
        // Half a handle's size in pixels. For example, at 480 dpi dpToPx(40) is 120, so the margin
        // is 60.
        int margin = dpToPx(40.0f, getContext()) / 2;
        dpToPx(100.0f, getContext());
        LayoutParams selfParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        selfParams.gravity = Gravity.CENTER;
        LayoutParams mainViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mainViewParams.gravity = Gravity.CENTER;
        // Insetting the main view by half a handle on every side puts each handle's centre on one
        // of the main view's corners.
        mainViewParams.setMargins(margin, margin, margin, margin);
        LayoutParams frameParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frameParam.setMargins(margin, margin, margin, margin);
        // Each handle is 40dp square, twice the margin, so when pinned to a frame corner it
        // overlaps the main view's corner equally in both directions.
        LayoutParams scaleIconParams = new LayoutParams(dpToPx(40.0f, getContext()), dpToPx(40.0f, getContext()));
        scaleIconParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        LayoutParams  deleteIconParams = new LayoutParams(dpToPx(40.0f, getContext()), dpToPx(40.0f, getContext()));
        deleteIconParams.gravity = Gravity.TOP | Gravity.RIGHT;
        LayoutParams  flipIconParams = new LayoutParams(dpToPx(40.0f, getContext()), dpToPx(40.0f, getContext()));
        flipIconParams.gravity = Gravity.TOP | Gravity.LEFT;
        setLayoutParams(selfParams);
        addView(getMainView(), mainViewParams);
        addView(this.deleteIcon, deleteIconParams);
        addView(this.flipIcon, flipIconParams);
        addView(this.scaleIcon, scaleIconParams);
        this.scaleIcon.setOnTouchListener(this.touchListener);
        this.deleteIcon.setOnClickListener(new DeleteClickListener());
        this.flipIcon.setOnClickListener(new FlipClickListener());
    }

    // Scales dp by densityDpi / 160 and truncates toward zero. For example, 40dp at 440 dpi gives
    // 2.75 * 40 = 110px.
    public static int dpToPx(float dp, Context context) {
        return (int) ((((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f) * dp);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setControlItemsHidden(boolean hidden) {
        // INVISIBLE rather than GONE keeps each handle's layout space, so hiding the handles does
        // not change the frame's size or shift the main view.
        if (hidden) {
            this.scaleIcon.setVisibility(View.INVISIBLE);
            this.deleteIcon.setVisibility(View.INVISIBLE);
            this.flipIcon.setVisibility(View.INVISIBLE);
            setMainViewInteractive(false);
            return;
        }
        this.scaleIcon.setVisibility(View.VISIBLE);
        this.deleteIcon.setVisibility(View.VISIBLE);
        this.flipIcon.setVisibility(View.VISIBLE);
        setMainViewInteractive(true);
    }

    public class DragTouchListener implements OnTouchListener {
        @Override
        @SuppressLint("NewApi")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int statusBarHeight = 0;
            DraggableItemView.this.setControlItemsHidden(false);
            double rotation;
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // remember the on-screen centre of this view to rotate around it
                    DraggableItemView draggableItemView = DraggableItemView.this;
                    // Builds the screen x from the parent's x plus this frame's x within the
                    // parent, plus half the width. For example, parent 0, frame 100 and width 300
                    // give 250.
                    float par_x = ((View) draggableItemView.getParent()).getX();
                    float self_x = DraggableItemView.this.getX();
                    draggableItemView.centerX = (double) (par_x + self_x + DraggableItemView.this.getWidth() / 2.0f);
                    draggableItemView = DraggableItemView.this;
                    par_x = ((View) draggableItemView.getParent()).getY();
                    self_x = DraggableItemView.this.getY();
                    // getIdentifier returns 0 when the platform has no such dimension, which
                    // leaves statusBarHeight at 0.
                    int statusBarHeightId = DraggableItemView.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (statusBarHeightId > 0) {
                        statusBarHeight = DraggableItemView.this.getResources().getDimensionPixelSize(statusBarHeightId);
                    }
                    // par_x and self_x now hold the y offsets. The status bar height is added so
                    // that centerY is measured from the screen's top edge, like getRawY.
                    draggableItemView.centerY = (par_x + self_x) + (double) statusBarHeight + DraggableItemView.this.getHeight() / 2.0f;
                    break;
                case MotionEvent.ACTION_MOVE:
                    DraggableItemView.this.lastRawX = motionEvent.getRawX();
                    DraggableItemView.this.lastRawY = motionEvent.getRawY();
                    // atan2(dy, dx) in degrees, with y pointing down and a range of -180 to 180. A
                    // finger straight right of the centre gives 0, and one straight below gives
                    // 90.
                    rotation =Math.atan2(((double) motionEvent.getRawY()) - DraggableItemView.this.centerY, (double) motionEvent.getRawX() - DraggableItemView.this.centerX) * 180.0d / Math.PI;
                    // Subtracting 45 leaves the frame unrotated when the finger is on the centre's
                    // down-right diagonal, where the handle rests. Equal dx and dy give 45 - 45 =
                    // 0, and a finger straight below gives 45.
                    DraggableItemView.this.setRotation(((float) rotation) - 45.0f);
                    DraggableItemView.this.postInvalidate();
                    DraggableItemView.this.requestLayout();
                    break;
            }
            return true;
        }
    }

    public class DeleteClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (DraggableItemView.this.getParent() != null) {
                ((ViewGroup) DraggableItemView.this.getParent()).removeView(DraggableItemView.this);
            }
        }
    }

    public class FlipClickListener implements OnClickListener {
        @Override
        @SuppressLint({"NewApi"})
        public void onClick(View v) {
            View mainView = DraggableItemView.this.getMainView();

            // Toggles the rotation around the vertical axis. Any current value other than exactly
            // -180, including 0, switches to -180, and -180 switches to 0.
            float f = mainView.getRotationY() == -180.0f ? 0.0f : -180.0f;
            mainView.setRotationY(f);
            mainView.invalidate();
            DraggableItemView.this.requestLayout();
        }
    }
}
