/*
 * Parcelable base record for a city or area: it carries six strings, is written to a Parcel in a
 * fixed order and rebuilt by Creator in that same order.
 */
package com.jalladex.persistence.data.cityarea

import android.os.Parcel
import android.os.Parcelable

/**
 * Transient marks each backing field, so Java serialization and Gson's default settings skip these
 * fields.
 */
open class CityAreaFeed(
    @Transient
    open var name: String,
    @Transient
    open var code: String,
    @Transient
    open var foodPos: String?,
    @Transient
    open var nonFoodPos: String?,
    @Transient
    open var zoneId: String?,
    @Transient
    open var type: String?
) : Parcelable {

    /**
     * Returns a new object with the same six values, which subclasses override to keep their own
     * type.
     */
    open fun copy(): CityAreaFeed {
        return CityAreaFeed(name, code, foodPos, nonFoodPos, zoneId, type)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * name and code are written first and must be non-null when read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(name)
        out.writeString(code)
        out.writeString(foodPos)
        out.writeString(nonFoodPos)
        out.writeString(zoneId)
        out.writeString(type)
    }

    companion object {

        /**
         * Parcelable lookup needs this static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CityAreaFeed> = Creator()
    }

    class Creator : Parcelable.Creator<CityAreaFeed> {
        override fun createFromParcel(parcel: Parcel): CityAreaFeed {
            // Reads in the write order; any other order shifts every field.
            return CityAreaFeed(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CityAreaFeed?> {
            return arrayOfNulls(size)
        }
    }
}
