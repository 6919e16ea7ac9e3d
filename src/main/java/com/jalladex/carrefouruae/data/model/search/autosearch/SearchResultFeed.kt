/*
 * Describes one auto-search suggestion row whose fields are all nullable, so any reader must
 * handle every missing value.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

data class SearchResultFeed(
    val term: String?,
    val filter: String?,
    val id: String?,
    val category: String?,
    val categoryId: String?,
    val imgUrl: String?,
    val brandId: String?,
    val type: String?,
    val subscribeAndSaveText: String?,
    val subscribeAndSaveUrl: String?
) : AutoSearchFeed()
