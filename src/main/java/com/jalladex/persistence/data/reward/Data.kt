/*
 * Reward payload holding a list of Milestone entries plus two text fields.
 */
package com.jalladex.persistence.data.reward

data class Data(
    var milestone: ArrayList<Milestone>,
    var milestoneReached: String,
    var points: String
)
