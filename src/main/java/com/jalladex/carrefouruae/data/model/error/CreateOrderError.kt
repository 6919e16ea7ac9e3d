/*
 * Holds the message and optional subject of an order-creation error, named for Gson JSON fields
 * and sent between Android components as a Parcel.
 */
package com.jalladex.carrefouruae.data.model.error

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateOrderError(
    @SerializedName("message") var message: String = "",
    @SerializedName("subject") var subject: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(subject)
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderError> {
        override fun createFromParcel(parcel: Parcel): CreateOrderError {
            // Reads fields in the order writeToParcel wrote them; message is non-null, so the
            // assertion holds for parcels written here.
            return CreateOrderError(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<CreateOrderError?> {
            return arrayOfNulls(size)
        }
    }
}
