/*
 * Copies a collection's elements into an object array by walking its iterator instead of relying
 * on size alone. Both functions grow the target by about half when the iterator yields more than
 * size promised, and trim it when it yields fewer. toArray always builds a new array, while
 * toArrayInto reuses the caller's array when it is big enough.
 */
package app.collections

internal val EMPTY: Array<Any?> = arrayOfNulls(0)

internal fun Collection<*>.toArray(): Array<Any?> {
    val result = EMPTY
    // An empty collection, or an iterator with nothing in it, returns the shared zero-length EMPTY
    // array.
    if (size == 0) return result
    val iterator = this.iterator()
    if (!iterator.hasNext()) return result
    var result2 = arrayOfNulls<Any?>(size)
    var index = 0


    while (true) {
        result2[index++] = iterator.next()
        if (index >= result2.size) {
            if (!iterator.hasNext()) return result2
            // Grows by half, rounded up: index 4 gives 13 ushr 1 = 6. Once index * 3 + 1 no longer
            // fits in 32 bits, newSize falls to index or below, so the size is capped at
            // Int.MAX_VALUE - 2.
            var newSize = (index * 3 + 1).ushr(1)
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result2 = result2.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // The iterator ended early, so the array is trimmed to the elements actually read.
            return result2.copyOf(index)
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun Collection<*>.toArrayInto(array: Array<Any?>): Array<Any?> {
    if (size == 0) {
        // Even with no elements, slot 0 is set to null so the caller can see where the copied
        // elements end.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = this.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    // Fills the caller's array when size fits; otherwise it allocates one of the same component
    // type through reflection.
    var result = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType.kotlin.java, size) as Array<Any?>
    }

    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            var newSize = (index * 3 + 1).ushr(1)
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            if (result == array) {
                // the caller's array had room; mark the end of the copied elements
                array[index] = null // null-terminated
                return array
            }
            return result.copyOf(index)
        }
    }
}
