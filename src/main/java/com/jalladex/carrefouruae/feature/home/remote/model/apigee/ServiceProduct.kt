/*
 * Holds one service product that Gson fills from JSON keys named in the SerializedName
 * annotations, exposes it through ServiceProductContract, and carries it between Android
 * components as a Parcelable. The contract getters read the same mutable fields that the Parcel
 * code writes and restores. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order. A round trip is lossy: a null Boolean comes back as false, and a null
 * warranty year comes back as 0.
 */
package com.jalladex.carrefouruae.feature.home.remote.model.apigee

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.contract.StockContract
import com.google.gson.annotations.SerializedName

data class ServiceProduct(
    @SerializedName(value = "code")
    var mCode: String? = null,

    @SerializedName(value = "freeDelivery")
    var mFreeDelivery: Boolean? = null,

    @SerializedName(value = "genuineStock")
    var mGenuineStock: Boolean? = null,

    @SerializedName(value = "onlineName")
    var mOnlineName: String? = null,

    @SerializedName(value = "yearOfWarranty")
    var mYearOfWarranty: Int? = null,

    @SerializedName(value = "cashbackStickerVisible")
    var mCashbackStickerVisible: Boolean? = null,

    @SerializedName(value = "price")
    var mPrice: Price? = null,

    @SerializedName(value = "freeInstallation")
    var mFreeInstallation: Boolean? = null,

    @SerializedName(value = "warranty")
    var mWarranty: Boolean? = null,

    @SerializedName(value = "stock")
    var mStock: Stock? = null,

    @SerializedName(value = "preorder")
    var mPreorder: Boolean? = null,

    @SerializedName(value = "productType")
    var mProductType: String? = null

) : ServiceProductContract, Parcelable {

    /**
     * The companion is the required Parcelable CREATOR. It also holds the duration labels and
     * online-name markers that the name getter uses.
     */
    companion object CREATOR : Parcelable.Creator<ServiceProduct> {
        const val ONE_YEAR = "1-Year"
        const val TWO_YEARS = "2-Year"
        const val THREE_YEARS = "3-Year"

        const val ONLINE_NAME_EW_1Y = "EW 1Y"
        const val ONLINE_NAME_EW_2Y = "EW 2Y"
        const val ONLINE_NAME_EW_3Y = "EW 3Y"

        override fun createFromParcel(parcel: Parcel): ServiceProduct {
            return ServiceProduct(parcel)
        }

        override fun newArray(size: Int): Array<ServiceProduct?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads values in the exact order writeToParcel writes them. Each Boolean is true only for
     * byte 1, so a field that was null or false before parcelling becomes false. Price and Stock
     * are restored with their own class loaders.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() == 1.toByte(),
        parcel.readParcelable<Price>(Price::class.java.classLoader),
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte(),
        parcel.readParcelable<Stock>(Stock::class.java.classLoader),
        parcel.readByte() == 1.toByte(),
        parcel.readString()
    )

    override val code get() = mCode

    // Maps extended-warranty online names to their display duration
    override val name: String? get() {
        return when {
            // Uses substring matching and checks 1Y, then 2Y, then 3Y. The first match wins, so
            // "Extended EW 2Y Plan" gives "2-Year". A null or unmatched online name falls through
            // to else unchanged.
            mOnlineName?.contains(ONLINE_NAME_EW_1Y) == true -> ONE_YEAR
            mOnlineName?.contains(ONLINE_NAME_EW_2Y) == true -> TWO_YEARS
            mOnlineName?.contains(ONLINE_NAME_EW_3Y) == true -> THREE_YEARS
            else -> mOnlineName
        }
    }

    override val price: PriceContract? get() = mPrice

    override val yearOfWarranty get() = mYearOfWarranty

    /**
     * This product is never reported as selected, whatever its fields hold.
     */
    override val selected get() = false

    override val stock: StockContract? get() = mStock

    override val productType get() = mProductType

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mCode)
        parcel.writeByte(if (mFreeDelivery == true) 1 else 0)
        parcel.writeByte(if (mGenuineStock == true) 1 else 0)
        parcel.writeString(mOnlineName)
        // A Parcel int cannot be null, so a null year is written as 0.
        parcel.writeInt(mYearOfWarranty ?: 0)
        parcel.writeByte(if (mCashbackStickerVisible == true) 1 else 0)
        parcel.writeParcelable(mPrice, flags)
        parcel.writeByte(if (mFreeInstallation == true) 1 else 0)
        parcel.writeByte(if (mWarranty == true) 1 else 0)
        // Stock is written as a nested Parcelable, so the constructor must read it at this same
        // position.
        parcel.writeParcelable(mStock, flags)
        parcel.writeByte(if (mPreorder == true) 1 else 0)
        parcel.writeString(mProductType)
    }

}
