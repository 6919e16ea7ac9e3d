/*
 * Holds discount fields, all nullable: dates, type and minBuyingValue as strings, price and value
 * as Doubles.
 */
package com.cysanex.base.model.data.flagshipmodels

data class Discount(
    val endDate: String?,
    val price: Double?,
    val startDate: String?,
    val type: String?,
    val value: Double?,
    val minBuyingValue: String?
)
