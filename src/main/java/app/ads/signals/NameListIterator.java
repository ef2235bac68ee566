/*
 * Read-only list iterator over a delegate iterator that yields each element's name() instead of
 * the element itself. Forward steps go through the inherited transform and backward steps call
 * name() directly. Index queries pass straight to the delegate, so positions match the underlying
 * list.
 */
package app.ads.signals;

import java.util.ListIterator;

public final class NameListIterator extends TransformingIterator implements ListIterator {

    public NameListIterator(TransformingList list, ListIterator listIterator) {
        super(listIterator);
    }

    @Override
    public final void add(Object o) {
        // Both add and set throw, so this view never changes the underlying list.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object transform(Object entryObj) {
        return ((com.google.android.gms.internal.ads.y_2) entryObj).name();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        // Mirrors transform for the backward direction. An element of another type fails the cast
        // with ClassCastException.
        return ((com.google.android.gms.internal.ads.y_2) ((ListIterator) this.delegate).previous()).name();
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }
}
