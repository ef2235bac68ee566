// Stand-in for com.google.android.gms.ads.LoadAdError (obfuscated q2.k_2: a code, b message, c domain; also
// spelled ads.AdLoadError (message) and LoadAdError (getMessage)). No load fails here, so none is made.
package q2;

public class k_2 {
    public int a;
    public String b;
    public String c;
    public String message;

    public String getMessage() {
        return b;
    }
}
