/*
 * Pairs a nullable text with a nullable color string that Gson reads from "text" and "textColor",
 * and that Parcelable writes as two strings.
 */
package com.jalladex.persistence.data.cms.basecms

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CmsTextAttr(@SerializedName("text") var text: String? = null, @SerializedName("textColor") var textColor: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CmsTextAttr> {
        override fun createFromParcel(parcel: Parcel): CmsTextAttr {
            // Reads text and then textColor, the same order writeToParcel writes them, so changing
            // the order on only one side would swap the two values.
            return CmsTextAttr(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CmsTextAttr?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(textColor)
    }
}
