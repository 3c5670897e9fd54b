/*
 * Exit confirmation that shows a native ad while it is open. initData starts loading the ad into
 * nativeAdContainer with a shimmer placeholder, and the callback object swaps the shimmer and the
 * thanks image according to whether the ad loaded, failed or closed. The ad for nativeAdId is tied
 * to the dialog's lifetime through the dismiss override. OK dismisses and then runs the exit
 * callback, while cancel only dismisses.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import ads.NativeAdFactory
import app.databinding.BaseExitDialogBinding
import com.melbeto.remote.tv.R
import app.ui.base.BaseDialog
import com.melbeto.remote.tv.base.BaseFragment
import manager.AdSettings

class ExitAppDialog(context: Context, private val exitCallback: () -> Unit)
    : BaseDialog<BaseExitDialogBinding>(context), View.OnClickListener {

    private val nativeAdId = AdSettings.getAdTag()

    /**
     * Supplies three ad unit IDs to BaseDialog through this override.
     */
    override fun getAdIds(): Array<String> {
        return arrayOf(
            "ca-app-pub-0000000000000000/0000000001",
            "ca-app-pub-0000000000000000/0000000002",
            "ca-app-pub-0000000000000000/0000000003"
        )
    }

    /**
     * The ad is released before the base dismiss, so every call to dismiss, including both button
     * paths, frees it.
     */
    override fun dismiss() {
        releaseNativeAd(nativeAdId)
        super.dismiss()
    }

    override fun initData() {
       loadNativeAd()
    }

    override fun initView() {
        with(binding){
            cancelButton.setOnClickListener(this@ExitAppDialog)
            okButton.setOnClickListener(this@ExitAppDialog)
        }
    }

    override fun layoutId() = R.layout.dialog_exit_app

    private fun loadNativeAd() {
        // dialogContext is cast to Activity, so this dialog must be built with an Activity context
        // or the cast throws ClassCastException.
        loadNativeAd(binding.nativeAdContainer, NativeAdFactory.createNativeAdView(dialogContext as Activity),
            nativeAdId, object: BaseFragment.NativeAdCallback {
                // On success the shimmer placeholder is stopped and removed and the thanks image
                // is hidden, leaving room for the loaded ad.
                override fun onAdLoaded() {
                   with(binding) {
                       shimmerLayout.stopShimmer()
                       shimmerLayout.hideShimmer()
                       shimmerLayout.visibility = View.GONE
                       thanksImage.visibility = View.GONE
                   }
                }

                // On failure only the thanks image is hidden, and the shimmer is left as it is.
                override fun onAdFailed() {
                    binding.thanksImage.visibility = View.GONE
                }

                // When the ad is closed, the shimmer is removed and the thanks image is shown in
                // its place.
                override fun onAdClosed() {
                    with(binding) {
                        shimmerLayout.stopShimmer()
                        shimmerLayout.hideShimmer()
                        shimmerLayout.visibility = View.GONE
                        thanksImage.visibility = View.VISIBLE
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        with(binding) {
            when(v) {
                cancelButton -> {
                    dismiss()
                }
                // dismiss runs first and releases the ad, then the exit callback fires.
                okButton -> {
                    dismiss()
                    exitCallback()
                }
            }
        }
    }
}
