/*
 * Adapts a g6_2 instance to IndexedAccessor. The same instance goes to the superclass and to a
 * field, and getItem passes it with the index to the static g6_2.f.
 */
package app.ads.signals;

/**
 * Reads items by index from the wrapped runtime object.
 */
public final class ArrayItemAccessor extends IndexedAccessor {

    public final com.google.android.gms.internal.ads.g6_2 arrayRuntime;

    public ArrayItemAccessor(com.google.android.gms.internal.ads.g6_2 accessor) {
        super(accessor);
        arrayRuntime = accessor;
    }

    @Override
    public final Object getItem(int index) {
        return com.google.android.gms.internal.ads.g6_2.f(arrayRuntime, index);
    }
}
