/*
 * Adapts a java.util.Random supplied by subclasses, read on every call, into a RandomSource.
 */
package random.core

import java.util.Random

internal abstract class AbstractRandom : RandomSource() {

    abstract val random: Random

    override fun nextBits(bitCount: Int): Int {
        return random.nextInt().takeUpperBits(bitCount)
    }

    override fun nextInt(): Int {
        return random.nextInt()
    }

}
