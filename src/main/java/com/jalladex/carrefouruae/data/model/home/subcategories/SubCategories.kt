/*
 * Gson model of one subcategory that implements ISubCategories. Each interface getter reads the
 * matching field directly, so changes to a field show through the interface at once.
 */
package com.jalladex.carrefouruae.data.model.home.subcategories

import com.google.gson.annotations.SerializedName

class SubCategories : ISubCategories {

    var isClp: Boolean = false

    /**
     * Has no backing field, so reads and writes go to isClp. Without an annotation, Gson matches
     * isClp by its own field name.
     */
    override var clpAvailability: Boolean
        get() = isClp
        set(value) {
            isClp = value
        }

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("thumbnail")
    var thumbnail: Thumbnail? = null

    @SerializedName("errors")
    var errors: List<Error>? = null

    override val subCategoryBgColor: String?
        get() = this.bgColor

    /**
     * Overwrites the colour that was parsed from the "bgColor" key.
     */
    override fun setSubCategoryBgColor(bgColor: String) {
        this.bgColor = bgColor
    }

    override val subCategoryID: String?
        get() = id
    override val subCategoryName: String?
        get() = name
    override val subCategoryThumbnail: Thumbnail?
        get() = thumbnail
    override val subCategoryError: List<Error>?
        get() = errors

}
