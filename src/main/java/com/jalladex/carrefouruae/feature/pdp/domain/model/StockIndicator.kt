/*
 * Wraps a Gson-parsed stock status and numeric value behind StockContract, with setters to change
 * them after parsing and a separately set position string. stockLevel reports a null value as 0,
 * while value passes the null through. Parceling writes the status, then the value behind a
 * presence flag, and CREATOR reads them back in that order.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.product.contract.StockContract
import com.google.gson.annotations.SerializedName

data class StockIndicator(
    @SerializedName("status") private var status:String?,
    @SerializedName("value") private var mValue:Int?
) :StockContract,Parcelable {
    /**
     * Not a constructor parameter, so it is outside the data class equals, hashCode and copy, and
     * a parcel-recreated instance starts with an empty string.
     */
    private var pos = ""
    override val stockLevel: Int get() = mValue ?: 0

    override val stockLevelStatus: String? get() = status

    override val productPos: String? get() = pos

    fun setStockLevel(stockLevel: Int) {
        this.mValue = stockLevel
    }

    override val value: Int? get() = mValue
    /**
     * Sets the value returned by [getProductPos].
     */
    fun setPosValue(pos: String) {
        this.pos = pos
    }

    fun setStockLevelStatus(status: String) {
        this.status = status
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        // A leading 1 or 0 marks whether an int follows, so null and 0 stay distinct: value 5
        // writes 1 then 5, null writes only 0.
        if (mValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mValue!!)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StockIndicator> = object : Parcelable.Creator<StockIndicator> {
            override fun createFromParcel(parcel: Parcel) = StockIndicator(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<StockIndicator>(size)

        }
    }

}
