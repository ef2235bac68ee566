// Stand-in for the Google Mobile Ads SDK's internal ad loader builder (obfuscated app.ads.signals.gl: P2
// native ad options, c2 native ad listener, Y0 ad listener, c build). Nothing is ever requested.
package app.ads.signals;

import android.os.RemoteException;

public class gl {
    public void P2(aq options) throws RemoteException {}

    public void c2(hy listener) {}

    public void Y0(sj listener) {}

    public fn c() {
        return new fn(new gn());
    }
}
