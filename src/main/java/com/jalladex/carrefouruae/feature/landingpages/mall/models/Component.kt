/*
 * Parcelable content block that nests a Banner ahead of four strings; the companion CREATOR
 * rebuilds it by reading the same sequence.
 */
package com.jalladex.carrefouruae.feature.landingpages.mall.models

import android.os.Parcel
import android.os.Parcelable

open class Component(
    val banner: Banner?,
    val categoryId: String?,
    private val componentId: String?,
    val description: String?,
    val title: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nested banner goes first, recorded with its class so the reader can find its
        // creator; a null banner is written as a marker and read back as null.
        out.writeParcelable(banner, flags)
        out.writeString(categoryId)
        out.writeString(componentId)
        out.writeString(description)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Component> = object : Parcelable.Creator<Component> {
            // Component's class loader resolves the nested Banner class before the four strings
            // are read in write order.
            override fun createFromParcel(`in`: Parcel): Component = Component(
                `in`.readParcelable<Banner>(Component::class.java.getClassLoader()),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )

            override fun newArray(size: Int): Array<Component?> = arrayOfNulls(size)
        }
    }
}
