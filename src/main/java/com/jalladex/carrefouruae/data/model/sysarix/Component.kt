/*
 * Describes one screen component: its type, name, subtitle and successor ids. It is flattened to a
 * Parcel field by field and rebuilt by CREATOR in the same order.
 */
package com.jalladex.carrefouruae.data.model.sysarix

import android.os.Parcel
import android.os.Parcelable

data class Component(
    val mobileComponentType: String?,
    val name: String?,
    val subtitle: String?,
    val successorId: List<String>?) : Parcelable {
    override fun describeContents(): Int =0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileComponentType)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        // A null list is written as a marker, so the read below can restore null rather than an
        // empty list.
        parcel.writeStringList(successorId)
    }

    companion object CREATOR : Parcelable.Creator<Component> {
        override fun createFromParcel(parcel: Parcel): Component {
            // Arguments follow write order; swapping any two of the three strings would silently
            // mix up fields.
            return Component(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }
        override fun newArray(size: Int): Array<Component?> = arrayOfNulls(size)
    }
}
