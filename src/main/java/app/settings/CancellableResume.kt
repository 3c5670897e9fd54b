package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes through the continuation's dispatcher, checking for cancellation first.
 */
@OptIn(InternalCoroutinesApi::class)
object CancellableResume {
    fun <T> resumeWith(
        continuation: Continuation<T>,
        result: Result<T>,
        onCancellation: ((Throwable) -> Unit)? = null
    ) = continuation.resumeCancellableWith(result, onCancellation)
}
