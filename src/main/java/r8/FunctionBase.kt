package r8

import g8.b_2

/**
 * Extends b_2 with an arity. m_2 supplies the arity through its constructor.
 */
interface FunctionBase<out R> : b_2<R> {
    /**
     * The arity of this function.
     */
    val arity: Int
}
