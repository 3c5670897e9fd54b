/*
 * Shows the connected TV's installed apps in a three-column grid, lets the user filter them by
 * title and launches the chosen one. setupAfterDelay builds the adapter and calls loadApps, which
 * posts a getApplicationList request and fills appList. afterTextChanged then filters that list
 * into the same adapter. The status containers (not connected, not synced, error), the loading
 * animation and the no-result text are switched by loadApps, the EventBus events and the search
 * handler, so a new path has to reset the ones it does not own. A successful launch goes through
 * AppLaunchCallback and then AppOpenedCallback, which show an interstitial before the confirmation
 * toast.
 */
package com.melbeto.remote.tv.fragment

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.AppListAdapter
import ads.NativeAdFactory
import k0.InterstitialAdManager
import api.SonyService
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.activity.MainActivity
import com.melbeto.remote.tv.base.BaseFragment
import com.melbeto.remote.tv.model.EventBusModel
import com.melbeto.remote.tv.model.response.SonyAppResponse
import com.melbeto.remote.tv.model.response.SonyRestApiResponse
import app.databinding.FragmentAppBinding
import app.dialog.LoadingDialog
import manager.AdSettings
import com.melbeto.remote.tv.manager.DeviceManager
import manager.TextInputSender
import network.ApiResponse
import network.SonyServiceBuilder
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import utils.StringUtils
import utils.ToastUtils
import java.util.Locale

class AppFragment : BaseFragment<FragmentAppBinding>(), View.OnClickListener, TextWatcher {

    /**
     * Full list from the last 200 response, kept unfiltered so clearing the search can restore it;
     * filterApps always reads from here.
     */
    private val appList = ArrayList<SonyAppResponse.SonyAppModel>()
    /**
     * Fetched once per fragment instance and shared by the showNativeAd call and both
     * refreshNativeAd calls.
     */
    private val adTag = AdSettings.getAdTag()
    /**
     * Created in setupAfterDelay, not initViews, so afterTextChanged checks isInitialized in case
     * text changes before then.
     */
    private lateinit var mAppAdapter: AppListAdapter

    /**
     * Case-insensitive substring match on the title, with both sides lowercased in the default
     * locale; input order is kept and the input list is not modified. An empty query matches every
     * app. Example: query "You" becomes "you" and keeps an app titled "YouTube".
     */
    fun filterApps(
        list: List<SonyAppResponse.SonyAppModel>,
        query: String
    ): List<SonyAppResponse.SonyAppModel> {
        val q = query.lowercase(Locale.getDefault())
        val result = ArrayList<SonyAppResponse.SonyAppModel>()
        for (app in list) {
            if (app.title.lowercase(Locale.getDefault()).contains(q)) {
                result.add(app)
            }
        }
        return result
    }

