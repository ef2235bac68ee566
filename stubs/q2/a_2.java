// Stand-in for com.google.android.gms.ads.AdError (obfuscated q2.a_2; also spelled ads.AdError and
// AdError).
package q2;

public class a_2 {}
