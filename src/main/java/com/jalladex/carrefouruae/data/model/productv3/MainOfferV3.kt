/*
 * Holds one seller offer for a product, as Gson reads it from the JSON keys named in
 * @SerializedName, and exposes it through MainOfferContract getters. Those getters map the raw
 * fields and fill fallbacks, such as an empty string for a missing delivery mode or missing
 * shipping information. It also implements Parcelable. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. The CREATOR companion rebuilds an instance from a
 * Parcel through that constructor.
 */
package com.jalladex.carrefouruae.data.model.productv3

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.model.PaymentPromos
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.google.gson.annotations.SerializedName

class MainOfferV3() : MainOfferContract, Parcelable {
    @SerializedName("code")
    var mcode: String? = null

    @SerializedName("defaultDeliveryMode")
    var defaultDeliveryMode: String? = null

    @SerializedName("isOffer")
    var isOffer: Boolean? = false

    @SerializedName("leadTimeToShip")
    var leadTimeToShip: Int = 0

    @SerializedName("maxDeliveryDay")
    override var maxDeliveryDay: Int = 0

    @SerializedName("minDeliveryDay")
    override var minDeliveryDay: Int = 0

    @SerializedName("quantity")
    override var quantity: Int = 0

    @SerializedName("price")
    var mprice: PdpPriceV3? = null

    @SerializedName("shopCode")
    var mshopCode: String? = null

    @SerializedName("productCode")
    var mproductCode: String? = null

    @SerializedName("shopName")
    var mshopName: String? = null

    @SerializedName("shopGrade")
    var mshopGrade: Double? = 0.0

    @SerializedName("hasWarranty")
    var mHasWarranty: Boolean = false

    @SerializedName("warrantyType")
    var mWarrantyType: String? = null

    @SerializedName("showExtendedWarranty")
    var showExtendedWarranty: Boolean = false

    @SerializedName("state")
    var state: String? = null

    @SerializedName("offerInstruction")
    var mSellerNotes: String? = null

    @SerializedName("warrantyMessage")
    var warrantyMessage: String? = null

    @SerializedName("paymentPromos")
    val paymentPromos: List<PaymentPromos>? = null

    @SerializedName("fulfilmentMode")
    var fulfilmentMode: String? = null

    @SerializedName("shippingCountry")
    var shippingCountry: String? = null

    @SerializedName("shippingCharges")
    var mShippingCharges: String? = null

    @SerializedName("isFbc")
    var isFbc: Boolean = false

    @SerializedName("shippingInformation")
    var mShippingInformation: String? = null

    @SerializedName("amendableOrders")
    var mAmendableOrders: List<ProductAmendableOrder>? = null

    @SerializedName("freeInstallation")
    var isFreeInstallation: Boolean? = false

