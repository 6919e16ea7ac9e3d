/*
 * Payload pairing a country with its cities; both default to null.
 */
package com.jalladex.persistence.data.cityarea

data class Data(
    var cities: List<City>? = null,
    var country: String? = null
)
