/*
 * Holds a service add-on for a product as parsed from JSON by Gson, then exposes it through
 * ServiceProductContract and carries it between Android components as a Parcelable. The parcel
 * constructor must read values in exactly the order writeToParcel writes them, since a Parcel has
 * no field names. A round trip through a Parcel turns null flags into false and a null warranty
 * year into 0. Price and stock are nested Parcelables that travel with it.
 */
package com.jalladex.carrefouruae.feature.home.remote.model.apigee

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.carrefouruae.data.model.productv3.PriceV3
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.contract.StockContract
import com.google.gson.annotations.SerializedName

data class ServiceProductV3(
    @SerializedName("code")
    var mCode: String? = null,
    @SerializedName("freeDelivery")
    var mFreeDelivery: Boolean? = null,
    @SerializedName("genuineStock")
    var mGenuineStock: Boolean? = null,
    @SerializedName("onlineName")
    var mOnlineName: String? = null,
    @SerializedName("yearOfWarranty")
    var mYearOfWarranty: Int? = null,
    @SerializedName("cashbackStickerVisible")
    var mCashbackStickerVisible: Boolean? = null,
    @SerializedName("onDemand")
    var mOnDemand: Boolean? = null,
    @SerializedName("price")
    var mPrice: PriceV3? = null,
    @SerializedName("freeInstallation")
    var mFreeInstallation: Boolean? = null,
    @SerializedName("warranty")
    var mWarranty: Boolean? = null,
    @SerializedName("stock")
    var mStock: Stock? = null,
    @SerializedName("preorder")
    var mPreorder: Boolean? = null,
    @SerializedName("productType")
    var mProductType: String? = null
) : ServiceProductContract, Parcelable {
    /**
     * Reads the thirteen values in the same sequence writeToParcel emits them, so adding or
     * reordering a field means changing both places together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte(),
        // written with writeParcelable, so read back the same way
        parcel.readParcelable<PriceV3>(PriceV3::class.java.classLoader),
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte(),
        parcel.readParcelable<Stock>(Stock::class.java.classLoader),
        parcel.readByte() == 1.toByte(),
        parcel.readString()
    ) {
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null Boolean flag is written as 0, so it comes back as false rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(mCode)
            writeByte(if (mFreeDelivery == true) 1 else 0)
            writeByte(if (mGenuineStock == true) 1 else 0)
            writeString(mOnlineName)
            // A missing warranty year is written as 0, so after unparcelling yearOfWarranty is 0,
            // not null.
            writeInt(mYearOfWarranty ?: 0)
            writeByte(if (mCashbackStickerVisible == true) 1 else 0)
            writeByte(if (mOnDemand == true)  1 else 0)
            writeParcelable(mPrice, flags)
            writeByte(if (mFreeInstallation == true) 1 else 0)
            writeByte(if (mWarranty == true) 1 else 0)
            writeParcelable(mStock, flags)
            writeByte(if (mPreorder == true) 1 else 0)
            writeString(mProductType)
        }
    }


    override val code: String? get() = mCode

    // Maps the extended-warranty online name to a readable duration label
    override val name: String? get() = mOnlineName?.run {
        // The contains checks are case-sensitive and run in order, so the first match wins: "EW 2Y
        // Plus" gives "2-Year". A name matching none of them is returned unchanged.
        when {
            this.contains(ONLINE_NAME_EW_1Y) -> ONE_YEAR
            this.contains(ONLINE_NAME_EW_2Y) -> TWO_YEARS
            this.contains(ONLINE_NAME_EW_3Y) -> THREE_YEARS
            else -> mOnlineName
        }
    }

    override val price: PriceContract? get() = mPrice

    override val stock: StockContract? get() = mStock

    /**
     * Always reports false, whatever data was parsed.
     */
    override val selected: Boolean get() = false

    override val yearOfWarranty: Int? get() = mYearOfWarranty

    override val productType: String? get() = mProductType

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Parcelable requires, so it
     * also hosts the name constants.
     */
    companion object CREATOR : Parcelable.Creator<ServiceProductV3> {
        const val ONE_YEAR = "1-Year"
        const val TWO_YEARS = "2-Year"
        const val THREE_YEARS = "3-Year"
        const val ONLINE_NAME_EW_1Y = "EW 1Y"
        const val ONLINE_NAME_EW_2Y = "EW 2Y"
        const val ONLINE_NAME_EW_3Y = "EW 3Y"

        override fun createFromParcel(parcel: Parcel): ServiceProductV3? {
            return ServiceProductV3(parcel)
        }

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<ServiceProductV3?> {
            return arrayOfNulls(size)
        }
    }
}
