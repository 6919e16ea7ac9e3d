/*
 * Parcelable model of a return reason whose code and name Gson fills from the "id" and "name"
 * keys. The nested Creator rebuilds it by reading the two strings in the order writeToParcel wrote
 * them. The UI flag selected is not written, so it comes back false after parceling.
 */
package com.teldatec.features.postorder.data.models.returncreation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ReturnReason(
        @SerializedName("id") var reasonCode: String,
        @SerializedName("name") var reasonName: String
) : Parcelable {
    var selected = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reasonCode)
        parcel.writeString(reasonName)
    }
    /**
     * Uses only its argument and returns its negation, so it gives true exactly when packaging is
     * not shown.
     */
    fun canShowPackagingConditions(canShowPackaging:Boolean)= canShowPackaging.not()

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ReturnReason> {
        override fun createFromParcel(parcel: Parcel): ReturnReason =
            ReturnReason(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<ReturnReason?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReturnReason> = Creator()
    }
}
