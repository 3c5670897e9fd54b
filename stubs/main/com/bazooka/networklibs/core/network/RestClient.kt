// Stand-in for the maker's network library (not served): a Retrofit 2 + OkHttp 3 client on network.ServerConfig's base URL.
package com.bazooka.networklibs.core.network

import android.os.Handler
import android.os.Looper
import network.ServerConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A client for one Retrofit service interface (customService); answers arrive on the main thread. */
class RestClient private constructor(service: Class<*>) {

    val customService: Any = Retrofit.Builder()
        .baseUrl(ServerConfig.baseUrl)
        .client(httpClient)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

    companion object {
        private val httpClient = OkHttpClient()

        /** Built on each call, so a changed ServerConfig URL is used from the next request. */
        @JvmStatic
        fun getInstance(service: Class<*>): RestClient = RestClient(service)
    }
}
