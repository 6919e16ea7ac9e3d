/*
 * Holds the nullable page counters of a paged response and moves them through a Parcel as flag and
 * value pairs.
 */
package com.teldatec.features.postorder.data.models.returnorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("currentPage") val currentPage: kotlin.Int?,
    @SerializedName("totalElements") val totalElements: kotlin.Int?,
    @SerializedName("totalPages") val totalPages: kotlin.Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Pagination> {
        override fun createFromParcel(parcel: Parcel): Pagination {
            // Each field is read as a flag and then, only when the flag is nonzero, as a value.
            // The third line tests the flag the other way round but has the same meaning.
            return Pagination(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<Pagination?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each field is written as 1 followed by its value, or as a lone 0 when it is null. For
        // example, currentPage 2, totalElements null and totalPages 5 write 1, 2, 0, 1, 5.
        out.writeInt(if (currentPage == null) 0 else 1)
        currentPage?.let { out.writeInt(it) }
        out.writeInt(if (totalElements == null) 0 else 1)
        totalElements?.let { out.writeInt(it) }
        out.writeInt(if (totalPages == null) 0 else 1)
        totalPages?.let { out.writeInt(it) }
    }
}
