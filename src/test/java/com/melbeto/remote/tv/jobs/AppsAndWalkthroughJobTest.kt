/*
 * Runs the Apps tab and the one-time walkthrough against a TvStub, which each test instance starts
 * and tearDown stops after disconnecting. Each test pairs with that TV, builds MainActivity and
 * waits with until for results that arrive asynchronously from the TV. It then checks what the TV
 * recorded, such as launched apps, alongside the views.
 */
package com.melbeto.remote.tv.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.activity.MainActivity
import com.melbeto.remote.tv.manager.DeviceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import showcase.ShowCase
import tvstub.TvStub
import java.util.concurrent.TimeUnit

/**
 * The Apps tab (list, icons, search, launch, forbidden without the pre-shared key) and the
 * one-time show-case walkthrough after the first pairing's OK.
 */
@RunWith(RobolectricTestRunner::class)
class AppsAndWalkthroughJobTest {
    /**
     * As a field initializer, this gives each test its own TvStub. tearDown disconnects before
     * stopping it, so no connection outlives its TV.
     */
    private val tv = TvStub.start()

    @After
    fun tearDown() {
        DeviceManager.disconnect()
        tv.stop()
    }

    private fun appsTab(): MainActivity {
        pairedWith(tv)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the app item moves to the Apps page, which loads the list from the paired TV.
        activity.requireViewById<BottomNavigationView>(R.id.activity_main__bottomNavigation).selectedItemId = R.id.menu_main__app
        return activity
    }

    private fun titles(list: RecyclerView): List<String> {
        // Idles one second so list updates post, then measures and lays out the list at 720 by
        // 1280 pixels by hand. Only the rows that layout creates are read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return list.children.map { it.requireViewById<TextView>(R.id.txv_item_app__title).text.toString() }.toList()
    }

    @Test
    fun appsTabListsFiltersAndLaunchesTheTvApps() {
        val activity = appsTab()
        until("the app list") { activity.findViewById<RecyclerView>(R.id.rcv_fragment_app__appList)?.adapter?.itemCount == 3 }
        val list = activity.requireViewById<RecyclerView>(R.id.rcv_fragment_app__appList)
        // Sorted by title; the screen-mirroring entry is left out.
        assertEquals(listOf("Netflix", "Prime Video", "YouTube"), titles(list))
        val icon = list.getChildAt(0).requireViewById<ImageView>(R.id.imv_item_app__icon)
        until("the icon from the TV") { icon.drawable != null }

        val search = activity.requireViewById<EditText>(R.id.edt_fragment_app__searchText)
        // The match ignores case, since "you" keeps YouTube. "zzz" hides the list and shows the
        // no-result text, and an empty query restores all three apps.
        search.setText("you")
        assertEquals(listOf("YouTube"), titles(list))
        search.setText("zzz")
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.txv_fragment_app__noResult).visibility)
        assertEquals(View.GONE, list.visibility)
        search.setText("")
        assertEquals(3, titles(list).size)

        // The first row's click sends its app id to the TV, which records it in launched.
        list.getChildAt(0).performClick()
        until("the launch") { tv.launched.isNotEmpty() }
        assertEquals(listOf("com.sony.dtv.com.netflix.ninja"), tv.launched)
        until("the app-opened toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.your_app_is_opened) }
    }

    @Test
    fun withoutThePreSharedKeyTheAppsTabShowsTheSyncGuideView() {
        // With the pre-shared key unset on the TV, the tab must show the not-synced container
        // instead of the list.
        tv.pskSet = false
        val activity = appsTab()
        until("the forbidden view") { activity.findViewById<View>(R.id.lnl_fragment_app__notSyncContainer)?.visibility == View.VISIBLE }
    }

    private fun showCase(activity: MainActivity) =
        (activity.window.decorView as ViewGroup).children.filterIsInstance<ShowCase>().firstOrNull()

    /** OK on the search view's result, as after a successful pairing. */
    private fun pairedAndOk(): MainActivity {
        pairedWith(tv)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicking OK on the search result view is what starts the walkthrough.
        activity.requireViewById<View>(R.id.btn_search_device__connectOk).performClick()
        return activity
    }

    @Test
    fun walkthroughShowsItsFourStepsOnceAfterTheFirstPairing() {
        val activity = pairedAndOk()
        // The four steps must appear in this order. Dismissing each one must replace or remove the
        // current ShowCase before the next one is awaited.
        for (title in listOf(R.string.this_is_the_center_remote, R.string.quick_access_to_all_the_apps_on_your_tv,
                R.string.Enter_quick_text_here, R.string.click_here_to_switch_to_the_numeric_keypad)) {
            until("the step \"${activity.getString(title)}\"") { showCase(activity) != null }
            val step = showCase(activity)!!
            assertEquals(activity.getString(title), step.requireViewById<TextView>(R.id.tv_title).text.toString())
            step.requireViewById<View>(R.id.tv_dismiss).performClick()
            assertTrue(showCase(activity) !== step)
        }
        // After two more seconds, no fifth step may appear.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(null, showCase(activity))

        // A second pairing OK on a new activity shows nothing, because the walkthrough runs only
        // once.
        val again = pairedAndOk()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(null, showCase(again))
    }
}
