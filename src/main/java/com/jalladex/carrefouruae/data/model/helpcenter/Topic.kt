/*
 * Carries a help-center topic (an int id and two strings) across Android Parcel boundaries;
 * writeToParcel and CREATOR must agree on field order, id then title then type.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcel
import android.os.Parcelable

data class Topic(
    val id: Int,
    val title: String,
    val type: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Topic> = object : Parcelable.Creator<Topic> {
            override fun createFromParcel(`in`: Parcel): Topic {
                // Reads back in the order writeToParcel wrote; reordering either side would swap
                // title and type.
                return Topic(`in`.readInt(), `in`.readString()!!, `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<Topic?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }


}
