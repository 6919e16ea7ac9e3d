/*
 * Response model, marked as AcceptableResponse, holding a banner, a list of components, a
 * description and a header. Parceling writes the banner, then the list framed by a presence flag
 * and a size, then the two strings; the creator reads them in the same sequence, so the list must
 * be consumed fully before the strings.
 */
package com.jalladex.carrefouruae.feature.landingpages.mall.models

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.AcceptableResponse

open class MallsShopCategoriesResponse(
    val banner: Banner?,
    val components: List<Component?>?,
    val description: String?,
    val header: String?
) : AcceptableResponse, Parcelable {

    class MallsShopCategoriesResponseCreator : Parcelable.Creator<MallsShopCategoriesResponse> {
        override fun createFromParcel(`in`: Parcel): MallsShopCategoriesResponse =
            MallsShopCategoriesResponse(
                `in`.readParcelable<Banner>(MallsShopCategoriesResponse::class.java.getClassLoader()),
                run {
                    // Flag 0 means the list was null, which keeps null apart from an empty list
                    // (flag 1, size 0).
                    if (`in`.readInt() == 0) {
                        null
                    } else {
                        val size = `in`.readInt()
                        val components = ArrayList<Component?>(size)
                        // Each entry is read as a nullable parcelable, so null entries written by
                        // writeToParcel come back as nulls at the same index.
                        repeat(size) {
                            components.add(
                                `in`.readParcelable<Component>(MallsShopCategoriesResponse::class.java.getClassLoader())
                            )
                        }
                        components
                    }
                },
                `in`.readString(),
                `in`.readString()
            )

        override fun newArray(size: Int): Array<MallsShopCategoriesResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(banner, flags)
        // For two components this writes 1, 2, then both parcelables; for a null list it writes
        // only 0.
        components?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { value ->
                out.writeParcelable(value, flags)
            }
        } ?: out.writeInt(0)
        out.writeString(description)
        out.writeString(header)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MallsShopCategoriesResponse> = MallsShopCategoriesResponseCreator()
    }
}
