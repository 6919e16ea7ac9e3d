/*
 * Pairs a message with a type string, decoded by Gson from the keys message and type, and
 * parcelable between components.
 */
package com.teldatec.features.postorder.data.models.returnorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Method(
    @SerializedName("message") val message: kotlin.String?,
    @SerializedName("type") val type: kotlin.String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Method> {
        override fun createFromParcel(parcel: Parcel): Method {
            return Method(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Method?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel, which reads message first and type second;
     * swapping either side swaps the two fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeString(type)
    }
}
