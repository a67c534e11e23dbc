/*
 * Wraps an iterator and yields only the elements that pass a predicate, looking one element ahead.
 * hasNext advances the source to the next match and caches it. next returns that cached element
 * and clears the peeked flag, so the following hasNext searches again.
 */
package app.core;

import com.annimon.stream.function.Predicate;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FilteringIterator<T> implements Iterator<T> {
	public final Iterator<? extends T> source;
	public final Predicate<? super T> predicate;
	public boolean peeked;
	public boolean matched;
	public T current;

	public FilteringIterator(Iterator<? extends T> source, Predicate<? super T> predicate) {
		this.source = source;
		this.predicate = predicate;
	}

	public final void findNext() {
		while (source.hasNext()) {
			current = source.next();
			if (predicate.test(current)) {
				matched = true;
				return;
			}
		}

		matched = false;
	}

	@Override
	public boolean hasNext() {
		// Calling hasNext again before next does not advance the source, because peeked stays
		// true.
		if (!peeked) {
			findNext();
			peeked = true;
		}

		return matched;
	}

	@Override
	public T next() {
		if (!peeked) {
			matched = hasNext();
		}

		// Reached once the source holds no further element that passes the predicate.
		if (!matched) {
			throw new NoSuchElementException();
		}

		peeked = false;
		return current;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("remove not supported");
	}
}
