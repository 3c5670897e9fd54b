/*
 * Loading dialog that shows the caller's text as its label; it cannot be cancelled by back or
 * outside taps, so the caller has to dismiss it.
 */
package app.dialog

import android.content.Context
import app.databinding.LottieLabelBinding
import com.melbeto.remote.tv.R
import app.ui.base.BaseDialog

class LoadingDialog(context: Context, private val text: String): BaseDialog<LottieLabelBinding>(context) {
    override fun initData() {
        binding.labelText.text = text
    }

    override fun initView() {
        setCancelable(false)
    }

    override fun layoutId() = R.layout.dialog_loading
}
