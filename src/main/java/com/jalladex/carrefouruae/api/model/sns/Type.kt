/*
 * Pairs a code with a name and sends both through a Parcel as two strings, written and read in
 * that order.
 */
package com.jalladex.carrefouruae.api.model.sns

import android.os.Parcel
import android.os.Parcelable

data class Type(
    val code: String?,
    val name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Type> =
            object : android.os.Parcelable.Creator<Type> {
                override fun createFromParcel(source: Parcel): Type {
                    // Either read may return null, matching the nullable fields; swapping the
                    // reads would exchange code and name.
                    return Type(
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<Type?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
