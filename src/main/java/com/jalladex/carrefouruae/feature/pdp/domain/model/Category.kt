/*
 * Category as parsed by Gson, exposed through CategoryContract and made parcelable by hand. The
 * contract's code is the id, while nameAr and url are always null here.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.product.contract.CategoryContract
import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("level")
    val mLevel: Int?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val mName: String?
) : CategoryContract, Parcelable {

    override val code: String?
        get() = id
    /**
     * A missing level is reported as 0.
     */
    override val level: Int
        get() = mLevel ?: 0
    override val name: String?
        get() = mName
    override val nameAr: String?
        get() = null
    override val url: String?
        get() = null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Level is written as a presence flag and then the value, so 3 writes 1 then 3 and null
        // writes only 0; createFromParcel reads the flag first, in the same order.
        if (mLevel == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            writeInt(mLevel)
        }
        writeString(id)
        writeString(mName)
    }


    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel) = Category(
            parcel.run { if (parcel.readInt() == 0) null else readInt() },
            parcel.run { readString() },
            parcel.run { readString() }
        )

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}
