/*
 * Raw-typed, read-only iterator over the tags of a TagSet. hasNext and next delegate to the
 * iterator of TagSet.getTags, and remove always throws UnsupportedOperationException.
 */
package app.core;

import java.util.Iterator;

public final class StringSetIterator implements Iterator {
    public final TagSet tagSet;

    public StringSetIterator(TagSet tagSet) {
        this.tagSet = tagSet;
        this.iterator = TagSet.getTags(this.tagSet).iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public Iterator<String> iterator;
}
