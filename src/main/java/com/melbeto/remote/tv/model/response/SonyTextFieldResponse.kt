package com.melbeto.remote.tv.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SonyTextFieldResponse {
    @SerializedName("result")
    @Expose
    val result: ArrayList<Result> = ArrayList()

    @SerializedName("id")
    @Expose
    private var id = 0

    class Result {
        /**
         * Reads the JSON key "text": the current text of the TV's input field.
         */
        @SerializedName("text")
        @Expose
        var text = ""
            private set
    }
}
