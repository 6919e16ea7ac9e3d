/*
 * Carries one page of a product listing response, with its facets, sorts, products and paging
 * data, as a CategoriesProduct subtype. Both totals default to 0 when they are not supplied.
 */
package com.jalladex.carrefouruae.data.model.productv3

import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.api.model.product.Sort
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product

data class PLPResponseV1(
        val facets: List<Filter>?,
        val freeTextSearch: String,
        val pagination: Pagination?,
        val products: List<Product>,
        val sorts: List<Sort>,
        val type: String,
        val next_offset: Int?,
        val is_food_category: Boolean,
        val totalPageCount: Int = 0,
        val totalProductCount: Int = 0

        ): CategoriesProduct()
