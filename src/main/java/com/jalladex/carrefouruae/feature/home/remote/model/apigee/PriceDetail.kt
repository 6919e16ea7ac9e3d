/*
 * Holds one price variant mapped from JSON by Gson and carries it across Parcel boundaries. Price
 * keeps four of these and reads their value or price field to choose amounts, so both numbers stay
 * nullable to tell a missing amount from zero.
 */
package com.jalladex.carrefouruae.feature.home.remote.model.apigee

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PriceDetail() : Parcelable {
    /**
     * Only Gson fills this, and it is not parcelled, so it is null after a round trip.
     */
    @SerializedName("priceType")
    private var priceType: String? = null

    @SerializedName("currencyIso")
    var currencyIso: String? = null

    @SerializedName("formattedValue")
    var formattedValue: String? = null

    @SerializedName("mafCurrency")
    var mafCurrency: String? = null

    @SerializedName("currencyName")
    var currencyName: String? = null

    @SerializedName("value")
    var value: Double? = null

    /**
     * Price reads this field only when its isCloudFlare flag is set, and value in every other
     * path.
     */
    @SerializedName("price")
    var price: Double? = null

    /**
     * Reads in the same order writeToParcel writes; readValue gives back null wherever null was
     * written.
     */
    constructor(parcel: Parcel) : this() {
        currencyIso = parcel.readString()
        formattedValue = parcel.readString()
        mafCurrency = parcel.readString()
        currencyName = parcel.readString()
        value = parcel.readValue(Double::class.java.classLoader) as Double?
        price = parcel.readValue(Double::class.java.classLoader) as Double?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyIso)
        parcel.writeString(formattedValue)
        parcel.writeString(mafCurrency)
        parcel.writeString(currencyName)
        // value and price go through writeValue, so a null value or price survives the
        // round trip.
        parcel.writeValue(value)
        parcel.writeValue(price)
    }

    companion object CREATOR : Parcelable.Creator<PriceDetail> {
        override fun createFromParcel(parcel: Parcel): PriceDetail {
            return PriceDetail(parcel)
        }

        override fun newArray(size: Int): Array<PriceDetail?> {
            return arrayOfNulls(size)
        }
    }

}
