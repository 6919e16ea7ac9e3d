/*
 * Describes one return option that Gson reads from JSON and that is passed between components as a
 * Parcelable, and it decides which return inputs to show. All three canShow checks return false
 * when isBringToWHChecked is true. The location and pick-up time checks also require the passed id
 * to equal PICKUP.
 */
package com.teldatec.features.postorder.data.models.returncreation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Wraps all the return method information
 */
data class ReturnMethod(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("displayStores") var displayStores: Boolean? = null,
) : Parcelable {

    companion object {
        // Known return method ids
        const val PICK_UP = "PICKUP"
        const val RETURN_TO_STORE = "STORERETURN"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReturnMethod> {
            override fun createFromParcel(parcel: Parcel): ReturnMethod {
                return ReturnMethod(parcel)
            }

            override fun newArray(size: Int): Array<ReturnMethod?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Compares the returnMethodId argument, not this instance's id. For example, false with
     * "PICKUP" gives true, and true with any id gives false.
     */
    fun canShowReturnLocation(isBringToWHChecked: Boolean, returnMethodId: String): Boolean =
        !isBringToWHChecked && PICK_UP == returnMethodId

    fun canShowReturnMethod(isBringToWHChecked: Boolean): Boolean {
        return !isBringToWHChecked
    }

    fun canShowPickUpTime(isBringToWHChecked: Boolean, id: String): Boolean {
        return !isBringToWHChecked && id == PICK_UP
    }


    /**
     * Reads displayStores as a presence flag followed by 1 or 0, so null, true and false all
     * round-trip; the order must match writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,


        ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // Flag 0 alone means null; flag 1 is followed by 1 for true or 0 for false.
        if (displayStores == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (displayStores!!) 1 else 0)
        }
    }
}
