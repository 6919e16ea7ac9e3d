/*
 * Holds club milestones and maps a lifetime spend to an index and entry by parsing the thresholds.
 */
package com.cysanex.base.feature.featuretoggle

data class MyClubMilestoneResponse(
    val milestones : List<MyClubMilestoneData>
){
    /**
     * With values "100" and "500", a spend of 50 gives 0, 300 gives 1 and 600 gives 2; an empty
     * list gives -1, and with fewer than three entries index 2 yields null in
     * getCurrentMileStoneData.
     */
    fun getCurrentMileStoneIndex(lifeTimeSpent: Double): Int {
        if (milestones.isEmpty()) return -1
        return when {
            lifeTimeSpent <= milestones[0].value.toDouble() -> 0
            lifeTimeSpent > milestones[0].value.toDouble() && milestones.size > 1 && lifeTimeSpent <= milestones[1].value.toDouble() -> 1
            else -> 2
        }
    }
    fun getCurrentMileStoneData(lifeTimeSpent: Double): MyClubMilestoneData? {
        val index = getCurrentMileStoneIndex(lifeTimeSpent)
        return if (index >= 0) milestones.getOrNull(index) else null
    }

    /**
     * Uses the passed list; the previous value "100" gives "101", and index 0 gives an empty
     * string.
     */
    fun calculateLowerLimit(index: Int,milestones: List<MyClubMilestoneData>): String {
        return if (index > 0) {
            "${milestones[index - 1].value.toInt() + 1}"
        } else {
            ""
        }
    }
}
