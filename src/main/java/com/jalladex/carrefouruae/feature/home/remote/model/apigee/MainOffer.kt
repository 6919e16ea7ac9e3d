package com.jalladex.carrefouruae.feature.home.remote.model.apigee

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.model.PaymentPromos
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class MainOffer() : MainOfferContract, Parcelable {

    /**
     * loyaltyPoints, mHasWarranty, mSellerNotes and mWarrantyType are never parceled. After a
     * parcel round trip they return to null, false, null and null.
     */
    @SerializedName("loyaltyPoints")
    var loyaltyPoints: Int? = null

    @SerializedName("hasWarranty")
    var mHasWarranty: Boolean = false

    @SerializedName("offerInstruction")
    var mSellerNotes: String? = null

    @SerializedName("warrantyType")
    var mWarrantyType: String? = null

    /**
     * Nullable but defaults to false. A parcel round trip turns null into false.
     */
    @SerializedName("freeInstallation")
    var isFreeInstallation: Boolean? = false

    @SerializedName("shopName")
    var mShopName: String? = null

    @SerializedName("price")
    var mPrice: Price? = null

    @SerializedName("code")
    var mCode: String? = null

    @SerializedName("defaultDeliveryMode")
    var defaultDeliveryMode: String? = null

    @SerializedName("leadTimeToShip")
    var leadTimeToShip: Int = 0

    @SerializedName("maxDeliveryDay")
    var maxDeliveryDay: Int = 0

    @SerializedName("minDeliveryDay")
    var minDeliveryDay: Int = 0

    @SerializedName("productCode")
    var mProductCode: String? = null

    @SerializedName("quantity")
    var quantity: Int = 0

    @SerializedName("shopCode")
    var mShopCode: String? = null

    @SerializedName("shopGrade")
    var mShopGrade: Double? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("fulfilmentMode")
    var fulfilment: String? = null

    @SerializedName("shippingCountry")
    var shippingCountry: String? = null

    @SerializedName("shippingCharges")
    var mShippingCharges: String? = null

    @SerializedName("isFbc")
    var isFbc: Boolean = false

    @SerializedName("shippingInformation")
    var mShippingInformation: String? = null

    @SerializedName("warrantyMessage")
    var warrantyMessage: String? = null

    @SerializedName("amendableOrders")
    var mAmendableOrders: List<ProductAmendableOrder>? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainOffer> = object : Parcelable.Creator<MainOffer> {
            override fun createFromParcel(source: Parcel): MainOffer {
                return MainOffer(source)
            }

            override fun newArray(size: Int): Array<MainOffer?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this() {
        mShopName = parcel.readString()
        mPrice = parcel.readParcelable(Price.CREATOR.javaClass.classLoader)
        mCode = parcel.readString()
        defaultDeliveryMode = parcel.readString()
        leadTimeToShip = parcel.readInt()
        maxDeliveryDay = parcel.readInt()
        minDeliveryDay = parcel.readInt()
        mProductCode = parcel.readString()
        quantity = parcel.readInt()
        mShopCode = parcel.readString()
        // A null shop grade is written as 0.0, so it reads back as 0.0, never null.
        mShopGrade = parcel.readDouble()
        state = parcel.readString()
        fulfilment = parcel.readString()
        shippingCountry = parcel.readString()
        mShippingCharges = parcel.readString()
        // isFbc is written as a single byte: 1 for true, 0 for false.
        isFbc = parcel.readByte() != 0.toByte()
        mShippingInformation = parcel.readString()
        warrantyMessage = parcel.readString()
        // A null list is read back as null, not as an empty list.
        mAmendableOrders = parcel.createTypedArrayList(ProductAmendableOrder.CREATOR)
        // This is read last because it is written last. Keep both ends in the same order.
        isFreeInstallation = parcel.readByte() != 0.toByte()
    }

    override fun isFreeDelivery(minFreeDeliverySetting: Boolean): Boolean {
        // This always returns false, whatever the setting.
        return false
    }

    override fun hasWarranty(): Boolean {
        return mHasWarranty
    }

    override fun getWarrantyType(): String? {
        return mWarrantyType
    }

    override fun getShopName(): String? {
        return mShopName
    }

    override fun getPrice(): Price? {
        return mPrice
    }

    override fun getSellerNotes(): String? {
        return mSellerNotes
    }

    override fun getCode(): String? {
        // This prefers mProductCode and falls back to mCode only when it is null. For example,
        // mProductCode null and mCode "A1" gives "A1".
        return mProductCode?.let { mProductCode } ?: mCode
    }

    override fun getDefaultMode(): String? {
        return defaultDeliveryMode
    }

    override fun getExpectedEarnedLoyaltyPoints(): Int? {
        return loyaltyPoints
    }

    override fun getMaxDeliveryDay(): Int? {
        // These are non-null Ints that default to 0. A value missing from the JSON therefore reads
        // as 0, not null.
        return maxDeliveryDay
    }

    override fun getMinDeliveryDay(): Int? {
        return minDeliveryDay
    }

    override fun getProductCode(): String? {
        // This gives the same result as getCode().
        return mProductCode?.let { mProductCode } ?: mCode
    }

    override fun getQuantity(): Int? {
        return quantity
    }

    override fun getShopCode(): String? {
        return mShopCode
    }

    override fun getShopGrade(): Double? {
        return mShopGrade
    }

    override fun getFulfillmentMode(): String? {
        return this.fulfilment
    }

    override fun getOrigin(): String? {
        return this.shippingCountry
    }

    override fun getShippingCharges(): String? {
        return mShippingCharges
    }

    override fun getShippingIndicator(): String? {
        // This always returns an empty string.
        return ""
    }

    override fun getShippingInformation(): String? {
        // A null value is returned as "".
        return mShippingInformation ?: ""
    }

    override fun getWarrantyDurationForOffers(): String? {
        // This and getManufacturerWarrantyMessage() both return warrantyMessage.
        return warrantyMessage
    }

    override fun getManufacturerWarrantyMessage(): String? {
        return warrantyMessage
    }

    override fun getIsFreeInstallation(): Boolean? {
        return isFreeInstallation
    }

    override fun getisFbc(): Boolean? {
        return isFbc
    }

    override fun getPaymentPromoList(): List<PaymentPromos?>? {
        return super.getPaymentPromoList()
    }

    override fun getAmendableOrders(): List<ProductAmendableOrder>? {
        return mAmendableOrders
    }

    override fun describeContents(): Int {
        // 0 means no file descriptors are written.
        return 0
    }

    // Write order must match the Parcel constructor's read order
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mShopName)
        parcel.writeParcelable(mPrice, flags)
        parcel.writeString(mCode)
        parcel.writeString(defaultDeliveryMode)
        parcel.writeInt(leadTimeToShip)
        parcel.writeInt(maxDeliveryDay)
        parcel.writeInt(minDeliveryDay)
        parcel.writeString(mProductCode)
        parcel.writeInt(quantity)
        parcel.writeString(mShopCode)
        parcel.writeDouble(mShopGrade ?: 0.0)
        parcel.writeString(state)
        parcel.writeString(fulfilment)
        parcel.writeString(shippingCountry)
        parcel.writeString(mShippingCharges)
        parcel.writeByte(if (isFbc) 1 else 0)
        parcel.writeString(mShippingInformation)
        parcel.writeString(warrantyMessage)
        parcel.writeTypedList(mAmendableOrders)
        parcel.writeByte(if (isFreeInstallation == true) 1 else 0)
    }
}
