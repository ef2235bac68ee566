// Stand-in for the Google Mobile Ads SDK's internal empty ad loader used when building fails (obfuscated
// app.ads.signals.gn).
package app.ads.signals;

public class gn {}
