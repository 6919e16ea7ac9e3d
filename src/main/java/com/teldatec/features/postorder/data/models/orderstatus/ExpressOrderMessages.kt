/*
 * Bundles four optional ExpressOrderMessage values, filled from the keys status, delay,
 * noApiUpdate and error. It writes them to a Parcel as four blocks in that order. Each block is an
 * int flag, 0 for null and 1 for present, followed by the message's two strings only when the flag
 * is 1. The Parcel constructor reads the blocks back in the same order; its last test is written
 * reversed but means the same thing.
 */
package com.teldatec.features.postorder.data.models.orderstatus

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExpressOrderMessages(
    @SerializedName("status")
    val status: ExpressOrderMessage?,
    @SerializedName("delay")
    val delay: ExpressOrderMessage?,
    @SerializedName("noApiUpdate")
    val noApiUpdate: ExpressOrderMessage?,
    @SerializedName("error")
    val error: ExpressOrderMessage?
): Parcelable {
    // Each message is preceded by an int flag telling whether it is present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ExpressOrderMessage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ExpressOrderMessage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ExpressOrderMessage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) ExpressOrderMessage.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is compared through ExpressOrderMessage.equals. So two holders are equal when
     * every slot has the same texts or both slots are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpressOrderMessages) return false

        if (status != other.status) return false
        if (delay != other.delay) return false
        if (noApiUpdate != other.noApiUpdate) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing message counts as 0, so the result depends on which slots are filled as well
        // as on their texts.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (delay?.hashCode() ?: 0)
        result = 31 * result + (noApiUpdate?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExpressOrderMessages(status=$status, delay=$delay, noApiUpdate=$noApiUpdate, error=$error)"
    }

    /**
     * Each property is a val, so its null check smart-casts it for the nested write. Example: with
     * status and error present and the other two null, the parcel gets 1, two strings, 0, 0, 1,
     * two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        if (delay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            delay.writeToParcel(parcel, flags)
        }
        if (noApiUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            noApiUpdate.writeToParcel(parcel, flags)
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
    }

    companion object {
        /**
         * ExpressOrder calls this CREATOR directly after it reads its own presence flag.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressOrderMessages> =
            object : Parcelable.Creator<ExpressOrderMessages> {
                override fun createFromParcel(parcel: Parcel): ExpressOrderMessages {
                    return ExpressOrderMessages(parcel)
                }

                override fun newArray(size: Int): Array<ExpressOrderMessages?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
