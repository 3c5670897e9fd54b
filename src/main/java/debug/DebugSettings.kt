package debug

/** The app's debug switch, set by the Application at start. */
object DebugSettings {
    /**
     * Held in memory only; it is false until setDebug runs in each process.
     */
    private var debug = false

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }
}
