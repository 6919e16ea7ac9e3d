/*
 * Holds one offer from a buy-again response, with its JSON keys bound to private fields through
 * Gson's @SerializedName, and exposes it through MainOfferContract. Each field is read through a
 * plain getter, a contract property, or both; for example, productId is also returned as
 * productCode and defaultDeliveryMode as defaultMode. The setters cover only amendable orders and
 * free installation. Contract members with no backing field return fixed values instead, such as
 * null, an empty string or false.
 */
package com.teldatec.features.postorder.data.models.buyagain

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.model.PaymentPromos
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.google.gson.annotations.SerializedName

class MainOffer() : MainOfferContract {
    @SerializedName("productId")
    private var productId: String? = null

    @SerializedName("offerId")
    private var offerId: String? = null

    @SerializedName("leadTimeToShip")
    private var leadTimeToShip: Int? = null

    /**
     * The same Price object is returned in two ways: as the concrete type by getMPrice and as
     * PriceContract by the price property.
     */
    @SerializedName("price")
    private var mPrice: Price? = null

    /**
     * The setter replaces this reference, and both getMAmendableOrders and the amendableOrders
     * property return it as stored.
     */
    @SerializedName("amendableOrders")
    private var mAmendableOrders: List<ProductAmendableOrder>? = null

    fun getMAmendableOrders(): List<ProductAmendableOrder>? {
        return mAmendableOrders
    }

    fun setMAmendableOrders(amendableOrders: List<ProductAmendableOrder>?) {
        this.mAmendableOrders = amendableOrders
    }

    fun getMPrice(): Price? {
        return mPrice
    }

    fun getLeadTimeToShip(): Int? {
        return leadTimeToShip
    }

    fun getOfferId(): String? {
        return offerId
    }

    fun getProductId(): String? {
        return productId
    }

    /**
     * The initializer gives 0 when the no-argument constructor runs, and a "quantity" entry in the
     * JSON replaces it during deserialization. It has no setter, so this is the only way it
     * changes.
     */
    @SerializedName("quantity")
    private val mQuantity: Int? = 0
    fun getMQuantity(): Int? {
        return mQuantity
    }

    @SerializedName("defaultDeliveryMode")
    private var defaultDeliveryMode: String? = null
    fun getDefaultDeliveryMode(): String? {
        return defaultDeliveryMode
    }

    /**
     * Nullable, so an absent key leaves null rather than false; both isFbc() and getisFbc() return
     * this field.
     */
    @SerializedName("isFbc")
    private var isFbc: Boolean? = null
    fun isFbc(): Boolean? {
        return isFbc
    }

    @SerializedName("state")
    private var state: String? = null
    fun getState(): String? {
        return state
    }

    /**
     * Defaults to false instead of null, so getIsFreeInstallation and isFreeInstallation give
     * false unless the JSON or setFreeInstallation supplies another value.
     */
    @SerializedName("freeInstallation")
    private var isFreeInstallation: Boolean? = false

    @SerializedName("showExtendedWarranty")
    private var showExtendedWarranty: Boolean? = null
    fun getShowExtendedWarranty(): Boolean? {
        return showExtendedWarranty
    }

    @SerializedName("warrantyMessage")
    private var warrantyMessage: String? = null
    fun getWarrantyMessage(): String? {
        return warrantyMessage
    }

    /**
     * Contract consumers read the delivery mode through this name; it returns the same value as
     * getDefaultDeliveryMode.
     */
    override val defaultMode: String? get() {
        return defaultDeliveryMode
    }

    /**
     * This offer carries no warranty type, so the contract gets null; sellerNotes and
     * manufacturerWarrantyMessage below do the same.
     */
    override val warrantyType: String? get() {
        return null
    }

    override val sellerNotes: String? get() {
        return null
    }

    override val manufacturerWarrantyMessage: String? get() {
        return null
    }

    override val expectedEarnedLoyaltyPoints: Int? get() = null

    /**
     * Maps the contract's product code onto the offer's productId, so both return the same string.
     */
    override val productCode: String? get() {
        return productId
    }

    /**
     * Non-null in the contract, so an empty string is returned rather than null.
     */
    override val shippingIndicator: String get() {
        return ""
    }

    /**
     * Returns false whatever showExtendedWarranty or warrantyMessage hold.
     */
    override fun hasWarranty(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun getIsFreeInstallation(): Boolean? {
        return isFreeInstallation
    }

    fun isFreeInstallation(): Boolean? {
        return isFreeInstallation
    }

    fun setFreeInstallation(isFreeInstallation: Boolean?) {
        this.isFreeInstallation = isFreeInstallation
    }

    /**
     * The argument is not read; the result is false for both true and false.
     */
    override fun isFreeDelivery(isFree: Boolean): Boolean {
        return false
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MainOffer> {
            override fun createFromParcel(parcel: Parcel): MainOffer {
                parcel.readInt()
                return MainOffer()
            }

            override fun newArray(size: Int): Array<MainOffer?> {
                return arrayOfNulls(size)
            }
        }
    }

    override val code: String get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * Defers to the default implementation in MainOfferContract.
     */
    override val paymentPromoList: List<PaymentPromos>? get() {
        return super.paymentPromoList
    }

    override val shippingCharges: String get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun getisFbc(): Boolean? {
        return isFbc
    }

    override val amendableOrders: List<ProductAmendableOrder>? get() {
        return mAmendableOrders
    }

    override val fulfillmentMode: String? get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val maxDeliveryDay: Int? get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val minDeliveryDay: Int? get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val origin: String? get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val price: PriceContract? get() {
        return mPrice
    }

    /**
     * Returns the quantity field, which is 0 from the initializer unless the JSON supplied a
     * value.
     */
    override val quantity: Int? get() {
        return mQuantity
    }

    override val shippingInformation: String? get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val shopCode: String? get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val shopGrade: Double? get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val shopName: String? get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override val warrantyDurationForOffers: String? get() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

}
