/*
 * Holds one page of search results: the matched products with their facets, sort options and
 * pagination. It is marked as an acceptable response through IAcceptableResponse.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.data.model.productv3.Pagination
import com.jalladex.carrefouruae.api.model.product.Sort
import com.jalladex.carrefouruae.data.model.productv3.PosInfo
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.jalladex.persistence.data.product.contract.SingleSourceContract

/**
 * Only addtoCartParams has a default, which is null; sorts and nextOffset are nullable but must
 * still be passed explicitly.
 */
data class SearchProduct(
    val addtoCartParams: String? = null,
    val facets: List<Filter>,
    val freeTextSearch: String,
    val pagination: Pagination,
    val posInfo: PosInfo,
    val products: List<SingleSourceContract>,
    val sorts: List<Sort>?,
    val nextOffset: Int?,
    val is_food_category: Boolean,
    val type: String
) : IAcceptableResponse
