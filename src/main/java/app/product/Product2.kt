/*
 * Maps a product from JSON through Gson and serves it to substitution code through the
 * SubstituteProduct accessors, mostly by returning stored fields directly or with null defaults.
 * Selection and replacement flags are plain local state changed through their setter overloads.
 * Prices come back as strings, and the total is computed from unit price and quantity when no
 * explicit total is set.
 */
package app.product

import com.google.gson.annotations.SerializedName
import scng.substitute.LocalizedName
import scng.substitute.SubstituteProduct
import scng.substitute.joinSkus

class Product2 : SubstituteProduct {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("images")
    var images: List<ProductImage>? = null

    private var isSelected = false
    @SerializedName("marketplaceProduct")
    var marketplaceProduct: Boolean = false

    @SerializedName("price") var price: Price? = null

    var totalPrice: Double? = null

    /**
     * Defaults to true until forReplacement(Boolean) changes it.
     */
    private var forReplacement = true

    @SerializedName("substituteProducts")
    var substituteProducts: ArrayList<Product2>? = ArrayList<Product2>()

    @SerializedName("onlineName") var productNameEn: String = ""

    @SerializedName("onlineName_ar") var productNameAr: String = ""

    @SerializedName("quantity") var quantity: Double? = 0.0

    var isExpress: Boolean? = false

    companion object {
        const val IMAGE_URL_FORMAT = "plpThumbnail"
        const val IMAGE_URL_FALLBACK = "pdp"
    }

    override fun forReplacement(): Boolean {
        return forReplacement
    }

    override fun formatCommaSeparatedSubstitutedProducts(): String {
        return joinSkus()
    }

    override fun imgUrl(): String? {
        // Takes the first image in list order whose format matches either constant, so [pdp,
        // plpThumbnail] yields the pdp url; if that match has a null url, the first image's url is
        // used instead.
        images?.find { it.format == IMAGE_URL_FORMAT || it.format == IMAGE_URL_FALLBACK }?.url?.let { return it }

        return images?.firstOrNull()?.url
    }

    override fun isMarketPlaceProduct(): Boolean {
        return marketplaceProduct
    }

    override fun isSelected(): Boolean {
        return isSelected
    }

    override fun name(): LocalizedName {
        return ProductName(productNameAr, productNameEn)
    }

    override fun quantity(): String? {
        return quantity?.toString()
    }

    fun setSubstitutionPrice(price: Price) {
        this.price = price
    }

    fun forReplacement(forReplacement: Boolean) {
        this.forReplacement = forReplacement
    }

    override fun isExpress(): Boolean {
        return isExpress ?: false
    }

    override fun isSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }

    override fun sku(): String {
        // A null code gives an empty SKU rather than null.
        return code ?: ""
    }

    override fun substituteOptions(): ArrayList<SubstituteProduct> {
        // A null list yields a new empty list that is not stored back into substituteProducts.
        return (substituteProducts ?: ArrayList()) as ArrayList<SubstituteProduct>
    }

    override fun totalPrice(): String? {
        // An explicitly set totalPrice overrides the computed value.
        totalPrice?.let {
            return it.toString()
        }

        // Unit price 2.5 and quantity 3.0 give "7.5"; a null quantity counts as 0.0, giving "0.0",
        // while a null price makes the result null.
        return unitPrice()?.toDouble()?.times(quantity()?.toDouble() ?: 0.0)?.toString()
    }

    override fun unitPrice(): String? {
        return price?.price?.toString()
    }

    data class ProductImage(
        @SerializedName("format")
        val format: String?,
        @SerializedName("url")
        val url: String?
    )

    data class Price(
        @SerializedName("currencyName") val currencyName: String?,
        @SerializedName("price") val price: Double?
    )

    data class ProductName(
        private val ar: String? = null,
        private val en: String? = null
    ) : LocalizedName {
        override fun ar(): String? {
            return ar
        }

        override fun en(): String? {
            return en
        }

    }
}
