/*
 * Processes consent parameters. An optional gad_idless entry is taken out of the map and, when
 * flags allow, stored as a preference and may trigger deleting an offline upload database. All
 * remaining entries are copied into a Bundle and, if the forwarding flag is on, dispatched as a
 * setConsent event.
 */
package app.ads.signals;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

public final class IdlessConsentHandler implements ParamsHandler {

    public final state.AdPreferences eventLogger = services.AdServices.INSTANCE.preferenceStore.getPreferences();
    public final Context context;

    public IdlessConsentHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void handle(Map<String, String> params) {
        // An empty map returns early, so nothing is stored or dispatched.
        if (params.isEmpty()) {
            return;
        }

        String debugAdIdString = params.get("gad_idless");
        if (debugAdIdString != null) {
            // parseBoolean yields true only for "true" in any letter case; for example, "1" or
            // "yes" give false.
            boolean debugAdId = Boolean.parseBoolean(debugAdIdString);
            // Removes the entry from the caller's own map, which keeps it out of the forwarded
            // Bundle.
            params.remove("gad_idless");

            FlagRegistry registry = FlagRegistry.INSTANCE;
            if (registry.store.get(Flags.IDLESS_STORAGE).booleanValue()) {
                eventLogger.setIdless(debugAdId);
                // The database is deleted only when both flags are on and the parsed value is
                // true.
                if (registry.store.get(Flags.OFFLINE_DB_CLEANUP).booleanValue() && debugAdId) {
                    context.deleteDatabase("OfflineUpload.db");
                }
            }
        }

        Bundle eventParams = new Bundle();
        for (Map.Entry<String, String> param : params.entrySet()) {
            eventParams.putString(param.getKey(), param.getValue());
        }

        if (FlagRegistry.INSTANCE.store.get(Flags.CONSENT_FORWARDING).booleanValue()) {
            services.AdServices.INSTANCE.eventDispatcher.dispatch("setConsent", new ConsentEvent(eventParams));
        }
    }
}
