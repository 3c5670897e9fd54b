/*
 * Checks two view classes under Robolectric: AppListAdapter, fed through setApps inside a real
 * RecyclerView, and RateDialog, driven by clicks. Prefs and AppInitializer are set up first, since
 * the rate dialog stores a flag and shows a toast. Every click goes through click, which first
 * moves the main looper's clock past the debounce window.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.RateDialog
import com.google.gson.Gson
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.model.response.SonyAppResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import utils.AppInitializer
import utils.Prefs
import java.time.Duration

/** The rules inside the Apps grid adapter and the rate dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListAndRateRulesTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Prefs.init(app)
        AppInitializer.init(app)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Past the click debounce, then click. */
    private fun click(v: View) {
        // Moving the clock 600 ms forward makes each click count, even one that follows another
        // click straight away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
    }

    private fun Dialog.v(id: Int): View = findViewById(id)!!

    /**
     * Builds the model from JSON with Gson. The uri is derived from the title, so the URL a click
     * reports tells which row opened.
     */
    private fun app(title: String) =
        Gson().fromJson("""{"title":"$title","uri":"uri-$title","icon":""}""", SonyAppResponse.SonyAppModel::class.java)

    @Test
    fun appsAreSortedByTitleAndARowLeftByTheFilterOpensItsOwnApp() {
        val opened = ArrayList<String>()
        val adapter = AppListAdapter(activity, object : AppListAdapter.AppSelectListener {
            override fun onAppSelected(url: String) { opened.add(url) }
        })
        val list = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 3)
            // With no item animator, list changes apply on the next idle without animation delays.
            itemAnimator = null
            this.adapter = adapter
        }
        activity.setContentView(list)
        // Given B, C, A, the adapter sorts by title, so the grid shows A, B, C.
        adapter.setApps(listOf(app("B"), app("C"), app("A")))
        shadowOf(Looper.getMainLooper()).idle()
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txv_item_app__title)!!.text.toString() }
        assertEquals(listOf("A", "B", "C"), titles)

        // The search box keeps only "C": its row moves to the first place without a rebind.
        adapter.setApps(listOf(app("C")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.childCount)
        // The row for C moved from position 2 to 0. Its click must still report uri-C.
        click(list.getChildAt(0))
        assertEquals(listOf("uri-C"), opened)
    }

    @Test
    fun rateWaitsForAStarAndBelowFiveStarsOnlyThanks() {
        RateDialog(activity).apply {
            show()
            val rate = v(R.id.btn_dialog_rate__rate)
            // The rate button stays disabled until a star is chosen.
            assertFalse(rate.isEnabled)
            // Choosing star 3 selects stars 1 to 3 and leaves 4 and up unselected.
            click(v(R.id.imb_dialog_rate__star3))
            assertTrue(rate.isEnabled)
            assertTrue(v(R.id.imb_dialog_rate__star2).isSelected)
            assertFalse(v(R.id.imb_dialog_rate__star4).isSelected)
            click(rate)
            assertFalse(isShowing)
        }
        // Below five stars, rating shows only the thanks toast and starts no activity, yet
        // rate_app is still stored as true.
        assertEquals(activity.getString(R.string.thank_for_your_feedback), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(Prefs.getBoolean("rate_app", false))
    }
}
