/*
 * Second nested level, linking QueryLevelOne to the innermost QueryLevelThree and carrying a url.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryLevelTwo(
    val query: QueryLevelThree,
    val url: String
) : Parcelable
