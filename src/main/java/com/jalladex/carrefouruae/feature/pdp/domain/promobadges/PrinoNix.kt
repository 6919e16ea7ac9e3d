/*
 * PrinoNix carries one promo badge, with texts keyed by string, and can pass through an Android
 * Parcel. The text map is stored as a count followed by key and BadgesText pairs, which are
 * rebuilt through BadgesText's companion creator. The read order in the Parcel constructor must
 * match writeToParcel field for field.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.promobadges

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.product.model.BundleInfo

data class PrinoNix(
    val code: String? = "",
    val id: String, // string
    val seller: String = "BOTH", // string
    val text: HashMap<String, BadgesText>,
    val type: String? = "",
    val priority: Int,
    val bundleInfo: BundleInfo? = null, // BundleInfo data
) : Parcelable {
    /**
     * id and seller are asserted non-null on read, so a parcel holding null for either one throws.
     */
    constructor(parcel: Parcel) : this(
        code = parcel.readString(),
        id = parcel.readString()!!,
        seller = parcel.readString()!!,
        text = hashMapOf<String, BadgesText>().apply {
            // The range end is read once, before the loop starts, so the count is consumed exactly
            // once.
            for (i in 0 until parcel.readInt()) {
                put(
                    key = parcel.readString()!!,
                    value = BadgesText.createFromParcel(parcel)
                )
            }
        },
        type = parcel.readString(),
        priority = parcel.readInt(),
        bundleInfo = parcel.readParcelable(PrinoNix::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(id)
        parcel.writeString(seller)
        parcel.writeInt(text.size)
        text.entries.forEach { (key, value) ->
            parcel.writeString(key)
            value.writeToParcel(parcel,flags)
        }
        parcel.writeString(type)
        parcel.writeInt(priority)
        // bundleInfo may be null, and the reader uses this class's loader to resolve its class.
        parcel.writeParcelable(bundleInfo,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrinoNix> {
        override fun createFromParcel(parcel: Parcel): PrinoNix {
            return PrinoNix(parcel)
        }

        override fun newArray(size: Int): Array<PrinoNix?> {
            return arrayOfNulls(size)
        }
    }
}
