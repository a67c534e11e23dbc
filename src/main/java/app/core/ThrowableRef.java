package app.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference compared by referent identity, so throwables can sit in hash-based collections
 * without being kept alive by them.
 */
public final class ThrowableRef extends WeakReference<Throwable> {

	/** The identity hash code of the referent, computed once at construction. */
	public final int identityHash;

	/**
	 * Creates a new {@code WeakReference} that refers to the given object and
	 * which is registered with the given queue.
	 *
	 * @param referent
	 *            The object to which this weak reference refers
	 * @param queue
	 *            The queue with which this weak reference is to be registered
	 */
	public ThrowableRef(Throwable referent, ReferenceQueue<Throwable> queue) {
		super(referent, queue);
		// The super call must come first, so the null check follows it.
		if (referent == null) {
			throw new NullPointerException("The referent cannot be null");
		}
		identityHash = System.identityHashCode(referent);
	}

	/**
	 * Two references are equal when they have the same precomputed identity
	 * hash and currently refer to the same object.
	 *
	 * @param obj
	 *            The object to compare this weak reference against.
	 * @return {@code true} if the references are equal, {@code false}
	 *         otherwise.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj == null || obj.getClass() != ThrowableRef.class) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		ThrowableRef ref = (ThrowableRef) obj;
		// Identity hashes can collide, so the referents are compared as well. Once both references
		// are cleared, get() yields null for each and only the hashes decide.
		return identityHash == ref.identityHash && get() == ref.get();
	}

	@Override
	public final int hashCode() {
		// The hash is fixed at construction, so it stays the same after the referent is cleared.
		return identityHash;
	}

}
