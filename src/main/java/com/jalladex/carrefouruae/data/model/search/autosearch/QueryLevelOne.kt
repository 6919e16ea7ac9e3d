/*
 * Middle link of the query chain, pairing the nested QueryLevelTwo with its own value string.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryLevelOne(
    val query: QueryLevelTwo,
    val value: String
) : Parcelable
