/*
 * Request body carrying only the country of operation, which may be null.
 */
package com.teldatec.identity.domain.country

data class ChangeCountryBody(
    val countryOfOperation: String?
)
