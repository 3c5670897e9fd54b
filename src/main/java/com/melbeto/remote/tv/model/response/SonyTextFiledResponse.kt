package com.melbeto.remote.tv.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SonyTextFiledResponse {
    @SerializedName("result")
    @Expose
    val result: ArrayList<Result> = ArrayList()

    @SerializedName("id")
    @Expose
    private var id = 0

    class Result {
        /**
         * Reads the JSON key "publicKey" into text; the property name differs from the wire key.
         */
        @SerializedName("publicKey")
        @Expose
        var text = ""
            private set
    }
}