    @SerializedName("loyaltyPoints")
    var loyaltyPoints: Int? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a field on one side only shifts every later read
     * onto the wrong data.
     */
    constructor(parcel: Parcel) : this() {
        mcode = parcel.readString()
        defaultDeliveryMode = parcel.readString()
        // Booleans travel as one byte. Only true is written as 1, so a nullable isOffer that was
        // null comes back as false.
        isOffer = parcel.readByte() != 0.toByte()
        leadTimeToShip = parcel.readInt()
        maxDeliveryDay = parcel.readInt()
        minDeliveryDay = parcel.readInt()
        quantity = parcel.readInt()
        mprice = parcel.readParcelable(PriceV3::class.java.classLoader)
        mshopCode = parcel.readString()
        mproductCode = parcel.readString()
        mshopName = parcel.readString()
        // A null shop grade is written as 0.0, so after a round trip it reads back as 0.0 rather
        // than null.
        mshopGrade = parcel.readDouble()
        showExtendedWarranty = parcel.readByte() != 0.toByte()
        state = parcel.readString()
        warrantyMessage = parcel.readString()
        fulfilmentMode = parcel.readString()
        shippingCountry = parcel.readString()
        mShippingCharges = parcel.readString()
        isFbc = parcel.readByte() != 0.toByte()
        mShippingInformation = parcel.readString()
        // Pairs with writeTypedList. A null list is written with a -1 length and is read back here
        // as null, not as an empty list.
        mAmendableOrders = parcel.createTypedArrayList(ProductAmendableOrder.CREATOR)
        isFreeInstallation = parcel.readByte() != 0.toByte()
        // A null loyaltyPoints is written as 0, so the restored object reports 0 through
        // expectedEarnedLoyaltyPoints instead of null.
        loyaltyPoints = parcel.readInt()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mcode)
        parcel.writeString(defaultDeliveryMode)
        parcel.writeByte(if (isOffer == true) 1 else 0)
        parcel.writeInt(leadTimeToShip)
        parcel.writeInt(maxDeliveryDay)
        parcel.writeInt(minDeliveryDay)
        parcel.writeInt(quantity)
        parcel.writeParcelable(mprice, flags)
        parcel.writeString(mshopCode)
        parcel.writeString(mproductCode)
        parcel.writeString(mshopName)
        // The elvis keeps writeDouble from receiving null. The field is nullable, but a Parcel
        // double has no null marker.
        parcel.writeDouble(mshopGrade ?: 0.0)
        parcel.writeByte(if (showExtendedWarranty) 1 else 0)
        parcel.writeString(state)
        parcel.writeString(warrantyMessage)
        parcel.writeString(fulfilmentMode)
        parcel.writeString(shippingCountry)
        parcel.writeString(mShippingCharges)
        parcel.writeByte(if (isFbc) 1 else 0)
        parcel.writeString(mShippingInformation)
        parcel.writeTypedList(mAmendableOrders)
        parcel.writeByte(if (isFreeInstallation == true) 1 else 0)
        parcel.writeInt(loyaltyPoints ?: 0)
    }

    override fun describeContents(): Int = 0



    /**
     * Returns an empty string rather than null when the JSON had no defaultDeliveryMode, so
     * callers of the contract never get null here.
     */
    override val defaultMode: String get() = defaultDeliveryMode ?: ""


    override val price: PdpPriceV3? get() = mprice

    override val shopCode: String? get() = mshopCode

    /**
     * Prefers the productCode key and falls back to the offer's own code. For example, with
     * productCode null and code "A1", both productCode and code return "A1".
     */
    override val productCode: String? get() = mproductCode ?: mcode

    override val shopName: String? get() = mshopName

    override val shopGrade: Double? get() = mshopGrade

    override fun hasWarranty(): Boolean = mHasWarranty

    override val warrantyType: String? get() = mWarrantyType

    override val sellerNotes: String? get() = mSellerNotes

    override val paymentPromoList: List<com.jalladex.persistence.data.product.model.PaymentPromos>? get() = paymentPromos

    override fun isFreeDelivery(isVip: Boolean): Boolean {
        return false
    }

    override val code: String? get() = mproductCode ?: mcode

    /**
     * Both warranty getters read the same warrantyMessage field, so they always return equal
     * values.
     */
    override val warrantyDurationForOffers: String? get() = warrantyMessage

    override val manufacturerWarrantyMessage: String? get() = warrantyMessage

    override val fulfillmentMode: String? get() = fulfilmentMode

    override val origin: String? get() = shippingCountry


    override val shippingCharges: String? get() = mShippingCharges

    /**
     * Missing shipping information becomes an empty string, matching the non-null type the
     * contract declares.
     */
    override val shippingInformation: String get() = mShippingInformation ?: ""

    override val amendableOrders: List<ProductAmendableOrder>? get() = mAmendableOrders

    override val shippingIndicator: String get() = ""

    override fun getIsFreeInstallation(): Boolean? = isFreeInstallation

    override val expectedEarnedLoyaltyPoints get() = loyaltyPoints

    override fun getisFbc(): Boolean? = isFbc

    /**
     * Android looks up a static CREATOR field to rebuild Parcelables, hence the companion's name.
     * newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MainOfferV3> {
        override fun createFromParcel(parcel: Parcel): MainOfferV3 {
            return MainOfferV3(parcel)
        }

        override fun newArray(size: Int): Array<MainOfferV3?> {
            return arrayOfNulls(size)
        }
    }

}
