/*
 * Defines a random source built on two primitives, with a bounded nextInt derived from them. The
 * Default companion forwards every call to a platform-provided instance and serializes back to
 * itself.
 */
package random.core

import java.io.Serializable
import platform.RandomSourceProvider

abstract class RandomSource {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    open fun nextInt(from: Int, until: Int): Int {
        checkRange(from, until)

        val n = until - from

        // n goes negative after overflow when the range holds more than Int.MAX_VALUE values. A
        // size of exactly 2^31 wraps to Int.MIN_VALUE and is still taken as a power of two.
        if (n > 0 || n == Int.MIN_VALUE) {
            if (n and -n == n) {
                val bitCount = log2(n)
                val bits = nextBits(bitCount)
                return from + bits
            }

            var v: Int
            do {
                val bits = nextInt().ushr(1)
                v = bits % n
            } while (bits - v + (n - 1) < 0)
            return from + v
        } else {
            // Wide ranges draw full-range values until one lands inside.
            while (true) {
                val rnd = nextInt()
                if (rnd in from until until) return rnd
            }
        }
    }

    companion object Default : RandomSource(), java.io.Serializable {
        private val defaultRandomSource: RandomSource = RandomSourceProvider.defaultRandom()

        // Serialized as a proxy that resolves back to this shared instance
        private fun writeReplace(): Any = SerializationProxy

        override fun nextBits(bitCount: Int): Int = defaultRandomSource.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandomSource.nextInt()

        override fun nextInt(from: Int, until: Int): Int {
            return defaultRandomSource.nextInt(from, until)
        }

        private object SerializationProxy : Serializable {
            private fun readResolve(): Any = RandomSource
        }
    }
}
