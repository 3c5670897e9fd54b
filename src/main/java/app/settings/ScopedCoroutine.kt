package app.settings

import kotlin.coroutines.Continuation

/**
 * A coroutine that runs a scoped block and completes once the block and its children are done.
 */
interface ScopedCoroutine<in T> : Continuation<T> {
    /**
     * Offers the block's result: answers ResumeTokens.RESUME_TOKEN while children still run,
     * a CompletedExceptionally on failure, or the final state.
     */
    fun tryResume(result: Any?): Any?
}
