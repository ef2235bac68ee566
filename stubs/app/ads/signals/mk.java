// Stand-in for the Google Mobile Ads SDK's internal call that creates an ad loader builder (obfuscated
// app.ads.signals.mk; d runs it).
package app.ads.signals;

import android.content.Context;

public class mk {
    public mk(ok provider, Context context, String adUnitId, zv adapterCreator) {}

    public Object d(Context context, boolean remote) {
        return new gl();
    }
}
