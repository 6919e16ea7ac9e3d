/*
 * Holds one message as two optional strings, read from the "ar" and "en" keys. It passes them
 * through a Parcel as two strings, with ar first.
 */
package com.teldatec.features.postorder.data.models.orderstatus

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExpressOrderMessage(
    @SerializedName("ar")
    val ar: String?,
    @SerializedName("en")
    val en: String?
): Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, ar and then en. Swapping the order on
     * either side alone would swap the two texts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpressOrderMessage) return false

        if (ar != other.ar) return false
        if (en != other.en) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: if ar is null and en is "x", the result is 31 * 0 + "x".hashCode(), which is
        // just the hash of en.
        var result = ar?.hashCode() ?: 0
        result = 31 * result + (en?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ar)
        parcel.writeString(en)
    }

    companion object {
        /**
         * This static CREATOR is what ExpressOrderMessages calls directly to rebuild each present
         * message.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressOrderMessage> =
            object : Parcelable.Creator<ExpressOrderMessage> {
                override fun createFromParcel(parcel: Parcel): ExpressOrderMessage {
                    return ExpressOrderMessage(parcel)
                }

                override fun newArray(size: Int): Array<ExpressOrderMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
