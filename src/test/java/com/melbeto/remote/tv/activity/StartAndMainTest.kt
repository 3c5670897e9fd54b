/*
 * Drives the app's activities in order under Robolectric, following each startActivity through
 * next. next checks the recorded intent's class and builds that activity from the same intent. The
 * update server starts once for the class, and its URL goes into a system property before the
 * application object exists. Each test empties the app list, so only the versions that test adds
 * are served. Tests idle the main looper, sometimes for set milliseconds, so delayed steps and
 * failing ad loads finish before asserting.
 */
package com.melbeto.remote.tv.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.dialog.ExitAppDialog
import app.databinding.FragmentLanguageBinding
import app.databinding.TutorialActivityBinding
import app.dialog.UpdateAppDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.fragment.LanguageFragment
import com.melbeto.remote.tv.fragment.SearchDeviceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import updatestub.UpdateServer
import utils.Prefs
import java.io.File
import java.time.Duration

/**
 * The app's first jobs as its screens join them, with ads failing (no fill) and the store
 * answering unpaid: start (tutorial or straight to the splash), first run (splash, language
 * picker, main screen), the main screen's tabs and back key, and the update check against the
 * update-server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartAndMainTest {
    companion object {
        private lateinit var updates: UpdateServer

        /** Before the first test's application starts, as RemoteApplication (ServerConfig.setup) reads it. */
        @JvmStatic
        @BeforeClass
        fun startUpdateServer() {
            updates = UpdateServer().start()
            // This runs in @BeforeClass because the property is read when the application is
            // created, which happens before each test's @Before.
            System.setProperty("remote.server.url", updates.baseUrl)
        }
    }

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The tests depend on Robolectric having created the manifest's RemoteApplication rather
        // than a plain Application.
        assertTrue(app is RemoteApplication)
        // INTERNET stays ungranted so that Adjust sends nothing; the app's own checks only ask
        // whether a network is connected (Robolectric's default network is).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // The server object is shared across the class, so versions added by an earlier test are
        // removed here.
        updates.apps.clear()
    }

    /**
     * With 0 this runs only the tasks already due. A positive value also advances the clock and
     * runs the delayed tasks falling within that span.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // The next activity is built from the very intent that was started, so its extras reach
        // it.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun startShowsTutorialPagesThenSplashAndReturningUsersGoStraightToSplash() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(TutorialActivity::class.java.name, launch.component?.className)
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, launch).setup().get()
        // Idling runs the queued ad callbacks. With no fill, the shimmer placeholder stays
        // visible.
        idle() // the native ad fails on every unit: its placeholder stays
        val binding = DataBindingUtil.findBinding<TutorialActivityBinding>(tutorial.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(View.VISIBLE, binding.shimmerContainer.visibility)
        val pager = tutorial.findViewById<ViewPager>(R.id.vpg_activity_tutorial__pager)!!
        val nextButton = tutorial.findViewById<TextView>(R.id.imb_activity_tutorial__next)!!
        assertEquals(4, pager.adapter!!.count)
        // Three clicks move from page 0 to the last page, 3, where the button reads get_started.
        // The fourth click leaves the tutorial.
        repeat(3) { nextButton.performClick() }
        assertEquals(3, pager.currentItem)
        assertEquals(tutorial.getString(R.string.get_started), nextButton.text.toString())
        nextButton.performClick()
        idle() // the tutorial's full-screen ad fails on every unit
        next(tutorial, SplashActivity::class.java)
        assertTrue(tutorial.isFinishing)

        // With first_open false, the tutorial forwards to the splash during setup and finishes
        // without showing its pages.
        Prefs.putBoolean("first_open", false)
        val again = Robolectric.buildActivity(TutorialActivity::class.java, launch).setup().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun firstRunSplashOpensLanguagePickerThenMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // One second covers the splash's delayed steps and failing loads, after which the language
        // picker is in the container.
        idle(1000) // purchases (unpaid), remote config, the full-screen ad and the open ad fail
        val picker = splash.supportFragmentManager.findFragmentById(R.id.frl_activity_splash__fragmentContainer)
        assertTrue(picker is LanguageFragment)
        assertEquals(View.VISIBLE, DataBindingUtil.getBinding<FragmentLanguageBinding>(picker!!.requireView())!!.shimmerContainer.visibility)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rcv_fragment_language__list)!!
        // Selects the second language row and then confirms. Confirming finishes the splash,
        // starts MainActivity and stores first_open as false.
        list.getChildAt(1).performClick()
        picker.requireView().findViewById<android.view.View>(R.id.imb_fragment_language__change)!!.performClick()
        idle()

        val main = next(splash, MainActivity::class.java)
        assertTrue(splash.isFinishing)
        assertFalse(Prefs.getBoolean("first_open", true))
        assertEquals(3, main.findViewById<BottomNavigationView>(R.id.activity_main__bottomNavigation)!!.menu.size())
    }

    @Test
    fun mainScreenTabsAndBackKey() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        val nav = main.findViewById<BottomNavigationView>(R.id.activity_main__bottomNavigation)!!
        val pager = main.findViewById<ViewPager2>(R.id.vpg_activity_main__mainPager)!!
        // The first-run search guide is an overlay: back closes it.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frl_activity_main__fragmentContainer) is SearchDeviceFragment)
        // The first back press only removes the overlay fragment; the pager stays where it is.
        main.onBackPressed()
        idle()
        assertEquals(null, main.supportFragmentManager.findFragmentById(R.id.frl_activity_main__fragmentContainer))

        // Bottom navigation items map to pager pages: setting is 2, app is 1 and remote is 0.
        nav.selectedItemId = R.id.menu_main__setting
        assertEquals(2, pager.currentItem)
        nav.selectedItemId = R.id.menu_main__app
        assertEquals(1, pager.currentItem)
        // Back from the app tab goes to page 0 and reselects the remote item instead of closing.
        // The next back, on page 0, opens ExitAppDialog.
        main.onBackPressed()
        assertEquals(0, pager.currentItem)
        assertEquals(R.id.menu_main__remote, nav.selectedItemId)

        main.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit is ExitAppDialog && exit.isShowing)
        exit.findViewById<android.view.View>(R.id.btn_dialog_exit_ok)!!.performClick()
        assertFalse(exit.isShowing)
        assertTrue(main.isFinishing)
    }

    /** Opens the main screen and waits until the update server's answer was handled. */
    private fun mainScreenAfterUpdateCheck(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The update check writes its answer to this cache file, so the file's presence marks the
        // response as handled.
        val cache = File(app.cacheDir, "JsonCache/app_version.json")
        val end = System.currentTimeMillis() + 10_000
        // The request runs off the main thread, so the loop sleeps in real time and idles the
        // looper between checks. It gives up after 10 seconds, which fails the assertion that
        // follows.
        while (!cache.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(cache.exists())
        return main
    }

    @Test
    fun updateCheckShowsDialogOnlyForNewerVersion() {
        // Serves version code 9 with a version name that the dialog must then display.
        updates.apps.add(UpdateServer.AppInfo("com.melbeto.remote.tv", 9, "2.0.9"))
        mainScreenAfterUpdateCheck()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is UpdateAppDialog && dialog.isShowing)
        assertEquals("2.0.9", dialog.findViewById<TextView>(R.id.txv_dialog_update_app__versionName)!!.text.toString())
    }

    @Test
    fun updateCheckShowsNothingForSameVersion() {
        // The installed version is the one the package manager reports: here an upgrade to 9.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 9
        updates.apps.add(UpdateServer.AppInfo("com.melbeto.remote.tv", 9, "1.0.9"))
        mainScreenAfterUpdateCheck()
        assertFalse(ShadowDialog.getLatestDialog() is UpdateAppDialog)
    }
}
