/*
 * Forwards to android.util.Log, with every level silent until setEnabled(true); one flag controls
 * all tags.
 */
package utils

import android.util.Log

/** The app's log: every call goes to logcat under its tag while logging is enabled. */
object AdLog {
    private var enabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        // A null msg is logged as the text "null".
        if (enabled) Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        // Same as log; both write at debug level.
        if (enabled) Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        if (enabled) Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        if (enabled) Log.w(tag, msg.toString())
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        if (enabled) Log.e(tag, msg.toString())
    }
}
