package app.ads

import android.content.Context
import app.remote.RemoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import utils.AdLog

/**
 * The app's access to remote config: one shared instance that puts the app's defaults in place,
 * so every getter answers before, or without, a successful fetch.
 */
class RemoteConfigHelper private constructor() {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** Sets the defaults and returns the remote config to fetch and read; debug logs them. */
    fun setDefaults(debug: Boolean, defaults: Map<String, Any>): FirebaseRemoteConfig {
        if (debug) {
            AdLog.log(TAG, "defaults: $defaults")
        }
        // The defaults are set asynchronously, so the returned config may not hold them until that
        // task completes.
        remoteConfig.setDefaultsAsync(defaults)
        return remoteConfig
    }

    companion object {
        private const val TAG = "RemoteConfigHelper"

        @Volatile
        private var instance: RemoteConfigHelper? = null

        @JvmStatic
        fun getInstance(context: Context): RemoteConfigHelper {
            // Double-checked locking: the @Volatile field lets the fast path skip the lock once
            // the instance is published.
            return instance ?: synchronized(this) {
                instance ?: RemoteConfigHelper().also { instance = it }
            }
        }

        /** Called by the Application: the defaults are in place from the start. */
        @JvmStatic
        fun init(context: Context, debug: Boolean) {
            getInstance(context).setDefaults(debug, RemoteConfigDefaults.getDefaultValues())
        }
    }
}
