// Stand-in for the TV: SSDP discovery, device description, JSON-RPC (accessControl, appControl), IRCC and app icons on 127.0.0.1.
package tvstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadLocalRandom
import javax.imageio.ImageIO

/**
 * A TV on 127.0.0.1: answers M-SEARCH on ssdpPort with a LOCATION to its description, pairs by the
 * PIN it "shows" (printed), and records the keys, texts and app launches it receives.
 */
class TvStub(httpPort: Int = 0, ssdpPort: Int = 0) {

    class App(val title: String, val uri: String)

    private val server: HttpServer = HttpServer.create(InetSocketAddress(LOOPBACK, httpPort), 0)
    /**
     * A real TV answers searches sent to the SSDP multicast group on port 1900; this socket joins
     * no group and takes unicast packets on loopback at ssdpPort, so a client must send its
     * M-SEARCH straight here.
     */
    private val ssdp = DatagramSocket(InetSocketAddress(LOOPBACK, ssdpPort))
    private val uuid = UUID.randomUUID().toString()

    val httpPort: Int get() = server.address.port
    val ssdpPort: Int get() = ssdp.localPort
    /** The TV's API address as the app stores it (host:port). */
    val address: String get() = "127.0.0.1:$httpPort"
    val discoveryAddress: String get() = "127.0.0.1:$ssdpPort"

    @Volatile var friendlyName = "BRAVIA KD-55X80J"
    // Java's random: Kotlin's asks android.os.Build, which is not loaded before a class's first test.
    @Volatile var pin = String.format("%04d", ThreadLocalRandom.current().nextInt(10000))
    @Volatile var pskSet = true
    @Volatile var textFieldFocused = true
    val apps = CopyOnWriteArrayList(
        listOf(
            App("YouTube", "com.sony.dtv.com.google.android.youtube.tv"),
            App("Netflix", "com.sony.dtv.com.netflix.ninja"),
            App("Prime Video", "com.sony.dtv.com.amazon.amazonvideo.livingroom"),
            App("Screen mirroring", "com.sony.dtv.screnmirroring")
        )
    )
    val cookies = CopyOnWriteArrayList<String>()
    val keys = CopyOnWriteArrayList<String>()
    val texts = CopyOnWriteArrayList<String>()
    val launched = CopyOnWriteArrayList<String>()

    init {
        server.createContext("/sony/webapi/ssdp/dd.xml") { description(it) }
        server.createContext("/sony/accessControl") { accessControl(it) }
        server.createContext("/sony/appControl") { appControl(it) }
        server.createContext("/sony/IRCC") { ircc(it) }
        server.createContext("/icons/") { icon(it) }
    }

    fun start(): TvStub {
        server.start()
        Thread({ answerSearches() }, "tv-stub-ssdp").apply { isDaemon = true }.start()
        println("TV stand-in on http://$address, SSDP on $discoveryAddress")
        return this
    }

    fun stop() {
        ssdp.close()
        server.stop(0)
    }

