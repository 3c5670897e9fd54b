package iap

import android.app.Activity
import android.app.Application
import android.os.Looper
import billing.ProductDetails
import billing.PurchaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store as the splash (purchase query) and PremiumFragment (price, purchase) meet it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingTest {
    private val product = "com.remote.pro"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun queryAnswersUnpaid() {
        var purchases: List<PurchaseInfo>? = null
        IapConnector(RuntimeEnvironment.getApplication(), listOf(product), null, null, null, false)
            .queryPurchases { purchases = it }
        idle()
        assertEquals(emptyList<PurchaseInfo>(), purchases)
    }

    @Test
    fun purchaseCompletesOnlyAfterApproval() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bought = mutableListOf<String>()
        var prices: Map<String, ProductDetails> = emptyMap()
        val connector = IapConnector(activity, listOf(product), isDebug = false)
        connector.addPriceListener { prices = it }
        connector.addPurchaseListener(object : PurchaseListener {
            override fun onProductPurchased(purchaseInfo: PurchaseInfo) { bought += purchaseInfo.sku }
            override fun onPurchaseUpdated(purchaseInfo: PurchaseInfo) {}
            override fun onSetupFinished(status: Boolean, responseCode: Int) = assertTrue(status)
        })
        idle()
        assertTrue(prices.getValue(product).priceAmount!! > 0)

        connector.purchase(activity, product)
        idle()
        assertEquals(emptyList<String>(), bought)

        IapConnector.approveNextPurchase()
        connector.purchase(activity, product)
        idle()
        assertEquals(listOf(product), bought)
    }
}
