/*
 * Wraps one untyped value, null by default, with no other behavior.
 */
package com.jalladex.carrefouruae.feature.home.remote.model.apigee

data class PriceRange(
        val any: Any? = null
)
