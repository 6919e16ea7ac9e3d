/*
 * Holds one product category that Gson fills from JSON keys and that is exposed through
 * CategoryContract. It can be passed between Android components as a Parcel. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.jalladex.carrefouruae.data.model.productv3

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.product.contract.CategoryContract
import com.google.gson.annotations.SerializedName

data class Category(

    val categoryType: String,

    @SerializedName("code")
    val mCode: String,

    @SerializedName("id")
    val id: String,

    val comparable: Boolean,

    @SerializedName("level")
    val mLevel: Int,

    @SerializedName("name")
    val mName: String,

    @SerializedName("url")
    val mUrl: String

) : CategoryContract,
    Parcelable {

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * rebuilding a Parcelable.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel): Category = Category(source)
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }

    // A missing string is read as the text "null"
    constructor(source: Parcel) : this(
        source.readString().toString(),
        source.readString().toString(),
        source.readString().toString(),
        1 == source.readInt(),
        source.readInt(),
        source.readString().toString(),
        source.readString().toString()
    )

    override val name: String get() = mName

    override val nameAr: String get() = mName

    /**
     * The contract's code comes from id rather than from mCode.
     */
    override val code: String get() = id

    override val level: Int get() = mLevel

    override val url: String get() = mUrl
    override fun describeContents(): Int = 0

    /**
     * Write order must mirror the Parcel constructor's reads, because Parcel values carry no
     * names. Reordering one side alone would put, say, id into mCode.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryType)
        dest.writeString(mCode)
        dest.writeString(id)
        // Stored as 1 or 0, and read back as true only for 1.
        dest.writeInt((if (comparable) 1 else 0))
        dest.writeInt(mLevel)
        dest.writeString(mName)
        dest.writeString(mUrl)
    }
}
