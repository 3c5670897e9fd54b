/*
 * Collects a fixed-length PIN and hands it to a PinCodeListener. The field takes focus at once,
 * and the keyboard appears after a short delay. The submit button stays disabled until the text is
 * exactly pinLength characters long. Cancel and submit each notify the listener before dismissing,
 * and the dialog cannot be cancelled any other way.
 */
package app.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.PinCodeDialogBinding
import com.melbeto.remote.tv.R
import app.ui.base.BaseDialog
import utils.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PinCodeDialog(context: Context, private val listener: PinCodeListener): BaseDialog<PinCodeDialogBinding>(context),
    View.OnClickListener {

    /**
     * The only length at which submit is enabled.
     */
    private val pinLength = 4

    override fun initData() {
        binding.lineField.requestFocus()
        // The keyboard request is posted 300 ms after focus is requested, and it runs on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            delay(300L)
            StringUtils.showKeyboard(dialogContext, binding.lineField)
        }
    }

    override fun initView() {
        setCancelable(false)
        with(binding){
            cancelButton.setOnClickListener(this@PinCodeDialog)
            submitButton.setOnClickListener(this@PinCodeDialog)
            submitButton.isEnabled = false
            // The font is loaded from assets each time initView runs, and a missing file makes
            // createFromAsset throw.
            lineField.typeface = Typeface.createFromAsset(dialogContext.assets, "fonts/Manrope-Bold.ttf")
            lineField.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        // Submit is enabled only at exactly 4 characters: 3 keeps it disabled, a
                        // 4th enables it, and a 5th, if the field accepts one, disables it again.
                        submitButton.isEnabled = editable.length == pinLength
                    }
                }
            })
        }
    }

    override fun layoutId() = R.layout.dialog_pin_code

    override fun onClick(view: View?) {
        with(binding) {
            when (view) {
                cancelButton -> {
                    listener.onCancel()
                    dismiss()
                }
                submitButton -> {
                    // Because submit is enabled only at pinLength, the listener receives a
                    // 4-character string.
                    listener.onPinEntered(lineField.text.toString())
                    dismiss()
                }
            }
        }
    }

    interface PinCodeListener {
        fun onPinEntered(pin: String)
        fun onCancel()
    }
}
