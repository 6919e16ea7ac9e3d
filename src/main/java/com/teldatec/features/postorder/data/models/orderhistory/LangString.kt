/*
 * Holds one text in three variants, keyed ar, en and ka. Gson fills it from JSON, and it is
 * parcelled as three strings.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class LangString(
    @SerializedName("ar")
    var ar: String? = null,
    @SerializedName("en")
    var en: String? = null,
    @SerializedName("ka")
    var ka: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Matches lang case-insensitively using the English locale, and any unrecognized code falls
     * back to en; for example "AR" gives ar and "fr" gives en.
     */
    fun getString(lang: String): String? {
        return when (lang.lowercase(Locale.ENGLISH)) {
            "ar" -> ar
            "ka" -> ka
            else -> en
        }
    }

    /**
     * The order ar, en, ka must match the three readString calls in CREATOR, which fill the
     * constructor's parameters positionally.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ar)
        out.writeString(en)
        out.writeString(ka)
    }

    companion object CREATOR : Parcelable.Creator<LangString> {
        override fun createFromParcel(parcel: Parcel) = LangString(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<LangString>(size)
    }
}
