// Stand-in for the Google Mobile Ads SDK's internal client API provider (obfuscated app.ads.signals.ok).
package app.ads.signals;

public class ok {}
