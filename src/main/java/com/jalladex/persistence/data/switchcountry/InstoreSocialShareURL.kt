/*
 * Immutable value with a deep link, share-icon flag and image URL.
 */
package com.jalladex.persistence.data.switchcountry

data class InstoreSocialShareURL(
    val deepLinkURL: String,
    val shouldShowShareIcon: Boolean,
    val imageURL: String,
)