    fun loadApps() {
        // Returns before touching any view when disconnected, so the not-connected container stays
        // as the caller left it.
        if (!DeviceManager.isConnected()) return
        // Every status container is cleared first, so only the outcome of this request is visible
        // when it ends.
        mBinding.lnlFragmentAppNotSyncContainer.visibility = View.GONE
        mBinding.lnlFragmentAppNotConnectContainer.visibility = View.GONE
        mBinding.lnlFragmentAppErrorContainer.visibility = View.GONE
        mBinding.fragmentAppLoadingAnim.visibility = View.VISIBLE

        val ipAddress = DeviceManager.getDevice()!!.ipAddress
        val service: SonyService =
            SonyServiceBuilder(ipAddress).build()
        // The body names the remote method getApplicationList with empty params and is sent to the
        // stored device's address.
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            "{\"method\":\"getApplicationList\",\"id\":60,\"params\":[],\"version\":\"1.0\"}"
        )
        // Retrofit's enqueue runs the call asynchronously, and the callbacks update the views
        // directly.
        service.send(requestBody, "0307").enqueue(object : Callback<SonyAppResponse> {
            override fun onResponse(
                call: Call<SonyAppResponse>,
                response: Response<SonyAppResponse>
            ) {
                // Loading is hidden for every code; codes other than 200 and 403 leave no status
                // container shown.
                mBinding.fragmentAppLoadingAnim.visibility = View.GONE

                if (response.code() == 200) {
                    // The list is replaced rather than appended to, so a retry or reconnect does
                    // not duplicate entries; the apps come from result[0].
                    appList.clear()
                    appList.addAll(response.body()?.result?.get(0)!!)

                    val size = appList.size
                    // Drops the first entry whose uri contains "screnmirroring". The break stops
                    // after one removal, so the index shift from removeAt never reaches the loop.
                    // Example: uris [a, x-screnmirroring, b] lose index 1 and become [a, b].
                    for (i in 0..<size) {
                        if (appList[i].uri.contains("screnmirroring")) {
                            appList.removeAt(i)
                            break
                        }
                    }

                    // Shows the full list even if search text is present; the filter is only
                    // applied again on the next text change.
                    mAppAdapter.setApps(appList)
                    mBinding.rcvFragmentAppAppList.adapter = mAppAdapter

                } else if (response.code() == 403) {
                    // The not-synced container holds the sync button, which opens
                    // SyncGuideFragment.
                    mBinding.lnlFragmentAppNotSyncContainer.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<SonyAppResponse>, t: Throwable) {
                mBinding.fragmentAppLoadingAnim.visibility = View.GONE
                // Network or parsing failures show the error container, whose retry button calls
                // loadApps again.
                mBinding.lnlFragmentAppErrorContainer.visibility = View.VISIBLE
                t.printStackTrace()
            }
        })
    }

    /**
     * Called from the adapter's selection listener with the app's uri; does nothing while
     * disconnected.
     */
    private fun launchApp(appUri: String) {
        if (!DeviceManager.isConnected()) return

        val loadingDialog = LoadingDialog(
            mContext,
            mContext.resources.getString(R.string.starting_app)
        )
        // The dialog is handed to AppLaunchCallback, which dismisses it on both a reply and an
        // error.
        loadingDialog.show()
        TextInputSender.startApp(
            appUri,
            AppLaunchCallback(loadingDialog, this)
        )
    }

    /**
     * A nested, non-inner class has no implicit outer reference, so the dialog and fragment it
     * reports to are passed in.
     */
    private class AppLaunchCallback(
        private val dialog: LoadingDialog,
        private val fragment: AppFragment
    ) :
        TextInputSender.Callback<SonyRestApiResponse> {

        override fun onResponse(response: ApiResponse<SonyRestApiResponse>) {
            dialog.dismiss()
            // On 200 the launch is logged, ads are enabled with a 5000 interval, and an
            // interstitial is shown before the success toast. A 403 shows the not-synced
            // container, and any other code only closes the dialog.
            if (response.code == 200) {
                fragment.logEvent("app_opened", null)
                fragment.setAdEnabled(true)
                fragment.setAdInterval(5000)
                fragment.showInterstitial(
                    AppOpenedCallback(fragment)
                )
            } else if (response.code == 403) {
                fragment.mBinding.lnlFragmentAppNotSyncContainer.visibility = View.VISIBLE
            }
        }

        override fun onError() {
            ToastUtils.show(
                fragment.mContext.resources.getString(
                    R.string.error_when_start_app
                )
            )
            dialog.dismiss()
        }
    }

    /**
     * Runs after the interstitial step. notifyAdClosed is called only when the ad opened, but the
     * toast appears either way.
     */
    private class AppOpenedCallback(private val fragment: AppFragment) :
        InterstitialAdManager.ResultListener {

        override fun onResult(opened: Boolean) {
            if (opened) fragment.notifyAdClosed()
            ToastUtils.show(
                fragment.mContext.resources.getString(
                    R.string.your_app_is_opened
                )
            )
        }
    }

    /**
     * Interstitial keys supplied to BaseFragment for this screen; getNativeKeys does the same for
     * native ads.
     */
    override fun getInterstitialKeys() = arrayOf(
        "YOUR_APP_INTERSTITIAL_AD_UNIT_ID_1",
        "YOUR_APP_INTERSTITIAL_AD_UNIT_ID_2",
        "YOUR_APP_INTERSTITIAL_AD_UNIT_ID_3"
    )

