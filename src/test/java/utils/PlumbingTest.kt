/*
 * Tests shared helpers outside any screen: `LocaleHelper.wrap` with the language saved in `Prefs`,
 * the selection in `LanguageSettings`, the `ClickUtils` interval, and how `RepeatTouchListener`
 * tells a tap from a hold. `setUp` runs `Prefs.init` and then `AppInitializer.init` on a plain
 * `Application`. `tearDown` restores the default `Locale`, so a language test cannot carry its
 * locale into later tests.
 */
package utils

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.util.RepeatTouchListener
import helper.LocaleHelper
import manager.LanguageSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Locale

/** The shared state the screens meet through: preferences, language, click debounce, repeat keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlumbingTest {
    private lateinit var app: Application
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // What RemoteApplication does in attachBaseContext and onCreate.
        Prefs.init(app)
        AppInitializer.init(app)
    }

    @After
    fun tearDown() = Locale.setDefault(defaultLocale)

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun savedLanguageIsAppliedAndSelected() {
        // With no language saved, `wrap` returns the very same context object.
        assertSame(app, LocaleHelper.wrap(app))
        // LanguageFragment.selectLanguage saves the choice so.
        Prefs.putString("language", "es")
        assertEquals("es", LocaleHelper.wrap(app).resources.configuration.locales[0].language)
        assertEquals(listOf("es"), LanguageSettings.getLanguages().filter { it.isSelected }.map { it.languageCode })
    }

    @Test
    fun clickWithinIntervalIsRefused() {
        // The first call passes and starts the interval. Calls at +0 and +499 ms are refused, and
        // at +500 ms a call passes again, so the interval is 500 ms with the boundary allowed.
        assertTrue(ClickUtils.canClick())
        assertFalse(ClickUtils.canClick())
        idle(499)
        assertFalse(ClickUtils.canClick())
        idle(1)
        assertTrue(ClickUtils.canClick())
    }

    @Test
    fun tapSendsOnceHoldRepeats() {
        var clicks = 0
        var holds = 0
        val view = View(app)
        // The first repeat comes 500 ms after the down event, and later ones every 150 ms after
        // that.
        val listener = RepeatTouchListener(500, 150, View.OnClickListener { clicks++ }, { holds++ })
        fun touch(action: Int) = listener.onTouch(view, MotionEvent.obtain(0, 0, action, 0f, 0f, 0))

        touch(MotionEvent.ACTION_DOWN)
        idle(100)
        touch(MotionEvent.ACTION_UP)
        idle(1000)
        // A 100 ms press is shorter than the 500 ms wait, so it gives one click and no hold.
        assertEquals(1 to 0, clicks to holds)

        touch(MotionEvent.ACTION_DOWN)
        idle(800) // repeats at 500, 650 and 800 ms
        touch(MotionEvent.ACTION_UP)
        idle(1000)
        // An 800 ms hold repeats at 500, 650 and 800 ms, so holds go from 0 to 3. Clicks go from 1
        // to 5: one for the press itself and one for each repeat.
        assertEquals(5 to 3, clicks to holds)
    }
}
