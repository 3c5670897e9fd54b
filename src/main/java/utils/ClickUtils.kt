package utils

import android.os.SystemClock

/** Click debounce shared by every screen: a click within the interval after the last one is refused. */
object ClickUtils {
    private const val MIN_CLICK_INTERVAL = 500L

    /**
     * The count starts one interval back, so a click at elapsed time 0 passes: 0 - (-500) = 500.
     */
    private var lastClickTime = -MIN_CLICK_INTERVAL

    @JvmStatic
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // After a click at 1000, clicks are refused until 1500.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return false
        lastClickTime = now
        return true
    }

    /** No click yet: the state an app starts in (AppInitializer sets it at each start). */
    @JvmStatic
    fun reset() {
        lastClickTime = -MIN_CLICK_INTERVAL
    }
}
