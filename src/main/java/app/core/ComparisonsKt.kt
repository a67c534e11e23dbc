package app.core

/**
 * Compares two values, each of which is nullable. `null` is considered less than any non-`null` value.
 * Returns zero if the values are equal or are both `null`.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // Identity covers both being null and the same instance.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    // Values of incompatible types can throw at compareTo.
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * Returns a comparator that imposes the natural order on elements of type [T].
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
