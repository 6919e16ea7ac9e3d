/*
 * Response model, marked as AcceptableResponse, pairing a banner with a list of shops. The list is
 * parceled as a presence flag, a size and then each shop, so the creator can rebuild null, empty
 * and populated lists distinctly.
 */
package com.jalladex.carrefouruae.feature.landingpages.mall.models

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.AcceptableResponse

open class ShopsByTypeResponse(
    val banner: Banner?,
    val shops: List<Shop?>?
) : AcceptableResponse, Parcelable {

    class ShopsByTypeResponseCreator : Parcelable.Creator<ShopsByTypeResponse> {
        override fun createFromParcel(`in`: Parcel): ShopsByTypeResponse {
            return ShopsByTypeResponse(
                `in`.readParcelable<Banner>(ShopsByTypeResponse::class.java.getClassLoader()),
                run {
                    // 0 marks a null list; any other value is followed by the element count.
                    if (`in`.readInt() == 0) {
                        null
                    } else {
                        val size = `in`.readInt()
                        val shops = ArrayList<Shop?>(size)
                        // Reads exactly size entries, and a null shop stays null in its slot.
                        for (i in 0 until size) {
                            shops.add(`in`.readParcelable<Shop>(ShopsByTypeResponse::class.java.getClassLoader()))
                        }
                        shops
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ShopsByTypeResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(banner, flags)
        // With three shops this writes 1, 3 and three parcelables; an empty list writes 1 and 0.
        if (shops == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(shops.size)
            for (value in shops) {
                out.writeParcelable(value, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopsByTypeResponse> = ShopsByTypeResponseCreator()
    }
}
