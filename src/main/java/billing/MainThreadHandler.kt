/*
 * Returns a new Handler bound to the main looper on each call.
 */
package billing

import android.os.Handler
import android.os.Looper

internal object MainThreadHandler {

    fun mainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
