/*
 * Runs a suspend lambda with a receiver directly on the calling thread, without dispatching, and
 * routes its outcome to a continuation. runUndispatched resumes the completion itself with a value
 * or a failure. runScoped instead returns the value, or COROUTINE_SUSPENDED, to its caller after
 * passing the result through the scoped coroutine's tryResume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import app.jobs.CompletedExceptionally
import app.jobs.ResumeTokens
import app.settings.ScopedCoroutine
import app.settings.ThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

fun <R : Any?, T : Any?> runUndispatched(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
): Unit {
    // Registered with the debug probes; this wrapper, not completion, is what the block and the
    // final resume see.
    val actualCompletion: Continuation<T> = probeCoroutineCreated(completion)
    val result: Any? = try {
        val ctx = completion.context

        // Run the block while the completion's context is installed on the current thread
        val oldValue: Any? = ThreadContext.updateThreadContext(ctx, null)
        try {
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            // Restored before the completion is resumed, so the completion runs under the thread's
            // previous context.
            ThreadContext.restoreThreadContext(ctx, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(kotlin.Result.Companion.failure(e))
        return
    }

    // Suspended: the block resumes actualCompletion itself later.
    if (result === COROUTINE_SUSPENDED) return
    actualCompletion.resumeWith(kotlin.Result.success(result as T))
}

fun <T : Any?, R : Any?> runScoped(
    coroutine: ScopedCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result: Any? = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        // A thrown error becomes a completion value, so it goes through tryResume like a normal
        // result.
        CompletedExceptionally(e)
    }

    return when {
        (result === COROUTINE_SUSPENDED) -> COROUTINE_SUSPENDED
        else -> {
            // The token picks the outcome: RESUME_TOKEN reports suspension, an exceptional token
            // rethrows its cause, and anything else is unwrapped as the value.
            val token: Any? = coroutine.tryResume(result)
            when {
                (token === ResumeTokens.RESUME_TOKEN) -> COROUTINE_SUSPENDED
                (token is CompletedExceptionally) -> throw token.cause
                else -> ResumeTokens.unwrap(token)
            }
        }
    }
}
