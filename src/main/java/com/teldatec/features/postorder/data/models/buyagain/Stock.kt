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
    var mStockLevelStatus: String? = null
        private set

    @SerializedName("isAvailable")
    var isAvailable: Boolean? = null
        private set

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
     * Writes one marker int followed by the fields. The CREATOR must read them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeInt(maxQuantity)
        out.writeValue(mValue)
        out.writeString(mStockLevelStatus)
        out.writeValue(isAvailable)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stock> = object : Parcelable.Creator<Stock> {
            // Reads the marker int and then the fields in the order they were written.
            override fun createFromParcel(`in`: Parcel): Stock {
                `in`.readInt()
                return Stock().apply {
                    maxQuantity = `in`.readInt()
                    mValue = `in`.readValue(Int::class.java.classLoader) as Int?
                    mStockLevelStatus = `in`.readString()
                    isAvailable = `in`.readValue(Boolean::class.java.classLoader) as Boolean?
                }
            }

            override fun newArray(size: Int): Array<Stock?> {
                return arrayOfNulls(size)
            }
        }
    }
}
