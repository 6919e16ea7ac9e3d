/*
 * Supplies the numbers for the review rating block: per-star counts from a review list, the review
 * total, per-star percentages, a weighted average rating, and the widest of a set of measured
 * views.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.viewLogic

import android.view.View
import androidx.lifecycle.ViewModel
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ReviewContract
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpUtils
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.RatingNumberView
import kotlin.math.roundToInt

class ReviewRatingViewModel : ViewModel() {

    fun getMaxViewWidth(array: Array<View>): Int {
        // Starting at Int.MIN_VALUE means an empty array returns that value. Widths are only
        // meaningful after the views have been measured.
        var maxViewWidth = Int.MIN_VALUE
        for (view in array) {
            if (maxViewWidth < view.measuredWidth)
                maxViewWidth = view.measuredWidth
        }
        return maxViewWidth
    }

    fun getAveragePercent(totalValue: Int, percentValue: Int): Float {
        // For example, 3 of 12 reviews gives 25.0.
        return (percentValue.toFloat() / totalValue) * 100
    }

    fun getTotalReview(data: RatingNumberView.RatingData) =
        (data.ones) + (data.twos) + (data.threes) + (data.fours) + (data.fives)

    // weighted star average, rounded step by step down to one decimal
    fun getTotalAveragePercent(data: RatingNumberView.RatingData): Float {
        var mPdpUtils = PdpUtils()
        // Weighted star sum. One 3-star, one 4-star and two 5-star reviews give 17 over 4 reviews,
        // so 4250 goes into the first roundOff.
        val averageRating = (data.ones) + ((data.twos) * 2) + ((data.threes) * 3) + (
                (data.fours) * 4) + ((data.fives) * 5)
        val totalRating = getTotalReview(data)
        val unroundedDouble = (averageRating / totalRating.toFloat()) * 1000

        val roundUp = mPdpUtils.roundOff(unroundedDouble.toInt())
        val orgRound = mPdpUtils.roundOff((((roundUp / 1000.0) * 100.0).toInt()))
        val output = (orgRound / 100.0) * 10.0
        return output.roundToInt() / 10f
    }

    fun getRatingData(list: List<ReviewContract>): RatingNumberView.RatingData {

        var one: Int = 0
        var two: Int = 0
        var three: Int = 0
        var four: Int = 0
        var five: Int = 0

        for (ele in list) {
            // Ratings that are null or outside 1 to 5 are not counted.
            when (ele?.rating?.toInt()) {
                1 -> one++
                2 -> two++
                3 -> three++
                4 -> four++
                5 -> five++
            }
        }
        return RatingNumberView.RatingData(one, two, three, four, five)
    }
}
