/*
 * Runs the main screen: a three-page pager switched only from the bottom navigation, an overlay
 * fragment container on top, a banner ad, and a guided tutorial. initViews builds the pager, shows
 * the device-search guide once, loads the banner and starts tracking, while initData turns off
 * swiping and makes this activity the navigation listener. Between onStart and onStop the activity
 * is subscribed on the default EventBus, and its events can hide the banner, reveal the search
 * view or start the tutorial. Back presses close an overlay fragment first, then return to the
 * first page, and only then offer to exit.
 */
package com.melbeto.remote.tv.activity

import app.ui.MainPagerAdapter
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.base.BaseActivity
import com.melbeto.remote.tv.fragment.LanguageFragment
import com.melbeto.remote.tv.fragment.PremiumFragment
import com.melbeto.remote.tv.fragment.SearchDeviceFragment
import com.melbeto.remote.tv.fragment.SyncGuideFragment
import com.melbeto.remote.tv.model.EventBusModel
import com.google.android.material.navigation.NavigationBarView
import app.databinding.ActivityMainBinding
import app.dialog.ExitAppDialog
import analytics.AnalyticsHelper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import k0.AdSessionManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import remotekey.RemoteKeySender
import showcase.ShowCase
import app.showcase.ShowcaseConfig
import showcase.ShowCaseSequence
import target.ViewTarget
import utils.ClickUtils
import utils.Prefs
import app.update.AppUpdateViewModel

