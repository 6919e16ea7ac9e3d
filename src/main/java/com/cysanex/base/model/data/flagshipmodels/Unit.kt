package com.cysanex.base.model.data.flagshipmodels

/**
 * A class named Unit here shadows kotlin.Unit for this package.
 */
data class Unit(  val incrementBy: Double,  val itemsPerUnit: Int?,
                  val max: Int?,  val unitItem: Int?,  val min: Double?, val size : String?, val unitOfMeasure : String?)
