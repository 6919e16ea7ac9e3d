/*
 * Describes one order product parsed from JSON and exposes it through the SubstituteProduct
 * interface, where each getter returns its parsed field and substituteOptions nests more items of
 * this same type. Two flags live only in memory: forReplacement starts true and selected starts
 * false, and callers change them through setForReplacement and isSelected(Boolean).
 */
package app.substitution.data

import com.google.gson.annotations.SerializedName
import scng.substitute.SubstituteProduct

class SubstitutionItem2(
    @SerializedName("sku") val sku: String = "",
    @SerializedName("name") val name: ProductName? = null,
    @SerializedName("quantity") val quantity: String? = null,
    @SerializedName("unitPrice") val unitPrice: String? = null,
    @SerializedName("totalPrice") val totalPrice: String? = null,
    @SerializedName("imgUrl") val imgUrl: String? = "",

    @SerializedName("substituteOptions")
    val substituteOptions: ArrayList<SubstitutionItem2>? = null

) : SubstituteProduct {

    /**
     * Changed only by setForReplacement and read back through forReplacement().
     */
    private var forReplacement: Boolean = true
    private var selected = false

    fun setForReplacement(forReplacement: Boolean) {
        this.forReplacement = forReplacement
    }

    override fun sku(): String? {
        return sku
    }

    override fun quantity(): String? {
        return quantity
    }

    override fun totalPrice(): String? {
        return totalPrice
    }

    override fun unitPrice(): String? {
        return unitPrice
    }

    override fun imgUrl(): String? {
        return imgUrl;
    }

    override fun name(): ProductName? {
        return name
    }

    /**
     * Casts the same list object to the interface element type, so changes made through either
     * reference show in both; null stays null.
     */
    override fun substituteOptions(): ArrayList<SubstituteProduct>? {
        return substituteOptions as ArrayList<SubstituteProduct>?
    }

    /**
     * Despite its name, this overload sets the flag, and the no-argument overload reads it.
     */
    override fun isSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun isSelected(): Boolean {
        return selected
    }

    /**
     * Always false for these items, and isMarketPlaceProduct below likewise.
     */
    override fun isExpress(): Boolean {
        return false
    }

    override fun isMarketPlaceProduct(): Boolean {
        return false
    }

    override fun forReplacement(): Boolean {
        return forReplacement
    }
}
