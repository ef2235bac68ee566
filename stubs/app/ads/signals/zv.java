// Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator (obfuscated
// app.ads.signals.zv).
package app.ads.signals;

public class zv {}
