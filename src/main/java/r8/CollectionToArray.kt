package r8

private val EMPTY_ARRAY = emptyArray<Any?>()

/**
 * The result length follows the elements actually iterated, which can differ from size if the
 * collection changes during the copy.
 */
internal fun toArray(collection: Collection<*>): Array<Any?> {
    // Expected size of the copy is based on the collection's size:
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iter: Iterator<*> = collection.iterator()
    // Check if collection is empty:
    if (!iter.hasNext()) return EMPTY_ARRAY
    // We have at least one element, so expected size > 0.
    var copy = arrayOfNulls<Any>(size)
    var newSize = 0
    while (true) {
        // Growth is (newSize * 3 + 1) ushr 1 because infix ushr binds after the arithmetic. For
        // example, 10 grows to 15.
        if (newSize >= copy.size) {
            // The copy is full but the collection has more elements.
            // Grow the copy container by about 50%:
            val grownSize: Int = newSize * 3 + 1 ushr 1
            // Check if grown size is still less than new size:
            if (grownSize <= newSize) {
                // The grown size overflowed
                if (newSize >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                copy = copy.copyOf(Int.MAX_VALUE - 2)
            } else {
                copy = copy.copyOf(grownSize)
            }
        }
        // Copy the next element into the new array:
        copy.set(newSize++, iter.next())
        // Check if copy container is full:
        if (newSize >= copy.size) {
            // Without a next element the full copy is the result:
            if (!iter.hasNext()) break
            else continue // The array will grow on the next pass
        }
        // Check the collection has no next element:
        if (!iter.hasNext()) return copy.copyOf(newSize) // Trim the array
    }
    // This is reached only when the last element filled the copy exactly, so no trim is needed.
    return copy
}

/**
 * The given array is reused when it is large enough. Otherwise a new array of the same component
 * type is made.
 */
internal fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {

    // For an empty collection, set `null` to the first element of the array:
    fun setNullElementSize(): Array<Any?> {
        // A zero-length array has no slot to mark.
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }

    val collSize = collection.size
    if (collSize == 0) return setNullElementSize()
    val iter: Iterator<*> = collection.iterator()
    if (!iter.hasNext()) return setNullElementSize()
    var copy = if (collSize <= array.size) {
        array
    } else {
        // Creating the array by reflection keeps the runtime component type of the caller's array.
        @Suppress("UNCHECKED_CAST")
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, collSize) as Array<Any?>
    }
    var newSize = 0
    while (true) {
        if (newSize >= copy.size) {
            val grownSize: Int = newSize * 3 + 1 ushr 1
            if (grownSize <= newSize) {
                if (newSize >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                copy = copy.copyOf(Int.MAX_VALUE - 2)
            } else {
                copy = copy.copyOf(grownSize)
            }
        }
        copy.set(newSize++, iter.next())
        if (newSize >= copy.size) {
            if (!iter.hasNext()) break
            else continue
        }
        if (!iter.hasNext()) { // No next element and the array is not full
            if (copy === array) {
                // The full-array case already left the loop at the check above, so newSize is
                // inside the array here.
                array[newSize] = null // null-terminated
                return array
            }
            // The copy was allocated or grown here, so it is trimmed to the element count.
            return copy.copyOf(newSize)
        }
    }
    return copy
}
