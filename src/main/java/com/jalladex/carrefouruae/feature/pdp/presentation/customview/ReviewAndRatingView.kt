/*
 * Shows a product's rating summary and review list, or a first-review prompt when there are none,
 * with a review form in both cases. bindReviews is the entry point: it always binds the comment
 * form with name, language and product id, then branches on whether the list is null or empty. For
 * a non-empty list, showRatingAndReviews builds the rating data through ReviewRatingViewModel and
 * fills the review list. Clicking the title then opens the form, hides the title and sends an
 * analytics event. setPdpReviewListener must be called before bindReviews, since the listener is
 * handed to the list only at bind time.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ReviewContract
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpEventUtil
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ReviewRatingViewModel
import app.pdp.binding.PdpReviewBinding

class ReviewAndRatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: PdpReviewBinding

    /**
     * Passed to reviewView once, inside showRatingAndReviews, so setting it after bindReviews does
     * not reach a list already shown.
     */
    private var pdpReviewListener: ((List<ReviewContract>) -> Unit)? = null

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.rating_and_review_layout, this, true)
    }

    private fun showRatingAndReviews(reviewList: List<ReviewContract>) {
        // A new view model on each call, so nothing carries over from an earlier bind.
        val viewModel = ReviewRatingViewModel()

        val ratingData = viewModel.getRatingData(reviewList)

        val totalReview = viewModel.getTotalReview(ratingData)
        // The summary appears only when the derived total is above zero; for a zero total this
        // method leaves ratingView's visibility as it was.
        if (totalReview > 0) {
            binding.ratingView.visibility = View.VISIBLE
            binding.ratingView.setUpRating(viewModel, ratingData)
        }

        binding.reviewView.setUpView(reviewList)
        binding.reviewView.setPdpReviewListener(pdpReviewListener)
    }

    private fun onReviewListClick(productId: String, view: View) {
        binding.commentView.setEmptyMess(false)
        binding.commentView.visibility = View.VISIBLE
        binding.titleView.visibility = View.GONE
        context?.let {
            PdpEventUtil().sendAnalyticsEvent(it, "reviewList_clicked", productId)
        }
    }

    fun bindReviews(name: String, language: String, productId: String, reviewList: List<ReviewContract>?) {
        binding.commentView.bind(name, language, productId)

        // Null and empty are treated alike: the form shows with its first-review message, and the
        // title and list keep their current visibility.
        if (reviewList.isNullOrEmpty()) {
            binding.commentView.setEmptyMess(true)
            binding.commentView.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.VISIBLE
            binding.reviewView.visibility = View.VISIBLE
            showRatingAndReviews(reviewList)

            // The click handler is attached only on this branch, so an empty product never gets
            // the title action.
            binding.titleView.setOnClickListener { onReviewListClick(productId, it) }
        }
    }

    fun setPdpReviewListener(listener: (List<ReviewContract>) -> Unit) {
        this.pdpReviewListener = listener
    }

    fun setReviewCommentListener(listener: ReviewCommentView.ReviewCommentListener) {
        binding.commentView.setReviewCommentListener(listener)
    }

}
