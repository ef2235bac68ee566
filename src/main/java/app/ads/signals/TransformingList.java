/*
 * Presents a source list as a list of transformed elements without storing the results. size() and
 * clear() act on the source directly, while element access goes through a TransformingListIterator
 * built around the source's own iterator.
 */
package app.ads.signals;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformingList<F, T> extends AbstractSequentialList<T> implements Serializable {
  public final List<F> source;
  public final Transformer<? super F, ? extends T> function;

  public TransformingList(List<F> source, Transformer<? super F, ? extends T> function) {
    this.source = source;
    this.function = function;
  }

  @Override
  public final void clear() {
    // Empties the underlying source list itself.
    source.clear();
  }

  @Override
  public final int size() {
    return source.size();
  }

  @Override
  public final ListIterator<T> listIterator(final int index) {
    // AbstractSequentialList implements get, set, add and remove through this method, so every
    // positional access starts from source.listIterator(index).
    return new TransformingListIterator(this, source.listIterator(index));
  }
}
