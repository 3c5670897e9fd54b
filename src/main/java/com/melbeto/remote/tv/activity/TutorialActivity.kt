/*
 * Shows a four-page onboarding pager on first launch and then hands off to SplashActivity.
 * initViews sends returning users straight to the splash when first_open is already false.
 * Otherwise it preloads the open ad, an interstitial and a native ad when online and not premium,
 * then fills the pager. The next button steps through the pages, and on the last one it requests
 * an interstitial, going to the splash whether or not the ad showed. first_open is left unchanged
 * here, so SplashActivity's gotoMain still shows the language picker afterwards.
 */
package com.melbeto.remote.tv.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.ads.AdEvent
import app.databinding.BaseTutorialActivityBinding
import app.ui.TitleViewPagerAdapter
import app.ui.ViewPagerAdapter
import ads.NativeAdFactory
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import k0.AdSessionManager
import k0.InterstitialAdManager
import manager.AdSettings
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.base.BaseActivity
import com.melbeto.remote.tv.base.BaseFragment
import com.bumptech.glide.Glide
import utils.Prefs
import utils.StringUtils

class TutorialActivity : BaseActivity<BaseTutorialActivityBinding>(), View.OnClickListener, ViewPager.OnPageChangeListener {

    private val adTag = AdSettings.getAdTag()

    /**
     * Inflated without a parent, so the root's layout params come from the pager when it adds the
     * page. The layout root must be a RelativeLayout, or the cast throws.
     */
    private fun createTutorialPage(inflater: LayoutInflater, imageResId: Int, title: String, description: String): RelativeLayout {
        val view = inflater.inflate(R.layout.tutorial_layout, null) as RelativeLayout
        Glide.with(this).load(imageResId).into(view.findViewById<View>(R.id.imv_tutorial_layout__image) as ImageView)
        (view.findViewById<View>(R.id.txv_tutorial_layout__title) as TextView).text = title
        (view.findViewById<View>(R.id.txv_tutorial_layout__text) as TextView).text = description
        return view
    }

    private fun showFullAdThenSplash() {
        setAdInterval(5000)
        loadInterstitial(object : InterstitialAdManager.ResultListener {
            // Navigation happens on both outcomes; only a shown ad resets the session and logs the
            // event.
            override fun onResult(success: Boolean) {
                if (success) {
                    AdSessionManager.getInstance().reset()
                    logEvent(AdEvent.FULL_AD_TUTORIAL_SHOWED.toString(), null)
                }
                startActivity(Intent(this@TutorialActivity, SplashActivity::class.java))
                finish()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tutorial
    }

    override fun getInterstitialKeys(): Array<String> {
        return arrayOf(
            "YOUR_TUTORIAL_INTERSTITIAL_AD_UNIT_ID_1",
            "YOUR_TUTORIAL_INTERSTITIAL_AD_UNIT_ID_2",
            "YOUR_TUTORIAL_INTERSTITIAL_AD_UNIT_ID_3"
        )
    }

    override fun getNativeKeys(): Array<String> {
        return arrayOf(
            "YOUR_TUTORIAL_NATIVE_AD_UNIT_ID_1",
            "YOUR_TUTORIAL_NATIVE_AD_UNIT_ID_2",
            "YOUR_TUTORIAL_NATIVE_AD_UNIT_ID_3"
        )
    }

    private fun loadNativeAd() {
        val container = mBinding.nativeAdContainer
        val nativeViews = NativeAdFactory.createNativeAdView(this)
        showNativeAd(container, nativeViews, adTag,
            object : BaseFragment.NativeAdCallback {
                override fun onAdLoaded() {
                    mBinding.shimmerContainer.stopShimmer()
                    mBinding.shimmerContainer.hideShimmer()
                    mBinding.shimmerContainer.visibility = View.GONE
                }

                // On failure the shimmer stays visible as a placeholder where the ad would be.
                override fun onAdFailed() {
                    mBinding.shimmerContainer.visibility = View.VISIBLE
                }

                override fun onAdClosed() {}
            })
    }

    override fun initViews() {
        // first_open is cleared only in SplashActivity's language flow, so once that finishes,
        // later launches skip the tutorial.
        if (!Prefs.getBoolean("first_open", true)) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
            return
        } else if (StringUtils.isNetworkAvailable(this) && !isPremium()) {
            OpenAdEcpm.getInstance().fetchAd()
            preloadInterstitial()
            loadNativeAd()
            logEvent(AdEvent.FULL_AD_TUTORIAL_START_LOAD.toString(), null)
        }

        // Page order is fixed here. The index 3 in onClick and onPageSelected assumes exactly
        // these four pages.
        val adapter: ViewPagerAdapter = TitleViewPagerAdapter()
        val inflater: LayoutInflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        var title = this.getString(R.string.remote_tv)
        var description = this.resources.getString(R.string.easy_to_control_tv_quickly_and_conveniently)
        adapter.addView(createTutorialPage(inflater, R.drawable.img_tutorial_1, title, description))

        title = this.resources.getString(R.string.change_the_channel)
        description = this.resources.getString(R.string.flexible_channel_switching)
        adapter.addView(createTutorialPage(inflater, R.drawable.img_tutorial_2, title, description))

        title = this.resources.getString(R.string.keyboard)
        description = this.resources.getString(R.string.easy_keyboard_search)
        adapter.addView(createTutorialPage(inflater, R.drawable.img_tutorial_3, title, description))

        title = this.resources.getString(R.string.tv_app)
        description = this.resources.getString(R.string.quick_access_to_available_apps)
        adapter.addView(createTutorialPage(inflater, R.drawable.img_tutorial_4, title, description))

        mBinding.pager.adapter = adapter
        mBinding.dotsIndicator.setViewPager(mBinding.pager)
    }

    override fun onClick(view: View?) {
        if (view == mBinding.nextButton) {
            // Index 3 is the last of the four pages. For example, from page 2 a tap moves to page
            // 3, and a tap on page 3 starts showFullAdThenSplash.
            if (mBinding.pager.currentItem < 3) {
                mBinding.pager.currentItem = mBinding.pager.currentItem + 1
            } else {
                showFullAdThenSplash()
            }
        }
    }

    /**
     * The empty body does not call super, so Back does nothing and the tutorial cannot be left
     * that way.
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps OpenAdEcpm from showing an open ad on its own during the tutorial. Premium status
        // decides whether ads are removed.
        OpenAdEcpm.getInstance().setSuppressAutoShow(true)
        OpenAdEcpm.getInstance().setRemoveAd(isPremium())
    }

    override fun initData() {
        mBinding.nextButton.setOnClickListener(this)
        mBinding.pager.addOnPageChangeListener(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Matches onClick: pages 0 to 2 show the continue text, and page 3 shows the get started
        // text.
        if (position < 3) mBinding.nextButton.text = this.resources.getString(R.string.continue_text)
        else mBinding.nextButton.text = this.resources.getString(R.string.get_started)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
