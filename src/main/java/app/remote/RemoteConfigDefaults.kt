package app.remote

import bazooka.optimizeEcpm.openad.OpenAdEcpm

/**
 * The remote config defaults. They equal the values the splash treats as "unchanged", so a fetch
 * that fails, or lacks a key, leaves the stored timers as they are.
 */
object RemoteConfigDefaults {

    /**
     * The values are Longs; changing one changes what the splash treats as unchanged.
     */
    @JvmStatic
    fun getDefaultValues(): Map<String, Any> = mapOf(
        "REMOTE_SONY_TV_TIMER_SHOW_FULL" to 40000L,
        "REMOTE_SONY_TV_TIMER_OPEN_AD" to OpenAdEcpm.DEFAULT_AD_INTERVAL
    )
}
