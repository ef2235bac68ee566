/*
 * Handles the install-referrer broadcast. It checks that the intent is non-null, has the expected
 * action and carries extras. On success it stores the first-seen time and the referrer string in
 * default shared preferences, each only if it is not already there. It then broadcasts
 * ACTION_UPDATE_DATA inside the app and returns. Each failure instead sets a reason that is logged
 * once at the end.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.Date;

public class PackageStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String str;
        // Each failed check only sets str. The single Log.e at the end reports whichever check
        // failed.
        if (intent == null) {
            str = "Intent is null";
        } else if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            StringBuilder sb = new StringBuilder();
            sb.append("Wrong action! Expected: com.android.vending.INSTALL_REFERRER but was: ");
            sb.append(intent.getAction());
            str = sb.toString();
        } else {
            Bundle data = intent.getExtras();
            // Without extras there is no referrer to read, so control falls through to the "No
            // data in intent" log.
            if (intent.getExtras() != null) {
                Context applicationContext = context.getApplicationContext();
                // Milliseconds since the epoch, taken at the moment the broadcast is handled.
                long time = new Date().getTime();
                File saveDir = GlobalApps.saveDir;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext.getApplicationContext());
                // The contains check keeps the first value: a repeated broadcast never overwrites
                // the stored date. apply saves it asynchronously.
                if (!preferences.contains("REFERRER_DATE")) {
                    preferences.edit().putLong("REFERRER_DATE", time).apply();
                }
                Context referrerContext = context.getApplicationContext();
                // A value under "referrer" that is not a String throws ClassCastException here.
                String referrer = (String) data.get("referrer");
                SharedPreferences referrerPreferences = PreferenceManager.getDefaultSharedPreferences(referrerContext.getApplicationContext());
                // Same first-wins rule as REFERRER_DATE, so the earliest referrer string is kept.
                if (!referrerPreferences.contains("REFERRER_DATA")) {
                    referrerPreferences.edit().putString("REFERRER_DATA", referrer).apply();
                }
                // LocalBroadcastManager delivers only to receivers registered in this app's
                // process.
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
                Intent updateIntent = new Intent("ACTION_UPDATE_DATA");
                // Queues the update intent for every registered receiver whose filter matches;
                // delivery happens later on the main thread, not inside onReceive.
                manager.sendBroadcast(updateIntent);
                return;
            }
            str = "No data in intent";
        }
        Log.e("ReferrerReceiver", str);
    }
}
