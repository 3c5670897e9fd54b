/*
 * Runs the launch screen: it checks purchases, reads ad timing from remote config, tries a splash
 * interstitial or an app-open ad, then moves on to the main screen. Control starts in initViews,
 * which restores the saved ad timers and calls checkPurchases. Only when the purchase query
 * answers do checkFirebase and showFullAds run. The interstitial is shown only after its load
 * reveals the start button and the user taps it. Closing a shown ad goes to main, while a close
 * without a show or a load failure falls back to showOpenAd. The fallback paths end in gotoMain,
 * which sets mainPending and opens either the language picker or MainActivity.
 */
package com.melbeto.remote.tv.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.AdEvent
import app.ads.AdManager
import app.ads.AdRevenueTracker
import app.ads.FullAdTimer
import app.ads.RemoteConfigHelper
import app.ads.interstitial.FullScreenAdManager
import app.ads.interstitial.InterstitialListener
import billing.PurchaseInfo
import billing.PurchasesListener
import app.databinding.ActivitySplashBinding
import app.remote.RemoteConfigDefaults
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import k0.AdSessionManager
import listener.AdShowListener
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.base.BaseActivity
import com.melbeto.remote.tv.fragment.LanguageFragment
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import iap.IapConnector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.AdLog
import utils.Prefs
import utils.StringUtils

class SplashActivity : BaseActivity<ActivitySplashBinding>(), View.OnClickListener {

    private val tag: String = SplashActivity::class.java.simpleName

    private var adManager: AdManager? = null
    /**
     * Together with timedOut, records whether the remote config result or the AdManager timeout
     * came first; checkFirebase resets both to false at its start.
     */
    private var firebaseDone = false
    /**
     * Once true, onRemoteConfigFetched ignores the result, so a fetch that finishes after the
     * timeout changes no timers.
     */
    private var timedOut = false
    /**
     * Created in onCreate before super.onCreate; while null, showFullAds skips straight to
     * gotoMain.
     */
    private var fullScreenAd: FullScreenAdManager? = null
    /**
     * It is only read in onAdLoadFailed and is never set back to false.
     */
    private var mainPending = false   // Set once navigation to the main screen has started
    /**
     * Created in checkPurchases and closed in onDestroy.
     */
    private var billingClient: IapConnector? = null

    // ── Ad Initialization ───────────────────────────────────────────────────

    private fun checkFirebase() {

        adManager = AdManager.create()

        // The saved or default timers are applied first, so the ad logic has values even if the
        // fetch fails or times out.
        FullAdTimer.getInstance().setTimer(getFullAdTimer())
        OpenAdEcpm.getInstance().setAdInterval(getOpenAdInterval())
        AdLog.log(tag, ">> start checkFirebase")

        timedOut = false

        firebaseDone = false

        val remoteConfig = RemoteConfigHelper.getInstance(this).setDefaults(false, RemoteConfigDefaults.getDefaultValues())

        // The completion listener handles both outcomes through task.isSuccessful, and the failure
        // listener only prints the stack trace. Passing the activity ties both listeners to its
        // lifecycle.
        remoteConfig.fetchAndActivate().addOnCompleteListener(
            this
        ) { task -> onRemoteConfigFetched(remoteConfig, task) }.addOnFailureListener(
            this
        ) { e -> printFailure(e) }

        // Registered after the fetch has started. If the timeout fires before the fetch completes,
        // onAdTimeout sets timedOut and the late result is dropped.
        adManager?.setTimeoutListener(object : AdManager.TimeoutListener {
            override fun onTimeout() {
                onAdTimeout()
            }
        })
    }

    private fun onRemoteConfigFetched(remoteConfig: FirebaseRemoteConfig, task: Task<Boolean?>) {

        if (!timedOut) {

            // Set even when the task failed, so a later timeout no longer marks the fetch as timed
            // out.
            firebaseDone = true

            if (task.isSuccessful) {

                AdLog.log(tag, "Get FIREBASE success")
                // getLong is narrowed with toInt to fit FullAdTimer and the Int preference.
                val fullTimer = remoteConfig.getLong("REMOTE_SONY_TV_TIMER_SHOW_FULL").toInt()
                val openTimer = remoteConfig.getLong("REMOTE_SONY_TV_TIMER_OPEN_AD")

                // 40000 and 0 count as no change. For example, a remote 60000 is applied and
                // saved, so the next launch's getFullAdTimer returns 60000. A remote 40000 leaves
                // any earlier saved value in place rather than restoring the default.
                if (fullTimer != 40000 && fullTimer != 0) {
                    AdLog.log(tag, ">> TIMER Full Changed")
                    FullAdTimer.getInstance().setTimer(fullTimer)
                    saveFullAdTimer(fullTimer)
                }

                // Same rule as the full-ad timer: DEFAULT_AD_INTERVAL and 0 are ignored, and any
                // other value is applied now and saved for the next launch.
                if (openTimer != OpenAdEcpm.DEFAULT_AD_INTERVAL && openTimer != 0L) {
                    AdLog.log(tag, ">> TIMER Full Changed")
                    OpenAdEcpm.getInstance().setAdInterval(openTimer)
                    saveOpenAdInterval(openTimer)
                }

            } else {
                AdLog.log(tag, "Task UNSUCCESSFUL: ")
            }
            AdLog.log(tag, "firebase finish")

        }
    }

