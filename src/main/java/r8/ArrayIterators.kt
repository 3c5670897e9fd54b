/*
 * Returns a new ArrayIterator that starts at the array's first element.
 */
package r8

public fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
