/*
 * Main remote screen. It hosts two control pages in a pager that cannot be swiped, sends each
 * pressed key to the connected TV, and may offer an interstitial after keys other than volume and
 * arrows. Connection state is held in deviceCookie. It is set from a bus event when a device
 * connects, read from the saved "cookie" preference during setup, and cleared on disconnect, and
 * sendKey refuses to send while it is empty. onEvent and setupAfterDelay both switch the connect
 * panel and disconnect button to match that state. Other buttons open text input, the connect view
 * and the premium screen.
 */
package com.melbeto.remote.tv.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.ViewPagerAdapter
import k0.InterstitialAdManager
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.activity.MainActivity
import com.melbeto.remote.tv.base.BaseFragment
import com.melbeto.remote.tv.model.EventBusModel
import com.melbeto.remote.tv.model.response.SonyRestApiResponse
import com.melbeto.remote.tv.view.custom.SwitchTypeView
import app.databinding.BaseRemoteFragmentBinding
import app.dialog.DisconnectDialog
import app.dialog.PutTextDialog
import app.dialog.SyncTvDialog
import com.melbeto.remote.tv.manager.DeviceManager
import manager.TextInputSender
import network.ApiResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import remotekey.RemoteKeySender
import app.model.RemoteKey
import app.remote.RemoteControlView
import app.remote.RemoteView
import utils.ClickUtils
import utils.Prefs
import utils.StringUtils
import utils.ToastUtils

