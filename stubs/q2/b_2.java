// Stand-in for com.google.android.gms.ads.AdListener (obfuscated q2.b_2; c = onAdFailedToLoad). No ad
// loads, so it is never called.
package q2;

public abstract class b_2 {
    public void c(k_2 error) {}
}
