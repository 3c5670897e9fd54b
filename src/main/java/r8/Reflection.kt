package r8

/**
 * Renders a function object as the function type it implements, the way Kotlin does when
 * kotlin-reflect is absent: "(kotlin.Int) -> kotlin.String" style names lose their
 * "kotlin.jvm.functions." prefix.
 */
internal object Reflection {
    private const val KOTLIN_JVM_FUNCTIONS = "kotlin.jvm.functions."

    fun renderLambdaToString(lambda: FunctionBase<*>): String {
        // Only the first generic interface counts, so a lambda with several reports the first.
        val result = lambda.javaClass.genericInterfaces[0].toString()
        // For example, kotlin.jvm.functions.Function1<A, B> becomes Function1<A, B>; other types
        // are left unchanged.
        return if (result.startsWith(KOTLIN_JVM_FUNCTIONS)) result.substring(KOTLIN_JVM_FUNCTIONS.length) else result
    }
}
