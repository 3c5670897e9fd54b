package remotekey

import com.melbeto.remote.tv.manager.DeviceManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Sends a remote key to the paired TV: its IRCC code in a SOAP X_SendIRCC request, authorised by
 * the pairing cookie. Nothing waits for the answer.
 */
object RemoteKeySender {
    /**
     * One client serves every key, so all requests share one dispatcher and pool; this is what
     * stop() acts on.
     */
    private val client = OkHttpClient()

    /** Ends the connection to the TV: keys still being sent are cancelled, idle connections closed. */
    fun stop() {
        client.dispatcher().cancelAll()
        client.connectionPool().evictAll()
    }

    fun send(code: String, cookie: String) {
        // With no paired device, the key is dropped and the caller is not told.
        val device = DeviceManager.getDevice() ?: return
        val soap = "<?xml version=\"1.0\"?>" +
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
                "<s:Body><u:X_SendIRCC xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\">" +
                "<IRCCCode>" + code + "</IRCCCode>" +
                "</u:X_SendIRCC></s:Body></s:Envelope>"
        val request = Request.Builder()
            .url("http://" + device.ipAddress + "/sony/IRCC")
            .header("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"")
            .header("Cookie", cookie)
            .post(RequestBody.create(MediaType.parse("text/xml; charset=UTF-8"), soap))
            .build()
        // enqueue runs the call on the dispatcher's threads, so send returns at once and never
        // blocks the caller.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Failures are only printed; nothing reports them to the caller.
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is not read but must be closed, or its connection does not go back to
                // the pool.
                response.close()
            }
        })
    }
}
