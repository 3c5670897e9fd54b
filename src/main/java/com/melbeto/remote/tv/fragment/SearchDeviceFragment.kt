/*
 * Prompt screen that either closes itself or requests a device search and then closes. The caller
 * supplies a SearchDeviceListener through newInstance, and the search button reports to it. When
 * the listener is absent, the request goes out over the EventBus instead.
 */
package com.melbeto.remote.tv.fragment

import android.view.View
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.activity.MainActivity
import com.melbeto.remote.tv.base.BaseFragment
import com.melbeto.remote.tv.model.EventBusModel
import app.databinding.BaseSearchDeviceFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchDeviceFragment : BaseFragment<BaseSearchDeviceFragmentBinding>(),
    View.OnClickListener {

    companion object Factory {
        /**
         * The listener is stored on the instance, not in arguments. A fragment recreated by the
         * system through its no-arg constructor therefore has none.
         */
        fun newInstance(searchDeviceListener: SearchDeviceListener): SearchDeviceFragment {
            val fragment = SearchDeviceFragment()
            fragment.listener = searchDeviceListener
            return fragment
        }
    }

    /**
     * Stays uninitialized unless newInstance was used, which is why onClick checks
     * ::listener.isInitialized before calling it.
     */
    private lateinit var listener: SearchDeviceListener

    interface SearchDeviceListener {
        fun onConfirm()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_device
    }

    override fun setupAfterDelay() {
    }

    @Subscribe
    override fun onEvent(eventBus: EventBusModel) {
    }

    override fun initViews(rootView: View) {
        mBinding.searchDeviceButton.setOnClickListener(this)
        mBinding.skipButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Both buttons end by popping this fragment. The search button first sends the search
        // request.
        if (view == mBinding.skipButton) {
            (mContext as MainActivity).popFragment(className)
        }else if (view == mBinding.searchDeviceButton) {
            // After the system recreates this fragment, only the activity can open the search view.
            if (::listener.isInitialized) this.listener.onConfirm()
            else EventBus.getDefault().post(EventBusModel(EventBusModel.ON_SHOW_CONNECT_VIEW))
            (mContext as MainActivity).popFragment(className)
        }
    }
}
