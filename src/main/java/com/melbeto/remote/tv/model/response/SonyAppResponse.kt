/*
 * Maps a Gson-parsed reply whose result is a list of lists of apps, each with a title, uri and
 * icon. Equality and hashing use all three fields, the two item-matching helpers compare only uri,
 * and compare orders apps by title.
 */
package com.melbeto.remote.tv.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Comparator
import java.util.Objects

class SonyAppResponse {
    @SerializedName("result")
    @Expose
    private var sonyAppModel: ArrayList<ArrayList<SonyAppModel>> = ArrayList()

    @SerializedName("id")
    @Expose
    var id = 0
        private set

    val result: ArrayList<ArrayList<SonyAppModel>>
        get() = sonyAppModel

    class SonyAppModel : Serializable, Comparator<SonyAppModel> {
        @SerializedName("title")
        @Expose
        var title = ""
            private set

        @SerializedName("uri")
        @Expose
        var uri = ""
            private set

        @SerializedName("icon")
        @Expose
        var icon = ""
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SonyAppModel) return false

            return title == other.title &&
                    uri == other.uri &&
                    icon == other.icon

        }

        override fun hashCode(): Int {
            return Objects.hash(title, uri, icon)
        }

        /**
         * Both helpers match on uri alone, so two apps with the same uri but a different title or
         * icon count as the same model with the same content; any item that is not a SonyAppModel
         * gives false.
         */
        fun <T : Any> isContentTheSameAs(item: T): Boolean {
            return if (item is SonyAppModel) {
                item.uri == uri
            } else {
                false
            }
        }

        fun <T : Any> isSameModelAs(item: T): Boolean {
            return if (item is SonyAppModel) {
                item.uri == uri
            } else {
                false
            }
        }

        /**
         * Reduces String.compareTo to -1, 0 or 1, a case-sensitive title order in which "Apps"
         * sorts before "apps".
         */
        override fun compare(first: SonyAppModel, second: SonyAppModel): Int {
            return if (first.title.compareTo(second.title) < 0) -1 else if (first.title == second.title) 0 else 1
        }
    }
}
