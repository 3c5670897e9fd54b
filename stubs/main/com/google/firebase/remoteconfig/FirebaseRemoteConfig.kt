// Stand-in for Firebase Remote Config (not served): answers from its defaults; a fetch fails, as with no server, unless a test supplied fetched values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseRemoteConfig private constructor() {
    private var defaults: Map<String, Any> = emptyMap()
    private var active: Map<String, String> = emptyMap()
    private var served: Map<String, String>? = null

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults = defaults
        return Tasks.forResult(null)
    }

    /** Fetches the values and activates them; the result is true when the active values changed. */
    fun fetchAndActivate(): Task<Boolean?> {
        val fetched = served ?: return Tasks.forException(IOException("remote config server not reachable"))
        val changed = fetched != active
        active = fetched
        return Tasks.forResult(changed)
    }

    /** The active (fetched) value, else the default, else 0. */
    fun getLong(key: String): Long =
        (active[key] ?: defaults[key]?.toString())?.toLongOrNull() ?: 0L

    /** Test-only: the values the next fetches receive, as a server would send them; null: no server. */
    fun serveFetchedValues(values: Map<String, Any>?) {
        served = values?.mapValues { it.value.toString() }
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
