/*
 * A list iterator over a ReadOnlyList that starts at the given index; the base class receives the
 * list's size and the index, and each element is fetched from the list by position.
 */
package app.core;

public final class ImmutableListIterator<E> extends IndexedListIterator<E> {
  public final ReadOnlyList<E> source;

  public ImmutableListIterator(ReadOnlyList<E> list, int index) {
    super(list.size(), index);
    this.source = list;
  }

  @Override
  public final E get(int index) {
    return this.source.get(index);
  }
}
