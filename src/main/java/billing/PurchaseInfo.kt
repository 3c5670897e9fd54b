package billing

import account.AccountIdentifiers

/**
 * Represents an in-app billing purchase.
 *
 * @property purchaseState the purchase state of the order
 * @property developerPayload the developer payload specified during purchase
 * @property isAcknowledged whether purchase is acknowledged
 * @property isAutoRenewing whether the subscription renews automatically
 * @property orderId the ID of the order
 * @property originalJson the JSON representation of the purchase
 * @property packageName the application package of the purchase
 * @property purchaseTime the time the product was purchased
 * @property purchaseToken the token identifying the purchase
 * @property signature the signature of the purchase data
 * @property sku the product Id
 * @property accountIdentifiers additional identifiers of an account
 */
data class PurchaseInfo(
    val purchaseState: Int,
    val developerPayload: String,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val orderId: String,
    val originalJson: String,
    val packageName: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val signature: String,
    val sku: String,
    val accountIdentifiers: AccountIdentifiers?
)
