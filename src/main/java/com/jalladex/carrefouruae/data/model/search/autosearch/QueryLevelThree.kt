/*
 * Innermost level of the nested query chain, holding only a value string.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryLevelThree(
    val value: String
) : Parcelable
