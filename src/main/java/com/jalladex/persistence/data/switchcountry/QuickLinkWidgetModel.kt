/*
 * Holds one quick-link widget entry that Gson fills from the annotated JSON keys and that can be
 * passed between Android components as a Parcelable. writeToParcel writes the five nullable
 * strings in a fixed order, and CREATOR reads them back by position in that same order.
 */
package com.jalladex.persistence.data.switchcountry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickLinkWidgetModel(@SerializedName("name") var name: String? = null, @SerializedName("icon") var icon: String? = null, @SerializedName("backgroundColor") var backgroundColor: String? = null, @SerializedName("screen") var screen: String? = null, @SerializedName("url") var url: String? = null) : Parcelable {

    /**
     * Writes fields in the order the constructor expects, so reordering this or createFromParcel
     * would swap values between properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(icon)
        writeString(backgroundColor)
        writeString(screen)
        writeString(url)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QuickLinkWidgetModel> = object : Parcelable.Creator<QuickLinkWidgetModel> {
            override fun createFromParcel(source: Parcel): QuickLinkWidgetModel = QuickLinkWidgetModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<QuickLinkWidgetModel?> = arrayOfNulls(size)
        }
    }
}
