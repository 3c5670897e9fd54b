/*
 * Non-cancelable prompt asking whether to sync with the TV; sync runs the callback and then
 * dismisses, while cancel only dismisses.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.databinding.DialogSyncTvBinding
import com.melbeto.remote.tv.R
import app.ui.base.BaseDialog

class SyncTvDialog(
    context: Context,
    private val syncTvCallback: () -> Unit
) : BaseDialog<DialogSyncTvBinding>(context), View.OnClickListener {

    override fun initData() {

    }

    override fun initView() {
        // With cancel disabled, back presses and outside taps are ignored, so the two buttons are
        // the only ways out.
        setCancelable(false)
        with(binding) {
            sync.setOnClickListener(this@SyncTvDialog)
            cancel.setOnClickListener(this@SyncTvDialog)
        }
    }

    override fun layoutId() = R.layout.dialog_sync_tv

    override fun onClick(v: View?) {
        with(binding) {
            when (v) {
                // The callback runs before dismiss, while the dialog is still on screen.
                sync -> {
                    syncTvCallback.invoke()
                    dismiss()
                }

                cancel -> {
                   dismiss()
                }
            }
        }
    }
}
