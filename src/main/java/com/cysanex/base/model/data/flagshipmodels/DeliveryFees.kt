/*
 * Carries two nullable Doubles, freeDeliveryThreshold and amount, so callers must handle either
 * one being absent.
 */
package com.cysanex.base.model.data.flagshipmodels

data class DeliveryFees(
    val freeDeliveryThreshold: Double?,
    val amount: Double?
)
