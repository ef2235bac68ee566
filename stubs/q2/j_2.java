// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (obfuscated q2.j_2: a dismissed, b
// failed to show, c shown; also spelled ads.AdDisplayCallback and FullScreenContentCallback, whose method
// names it carries). No ad is shown, so it is never called.
package q2;

public abstract class j_2 {
    public void a() {}

    public void b(a_2 error) {}

    public void c() {}

    public void onAdDismissed() {}

    public void onAdFailedToShow(a_2 error) {}

    public void onAdShown() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(a_2 error) {}

    public void onAdShowedFullScreenContent() {}
}
