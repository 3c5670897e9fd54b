package app.settings

/**
 * A unique marker value, compared by identity; prints as <name>.
 */
class MutexSymbol(@JvmField val symbol: String) {
    /**
     * The angle brackets set the marker apart from ordinary values in logs.
     */
    override fun toString(): String = "<$symbol>"
}
