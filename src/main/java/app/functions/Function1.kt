/*
 * Declares a function type that takes one P1 argument and returns R through invoke.
 */
package app.functions

interface Function1<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
