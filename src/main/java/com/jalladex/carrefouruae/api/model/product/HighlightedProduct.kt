/*
 * Bundles one page of product results, with facets, products, sort options and paging data, as an
 * IAcceptableResponse. Both totals default to 0 when absent.
 */
package com.jalladex.carrefouruae.api.model.product

import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.persistence.data.base.IAcceptableResponse

data class HighlightedProduct(
    val facets: List<Filter>,
    val freeTextSearch: String,
    val pagination: Pagination?,
    val products: List<Product>,
    val sorts: List<Sort>,
    val type: String,
    val next_offset: Int?,
    val totalPageCount: Int = 0,
    val totalProductCount: Int = 0,
) : IAcceptableResponse
