/*
 * Walks an array from index 0 upward, returning each element once.
 */
package r8

public class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment, so index stays at array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
