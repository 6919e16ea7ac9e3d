/*
 * Holds one contact-us component parsed from the "id" and "text" JSON keys and moves it through a
 * Parcel. The nullable id is written as a 0 marker when absent, or as 1 followed by the value, and
 * text follows as a string; createFromParcel reads them back in that order.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class ContactUsComponentResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("text")
    val text: String?
): IAcceptableResponse, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(id)
        }
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactUsComponentResponse> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // Marker 1 means the next int is the id; marker 0 leaves id null without reading
                // another int.
                val idValue = if (readInt() == 0) null else readInt()
                val textValue = readString()
                ContactUsComponentResponse(id = idValue, text = textValue)
            }
            override fun newArray(size: Int): Array<ContactUsComponentResponse?> = arrayOfNulls(size)
        }
    }
}
