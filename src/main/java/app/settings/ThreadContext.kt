/*
 * Sets and restores thread-local state for a coroutine context. updateThreadContext asks each
 * ThreadContextElement in the context to install its value and returns a list of (element,
 * previous value) pairs. That list must be passed unchanged to restoreThreadContext.
 * countOrElement is never read.
 */
package app.settings

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Installs a context's ThreadContextElements on the current thread and later puts back what they
 * replaced, in reverse order.
 */
object ThreadContext {
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
        val states = ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()
        context.fold(Unit) { _, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val threadElement = element as ThreadContextElement<Any?>
                states.add(threadElement to threadElement.updateThreadContext(context))
            }
        }
        return states
    }

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        @Suppress("UNCHECKED_CAST")
        val states = oldState as List<Pair<ThreadContextElement<Any?>, Any?>>
        // Elements are restored in reverse, so the one installed last is undone first. Two
        // elements that set the same thread-local therefore leave the value it had before either
        // ran.
        for ((element, state) in states.asReversed()) {
            element.restoreThreadContext(context, state)
        }
    }
}
