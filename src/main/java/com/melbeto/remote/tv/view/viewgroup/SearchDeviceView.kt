/*
 * A slide-in panel that finds TVs on the local network, lists them, and pairs with the one the
 * user taps. Opening it with animateVisibility(true) starts a scan, and DeviceManager's callbacks
 * fill the adapter. After the scan finishes, the view posts itself as a Runnable to run ten
 * seconds later and settle the list state. Tapping a device sends a register request, first with
 * an empty code; a 401 reply opens a PIN dialog, and the request is then retried with the entered
 * PIN. The connecting, success and failure states share one container, whose parts fade in and out
 * through animateAlpha.
 */
package com.melbeto.remote.tv.view.viewgroup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.DeviceListAdapter
import analytics.AnalyticsHelper
import app.databinding.SearchDeviceBinding
import app.dialog.PinCodeDialog

import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.activity.MainActivity
import com.melbeto.remote.tv.manager.DeviceManager
import com.melbeto.remote.tv.model.DeviceModel
import com.melbeto.remote.tv.model.EventBusModel
import k0.AdSessionManager
import k0.InterstitialAdManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import network.ApiClient
import network.RequestFactory

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

import utils.Prefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import util.BasicAuth
import utils.ClickUtils
import utils.StringUtils

/**
 * The view must sit in a MainActivity, because the click and scan paths cast context to
 * MainActivity and Activity.
 */
