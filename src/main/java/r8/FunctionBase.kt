package r8

/**
 * Extends Function with an arity. Lambda supplies the arity through its constructor.
 */
interface FunctionBase<out R> : Function<R> {
    /**
     * The arity of this function.
     */
    val arity: Int
}
