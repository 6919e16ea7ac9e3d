/*
 * Holds one item that Gson fills from the JSON keys named in each SerializedName, and lets that
 * item be passed between Android components as a Parcelable. Parcel data is read by position, so
 * the parcel constructor must consume values in exactly the order writeToParcel produces them. The
 * two TelriRiaPDF values are written inline with their own writer, and TelriRiaResponse writes
 * several items back to back, so one mismatch shifts every later read.
 */
package com.jalladex.carrefouruae.data.model.telriria

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

/**
 * All sixteen fields are nullable, so a key missing from the JSON leaves null. Dates and
 * categoryId stay as raw strings and are not parsed here.
 */
data class TelriRia(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("ipaper_url") val ipaperUrl: String?,
    @SerializedName("publitas_url") val publitasUrl: String?,
    @SerializedName("totalpagecount") val totalpagecount: Int?,
    @SerializedName("title_ar") val titleAr: String?,
    @SerializedName("subtitle_ar") val subtitleAr: String?,
    @SerializedName("is_published") val isPublished: Boolean?,
    @SerializedName("banner_media") val bannerMedia: String?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("pdf") val pdf: TelriRiaPDF?,
    @SerializedName("publitas_pdf") val publitasPDF: TelriRiaPDF?
) : IAcceptableResponse, Parcelable {
    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else TelriRiaPDF.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TelriRiaPDF.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An id of 42 writes 1 then 42L, while null writes only 0, so the constructor skips
        // readLong.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // Strings need no flag because writeString records null and readString returns it.
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(ipaperUrl)
        parcel.writeString(publitasUrl)
        if (totalpagecount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalpagecount)
        }
        parcel.writeString(titleAr)
        parcel.writeString(subtitleAr)
        if (isPublished == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present false writes 1 then 0, and the constructor maps any nonzero value back to
            // true.
            parcel.writeInt(if (isPublished) 1 else 0)
        }
        parcel.writeString(bannerMedia)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(categoryId)
        if (pdf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The PDF is written inline, not through writeParcelable, so no class name is stored.
            // The constructor must read it with TelriRiaPDF.CREATOR directly.
            pdf.writeToParcel(parcel, flags)
        }
        // Read by the last constructor argument, so this must stay the final write.
        if (publitasPDF == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            publitasPDF.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelriRia> {
        override fun createFromParcel(parcel: Parcel): TelriRia {
            return TelriRia(parcel)
        }

        /**
         * Returns an empty array that the Parcel fills when it reads arrays of TelriRia.
         */
        override fun newArray(size: Int): Array<TelriRia?> {
            return arrayOfNulls(size)
        }
    }
}