    override fun getNativeKeys() = arrayOf(
        "YOUR_APP_NATIVE_AD_UNIT_ID_1",
        "YOUR_APP_NATIVE_AD_UNIT_ID_2",
        "YOUR_APP_NATIVE_AD_UNIT_ID_3"
    )

    @Subscribe
    override fun onEvent(eventBus: EventBusModel) {
        // A VIP purchase hides the native ad container and refreshes the ad. Connecting reloads
        // the list. Disconnecting shows the not-connected state and detaches the adapter so the
        // grid empties, while appList keeps its content.
        when (eventBus.command) {
            EventBusModel.ON_PURCHASE_VIP_DONE -> {
                mBinding.rllFragmentAppNativeContainer.visibility = View.GONE
                refreshNativeAd(adTag)
            }

            EventBusModel.ON_DEVICE_CONNECTED -> {
                mBinding.lnlFragmentAppNotConnectContainer.visibility = View.GONE
                loadApps()
            }

            EventBusModel.ON_DEVICE_DISCONNECTED -> {
                mBinding.lnlFragmentAppNotConnectContainer.visibility = View.VISIBLE
                mBinding.lnlFragmentAppNotSyncContainer.visibility = View.GONE
                mBinding.lnlFragmentAppErrorContainer.visibility = View.GONE
                mBinding.rcvFragmentAppAppList.adapter = null
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_app
    }

    override fun initViews(rootView: View) {
        // Grid of three columns.
        mBinding.rcvFragmentAppAppList.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.rcvFragmentAppAppList.setHasFixedSize(true)
        mBinding.rcvFragmentAppAppList.setNestedScrollingEnabled(false)
        mBinding.rcvFragmentAppAppList.setFocusable(false)

        mBinding.btnFragmentAppConnect.setOnClickListener(this)
        mBinding.btnFragmentAppSync.setOnClickListener(this)
        mBinding.btnFragmentAppRetry.setOnClickListener(this)
        mBinding.imbFragmentAppClearSearch.setOnClickListener(this)

        // The search action only drops focus and hides the keyboard, because filtering already ran
        // in afterTextChanged while typing; returning true marks the action as handled.
        mBinding.edtFragmentAppSearchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mBinding.edtFragmentAppSearchText.clearFocus()
                StringUtils.hideKeyboard(mContext, mBinding.edtFragmentAppSearchText)
                return@setOnEditorActionListener true
            }
            false
        }

        // The fragment is its own TextWatcher, and only afterTextChanged does any work.
        mBinding.edtFragmentAppSearchText.addTextChangedListener(this)

        // Hide keyboard and clear focus from EditText when clicking outside
        mBinding.root.setOnTouchListener { v, _ ->
            v.performClick()
            mBinding.edtFragmentAppSearchText.clearFocus()
            StringUtils.hideKeyboard(mContext, mBinding.edtFragmentAppSearchText)
            true
        }

        // Touches on the list also drop search focus and hide the keyboard; returning true marks
        // the touch as consumed.
        mBinding.rcvFragmentAppAppList.setOnTouchListener { v, _ ->
            v.performClick()
            if (v !== mBinding.edtFragmentAppSearchText) {
                mBinding.edtFragmentAppSearchText.clearFocus()
                StringUtils.hideKeyboard(mContext, mBinding.edtFragmentAppSearchText)
            }
            true
        }
    }

