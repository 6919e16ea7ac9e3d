/*
 * Pairs a milestone threshold with its reward, both kept as strings.
 */
package com.cysanex.base.feature.featuretoggle

data class MyClubMilestoneData(
    val value : String,
    val reward : String
)
