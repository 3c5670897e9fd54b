/*
 * Reads the Random from its own ThreadLocalRandomStorage on every access.
 */
package random.core

import java.util.Random

internal class ThreadLocalRandomProvider : AbstractRandom() {

    private val randomStorage = ThreadLocalRandomStorage()

    override val random: Random
        get() = randomStorage.get()

}
