/*
 * Builds a JSON-RPC body for the paired TV and sends it asynchronously. send puts the text in the
 * params array, startApp puts an object holding the app uri there, and both pass through call.
 * call reads the current device from DeviceManager, posts the body and key through
 * SonyServiceBuilder, and reports back through the Callback. The caller gets onResponse with a
 * status or TV error code, or onError when no device is paired, the network fails, or the answer
 * cannot be read as a JSON object.
 */
package manager

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.melbeto.remote.tv.manager.DeviceManager
import com.melbeto.remote.tv.model.response.SonyRestApiResponse
import network.ApiResponse
import network.SonyServiceBuilder
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response

/**
 * Sends typed text (setTextForm) and app launches (setActiveApp) to the paired TV's appControl
 * service, authorised by the pre-shared key.
 */
object TextInputSender {
    private const val PSK = "0307"

    interface Callback<T> {
        /**
         * code is the HTTP status, or the TV's error code when the body is a JSON-RPC error
         * (7: no text field is focused).
         */
        fun onResponse(response: ApiResponse<T>)

        fun onError()
    }

    fun send(text: String, callback: Callback<SonyRestApiResponse>) {
        // The text is the only element, so the body carries "params":[text].
        val params = JsonArray()
        params.add(text)
        call("setTextForm", params, callback)
    }

    fun startApp(uri: String, callback: Callback<SonyRestApiResponse>) {
        // Here params holds one object whose uri field names the app, as "params":[{"uri":uri}].
        val app = JsonObject()
        app.addProperty("uri", uri)
        val params = JsonArray()
        params.add(app)
        call("setActiveApp", params, callback)
    }

    private fun call(method: String, params: JsonArray, callback: Callback<SonyRestApiResponse>) {
        val device = DeviceManager.getDevice()
        // With no paired device nothing is sent, and onError is called at once on the calling
        // thread.
        if (device == null) {
            callback.onError()
            return
        }
        val body = JsonObject()
        body.addProperty("method", method)
        body.add("params", params)
        // id and version complete the envelope in the same shape that RequestFactory builds for
        // actRegister.
        body.addProperty("id", 601)
        body.addProperty("version", "1.0")
        val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())
        // Each call creates a new service for the device's address; through ApiClient.tvRetrofit
        // the answers reach the main looper.
        SonyServiceBuilder(device.ipAddress).build().call(requestBody, PSK)
            .enqueue(object : retrofit2.Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // A status outside 2xx is passed on as the code with a null body, and the body
                    // is never read.
                    if (!response.isSuccessful) {
                        callback.onResponse(ApiResponse(response.code(), null))
                        return
                    }
                    try {
                        val json = JsonParser.parseString(response.body()).asJsonObject
                        // A 200 answer can still carry a JSON-RPC error, whose first element then
                        // replaces the HTTP status as the code.
                        val error = json.getAsJsonArray("error")
                        if (error != null) {
                            callback.onResponse(ApiResponse(error[0].asInt, null))
                        } else {
                            val result = Gson().fromJson(json, SonyRestApiResponse::class.java)
                            callback.onResponse(ApiResponse(response.code(), result))
                        }
                    } catch (e: JsonParseException) {
                        callback.onError()
                    } catch (e: IllegalStateException) {
                        callback.onError()
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    // Connection failures and timeouts are printed and reported as onError.
                    t.printStackTrace()
                    callback.onError()
                }
            })
    }
}
