/*
 * Holds mName, mNameAr, mId and mUrl as nullable strings, with mLevel as the only non-null field,
 * an Int.
 */
package com.cysanex.base.model.data.flagshipmodels

data class CategoriesHierarchy(
    val mName: String?,
    val mNameAr: String?,
    val mId: String?,
    val mLevel: Int,
    val mUrl: String?
)
