/*
 * An order status that Gson parses and that is passed between Android components as a Parcelable.
 * It writes and reads its six strings in one fixed order.
 */
package com.teldatec.features.postorder.data.models.returnorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    val code: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("secondaryStatus")
    val secondaryStatus: String?,
    @SerializedName("statusState")
    val statusState: String?,
    @SerializedName("statusWeightage")
    val statusWeightage: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so swapping two reads would
     * put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * A null weightage hides the label; any value containing the digit 1, such as "1" or "10",
     * shows it.
     */
    fun shouldShowPackingConditionLabel(): Boolean {
        val statusWeightage = statusWeightage ?: ""
        return statusWeightage.contains("1")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(desc)
        parcel.writeString(icon)
        parcel.writeString(secondaryStatus)
        parcel.writeString(statusState)
        parcel.writeString(statusWeightage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild Status objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            return Status(parcel)
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }
}
