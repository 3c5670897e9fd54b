// Stand-in for the update server: answers the app-info request with the apps it is given, on 127.0.0.1.
package updatestub

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class UpdateServer(port: Int = 0) {

    class AppInfo(val package_name: String, val version_code: Int, val version_name: String,
                  val force_update: String = "false", val what_news: String = "")

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    val apps = CopyOnWriteArrayList<AppInfo>()
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/app/check-update") { exchange ->
            val body = Gson().toJson(mapOf("data" to mapOf("app_info" to apps.toList()),
                "meta" to mapOf("message" to null, "success" to 1))).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun start(): UpdateServer = apply { server.start() }

    fun stop() = server.stop(0)
}
