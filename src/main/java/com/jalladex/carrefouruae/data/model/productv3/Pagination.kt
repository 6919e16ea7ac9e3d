/*
 * Carries page counts, page size and the sort key for a listing result.
 */
package com.jalladex.carrefouruae.data.model.productv3

data class Pagination(

    val currentPage: Int,

    val pageSize: Int,

    val sort: String,

    val totalPages: Int,

    val totalResults: Int
)