    private fun printFailure(e: Exception) {
        e.printStackTrace()
    }

    private fun onAdTimeout() {
        // Only a timeout that arrives before the fetch completes counts. A timeout after it leaves
        // timedOut false.
        if (!firebaseDone) {
            timedOut = true
            AdLog.log(tag, "TIMES OUT")
        } else {
            timedOut = false
        }
    }

    /**
     * The preference keys here must match the ones read in the getters below, or a saved remote
     * value is never picked up on later launches.
     */
    private fun saveOpenAdInterval(millis: Long) {
        Prefs.putLong("BETWEEN_SHOW_OPEN_AD", millis)
    }

    private fun saveFullAdTimer(millis: Int) {
        Prefs.putInt("RELOAD_TIMER_SHOW_FULL_AD", millis)
    }

    private fun getOpenAdInterval(): Long {
        return Prefs.getLong("BETWEEN_SHOW_OPEN_AD", OpenAdEcpm.DEFAULT_AD_INTERVAL)
    }

    /**
     * Falls back to 40000 when onRemoteConfigFetched has never saved a value.
     */
    private fun getFullAdTimer(): Int {
        return Prefs.getInt("RELOAD_TIMER_SHOW_FULL_AD", 40000)
    }

    // ── Ad Full Screen Ad Logic ────────────────────────────────────────────────

    private fun showFullAds() {

        // All three conditions must hold. Otherwise, or when there is no ad manager, the user goes
        // to main after gotoMain's 2 second delay.
        val canShowFullAd = StringUtils.isNetworkAvailable(this) && !isPremium() && FullAdTimer.getInstance().isReady()

        if (!canShowFullAd || fullScreenAd == null) {
            AdLog.log(tag, "showFullAdsAndNextMainScreen: start main")
            gotoMain(true)
            return
        }

        fullScreenAd?.apply {
            // 15 second load timeout. When it fires, onLoadTimeout only logs an event and does not
            // navigate.
            setTimeoutMillis(15_000)
            setLogEnabled(false)
            setListener(object : InterstitialListener() {

                // Lets onAdClosed tell a close that followed a real show from one that did not.
                private var adShown = false

                private var delayMs = 2_000L

                override fun onPaidEvent(
                    valueMicros: Long, currencyCode: String) {
                    AdRevenueTracker.track(valueMicros, currencyCode)
                }

                override fun onAdShowed() {
                    AdLog.log(tag, "loadFullAdsAndNextScreen > onAdShow")
                    delayMs = 0
                    adShown = true
                    setFullAdShowing(true)
                    logEvent(AdEvent.FULL_AD_SPLASH_SHOWED.toString(), null)
                }

                override fun onAdClosed() {
                    AdLog.log(tag, "loadFullAdsAndNextScreen > onAdClosed")
                    // The session is reset only after an ad was actually shown. A close without a
                    // show tries the open ad instead.
                    if (adShown) {
                        AdSessionManager.getInstance().reset()
                    }
                    setFullAdShowing(false)
                    if (adShown) {
                        gotoMain(false)
                    } else {
                        showOpenAd()
                    }

                }

                // The ad is not shown on load. It waits for the user to tap the start button,
                // which onClick handles.
                override fun onAdLoaded() {
                    showStartButton()
                }

                override fun onLoadTimeout() {
                    logEvent(AdEvent.FULL_AD_SPLASH_TIME_OUT.toString(), null)
                }

                override fun onAdLoadFailed() {
                    logEvent(AdEvent.FULL_AD_SPLASH_LOAD_FAILED.toString(), null)
                    AdLog.log(tag, "loadFullAdsAndNextScreen > onAdLoadFailed")
                    setFullAdShowing(false)
                    // Once navigation has begun, a failure does not also start the open ad, which
                    // would navigate a second time.
                    if (mainPending) return
                    showOpenAd()
                }
            })
            onResume(this@SplashActivity)
            logEvent(AdEvent.FULL_AD_SPLASH_START_LOAD.toString(), null)
        }
    }

