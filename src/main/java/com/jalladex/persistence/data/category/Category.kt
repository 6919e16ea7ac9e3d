/*
 * Holds one category as read from JSON through Gson's SerializedName keys, exposes it through the
 * CategoryContract properties and passes it between Android components as a Parcelable. Parcel
 * reading and writing must keep the same order: five strings, then one int for the level.
 */
package com.jalladex.persistence.data.category

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.product.contract.CategoryContract
import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val mName: String?,
    @SerializedName("name_ar")
    val mNameAr: String?,
    val productId: String?,
    @SerializedName("url")
    val categoryUrl: String?,
    @SerializedName("level")
    val mLevel: Int?

) : CategoryContract {

    /**
     * Reads values in the order writeToParcel writes them, and readInt always yields a number, so
     * a category rebuilt here never has a null mLevel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override val code: String?
        get() {
        return id
    }

    override val url: String?
        get() {
        return categoryUrl
    }

    override val name: String?
        get() {
        return mName
    }

    override val level: Int
        get() {
        // Throws NullPointerException when mLevel is null, as when the JSON had no level;
        // parcelled copies hold 0 instead.
        return mLevel!!
    }

    /**
     * Returns the Arabic name for "ar" and the default name otherwise, falling back to "en" when it is missing.
     */
    fun getLocalLanguageName(languageCode: String?): String {

        return if (languageCode=="ar") mNameAr ?: "en" else mName ?: "en"
    }

    override val nameAr: String?
        get() {
        return mNameAr
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(mName)
        dest.writeString(mNameAr)
        dest.writeString(productId)
        dest.writeString(categoryUrl)
        // The parcel constructor always reads the level, so it is always written
        dest.writeInt(mLevel ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild categories from a parcel; newArray returns slots that
     * stay null until filled.
     */
    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }


}
