/*
 * Receives display events for ads loaded by MainAdLoader. Dismissal, showing and failure to show
 * are all ignored.
 */
package app.misc;

import q2.j_2;
import q2.a_2;

public class MainAdCallback extends j_2 {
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
    public void onAdFailedToShow(a_2 error) {
    }
}
