package app.jobs

import app.settings.MutexSymbol

/**
 * Answers of ScopedCoroutine.tryResume: RESUME_TOKEN while children still run, otherwise the
 * final state, which may come wrapped in a Box.
 */
object ResumeTokens {
    @JvmField
    val RESUME_TOKEN = MutexSymbol("COMPLETING_WAITING_CHILDREN")

    class Box(@JvmField val state: Any?)

    /**
     * Any token that is not a Box is returned as it is.
     */
    fun unwrap(token: Any?): Any? = (token as? Box)?.state ?: token
}