class RemoteFragment : BaseFragment<BaseRemoteFragmentBinding>(),
    View.OnClickListener, RemoteView.Listener, RemoteControlView.RemoteKeyListener {

    private val pagerAdapter = ViewPagerAdapter()
    /**
     * Passed with every key to RemoteKeySender. An empty value makes sendKey show the
     * connect-first toast instead of sending.
     */
    private var deviceCookie = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_remote
    }

    override fun getInterstitialKeys(): Array<String> {
        return arrayOf(
            "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
            "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
            "YOUR_INTERSTITIAL_AD_UNIT_ID_3",
        )
    }

    @Subscribe
    override fun onEvent(eventBus: EventBusModel) {
        when (eventBus.command) {
            EventBusModel.ON_DEVICE_CONNECTED -> {
                // Stores the event's cookie, starts loading an interstitial, and swaps the connect
                // panel for the disconnect button.
                deviceCookie = eventBus.stringParam
                preloadInterstitial()
                mBinding.connectContainer.visibility = View.GONE
                mBinding.disconnectButton.visibility = View.VISIBLE
            }

            EventBusModel.ON_DEVICE_DISCONNECTED -> {
                // Clearing the cookie blocks further key sends until the next connect event.
                deviceCookie = ""
                mBinding.connectContainer.visibility = View.VISIBLE
                mBinding.disconnectButton.visibility = View.GONE
            }
        }
    }

    override fun setupAfterDelay() {
        val remoteView = RemoteView(mContext)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        remoteView.layoutParams = params
        remoteView.setListener(this)

        val keypadView = RemoteControlView(mContext)
        // Both pages share the same match-parent params object.
        keypadView.layoutParams = params
        keypadView.setListener(this)

        // Insertion order fixes the page indices: 0 is the remote view and 1 is the keypad,
        // matching the indices used in onSwitched.
        pagerAdapter.addView(remoteView)
        pagerAdapter.addView(keypadView)

        // With swiping disabled, the switch view is the only way to change page.
        mBinding.viewPager.setPagingEnabled(false)
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.switchTypeView.setListener(object : SwitchTypeView.OnSwitchListener {
            override fun onSwitched(isLeft: Boolean) {
                if (isLeft) {
                    mBinding.viewPager.setCurrentItem(0, true)
                } else {
                    mBinding.viewPager.setCurrentItem(1, true)
                }
            }
        })

        if (!DeviceManager.isConnected()) {
            mBinding.connectContainer.visibility = View.VISIBLE
            mBinding.disconnectButton.visibility = View.GONE
        } else {
            deviceCookie = Prefs.getString("cookie", "")
            // DeviceManager may report a connection while no cookie is saved. In that case the
            // connection is dropped and the screen shows as disconnected, since keys cannot be
            // sent without a cookie.
            if (deviceCookie.isEmpty()) {
                DeviceManager.disconnect()
                mBinding.connectContainer.visibility = View.VISIBLE
                mBinding.disconnectButton.visibility = View.GONE
            } else {
                mBinding.connectContainer.visibility = View.GONE
                mBinding.disconnectButton.visibility = View.VISIBLE
            }
        }

        // The premium entry is hidden once isPremium reports true.
        if (!isPremium()) {
            mBinding.vipButton.visibility = View.VISIBLE
        } else {
            mBinding.vipButton.visibility = View.GONE
        }
    }

    override fun initViews(rootView: View) {
        mBinding.disconnectButton.setOnClickListener(this)
        mBinding.putTextButton.setOnClickListener(this)
        mBinding.sourceImage.setOnClickListener(this)
        mBinding.powerImage.setOnClickListener(this)
        mBinding.connectButton.setOnClickListener(this)
        mBinding.vipButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (!ClickUtils.canClick()) {
            return
        }
        when (view) {
            mBinding.disconnectButton -> {
                // The confirmation dialog only appears when a device object exists. Confirming
                // disconnects and posts ON_DEVICE_DISCONNECTED, which onEvent handles by clearing
                // the cookie and restoring the connect panel.
                if (DeviceManager.getDevice() != null) {
                    DisconnectDialog(mContext) {
                        DeviceManager.disconnect()
                        EventBus.getDefault().post(EventBusModel(EventBusModel.ON_DEVICE_DISCONNECTED))
                    }.show()
                }
            }

            mBinding.putTextButton -> {
                // Text input is gated on DeviceManager.isConnected, not on deviceCookie.
                if (!DeviceManager.isConnected()) {
                    ToastUtils.show(mContext.resources.getString(R.string.please_connect_device_first))
                } else {
                    PutTextDialog(mContext) { text ->
                        TextInputSender.send(text, object :
                            TextInputSender.Callback<SonyRestApiResponse> {
                            override fun onError() {
                                ToastUtils.show(mContext.resources.getString(R.string.error_when_put_text))
                            }

                            override fun onResponse(response: ApiResponse<SonyRestApiResponse>) {
                                // A 200 needs no feedback. A 403 leads through SyncTvDialog to
                                // SyncGuideFragment, a 7 shows a toast, and any other code is
                                // ignored.
                                if (response.code == 200) return
                                if (response.code == 403) {
                                    SyncTvDialog(mContext) {
                                        val fragment = SyncGuideFragment()
                                        (mContext as MainActivity).addFragment(
                                            fragment
                                        )
                                    }.show()
                                } else if (response.code == 7) {
                                    ToastUtils.show(mContext.resources.getString(R.string.this_action_cannot_using_text_field))
                                }
                            }
                        })
                    }.show()
                }
            }

            mBinding.sourceImage -> {
                StringUtils.hideKeyboard(mContext)
                sendKey(RemoteKey.Input)
            }

            mBinding.powerImage -> {
                StringUtils.hideKeyboard(mContext)
                sendKey(RemoteKey.Power)
            }

            mBinding.connectButton -> {
                EventBus.getDefault().post(EventBusModel(EventBusModel.ON_SHOW_CONNECT_VIEW))
            }

            mBinding.vipButton -> {
                val premiumFragment = PremiumFragment()
                (mContext as MainActivity).addFragment(premiumFragment)
            }
        }
    }

    /**
     * Reset to false in every interstitial result callback. setAdEnabled(true) runs only when this
     * is true at the start of sendKey.
     */
    private var commandInFlight = false

    /**
     * Keys from both the remote view and the keypad go through sendKey.
     */
    override fun onRemoteKey(key: RemoteKey) {
        sendKey(key)
    }

    override fun onKeyPressed(key: RemoteKey) {
        sendKey(key)
    }

    private fun sendKey(key: RemoteKey) {
        if (deviceCookie.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("key_code", key.code)
            // Each sent key is logged as a "key_clicked" event carrying its code, before the key
            // is sent.
            logEvent("key_clicked", bundle)
            RemoteKeySender.send(
                key.code,
                deviceCookie
            )
            // Volume and arrow keys take the empty branch and never reach the interstitial logic.
            // Every other key does, after it has already been sent.
            if (key == RemoteKey.VolumeDown || key == RemoteKey.VolumeUp || key == RemoteKey.Up ||
                key == RemoteKey.Down || key == RemoteKey.Left || key == RemoteKey.Right
            ) {
            } else {
                if (commandInFlight) {
                    setAdEnabled(true)
                }
                setAdInterval(5_000)
                showInterstitialWithChance(
                    30,
                    object : InterstitialAdManager.ResultListener {
                        // The listener always clears commandInFlight, whether or not an ad
                        // appeared, and calls notifyAdClosed only when one was shown.
                        override fun onResult(shown: Boolean) {
                            if (shown) {
                                notifyAdClosed()
                            }
                            commandInFlight = false
                        }
                    }
                )
            }
        } else {
            ToastUtils.show(mContext.resources.getString(R.string.please_connect_device_first))
        }
    }
}
