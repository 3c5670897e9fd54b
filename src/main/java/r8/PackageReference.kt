/*
 * A package backed by a Java class, for use without Kotlin reflection. Reading members always
 * throws. Equality and hash use only jClass and ignore moduleName.
 */
package r8

internal class PackageReference(override val jClass: Class<*>, private val moduleName: String) : ClassBasedDeclarationContainer {
    override val members: Collection<kotlin.reflect.KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean =
        other is PackageReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = (jClass.toString() + " (Kotlin reflection is not available)")
}
