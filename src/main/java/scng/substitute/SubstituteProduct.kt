package scng.substitute

/**
 * Represents a product that can be substituted with another product.
 */
interface SubstituteProduct {

    /**
     * Retrieves the stock-keeping unit (SKU) of the product.
     *
     * @return The SKU of the product.
     */
    fun sku(): String?

    /**
     * Retrieves the quantity of the product.
     *
     * @return The quantity of the product.
     */
    fun quantity(): String?

    /**
     * Retrieves the price per unit of the product.
     *
     * @return The unit price of the product.
     */
    fun unitPrice(): String?

    /**
     * Retrieves the total price of the product.
     *
     * @return The total price of the product.
     */
    fun totalPrice(): String?

    /**
     * Retrieves the name of the product.
     *
     * @return The name of the product.
     */
    fun name(): LocalizedName?

    /**
     * Retrieves a list of substitute product options.
     *
     * @return A list of `SubstituteProduct` objects representing substitute options, or null.
     */
    fun substituteOptions(): ArrayList<SubstituteProduct>?

    /**
     * Retrieves the image URL of the product.
     *
     * @return The image URL of the product.
     */
    fun imgUrl(): String?

    /**
     * Retrieves a string representation of substituted products in a comma-separated format.
     *
     * @return A comma-separated string of substituted products.
     */
    fun formatCommaSeparatedSubstitutedProducts(): String = joinSkus()

    /**
     * Checks if the product is for replacement or not.
     *
     * @return `true` if the product is a replacement, `false` otherwise.
     */
    fun forReplacement(): Boolean

    /**
     * Retrieves whether the product is an express product.
     *
     * @return `true` if the product is an express product, `false` otherwise.
     */
    fun isExpress(): Boolean

    /**
     * Checks if the product is a marketplace product.
     *
     * @return `true` if the product is a marketplace product, `false` otherwise.
     */
    fun isMarketPlaceProduct(): Boolean

    /**
     * Retrieves the selection status of the product.
     *
     * @return `true` if the product is selected, `false` otherwise.
     */
    fun isSelected(): Boolean

    /**
     * Sets the selection status of the product.
     *
     * @param isSelected `true` if the product should be selected; `false` otherwise.
     */
    fun isSelected(isSelected: Boolean)
}
