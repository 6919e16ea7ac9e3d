/*
 * City record holding names and its zones.
 */
package com.jalladex.persistence.data.cityarea

/**
 * All fields are nullable and default to null, so an empty City is valid.
 */
data class City(
    var cityNameAR: String? = null,
    var cityNameEN: String? = null,
    var zones: List<Zone>? = null
)
