/*
 * Test helpers that draw a bitmap whose halves and corner differ, write bitmaps to PNG files, and
 * grant storage permissions through Robolectric's shadow application.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** Images the tests make for themselves, and the permissions a user grants. */
public final class TestImages {

    /**
     * Private, so this holder of static helpers is not instantiated from outside.
     */
    private TestImages() {
    }

    /** Left half red, right half blue, a green square in the top-left corner: flips and mirrors show. */
    public static Bitmap asymmetric(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, width / 2f, height, paint);
        paint.setColor(Color.BLUE);
        // For a 200x200 image, red covers x 0 to 100 and blue covers x 100 to 200. The green
        // square then paints 0 to 50 on both axes over the red.
        canvas.drawRect(width / 2f, 0, width, height, paint);
        paint.setColor(Color.GREEN);
        canvas.drawRect(0, 0, width / 4f, height / 4f, paint);
        return bitmap;
    }

    /**
     * Creates dir if needed, replaces any file of that name with a full-quality PNG, and returns
     * the file.
     */
    public static File savePng(Bitmap bitmap, File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static void grantStorage() {
        // Grants read and write storage, so screens that check these permissions continue as if
        // the user allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
