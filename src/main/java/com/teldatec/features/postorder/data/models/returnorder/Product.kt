/*
 * Moves a returned product line between screens through a Parcel. writeToParcel writes name, image
 * URL, quantity and weight flag in that order, and CREATOR reads them back in the same order, so
 * both sides must change together.
 */
package com.teldatec.features.postorder.data.models.returnorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A returned product line of a return; the return screens show its image, name and the quantity
 * returned (a weight when isByWeight).
 */
data class Product(
    @SerializedName("name") val name: String? = null,
    @SerializedName("imgUrl") val imgUrl: String? = null,
    @SerializedName("returnQty") val returnQty: Double? = null,
    @SerializedName("isByWeight") val isByWeight: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product = Product(
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(imgUrl)
        out.writeValue(returnQty)
        out.writeInt(if (isByWeight) 1 else 0)
    }
}
