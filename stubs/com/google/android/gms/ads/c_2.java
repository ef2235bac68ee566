// Stand-in for com.google.android.gms.ads.VideoController and VideoController.VideoLifecycleCallbacks
// (obfuscated c_2 / c_2.a_2: a = hasVideoContent, b = setVideoLifecycleCallbacks, a_2.a = onVideoEnd;
// CropedPhoto's VideoController import points here). No video ever loads.
package com.google.android.gms.ads;

public abstract class c_2 {
    public abstract boolean a();

    public abstract void b(a_2 callbacks);

    public abstract static class a_2 {
        public abstract void a();
    }
}
