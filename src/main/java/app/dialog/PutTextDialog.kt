/*
 * Lets the user type free text and passes it to the callback on send. A text watcher keeps the
 * send button and the clear icon in step with the field: both are off while it is empty and on
 * once it holds any character. Focus goes to the field at once and the keyboard follows after 200
 * ms. The dialog can close only through cancel or send.
 */
package app.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.PutTextDialogBinding
import com.melbeto.remote.tv.R
import app.ui.base.BaseDialog
import utils.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PutTextDialog(context: Context, private val putTextCallback: (String) -> Unit)
    : BaseDialog<PutTextDialogBinding>(context), View.OnClickListener {

    override fun initData() {
        with(binding) {
            // Send starts disabled because the watcher only reacts to later edits.
            sendButton.isEnabled = false
            editText.requestFocus()
            // The keyboard request is posted 200 ms after focus is requested, and it runs on the
            // main thread.
            CoroutineScope(Dispatchers.Main).launch {
                delay(200L)
                StringUtils.showKeyboard(dialogContext, editText)
            }
        }
    }

    override fun initView() {
        setCancelable(false)
        with(binding) {
            cancelButton.setOnClickListener(this@PutTextDialog)
            sendButton.setOnClickListener(this@PutTextDialog)
            clearText.setOnClickListener(this@PutTextDialog)
            editText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        // Any character, including a single space, counts as non-empty and enables
                        // send.
                        if (editable.isNotEmpty()) {
                            clearText.visibility = View.VISIBLE
                            sendButton.isEnabled = true
                        } else{
                            clearText.visibility = View.GONE
                            sendButton.isEnabled = false
                        }
                    }
                }
            })
        }
    }

    override fun layoutId() = R.layout.dialog_put_text

    override fun onClick(v: View?) {
        with(binding) {
            when (v) {
                cancelButton -> {
                    dismiss()
                }
                clearText -> {
                    // Clearing the text triggers the watcher, which hides this clear icon and
                    // disables send again.
                    editText.text?.clear()
                }
                sendButton -> {
                    // The callback gets the text before dismiss, so it runs while the dialog is
                    // still showing.
                    putTextCallback.invoke(editText.text.toString())
                    dismiss()
                }
            }
        }
    }
}
