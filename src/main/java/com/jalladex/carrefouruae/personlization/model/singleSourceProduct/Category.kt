/*
 * Parcelable product category that meets CategoryContract by exposing id as code and name_ar as
 * nameAr. Those two getters are derived from parcelled fields, so @IgnoredOnParcel keeps them out
 * of the parcel.
 */
package com.jalladex.carrefouruae.personlization.model.singleSourceProduct

import com.jalladex.persistence.data.product.contract.CategoryContract
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    val id: String?,
    override val name: String?,
    val name_ar: String?,
    val productId: String?,
    override val url: String?,
    override val level: Int
) : CategoryContract {
    @IgnoredOnParcel
    override val code: String?
        get() = id

    @IgnoredOnParcel
    override val nameAr: String?
        get() = name_ar
}
