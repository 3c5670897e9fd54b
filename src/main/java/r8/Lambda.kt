package r8

import java.io.Serializable

/**
 * A serializable base for function objects with a fixed arity. toString delegates to u_2.f.
 */
abstract class m_2<R>(override val arity: Int) : FunctionBase<R>, Serializable {
    override fun toString(): String = u_2.f(this)
}
