// Stand-in for com.google.android.gms.ads.LoadAdError (obfuscated q2.k_2: a code, b message, c domain; also
// spelled ads.AdLoadError (message) and LoadAdError (getMessage)). No load fails here, so none is made.
package q2;

public class k_2 {
    public final int a;
    public final String b;
    public final String c;
    public final String message;

    public k_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
        this.message = message;
    }

    public String getMessage() {
        return b;
    }
}
