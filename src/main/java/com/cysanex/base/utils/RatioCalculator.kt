package com.cysanex.base.utils

/**
 * Example: current 7, start 2 and denominator 10 give 0.5.
 */
object RatioCalculator {

    /**
     * Returns ([current] - [start]) / [denominator], treating null values as 0.
     *
     * Returns 0 when [denominator] is not positive to avoid division by zero.
     */
    fun computeRatio(current: Double?,start: Double?,denominator: Double) =
        if (denominator > 0) ((current ?: 0.0) - (start ?: 0.0)) / denominator else 0.0
}
