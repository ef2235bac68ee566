package app.misc;

import ads.AdDisplayCallback;
import ads.AdError;

/**
 * Display callback for interstitials loaded by MainAdLoader; every event is ignored here.
 */
public class MainAdCallback extends AdDisplayCallback {
    public final MainAdLoader loader;

    public MainAdCallback(MainAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdFailedToShow(AdError error) {
    }
}
