/*
 * Checks that the install-referrer receiver stores only the first referrer it gets, and records
 * the time it was stored. A local broadcast listener counts the update broadcasts the receiver
 * sends. The main looper must be idled before those broadcasts are counted.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.root;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.PackageStatusReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {

    @Test
    public void theFirstReferrerIsStoredOnceAndAnnounced() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> updates = new ArrayList<>();
        // LocalBroadcastManager queues the broadcasts it sends on the main looper, so this
        // listener only runs once the looper is idled below.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                updates.add(intent.getAction());
            }
        }, new IntentFilter("ACTION_UPDATE_DATA"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        PackageStatusReceiver receiver = new PackageStatusReceiver();

        // Without extras, or with another action, nothing is stored.
        receiver.onReceive(context, new Intent("com.android.vending.INSTALL_REFERRER"));
        receiver.onReceive(context, new Intent("other").putExtra("referrer", "x"));
        // Neither call stored anything: one had no referrer extra and the other had a different
        // action.
        assertFalse(prefs.contains("REFERRER_DATA"));

        receiver.onReceive(context, new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=first"));
        // The stored time is read back and must be positive; -1 would mean the key is missing.
        long date = prefs.getLong("REFERRER_DATE", -1);
        assertTrue(date > 0);
        // A second valid referrer must leave both the stored text and its time unchanged.
        receiver.onReceive(context, new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=second"));
        assertEquals("utm_source=first", prefs.getString("REFERRER_DATA", null));
        assertEquals(date, prefs.getLong("REFERRER_DATE", -1));

        // Runs the queued local broadcasts so the listener can record them.
        shadowOf(Looper.getMainLooper()).idle();
        // Two update broadcasts are expected from the four calls above.
        assertEquals(2, updates.size());
    }
}
