/*
 * Mirrors BaseActivity for fragments. The layout is bound once, and on each view creation ad
 * managers are built from subclass key arrays, initViews runs, and setupAfterDelay follows 200 ms
 * later on the main thread. Registering with EventBus in onStart and unregistering in onStop
 * limits delivery to onEvent to the started state. Ad helpers use mContext, set in onAttach and
 * cast to Activity, and most of them skip or answer false when offline or premium. Interstitial
 * and banner managers live until onDestroy. showInterstitialWithChance puts a random gate in front
 * of showInterstitial.
 */
package com.melbeto.remote.tv.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.melbeto.remote.tv.model.EventBusModel
import com.google.android.gms.ads.nativead.NativeAdView
import e.BannerAdManager
import ads.AdEventListener
import analytics.AnalyticsHelper
import app.ads.AdRevenueTracker
import helper.PremiumManager
import ads.NativeAdManager
import i.InlineAdManager
import adsize.AdHeight
import k0.AdSessionManager
import k0.InterstitialAdManager
import ads.NativeAdFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.AppExecutors
import utils.StringUtils

abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {
    protected var interstitialAd: InterstitialAdManager? = null
    protected var bannerAd: BannerAdManager? = null
    protected var nativeAd: NativeAdManager? = null
    protected var inlineAd: InlineAdManager? = null
    protected lateinit var mBinding: VB
    /**
     * Set in onAttach; the ad helpers cast it to Activity, so they need an Activity host and must
     * not run before attach.
     */
    protected lateinit var mContext: Context
    /**
     * Evaluated on the runtime instance, so it holds the concrete subclass's simple name.
     */
    protected var className: String = this::class.simpleName.toString()

    abstract fun initViews(view: View)
    abstract fun setupAfterDelay()
    abstract fun getLayoutId(): Int

    /**
     * Called by EventBus only between onStart and onStop, while this fragment is registered.
     */
    @Subscribe
    abstract fun onEvent(eventBusModel: EventBusModel)



/**
 * As in BaseActivity, a non-empty array needs at least three keys, read as indices 0 to 2.
 */
open fun getInterstitialKeys(): Array<String>? = null
open fun getNativeKeys(): Array<String>? = null
open fun getBannerKeys(): Array<String>? = null
open fun getInlineKeys(): Array<String>? = null

    // A recreated view gets new managers, so those of the previous view are destroyed first.
    private fun initInterstitialAd(ads: Array<String>) {
        interstitialAd?.destroy()
        interstitialAd =
            InterstitialAdManager.create(ads[0], ads[1], ads[2])
    }

    private fun initBannerAd(ads: Array<String>) {
        bannerAd?.destroy()
        bannerAd = BannerAdManager.create(ads[0], ads[1], ads[2])
    }

    private fun initNativeAd(ads: Array<String>) {
        nativeAd = NativeAdManager.create(ads[0], ads[1], ads[2])
    }

    private fun initAds() {
        val interstitial = getInterstitialKeys()
        if (!interstitial.isNullOrEmpty()) {
            initInterstitialAd(interstitial)
            interstitialAd?.setStateListener(FragmentAdStateListener())
        }

        val banner = getBannerKeys()
        if (!banner.isNullOrEmpty()) {
            initBannerAd(banner)
        }

        val native = getNativeKeys()
        if (!native.isNullOrEmpty()) {
            initNativeAd(native)
        }
        val inline = getInlineKeys()
        if (!inline.isNullOrEmpty()) {
            initInlineAd(inline)
        }
    }
    /**
     * Returns true with a chance of percent out of 100: for percent 30, random values 0 to 29
     * pass, 30 of the 100 possible. 0 never passes, 100 always does, and values outside 0 to 100
     * return false.
     */
    fun shouldShowAd(percent: Int): Boolean {
        if (percent < 0 || percent > 100) return false

        val randomNumber = (0..99).random()
        return randomNumber < percent
    }

    fun setAdEnabled(enabled: Boolean) {
        interstitialAd?.setAdEnabled(enabled)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding survives view recreation, so it is inflated only once, while the lifecycle
        // owner is set again each time to the new view's owner.
        if (!::mBinding.isInitialized) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        }

        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }



    /**
     * Managers are released with the fragment, not with its view, so they outlive onDestroyView
     * until initAds replaces them or the fragment is destroyed.
     */
    override fun onDestroy() {
        interstitialAd?.destroy()
        bannerAd?.destroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered checks keep repeated start and stop calls from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    private fun initInlineAd(ads: Array<String>) {
        inlineAd = InlineAdManager.create(ads[0], ads[1], ads[2])
        // The inline ad is made visible as soon as it is created.
        inlineAd?.setVisible(true)
    }

    companion object {
        fun requestNativeAd(
            context: BaseFragment<*>,
            onLoadNativeAds: NativeAdCallback,
            containerLayout: ViewGroup,
            nativeAdView: NativeAdView,
            adSizeAdvanced: AdHeight,
            mKeyNative: String
        ) {
            // Each event reaches the callback of the same name, as in BaseActivity; offline or
            // premium reports onAdClosed.
            if (!StringUtils.isNetworkAvailable(context.mContext) || context.isPremium()) {
                onLoadNativeAds.onAdClosed()
                return
            }
            context.nativeAd?.load(
                context.mContext as Activity,
                containerLayout,
                nativeAdView,
                adSizeAdvanced,
                object : AdEventListener {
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
                        context.trackAdRevenue(valueMicros, currencyCode)
                    }
                }, mKeyNative
            )
        }
        /**
         * Runs from the 200 ms post in onViewCreated.
         */
        fun onDelayedInit(context: BaseFragment<*>) {
            context.setupAfterDelay()
        }
    }

    private fun loadNativeAdWithView(
        containerLayout: ViewGroup,
        mKeyNative: String,
        nativeAdView: NativeAdView,
        adSizeAdvanced: AdHeight,
        onLoadNativeAds: NativeAdCallback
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
     * Show native ad, creating a NativeAdView when none is given
     *
     * @param containerLayout ViewGroup container
     * @param nativeAdView NativeAdView instance, or null to create one
     * @param mKeyNative Ad key
     * @param onLoadNativeAds Callback
     */
    fun showNativeAd(
        containerLayout: ViewGroup,
        nativeAdView: NativeAdView?,
        mKeyNative: String,
        onLoadNativeAds: NativeAdCallback
    ) {
        val adView =
            nativeAdView ?: NativeAdFactory.createNativeAdView(mContext as Activity)

        loadNativeAdWithView(
            containerLayout,
            mKeyNative,
            adView,
            AdHeight.HEIGHT_300DP,
            onLoadNativeAds
        )
    }

    /**
     * Discards the native ad held under mKeyNative; premium users skip this, since requestNativeAd
     * never loads for them.
     */
    fun refreshNativeAd(mKeyNative: String?) {
        if (!isPremium()) {
            nativeAd?.destroyAd(mKeyNative)
        }
    }

    /**
     * Fragment-side counterpart of the app-open dismissal in BaseActivity: clears the
     * AdSessionManager session.
     */
    fun notifyAdClosed() {

        AdSessionManager.getInstance().reset()
    }
    fun isPremium() = PremiumManager.isPremium()


    fun trackAdRevenue(value: Long, currency: String?) {
        AdRevenueTracker.track(value, currency)
    }

    fun setAdInterval(ms: Long) {
        interstitialAd?.setAdInterval(ms)
    }

    fun logEvent( name :String , params: Bundle?) {
        // requireActivity throws when the fragment is not attached.
        AnalyticsHelper.getInstance(requireActivity()).logEvent(name, params)
    }

    open fun showInterstitial(listener: InterstitialAdManager.ResultListener) {
        if (!StringUtils.isNetworkAvailable(mContext) || isPremium()) {
            listener.onResult(false)
            return
        }
        // When interstitialAd is null the call is skipped and the elvis branch answers false, so
        // screens without interstitial keys still get a result.
        interstitialAd?.showAd(mContext as Activity, listener) ?: listener.onResult(false)
    }


    fun preloadInterstitial() {
        // Only premium status is checked here, not the network.
        if (isPremium()) {
            return
        }
        interstitialAd?.preloadAd(mContext as Activity)
    }
    fun showInterstitialWithChance(
        chance: Int,
        listener: InterstitialAdManager.ResultListener
    ) {
        // For chance 25, about one call in four goes on to showInterstitial, and every other call
        // reports false at once; showInterstitial itself may still report false.
        if (shouldShowAd(chance)) {
            showInterstitial(listener)
        } else {
            listener.onResult(false)
        }
    }


    /**
     * Shared with BaseActivity, whose showNativeAd takes this same type.
     */
    interface NativeAdCallback {
        fun onAdLoaded()
        fun onAdFailed()
        fun onAdClosed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initAds runs before initViews so subclass view setup can use the managers, and it runs
        // again on every view creation.
        initAds()
        initViews(view)


        // setupAfterDelay runs 200 ms after the view is created, on the main thread, through the
        // companion onDelayedInit.
        Handler(Looper.getMainLooper()).postDelayed({
            onDelayedInit(this)
        }, 200)
    }

}
