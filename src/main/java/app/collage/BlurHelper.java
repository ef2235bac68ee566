package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * RenderScript blur that works on a scaled-down copy of the image.
 */
public class BlurHelper {

    @SuppressLint("NewApi")
    public static Bitmap blur(Context context, Bitmap image, float radius) {
        // scale the bitmap down before blurring
        int width = Math.round(image.getWidth() * 0.4f);
        int height = Math.round(image.getHeight() * 0.4f);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        // The output bitmap starts as a copy of the input, so both allocations have matching size
        // and format.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // initialize renderscript
        RenderScript rs = RenderScript.create(context);

        // create script
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs,
                Element.U8_4(rs));
        //create allocations
        Allocation input = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation output = Allocation.createFromBitmap(rs, outputBitmap);

        //set radius
        theIntrinsic.setRadius(radius);

        //Set the blur script to work on the in allocation, and output the
        // data into the out allocation
        theIntrinsic.setInput(input);
        //start blurring
        theIntrinsic.forEach(output);
        //copies the data in the output allocation to the blurred bitmap
        output.copyTo(outputBitmap);

        input.destroy();
        output.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return outputBitmap;
    }
}
