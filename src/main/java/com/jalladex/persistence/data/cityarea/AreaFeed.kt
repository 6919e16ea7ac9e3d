/*
 * Area-level subclass of CityAreaFeed that overrides each property, stamps its own class name as
 * type, and parcels its six fields as strings.
 */
package com.jalladex.persistence.data.cityarea

import android.os.Parcel
import android.os.Parcelable

/**
 * When no type is passed, type is "AreaFeed", the class's simple name.
 */
open class AreaFeed(
    override var name: String,
    override var code: String,
    override var foodPos: String?,
    override var nonFoodPos: String?,
    override var zoneId: String?,
    override var type: String? = AreaFeed::class.java.simpleName
) : CityAreaFeed(name, code, foodPos, nonFoodPos, zoneId, type) {

    /**
     * Overridden so that copying keeps the AreaFeed class instead of falling back to CityAreaFeed.
     */
    override fun copy(): AreaFeed {
        return AreaFeed(name, code, foodPos, nonFoodPos, zoneId, type)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        // The order written here must match the order Creator reads back.
        out.writeString(name)
        out.writeString(code)
        out.writeString(foodPos)
        out.writeString(nonFoodPos)
        out.writeString(zoneId)
        out.writeString(type)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is how Parcelable creators are looked
         * up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AreaFeed> = Creator()
    }

    class Creator : Parcelable.Creator<AreaFeed> {
        override fun createFromParcel(parcel: Parcel): AreaFeed {
            // A null name or code in the parcel throws at the !! checks.
            return AreaFeed(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AreaFeed?> {
            return arrayOfNulls(size)
        }
    }
}
