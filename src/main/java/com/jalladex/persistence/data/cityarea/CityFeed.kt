/*
 * Holds one city's name, code, foodPos, nonFoodPos, zoneId and type, and carries them across
 * Android Parcels. writeToParcel and Creator.createFromParcel must handle the six strings in the
 * same order, or fields land in the wrong properties; copy builds a new CityFeed with the same
 * values.
 */
package com.jalladex.persistence.data.cityarea

import android.os.Parcel
import android.os.Parcelable

/**
 * Without an explicit type, it defaults to the literal "CityFeed", even for a subclass instance.
 */
open class CityFeed(
    override var name: String,
    override var code: String,
    override var foodPos: String?,
    override var nonFoodPos: String?,
    override var zoneId: String?,
    override var type: String? = CityFeed::class.java.simpleName
) : CityAreaFeed(
    name =name,
    code =code,
    foodPos =foodPos,
    nonFoodPos =nonFoodPos,
    zoneId = zoneId,
    type = type
) {
    class Creator : Parcelable.Creator<CityFeed> {
        override fun createFromParcel(source: Parcel): CityFeed {
            // Reads strings in writeToParcel's order; name and code are asserted non-null with !!.
            return CityFeed(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<CityFeed?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
        dest.writeString(foodPos)
        dest.writeString(nonFoodPos)
        dest.writeString(zoneId)
        dest.writeString(type)
    }

    override fun copy(): CityFeed {
        return CityFeed(
            name =name,
            code =code,
            foodPos =foodPos,
            nonFoodPos =nonFoodPos,
            zoneId = zoneId,
            type = type
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityFeed> = Creator()
    }
}
