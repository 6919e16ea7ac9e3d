package com.jalladex.carrefouruae.feature.pdp.domain.model

/**
 * Body of a written review: the reviewer's name, where it was posted from, the rating as text
 * (4 stars is "4.0") and the review text.
 */
data class ReviewBody(
    val userName: String?,
    val postedFrom: String?,
    val rating: String?,
    val reviewText: String?
)
