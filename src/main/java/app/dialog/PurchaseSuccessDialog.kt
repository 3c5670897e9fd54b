/*
 * Non-cancelable confirmation shown after a purchase, whose only exit is the OK button; pressing
 * it runs the accept callback and then dismisses.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.databinding.DialogPurchaseSuccessBinding
import com.melbeto.remote.tv.R
import app.ui.base.BaseDialog
import utils.ClickUtils

class PurchaseSuccessDialog(context: Context, private val acceptCallback: () -> Unit)
    : BaseDialog<DialogPurchaseSuccessBinding>(context), View.OnClickListener {

    override fun initData() {

    }

    override fun initView() {
        setCancelable(false)
        with(binding) {
            okButton.setOnClickListener(this@PurchaseSuccessDialog)
        }
    }

    override fun layoutId() = R.layout.dialog_purchase_success

    override fun onClick(v: View?) {
        // ClickUtils.canClick gates the handler, so a rejected tap does nothing and the callback
        // is not run for it.
        if (!ClickUtils.canClick()) {
            return
        }

        with(binding) {
            when(v) {
               okButton -> {
                   acceptCallback.invoke()
                   dismiss()
               }
            }
        }
    }
}
