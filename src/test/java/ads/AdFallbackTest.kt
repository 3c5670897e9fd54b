/*
 * Runs each ad path of the app under Robolectric, where no ad request fills, and checks the
 * callbacks each path sends. The events list collects listener calls in order. Tests assert on it
 * after idling the main looper, so queued load callbacks have run. setUp marks the user as not
 * premium before any ad object is built, and the premium test flips that flag itself. Log lines,
 * fake ad objects and a zero timeout drive the cases that real loads can't reach.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import adsize.AdHeight
import ads.listener.AppOpenAdListener
import app.ads.interstitial.FullScreenAdManager
import app.ads.interstitial.InterstitialListener
import bazooka.admob.AppOpenAdsUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import helper.PremiumManager
import k0.InterstitialAdManager
import listener.AdLoadListener
import listener.AdShowListener
import manager.AdSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import utils.AdLog
import utils.Prefs
import java.time.Duration

/**
 * Every ad load fails here (no fill): each ad path must try its three units, then answer once
 * through its own callback, so no screen waits on an ad, and must load again after a screen that
 * finished, a timeout or a failed show. Premium users get no loads at all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdFallbackTest {
    private lateinit var app: Application
    private lateinit var activity: Activity
    /**
     * Shared by every listener the helpers install. JUnit builds a new instance per test, so it
     * starts empty each time. Some tests clear it mid-way to check only later events.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Prefs must be initialized before putBoolean and before any ad code reads the premium
        // flag.
        Prefs.init(app)
        Prefs.putBoolean("premium_member", false)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Each of the three units is reported as a start. A full fallback through three failing units
     * therefore reads start, start, start, failed.
     */
    private fun openAd(): OpenAdEcpm {
        val ad = OpenAdEcpm()
        ad.application = app
        ad.setAdUnitIds("open_1", "open_2", "open_3")
        ad.setLoadListener(object : AdLoadListener {
            override fun onAdLoadStarted() { events += "start" }
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdLoadFailed() { events += "failed" }
        })
        ad.setShowListener(object : AdShowListener() {
            override fun onAdNotShown() { events += "not shown" }
        })
        return ad
    }

    /**
     * Runs the main-looper tasks that are already due without advancing the clock; delayed tasks
     * such as timeouts stay queued.
     */
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun openAdTriesThreeUnitsThenReportsOneFailureAndNotShown() {
        val ad = openAd()
        ad.fetchAd()
        idleMain()
        // There is one start per unit but a single failed, after the last unit; the failures in
        // between never reach the listener.
        assertEquals(listOf("start", "start", "start", "failed"), events)

        // The splash's show request is still answered, so it goes on to the main screen.
        ad.setCurrentActivity(activity)
        // No ad is loaded after the failed fetch, yet the show request must still call
        // onAdNotShown, the fifth event at index 4.
        ad.showAdIfAvailable()
        assertEquals("not shown", events[4])
    }

    @Test
    fun interstitialTriesThreeUnitsThenAnswersFalseOnce() {
        AdLog.setEnabled(true)
        val manager = InterstitialAdManager.create("full_1", "full_2", "full_3")
        manager.fullScreenAd.setLogEnabled(true)
        val results = mutableListOf<Boolean>()
        manager.showAd(activity) { shown -> results += shown }
        idleMain()
        assertEquals(listOf(false), results)
        // Logging was enabled above so these lines exist. Each attempt's line ends with "=
        // <index>", and the parsed indexes must be 0, 1, 2 in that order.
        val units = ShadowLog.getLogsForTag("FullAdEcpm").map { it.msg }.filter { "START LOAD new INDEX" in it }
        assertEquals(listOf(0, 1, 2), units.map { it.substringAfterLast("= ").trim().toInt() })

        // The load timeout was stopped: it does not answer a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(listOf(false), results)
    }

    private fun fullScreenAd(): FullScreenAdManager {
        val ad = FullScreenAdManager.create("full_1", "full_2", "full_3")
        ad.setListener(object : InterstitialListener() {
            override fun onAdLoading() { events += "loading" }
            override fun onLoadTimeout() { events += "timeout" }
            override fun onPaidEvent(amount: Long, currency: String) {}
            override fun onAdShowed() { events += "showed" }
            override fun onAdClosed() { events += "closed" }
            override fun onAdLoadFailed() { events += "failed" }
        })
        return ad
    }

    @Test
    fun interstitialLoadsAgainAfterAFinishingScreenATimeoutAndAnAdThatFailedToShow() {
        // A load that fails while its screen finishes does not block the next screen's loads.
        var ad = fullScreenAd()
        // This activity finishes while its load is in flight. onResume on another activity must
        // then start a fresh load, seen as loading then failed.
        val finishing = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad.startLoadAndShowAd(finishing)
        finishing.finish()
        idleMain()
        events.clear()
        ad.onResume(activity)
        idleMain()
        assertEquals(listOf("loading", "failed"), events)

        // After a timeout, a preload gets a new timer, so it falls back through every unit.
        ad = fullScreenAd()
        // A zero timeout makes the first load time out at once. The 10-second value set before
        // onResume is the one the next load must use, so that load falls through every unit and
        // fails rather than timing out.
        ad.setTimeoutMillis(0)
        ad.startLoadAndShowAd(activity)
        idleMain()
        events.clear()
        ad.setTimeoutMillis(10_000)
        ad.onResume(activity)
        idleMain()
        assertEquals(listOf("loading", "failed"), events)

        // An ad that failed to show is dropped, and auto reload loads a new one.
        ad = fullScreenAd()
        ad.autoReload = true
        // The show method of this fake ad reports a failure to show at once, through the callback
        // the manager installed. The failed-show path therefore runs without any network.
        ad.interstitialAd = object : InterstitialAd() {
            private var callback: FullScreenContentCallback? = null
            override fun getResponseInfo() = null
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { this.callback = callback }
            override fun setOnPaidEventListener(listener: OnPaidEventListener) {}
            override fun show(activity: Activity) { callback!!.onAdFailedToShowFullScreenContent(AdError(0, "Internal error.", "test")) }
        }
        events.clear()
        ad.showAd(activity)
        // showAd must drop the failed ad synchronously, before the looper runs. Idling then yields
        // closed, followed by the auto reload's failed load.
        assertNull(ad.interstitialAd)
        idleMain()
        assertEquals(listOf("closed", "failed"), events)
    }

    @Test
    fun appOpenFetchIsNoClick() {
        val ad = AppOpenAdsUtils()
        ad.application = app
        ad.listener = object : AppOpenAdListener {
            override fun onAdClosed() { events += "closed" }
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdClicked() { events += "clicked" }
        }
        ad.fetchAd()
        idleMain()
        // The failed fetch must reach the listener as a single closed call, with no loaded and no
        // clicked.
        assertEquals(listOf("closed"), events)
    }

    @Test
    fun nativeAdReplacedUnderItsCacheKeyIsDestroyed() {
        val destroyed = mutableListOf<NativeAd>()
        // The fake native ads return a headline and nulls, and their destroy records the ad. This
        // lets the test see which ads the manager released.
        fun loadedAd() = object : NativeAd() {
            override fun getHeadline() = "Headline"
            override fun getBody() = null
            override fun getCallToAction() = null
            override fun getIcon() = null
            override fun getStore() = null
            override fun getAdvertiser() = null
            override fun getStarRating() = null
            override fun getExtras() = android.os.Bundle()
            override fun getResponseInfo() = null
            override fun setOnPaidEventListener(listener: OnPaidEventListener) {}
            override fun destroy() { destroyed += this }
        }
        val manager = NativeAdManager.create("native_1", "native_2", "native_3")
        manager.adContainer = FrameLayout(activity)
        manager.cacheKey = AdSettings.getAdTag()
        val first = loadedAd()
        // Two ads are shown in turn under the same cache key. Only the replaced first one may be
        // destroyed, so destroyed holds just first.
        manager.nativeAd = first
        manager.showAd(activity)
        manager.nativeAd = loadedAd()
        manager.showAd(activity)
        assertEquals(listOf(first), destroyed)
    }

    @Test
    fun nativeAdInflatesItsViewThenReportsOneFailure() {
        val manager = NativeAdManager.create("native_1", "native_2", "native_3")
        val container = FrameLayout(activity)
        val listener = object : AdEventListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailed() { events += "failed" }
            override fun onAdClosed() { events += "closed" }
            override fun onPaidEvent(valueMicros: Long, currencyCode: String) {}
        }
        // The load uses an inflated native view and a 300dp height. Once every unit has failed,
        // exactly one failed event arrives and the container is left with no child views.
        manager.load(activity, container, NativeAdFactory.createNativeAdView(activity), AdHeight.HEIGHT_300DP, listener, AdSettings.getAdTag())
        idleMain()
        assertEquals(listOf("failed"), events)
        assertEquals(0, container.childCount)
    }

    @Test
    fun premiumUserGetsNoLoadsAndAnImmediateAnswer() {
        Prefs.putBoolean("premium_member", true)
        val ad = openAd()
        // The open ad learns of premium only through setRemoveAd, so the flag is passed before
        // fetchAd.
        ad.setRemoveAd(PremiumManager.isPremium())
        ad.fetchAd()

        val manager = InterstitialAdManager.create("full_1", "full_2", "full_3")
        val results = mutableListOf<Boolean>()
        manager.preloadAd(activity)
        manager.showAd(activity) { shown -> results += shown }
        // The answer of false comes at once, before any idling, and the preload left nothing
        // loading. Idling afterwards adds no events and no second answer.
        assertEquals(listOf(false), results)
        assertFalse(manager.fullScreenAd.isAdLoading)
        idleMain()
        assertEquals(emptyList<String>(), events)
        assertEquals(listOf(false), results)
    }
}
