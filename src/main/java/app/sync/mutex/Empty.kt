package app.sync.mutex

/**
 * Holds a mutex state value, see [lockedState] and [unlockedState].
 */
public class Empty(
    public val value: Any?
) {

    /**
     * Prints as Empty[LOCKED] or Empty[UNLOCKED] for the shared states.
     */
    override fun toString(): String = "Empty[$value]"
}
