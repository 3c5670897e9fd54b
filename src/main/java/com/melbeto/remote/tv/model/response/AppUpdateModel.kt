/*
 * Maps an app update JSON reply with Gson: a data object holding a list of app_info entries, and a
 * meta object with a message and a success code. Each AppInfo carries version name and code, old
 * and new package names, release notes and a force-update flag, with setters kept private.
 */
package com.melbeto.remote.tv.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppUpdateModel {
    @SerializedName("data")
    @Expose
    private var data: Data? = null

    @SerializedName("meta")
    @Expose
    private var meta: Meta? = null

    class Meta {
        @SerializedName("message")
        @Expose
        var message: Any? = null

        @SerializedName("success")
        @Expose
        var success: Int? = null
    }

    class Data {
        @SerializedName("app_info")
        @Expose
        var appInfo: List<AppInfo>? = null
            private set
    }

    class AppInfo {
        @SerializedName("version_name")
        @Expose
        var versionName: String? = null
            private set

        @SerializedName("version_code")
        @Expose
        var version = 0
            private set

        @SerializedName("force_update")
        @Expose
        private var forceUpdate: String? = null

        @SerializedName("what_news")
        @Expose
        private var whatNews: String? = null

        @SerializedName("package_name")
        @Expose
        var packageName: String? = null
            private set

        @SerializedName("new_package_name")
        @Expose
        var newPackageName: String? = null
            private set

        /**
         * Returns false when force_update is missing; otherwise String.toBoolean gives true only
         * for "true" in any letter case, so "1" or "yes" read as false.
         */
        fun getForceUpdate(): Boolean {
            return if (forceUpdate != null) {
                forceUpdate.toBoolean()
            } else false
        }

        fun getWhatNew(): String? {
            return whatNews
        }
    }
}
