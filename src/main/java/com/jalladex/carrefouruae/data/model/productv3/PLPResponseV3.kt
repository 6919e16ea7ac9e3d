/*
 * Holds one page of product listing results: the products, facets, quick and suggested filters,
 * sort options, offset and paging data, plus optional search and category metadata. It is typed as
 * a CategoriesProduct so it can stand wherever that type is expected.
 */
package com.jalladex.carrefouruae.data.model.productv3

import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.api.model.product.LevelTwoCategoryFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.QuickFilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.SuggestedFilter
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct

/**
 * Only filters is declared var, so it can be replaced on an existing instance. The trailing
 * nullable properties default to null and may be left out when constructing.
 */
data class PLPResponseV3(

    val facets: List<Filter>?,

    var filters: List<QuickFilterModel>,

    val suggestedFilters: List<SuggestedFilter>,

    val nextOffset: Int,

    val pagination: Pagination?,

    val products: List<SingleSourceProduct>,

    val sorts: List<com.jalladex.carrefouruae.api.model.product.Sort>,

    val addtoCartParams: String?=null,

    val title: String,

    val is_food_category: Boolean,

    val type: String,

    val algoliaQueryID: String? = null,

    val gaExperimentInfo: SearchGaExperimentInfo? = null,

    val queryCategorizationTree: List<LevelTwoCategoryFilter>? = null,
    
    val breadCrumb: List<LevelTwoCategoryFilter>?=null,

) : CategoriesProduct()
