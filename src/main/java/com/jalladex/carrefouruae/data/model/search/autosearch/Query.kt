/*
 * Outermost level of a three-level nested query chain, made Parcelable with kotlinx.parcelize.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Query(
    val query: QueryLevelOne,
    val url: String,
) : Parcelable
