/*
 * Holds one instruction step, made of a drawable resource id, a title and a description, as a
 * value that can travel through an Android Parcel. Equality and hashing both use all three fields.
 * writeToParcel and CREATOR must keep the same field order, an int and then two strings, or the
 * values would be read back into the wrong fields.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.instruction.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

class FtgInstructionModel(
    @DrawableRes
    val imageResId: Int,
    val title: String,
    val description: String
): Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FtgInstructionModel) return false

        if (imageResId != other.imageResId) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageResId
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String =
        "FtgInstructionModel(imageResId=$imageResId, title=$title, description=$description)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(imageResId)
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FtgInstructionModel> = object: Parcelable.Creator<FtgInstructionModel> {

            override fun createFromParcel(parcel: Parcel): FtgInstructionModel {
                // Reads the fields in the order writeToParcel wrote them; each `as String` cast
                // throws if a read returns null.
                return FtgInstructionModel(
                    parcel.readInt(),
                    parcel.readString() as String,
                    parcel.readString() as String,
                )
            }

            override fun newArray(size: Int): Array<FtgInstructionModel?> = arrayOfNulls(size)
        }
    }
}
