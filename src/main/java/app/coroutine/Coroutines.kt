/*
 * Starts or resumes coroutines through their interceptor with cancellable resumption. Any failure
 * raised while starting is reported to the completion and then rethrown.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

fun resumeWithFailure(continuation: Continuation<*>, t: Throwable) {
    continuation.resumeWith(kotlin.Result.Companion.failure(t))
    // Rethrown after resuming, so the caller still sees the exception.
    throw t
}

fun resumeWithUnit(continuation: Continuation<Unit>, completion: Continuation<*>): Unit {
    try {
        continuation.intercepted().resumeCancellableWith(
            kotlin.Result.success(Unit)
        )
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}

fun <R : Any?, T : Any?> startWithReceiver(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)? = null
): Unit {
    try {
        // Created without interception, then wrapped by the context's interceptor so the first
        // step runs on its dispatcher; onCancellation is passed on to the cancellable resume.
        block.createCoroutineUnintercepted(
            receiver,
            completion
        ).intercepted().resumeCancellableWith(kotlin.Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}
