/*
 * Tests the splash and main menu screens under Robolectric. The splash screen shows a spinner at
 * first and reveals the start image once the main looper clock moves on. Tapping the start image
 * opens the menu when storage access is granted, and otherwise requests both storage permissions
 * and stays open. On the menu, back shows an exit dialog, and only its positive button finishes
 * the activity.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.root;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.Activity_Launcher_Main;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.Activity_Splash;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashMenuTest {

    @Test
    public void startImageOpensMenuWhenStorageIsGranted() {
        // Storage access is granted before the splash screen starts, so tapping start goes
        // straight to the menu.
        TestImages.grantStorage();
        Activity_Splash splash = Robolectric.setupActivity(Activity_Splash.class);
        View start = splash.findViewById(R.id.img_app_start);
        // At setup the start image is hidden and the spinner shows; both swap once the delay below
        // has passed.
        assertEquals(View.GONE, start.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.spinKitView1).getVisibility());
        // Moves the main looper clock forward 4000 ms, which must cover the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.spinKitView1).getVisibility());
        start.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_Launcher_Main.class.getName(), next.getComponent().getClassName());
        // The splash screen finishes itself after starting the menu.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startImageAsksForStorageAndStaysWhenRefused() {
        // Storage is not granted here, so tapping start has to ask for it.
        Activity_Splash splash = Robolectric.setupActivity(Activity_Splash.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        splash.findViewById(R.id.img_app_start).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        // The array is copied and sorted so the check does not depend on the order in which the
        // permissions were requested.
        String[] asked = request.requestedPermissions.clone();
        Arrays.sort(asked);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        // The only screen started is the system's permission prompt.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(splash).getNextStartedActivity().getAction());
        // Nothing else was started after the permission prompt, so the menu did not open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A refused request leaves the splash screen open.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void backOnTheMenuAsksBeforeExiting() {
        Activity_Launcher_Main menu = Robolectric.setupActivity(Activity_Launcher_Main.class);
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to exit this application?",
                shadowOf(dialog).getMessage().toString());
        // The negative button only closes the dialog; idling runs any posted work before checking.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        // A second back press opens a new dialog, and its positive button finishes the menu.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