    /**
     * The shimmer is hidden once the ad loads and shown when it fails; closing the ad hides its
     * whole container.
     */
    override fun setupAfterDelay() {
        showNativeAd(
            mBinding.lnlFragmentAppNativeAdContainer, NativeAdFactory.createNativeAdView(
                mContext as Activity
            ), adTag, object : BaseFragment.NativeAdCallback {
                override fun onAdLoaded() {
                    mBinding.fragmentAppShimmer.stopShimmer()
                    mBinding.fragmentAppShimmer.hideShimmer()
                    mBinding.fragmentAppShimmer.visibility = View.GONE
                }

                override fun onAdFailed() {
                    mBinding.fragmentAppShimmer.visibility = View.VISIBLE
                }

                override fun onAdClosed() {
                    mBinding.fragmentAppShimmer.stopShimmer()
                    mBinding.fragmentAppShimmer.hideShimmer()
                    mBinding.rllFragmentAppNativeContainer.visibility = View.GONE
                }
            }
        )

        // The adapter has to exist before loadApps runs, because the response handler calls
        // setApps on it.
        mAppAdapter = AppListAdapter(
            mContext,
            object : AppListAdapter.AppSelectListener {
                override fun onAppSelected(url: String) {
                    launchApp(url)
                }
            })

        if (DeviceManager.isConnected()) {
            mBinding.lnlFragmentAppNotConnectContainer.visibility = View.GONE
            loadApps()
        } else {
            mBinding.lnlFragmentAppNotConnectContainer.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Refreshes the native ad under adTag before the base class tears the view down.
        refreshNativeAd(adTag)
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        if (view == mBinding.btnFragmentAppConnect) {
            // Connect posts ON_SHOW_CONNECT_VIEW for another subscriber to handle, sync pushes
            // SyncGuideFragment through MainActivity, and retry repeats loadApps.
            EventBus.getDefault().post(
                EventBusModel(
                    EventBusModel.ON_SHOW_CONNECT_VIEW
                )
            )
        } else if (view == mBinding.btnFragmentAppSync) {
            val fragment = SyncGuideFragment()
            (mContext as MainActivity).addFragment(fragment)
        } else if (view == mBinding.btnFragmentAppRetry) {
            loadApps()
        } else if (view == mBinding.imbFragmentAppClearSearch) {
            if (mBinding.edtFragmentAppSearchText.getText().toString().length > 0) {
                // Clearing the text fires afterTextChanged, which restores the full list.
                mBinding.edtFragmentAppSearchText.setText("")
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        if (!this::mAppAdapter.isInitialized) return
        // Empty text restores the full appList and reattaches the adapter. The not-connected
        // container is shown again only when disconnected.
        if (editable.toString().length == 0) {
            mBinding.imbFragmentAppClearSearch.visibility = View.GONE
            mBinding.txvFragmentAppNoResult.visibility = View.GONE
            mBinding.rcvFragmentAppAppList.visibility = View.VISIBLE
            mAppAdapter.setApps(appList)
            mBinding.rcvFragmentAppAppList.adapter = mAppAdapter

            // Reset other states when search cleared
            mBinding.lnlFragmentAppErrorContainer.visibility = View.GONE
            // These containers are hidden even if loadApps had shown them, so an earlier error or
            // 403 is no longer shown after the search is cleared.
            mBinding.lnlFragmentAppNotSyncContainer.visibility = View.GONE
            if (DeviceManager.isConnected()) {
                mBinding.lnlFragmentAppNotConnectContainer.visibility = View.GONE
            } else {
                mBinding.lnlFragmentAppNotConnectContainer.visibility = View.VISIBLE
            }
        } else {
            mBinding.imbFragmentAppClearSearch.visibility = View.VISIBLE

            // Reset other states when search has text
            mBinding.lnlFragmentAppErrorContainer.visibility = View.GONE
            mBinding.lnlFragmentAppNotConnectContainer.visibility = View.GONE
            mBinding.lnlFragmentAppNotSyncContainer.visibility = View.GONE

            // Each change filters the whole appList again, so deleting characters widens the
            // result. Example: typing "ne" and then going back to "n" searches the full list both
            // times.
            val filteredList = filterApps(appList, editable.toString())
            mAppAdapter.setApps(filteredList)

            // When nothing matches, the grid is swapped for the no-result text.
            if (filteredList.isEmpty()) {
                mBinding.txvFragmentAppNoResult.visibility = View.VISIBLE
                mBinding.rcvFragmentAppAppList.visibility = View.GONE
            } else {
                mBinding.txvFragmentAppNoResult.visibility = View.GONE
                mBinding.rcvFragmentAppAppList.visibility = View.VISIBLE
            }
        }
    }
}
