/*
 * Pairs a zone number, held as a string, with a non-null list of AreaX entries.
 */
package com.jalladex.persistence.data.cityarea

data class Zone(
    val areas: List<AreaX>,
    val zoneNo: String
)
