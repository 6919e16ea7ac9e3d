/*
 * Shows a product's reviews in a vertical list, with at most maxVisibleCount of them inline. When
 * there are more, setUpView shows a "show all" control whose click passes the full list to the
 * stored listener. The listener is read at click time, so setPdpReviewListener can be called
 * before or after setUpView.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import app.pdp.adapter.ReviewsAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.pdp.binding.ReviewViewBinding
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ReviewContract
import app.impression.getContextString

class PdpReviewView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    private val binding: ReviewViewBinding
    private var reviewListener: ((List<ReviewContract>) -> Unit)? = null

    /**
     * This is both the cap on inline rows and the count above which the show-more control appears.
     */
    private val maxVisibleCount = 2

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.review_view_layout, this, true)
    }

    /**
     * Copies the first maxVisibleCount entries. The list must hold at least that many, which
     * setUpView ensures. Example: five reviews give the first two.
     */
    private fun limitReviews(list: List<ReviewContract>): List<ReviewContract> {
        val newList = mutableListOf<ReviewContract>()
        for (i in 0 until maxVisibleCount) {
            list[i]?.let {
                newList.add(it)
            }
        }
        return newList
    }

    private fun setRecycler(adapter: ReviewsAdapter) {
        with(binding.recyclerView) {
            setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            setAdapter(adapter)
        }
    }

    private fun setUpViewMore(list:List<ReviewContract>) {
        binding.showMore.setShowMoreText(context.getContextString(R.string.pdp_show_all_review_text))
        // The zero passed here means no icon resource is set.
        binding.showMore.setShowMoreIcon(0)
        binding.showMore.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        // The click hands over the full list, not the trimmed one, and invokes nothing while no
        // listener is set.
        binding.showMore.setOnClickListener {
            reviewListener?.invoke(list)
            false
        }
    }


    fun setPdpReviewListener(reviewListener: ((List<ReviewContract>) -> Unit)?) {
        this.reviewListener = reviewListener
    }

    fun setUpView(list: List<ReviewContract>) {
        val adaptor: ReviewsAdapter
        // Example: three reviews give two rows plus the control. Exactly two reviews are all
        // shown, and the control is hidden.
        if (list.size > maxVisibleCount) {
            val newList = limitReviews(list)
            adaptor = ReviewsAdapter(context, newList)
            binding.showMore.isVisible = true
            setUpViewMore(list)
        } else {
            adaptor = ReviewsAdapter(context, list)
            binding.showMore.isVisible = false
        }
        setRecycler(adaptor)
    }
}
