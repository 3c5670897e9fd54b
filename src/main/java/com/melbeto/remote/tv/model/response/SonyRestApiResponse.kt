/*
 * Maps a Gson-parsed reply holding an untyped result list and a numeric id, both with private
 * setters.
 */
package com.melbeto.remote.tv.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SonyRestApiResponse {
    @SerializedName("result")
    @Expose
    var result: List<Any> = ArrayList()
        private set

    @SerializedName("id")
    @Expose
    var id = 0
        private set
}
