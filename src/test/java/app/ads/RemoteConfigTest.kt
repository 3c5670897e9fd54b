package app.ads

import android.app.Application
import android.os.Looper
import app.remote.RemoteConfigDefaults
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigTest {

    @Test
    fun failedFetchLeavesTheDefaults() {
        val app = RuntimeEnvironment.getApplication()
        // As the splash does it: defaults, then fetch (no server here) and read.
        val remoteConfig = RemoteConfigHelper.getInstance(app).setDefaults(false, RemoteConfigDefaults.getDefaultValues())
        var done = false
        val task = remoteConfig.fetchAndActivate().addOnCompleteListener { done = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done)
        assertFalse(task.isSuccessful)
        assertEquals(40000L, remoteConfig.getLong("REMOTE_SONY_TV_TIMER_SHOW_FULL"))
        // The values the splash reads as "unchanged", so its stored timers stay.
        assertEquals(OpenAdEcpm.DEFAULT_AD_INTERVAL, remoteConfig.getLong("REMOTE_SONY_TV_TIMER_OPEN_AD"))
    }
}
