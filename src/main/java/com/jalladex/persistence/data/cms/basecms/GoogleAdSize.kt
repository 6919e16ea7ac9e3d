/*
 * Carries three optional integer lists keyed mobile, tablet and desktop, filled by Gson from the
 * matching JSON keys and passed through an Android Parcel. writeToParcel flattens the lists in the
 * fixed order mobile, tablet, desktop, and CREATOR.createFromParcel reads them back in that same
 * order, so the two must change together. GoogleAdDetails embeds this layout inside its own
 * parcel.
 */
package com.jalladex.persistence.data.cms.basecms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoogleAdSize(
        @SerializedName("mobile")
        var mobile: List<Int>? = null,
        @SerializedName("tablet")
        var tablet: List<Int>? = null,
        @SerializedName("desktop")
        var desktop: List<Int>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as a presence flag, then its size and items
    override fun writeToParcel(out: Parcel, i: Int) {
        // The !! operators are needed because mobile is a var, which blocks a smart cast; an empty
        // list writes 1 then 0 and reads back as empty, not null.
        if (mobile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mobile!!.size)
            for (item in mobile!!) {
                out.writeInt(item)
            }
        }

        if (tablet == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tablet!!.size)
            for (item in tablet!!) {
                out.writeInt(item)
            }
        }

        if (desktop == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(desktop!!.size)
            for (item in desktop!!) {
                out.writeInt(item)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoogleAdSize> = object : Parcelable.Creator<GoogleAdSize> {
            override fun createFromParcel(parcel: Parcel): GoogleAdSize {
                // Example: mobile [320, 50] with null tablet and desktop writes 1, 2, 320, 50, 0,
                // 0; here the flag 1 and size 2 are read, then two ints.
                val mMobile: ArrayList<Int>? = if (parcel.readInt() == 0) {
                    null

                } else {
                    val mobileSize = parcel.readInt()
                    // Capacity is set from the size just read, so the list does not regrow while
                    // it is filled.
                    val ls = ArrayList<Int>(mobileSize)
                    for (k in 0 until mobileSize)
                        ls.add(parcel.readInt())
                    ls
                }

                val mTablet: ArrayList<Int>? = if (parcel.readInt() == 0) {
                    null

                } else {
                    val tabletSize = parcel.readInt()
                    val ls = ArrayList<Int>(tabletSize)
                    for (k in 0 until tabletSize)
                        ls.add(parcel.readInt())
                    ls
                }

                val mDesktop: ArrayList<Int>? = if (parcel.readInt() == 0) {
                    null

                } else {
                    val desktopSize = parcel.readInt()
                    val ls = ArrayList<Int>(desktopSize)
                    for (k in 0 until desktopSize)
                        ls.add(parcel.readInt())
                    ls
                }
                // Reading stops right after the desktop entries, leaving the parcel positioned for
                // whatever the caller reads next.
                return GoogleAdSize(
                        mMobile, mTablet, mDesktop)
            }

            override fun newArray(i: Int): Array<GoogleAdSize?> {
                return arrayOfNulls(i)
            }
        }
    }
}
