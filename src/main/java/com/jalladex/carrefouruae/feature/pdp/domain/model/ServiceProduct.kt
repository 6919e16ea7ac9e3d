/*
 * Maps a JSON service offering onto ServiceProductContract and makes it Parcelable so it can move
 * between Android components. Most contract getters pass fields straight through. Warranty years
 * are parsed from text, while stock is always null and selected is always false.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.contract.StockContract
import com.google.gson.annotations.SerializedName

data class ServiceProduct(
    @SerializedName("code")
    val mCode: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("yearsOfWarranty")
    val yearsOfWarranty: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("price")
    val pricePerUnit: Price?
) : ServiceProductContract, Parcelable {
    override val code: String?
        get() = mCode

    override val name: String?
        get() = title

    override val price: PriceContract?
        get() = pricePerUnit

    /**
     * This is parsed on every read. Null stays null and "2" becomes 2, but a non-numeric string
     * makes Integer.parseInt throw NumberFormatException.
     */
    override val yearOfWarranty: Int?
        get() = yearsOfWarranty?.let {
            Integer.parseInt(yearsOfWarranty)
        }

    override val productType: String?
        get() = type

    override val stock: StockContract?
        get() = null

    override val selected: Boolean
        get() = false


    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    private constructor(parcel: Parcel) : this(
        mCode = parcel.readString(),
        title = parcel.readString(),
        yearsOfWarranty = parcel.readString(),
        type = parcel.readString(),
        pricePerUnit = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(
            parcel
        )
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mCode)
        out.writeString(title)
        out.writeString(yearsOfWarranty)
        out.writeString(type)
        // An int marker comes before the price. 0 means null and nothing follows; 1 means Price's
        // own parcel data follows, matching the check in the private constructor.
        if (pricePerUnit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pricePerUnit?.writeToParcel(out,flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceProduct> {
            override fun createFromParcel(parcel: Parcel): ServiceProduct {
                return ServiceProduct(parcel)
            }

            override fun newArray(size: Int): Array<ServiceProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
