/*
 * Copies one opt-out flag from a consent map into a ContentSettings target. Kind 0 reads
 * content_url_opted_out, and every other kind reads content_vertical_opted_out.
 */
package app.ads.signals;

import settings.ContentSettings;

import java.util.Map;

public final class ConsentListener implements MapEventHandler {
    public final int kind;
    public final ContentSettings target;

    public ConsentListener(ContentSettings adListener, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.target = adListener;
                break;
            case 1:
                this.target = adListener;
                break;
        }
    }

    @Override
    public final void onConsentChanged(Map c) {
        switch (kind) {
            default:
                // A missing key yields null, which Boolean.parseBoolean turns into false. A value
                // that is not a String fails the cast with ClassCastException.
                this.target.setContentVerticalOptedOut(Boolean.parseBoolean((String) c.get("content_vertical_opted_out")));
                return;
            case 0:
                this.target.setContentUrlOptedOut(Boolean.parseBoolean((String) c.get("content_url_opted_out")));
                return;
        }
    }
}
