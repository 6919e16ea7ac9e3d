/*
 * Describes one product variant: its code, url, stock and optional option qualifiers, with
 * hand-written Parcelable support. Stock and each qualifier go through writeParcelable and
 * readParcelable with this class's loader, and the qualifier list is written as a presence flag, a
 * count, then the items, which CREATOR reads back in the same order into a mutable list.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable

open class VariantData(
    open var code: String?,
    open var url: String?,
    open var stock: Stock,
    open var variantOptionQualifiers: List<VariantOptionQualifier>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantData> = object : Parcelable.Creator<VariantData> {
            override fun createFromParcel(parcel: Parcel): VariantData {
                return VariantData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(VariantData::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null else mutableListOf<VariantOptionQualifier>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(parcel.readParcelable(VariantData::class.java.classLoader)!!)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<VariantData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(url)
        out.writeParcelable(stock, flags)
        if (variantOptionQualifiers != null) {
            out.writeInt(1)
            out.writeInt(variantOptionQualifiers?.size ?: 0)
            variantOptionQualifiers?.forEach {
                out.writeParcelable(it, flags)
            }
        } else {
            out.writeInt(0)
        }
    }
}
