package r8

/**
 * Implemented by containers that are backed by a Java class, such as n_2.
 */
public interface ClassBasedDeclarationContainer : w8.c_2 {
    /**
     * Returns the [Class] instance corresponding to this type.
     */
    public val jClass: Class<*>
}
