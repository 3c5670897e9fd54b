/*
 * Finds TVs on the local network over SSDP and stores the chosen one as JSON in Prefs. startScan
 * runs on a background thread: it sends an M-SEARCH, collects LOCATION headers from the replies,
 * and fetches each new device description over HTTP. It posts one DeviceModel per readable
 * description, and then onFinished, to the activity's UI thread. addDevice, getDevice and
 * disconnect all share the single "device" key, where an empty string means no device. isConnected
 * and isBrandDevice are both built on getDevice.
 */
package com.melbeto.remote.tv.manager

import android.app.Activity
import android.util.Xml
import com.google.gson.Gson
import com.melbeto.remote.tv.model.DeviceModel
import org.xmlpull.v1.XmlPullParser
import utils.Prefs
import java.io.StringReader
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.net.URL

/**
 * Finds TVs by SSDP and keeps the paired one (in Prefs under "device", so it survives restarts).
 */
object DeviceManager {
    private const val SEARCH_TARGET = "urn:schemas-sony-com:service:ScalarWebAPI:1"
    private const val BRAND = "Sony"
    private const val SCAN_MILLIS = 3000

    /**
     * host:port the M-SEARCH goes to; the system property "remote.ssdp.address" replaces the
     * protocol's multicast address (runs point it at the TV stand-in on 127.0.0.1).
     */
    var discoveryAddress: String = System.getProperty("remote.ssdp.address") ?: "239.255.255.250:1900"

    interface OnDeviceCallback {
        fun onDeviceFound(newDevice: DeviceModel)

        fun onFinished()
    }

    /**
     * Sends one M-SEARCH, then for SCAN_MILLIS reads the answers; each new LOCATION's device
     * description becomes a DeviceModel. Callbacks run on the activity's main thread.
     */
    fun startScan(activity: Activity, callback: OnDeviceCallback) {
        Thread {
            val locations = HashSet<String>()
            try {
                DatagramSocket().use { socket ->
                    val message = "M-SEARCH * HTTP/1.1\r\n" +
                            "HOST: " + discoveryAddress + "\r\n" +
                            "MAN: \"ssdp:discover\"\r\n" +
                            "MX: 1\r\n" +
                            "ST: " + SEARCH_TARGET + "\r\n\r\n"
                    val bytes = message.toByteArray()
                    val host = discoveryAddress.substringBeforeLast(':')
                    val port = discoveryAddress.substringAfterLast(':').toInt()
                    socket.send(DatagramPacket(bytes, bytes.size, InetSocketAddress(host, port)))
                    val end = System.currentTimeMillis() + SCAN_MILLIS
                    val buffer = ByteArray(2048)
                    while (System.currentTimeMillis() < end) {
                        // The timeout is the time left until end, but at least 1 ms because 0
                        // would block forever. For example, with 1200 ms left, receive waits at
                        // most 1200 ms.
                        socket.soTimeout = maxOf(1, (end - System.currentTimeMillis()).toInt())
                        val packet = DatagramPacket(buffer, buffer.size)
                        try {
                            socket.receive(packet)
                        } catch (e: SocketTimeoutException) {
                            break
                        }
                        val location = headerValue(String(packet.data, 0, packet.length), "LOCATION")
                        // add returns false for a LOCATION already seen, so a TV that answers
                        // repeatedly is described and reported only once per scan. The description
                        // is fetched on this thread before the next receive, so a slow fetch can
                        // run past SCAN_MILLIS.
                        if (location != null && locations.add(location)) {
                            val device = readDescription(location)
                            if (device != null) {
                                activity.runOnUiThread { callback.onDeviceFound(device) }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This is reached after the loop ends or after any caught Exception, so onFinished is
            // posted once per scan.
            activity.runOnUiThread { callback.onFinished() }
        }.start()
    }

    private fun headerValue(response: String, name: String): String? {
        for (line in response.split("\r\n")) {
            val colon = line.indexOf(':')
            if (colon > 0 && line.substring(0, colon).trim().equals(name, true)) {
                return line.substring(colon + 1).trim()
            }
        }
        return null
    }

    /**
     * friendlyName, manufacturer and the host[:port] of X_ScalarWebAPI_BaseURL, or null when the
     * description cannot be read or has no API base URL.
     */
    private fun readDescription(location: String): DeviceModel? {
        try {
            val xml = URL(location).readText()
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(xml))
            var name = ""
            var brand = ""
            var baseUrl = ""
            var tag = ""
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    // The namespace prefix is dropped, so "av:X_ScalarWebAPI_BaseURL" matches.
                    // Clearing the tag at each end tag keeps whitespace between elements from
                    // overwriting a value. If an element repeats, its last text wins.
                    XmlPullParser.START_TAG -> tag = parser.name.substringAfter(':')
                    XmlPullParser.END_TAG -> tag = ""
                    XmlPullParser.TEXT -> when (tag) {
                        "friendlyName" -> name = parser.text.trim()
                        "manufacturer" -> brand = parser.text.trim()
                        "X_ScalarWebAPI_BaseURL" -> baseUrl = parser.text.trim()
                    }
                }
            }
            // A device without an API base URL is skipped rather than reported with an empty
            // address.
            if (baseUrl.isEmpty()) return null
            val url = URL(baseUrl)
            val address = if (url.port == -1 || url.port == 80) url.host else url.host + ":" + url.port
            return DeviceModel(name, brand, address)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun addDevice(device: DeviceModel) {
        Prefs.putString("device", Gson().toJson(device))
    }

    fun getDevice(): DeviceModel? {
        val json = Prefs.getString("device", "")
        // An empty string covers both a key that was never written and the value disconnect
        // stores.
        return if (json.isEmpty()) null else Gson().fromJson(json, DeviceModel::class.java)
    }

    fun isConnected(): Boolean {
        return getDevice() != null
    }

    fun disconnect() {
        Prefs.putString("device", "")
    }

    /**
     * True when the paired device is the brand's TV (its description's manufacturer).
     */
    fun isBrandDevice(): Boolean {
        // This is a case-insensitive substring test on manufacturer, so "Sony Corporation"
        // matches. No device or a null brand gives false.
        return getDevice()?.brand?.contains(BRAND, true) == true
    }
}
