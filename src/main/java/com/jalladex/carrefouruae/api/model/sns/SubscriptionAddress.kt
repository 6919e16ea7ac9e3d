/*
 * Pairs an address id with its display text, both defaulting empty.
 */
package com.jalladex.carrefouruae.api.model.sns

data class SubscriptionAddress(
        val id: String = "",
        val visibleAddress: String = ""
)
