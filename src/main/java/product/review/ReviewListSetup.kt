/*
 * Sets up a RecyclerView as a vertical, non-nested-scrolling list of a product's reviews, with
 * dividers between rows.
 */
package product.review

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import product.review.adapter.ReviewAdapter

fun setupReviews(recyclerView: RecyclerView, product: ProductContract?) {
    // A null product, a null review list or an empty one returns early, so the view keeps whatever
    // layout manager and adapter it already had.
    if (product != null && product.reviewList != null && product.reviewList.size > 0) {
        val mLayoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, mLayoutManager.orientation)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = ReviewAdapter(recyclerView.context, product.reviewList)
        // With nested scrolling off, the list scrolls together with its scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
    }
}
