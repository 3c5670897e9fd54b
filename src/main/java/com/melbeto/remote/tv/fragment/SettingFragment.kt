/*
 * Settings screen with premium, language, rate, share and more-apps entries, plus a native ad for
 * users without premium. setupAfterDelay loads the ad under adTag behind a shimmer placeholder
 * that the ad callbacks hide or reveal. The same tag is refreshed when the view is destroyed and
 * when a purchase-complete event arrives. Premium users see neither the premium entry nor the
 * placeholder.
 */
package com.melbeto.remote.tv.fragment

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import ads.NativeAdFactory
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.activity.MainActivity
import com.melbeto.remote.tv.base.BaseFragment
import com.melbeto.remote.tv.model.EventBusModel
import app.databinding.BaseSettingFragmentBinding
import app.dialog.RateDialog
import manager.AdSettings
import org.greenrobot.eventbus.Subscribe
import utils.ClickUtils
import utils.Prefs
import utils.StringUtils

class SettingFragment : BaseFragment<BaseSettingFragmentBinding>(),
    View.OnClickListener {

    /**
     * Read once when the fragment is constructed, so every show and refresh call on this instance
     * uses the same tag.
     */
    private val adTag = AdSettings.getAdTag()

    override fun onDestroyView() {
        // The refresh for this tag is requested before the base class handles view destruction.
        refreshNativeAd(adTag)
        super.onDestroyView()
    }

    override fun getNativeKeys(): Array<String> {
        return arrayOf(
            "YOUR_NATIVE_AD_UNIT_ID_1",
            "YOUR_NATIVE_AD_UNIT_ID_2",
            "YOUR_NATIVE_AD_UNIT_ID_3"
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    @Subscribe
    override fun onEvent(eventBus: EventBusModel) {
        when (eventBus.command) {
            EventBusModel.ON_PURCHASE_VIP_DONE -> {
                // After a purchase the native ad for this tag is refreshed.
                refreshNativeAd(adTag)
            }
        }
    }

    override fun setupAfterDelay() {
        // Only non-premium users get the premium entry and a native ad request. Premium users have
        // both the entry and the shimmer placeholder removed.
        if (!isPremium()) {
            mBinding.premiumImage.visibility = View.VISIBLE
            val layout: LinearLayout = mBinding.nativeAdContainer
            showNativeAd(
                layout,
                NativeAdFactory.createNativeAdView(mContext as Activity),
                adTag,
                object : BaseFragment.NativeAdCallback {
                    override fun onAdLoaded() {
                        // Loading and failure both stop and remove the shimmer, while closing the
                        // ad makes the placeholder visible again.
                        mBinding.shimmerLayout.stopShimmer()
                        mBinding.shimmerLayout.hideShimmer()
                        mBinding.shimmerLayout.visibility = View.GONE
                    }

                    override fun onAdClosed() {
                        mBinding.shimmerLayout.visibility = View.VISIBLE
                    }

                    override fun onAdFailed() {
                        mBinding.shimmerLayout.stopShimmer()
                        mBinding.shimmerLayout.hideShimmer()
                        mBinding.shimmerLayout.visibility = View.GONE
                    }
                }
            )
        } else {
            mBinding.premiumImage.visibility = View.GONE
            mBinding.shimmerLayout.visibility = View.GONE
        }
    }

    override fun initViews(rootView: View) {
        mBinding.premiumImage.setOnClickListener(this)
        mBinding.languageText.setOnClickListener(this)
        mBinding.rateText.setOnClickListener(this)
        mBinding.shareText.setOnClickListener(this)
        mBinding.moreAppText.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (!ClickUtils.canClick()) {
            return
        }
        if (view == mBinding.premiumImage) {
            val premiumFragment = PremiumFragment()
            (mContext as MainActivity).addFragment(premiumFragment)
        } else if (view == mBinding.languageText) {
            val languageFragment = LanguageFragment.create(null)
            (mContext as MainActivity).addFragment(languageFragment)
        } else if (view == mBinding.rateText) {
            // The rate dialog keeps appearing until the "rate_app" flag is true. After that, the
            // tap goes straight to this app's store page.
            if (!Prefs.getBoolean("rate_app", false)) {
                RateDialog(mContext).show()
            } else {
                StringUtils.openStore(mContext, mContext.packageName)
            }
        } else if (view == mBinding.shareText) {
            // The share link is the store URL built from this app's own package name.
            StringUtils.shareApp(
                mContext as Activity,
                mContext.resources.getString(R.string.great_app_to_remote_tv_download_now),
                "https://play.google.com/store/apps/details?id=${
                    mContext.packageName
                }"
            )
        } else if (view == mBinding.moreAppText) {
            // Opens the developer page using a fixed search name rather than a package name.
            StringUtils.openDeveloperPage(mContext, "Northwind+Apps")
        }
    }
}
