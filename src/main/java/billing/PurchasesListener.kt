package billing

/**
 * Used to notify about subscription and in-app purchases changes.
 */
fun interface PurchasesListener {

    /**
     * @param purchases a list of recent purchases
     */
    fun onPurchases(purchases: List<PurchaseInfo>)
}
