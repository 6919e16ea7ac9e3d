/*
 * Holds one variant option's name, hex code, value and optional image, and parcels them in a fixed
 * order (image, name, hexCode, value) that CREATOR must mirror.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

open class VariantOptionQualifier(
    open var image: Image?,
    open var name: String?,
    open var hexCode: String?,
    open var value:String?
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VariantOptionQualifier> = object : Parcelable.Creator<VariantOptionQualifier> {
            override fun createFromParcel(parcel: Parcel) = VariantOptionQualifier(
                parcel.readParcelable(
                    VariantOptionQualifier::class.java.classLoader
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<VariantOptionQualifier>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records the image's class name or a null marker, so readParcelable with
        // this class's loader can rebuild it or return null.
        out.writeParcelable(image, flags)
        out.writeString(name)
        out.writeString(hexCode)
        out.writeString(value)
    }
}
