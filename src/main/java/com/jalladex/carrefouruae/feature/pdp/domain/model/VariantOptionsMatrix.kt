/*
 * Moves an optional list of ChildElement values through an Android Parcel: writeToParcel stores a
 * presence flag, the element count and then each element, and the nested Creator reads that same
 * sequence back in the same order.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

open class VariantOptionsMatrix(var childElements: List<ChildElement>?):Parcelable {

    class Creator: Parcelable.Creator<VariantOptionsMatrix> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): VariantOptionsMatrix {
            // readParcelable looks up each element's class from the name that writeParcelable
            // stored, so it needs a class loader to find that class.
            return VariantOptionsMatrix(if (parcel.readInt() == 0) null else ArrayList<ChildElement?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(VariantOptionsMatrix::class.java.classLoader)) } } as List<ChildElement>)
        }

        override fun newArray(size: Int): Array<VariantOptionsMatrix?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val _childElements = childElements
        // A null list writes a single 0, while an empty list writes 1 then 0, so the two come back
        // as different values.
        if (_childElements == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(_childElements.size); _childElements.forEach { out.writeParcelable(it, flags) } }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
