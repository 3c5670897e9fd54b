// Stand-in for the store's billing client (Play Billing is not served): nothing is owned until a purchase completes, the one product has a price, and a purchase completes only when a test approved it.
package iap

import android.app.Activity
import android.content.Context
import android.util.Log
import billing.MainThreadHandler
import billing.ProductDetails
import billing.ProductDetailsListener
import billing.PurchaseInfo
import billing.PurchasesListener
import java.util.UUID
import java.util.WeakHashMap

/** Purchase events of the connector. */
interface PurchaseListener {
    fun onProductPurchased(purchaseInfo: PurchaseInfo)
    fun onPurchaseUpdated(purchaseInfo: PurchaseInfo)
    fun onSetupFinished(status: Boolean, responseCode: Int)
}

/**
 * The connector to the store for the given product ids. Every answer arrives later on the main
 * thread, as the store's would; after [endConnection] nothing more is delivered.
 */
class IapConnector(
    private val context: Context,
    nonConsumableKeys: List<String>,
    consumableKeys: List<String>? = null,
    subscriptionKeys: List<String>? = null,
    key: String? = null,
    private val isDebug: Boolean = false
) {
    private val productIds = nonConsumableKeys + consumableKeys.orEmpty() + subscriptionKeys.orEmpty()
    private val priceListeners = mutableListOf<ProductDetailsListener>()
    private val purchaseListeners = mutableListOf<PurchaseListener>()
    private var connected = true

    init {
        // Connected to the store: report the setup, then the products' details.
        post {
            purchaseListeners.toList().forEach { it.onSetupFinished(true, OK) }
            val details = productIds.associateWith {
                // Every product gets the same price and currency, unlike the store, which lists
                // each product's own.
                ProductDetails(it, null, String.format("$%.2f", PRICE), PRICE, CURRENCY)
            }
            priceListeners.toList().forEach { it.onProductDetails(details) }
        }
    }

    fun addPriceListener(listener: ProductDetailsListener) {
        priceListeners.add(listener)
    }

    fun addPurchaseListener(listener: PurchaseListener) {
        purchaseListeners.add(listener)
    }

    /** The purchases of these products that the store completed while this process lives. */
    fun queryPurchases(listener: PurchasesListener) {
        // Held only in memory for this process, so a restart loses them; the store keeps purchases
        // across restarts.
        val owned = completedPurchases[context.applicationContext].orEmpty()
        post { listener.onPurchases(owned.filter { it.sku in productIds }) }
    }

    /**
     * Opens the store's purchase flow. Only a purchase approved by [approveNextPurchase] completes;
     * any other ends as the user cancelling it, which reaches no listener.
     */
    fun purchase(activity: Activity, productId: String) {
        val approved = approvedPurchases > 0 && productId in productIds
        if (approved) approvedPurchases--
        post {
            if (!approved) {
                if (isDebug) Log.d(TAG, "purchase of $productId: USER_CANCELED")
                return@post
            }
            val token = UUID.randomUUID().toString()
            val time = System.currentTimeMillis()
            val json = "{\"productId\":\"$productId\",\"purchaseToken\":\"$token\",\"purchaseTime\":$time,\"purchaseState\":0}"
            val info = PurchaseInfo(PURCHASED, "", false, false, "GPA.$token", json,
                context.packageName, time, token, "", productId, null)
            completedPurchases.getOrPut(context.applicationContext) { mutableListOf() }.add(info)
            purchaseListeners.toList().forEach { it.onProductPurchased(info) }
        }
    }

    fun endConnection() {
        connected = false
        priceListeners.clear()
        purchaseListeners.clear()
    }

    private fun post(action: () -> Unit) {
        MainThreadHandler.mainHandler().post { if (connected) action() }
    }

    companion object {
        private const val TAG = "IapConnector"
        private const val OK = 0
        private const val PURCHASED = 1
        private const val PRICE = 4.99
        private const val CURRENCY = "USD"

        private var approvedPurchases = 0
        /** Completed purchases per application object, which lives as long as its process. */
        private val completedPurchases = WeakHashMap<Context, MutableList<PurchaseInfo>>()

        /** There is no billing service to bind here: each connector reaches the store by itself. */
        @JvmStatic
        fun init(context: Context) {
        }

        /** Test-only: the store's next purchase flow is paid for instead of cancelled. */
        @JvmStatic
        fun approveNextPurchase() {
            approvedPurchases++
        }
    }
}
