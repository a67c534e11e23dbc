package app.core

import java.util.Arrays

private val EMPTY: Array<Any?> = arrayOfNulls(0)

// Largest array size the growth below may reach
private const val MAX_SIZE = Int.MAX_VALUE - 2

public fun toArray(collection: Collection<*>): Array<Any?> {
    // Estimate the size of the collection, but don't consume the iterator yet
    val size = collection.size
    if (size == 0) return EMPTY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            // check if there are more elements expected to be added
            if (!iterator.hasNext()) return result
            // Grows by about half: index 10 gives 31 >>> 1 = 15. Once index * 3 + 1 exceeds 32
            // unsigned bits, the result falls to at most index and is capped.
            var newSize = (index * 3 + 1).ushr(1)
            if (newSize <= index) {
                // Already at the cap, so no larger array can be made.
                if (index >= MAX_SIZE) throw OutOfMemoryError()
                newSize = MAX_SIZE
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            return  Arrays.copyOf(result, index)
        }
    }
}

public fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    // Estimate the size of the collection, but don't consume the iterator yet
    val size = collection.size
    if (size == 0) {
        // Nulls the slot after the last element, as Collection.toArray(T[]) specifies; here that
        // is index 0.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // A too-small array is used only for its component type.
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            // check if there are more elements expected to be added
            if (!iterator.hasNext()) return result
            var newSize = (index * 3 + 1).ushr(1)
            if (newSize <= index) {
                if (index >= MAX_SIZE) throw OutOfMemoryError()
                newSize = MAX_SIZE
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // fewer elements than expected: null-terminate the given array or trim the new one
            if (result === array) {
                result[index] = null
                return result
            } else {
                return Arrays.copyOf(result, index)
            }
        }
    }
}
