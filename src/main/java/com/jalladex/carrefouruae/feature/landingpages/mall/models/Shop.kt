/*
 * Parcelable shop record with a nested Banner and Logo followed by id, name and type strings;
 * ShopCreator mirrors the write order.
 */
package com.jalladex.carrefouruae.feature.landingpages.mall.models

import android.os.Parcel
import android.os.Parcelable

open class Shop(
    val banner: Banner?,
    val logo: Logo?,
    val shopId: String?,
    val shopName: String?,
    val shopType: String?
) : Parcelable {

    class ShopCreator : Parcelable.Creator<Shop> {
        /**
         * Both nested parcelables are resolved with Shop's class loader and read before the three
         * strings, matching writeToParcel.
         */
        override fun createFromParcel(`in`: Parcel): Shop = Shop(
            `in`.readParcelable<Banner>(Shop::class.java.getClassLoader()),
            `in`.readParcelable<Logo>(Shop::class.java.getClassLoader()),
            `in`.readString(),
            `in`.readString(),
            `in`.readString()
        )

        override fun newArray(size: Int): Array<Shop?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null banner or logo is written as a null marker and read back as null, which keeps the
        // later fields aligned.
        out.writeParcelable(banner, flags)
        out.writeParcelable(logo, flags)
        out.writeString(shopId)
        out.writeString(shopName)
        out.writeString(shopType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shop> = ShopCreator()
    }
}
