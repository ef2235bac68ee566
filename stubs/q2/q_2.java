// Stand-in for com.google.android.gms.ads.VideoOptions and VideoOptions.Builder (obfuscated q2.q_2 /
// q_2.a_2; a = startMuted).
package q2;

public class q_2 {
    public q_2(a_2 builder) {}

    public static class a_2 {
        public boolean a;
    }
}
