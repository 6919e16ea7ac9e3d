/*
 * Parcelable pair of alt text and URL, read back by LogoCreator in the order writeToParcel writes
 * them.
 */
package com.jalladex.carrefouruae.feature.landingpages.mall.models

import android.os.Parcel
import android.os.Parcelable

open class Logo(private val altText: String?, val url: String?) : Parcelable {
    class LogoCreator : Parcelable.Creator<Logo> {
        override fun createFromParcel(`in`: Parcel): Logo {
            return Logo(`in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<Logo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Alt text precedes url, and LogoCreator passes them to the constructor in that same
        // order.
        out.writeString(altText)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Logo> = LogoCreator()
    }
}
