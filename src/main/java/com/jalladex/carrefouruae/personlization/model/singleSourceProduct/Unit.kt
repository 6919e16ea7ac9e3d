/*
 * Selling unit of a product; only incrementBy is required, and all other fields may be null.
 */
package com.jalladex.carrefouruae.personlization.model.singleSourceProduct

data class Unit(
    val incrementBy: Double,
    val itemsPerUnit: Int?,
    val max: Int?,
    val unitItem: Int?,
    val min: Double?,
    val size: String?,
    val unitOfMeasure: String?
)
