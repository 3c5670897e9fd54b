package network

/**
 * Base URL and debug flag of the app's own server, set once by the Application. The system
 * property "remote.server.url", when present, replaces the URL (runs point it at 127.0.0.1).
 */
object ServerConfig {
    const val URL_PROPERTY = "remote.server.url"

    var baseUrl = ""
        private set
    var isDebug = false
        private set

    fun setup(url: String, debug: Boolean) {
        // The property wins over url; calling setup again replaces both values.
        baseUrl = System.getProperty(URL_PROPERTY) ?: url
        isDebug = debug
    }
}
