/*
 * Draws from the calling thread's ThreadLocalRandom, and sends bounded requests straight to its
 * nextInt(from, until) instead of the inherited rejection logic.
 */
package random.threads

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.core.AbstractRandom

internal class ThreadLocalRandomSource : AbstractRandom() {

    override val random: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
