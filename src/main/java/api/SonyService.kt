package api

import com.melbeto.remote.tv.model.response.SonyAppResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The TV's appControl service; psk goes in X-Auth-PSK (the key the sync guide asks to set).
 */
interface SonyService {
    /**
     * Both methods post to the same path and differ only in response type, so Retrofit needs a
     * converter for each.
     */
    @POST("appControl")
    fun send(@Body body: RequestBody, @Header("X-Auth-PSK") psk: String): Call<SonyAppResponse>

    /**
     * The same service read as plain text, so a JSON-RPC error body can be told from a result.
     */
    @POST("appControl")
    fun call(@Body body: RequestBody, @Header("X-Auth-PSK") psk: String): Call<String>
}
