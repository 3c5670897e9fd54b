package app.jobs

/**
 * The state of a coroutine that completed with an exception.
 */
open class CompletedExceptionally(@JvmField val cause: Throwable) {
    /**
     * Prints the runtime class name, so a subclass shows as itself in logs.
     */
    override fun toString(): String = "${javaClass.simpleName}[$cause]"
}
