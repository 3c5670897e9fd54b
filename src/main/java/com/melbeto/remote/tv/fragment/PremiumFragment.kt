/*
 * Shows the single premium product, fetches its price through an IapConnector and runs the
 * purchase flow. setupAfterDelay creates the connector and registers this fragment as both price
 * and purchase listener, and the connector then reports back through onSetupFinished,
 * onProductDetails and onProductPurchased. Two text views get the price: the real one, and a
 * struck-through old price derived from it. A completed purchase of "com.remote.pro" stores the
 * premium flag, turns off ads, posts a bus event and closes the screen after a success dialog.
 */
package com.melbeto.remote.tv.fragment

import android.app.Activity
import android.graphics.Paint
import android.view.View
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.activity.MainActivity
import com.melbeto.remote.tv.base.BaseFragment
import com.melbeto.remote.tv.model.EventBusModel
import app.databinding.FragmentPremiumBinding
import app.dialog.PurchaseSuccessDialog
import billing.ProductDetails
import billing.ProductDetailsListener
import billing.PurchaseInfo
import iap.IapConnector
import iap.PurchaseListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.AdLog
import utils.ClickUtils
import utils.Prefs
import utils.ToastUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.pow
import kotlin.math.round

class PremiumFragment : BaseFragment<FragmentPremiumBinding>(),
    View.OnClickListener,
    ProductDetailsListener,
    PurchaseListener {

    /**
     * Assigned only in setupAfterDelay, and the buy button click uses it, so that click must come
     * after setup or the lateinit access throws.
     */
    private lateinit var iapConnector: IapConnector

    private val priceFormatPattern = "#,###"
    /**
     * Starts as the default locale's number format, then init forces ',' grouping and a pattern
     * with no fraction digits, so 1234567.0 prints as "1,234,567" and 4.99 rounds to "5".
     */
    private val priceFormat = NumberFormat.getInstance() as DecimalFormat

    init {
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ','
        priceFormat.decimalFormatSymbols = symbols
        priceFormat.applyPattern(priceFormatPattern)
    }

    /**
     * Returns the default-locale symbol for a currency code. An unknown code makes
     * Currency.getInstance throw, and the catch returns an empty string, so the price is shown
     * with no symbol.
     */
    private fun getCurrencySymbol(currencyCode: String): String {
        return try {
            val currency = Currency.getInstance(currencyCode)
            currency.symbol
        } catch (e: Exception) {
            ""
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_premium
    }

    override fun setupAfterDelay() {
        //init iap
        val skus = listOf("com.remote.pro")
        // Only this one product id is requested, and onProductDetails and onProductPurchased both
        // match against the same id.
        iapConnector = IapConnector(mContext, skus, isDebug = false)
        iapConnector.addPriceListener(this)
        iapConnector.addPurchaseListener(this)
    }

    @Subscribe
    override fun onEvent(eventBus: EventBusModel) {

    }

    override fun initViews(rootView: View) {
        // Adds strike-through to the old price without clearing any paint flags already set.
        mBinding.priceOld.paintFlags = mBinding.priceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        mBinding.backButton.setOnClickListener(this)
        mBinding.buyButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Clicks are ignored whenever ClickUtils.canClick returns false.
        if (!ClickUtils.canClick()) {
            return
        }
        if (view == mBinding.backButton) {
            (mContext as MainActivity).popFragment(className)
        } else if (view == mBinding.buyButton) {
            iapConnector.purchase(mContext as Activity, "com.remote.pro")
        }
    }

    /**
     * Rounds the derived old price. Values under 1000 go to a whole number and larger values go to
     * the nearest thousand, so 7.13 gives 7.0 and 142857.14 gives 143000.0.
     */
    private fun formatPrice(value: Double): Double {
        return if (value < 1000.0) {
            roundToDecimals(value, 0)
        } else {
            roundToThousands(value)
        }
    }

    private fun roundToDecimals(value: Double, decimals: Int): Double {
        val factor = 10.0.pow(decimals)
        return round(value * factor) / factor
    }

    private fun roundToThousands(value: Double): Double {
        return round(value / 1000) * 1000.0
    }

    override fun onProductDetails(prices: Map<String, ProductDetails>) {
        if (prices.containsKey("com.remote.pro")) {
            val iapKeyPrice = prices["com.remote.pro"]
            iapKeyPrice?.let {
                // Update the price textviews
                mBinding.price.text = priceFormat.format(it.priceAmount).plus(getCurrencySymbol(it.priceCurrencyCode!!))
                // Treats the real price as 70% of the old one, because price + price/70*30 equals
                // price/0.7. For example, 100000 becomes 142857.14 and then 143000 after
                // formatPrice. priceAmount and priceCurrencyCode must both be non-null here or the
                // !! throws.
                val oldPrice = it.priceAmount!! + ((it.priceAmount!! / 70f) * 30f)
                mBinding.priceOld.text = priceFormat.format(formatPrice(oldPrice)).plus(getCurrencySymbol(it.priceCurrencyCode!!))
            }
        }
    }

    override fun onProductPurchased(purchaseInfo: PurchaseInfo) {
        AdLog.log(className, "onProductPurchased: ${purchaseInfo.sku}")
        // Purchases of any other product id are only logged.
        if (purchaseInfo.sku == "com.remote.pro") {
            onPurchaseSuccess()
        }
    }

    /**
     * Saves the premium flag, disables ad removal and auto-show, and notifies other screens over
     * the bus before the dialog opens. Closing the dialog pops this fragment.
     */
    private fun onPurchaseSuccess() {
        //set vip to true
        Prefs.putBoolean("premium_member", true)
        OpenAdEcpm.getInstance().setRemoveAd(true)
        OpenAdEcpm.getInstance().setSuppressAutoShow(true)
        EventBus.getDefault().post(EventBusModel("on_purchase_vip_done"))
        PurchaseSuccessDialog(mContext) {
            (mContext as MainActivity).popFragment(className)
        }.show()
    }

    override fun onPurchaseUpdated(purchaseInfo: PurchaseInfo) {

    }

    override fun onSetupFinished(status: Boolean, responseCode: Int) {
        AdLog.log(className, "status = $status")
        AdLog.log(className, billingResponseName(responseCode))
        // If billing setup fails, the user gets a toast and the screen closes, so the buy button
        // cannot be used without a working connector.
        if (!status) {
            ToastUtils.show(mContext.resources.getString(R.string.purchase_is_not_available_please_try_again_later))
            (mContext as MainActivity).popFragment(className)
        }
    }

    /**
     * Converts response code from In App Billing to a string
     *
     * @param responseCode Response code which comes from in app billing stack
     * @return String representation of response code
     */
    private fun billingResponseName(responseCode: Int): String {
        // Any code outside the listed ones falls to the else branch and yields an empty string, so
        // the log line is blank.
        return when (responseCode) {
            -2 -> "FEATURE_NOT_SUPPORTED"
            -1 -> "SERVICE_DISCONNECTED"
            0 -> "OK"
            1 -> "USER_CANCELED"
            2 -> "SERVICE_UNAVAILABLE"
            3 -> "BILLING_UNAVAILABLE"
            4 -> "ITEM_UNAVAILABLE"
            5 -> "DEVELOPER_ERROR"
            6 -> "ERROR"
            7 -> "ITEM_ALREADY_OWNED"
            8 -> "ITEM_NOT_OWNED"
            -3 -> "SERVICE_TIMEOUT"
            else -> ""
        }
    }
}
