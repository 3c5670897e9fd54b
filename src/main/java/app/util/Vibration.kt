/*
 * Gives a 40 ms key-press vibration. On API 26 and later it uses a one-shot VibrationEffect at the
 * default amplitude; older versions use the deprecated duration-only call.
 */
package app.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** A short vibration for a key press. */
object Vibration {
    private const val DURATION_MS = 40L

    @JvmStatic
    @Suppress("DEPRECATION")
    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(DURATION_MS)
        }
    }
}
