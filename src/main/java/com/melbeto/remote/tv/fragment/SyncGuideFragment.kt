/*
 * Shows the sync instructions: eight string resources each go through highlightParenthesized,
 * which uses findParenthesisRanges to pair brackets, styles each bracketed part bold in the
 * Manrope font and black, then strips the paired brackets; the results are joined into one text
 * view. The back and OK buttons share one handler that sets the ad interval, asks MainActivity for
 * an interstitial and pops this fragment when the ad listener reports back, so the fragment must
 * be hosted by MainActivity.
 */
package com.melbeto.remote.tv.fragment

import k0.InterstitialAdManager
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.activity.MainActivity
import com.melbeto.remote.tv.base.BaseFragment
import com.melbeto.remote.tv.model.EventBusModel
import com.melbeto.remote.tv.view.custom.CustomTypefaceSpan
import app.databinding.BaseSyncFragmentBinding
import org.greenrobot.eventbus.Subscribe
import utils.ClickUtils

class SyncGuideFragment : BaseFragment<BaseSyncFragmentBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int =
        R.layout.fragment_sync

    /**
     * Each string is highlighted on its own, so bracket indices stay local to it and a bracket
     * opened in one resource can never pair with one closed in another.
     */
    override fun setupAfterDelay() {
        val instructText1 = mContext.resources.getString(R.string.sync_instruct_1)
        val highlightedText1 = highlightParenthesized(instructText1)

        val instructText2 = mContext.resources.getString(R.string.sync_instruct_2)
        val highlightedText2 = highlightParenthesized(instructText2)

        val instructText3 = mContext.resources.getString(R.string.sync_instruct_3)
        val highlightedText3 = highlightParenthesized(instructText3)

        val instructText4 = mContext.resources.getString(R.string.sync_instruct_4)
        val highlightedText4 = highlightParenthesized(instructText4)

        val instructText5 = mContext.resources.getString(R.string.sync_instruct_5)
        val highlightedText5 = highlightParenthesized(instructText5)

        val instructText6 = mContext.resources.getString(R.string.sync_instruct_6, "0307")
        val highlightedText6 = highlightParenthesized(instructText6)

        val instructText7 = mContext.resources.getString(R.string.sync_instruct_7)
        val highlightedText7 = highlightParenthesized(instructText7)

        val instructText8 = mContext.resources.getString(R.string.sync_instruct_8)
        val highlightedText8 = highlightParenthesized(instructText8)

        // append copies each builder's text and spans onto the end of highlightedText1, which is
        // changed in place and becomes the whole instruction text.
        val highlightedText = highlightedText1
            .append(highlightedText2)
            .append(highlightedText3)
            .append(highlightedText4)
            .append(highlightedText5)
            .append(highlightedText6)
            .append(highlightedText7)
            .append(highlightedText8)

        mBinding.instructText.text = highlightedText
    }

    @Subscribe
    override fun onEvent(eventBus: EventBusModel) {

    }

    override fun initViews(rootView: View) {
        mBinding.backButton.setOnClickListener(this)
        mBinding.okButton.setOnClickListener(this)
    }

    // Makes text inside parentheses bold and black, then removes the parentheses.
    @Suppress("DEPRECATION")
    fun highlightParenthesized(text: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(text)
        val parenthesisRanges = findParenthesisRanges(text)
        var start = -1
        for (i in parenthesisRanges.indices) {
            // Entries come in open/close pairs, so start is set by the open entry just before the
            // close it matches; for "(ab)" that gives start 0 and end 3.
            if (parenthesisRanges[i].second) {
                start = parenthesisRanges[i].first
            } else {
                val end = parenthesisRanges[i].first
                if (start >= 0 && start != end) {

                    val customTypeface = CustomTypefaceSpan(
                        "",
                        Typeface.createFromAsset(mContext.assets, "fonts/Manrope-Bold.ttf")
                    )
                    // The span runs from the '(' up to but not including the ')', so for "(ab)" it
                    // covers indices 0 to 3; deleting the '(' below shrinks it to cover just "ab".
                    spannableString.setSpan(
                        customTypeface,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val colorSpan = ForegroundColorSpan(mContext.resources.getColor(R.color.black))
                    spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    start = -1
                }
            }
        }

        // Deleting from the highest index down keeps every stored index that is still to be
        // deleted valid; going front to back would shift each later bracket by one. An unmatched
        // '(' is never in the list and stays in the text.
        for (range in parenthesisRanges.sortedByDescending { it.first }) {
            spannableString.delete(
                range.first,
                range.first + 1
            )
        }

        return spannableString
    }

    /**
     * Pairs each ')' with the latest unclosed '(' and emits (open, true) then (close, false), in
     * order of closing; "(a(b)c)" gives (2,true),(4,false),(0,true),(6,false). A ')' with nothing
     * open is ignored and a '(' never closed is left out.
     */
    fun findParenthesisRanges(input: String): List<Pair<Int, Boolean>> {
        val stack = ArrayList<Pair<Int, Boolean>>()
        val ranges = ArrayList<Pair<Int, Boolean>>()

        for (i in input.indices) {
            val char = input[i]
            if (char == '(') {
                stack.add(Pair(i, true))
            } else if (char == ')' && stack.isNotEmpty()) {
                val (start, _) = stack.removeAt(stack.lastIndex)
                ranges.add(Pair(start, true))
                ranges.add(Pair(i, false))
            }
        }

        return ranges
    }

    override fun onClick(v: View?) {
        if (!ClickUtils.canClick()) return
        if (v == mBinding.backButton || v == mBinding.okButton) {
            val mainActivity = mContext as MainActivity
            mainActivity.setAdInterval(5000L)
            // The fragment is popped in the callback whether or not an ad was shown;
            // notifyAdClosed runs only when one was.
            mainActivity.loadInterstitial(object : InterstitialAdManager.ResultListener {
                override fun onResult(shown: Boolean) {
                    if (shown) {
                        notifyAdClosed()
                    }
                    mainActivity.popFragment(this@SyncGuideFragment.className)
                }
            })
        }

    }

    override fun getInterstitialKeys(): Array<String> {
        return arrayOf(
            "YOUR_AD_UNIT_ID_1",
            "YOUR_AD_UNIT_ID_2",
            "YOUR_AD_UNIT_ID_3",
        )
    }
}
