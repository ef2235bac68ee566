// Stand-in for the Google Mobile Ads SDK's internal client log helper (obfuscated x2.s0_2): g logs an
// error, j a warning.
package x2;

import android.util.Log;

public class s0_2 {
    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void j(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
