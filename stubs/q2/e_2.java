// Stand-in for com.google.android.gms.ads.AdRequest and AdRequest.Builder (obfuscated q2.e_2 / e_2.a_2;
// also spelled ads.AdLoadRequest).
package q2;

public class e_2 {
    public e_2(a_2 builder) {}

    public static class a_2 {}
}
