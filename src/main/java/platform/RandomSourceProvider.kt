package platform

import random.core.RandomSource
import random.threads.ThreadLocalRandomSource

/**
 * The platform's default source of random numbers: the JDK's ThreadLocalRandom.
 */
internal object RandomSourceProvider {
    /**
     * Each call returns a new ThreadLocalRandomSource; nothing is kept here.
     */
    fun defaultRandom(): RandomSource = ThreadLocalRandomSource()
}
