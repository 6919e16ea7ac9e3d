/*
 * Describes one milestone range by string bounds, with a changeable multiplier and weight.
 */
package com.cysanex.base.feature.featuretoggle

data class MilestoneData(
    val lower: String,
    val upper: String,
    var multiplier: String,
    var weight: Float
)
