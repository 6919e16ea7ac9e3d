/*
 * One result row holding an id, a like count, a section title, a title and a type string.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

data class SearchResult(
    val id: Int,
    val likecount: Int,
    val sectionTitle: String,
    val title: String,
    val type: String
)
