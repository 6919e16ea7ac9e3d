/*
 * Holds a trigger's texts with their AR variants, category, notification texts, two coordinate
 * pairs, store references and image, and implements Parcelable by hand. writeToParcel writes the
 * sixteen fields in declaration order and the Parcel constructor reads them back in exactly that
 * order, so both must change together.
 */
package com.cysanex.base.model.data

import android.os.Parcel
import android.os.Parcelable

data class TriggerDetails(
    val trigger: String?,
    val triggerAR: String?,
    val id: String?,
    val cat: String?,
    val catAR: String?,
    val x: Double,
    val y: Double,
    val notiTitle: String?,
    val notiMsg: String?,
    val notiTitleAR: String?,
    val notiMsgAR: String?,
    val lat: Double,
    val long: Double,
    val storeKey: String?,
    val storeId: String?,
    var image: String?
) : Parcelable {
    /**
     * Reads are positional: if the order drifts from writeToParcel, values land in the wrong
     * fields without any error, for example lat receiving x.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The flags argument is unused; a null string written here comes back as null from readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trigger)
        parcel.writeString(triggerAR)
        parcel.writeString(id)
        parcel.writeString(cat)
        parcel.writeString(catAR)
        parcel.writeDouble(x)
        parcel.writeDouble(y)
        parcel.writeString(notiTitle)
        parcel.writeString(notiMsg)
        parcel.writeString(notiTitleAR)
        parcel.writeString(notiMsgAR)
        parcel.writeDouble(lat)
        parcel.writeDouble(long)
        parcel.writeString(storeKey)
        parcel.writeString(storeId)
        parcel.writeString(image)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up the static field of that name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TriggerDetails> {
        override fun createFromParcel(parcel: Parcel): TriggerDetails {
            return TriggerDetails(parcel)
        }

        /**
         * Returns an all-null array for the caller to fill.
         */
        override fun newArray(size: Int): Array<TriggerDetails?> {
            return arrayOfNulls(size)
        }
    }

}