    // ── Billing Logic ────────────────────────────────────────────────
    private fun checkPurchases() {

        // The single product id checked. Any returned purchase marks the user premium.
        val remoteKeys = listOf("com.remote.pro")

        billingClient = IapConnector(
            this,
            remoteKeys,
            null,
            null,
            null, false
        )

        // checkFirebase and showFullAds are started only inside this callback; nothing else in
        // this class starts them.
        billingClient?.queryPurchases(object : PurchasesListener {
            override fun onPurchases(listPurchaseInfo: List<PurchaseInfo>) {
                // listPurchaseInfo là danh sách các sản phẩm người dùng đã mua

                if (listPurchaseInfo.isNotEmpty()) {
                    Prefs.putBoolean("premium_member", true)
                    // For a premium user, ads are removed and auto show is suppressed before
                    // fetchAd is called.
                    OpenAdEcpm.getInstance().setRemoveAd(true)
                    OpenAdEcpm.getInstance().setSuppressAutoShow(true)
                    OpenAdEcpm.getInstance().fetchAd()
                } else {
                    Prefs.putBoolean("premium_member", false)
                }

                checkFirebase()
                showFullAds()
            }
        })
    }

    // ── Ad Open Ad Logic ───────────────────────────────────────────────────

    private fun setFullAdShowing(showing: Boolean) {
        // Set true when the interstitial shows, and false on close, load failure or when no open
        // ad is ready.
        OpenAdEcpm.getInstance().setAdFullShowed(showing)
    }

    private fun initAdUnits() {
        fullScreenAd = FullScreenAdManager.create(
            "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID_1",
            "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID_2",
            "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID_3"
        )
    }

    private fun showOpenAd() {
        if (OpenAdEcpm.getInstance().isAdReady()) {
            AdLog.log(tag, "loadFullAdsAndNextScreen > OpenAdEcpm AVAILABLE > SHOW OPEN")
            // Each outcome that ends the open ad, whether dismissed or not shown, navigates
            // without the extra delay.
            OpenAdEcpm.getInstance().setShowListener(object : AdShowListener() {
                override fun onAdShowed() {
                    logEvent(AdEvent.AOA_SHOW_IN_SPLASH.toString(), null)
                }

                override fun onAdDismissed() {
                    gotoMain(false)
                }

                override fun onAdNotShown() {
                    gotoMain(false)
                }

                override fun onAdPaid(valueMicros: Long, currencyCode: String) {
                    trackAdRevenue(valueMicros, currencyCode)
                }
            })
            // Sets the activity only when OpenAdEcpm has none, keeping any activity already
            // registered.
            if (OpenAdEcpm.getInstance().getCurrentActivity() == null) {
                OpenAdEcpm.getInstance().setCurrentActivity(this)
            }
            OpenAdEcpm.getInstance().showAdIfAvailable()
        } else {
            AdLog.log(tag, "Open Ad failed")
            // No open ad is ready, so the full-ad flag is cleared and the user goes to main at
            // once.
            setFullAdShowing(false)
            gotoMain(false)
        }
    }

    private fun showStartButton() {
        mBinding.startButton.visibility = View.VISIBLE
    }
    // ── Navigation ──────────────────────────────────────────────────────────

    private fun gotoMain(showDelay: Boolean) {
        AdLog.log(tag, "gotoMain")
        mainPending = true   // Stops a failed full-screen ad from falling back to the open ad
        lifecycleScope.launch(Dispatchers.Main) {
            // The 2 second delay is used only when showFullAds skipped the interstitial.
            if (showDelay) delay(2000)
            // first_open defaults to true, so a fresh install sees LanguageFragment first. The
            // flag is cleared only when the fragment reports it has finished.
            if (Prefs.getBoolean("first_open", true)) {
                val fragment = LanguageFragment.create(object : LanguageFragment.ResultListener {
                    override fun onFinished() {
                        Prefs.putBoolean("first_open", false)
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                    }
                })
                addFragment(fragment, mBinding.fragmentContainer.id, false)
            } else {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }

        }
    }

    override fun initViews() {

        FullAdTimer.getInstance().setTimer(getFullAdTimer())

        OpenAdEcpm.getInstance().setAdInterval(getOpenAdInterval())

        OpenAdEcpm.getInstance().setRemoveAd(isPremium())
        if (!isPremium()) {
            OpenAdEcpm.getInstance().fetchAd()
        }

        checkPurchases()
    }

    override fun onClick(v: View?) {

        // Taps only show the interstitial that has already loaded; showStartButton makes the
        // button visible once onAdLoaded fires.
        if (v == mBinding.startButton) {
            fullScreenAd?.showAd(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Ad units are created before super.onCreate, so fullScreenAd exists before the base
        // class's onCreate runs.
        initAdUnits()
        super.onCreate(savedInstanceState)
    }

    override fun initData() {

        Glide.with(this).load(R.drawable.gif_splash).into(mBinding.logo)

        mBinding.startButton.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onDestroy() {
        // Drops the open-ad listener set in showOpenAd, which would otherwise call gotoMain on
        // this activity after it is gone.
        OpenAdEcpm.getInstance().clearShowListener()
        fullScreenAd?.onDestroy()
        billingClient?.endConnection()
        super.onDestroy()
    }
}
