/*
 * Maps a Gson-parsed reply whose result list holds entries carrying a publicKey string, plus a
 * private request id.
 */
package com.melbeto.remote.tv.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SonyEncryptionResponse {
    @SerializedName("result")
    @Expose
    val result = ArrayList<Result>()

    @SerializedName("id")
    @Expose
    private var id = 0

    class Result {
        @SerializedName("publicKey")
        @Expose
        var publicKey = ""
            private set
    }
}
