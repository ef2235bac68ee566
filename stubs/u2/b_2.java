// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (obfuscated u2.b_2; also
// spelled initialization.InitializationStatus, adinit.InitializationStatus, adinit.InitializationResult).
package u2;

public interface b_2 {}
