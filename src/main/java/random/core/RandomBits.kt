package random.core

import java.util.Random

/**
 * The upper bitCount bits of this value as a non-negative number; 0 bits give 0.
 */
internal fun Int.takeUpperBits(bitCount: Int): Int =
    this.ushr(32 - bitCount) and (-bitCount).shr(31)

/**
 * Floor of the base-2 logarithm of a positive value: log2(8) is 3.
 */
internal fun log2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)

/**
 * Half-open range: from 3 until 3 fails, and from 3 until 4 allows only 3.
 */
internal fun checkRange(from: Int, until: Int) {
    require(until > from) { "Random range is empty: [$from, $until)." }
}

/**
 * One java.util.Random per thread, made on the thread's first use.
 */
internal class ThreadLocalRandomStorage : ThreadLocal<Random>() {
    /**
     * Each thread's Random is unseeded, so threads do not share a sequence.
     */
    override fun initialValue(): Random = Random()
}
