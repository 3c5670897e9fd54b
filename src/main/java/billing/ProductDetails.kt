package billing

/**
 * Contains item details for a product.
 *
 * @property title the name of the item
 * @property description the item description
 * @property price the formatted price of the item
 * @property priceAmount the price of the item
 * @property priceCurrencyCode the currency code
 */
data class ProductDetails(
    val title: String?,
    val description: String?,
    val price: String?,
    val priceAmount: Double?,
    val priceCurrencyCode: String?
)
