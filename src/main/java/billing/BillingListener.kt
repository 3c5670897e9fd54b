package billing

/**
 * Billing module listeners.
 */
interface BillingListener : ProductDetailsListener {

    /**
     * Called when the purchase acknowledged.
     * @param purchaseInfo the related purchase information
     */
    fun onPurchaseAcknowledged(purchaseInfo: PurchaseInfo)

    /**
     * Called when the purchase consumed.
     * @param purchaseInfo the related purchase information
     */
    fun onPurchaseConsumed(purchaseInfo: PurchaseInfo)

    /**
     * @param productDetails a map containing updated items data
     */
    override fun onProductDetails(productDetails: Map<String, ProductDetails>)
}