    private fun answerSearches() {
        val buffer = ByteArray(2048)
        while (!ssdp.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                ssdp.receive(packet)
            } catch (e: Exception) {
                return
            }
            val request = String(packet.data, 0, packet.length)
            val st = request.lines().firstOrNull { it.startsWith("ST:", true) }?.substring(3)?.trim()
            if (!request.startsWith("M-SEARCH") || (st != SEARCH_TARGET && st != "ssdp:all")) continue
            val reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\n" +
                    "LOCATION: http://$address/sony/webapi/ssdp/dd.xml\r\n" +
                    "SERVER: Android/9 UPnP/1.0 TvStub/1.0\r\nST: $SEARCH_TARGET\r\n" +
                    "USN: uuid:$uuid::$SEARCH_TARGET\r\n\r\n").toByteArray()
            // Replies at once, where a real device waits a random delay of up to the search's MX
            // seconds; MX is not read here.
            ssdp.send(DatagramPacket(reply, reply.size, packet.socketAddress))
        }
    }

    /**
     * A real TV's description lists more services than these two.
     */
    private fun description(exchange: HttpExchange) {
        val xml = """<?xml version="1.0"?>
<root xmlns="urn:schemas-upnp-org:device-1-0" xmlns:av="urn:schemas-sony-com:av">
  <specVersion><major>1</major><minor>0</minor></specVersion>
  <device>
    <deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>
    <friendlyName>$friendlyName</friendlyName>
    <manufacturer>Sony Corporation</manufacturer>
    <modelName>${friendlyName.substringAfter(' ')}</modelName>
    <UDN>uuid:$uuid</UDN>
    <av:X_ScalarWebAPI_DeviceInfo>
      <av:X_ScalarWebAPI_Version>1.0</av:X_ScalarWebAPI_Version>
      <av:X_ScalarWebAPI_BaseURL>http://$address/sony</av:X_ScalarWebAPI_BaseURL>
      <av:X_ScalarWebAPI_ServiceList>
        <av:X_ScalarWebAPI_ServiceType>accessControl</av:X_ScalarWebAPI_ServiceType>
        <av:X_ScalarWebAPI_ServiceType>appControl</av:X_ScalarWebAPI_ServiceType>
      </av:X_ScalarWebAPI_ServiceList>
    </av:X_ScalarWebAPI_DeviceInfo>
  </device>
</root>"""
        reply(exchange, 200, "text/xml; charset=utf-8", xml.toByteArray())
    }

    private fun accessControl(exchange: HttpExchange) {
        val request = JsonParser.parseReader(exchange.requestBody.reader()).asJsonObject
        val id = request.get("id")?.asInt ?: 0
        if (request.get("method")?.asString != "actRegister") {
            return error(exchange, 200, id, 12, "No Such Method")
        }
        val auth = exchange.requestHeaders.getFirst("Authorization") ?: ""
        val given = if (auth.startsWith("Basic ")) {
            String(Base64.getDecoder().decode(auth.substring(6).trim())).substringAfter(':')
        } else ""
        // A real TV shows the PIN on its screen when a request comes without one; here it is
        // printed instead, and only for a request that has no password at all.
        if (given.isEmpty()) println("TV shows PIN: $pin")
        if (given != pin) return error(exchange, 401, id, 401, "Unauthorized")
        val cookie = UUID.randomUUID().toString().replace("-", "")
        cookies.add(cookie)
        exchange.responseHeaders.add("Set-Cookie", "auth=$cookie; Path=/sony/; Max-Age=1209600")
        result(exchange, id, JsonArray())
    }

    private fun appControl(exchange: HttpExchange) {
        val request = JsonParser.parseReader(exchange.requestBody.reader()).asJsonObject
        val id = request.get("id")?.asInt ?: 0
        if (!authorised(exchange)) return error(exchange, 403, id, 403, "Forbidden")
        val params = request.getAsJsonArray("params") ?: JsonArray()
        when (request.get("method")?.asString) {
            "getApplicationList" -> {
                val list = JsonArray()
                apps.forEachIndexed { i, app ->
                    val item = JsonObject()
                    item.addProperty("title", app.title)
                    item.addProperty("uri", app.uri)
                    item.addProperty("icon", "http://$address/icons/$i.png")
                    list.add(item)
                }
                val result = JsonArray()
                result.add(list)
                result(exchange, id, result)
            }
            "setActiveApp" -> {
                val uri = params[0].asJsonObject.get("uri").asString
                if (apps.none { it.uri == uri }) return error(exchange, 200, id, 3, "Illegal Argument")
                launched.add(uri)
                result(exchange, id, JsonArray())
            }
            "setTextForm" -> {
                if (!textFieldFocused) return error(exchange, 200, id, 7, "Illegal State")
                texts.add(params[0].asString)
                result(exchange, id, JsonArray())
            }
            else -> error(exchange, 200, id, 12, "No Such Method")
        }
    }

    private fun ircc(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("SOAPACTION") != "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"") {
            return reply(exchange, 500, "text/xml", ByteArray(0))
        }
        if (!authorised(exchange)) return reply(exchange, 403, "text/xml", ByteArray(0))
        val body = exchange.requestBody.reader().readText()
        val code = Regex("<IRCCCode>([^<]*)</IRCCCode>").find(body)?.groupValues?.get(1)
            ?: return reply(exchange, 500, "text/xml", ByteArray(0))
        keys.add(code)
        val xml = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" +
                "<u:X_SendIRCCResponse xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"></u:X_SendIRCCResponse>" +
                "</s:Body></s:Envelope>"
        reply(exchange, 200, "text/xml; charset=utf-8", xml.toByteArray())
    }

    /** A small PNG per app: a square in a colour of its own. */
    private fun icon(exchange: HttpExchange) {
        val index = exchange.requestURI.path.substringAfterLast('/').removeSuffix(".png").toIntOrNull()
        if (index == null || index !in apps.indices) return reply(exchange, 404, "text/plain", ByteArray(0))
        // Real TVs serve each app's own artwork; here each icon is a flat 48 by 48 square whose
        // hue is its index over the app count, so app 1 of 4 gets hue 0.25.
        val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
        val colour = Color.HSBtoRGB(index / apps.size.toFloat(), 0.6f, 0.9f)
        for (x in 0 until 48) for (y in 0 until 48) image.setRGB(x, y, colour)
        val png = ByteArrayOutputStream()
        ImageIO.write(image, "png", png)
        reply(exchange, 200, "image/png", png.toByteArray())
    }

    /** The pre-shared key when it is set on the TV, or a cookie this TV issued. */
    private fun authorised(exchange: HttpExchange): Boolean {
        // A real TV takes its pre-shared key from its own settings; here the key is the fixed PSK,
        // and pskSet stands for that setting.
        if (pskSet && exchange.requestHeaders.getFirst("X-Auth-PSK") == PSK) return true
        val cookie = exchange.requestHeaders.getFirst("Cookie") ?: return false
        return cookie.split(';').map { it.trim() }
            .any { it.startsWith("auth=") && cookies.contains(it.substring(5)) }
    }

    private fun result(exchange: HttpExchange, id: Int, result: JsonArray) {
        val body = JsonObject()
        body.add("result", result)
        body.addProperty("id", id)
        reply(exchange, 200, "application/json", body.toString().toByteArray())
    }

    private fun error(exchange: HttpExchange, status: Int, id: Int, code: Int, message: String) {
        val error = JsonArray()
        error.add(code)
        error.add(message)
        val body = JsonObject()
        body.add("error", error)
        body.addProperty("id", id)
        reply(exchange, status, "application/json", body.toString().toByteArray())
    }

    private fun reply(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    companion object {
        const val SEARCH_TARGET = "urn:schemas-sony-com:service:ScalarWebAPI:1"
        const val PSK = "0307"
        private val LOOPBACK: InetAddress = InetAddress.getLoopbackAddress()

        /** Starts a TV: http port and SSDP port (0 picks a free one each). */
        fun start(httpPort: Int = 0, ssdpPort: Int = 0): TvStub = TvStub(httpPort, ssdpPort).start()
    }
}
