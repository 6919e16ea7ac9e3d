/*
 * Holds one category entry parsed by Gson from the name, name_ar, id, level and url keys, and
 * carries it through an Android Parcel. A Parcel stores no field names, so writeToParcel and
 * Creator.createFromParcel must handle the five values in the same order. CREATOR is the static
 * field Android uses to rebuild instances.
 */
package com.jalladex.persistence.data.product.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesHierarchy(@SerializedName("name") val mName: String?,
                               @SerializedName("name_ar") val mNameAr: String?,
                               @SerializedName("id") val mId: String?,
                               @SerializedName("level") val mLevel: Int,
                               @SerializedName("url") val mUrl: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(mName)
            writeString(mNameAr)
            writeString(mId)
            // Level is a non-null Int, so it is written as a plain int with no null marker.
            writeInt(mLevel)
            writeString(mUrl)
        }
    }

    class Creator : Parcelable.Creator<CategoriesHierarchy> {
        override fun createFromParcel(parcel: Parcel) = CategoriesHierarchy(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString())

        override fun newArray(size: Int): Array<CategoriesHierarchy?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesHierarchy> = Creator()
    }
}
