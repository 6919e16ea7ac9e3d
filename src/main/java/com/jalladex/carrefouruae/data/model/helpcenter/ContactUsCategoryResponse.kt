/*
 * Models one contact-us category from JSON, with an optional id, title, sub-categories, articles
 * and category id, and parcels it by hand. Nullable fields are written with an int marker (0 for
 * null, 1 for present) before their value, and createFromParcel reads back the same sequence field
 * by field. stateLocation is extra view state outside the constructor, so it is neither parcelled
 * nor compared by equals.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class ContactUsCategoryResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("children")
    val children: List<ContactUsSubCategoryResponse>?,
    @SerializedName("articles")
    val articles: List<ContactUsArticleResponse>?,
    @SerializedName("category_id")
    val categoryId: String?
): IAcceptableResponse, Parcelable {
    /**
     * Kept out of the primary constructor, so it is left out of equals, hashCode, copy and the
     * parcel; a restored copy reports HOME again.
     */
    private var _stateLocation: StateLocation? = null

    var stateLocation: StateLocation
        get() = _stateLocation ?: StateLocation.HOME
        set(value) {
            _stateLocation = value
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A nullable Int is written as marker 0 for null, or marker 1 followed by the value; for
        // example, id 42 writes 1 then 42, while a null id writes only 0.
        if (id == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(id)
        }
        writeString(title)
        // Lists use the same marker, then the size, then each element's parcel form, so an empty
        // list (1, 0) stays distinct from null (0).
        if (children == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(children.size)
            children.forEach { it.writeToParcel(dest, flags) }
        }
        if (articles == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(articles.size)
            articles.forEach { it.writeToParcel(dest, flags) }
        }
        writeString(categoryId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactUsCategoryResponse> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // Each read must mirror writeToParcel exactly: a marker, then the value only when
                // the marker is non-zero, or later fields shift.
                val idValue = if (readInt() == 0) null else readInt()
                val titleValue = readString()
                val childrenValue: List<ContactUsSubCategoryResponse>? = if (readInt() == 0) null else {
                    val childrenCount = readInt()
                    val listChildren = ArrayList<ContactUsSubCategoryResponse>(childrenCount)
                    repeat(childrenCount) {
                        // Children are read through parcelableCreator and articles through their
                        // CREATOR field; either way each element must consume exactly what its
                        // writeToParcel wrote.
                        listChildren.add(parcelableCreator<ContactUsSubCategoryResponse>().createFromParcel(source))
                    }
                    listChildren
                }
                val articlesValue: List<ContactUsArticleResponse>? = if (readInt() == 0) null else {
                    val articlesCount = readInt()
                    val listArticles = ArrayList<ContactUsArticleResponse>(articlesCount)
                    repeat(articlesCount) {
                        listArticles.add(ContactUsArticleResponse.CREATOR.createFromParcel(source))
                    }
                    listArticles
                }
                val categoryIdValue = readString()
                ContactUsCategoryResponse(
                    id = idValue,
                    title = titleValue,
                    children = childrenValue,
                    articles = articlesValue,
                    categoryId = categoryIdValue
                )
            }
            override fun newArray(size: Int): Array<ContactUsCategoryResponse?> = arrayOfNulls(size)
        }
    }
}
