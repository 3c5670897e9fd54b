package com.melbeto.remote.tv.jobs

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.activity.MainActivity
import com.melbeto.remote.tv.fragment.RemoteFragment
import com.melbeto.remote.tv.manager.DeviceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowDialog
import tvstub.TvStub
import utils.Prefs

/**
 * Find and pair, from the main screen: the first-run guide opens the search view, the scan lists
 * the stand-in TV, a tap asks for the PIN, a wrong PIN is refused, the PIN the TV shows pairs it and
 * both the Remote and the Apps tab turn to their connected state.
 */
@RunWith(RobolectricTestRunner::class)
class PairJobTest {
    /**
     * One TV server per test instance, stopped in tearDown.
     */
    private val tv = TvStub.start()

    @After
    fun tearDown() {
        // Disconnecting first keeps the shared DeviceManager from carrying this pairing into the
        // next test.
        DeviceManager.disconnect()
        tv.stop()
    }

    private fun enterPin(pin: String) {
        until("the PIN dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<EditText>(R.id.dialog_pin_code__lineField).setText(pin)
        dialog.requireViewById<View>(R.id.btn_dialog_pin_code__submit).performClick()
    }

    private fun tapFirstDevice(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        list.getChildAt(0).performClick()
    }

    @Test
    fun scanListsTheTvAndItsPinPairsIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE)
        // The phone's device-name setting stays unset, as on many phones.
        DeviceManager.discoveryAddress = tv.discoveryAddress
        // The system recreates the screen (a rotation) while the first-run guide shows.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        // Both tabs are to hear the pairing: the Apps tab is opened once so that it exists.
        activity.requireViewById<BottomNavigationView>(R.id.activity_main__bottomNavigation).selectedItemId = R.id.menu_main__app
        // The Apps tab must reach its not-connected state first, so it exists to hear the pairing.
        until("the Apps tab") { activity.findViewById<View>(R.id.lnl_fragment_app__notConnectContainer)?.visibility == View.VISIBLE }

        activity.requireViewById<View>(R.id.btn_activity_main__searchDevice).performClick()
        val list = activity.requireViewById<RecyclerView>(R.id.rcv_search_device__list)
        // Exactly one device: the scan reaches only this TV server.
        until("the TV in the list") { list.adapter!!.itemCount == 1 }
        tapFirstDevice(list)
        val row = list.getChildAt(0)
        // The row name is the manufacturer, a space, then the friendly name.
        assertEquals("Sony Corporation ${tv.friendlyName}",
            row.requireViewById<TextView>(R.id.txv_item_device__name).text.toString())
        assertEquals(tv.address, row.requireViewById<TextView>(R.id.txv_item_device__ipAddress).text.toString())

        val result = activity.requireViewById<TextView>(R.id.txv_search_device__connectResultText)
        // A PIN that never matches: 1111 if the TV shows 0000, else 0000.
        enterPin(if (tv.pin == "0000") "1111" else "0000")
        until("the invalid-PIN message") { result.text == activity.getString(R.string.error_invalid_pin_code) }
        // OK clears the failure so the row can be tapped again.
        activity.requireViewById<View>(R.id.btn_search_device__connectOk).performClick()

        tapFirstDevice(list)
        enterPin(tv.pin)
        until("the success message") { result.text == activity.getString(R.string.successfully_connected_to_tv) }
        assertEquals(tv.address, DeviceManager.getDevice()!!.ipAddress)
        // single() also asserts that the TV issued exactly one cookie, the one stored.
        assertTrue(Prefs.getString("cookie", "").contains("auth=" + tv.cookies.single()))
        // Lets the connected state reach both tabs before they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val remoteTab = activity.supportFragmentManager.fragments.single { it is RemoteFragment }.requireView()
        assertEquals(View.GONE, remoteTab.requireViewById<View>(R.id.lnl_fragment_remote__connectContainer).visibility)
        assertEquals(View.VISIBLE, remoteTab.requireViewById<View>(R.id.imb_fragment_remote__disconnect).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.lnl_fragment_app__notConnectContainer).visibility)
    }
}