class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener,
    NavigationBarView.OnItemSelectedListener {
    val tag: String = MainActivity::class.java.simpleName

    /**
     * Created lazily by viewModels() on first use in initTracking, and kept across configuration
     * changes.
     */
    private val viewModel: AppUpdateViewModel by viewModels()

    /**
     * Assigned only in initViews, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPagerAdapter: MainPagerAdapter

    private fun initTracking() {
        AnalyticsHelper.attach(this)
        viewModel.checkForUpdate(this)
    }

    /**
     * Only reached from the exit dialog in onBackPressed; the ad session, key sender and open-ad
     * singleton are shut down before finish().
     */
    private fun exitApp() {
        AdSessionManager.getInstance().stop()
        RemoteKeySender.stop()
        OpenAdEcpm.getInstance().destroy()
        finish()
    }

    /**
     * Builds four steps in a fixed order (remote tab, app tab, quick-text button, numeric switch),
     * and the last one shows "done" instead of "next"; each target is resolved from a view ID and
     * this activity.
     */
    private fun showTutorial() {
        val remoteTarget = ViewTarget(R.id.menu_main__remote, this)
        val appTarget = ViewTarget(R.id.menu_main__app, this)
        val putTextTarget = ViewTarget(R.id.imb_fragment_remote__putText, this)
        val numberTarget = ViewTarget(R.id.imv_switch_type__number, this)

        val remoteShowCase = ShowCase.Builder(this)
            .setTarget(remoteTarget.view)
            .setTitle(resources.getString(R.string.this_is_the_center_remote))
            .setNextText(resources.getString(R.string.next_text))
            .useCircle()
            .setSkipEnabled(false).setCancelable(true).setDismissOnTouch(true)
            .build()

        val appShowCase = ShowCase.Builder(this)
            .setTarget(appTarget.view)
            .setTitle(getString(R.string.quick_access_to_all_the_apps_on_your_tv))
            .setNextText(resources.getString(R.string.next_text))
            .useCircle()
            .setSkipEnabled(false).setCancelable(true).setDismissOnTouch(true)
            .build()

        val putTextShowCase = ShowCase.Builder(this)
            .setTarget(putTextTarget.view)
            .setTitle(getString(R.string.Enter_quick_text_here))
            .setNextText(resources.getString(R.string.next_text))
            .useCircle()
            .setSkipEnabled(false).setCancelable(true).setDismissOnTouch(true)
            .build()

        val numberShowCase = ShowCase.Builder(this)
            .setTarget(numberTarget.view)
            .setTitle(getString(R.string.click_here_to_switch_to_the_numeric_keypad))
            .setNextText(getString(R.string.done))
            .useCircle()
            .setSkipEnabled(false).setCancelable(true).setDismissOnTouch(true)
            .build()

        val config = ShowcaseConfig()
        config.delay = 200
        config.backgroundColor = resources.getColor(R.color.blue_369AFF)
        config.detailColor = resources.getColor(R.color.white_80)
        config.titleColor = resources.getColor(R.color.white)

        // The sequence is keyed by a fixed string, plays the showcases in the order they are added
        // and uses the shared colour and delay config.
        val sequence = ShowCaseSequence(this, "0001")
        sequence.setConfig(config)
        sequence.addShowCase(remoteShowCase)
        sequence.addShowCase(appShowCase)
        sequence.addShowCase(putTextShowCase)
        sequence.addShowCase(numberShowCase)
        sequence.start()
    }

    /**
     * Places the fragment in fragmentContainer, the container whose current fragment onBackPressed
     * checks first.
     */
    fun addFragment(fragment: Fragment) {
        addFragment(fragment, mBinding.fragmentContainer.id, false)
    }

    override fun getBannerKeys(): Array<String> {
       return arrayOf(
            "YOUR_BANNER_AD_UNIT_ID_1",
            "YOUR_BANNER_AD_UNIT_ID_2",
            "YOUR_BANNER_AD_UNIT_ID_3",
        )
    }

    override fun getInterstitialKeys(): Array<String> {
        return arrayOf(
            "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
            "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            "YOUR_INTERSTITIAL_AD_UNIT_ID_3",
        )
    }

    override fun initViews() {
        mPagerAdapter = MainPagerAdapter(supportFragmentManager, lifecycle)
        mBinding.mainPager.setAdapter(mPagerAdapter)

        // The flag defaults to true and is cleared before the guide is added, so the guide appears
        // only on the first run, even if it is left without confirming.
        if (Prefs.getBoolean("search_device_guide", true)) {
            Prefs.putBoolean("search_device_guide", false)
            addFragment(SearchDeviceFragment.newInstance(object : SearchDeviceFragment.SearchDeviceListener {
                override fun onConfirm() {
                    // Confirming the guide reveals the search view, which then blocks back presses
                    // until it is hidden.
                    mBinding.searchDeviceView.animateVisibility(true)
                }
            }))
        }

        loadBannerAd(this, mBinding.bannerAdContainer)
        initTracking()
    }

    /**
     * Checks run in priority order: a known overlay fragment, then a visible search view, then a
     * non-first page, and only then the exit dialog.
     */
    override fun onBackPressed() {
        val current = supportFragmentManager.findFragmentById(mBinding.fragmentContainer.id)
        if (current is SearchDeviceFragment ||
            current is PremiumFragment ||
            current is SyncGuideFragment ||
            current is LanguageFragment
        ) {
            // Pops the overlay using its class's simple name.
            popFragment(current::class.simpleName.toString())
        } else if (mBinding.searchDeviceView.visibility == View.VISIBLE) {
            // While the search view is visible, back is swallowed and does nothing.
            return
        } else if (mBinding.mainPager.currentItem != 0) {
            // Setting the selected item fires onNavigationItemSelected, so from the settings page
            // (2) one back press goes to page 0 and the next one opens the exit dialog.
            mBinding.bottomNavigation.selectedItemId = R.id.menu_main__remote
        } else {
            ExitAppDialog(this) { exitApp() }.show()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Menu items map to fixed pager indexes 0 to 2, and these must match the page order of
            // MainPagerAdapter.
            R.id.menu_main__remote -> mBinding.mainPager.setCurrentItem(0)
            R.id.menu_main__app -> mBinding.mainPager.setCurrentItem(1)
            R.id.menu_main__setting -> mBinding.mainPager.setCurrentItem(2)
        }
        // Returns true for every item, so the tapped item is always shown as selected.
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onClick(v: View?) {
        // The result of canClick is not used here.
        ClickUtils.canClick()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe
    fun onEvent(eventBus: EventBusModel) {
        when (eventBus.command) {
            EventBusModel.ON_PURCHASE_VIP_DONE -> {
                // Removing the views and setting GONE collapses the banner area once the purchase
                // is done.
                mBinding.bannerAdContainer.removeAllViews()
                mBinding.bannerAdContainer.visibility = View.GONE
            }
            EventBusModel.ON_SHOW_CONNECT_VIEW -> mBinding.searchDeviceView.animateVisibility(true)
            EventBusModel.ON_SHOW_CASE -> {
                // Tied to the activity: if it is destroyed during the 500 ms delay, showTutorial
                // does not run.
                lifecycleScope.launch {
                    delay(500)
                    showTutorial()
                }
            }
        }
    }

    override fun onStop() {
        // Unregistering before super.onStop() means that no events are delivered while the
        // activity is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun initData() {
        // With swiping off, the page changes only through the bottom navigation.
        mBinding.mainPager.setUserInputEnabled(false)

        // A null tint list keeps each menu icon's own colours.
        mBinding.bottomNavigation.itemIconTintList = null
        mBinding.bottomNavigation.setOnItemSelectedListener(this)
    }
}
