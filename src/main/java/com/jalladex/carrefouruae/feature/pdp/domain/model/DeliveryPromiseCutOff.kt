/*
 * Models the order cut-off for a delivery promise and turns its remaining hours and minutes into
 * localized text. The parcel layout is the date string, then for each nullable Int a 0/1 flag
 * followed by the value when 1, read back in the same order.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.jalladex.carrefouruae.feature.pdp.R
import com.google.gson.annotations.SerializedName

data class DeliveryPromiseCutOff(
    @SerializedName("cutoff_deliveryDate") val cutoffDeliveryDate:String?,
    @SerializedName("cutoff_hrs") val remainingHours:Int?,
    @SerializedName("cutoff_mins") val remainingMinutes:Int?

):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cutoffDeliveryDate)
        if (remainingHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remainingHours)
        }
        if (remainingMinutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remainingMinutes)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only with a non-empty date and at least one of hours or minutes non-null; a value of 0
     * still counts, though getCutOffRemainingTime renders nothing for it.
     */
    fun cutOffPromiseAvailable():Boolean = !cutoffDeliveryDate.isNullOrEmpty() && (remainingHours != null || remainingMinutes != null)

    /**
     * Only positive parts are shown: hours 2, minutes 15 gives "2 <hours plural>" + joiner + "15
     * <minutes plural>"; hours 0, minutes 45 gives just the minutes; nothing positive gives an
     * empty string.
     */
    fun getCutOffRemainingTime(context: Context):String{
        var returnValue = ""
        if (remainingHours != null) {
            if(remainingHours > 0){
                val subString =context.resources.getQuantityString(R.plurals.cutoff_hours,remainingHours)
                returnValue = "$remainingHours $subString"
            }
        }
        if (remainingMinutes != null) {
            if(remainingMinutes > 0){
                val subString =context.resources.getQuantityString(R.plurals.cutoff_minutes,remainingMinutes)
                // The joiner is added only after an hours part, so a minutes-only result has no
                // leading separator.
                if(returnValue.isNotEmpty())
                    returnValue += context.getString(R.string.hours_min_joinner)

                returnValue = "$returnValue$remainingMinutes $subString"
            }
        }
        return returnValue
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPromiseCutOff> {
        override fun createFromParcel(parcel: Parcel): DeliveryPromiseCutOff {
            return DeliveryPromiseCutOff(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryPromiseCutOff?> {
            return arrayOfNulls(size)
        }
    }
}
