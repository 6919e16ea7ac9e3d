package com.cysanex.base.model.data.flagshipmodels

// Product Models
data class Availability(
    val isAvailable: Boolean,
    val max: Int
)
