package analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import utils.AdLog

/** The app's analytics: each event goes to the log, with its parameters in debug mode. */
class AnalyticsHelper private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        if (debug && params != null) {
            // Parameters are printed only in debug mode, as a key-to-value map built from the
            // Bundle's keys.
            AdLog.log(TAG, "$name ${params.keySet().associateWith { params.get(it) }}")
        } else {
            AdLog.log(TAG, name)
        }
    }

    companion object {
        private const val TAG = "Analytics"
        private val instance by lazy { AnalyticsHelper() }
        /**
         * False until setDebug is called, so by default only event names are logged.
         */
        private var debug = false

        /**
         * The context is unused; every call returns the one lazily created instance.
         */
        @JvmStatic
        fun getInstance(context: Context): AnalyticsHelper = instance

        /** Creates the tracker when the app starts. */
        @JvmStatic
        fun init(app: Application) {
            // This only forces the lazy instance to exist; the Application is not kept.
            getInstance(app)
        }

        @JvmStatic
        fun setDebug(debug: Boolean) {
            this.debug = debug
        }

        /** Reports the activity as the screen now shown. */
        @JvmStatic
        fun attach(activity: Activity) {
            val params = Bundle()
            params.putString("screen_name", activity.javaClass.simpleName)
            getInstance(activity).logEvent("screen_view", params)
        }
    }
}
