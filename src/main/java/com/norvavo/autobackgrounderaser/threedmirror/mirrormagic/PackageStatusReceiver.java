package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import localbroadcast.LocalBroadcastManager;

import prefs.PreferenceHelper;

/**
 * Records the install referrer and notifies in-process listeners. Each of the three failure cases
 * falls through to one error log at the end.
 */
public class PackageStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String str;
        if (intent == null) {
            str = "Intent is null";
        } else if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            StringBuilder sb = new StringBuilder();
            sb.append("Wrong action! Expected: com.android.vending.INSTALL_REFERRER but was: ");
            sb.append(intent.getAction());
            str = sb.toString();
        } else {
            Bundle data = intent.getExtras();
            // Only this branch can return early. Without extras, execution goes on to the "No data
            // in intent" log.
            if (intent.getExtras() != null) {
                Context applicationContext = context.getApplicationContext();
                long time = new Date().getTime();
                File saveDir = GlobalApps.saveDir;
                SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(applicationContext.getApplicationContext());
                // First write wins, so later referrer broadcasts never replace the stored date.
                if (!preferences.contains("REFERRER_DATE")) {
                    preferences.edit().putLong("REFERRER_DATE", time).apply();
                }
                Context referrerContext = context.getApplicationContext();
                String referrer = (String) data.get("referrer");
                SharedPreferences referrerPreferences = PreferenceHelper.getDefaultPreferences(referrerContext.getApplicationContext());
                // Also first write wins. If the extras lack "referrer", the value is null, and
                // putString with null acts as a remove.
                if (!referrerPreferences.contains("REFERRER_DATA")) {
                    referrerPreferences.edit().putString("REFERRER_DATA", referrer).apply();
                }
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
                Intent updateIntent = new Intent("ACTION_UPDATE_DATA");
                // Queues the update intent for every registered receiver whose filter matches
                synchronized (manager.receivers) {
                    String action = updateIntent.getAction();
                    String type = updateIntent.resolveTypeIfNeeded(manager.appContext.getContentResolver());
                    Uri uri = updateIntent.getData();
                    String scheme = updateIntent.getScheme();
                    Set<String> categories = updateIntent.getCategories();
                    int verbose;
                    // Flag 8 is FLAG_DEBUG_LOG_RESOLUTION. Only then are the matching steps logged
                    // verbosely.
                    if ((updateIntent.getFlags() & 8) != 0) {
                        verbose = 1;
                    } else {
                        verbose = 0;
                    }
                    if (verbose != 0) {
                        Log.v("LocalBroadcastManager",
                                "Resolving type " + type + " scheme " + scheme + " of intent " + updateIntent);
                    }
                    // If no receiver is registered for this action, nothing is queued and the
                    // method still returns without an error log.
                    ArrayList entries = manager.actions.get(updateIntent.getAction());
                    if (entries != null) {
                        if (verbose != 0) {
                            Log.v("LocalBroadcastManager", "Action list: " + entries);
                        }
                        ArrayList<LocalBroadcastManager.ReceiverRecord> matched = null;
                        for (int index = 0; index < entries.size(); index++) {
                            LocalBroadcastManager.ReceiverRecord record = (LocalBroadcastManager.ReceiverRecord) entries.get(index);
                            if (verbose != 0) {
                                Log.v("LocalBroadcastManager", "Matching against filter " + record.filter);
                            }
                            // The broadcasting mark keeps a record from being added twice within
                            // this single resolution pass.
                            if (record.broadcasting) {
                                if (verbose != 0) {
                                    Log.v("LocalBroadcastManager", "  Filter's target already added");
                                }
                            } else {
                                // A negative result means no match. The log below maps -1 to type,
                                // -2 to data, -3 to action and -4 to category.
                                int match = record.filter.match(action, type, scheme, uri, categories, "LocalBroadcastManager");
                                if (match >= 0) {
                                    if (verbose != 0) {
                                        Log.v("LocalBroadcastManager",
                                                "  Filter matched!  match=0x" + Integer.toHexString(match));
                                    }
                                    if (matched == null) {
                                        matched = new ArrayList<>();
                                    }
                                    matched.add(record);
                                    record.broadcasting = true;
                                } else if (verbose != 0) {
                                    Log.v("LocalBroadcastManager",
                                            "  Filter did not match: " + (match != -4
                                            ? match != -3
                                            ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data" : "action"
                                            : "category"));
                                }
                            }
                        }
                        if (matched != null) {
                            for (int index = 0; index < matched.size(); index++) {
                                // The marks are cleared before queueing so the same receivers can
                                // match the next broadcast.
                                matched.get(index).broadcasting = false;
                            }
                            manager.pendingBroadcasts.add(new LocalBroadcastManager.BroadcastRecord(updateIntent, matched));
                            // Delivery happens later on the handler, not inside onReceive. A new
                            // message is sent only if none is pending, because one pass drains
                            // every queued record.
                            if (!manager.handler.hasMessages(1)) {
                                manager.handler.sendEmptyMessage(1);
                            }
                        }
                    }
                    return;
                }
            }
            str = "No data in intent";
        }
        Log.e("ReferrerReceiver", str);
    }
}
