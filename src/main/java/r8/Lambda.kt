package r8

import java.io.Serializable

/**
 * A serializable base for function objects with a fixed arity. toString delegates to
 * Reflection.renderLambdaToString.
 */
abstract class Lambda<R>(override val arity: Int) : FunctionBase<R>, Serializable {
    /**
     * Shows the implemented function type, not the lambda's class name.
     */
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
