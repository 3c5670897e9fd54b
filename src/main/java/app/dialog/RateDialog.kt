/*
 * Five-star rating prompt. Each star button sets rating, enables the rate button, swaps the emoji
 * image and selects that star and every star before it, so the row always reads as a filled run up
 * to the chosen value. Pressing rate sends a 5-star rating to the store page for this app and
 * answers lower ratings with a thank-you toast. It then records in Prefs that the app was rated.
 * Every click passes through ClickUtils.canClick first.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.databinding.DialogRateBinding
import com.melbeto.remote.tv.R
import app.ui.base.BaseDialog
import utils.ClickUtils
import utils.Prefs
import utils.StringUtils
import utils.ToastUtils

class RateDialog(context: Context): BaseDialog<DialogRateBinding>(context), View.OnClickListener {

    /**
     * 0 means no star has been picked yet; the stars set it to 1 through 5, and only 5 leads to
     * the store.
     */
    private var rating = 0

    override fun initData() {
        with(binding) {
            // Rate stays disabled until a star is chosen, so it cannot be pressed while rating is
            // still 0.
            rateButton.isEnabled = false
        }
    }

    override fun initView() {
        with(binding) {
            closeButton.setOnClickListener(this@RateDialog)
            star1Button.setOnClickListener(this@RateDialog)
            star2Button.setOnClickListener(this@RateDialog)
            star3Button.setOnClickListener(this@RateDialog)
            star4Button.setOnClickListener(this@RateDialog)
            star5Button.setOnClickListener(this@RateDialog)
            rateButton.setOnClickListener(this@RateDialog)
        }
    }

    override fun layoutId() = R.layout.dialog_rate

    override fun onClick(v: View?) {
        // Taps rejected by ClickUtils.canClick are ignored for the stars as well as for the close
        // and rate buttons.
        if (!ClickUtils.canClick()) {
            return
        }

        with(binding) {
            when(v) {
                closeButton -> {
                    dismiss()
                }
                rateButton -> {
                    // With rating 5 the store opens at this app's own package name; ratings 1 to 4
                    // get only a toast and no store visit.
                    if (rating >= 5) {
                        val appPackageName = dialogContext.packageName
                        StringUtils.openStore(dialogContext, appPackageName)
                    } else {
                        ToastUtils.show(dialogContext.resources.getString(R.string.thank_for_your_feedback))
                    }
                    // The rate_app flag is set after either branch, so a submitted rating of any
                    // value counts, while leaving through the close button does not set it.
                    Prefs.putBoolean("rate_app", true)
                    dismiss()
                }
                // Example: tapping star 3 and then star 1 leaves only star1Button selected,
                // because each branch writes all five selection flags.
                star1Button -> {
                    rating = 1
                    rateButton.isEnabled = true
                    emojiImage.setImageResource(R.drawable.ic_rate_emoji_1star)
                    star1Button.isSelected = true
                    star2Button.isSelected = false
                    star3Button.isSelected = false
                    star4Button.isSelected = false
                    star5Button.isSelected = false
                }
                star2Button -> {
                    rating = 2
                    rateButton.isEnabled = true
                    emojiImage.setImageResource(R.drawable.ic_rate_emoji_2star)
                    star1Button.isSelected = true
                    star2Button.isSelected = true
                    star3Button.isSelected = false
                    star4Button.isSelected = false
                    star5Button.isSelected = false
                }
                star3Button -> {
                    rating = 3
                    rateButton.isEnabled = true
                    emojiImage.setImageResource(R.drawable.ic_rate_emoji_3star)
                    star1Button.isSelected = true
                    star2Button.isSelected = true
                    star3Button.isSelected = true
                    star4Button.isSelected = false
                    star5Button.isSelected = false
                }
                star4Button -> {
                    rating = 4
                    rateButton.isEnabled = true
                    emojiImage.setImageResource(R.drawable.ic_rate_emoji_4star)
                    star1Button.isSelected = true
                    star2Button.isSelected = true
                    star3Button.isSelected = true
                    star4Button.isSelected = true
                    star5Button.isSelected = false
                }
                // Star 5 is the only choice that makes the rate button open the store.
                star5Button -> {
                    rating = 5
                    rateButton.isEnabled = true
                    emojiImage.setImageResource(R.drawable.ic_rate_emoji_5star)
                    star1Button.isSelected = true
                    star2Button.isSelected = true
                    star3Button.isSelected = true
                    star4Button.isSelected = true
                    star5Button.isSelected = true
                }
            }
        }
    }
}
