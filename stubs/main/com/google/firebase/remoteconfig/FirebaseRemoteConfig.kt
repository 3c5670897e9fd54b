// Stand-in for Firebase Remote Config (not served): answers from its defaults; a fetch fails, as with no server.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseRemoteConfig private constructor() {
    private var defaults: Map<String, Any> = emptyMap()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults = defaults
        return Tasks.forResult(null)
    }

    /** Fetches the values and activates them: there is no server, so the fetch fails. */
    fun fetchAndActivate(): Task<Boolean?> =
        Tasks.forException(IOException("remote config server not reachable"))

    /** The default value, else 0. */
    fun getLong(key: String): Long = defaults[key]?.toString()?.toLongOrNull() ?: 0L

    companion object {
        /**
         * Needs no Firebase app initialised, unlike the library's, which throws.
         */
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
