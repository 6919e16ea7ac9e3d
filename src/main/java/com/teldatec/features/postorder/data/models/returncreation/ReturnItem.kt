/*
 * Carries one returned product's details, which Gson fills through the SerializedName keys and
 * which Android passes between components as a Parcelable. writeToParcel writes the fields in a
 * fixed sequence, and the private Parcel constructor reads them back in that same sequence. Each
 * nullable number is preceded by an int flag: 0 for null, or 1 when the value follows. A change to
 * either side must be mirrored in the other.
 */
package com.teldatec.features.postorder.data.models.returncreation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Wraps all the returned items information
 */
open class ReturnItem(
    @SerializedName("productCode")
    var productCode: String? = null,
    @SerializedName("productName")
    var productName: String? = null,
    @SerializedName("productImage")
    var productImage: String? = null,
    @SerializedName("returnQty")
    var returnQty: Long? = null,
    @SerializedName("actualReturnQty")
    var actualReturnQty: Double? = null,
    @SerializedName("refundAmount")
    var refundAmount: Double? = null,
    @SerializedName("images")
    var images: ArrayList<String>? = null,
    @SerializedName("returnReason")
    var returnReason: String? = null,
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("soldBy")
    var soldBy: String? = null,
    @SerializedName("purchasedPrice")
    var purchasedPrice: Double? = null
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up to rebuild instances.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReturnItem> {
            override fun createFromParcel(parcel: Parcel) = ReturnItem(parcel)
            override fun newArray(size: Int): Array<ReturnItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads values by position, so the order must match writeToParcel exactly. A flag of 0 skips
     * reading a value; for example, flag 1 followed by 3L restores returnQty as 3, and flag 0
     * restores it as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),//String productCode
        parcel.readString(),//String productName
        parcel.readString(), //String productImage
        if (parcel.readInt() == 0) null else parcel.readLong(), //Long returnQty
        if (parcel.readInt() == 0) null else parcel.readDouble(),//Double actualReturnQty
        if (parcel.readInt() == 0) null else parcel.readDouble(), //Double refundAmount
        parcel.createStringArrayList(), //ArrayList<String> images?
        parcel.readString(), //String returnReason
        parcel.readString(), //String comment
        parcel.readString(),//String soldBy
        if (parcel.readInt() == 0) null else parcel.readDouble(), //Double purchasedPrice
    )

    /**
     * Returns 0 because no field holds special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(productCode)
        writeString(productName)
        writeString(productImage)

        // Flag 0 marks null and writes no value, while flag 1 is followed by the value, so the
        // reader can restore null instead of a default number.
        if (returnQty == null) {
            writeInt(0)
        } else {
            writeInt(1)
            returnQty?.let { writeLong(it) }
        }

        if (actualReturnQty == null) {
            writeInt(0)
        } else {
            writeInt(1)
            actualReturnQty?.let { writeDouble(it) }
        }

        if (refundAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            refundAmount?.let { writeDouble(it) }
        }

        // Strings and string lists carry their own null encoding, so they need no flag;
        // createStringArrayList reads this list back.
        writeStringList(images)
        writeString(returnReason)
        writeString(comment)
        writeString(soldBy)

        if (purchasedPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            purchasedPrice?.let { writeDouble(it) }
        }
    }
}
