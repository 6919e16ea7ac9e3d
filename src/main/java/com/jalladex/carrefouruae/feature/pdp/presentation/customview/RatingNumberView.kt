package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ReviewRatingViewModel

/**
 * The rating summary of the product page: the average of the reviews' stars and, for each star
 * count from five down to one, how many reviews gave it and their share of all reviews.
 */
class RatingNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The number of reviews with one to five stars. */
    data class RatingData(val ones: Int, val twos: Int, val threes: Int, val fours: Int, val fives: Int)

    init {
        orientation = VERTICAL
    }

    fun setUpRating(viewModel: ReviewRatingViewModel, data: RatingData) {
        removeAllViews()
        val total = viewModel.getTotalReview(data)
        addView(TextView(context).apply {
            text = "${viewModel.getTotalAveragePercent(data)} ($total)"
        })
        listOf(5 to data.fives, 4 to data.fours, 3 to data.threes, 2 to data.twos, 1 to data.ones)
            .forEach { (stars, count) ->
                addView(TextView(context).apply {
                    text = "$stars \u2605  $count (${viewModel.getAveragePercent(total, count).toInt()}%)"
                })
            }
    }
}
