/*
 * Models a product offer as mutable fields filled from JSON. Gson maps each key named in
 * @SerializedName, and Jackson skips unknown keys. The rest of the app reads the offer through the
 * read-only getters of MainOfferContract. Some getters add fallbacks: code and productCode prefer
 * the product code over the offer code, and shippingInformation turns null into an empty string.
 * The class also travels in Android parcels: writeToParcel and the Parcel constructor handle the
 * same fields in the same order, and CREATOR rebuilds instances from a parcel.
 */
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

    @SerializedName("loyaltyPoints")
    var loyaltyPoints: Int? = null

    @SerializedName("hasWarranty")
    var mHasWarranty: Boolean = false

    @SerializedName("offerInstruction")
    var mSellerNotes: String? = null

    @SerializedName("warrantyType")
    var mWarrantyType: String? = null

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
    override var maxDeliveryDay: Int = 0

    @SerializedName("minDeliveryDay")
    override var minDeliveryDay: Int = 0

    @SerializedName("productCode")
    var mProductCode: String? = null

    @SerializedName("quantity")
    override var quantity: Int = 0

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
                // Returns a typed array of the requested size with every slot null.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch shifts every later
     * read onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        mShopName = parcel.readString()
        // Price's class loader lets the parcel instantiate the nested Price; a null price written
        // with writeParcelable reads back as null.
        mPrice = parcel.readParcelable(Price.CREATOR.javaClass.classLoader)
        mCode = parcel.readString()
        defaultDeliveryMode = parcel.readString()
        leadTimeToShip = parcel.readInt()
        maxDeliveryDay = parcel.readInt()
        minDeliveryDay = parcel.readInt()
        mProductCode = parcel.readString()
        quantity = parcel.readInt()
        mShopCode = parcel.readString()
        // readDouble cannot yield null, so a grade that was null when written comes back as 0.0.
        mShopGrade = parcel.readDouble()
        state = parcel.readString()
        fulfilment = parcel.readString()
        shippingCountry = parcel.readString()
        mShippingCharges = parcel.readString()
        isFbc = parcel.readByte() != 0.toByte()
        mShippingInformation = parcel.readString()
        warrantyMessage = parcel.readString()
        // Pairs with writeTypedList: a null list is written as length -1 and read back as null.
        mAmendableOrders = parcel.createTypedArrayList(ProductAmendableOrder.CREATOR)
        // A single byte holds the flag, so null and false both read back as false.
        isFreeInstallation = parcel.readByte() != 0.toByte()
    }

    /**
     * Returns false whatever minFreeDeliverySetting says.
     */
    override fun isFreeDelivery(minFreeDeliverySetting: Boolean): Boolean {
        return false
    }

    override fun hasWarranty(): Boolean {
        return mHasWarranty
    }

    override val warrantyType: String?
        get() {
            return mWarrantyType
        }

    override val shopName: String?
        get() {
            return mShopName
        }

    override val price: Price?
        get() {
            return mPrice
        }

    override val sellerNotes: String?
        get() {
            return mSellerNotes
        }

    override val code: String?
        get() {
            // Falls back to mCode only when mProductCode is null: with mProductCode null and mCode
            // set to X, the result is X; with both set, mProductCode wins.
            return mProductCode?.let { mProductCode } ?: mCode
        }

    override val defaultMode: String?
        get() {
            return defaultDeliveryMode
        }

    override val expectedEarnedLoyaltyPoints: Int?
        get() {
            return loyaltyPoints
        }

    override val productCode: String?
        get() {
            // Uses the same fallback as code, so both getters always return the same value.
            return mProductCode?.let { mProductCode } ?: mCode
        }

    override val shopCode: String?
        get() {
            return mShopCode
        }

    override val shopGrade: Double?
        get() {
            return mShopGrade
        }

    override val fulfillmentMode: String?
        get() {
            return this.fulfilment
        }

    override val origin: String?
        get() {
            return this.shippingCountry
        }

    override val shippingCharges: String?
        get() {
            return mShippingCharges
        }

    override val shippingIndicator: String?
        get() {
            return ""
        }

    override val shippingInformation: String?
        get() {
            // Never null: a missing value comes back as an empty string.
            return mShippingInformation ?: ""
        }

    override val warrantyDurationForOffers: String?
        get() {
            return warrantyMessage
        }

    /**
     * Shares its source with warrantyDurationForOffers; both read warrantyMessage.
     */
    override val manufacturerWarrantyMessage: String?
        get() {
            return warrantyMessage
        }

    override fun getIsFreeInstallation(): Boolean? {
        return isFreeInstallation
    }

    override fun getisFbc(): Boolean? {
        return isFbc
    }

    override val paymentPromoList: List<PaymentPromos>?
        get() {
            // Delegates to the default that MainOfferContract provides, since no field here holds
            // payment promotions.
            return super.paymentPromoList
        }

    override val amendableOrders: List<ProductAmendableOrder>?
        get() {
            return mAmendableOrders
        }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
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
        // writeDouble needs a non-null value, so a missing grade is written as 0.0.
        parcel.writeDouble(mShopGrade ?: 0.0)
        parcel.writeString(state)
        parcel.writeString(fulfilment)
        parcel.writeString(shippingCountry)
        parcel.writeString(mShippingCharges)
        // Booleans go out as one byte, 1 for true and 0 for false, matching the != 0 checks on
        // read.
        parcel.writeByte(if (isFbc) 1 else 0)
        parcel.writeString(mShippingInformation)
        parcel.writeString(warrantyMessage)
        parcel.writeTypedList(mAmendableOrders)
        parcel.writeByte(if (isFreeInstallation == true) 1 else 0)
    }
}
