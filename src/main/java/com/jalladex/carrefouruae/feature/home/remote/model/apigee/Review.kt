/*
 * Models one review read from JSON by Gson: date, nested principal, rating, alias, comment, id and
 * headline. Each field is exposed through a ReviewContract getter. It is Parcelable, so
 * writeToParcel and the Parcel constructor must handle the seven fields in the same order, since a
 * Parcel is read in sequence. The nested Principal is written and rebuilt through its own
 * writeToParcel and CREATOR.
 */
package com.jalladex.carrefouruae.feature.home.remote.model.apigee

import android.os.Parcel
import android.os.Parcelable
import com.jalladex.carrefouruae.feature.pdp.domain.contract.PrincipalContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ReviewContract
import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("date")
    val mDate: String? = null,

    @SerializedName("principal")
    val mPrincipal: Principal? = null,

    @SerializedName("rating")
    val mRating: Double? = null,

    @SerializedName("alias")
    val mAlias: String? = null,

    @SerializedName("comment")
    val mComment: String? = null,

    @SerializedName("id")
    val mId: String? = null,

    @SerializedName("headline")
    val mHeadline: String? = null
) : ReviewContract {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Principal::class.java.classLoader),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mDate)
        parcel.writeParcelable(mPrincipal, flags)
        parcel.writeValue(mRating)
        parcel.writeString(mAlias)
        parcel.writeString(mComment)
        parcel.writeString(mId)
        parcel.writeString(mHeadline)
    }

    companion object CREATOR : Parcelable.Creator<Review> {
        override fun createFromParcel(parcel: Parcel): Review {
            return Review(parcel)
        }

        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }
    }

    override val date: String?
        get() = mDate

    /**
     * This getter returns the nested Principal under its PrincipalContract type.
     */
    override val principal: PrincipalContract?
        get() = mPrincipal

    override val rating: Double?
        get() = mRating

    override val alias: String?
        get() = mAlias

    override val comment: String?
        get() = mComment

    override val id: String?
        get() = mId

    override val headline: String?
        get() = mHeadline

}
