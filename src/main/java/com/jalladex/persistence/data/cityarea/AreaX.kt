package com.jalladex.persistence.data.cityarea

/**
 * Plain holder for one area row, with every field non-null.
 */
data class AreaX(
    val areaNameAR: String,
    val areaNameEN: String,
    val c4NowFInalSelection: String,
    val fulfilmentCityMOQ: String
)
