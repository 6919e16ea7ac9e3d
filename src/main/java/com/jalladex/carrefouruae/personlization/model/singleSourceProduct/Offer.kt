/*
 * Adapts a Gson-mapped offer to MainOfferContract and makes it Parcelable. The eight constructor
 * fields come from JSON, while quantity and price are filled in afterwards through the two setters
 * and read back by the quantity and price members. Many other contract members return fixed values
 * instead of data. Parceling writes the eight constructor fields in order, putting a 0/1 presence
 * flag before the two nullable objects, and CREATOR reads them back in that same order. Quantity
 * and price are not parceled, so a copy restored from a Parcel starts with quantity 0 and a null
 * price. Equality and hashing use the same eight fields.
 */
package com.jalladex.carrefouruae.personlization.model.singleSourceProduct

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.model.PaymentPromos
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.google.gson.annotations.SerializedName

class Offer(
    @field:SerializedName("id") val id: String?,
    private val name: String?,
    val shopId: String?,
    val sellerName: String?,
    private val type: String?,
    @field:SerializedName("shippingIndicator") private val mShippingIndicator: String?,
    @field:SerializedName("loyaltyPoints") private var loyaltyPoints: Int?,
    @field:SerializedName("purchaseIndicators") val purchaseIndicators: OfferPurchaseIndicators?
) : MainOfferContract, Parcelable {

    /**
     * Starts at 0, not null. Neither this nor priceValue takes part in parceling, equals or
     * hashCode, so two offers that differ only in quantity or price compare equal.
     */
    private var quantityValue: Int? = 0
    private var priceValue: Price? = null

    /**
     * Must be called after construction, because Gson and CREATOR only fill the constructor
     * fields.
     */
    fun setQuantityValue(quantityValue: Int?) {
        this.quantityValue = quantityValue
    }

    fun setPriceValue(priceValue: Price?) {
        this.priceValue = priceValue
    }

    /**
     * code, productCode and shopCode all return the offer id, not shopId.
     */
    override val code: String? get() {
        return (id)
    }

    override val origin: String get() {
        return ("")
    }

    override val defaultMode: String get() {
        return ("")
    }

    override val fulfillmentMode: String get() {
        return ("")
    }

    override val warrantyDurationForOffers: String get() {
        return ""
    }

    override fun hasWarranty(): Boolean {
        return false
    }

    override val warrantyType: String? get() {
        return null
    }

    override val manufacturerWarrantyMessage: String? get() {
        return null
    }

    override val amendableOrders: List<ProductAmendableOrder> get() {
        TODO("Not yet implemented")
    }

    /**
     * Returns whatever setPriceValue stored last, or null if it was never called.
     */
    override val price: PriceContract? get() {
        return priceValue
    }

    override val productCode: String? get() {
        return id
    }

    override val quantity: Int? get() {
        return quantityValue
    }

    override val shippingCharges: String get() {
        return ""
    }

    override val shippingIndicator: String? get() {
        return mShippingIndicator
    }

    override val shippingInformation: String get() {
        return ""
    }

    override val shopCode: String? get() {
        return id
    }

    override val shopName: String? get() {
        return sellerName
    }

    override val shopGrade: Double? get() {
        return 0.0
    }

    override val sellerNotes: String? get() {
        return null
    }

    /**
     * Fixed at true for every offer of this type.
     */
    override fun getisFbc(): Boolean? {
        return true
    }

    override val expectedEarnedLoyaltyPoints: Int? get() {
        return loyaltyPoints
    }

    override fun getIsFreeInstallation(): Boolean? {
        return false
    }

    override val minDeliveryDay: Int? get() {
        return 0
    }

    override val maxDeliveryDay: Int? get() {
        return 0
    }

    override fun isFreeDelivery(isGlobal: Boolean): Boolean {
        return false
    }

    /**
     * Passes through to the default implementation that MainOfferContract declares.
     */
    override val paymentPromoList: List<PaymentPromos>? get() {
        return super.paymentPromoList
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(shopId)
        out.writeString(sellerName)
        out.writeString(type)
        out.writeString(mShippingIndicator)
        // A nullable Int gets a flag first. For example, 25 points writes 1 and then 25, while
        // null writes only 0. CREATOR relies on this flag to know whether a second int follows.
        if (loyaltyPoints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(loyaltyPoints as Int)
        }
        // The indicators are written inline through their own writeToParcel, not through
        // writeParcelable. No class name goes into the stream, so CREATOR has to read them with
        // OfferPurchaseIndicators.CREATOR directly.
        if (purchaseIndicators == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            purchaseIndicators.writeToParcel(out, flags)
        }
    }

    override fun toString(): String {
        return "Offer(id=$id, name=$name, shopId=$shopId, sellerName=$sellerName, type=$type, mShippingIndicator=$mShippingIndicator, loyaltyPoints=$loyaltyPoints, purchaseIndicators=$purchaseIndicators)"
    }

    /**
     * Combines the same fields equals compares, using the 31-multiplier scheme with 0 for nulls,
     * so equal offers get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (shopId?.hashCode() ?: 0)
        result = 31 * result + (sellerName?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (mShippingIndicator?.hashCode() ?: 0)
        result = 31 * result + (loyaltyPoints?.hashCode() ?: 0)
        result = 31 * result + (purchaseIndicators?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Offer) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (shopId != other.shopId) return false
        if (sellerName != other.sellerName) return false
        if (type != other.type) return false
        if (mShippingIndicator != other.mShippingIndicator) return false
        if (loyaltyPoints != other.loyaltyPoints) return false
        if (purchaseIndicators != other.purchaseIndicators) return false
        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = object : Parcelable.Creator<Offer> {
            // The arguments are read positionally in the exact order writeToParcel wrote them, and
            // they also map to the constructor parameters by position. Reordering any one of the
            // three breaks restoring. Each flag int is read before deciding whether to read the
            // value after it.
            override fun createFromParcel(source: Parcel): Offer = Offer(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    OfferPurchaseIndicators.CREATOR.createFromParcel(source)
                }
            )

            // Gives Android an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
        }
    }
}
