// Stand-in for com.google.android.gms.common.internal.Preconditions (obfuscated d_2; f = checkNotNull).
package com.google.android.gms.common.internal;

public class d_2 {
    public static <T> T f(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
