// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (obfuscated
// u2.c_2; also spelled initialization.InitializationListener and adinit.InitializationListener).
package u2;

public interface c_2 {
    void a(b_2 status);
}
