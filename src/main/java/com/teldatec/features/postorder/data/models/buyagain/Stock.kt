package com.teldatec.features.postorder.data.models.buyagain

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.product.contract.StockContract
import com.google.gson.annotations.SerializedName

/**
 * Stock entry of a buy-again product, read from JSON by Gson.
 */
class Stock : StockContract {
    /**
     * Stays 0 when the payload has no maxQuantity. stockLevel reports this value.
     */
    @SerializedName("maxQuantity")
    var maxQuantity = 0

    @SerializedName("value")
    var mValue: Int? = null

    @SerializedName("stockLevelStatus")
    val mStockLevelStatus: String? = null

    @SerializedName("isAvailable")
    val isAvailable: Boolean? = null

    override fun describeContents(): Int {
        return 0
    }

    override val productPos: String?
        get() = null

    /**
     * Stock level comes from maxQuantity, not from value.
     */
    override val stockLevel: Int
        get() = maxQuantity

    override val stockLevelStatus: String?
        get() = mStockLevelStatus

    override val value: Int?
        get() = mValue

    /**
     * Writes one int and no fields. The CREATOR must read exactly one int back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stock> = object : Parcelable.Creator<Stock> {
            // Reads the single marker int and returns a Stock with default values, so maxQuantity
            // is 0.
            override fun createFromParcel(`in`: Parcel): Stock {
                `in`.readInt()
                return Stock()
            }

            override fun newArray(size: Int): Array<Stock?> {
                return arrayOfNulls(size)
            }
        }
    }
}
