package app.sync.mutex

/**
 * A mutual exclusion primitive similar to a mutex in a coroutine context.
 */
public interface Mutex {

    /**
     * Acquires the lock.
     *
     * @param owner An optional object to identify the holder, or null.
     */
    public suspend fun lock(owner: Any? = null)

    /**
     * Releases the lock.
     *
     * @param owner The object that currently holds the lock.
     */
    public fun unlock(owner: Any? = null)
}


/**
 * Creates a new instance of [Mutex].
 *
 * @param locked the initial lock state of the mutex. `true` — locked, `false` — unlocked.
 * @return a newly created [Mutex] instance.
 */
@Suppress("FunctionName")
public fun Mutex(locked: Boolean = false): Mutex = MutexImpl(locked)
