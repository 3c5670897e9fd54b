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

    private val adUnitId = AdSettings.getAdTag()

    override fun M0() {
        destroyNativeAd(adUnitId)
        super.M0()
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
    override fun getEventBus(eventBus: EventBusModel) {
        when (eventBus.command) {
            "on_purchase_vip_done" -> {
                destroyNativeAd(adUnitId)
            }
        }
    }

    override fun setupAfterDelay() {
        if (!isPremium()) {
            binding.premiumImage.visibility = View.VISIBLE
            val layout: LinearLayout = binding.lnlFragmentSettingNativeAdContainer
            loadNativeAd(
                layout,
                NativeAdFactory.createNativeAdView(mContext as Activity),
                adUnitId,
                object : BaseFragment.NativeAdCallback {
                    override fun onAdLoaded() {
                        binding.shimmerLayout.d()
                        binding.shimmerLayout.a()
                        binding.shimmerLayout.visibility = View.GONE
                    }

                    override fun onAdLoading() {
                        binding.shimmerLayout.visibility = View.VISIBLE
                    }

                    override fun onAdFailed() {
                        binding.shimmerLayout.d()
                        binding.shimmerLayout.a()
                        binding.shimmerLayout.visibility = View.GONE
                    }
                }
            )
        } else {
            binding.premiumImage.visibility = View.GONE
            binding.shimmerLayout.visibility = View.GONE
        }
    }

    override fun initViews(rootView: View) {
        binding.premiumImage.setOnClickListener(this)
        binding.languageText.setOnClickListener(this)
        binding.rateText.setOnClickListener(this)
        binding.shareText.setOnClickListener(this)
        binding.moreAppText.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (!ClickUtils.canClick()) {
            return
        }
        if (view == binding.premiumImage) {
            val premiumFragment = PremiumFragment()
            (mContext as MainActivity).addFragment(premiumFragment)
        } else if (view == binding.languageText) {
            val factory = LanguageFragment.create(null)
            (mContext as MainActivity).addFragment(factory)
        } else if (view == binding.rateText) {
            if (!Prefs.getBoolean("rate_app", false)) {
                RateDialog(mContext).show()
            } else {
                StringUtils.openStore(mContext, mContext.packageName)
            }
        } else if (view == binding.shareText) {
            StringUtils.shareApp(
                mContext as Activity,
                mContext.resources.getString(R.string.great_app_to_remote_tv_download_now),
                "https://play.google.com/store/apps/details?id=${
                    mContext.packageName
                }"
            )
        } else if (view == binding.moreAppText) {
            StringUtils.openDeveloperPage(mContext, "Northwind+Apps")
        }
    }
}
