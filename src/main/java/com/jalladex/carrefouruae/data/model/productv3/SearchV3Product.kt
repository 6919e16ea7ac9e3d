/*
 * Holds one page of search results: filter facets, quick and suggested filters, sort options, the
 * products themselves, paging data with the next offset, and query metadata such as spell
 * correction and category trees. It implements IAcceptableResponse, so it can be used wherever
 * that response type is expected.
 */
package com.jalladex.carrefouruae.data.model.productv3

import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.api.model.product.LevelTwoCategoryFilter
import com.jalladex.carrefouruae.api.model.product.Sort
import com.jalladex.carrefouruae.feature.product.filters.redesign.QuickFilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.SuggestedFilter
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.base.IAcceptableResponse

/**
 * The last five nullable fields default to null, so Kotlin callers may leave them out; posInfo is
 * nullable too but has no default, so it must always be passed.
 */
data class SearchV3Product(
    val facets: List<Filter>,
    val filters: List<QuickFilterModel>,
    val suggestedFilters: List<SuggestedFilter>,
    val nextOffset: Int,
    val pagination: Pagination,
    val posInfo: PosInfo?,
    val products: List<SingleSourceProduct>,
    val sorts: List<Sort>,
    val addtoCartParams: String? = null,
    val is_food_category: Boolean,
    val freeTextSearch: String,
    val type: String,
    val spellCorrection: String,
    val algoliaQueryID: String? = null,
    val gaExperimentInfo: SearchGaExperimentInfo? = null,
    val queryCategorizationTree: List<LevelTwoCategoryFilter>? = null,
    val breadCrumb: List<LevelTwoCategoryFilter>? = null
) : IAcceptableResponse
