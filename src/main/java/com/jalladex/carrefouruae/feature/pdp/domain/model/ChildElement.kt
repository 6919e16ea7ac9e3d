/*
 * Open, recursive tree node for variant choices: each element may hold child elements, a selected
 * flag and VariantData. The parcel layout is a list-presence flag, the count and each child via
 * writeParcelable, then selected as 1 or 0, then variantData; CREATOR reads in that same order.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

open class ChildElement(

    open var childElements: List<ChildElement>?,

    open var selected: Boolean = false,

    open var variantData: VariantData?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (childElements == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(childElements!!.size)
            childElements!!.forEach {
                writeParcelable(it, flags)
            }
        }

        writeInt(if (selected) 1 else 0)
        writeParcelable(
            variantData,
            flags
        )
    }

    companion object CREATOR : Parcelable.Creator<ChildElement> {
        override fun createFromParcel(parcel: Parcel) = ChildElement(
            parcel.run {
                when (readInt()) {
                    0 -> null
                    else -> arrayListOf<ChildElement>().apply {
                        repeat(readInt()) {
                            // Each child carries the class name that writeParcelable wrote, so a
                            // subclass comes back through its own CREATOR; a null child stops the
                            // read at the non-null assertion.
                            add(readParcelable(ChildElement::class.java.classLoader)!!)
                        }
                    }
                }
            },
            parcel.run { readInt() != 0 },
            parcel.run {
                readParcelable(ChildElement::class.java.classLoader)
            }
        )

        override fun newArray(size: Int): Array<ChildElement?> = arrayOfNulls(size)
    }
}