class SearchDeviceView(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet),
    View.OnClickListener, Runnable {

    private val context: Context = context
    /**
     * Runs on the main looper, so run() updates the views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val scanTimeoutMillis: Long = 10000
    private val binding: SearchDeviceBinding = SearchDeviceBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    )
    private lateinit var deviceAdapter: DeviceListAdapter
    /**
     * Set by the adapter's click callback before any connect attempt; the PIN dialog and the
     * success path read it, so they must not run before a device is tapped.
     */
    private lateinit var selectedDevice: DeviceModel


    /**
     * The order matters: setupListeners installs the list's layout manager before setupAdapter
     * attaches the adapter.
     */
    init {
        addView(binding.root)
        setupListeners()
        setupAdapter()
    }

    private fun setTextDeviceName(name: String) {
        binding.deviceNameText.text = name
        // Measures the text width so the gradient spans the name exactly.
        val textWidth: Float = binding.deviceNameText.paint.measureText(binding.deviceNameText.text.toString())
        val colors = intArrayOf(
            context.resources.getColor(R.color.blue_369AFF),
            context.resources.getColor(R.color.blue_50A7FF),
            context.resources.getColor(R.color.blue_49D3FF)
        )
        // With null positions the three colours are evenly spaced; for a 240px-wide, 48px-high
        // name the gradient runs from (0,0) to (240,48) and repeats past that.
        val linearGradient = LinearGradient(
            0f, 0f, textWidth, binding.deviceNameText.textSize, colors, null,
            Shader.TileMode.REPEAT
        )
        binding.deviceNameText.paint.setShader(linearGradient)
    }

    private fun performClickOnTouch(view: View?, event: MotionEvent): Boolean {
        view?.performClick()
        return true
    }

    /**
     * A type other than 0, 1 or 2 leaves the previous result text unchanged, but the failed status
     * and the fail animation still show.
     */
    fun showFailureMessage(type: Int) {
        //0: TV display off, 1: invalid pin, 2: cannot connect
        when (type) {
            0 -> binding.connectResultText.text =
                context.resources.getString(R.string.error_please_turn_on_tv_display_first)

            1 -> binding.connectResultText.text =
                context.resources.getString(R.string.error_invalid_pin_code)

            2 -> binding.connectResultText.text =
                context.resources.getString(R.string.error_cannot_connect_this_device)
        }
        binding.connectStatsText.text = context.resources.getString(R.string.connect_failed)
        animateAlpha(binding.connectingAnim, false)
        animateAlpha(binding.connectResultAnim, true)
        animateAlpha(binding.connectOkButton, true)
        binding.connectResultAnim.setAnimation(R.raw.anim_connect_fail)
        binding.connectResultAnim.playAnimation()
    }


    /**
     * Mirrors showFailureMessage: the spinner fades out, and the result animation and OK button
     * fade in.
     */
    fun showSuccessMessage() {
        AnalyticsHelper.getInstance(context).logEvent("sony_tv_connected", null)
        binding.connectResultText.text =
            context.resources.getString(R.string.successfully_connected_to_tv)
        binding.connectStatsText.text = context.resources.getString(R.string.connected)
        animateAlpha(binding.connectingAnim, false)
        animateAlpha(binding.connectResultAnim, true)
        animateAlpha(binding.connectOkButton, true)
        binding.connectResultAnim.setAnimation(R.raw.anim_connected)
        binding.connectResultAnim.playAnimation()
    }

    override fun onClick(view: View?) {
        // Every action is gated by ClickUtils.canClick, so repeated taps are ignored while it
        // returns false.
        if (ClickUtils.canClick()) {
            if (view == binding.retryButton) {
                startScan()
            } else if (view == binding.searchAgainButton) {
                binding.searchAgainButton.visibility = View.INVISIBLE
                binding.scanAnim.visibility = View.VISIBLE
                startScan()
            } else if (view == binding.connectOkButton) {
                // For brand devices the panel closes only after the interstitial reports a result;
                // otherwise it returns from the result screen to the device list.
                if (DeviceManager.isBrandDevice()) {
                    (context as MainActivity).setAdInterval(5000)
                    context.loadInterstitial(object : InterstitialAdManager.ResultListener {
                        override fun onResult(shown: Boolean) {
                            if (shown) {
                                AdSessionManager.getInstance().reset()
                            }
                            animateVisibility(false)
                            // The "show_case" flag defaults to true, so the ON_SHOW_CASE event is
                            // posted on the first successful close and never again.
                            if (Prefs.getBoolean("show_case", true)) {
                                EventBus.getDefault().post(EventBusModel(EventBusModel.ON_SHOW_CASE))
                                Prefs.putBoolean("show_case", false)
                            }
                        }
                    })
                } else {
                    binding.connectContainer.visibility = View.INVISIBLE
                    binding.listScannedContainer.visibility = View.VISIBLE
                    binding.titleText.visibility = View.VISIBLE
                    binding.connectOkButton.visibility = View.INVISIBLE
                }
                // Runs at once on both branches, before the ad callback fires.
                binding.connectResultText.text = ""
            } else if (view == binding.cancelButton) {
                animateVisibility(false)
            } else if (view == binding.cancelScanButton) {
                animateVisibility(false)
            }
        }
    }

    /**
     * An empty code asks the TV to register without a PIN; a 401 then triggers the PIN prompt,
     * which calls back here with the PIN.
     */
    private fun connectToDevice(device: DeviceModel, code: String) {
        showConnecting()
        binding.connectContainer.visibility = View.VISIBLE
        binding.listScannedContainer.visibility = View.INVISIBLE
        binding.titleText.visibility = View.INVISIBLE
        setTextDeviceName(device.name)
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // formatIpAddress turns WifiManager's integer address into dotted form for the register
        // body.
        val ipAddress: String =
            Formatter.formatIpAddress(wifiManager.connectionInfo.ipAddress)
        // Unset on many phones; the register request then goes without a nickname.
        val deviceName: String? =
            Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
        val service = ApiClient(device.ipAddress).createService()
        val requestBody = RequestBody.create(
            MediaType.parse("text/plain"),
            RequestFactory.createRegisterBody(ipAddress, deviceName)
        )
        service.register(requestBody, "Basic " + BasicAuth.encode(code), "0307").enqueue(
            object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.code() == 200) {
                        // toString on a missing header gives the string "null", which the next
                        // check relies on.
                        val cookie = response.headers().get("Set-Cookie").toString()
                        // A 200 reply without a cookie is reported as failure type 0.
                        if (cookie != "null") {
                            // The cookie is stored before the success event is posted, so
                            // listeners of ON_DEVICE_CONNECTED find it in Prefs.
                            Prefs.putString("cookie", cookie)
                            showSuccessMessage()
                            DeviceManager.addDevice(selectedDevice)
                            EventBus.getDefault().post(EventBusModel(EventBusModel.ON_DEVICE_CONNECTED, cookie))
                        } else {
                            showFailureMessage(0)
                        }
                    } else if (response.code() == 401) {
                        // A 401 on the first, empty-code attempt means a PIN is needed; a 401 with
                        // a PIN means the PIN was rejected.
                        if (code.isEmpty()) {
                            showSonyPairingCode()
                        } else {
                            showFailureMessage(1)
                        }
                    } else {
                        showFailureMessage(2)
                    }
                }


                // Transport errors such as timeouts or an unreachable host count as failure type
                // 2.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    t.printStackTrace()
                    showFailureMessage(2)
                }
            }
        )
    }

    /**
     * Resets the result state so a retry after a failure does not show the previous animation or
     * OK button.
     */
    private fun showConnecting() {
        binding.connectStatsText.text =
            context.resources.getString(R.string.connecting_to_the_device)
        binding.connectResultAnim.visibility = View.INVISIBLE
        binding.connectOkButton.visibility = View.INVISIBLE
        animateAlpha(binding.connectingAnim, true)
    }

    /**
     * Fades from the view's current alpha over 200 ms, so calling it mid-fade continues smoothly.
     */
    private fun animateAlpha(view: View, value: Boolean) {
        val alpha: Float = if (value) 1f else 0f
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "alpha", view.alpha, alpha).setDuration(200)
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The view is made visible at the start even when fading out, so a hidden view
                // still fades.
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!value) {
                    // The view is set INVISIBLE only after a fade-out ends, so it no longer takes
                    // touches.
                    view.visibility = View.INVISIBLE
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.start()
    }

    /**
     * Runs ten seconds after a scan finishes: with any device found, the scan animation gives way
     * to the search-again button; with none, the empty-state container replaces the list.
     */
    override fun run() {
        if (deviceAdapter.itemCount > 0) {
            binding.scanAnim.visibility = View.INVISIBLE
            binding.searchAgainButton.visibility = View.VISIBLE
        } else {
            binding.noDeviceContainer.visibility = View.VISIBLE
            binding.listScannedContainer.visibility = View.INVISIBLE
        }
    }

    private fun setupAdapter() {
        // Each tap stores the device and starts the PIN-less first attempt.
        deviceAdapter = DeviceListAdapter { device ->
            selectedDevice = device
            connectToDevice(selectedDevice, "")
        }
        binding.deviceList.adapter = deviceAdapter
    }

    private fun setupListeners() {
        binding.retryButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.searchAgainButton.setOnClickListener(this)
        binding.connectOkButton.setOnClickListener(this)
        binding.cancelScanButton.setOnClickListener(this)
        // The root consumes every touch, so taps do not fall through to views behind the panel.
        binding.root.setOnTouchListener { view, event -> performClickOnTouch(view, event) }
        binding.deviceList.layoutManager = LinearLayoutManager(context)
        binding.deviceList.setHasFixedSize(false)
    }

    /**
     * With no network it shows the empty state straight away and skips the scan.
     */
    private fun startScan() {
        if (StringUtils.isNetworkAvailable(context)) {
            binding.listScannedContainer.visibility = View.VISIBLE
            binding.noDeviceContainer.visibility = View.INVISIBLE
            // Clearing first means a repeated scan lists only devices found this time.
            deviceAdapter.clearDevices()
            DeviceManager.startScan(context as Activity, object : DeviceManager.OnDeviceCallback {

                override fun onDeviceFound(newDevice: DeviceModel) {
                    deviceAdapter.addDevice(newDevice)
                }

                override fun onFinished() {
                    // Posts the view itself, so run() fires scanTimeoutMillis after the scan
                    // finishes.
                    handler.postDelayed(this@SearchDeviceView, scanTimeoutMillis)
                }

            })
        } else {
            binding.listScannedContainer.visibility = View.INVISIBLE
            binding.noDeviceContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Slides the panel vertically by its measured height while fading it; showing ends by starting
     * a scan, and hiding ends by resetting the connect container.
     */
    fun animateVisibility(value: Boolean) {
        // Repeated show or hide requests are ignored; a GONE view matches neither check, so it
        // always animates.
        if ((visibility == View.VISIBLE && value) || (visibility == View.INVISIBLE && !value)) {
            return
        }
        val animatorSet = AnimatorSet()
        // With measuredHeight 800, showing moves translationY from 800 to 0 while alpha goes 0 to
        // 1, and hiding does the reverse, over 300 ms.
        val translationYFrom = if (value) measuredHeight.toFloat() else 0f
        val translationYTo = if (value) 0f else measuredHeight.toFloat()
        val alphaFrom = if (value) 0f else 1f
        val alphaTo = if (value) 1f else 0f
        // Animation for translationY
        val translationAnimator =
            ObjectAnimator.ofFloat(this, "translationY", translationYFrom, translationYTo)
        // Animation for alpha
        val alphaAnimator =
            ObjectAnimator.ofFloat(this, "alpha", alphaFrom, alphaTo)
        animatorSet.setInterpolator(AccelerateDecelerateInterpolator())
        animatorSet.duration = 300
        animatorSet.playTogether(translationAnimator, alphaAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Becomes VISIBLE at the start so the slide-in can be seen.
                if (value) {
                    visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!value) {
                    this@SearchDeviceView.visibility = View.INVISIBLE
                    binding.connectContainer.visibility = View.INVISIBLE
                } else {
                    startScan()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animatorSet.start()
    }

    /**
     * The dialog is built inside a coroutine on the Main dispatcher, so it is shown from the main
     * thread; cancelling it counts as an invalid PIN.
     */
    fun showSonyPairingCode() {
        CoroutineScope(Dispatchers.Main).launch {
            PinCodeDialog(context, object : PinCodeDialog.PinCodeListener {
                override fun onPinEntered(pin: String) {
                    connectToDevice(selectedDevice, pin)
                }

                override fun onCancel() {
                    showFailureMessage(1)
                }
            }).show()
        }
    }
}
