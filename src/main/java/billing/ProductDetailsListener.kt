package billing

/**
 * Used to notify about product list changes.
 */
fun interface ProductDetailsListener {

    /**
     * @param productDetails a map containing updated items data
     */
    fun onProductDetails(productDetails: Map<String, ProductDetails>)
}
