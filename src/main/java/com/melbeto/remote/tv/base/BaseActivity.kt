/*
 * Gives each screen activity a data-binding layout, a context wrapped by LocaleHelper, and
 * optional interstitial, native and banner ad managers built from key arrays that the subclass
 * returns. onCreate binds the layout and builds the managers. It then sets up the shared
 * OpenAdEcpm app-open ad, suppressed on the splash screen and otherwise wired to session reset,
 * analytics and revenue tracking, and only after that calls initData and initViews. The show and
 * preload helpers skip ads when the network is down or the user is premium, and every paid event
 * ends in AdRevenueTracker. Fragments are added under their class name so that popFragment can
 * remove them by that name.
 */
package com.melbeto.remote.tv.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.activity.SplashActivity
import com.google.android.gms.ads.nativead.NativeAdView
import e.BannerAdListener
import e.BannerAdManager
import ads.AdEventListener
import analytics.AnalyticsHelper
import app.ads.AdRevenueTracker
import ads.NativeAdManager
import listener.AdShowListener
import helper.LocaleHelper
import helper.PremiumManager
import j.AdBannerHeight
import adsize.AdHeight
import k0.AdSessionManager
import k0.InterstitialAdManager
import ads.NativeAdFactory
import app.ads.AdEvent
import utils.AppExecutors
import utils.StringUtils

abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {
    /**
     * Bound in onCreate before initData and initViews, so subclasses can use it from those methods
     * on; reading it earlier throws.
     */
    protected lateinit var mBinding: VB
    /**
     * The managers stay null when the matching key getter returns null or an empty array, and
     * every use goes through ?., so a screen without that ad type does nothing.
     */
    protected var interstitialAd: InterstitialAdManager? = null
    protected var nativeAd: NativeAdManager? = null
    protected var bannerAd: BannerAdManager? = null

    abstract fun getLayoutId(): Int
    abstract fun initData()
    abstract fun initViews()



    /**
     * Each array is read as three keys, indices 0 to 2, passed in order to the manager's create
     * method; a non-empty array with fewer than three entries throws
     * ArrayIndexOutOfBoundsException in the init methods.
     */
    open fun getInterstitialKeys(): Array<String>? = null
    open fun getNativeKeys(): Array<String>? = null
    open fun getBannerKeys(): Array<String>? = null

    private fun initInterstitialAd(ads: Array<String>) {
        interstitialAd =
            InterstitialAdManager.create(ads[0], ads[1], ads[2])
    }


    private fun initNativeAd(ads: Array<String>) {
        nativeAd = NativeAdManager.create(ads[0], ads[1], ads[2])
    }

    private fun initBannerAd(ads: Array<String>) {
        bannerAd = BannerAdManager.create(ads[0], ads[1],ads[2])
    }
    private fun initAds() {
        val interstitial = getInterstitialKeys()
        if (!interstitial.isNullOrEmpty()) {
            initInterstitialAd(interstitial)
            interstitialAd?.setStateListener(ActivityAdStateListener())
        }

        val native = getNativeKeys()
        if (!native.isNullOrEmpty()) {
            initNativeAd(native)
        }

        val banner = getBannerKeys()
        if (!banner.isNullOrEmpty()) {
            initBannerAd(banner)
        }
    }

    /**
     * Always called with this activity, so the !! cannot fail here, and the binding's owner
     * reports the activity's own lifecycle.
     */
    private fun getLifecycleOf(activity: BaseActivity<*>?): Lifecycle {

        return activity!!.lifecycle
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping happens before the base context is attached, so everything the activity
        // inflates uses the context LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Order matters: layout and binding first, then ad managers, then the OpenAdEcpm setup,
        // and only then initData and initViews, which may use both mBinding and the managers.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.lifecycleOwner = object : LifecycleOwner { override val lifecycle get() = getLifecycleOf(this@BaseActivity) }
        initAds()

        // Matches by containment of simple names, so any activity whose class name contains
        // SplashActivity's simple name takes the suppress branch.
        if (!javaClass.simpleName.contains(SplashActivity::class.simpleName.toString())) {
            // Each non-splash screen re-applies premium status and allows auto-show when it is
            // created; the show listener goes on the shared OpenAdEcpm instance, so its events run
            // through this activity's logEvent and trackAdRevenue.
            OpenAdEcpm.getInstance().setRemoveAd(isPremium())
            OpenAdEcpm.getInstance().setSuppressAutoShow(false)
            OpenAdEcpm.getInstance()
                .setShowListener(object : AdShowListener() {
                    override fun onAdDismissed() {

                        // Dismissing the app-open ad clears the AdSessionManager session, the same
                        // reset that BaseFragment.notifyAdClosed performs.
                        AdSessionManager.getInstance().reset()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        logEvent(AdEvent.AOA_SHOW_FROM_START.toString(), null)
                    }
                    override fun onAdPaid(
                        valueMicros: Long,
                        currencyCode: String
                    ) {
                        trackAdRevenue(
                            valueMicros, currencyCode
                        )
                    }

                })
        } else {
            OpenAdEcpm.getInstance().setSuppressAutoShow(true)
        }

        initData()
        initViews()
    }




    fun isPremium() = PremiumManager.isPremium()
    /**
     * The banner goes into containerView at adaptive height. Nothing loads when offline, premium
     * or without banner keys, and the listener forwards only paid events, to revenue tracking.
     */
    fun loadBannerAd(mActivity: Activity, containerView: ViewGroup) {
        if (!StringUtils.isNetworkAvailable(mActivity) || isPremium()) {
            return
        }
        if (bannerAd == null) {
            return
        }
        bannerAd?.setListener(object : BannerAdListener {
            override fun onAdLoaded() {}

            override fun onAdFailed() {}

            override fun onPaidEvent(valueMicros: Long, currencyCode: String?) {
                trackAdRevenue(
                    valueMicros,
                    currencyCode
                )
            }

        })
        bannerAd?.showAd(
            mActivity,
            containerView,
            AdBannerHeight.HEIGHT_ADAPTIVE_BANNER
        )
    }

    /**
     * Shows the interstitial when the network is available and the user is not premium,
     * otherwise immediately calls onResult(false).
     */
    fun loadInterstitial(listener: InterstitialAdManager.ResultListener) {
        // The listener is always answered with false when no ad is attempted, also when this
        // screen has no interstitial.
        if (!StringUtils.isNetworkAvailable(this) || isPremium()) {
            listener.onResult(false)
            return
        }
        interstitialAd?.showAd(this, listener) ?: listener.onResult(false)
    }

    fun preloadInterstitial() {
        // Skipped under the same conditions as loadInterstitial, so a preload is requested only
        // when a later show could go ahead.
        if (!StringUtils.isNetworkAvailable(this) || isPremium()) {
            return
        }
        interstitialAd?.preloadAd(this)
    }

    override fun onDestroy() {
        interstitialAd?.destroy()
        // A banner shown before the user went premium is destroyed too.
        bannerAd?.destroy()
        super.onDestroy()
    }

    fun addFragment(fragment: Fragment, container: Int, useBottomAnim: Boolean) {
        // The simple class name is both the fragment tag and the back-stack entry name, which is
        // what popFragment looks up.
        val tag = fragment.javaClass.simpleName
        val transaction = supportFragmentManager.beginTransaction()

        if (useBottomAnim) {
            // Arguments are enter, exit, popEnter and popExit; the bottom variant slides in from
            // and out to the bottom, and the other uses the plain slide pair.
            transaction.setCustomAnimations(
                R.anim.slide_in_bottom,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out_bottom
            )
        } else {
            transaction.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out
            )
        }

        transaction.apply {
            add(container, fragment, tag)
            addToBackStack(tag)
            commit()
        }
    }

    fun popFragment(fragment: String) {
        // Popping after state is saved throws IllegalStateException, so the pop is dropped, not
        // deferred; POP_BACK_STACK_INCLUSIVE also removes the named entry along with those above
        // it.
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.popBackStack(
                fragment,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }

    }

    fun logEvent(name: String, params: Bundle?) {
        AnalyticsHelper.getInstance(this).logEvent(name, params)
    }

    fun showNativeAd(
        containerLayout: ViewGroup,
        nativeAdView: NativeAdView?,
        mKeyNative: String,
        onLoadNativeAds: BaseFragment.NativeAdCallback
    ) {
        // A given view is reused; otherwise NativeAdFactory builds one. The ad is always requested
        // at HEIGHT_300DP.
        val adView = nativeAdView ?:  NativeAdFactory.createNativeAdView(this)
        loadNativeAdWithView(
            containerLayout,
            mKeyNative,
            adView,
            AdHeight.HEIGHT_300DP,
            onLoadNativeAds
        )
    }
    fun setAdInterval(ms: Long) {
        interstitialAd?.setAdInterval(ms)
    }

    private fun loadNativeAdWithView(
        containerLayout: ViewGroup,
        mKeyNative: String,
        nativeAdView: NativeAdView,
        adSizeAdvanced: AdHeight,
        onLoadNativeAds: BaseFragment.NativeAdCallback
    ) {
        AppExecutors.getInstance().execute {
            requestNativeAd(
                this,
                onLoadNativeAds,
                containerLayout,
                nativeAdView,
                adSizeAdvanced,
                mKeyNative
            )
        }
    }

    /**
     * Single sink for paid events from the app-open, banner and native listeners in this class.
     */
    fun trackAdRevenue(valueMicros: Long, currencyCode: String?) {
        AdRevenueTracker.track(valueMicros, currencyCode)
    }


    companion object {
        /**
         * The activity is passed explicitly and its nativeAd is read; when that manager is null,
         * load is skipped and the callback receives no event.
         */
        fun requestNativeAd(
            context: BaseActivity<*>,
            onLoadNativeAds: BaseFragment.NativeAdCallback,
            containerLayout: ViewGroup,
            nativeAdView: NativeAdView,
            adSizeAdvanced: AdHeight,
            mKeyNative: String
        ) {
            // Runs through AppExecutors (on the main looper) from loadNativeAdWithView.
            if (!StringUtils.isNetworkAvailable(context) || context.isPremium()) {
                onLoadNativeAds.onAdClosed()
                return
            }

            context.nativeAd?.load(
                context,
                containerLayout,
                nativeAdView,
                adSizeAdvanced,
                object : AdEventListener {
                    // Each event reaches the callback of the same name; network-off or premium
                    // reports onAdClosed.
                    override fun onAdLoaded() {
                        onLoadNativeAds.onAdLoaded()
                    }

                    override fun onAdFailed() {
                        onLoadNativeAds.onAdFailed()
                    }

                    override fun onAdClosed() {
                        onLoadNativeAds.onAdClosed()
                    }

                    override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
                        // Revenue is tracked through the activity that asked for the ad.
                        context.trackAdRevenue(valueMicros, currencyCode)
                    }

                }, mKeyNative
            )
        }
    }
}
