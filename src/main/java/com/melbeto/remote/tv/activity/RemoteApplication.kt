/*
 * Sets up process-wide services when the app starts. attachBaseContext runs first and initialises
 * preferences and the locale-wrapped context. onCreate then brings up server config, analytics,
 * billing, remote config, AdMob, the open-ad singleton and Adjust attribution in sequence. A
 * registered lifecycle callback forwards each activity resume and pause to Adjust.
 */
package com.melbeto.remote.tv.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import ads.AdMobInitializer
import app.ads.RemoteConfigHelper
import analytics.AnalyticsHelper
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.LogLevel
import com.melbeto.remote.tv.R
import debug.DebugSettings
import helper.LocaleHelper
import helper.PremiumManager
import iap.IapConnector
import listener.AdLoadListener
import network.ServerConfig
import utils.AdLog
import utils.AppInitializer
import utils.Prefs

class RemoteApplication : Application() {
    
    /**
     * A listener whose three callbacks are all empty; it is given to the open-ad singleton so that
     * a listener is always set.
     */
    class AdEventCallbacks : AdLoadListener {
        override fun onAdLoaded() { }

        override fun onAdLoadFailed() { }

        override fun onAdLoadStarted() { }
    }

    /**
     * Only resume and pause do anything, which lets Adjust track sessions through whichever
     * activity is in the foreground.
     */
    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }

        override fun onActivityStarted(activity: Activity) { }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) { }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

        override fun onActivityDestroyed(activity: Activity) { }
    }

    companion object {

        /**
         * Both handlers log the Adjust message through AdLog, which is switched on in onCreate.
         */
        private fun onEventTrackingSucceeded(eventSuccessResponseData: AdjustEventSuccess) {
            AdLog.log("AdjustTrackerUtils", "onFinishedEventTrackingSucceeded: ${eventSuccessResponseData.message}")
        }

        private fun onEventTrackingFailed(eventFailureResponseData: AdjustEventFailure) {
            AdLog.log("AdjustTrackerUtils", "onFinishedEventTrackingFailed: ${eventFailureResponseData.message}")
        }
    }

    /**
     * Android calls this before onCreate, so Prefs is ready for everything below; it is
     * initialised with the raw context before LocaleHelper wraps it.
     */
    override fun attachBaseContext(base: Context) {
        Prefs.init(base)
        super.attachBaseContext(LocaleHelper.wrap(base))
    }

    override fun onCreate() {
        super.onCreate()

        ServerConfig.setup("https://api.example/", false)
        AppInitializer.init(this)
        AdLog.setEnabled(true)
        AnalyticsHelper.init(this)
        AnalyticsHelper.setDebug(true)

        IapConnector.init(this)
        RemoteConfigHelper.init(this, false)
        AdMobInitializer.init(this, "YOUR_ADMOB_APP_ID")

        // The unit IDs are set before init and fetchAd, so the first fetch can use them.
        OpenAdEcpm.getInstance().setAdUnitIds(
            "YOUR_OPEN_AD_UNIT_ID_1",
            "YOUR_OPEN_AD_UNIT_ID_2",
            "YOUR_OPEN_AD_UNIT_ID_3"
        )
        OpenAdEcpm.getInstance().init(this)
        // The premium state is read after IapConnector.init, so open ads are suppressed for
        // premium users from the first fetch.
        OpenAdEcpm.getInstance().setRemoveAd(PremiumManager.isPremium())
        OpenAdEcpm.getInstance().setLoadListener(AdEventCallbacks())
        // Fetching comes last, after the remove-ad flag and the listener are in place.
        OpenAdEcpm.getInstance().fetchAd()

        val appToken = resources.getString(R.string.adjust_token)
        // Uses the production environment, suppresses SDK logging and allows sending in the
        // background.
        val config = AdjustConfig(this, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.SUPRESS)
        config.setSendInBackground(true)
        config.setOnEventTrackingSucceededListener { v -> onEventTrackingSucceeded(v) }
        config.setOnEventTrackingFailedListener { v -> onEventTrackingFailed(v) }
        Adjust.onCreate(config)
        // Registered after Adjust.onCreate, so every resume and pause reaches an SDK that is
        // already configured.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        DebugSettings.setDebug(false)
    }
}
