/*
 * Describes one online category read from JSON and adapts it to ISubCategories by mapping url to
 * the ID, title to the name and mediaUrl to a thumbnail.
 */
package com.jalladex.carrefouruae.data.model.home.onlinecategories

import com.jalladex.carrefouruae.data.model.home.subcategories.ISubCategories
import com.jalladex.carrefouruae.data.model.home.subcategories.SubCategories
import com.jalladex.carrefouruae.data.model.home.subcategories.Thumbnail
import com.google.gson.annotations.SerializedName

data class OnlineCategory(
    @SerializedName("children")
    val children: List<SubCategories>? = null,
    @SerializedName("mediaUrl")
    val mediaUrl: String? = null,
    @SerializedName("styleAttribute")
    val styleAttribute: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("bgColor")
    var bgColor: String? = null
) : ISubCategories {
   /**
    * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
    */
   var contentDesc:String? =null
    /**
     * Always reads false; any assigned value is discarded.
     */
    override var clpAvailability: Boolean
        get() = false
        set(value) {}
    override val subCategoryBgColor: String?
        get() = bgColor

    /**
     * Overwrites bgColor, so later reads of subCategoryBgColor return this value.
     */
    override fun setSubCategoryBgColor(bgColor: String) {
        this.bgColor = bgColor
    }
    /**
     * Always null, so no errors are ever reported.
     */
    override val subCategoryError: List<Error>?
        get() = null

    override val subCategoryID: String?
        get() = url

    override val subCategoryName: String?
        get() = title

    /**
     * A new Thumbnail is built on every read; null when mediaUrl is null.
     */
    override val subCategoryThumbnail: Thumbnail?
        get() = mediaUrl?.let { Thumbnail(it) }
}
