package app.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melbeto.remote.tv.base.BaseFragment
import com.google.android.gms.ads.nativead.NativeAdView
import ads.AdEventListener
import ads.NativeAdManager
import adsize.AdHeight
import ads.NativeAdFactory
import utils.AppExecutors
import utils.StringUtils
import helper.PremiumManager
import app.ads.AdRevenueTracker

/**
 * 應用程式中對話框的基礎類別，以 DataBinding 建立版面並可載入原生廣告。
 *
 * @param VB 此對話框所使用的 `ViewDataBinding` 子類別。
 */
abstract class BaseDialog<out VB : ViewDataBinding>(
    context: Context
) : Dialog(context) {

    /** 在 [onCreate] 中建立的 DataBinding 物件。 */
    protected lateinit var binding: @UnsafeVariance VB

    /** 處理此對話框原生廣告的廣告管理器。 */
    private var adManager: NativeAdManager? = null

    /** 建構時傳入的 Context；顯示對話框與載入廣告時會轉型為 Activity。 */
    protected val dialogContext: Context = context

    /**
     * 子類別提供的對話框版面 ID。
     */
    protected abstract fun layoutId(): Int

    /**
     * When non-null and non-empty, this must hold at least three keys, because initAdManager reads
     * indexes 0 to 2 and otherwise throws ArrayIndexOutOfBoundsException.
     */
    protected open fun getAdIds(): Array<String>? = null

    /** 非 Premium 狀態時，呼叫廣告管理器的 [NativeAdManager.destroyAd]。 */
    open fun releaseNativeAd(mKeyNative: String?) {
        if (!isPremium) {
            adManager?.destroyAd(mKeyNative)
        }
    }

    private val isPremium: Boolean
        get() = PremiumManager.isPremium()

    /**
     * 廣告付費事件的回呼。
     */
    open fun onPaidEvent(valueMicros: Long, currencyCode: String?) {
        AdRevenueTracker.track(valueMicros, currencyCode)
    }

    private fun initAdManager(mKeyNative: Array<String>) {
        adManager = NativeAdManager.create(
            mKeyNative[0],
            mKeyNative[1],
            mKeyNative[2]
        )
    }

    /**
     * 若子類別提供了非空的 [getAdIds]，則建立 [adManager]。
     */
    private fun initAdKeys() {
        // A null or empty array leaves adManager null, so releaseNativeAd skips destroyAd and loading
        // makes no call.
        val keys = getAdIds()
        if (keys != null) {
            if (keys.isNotEmpty()) {
                initAdManager(keys)
            }
        }
    }

    private fun loadNativeAdInternal(
        baseDialog: BaseDialog<*>,
        onLoadNativeAds: BaseFragment.NativeAdCallback,
        view: ViewGroup,
        mNativeAdView: NativeAdView,
        adSizeAdvanced: AdHeight,
        mKeyNative: String
    ) {
        val ctx = baseDialog.dialogContext
        // If ads cannot load or the user is premium, the callback still gets onAdClosed. With no
        // adManager, no callback fires at all.
        if (StringUtils.isNetworkAvailable(ctx)) {
            if (baseDialog.isPremium) {
                onLoadNativeAds.onAdClosed()
                return
            }
            val adManager = baseDialog.adManager
            if (adManager != null) {
                adManager.load(
                    baseDialog.dialogContext as Activity,
                    view,
                    mNativeAdView,
                    adSizeAdvanced,
                    object : AdEventListener {
                        override fun onAdClosed() {
                            onLoadNativeAds.onAdClosed()
                        }

                        override fun onAdLoaded() {
                            onLoadNativeAds.onAdLoaded()
                        }

                        override fun onAdFailed() {
                            onLoadNativeAds.onAdFailed()
                        }

                        override fun onPaidEvent(amountMicros: Long, currencyCode: String) {
                            baseDialog.onPaidEvent(amountMicros, currencyCode)
                        }
                    },
                    mKeyNative
                )
            }
        } else {
            onLoadNativeAds.onAdClosed()
        }
    }

    /**
     * 透過 [AppExecutors] 執行原生廣告的載入。
     *
     * @param view 交給廣告管理器的容器 [ViewGroup]。
     * @param mKeyNative 原生廣告的廣告鍵。
     * @param mNativeAdView 要綁定廣告內容的 [NativeAdView]。
     * @param adSizeAdvanced 原生廣告的尺寸。
     * @param onLoadNativeAds 廣告載入結果的回呼。
     */
    private fun loadNativeAd(
        view: ViewGroup,
        mKeyNative: String,
        mNativeAdView: NativeAdView,
        adSizeAdvanced: AdHeight,
        onLoadNativeAds: BaseFragment.NativeAdCallback
    ) {
        val executors = AppExecutors.getInstance()
        // The whole load, premium check included, runs inside the executor task, not on the
        // calling thread.
        executors.execute { loadNativeAdInternal(this@BaseDialog, onLoadNativeAds, view, mNativeAdView, adSizeAdvanced, mKeyNative) }
    }

    /** 未提供 [nativeAdView] 時，會為目前的 Activity 建立一個。 */
    protected open fun loadNativeAd(view: ViewGroup, nativeAdView: NativeAdView?, mKeyNative: String, onLoadNativeAds: BaseFragment.NativeAdCallback) {
        // dialogContext must be an Activity here and in show(). Any other Context throws
        // ClassCastException.
        val nativeAdView = nativeAdView ?: NativeAdFactory.createNativeAdView(dialogContext as Activity)
        loadNativeAd(view, mKeyNative, nativeAdView, AdHeight.HEIGHT_300DP, onLoadNativeAds)
    }

    protected abstract fun initData()
    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent and its root becomes the content view. binding is
        // set before initView and initData run.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(dialogContext),
            layoutId(),
            null,
            false
        )

        // This must come before setContentView, because Android rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        // The transparent decor background lets the layout's own background show, and the flag
        // change turns off blur behind.
        window?.decorView?.setBackgroundResource(android.R.color.transparent)
        window?.let { win ->
            win.attributes = (win.attributes ?: return@let).apply {
                gravity = Gravity.CENTER
                flags = flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
            }
            // 會將 Dialog 大小調整為匹配的螢幕寬度。
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // adManager exists before the subclass hooks run, so they can call loadNativeAd right
        // away.
        initAdKeys()
        initView()
        initData()
    }

    override fun show() {
        // 父 Activity 已銷毀或正在結束時不顯示。
        if (!(dialogContext as Activity).isDestroyed) {
            if (!(dialogContext as Activity).isFinishing) {
                super.show()
            }
        }
    }
}
