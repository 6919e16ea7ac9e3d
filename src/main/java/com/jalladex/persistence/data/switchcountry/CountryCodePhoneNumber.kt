/*
 * Describes one country's phone rules: dial code, names in two languages, a matching expression,
 * ISO code, local digit count and a store id.
 */
package com.jalladex.persistence.data.switchcountry

data class CountryCodePhoneNumber(
    val countryCode: String,
    val countryName: String,
    val countryNameArabic: String,
    val expression: String,
    val isoCode: String,
    val localNumberCount: Int,
    val storeId: String
)
