package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program in its host, as the README says: the manifest's launcher opens, the splash
 * delay passes, the user grants the storage permissions it asks for, taps the start image, and the
 * main menu opens. Each screen reached is printed and saved as a PNG under target/screens/.
 * Not a test of its own (the name does not end in Test): run it with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /**
     * Numbers the screenshots in the order they are taken, so the files sort as 01-, 02-, and so
     * on.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Null when the manifest has no launcher activity; getComponent would then throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // decor view has a size to draw.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        show(splash, "launched");

        // The main looper is paused under Robolectric. Advancing it 4000 ms runs work posted with
        // shorter delays; a longer splash delay would not pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        show(splash, "after the splash delay");

        View start = splash.findViewById(R.id.img_app_start);
        // The first tap only asks for permissions. The second tap, once they are granted, opens
        // the next screen.
        start.performClick();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        System.out.println("asks for: " + String.join(", ", asked) + "; the user allows");
        // Robolectric shows no system dialog. The grant is set on the app so later checks pass,
        // and the result is handed to the activity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(123, asked, granted);

        start.performClick();
        // This only records the intent, so the menu activity must be built here by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> menuClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(menuClass, next).setup().get();
        System.out.println("splash finished: " + splash.isFinishing());
        show(menu, "main menu");
    }

    private void show(Activity activity, String moment) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero size, so the decor must already be laid out.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the third screen gives "03-" and then the activity's simple class name and
        // ".png".
        File file = new File(dir, String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + " (" + moment + ") -> "
                + file.getPath());
    }
}
