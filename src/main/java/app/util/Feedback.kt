package app.util

import android.content.Context

/** The feedback a key press gives: the short key vibration. */
object Feedback {
    @JvmStatic
    fun performFeedback(context: Context) {
        // Key feedback is the vibration alone; no sound is played here.
        Vibration.vibrate(context)
    }
}
