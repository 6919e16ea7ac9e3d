/*
 * Ties a category id, names and url to a productId; only the Int level is non-null, so the rest
 * can be missing.
 */
package com.cysanex.base.model.data.flagshipmodels

data class Category(
    val id: String?,
    val level: Int,
    val name: String?,
    val name_ar: String?,
    val productId: String?,
    val url: String?
)
