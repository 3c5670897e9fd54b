/*
 * Drives the Settings tab of `MainActivity` and checks the intents it starts, the saved
 * preferences and the premium purchase. `settings()` grants permissions and builds the activity,
 * from a given intent if one is passed. It opens the Apps tab once so that `AppFragment` exists,
 * then switches to Settings. `click()` advances 600 ms before each click so the debounce never
 * refuses it, then runs whatever the click posted. `started()` takes started intents off
 * Robolectric's queue one at a time and in order, so each call returns the next one. The premium
 * test checks that buying fails until `IapConnector.approveNextPurchase` is called and that both
 * ad containers hide once it succeeds.
 */
package com.melbeto.remote.tv.jobs

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PurchaseSuccessDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.activity.MainActivity
import com.melbeto.remote.tv.activity.SplashActivity
import com.melbeto.remote.tv.fragment.AppFragment
import helper.PremiumManager
import iap.IapConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.Prefs
import java.time.Duration
import java.util.Locale

/** Settings (rate, share, more apps, language) and the premium purchase, from the Settings tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsAndPremiumJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Checked with `endsWith`, so the shared text may have words in front of the link.
     */
    private val storePage = "https://play.google.com/store/apps/details?id=${app.packageName}"

    /** The main screen on its Settings tab, the Apps tab having been opened once so that it exists. */
    private fun settings(intent: Intent? = null): MainActivity {
        // Unlike `pairedWith`, this grants no Wi-Fi state permission, since no TV is involved.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val nav = activity.requireViewById<BottomNavigationView>(R.id.activity_main__bottomNavigation)
        nav.selectedItemId = R.id.menu_main__app
        // The native ad container exists only after `AppFragment`'s view is inflated, so it marks
        // that the Apps tab has been built.
        until("the Apps tab") { activity.findViewById<View>(R.id.rll_fragment_app__nativeContainer) != null }
        nav.selectedItemId = R.id.menu_main__setting
        until("the Settings tab") { activity.findViewById<View>(R.id.txv_fragment_setting__rate)?.isShown == true }
        return activity
    }

    /** Past the click debounce, then click and run what the click posted. */
    private fun click(v: View) {
        // Idling before the click, not after, spaces consecutive clicks more than 500 ms apart.
        // `idle()` afterwards runs only work that is already due and does not move the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.click(id: Int) = click(requireViewById(id))

    /**
     * Robolectric's `nextStartedActivity` removes the intent it returns, so two calls in a row
     * give two different starts.
     */
    private fun MainActivity.started(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun rateWithFiveStarsOpensTheStoreAndAfterThatRateGoesStraightThere() {
        val activity = settings()
        activity.click(R.id.txv_fragment_setting__rate)
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.requireViewById(R.id.imb_dialog_rate__star5))
        click(dialog.requireViewById(R.id.btn_dialog_rate__rate))
        assertEquals("market://details?id=${app.packageName}", activity.started().dataString)
        assertFalse(dialog.isShowing)
        // The stored `rate_app` flag is what sends the second rate click straight to the store.
        assertTrue(Prefs.getBoolean("rate_app", false))

        activity.click(R.id.txv_fragment_setting__rate)
        // The latest dialog is still the first one, which shows that the second click opened no
        // new rate dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        assertEquals("market://details?id=${app.packageName}", activity.started().dataString)
    }

    @Test
    fun shareSendsTheStoreLink() {
        val activity = settings()
        activity.click(R.id.txv_fragment_setting__share)
        val chooser = activity.started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(storePage))
    }

    @Test
    fun moreAppsOpensTheDeveloperPage() {
        val activity = settings()
        activity.click(R.id.txv_fragment_setting__moreApp)
        assertEquals("market://search?q=pub:Northwind+Apps", activity.started().dataString)
    }

    @Test
    fun languageRestartsTheMainScreenInTheChosenLanguage() {
        val activity = settings()
        activity.click(R.id.txv_fragment_setting__language)
        val list = activity.requireViewById<RecyclerView>(R.id.rcv_fragment_language__list)
        until("the languages") { list.adapter != null }
        // Without a measure and layout the `RecyclerView` creates no child rows, and `childCount`
        // would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        // `single` fails if "Español" is listed twice or not at all among the rows laid out in the
        // 720×1280 area.
        val spanish = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.requireViewById<TextView>(R.id.txv_item_language__name).text == "Español" }
        click(spanish)
        activity.click(R.id.imb_fragment_language__change)
        // The language change finishes this activity and starts a new one, which `started()` then
        // reads.
        until("the restart") { activity.isFinishing }
        val restart = activity.started()
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertEquals("es", Prefs.getString("language", ""))

        // Builds Spanish resources separately, so the expected strings do not depend on the
        // restarted activity's own locale.
        val spanishRes = app.createConfigurationContext(Configuration().apply { setLocale(Locale("es")) })
        // Launches `MainActivity` with the captured restart intent, with the saved language `es`
        // in place.
        val restarted = settings(restart)
        assertEquals(spanishRes.getString(R.string.rate_us),
            restarted.requireViewById<TextView>(R.id.txv_fragment_setting__rate).text.toString())
        assertEquals(spanishRes.getString(R.string.tab_settings), restarted
            .requireViewById<BottomNavigationView>(R.id.activity_main__bottomNavigation).menu.findItem(R.id.menu_main__setting).title)
    }

    @Test
    fun premiumShowsThePriceAndBuysOnlyWithTheStoreApproval() {
        val activity = settings()
        val banner = activity.requireViewById<View>(R.id.lnl_activity_main__bannerAdContainer)
        val appsBanner = activity.supportFragmentManager.fragments.single { it is AppFragment }
            .requireView().requireViewById<View>(R.id.rll_fragment_app__nativeContainer)
        // Before any purchase, both the main banner and the Apps tab's native container show.
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(View.VISIBLE, appsBanner.visibility)
        activity.click(R.id.imv_fragment_setting__premium)
        val price = activity.requireViewById<TextView>(R.id.txv_fragment_premium__price)
        val oldPrice = activity.requireViewById<TextView>(R.id.txv_fragment_premium__priceOld)
        until("the price") { price.text.isNotEmpty() }
        assertEquals("5$", price.text.toString())
        assertEquals("7$", oldPrice.text.toString())
        // The old price is drawn with a strike-through.
        assertTrue(oldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)

        activity.click(R.id.btn_fragment_premium__buy)
        // Gives an unapproved purchase a full second to complete; premium stays off and the banner
        // stays visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(PremiumManager.isPremium())
        assertEquals(View.VISIBLE, banner.visibility)

        // After this call, the same buy click goes through.
        IapConnector.approveNextPurchase()
        activity.click(R.id.btn_fragment_premium__buy)
        until("the purchase") { PremiumManager.isPremium() }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PurchaseSuccessDialog && dialog.isShowing)
        assertEquals(View.GONE, banner.visibility)
        assertEquals(View.GONE, appsBanner.visibility)
        // With ads off for a premium user, the settings still act.
        activity.click(R.id.txv_fragment_setting__moreApp)
        assertEquals("market://search?q=pub:Northwind+Apps", activity.started().dataString)

        // The next start asks the store again, and what was bought stays bought.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Starting `SplashActivity` asks the store again; premium still being on afterwards shows
        // the purchase is kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(PremiumManager.isPremium())
    }
}
