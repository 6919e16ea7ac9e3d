/*
 * Feed item for an optional term prefix; callers may leave out autoSuggestBrand when constructing
 * it.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

data class ShowAllResultFeed(
    val termPrefix: String?,
    val autoSuggestBrand: String = ""
) : AutoSearchFeed()
