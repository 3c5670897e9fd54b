package r8

/**
 * Implemented by containers that are backed by a Java class, such as PackageReference.
 */
public interface ClassBasedDeclarationContainer : kotlin.reflect.KDeclarationContainer {
    /**
     * Returns the [Class] instance corresponding to this type.
     */
    public val jClass: Class<*>
}
