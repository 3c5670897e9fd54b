package billing

/**
 * New purchases and restored ones arrive through separate callbacks, alongside product details.
 */
interface PurchaseUpdateListener : ProductDetailsListener {
    /**
     * A new purchase is purchased, the purchase information will be provided.
     * @param purchaseInfo a new purchase information
     */
    fun onPurchaseUpdated(purchaseInfo: PurchaseInfo)

    /**
     * A previously purchased item is restored.
     *
     * @param purchaseInfo the restored purchase
     */
    fun onPurchaseRestored(purchaseInfo: PurchaseInfo)
}
