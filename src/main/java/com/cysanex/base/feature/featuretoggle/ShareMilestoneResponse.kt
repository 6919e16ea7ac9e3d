/*
 * Holds percentage strings and milestone ranges, locating the inclusive lower–upper range that
 * contains a lifetime spend.
 */
package com.cysanex.base.feature.featuretoggle

data class ShareMilestoneResponse(
    val milestones: List<MilestoneData>,
    val pointsPercentage: String,
    val cashbackPercentage: String
) {
    /**
     * A spend of 150 matches the range "100".."200"; if no range matches or a bound fails to
     * parse, the result is 0, the same as the first range.
     */
    fun getCurrentMileStoneIndex(lifeTimeSpent: Double): Int {
        return try {
            milestones.forEachIndexed { index, data ->
                if (lifeTimeSpent >= data.lower.toDouble() && lifeTimeSpent <= data.upper.toDouble()) {
                    return index
                }
            }
            0
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * The argument is used as a list index, not a spend; values outside 0 until size return null.
     */
    fun getCurrentMileStoneData(lifeTimeSpent: Int): MilestoneData? {
        if (lifeTimeSpent < 0 || lifeTimeSpent >= milestones.size) return null
        return milestones[lifeTimeSpent]
    }
}
