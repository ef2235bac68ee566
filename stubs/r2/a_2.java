// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest and its Builder (obfuscated r2.a_2 /
// a_2.a_3).
package r2;

public class a_2 {
    public a_2(a_3 builder) {}

    public static class a_3 {}
}
