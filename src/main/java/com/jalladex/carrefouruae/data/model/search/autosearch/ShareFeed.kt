/*
 * Auto-search feed item carrying an optional term prefix, built through AutoSearchFeed's
 * no-argument constructor.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

data class ShareFeed(
    val termPrefix: String?
) : AutoSearchFeed()
