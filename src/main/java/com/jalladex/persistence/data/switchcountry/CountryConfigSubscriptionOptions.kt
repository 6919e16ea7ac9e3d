/*
 * Holds a single flag for subscription support, false by default.
 */
package com.jalladex.persistence.data.switchcountry

data class CountryConfigSubscriptionOptions(
    var isSubscriptionSupported: Boolean = false
)
