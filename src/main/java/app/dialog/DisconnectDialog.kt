/*
 * Confirmation dialog shown before a disconnect: it displays the name of the device held by
 * DeviceManager, and both buttons go through the single onClick, where only the submit button runs
 * the caller's disconnect callback.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.databinding.BaseDisconnectDialogBinding
import com.melbeto.remote.tv.R
import app.ui.base.BaseDialog
import com.melbeto.remote.tv.manager.DeviceManager

class DisconnectDialog(
    context: Context,
    private val disconnectCallback: () -> Unit
) : BaseDialog<BaseDisconnectDialogBinding>(context), View.OnClickListener {

    override fun initData() {
        with(binding) {
            // When DeviceManager holds no device, model is null and the name field gets null text,
            // so it shows as empty.
            val model = DeviceManager.getDevice()
            deviceNameText.text = model?.name
        }
    }

    override fun initView() {
        setCancelable(true)
        with(binding) {
            submitButton.setOnClickListener(this@DisconnectDialog)
            closeButton.setOnClickListener(this@DisconnectDialog)
        }
    }

    override fun layoutId() = R.layout.dialog_disconnect

    override fun onClick(view: View?) {
        with(binding) {
            when (view) {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                submitButton -> {
                    disconnectCallback.invoke()
                    dismiss()
                }

                closeButton -> {
                    dismiss()
                }
            }
        }
    }
}
