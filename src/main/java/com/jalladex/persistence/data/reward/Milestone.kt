/*
 * Pairs a reward with a value, both kept as strings.
 */
package com.jalladex.persistence.data.reward

data class Milestone(
    var reward: String,
    var value: String
)
