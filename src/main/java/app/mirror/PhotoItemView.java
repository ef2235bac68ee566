/*
 * Provides a draggable item whose main view is an OutlineImageView, created once in getMainView,
 * with its border shown only while the item is interactive. getMainView must run before the image
 * setters or setMainViewInteractive, since they use imageView directly. getImageBitmap captures
 * the view's drawing cache once and, if that bitmap has been recycled, reloads it from the file
 * whose path is stored in the view's tag.
 */
package app.mirror;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.IOException;

public class PhotoItemView extends DraggableItemView {
    public OutlineImageView imageView;


    public Bitmap cachedBitmap = null;


    public PhotoItemView(Context context) {
        super(context);

    }


    @Override
    public void setMainViewInteractive(boolean isInteractive) {
        imageView.showBorder = isInteractive;
        imageView.invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getMainView() {
        // Later calls return the same image view, so the touch handler and hidden controls are set
        // up only once.
        if (imageView != null) {
            return imageView;
        }

        imageView = new OutlineImageView(getContext());

        setFocusable(true);
        // The touch handler is attached to this container view, not to the image view, with a
        // callback that adds nothing of its own.
        TouchHandler touchHandler = new TouchHandler();
        touchHandler.callback = new EmptyTouchCallback();
        setOnTouchListener(touchHandler);
        setControlItemsHidden(true);
        return imageView;
    }
    public Bitmap getImageBitmap() {
        // The cached bitmap is taken once, with controls hidden. Later image changes do not
        // refresh it unless it is recycled.
        if (cachedBitmap == null) {
            setControlItemsHidden(true);
            imageView.setDrawingCacheEnabled(true);
            cachedBitmap = imageView.getDrawingCache();
        }

        if (cachedBitmap.isRecycled()) {
            try {
                cachedBitmap = MediaStore.Images.Media.getBitmap(
                        getContext().getContentResolver(),
                        Uri.parse("file://" + getTag())
                );
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cachedBitmap;
    }
    public void setImageBitmap(Bitmap bm) {
        imageView.setImageBitmap(bm);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageUri(Uri uri) {
        imageView.setImageURI(uri);
    }

    /**
     * Declares no members, so it adds no behaviour beyond what TouchHandler.ItemTouchCallback
     * itself supplies.
     */
    public class EmptyTouchCallback implements TouchHandler.ItemTouchCallback {
    }
}
