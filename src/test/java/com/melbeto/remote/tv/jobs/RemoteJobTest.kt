/*
 * Drives the main screen's Remote tab against a `TvStub` server and checks what reaches it: key
 * codes in `tv.keys`, text in `tv.texts`, and the tab state after a disconnect. Each test that
 * needs a TV calls `pairedWith` before `open()`, so the activity starts with a stored device and
 * cookie; `keyWithoutTvAsksToConnectFirst` leaves that out to reach the unconnected path. The
 * helpers all work on the `activity` that `open()` sets. `tap`, `press` and `sendText` each end
 * with `idle()`, so the click debounce has lapsed and posted work has run before the next step
 * reads anything.
 */
package com.melbeto.remote.tv.jobs

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.model.RemoteKey
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.activity.MainActivity
import com.melbeto.remote.tv.fragment.AppFragment
import com.melbeto.remote.tv.fragment.SyncGuideFragment
import com.melbeto.remote.tv.manager.DeviceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tvstub.TvStub
import utils.Prefs
import java.util.concurrent.TimeUnit

/**
 * Remote keys, send text and disconnect, through the Remote tab of the main screen with the
 * stand-in TV paired.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteJobTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, which
     * `tearDown` stops.
     */
    private val tv = TvStub.start()
    /**
     * Set only by `open()`, so every helper that reads it needs `open()` to have run first.
     */
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        // Disconnects before the server stops, so `DeviceManager` does not hold a device whose
        // server is gone.
        DeviceManager.disconnect()
        tv.stop()
    }

    /** The main screen, past the Remote tab's delayed setup. */
    private fun open() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /** Lets the click debounce and delayed work pass. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)

    /**
     * The 600 ms `idle()` after the click is longer than the 500 ms interval that `ClickUtils`
     * enforces (see `PlumbingTest`), so a following tap is not refused as a double click.
     */
    private fun tap(id: Int) {
        activity.requireViewById<View>(id).performClick()
        idle()
    }

    /** A touch press, as the repeating keys (directions, volume) listen to touches. */
    private fun press(id: Int) {
        val view = activity.requireViewById<View>(id)
        val now = SystemClock.uptimeMillis()
        // Down and up share one timestamp and fall at (1, 1) inside the view, so the press takes
        // no time and is over long before any hold repeat could start.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /**
     * Records the key count first, waits for at least one more key to arrive, then compares only
     * the last key with `key.code`, using the key's name as the failure message. For example, with
     * 2 keys already logged it waits for a third and checks that one.
     */
    private fun sends(key: RemoteKey, action: () -> Unit) {
        val before = tv.keys.size
        action()
        until("$key at the TV") { tv.keys.size > before }
        assertEquals(key.name, key.code, tv.keys.last())
    }

    private fun sendText(text: String) {
        // The put-text dialog is taken as the latest dialog right after `tap`'s idle, so it must
        // already be showing by then.
        tap(R.id.imb_fragment_remote__putText)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<EditText>(R.id.edt_dialog_put_text__editText).setText(text)
        dialog.requireViewById<View>(R.id.btn_dialog_put_text_send).performClick()
        idle()
    }

    @Test
    fun keysReachTheTvAsTheirCodes() {
        pairedWith(tv)
        open()
        sends(RemoteKey.Power) { tap(R.id.imv_fragment_remote__power) }
        sends(RemoteKey.Input) { tap(R.id.imv_fragment_remote__source) }
        sends(RemoteKey.Up) { press(R.id.imv_remote_type_direction__up) }
        // The switch button moves the key-type pager from the direction page to page 1, which
        // holds the number pad and the volume keys pressed next.
        tap(R.id.imv_switch_type__direction)
        assertEquals(1, activity.requireViewById<ViewPager>(R.id.vpg_fragment_remote__keyTypePager).currentItem)
        sends(RemoteKey.Num7) { tap(R.id.imv_remote_type_number__7) }
        sends(RemoteKey.VolumeUp) { press(R.id.imv_remote_type_number__volUp) }
        // With ads off for a premium user, the keys still act.
        Prefs.putBoolean("premium_member", true)
        sends(RemoteKey.Power) { tap(R.id.imv_fragment_remote__power) }
    }

    @Test
    fun keyWithoutTvAsksToConnectFirst() {
        open()
        // No `pairedWith` here, so `DeviceManager` has no device and the key is answered with a
        // toast instead of a request.
        tap(R.id.imv_fragment_remote__power)
        assertEquals(activity.getString(R.string.please_connect_device_first), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun textGoesToTheTvFieldOrSaysWhyNot() {
        pairedWith(tv)
        open()
        sendText("hello tv")
        // The whole list is compared, so this also proves that nothing else arrived as text.
        until("the text at the TV") { tv.texts == listOf("hello tv") }

        // Changes the server's reply for the next send only; the flag is read when the text
        // arrives, and the app turns that reply into the no-field toast.
        tv.textFieldFocused = false
        sendText("no field")
        val noField = activity.getString(R.string.this_action_cannot_using_text_field)
        until("the no-field toast") { ShadowToast.getTextOfLatestToast() == noField }

        tv.pskSet = false
        sendText("no key")
        // Waits for a dialog that holds the sync button, because until then the latest dialog can
        // still be the earlier put-text dialog.
        until("the sync dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_dialog_sync_tv_sync) != null }
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_dialog_sync_tv_sync).performClick()
        idle()
        val guide = activity.supportFragmentManager.findFragmentById(R.id.frl_activity_main__fragmentContainer)
        assertTrue(guide is SyncGuideFragment)
        val text = guide!!.requireView().requireViewById<TextView>(R.id.txv_fragment_sync__instruct).text.toString()
        // Formats each instruction with the same argument the guide uses and drops the
        // parentheses, because the guide shows the text with its brackets removed, as
        // `highlightParenthesized` does below.
        val plain = { id: Int -> activity.getString(id, "0307").filter { it != '(' && it != ')' } }
        assertTrue(text, text.startsWith(plain(R.string.sync_instruct_1)) && text.contains(plain(R.string.sync_instruct_6)))
        // Nested pairs are listed inner pair first; every parenthesis still goes.
        assertEquals("Settings > Network", (guide as SyncGuideFragment).highlightParenthesized("(Settings (> Network))").toString())
        // Neither refused send added anything: the list still holds only the first text.
        assertEquals(listOf("hello tv"), tv.texts)
    }

    @Test
    fun disconnectReturnsBothTabsToNotConnected() {
        pairedWith(tv)
        open()
        val tabs = activity.requireViewById<BottomNavigationView>(R.id.activity_main__bottomNavigation)
        tabs.selectedItemId = R.id.menu_main__app
        // A lambda, so each call looks the fragment's view up again instead of keeping one view.
        val appsTab = { activity.supportFragmentManager.fragments.single { it is AppFragment }.requireView() }
        // The app list gets an adapter only once the TV's apps have loaded while connected; the
        // last assertion checks that disconnecting sets it back to `null`.
        until("the TV's apps") { activity.findViewById<RecyclerView>(R.id.rcv_fragment_app__appList)?.adapter != null }
        tabs.selectedItemId = R.id.menu_main__remote
        idle()

        assertEquals(View.GONE, activity.requireViewById<View>(R.id.lnl_fragment_remote__connectContainer).visibility)
        tap(R.id.imb_fragment_remote__disconnect)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_dialog_disconnect__submit).performClick()
        idle()
        assertFalse(DeviceManager.isConnected())
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.lnl_fragment_remote__connectContainer).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.imb_fragment_remote__disconnect).visibility)
        assertEquals(View.VISIBLE, appsTab().requireViewById<View>(R.id.lnl_fragment_app__notConnectContainer).visibility)
        assertEquals(null, appsTab().requireViewById<RecyclerView>(R.id.rcv_fragment_app__appList).adapter)
    }
}
