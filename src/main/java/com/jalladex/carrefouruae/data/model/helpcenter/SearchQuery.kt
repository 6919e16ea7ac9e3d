/*
 * Wraps one text value; since it is not a data class, it compares by identity.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

class SearchQuery(
    val text: String
)
