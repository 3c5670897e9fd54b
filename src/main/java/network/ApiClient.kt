package network

import android.os.Handler
import android.os.Looper
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Pairing with the TV at address (host or host:port, as DeviceModel.ipAddress holds it).
 */
class ApiClient(private val address: String) {

    interface Service {
        /**
         * accessControl actRegister; authorization is "Basic " + base64(":" + pin). The TV answers
         * 401 for an empty or wrong PIN and 200 with a Set-Cookie for the right one.
         */
        @POST("accessControl")
        fun register(
            @Body body: RequestBody,
            @Header("Authorization") authorization: String,
            @Header("X-Auth-PSK") psk: String
        ): Call<String>
    }

    fun createService(): Service {
        return tvRetrofit(address).create(Service::class.java)
    }

    companion object {
        /**
         * Retrofit for http://address/sony/; answers are delivered on the main looper, as the
         * callers update views from them.
         */
        fun tvRetrofit(address: String): Retrofit {
            // Scalars must stay first: the Gson factory accepts every type, so placed first it
            // would parse the String bodies as JSON.
            return Retrofit.Builder()
                .baseUrl("http://$address/sony/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
        }
    }
}
