/*
 * Lets the user pick an app language, saves it, and then either reports back through
 * ResultListener or restarts MainActivity. create decides the mode. With a listener, the back
 * button is hidden and the change button is enabled at once. Without one, change stays disabled
 * until a language other than the current one is tapped. The adapter callback updates
 * selectedLanguageCode, and the change button passes it to selectLanguage, which stores it under
 * the "language" preference and shows an interstitial before moving on.
 */
package com.melbeto.remote.tv.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.LanguageListAdapter
import ads.NativeAdFactory
import k0.InterstitialAdManager
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.activity.MainActivity
import com.melbeto.remote.tv.base.BaseActivity
import com.melbeto.remote.tv.base.BaseFragment
import com.melbeto.remote.tv.model.EventBusModel
import com.melbeto.remote.tv.model.LanguageModel
import app.databinding.FragmentLanguageBinding
import manager.AdSettings
import manager.LanguageSettings
import org.greenrobot.eventbus.Subscribe
import utils.ClickUtils
import utils.Prefs

class LanguageFragment : BaseFragment<FragmentLanguageBinding>(), View.OnClickListener {
    /**
     * Set only through create; it decides the mode chosen in initViews and where selectLanguage
     * goes after the ad.
     */
    private var listener: ResultListener? = null
    private val adTag = AdSettings.getAdTag()
    /**
     * Starts as the stored code, so pressing change in listener mode without tapping a language
     * saves the current one again.
     */
    private var selectedLanguageCode = LanguageSettings.getSelectedLanguageCode()

    private fun selectLanguage(languageCode: String) {
        // The code is stored before the interstitial step, so it is saved whatever the ad result.
        Prefs.putString("language", languageCode)
        setAdEnabled(true)
        setAdInterval(5000)
        showInterstitial(object : InterstitialAdManager.ResultListener {
            override fun onResult(opened: Boolean) {
                if (opened) notifyAdClosed()
                if (listener != null) {
                    listener?.onFinished()
                } else {
                    // Without a listener, MainActivity is started with CLEAR_TOP and the hosting
                    // activity is finished.
                    val intent: Intent = Intent(mContext, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    mContext.startActivity(intent)
                    (mContext as Activity).finish()
                }
            }
        })
    }

    private fun loadNativeAd() {
        showNativeAd(
            mBinding.nativeAdContainer,
            NativeAdFactory.createSmallNativeAd(
                mContext as Activity
            ), adTag, object : BaseFragment.NativeAdCallback {
                override fun onAdLoaded() {
                    mBinding.shimmerContainer.stopShimmer()
                    mBinding.shimmerContainer.hideShimmer()
                    mBinding.shimmerContainer.visibility = View.GONE
                }

                override fun onAdFailed() {
                    mBinding.shimmerContainer.visibility = View.VISIBLE
                }

                override fun onAdClosed() {
                }
            }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_language
    }

    override fun getInterstitialKeys(): Array<String> {
        return arrayOf(
            "YOUR_LANGUAGE_INTERSTITIAL_AD_UNIT_ID_1",
            "YOUR_LANGUAGE_INTERSTITIAL_AD_UNIT_ID_2",
            "YOUR_LANGUAGE_INTERSTITIAL_AD_UNIT_ID_3"
        )
    }

    override fun getNativeKeys(): Array<String> {
        return arrayOf(
            "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID_1",
            "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID_2",
            "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID_3"
        )
    }

    @Subscribe
    override fun onEvent(eventBus: EventBusModel) {
    }

    override fun setupAfterDelay() {
        preloadInterstitial()
        loadNativeAd()

        // Captured once here, and each tap is compared against it. Example: with "en" stored,
        // tapping that entry disables change and tapping any other entry enables it.
        val currentLanguageCode = LanguageSettings.getSelectedLanguageCode()
        mBinding.languageList.setAdapter(
            LanguageListAdapter(
                mContext,
                LanguageSettings.getLanguages()
            ) { language: LanguageModel ->
                selectedLanguageCode = language.languageCode
                // In listener mode the button keeps the enabled state initViews gave it.
                if (listener == null) mBinding.changeButton.isEnabled =
                    (language.languageCode != currentLanguageCode)
            })
    }

    override fun initViews(rootView: View) {
        mBinding.languageList.setLayoutManager(
            LinearLayoutManager(
                mContext,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        mBinding.languageList.setHasFixedSize(true)

        // A listener means there is no back navigation, and the current choice can be confirmed
        // straight away.
        if (listener != null) {
            mBinding.backButton.visibility = View.INVISIBLE
            mBinding.changeButton.isEnabled = true
        } else {
            mBinding.backButton.visibility = View.VISIBLE
            mBinding.changeButton.isEnabled = false
        }

        mBinding.backButton.setOnClickListener(this)
        mBinding.changeButton.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Ignores the click when ClickUtils.canClick returns false.
        if (!ClickUtils.canClick()) return
        if (view == mBinding.backButton) {
            (mContext as BaseActivity<*>).popFragment(className)
        } else if (view == mBinding.changeButton) {
            selectLanguage(selectedLanguageCode)
        }
    }

    /**
     * Called after the interstitial step, in place of restarting MainActivity.
     */
    interface ResultListener {
        fun onFinished()
    }

    companion object {
        /**
         * Use this instead of the constructor when a caller needs the result; passing null gives
         * the mode that restarts MainActivity.
         */
        fun create(listener: ResultListener?): LanguageFragment {
            val fragment = LanguageFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
