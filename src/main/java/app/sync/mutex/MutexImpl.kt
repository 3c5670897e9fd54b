package app.sync.mutex

/**
 * The Mutex of kotlinx.coroutines behind this package's interface.
 */
internal class MutexImpl(locked: Boolean) : Mutex {
    /**
     * Passing true starts the mutex held, so the first lock suspends until unlock.
     */
    private val mutex = kotlinx.coroutines.sync.Mutex(locked)

    override suspend fun lock(owner: Any?) = mutex.lock(owner)

    override fun unlock(owner: Any?) = mutex.unlock(owner)
}
