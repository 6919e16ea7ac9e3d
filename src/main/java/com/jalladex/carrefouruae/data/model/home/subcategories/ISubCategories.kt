/*
 * Read-only access to a subcategory's id, name, thumbnail, errors and colour, plus a writable CLP
 * flag and a colour setter.
 */
package com.jalladex.carrefouruae.data.model.home.subcategories

interface ISubCategories {
    var clpAvailability: Boolean
    val subCategoryBgColor: String?

    fun setSubCategoryBgColor(bgColor: String)

    val subCategoryID: String?
    val subCategoryName: String?
    val subCategoryThumbnail: Thumbnail?
    val subCategoryError: List<Error>?
}
