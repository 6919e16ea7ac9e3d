/*
 * Shows a vertical list of reviews passed in as a parcelable list under the "REVIEW_CONTRACT"
 * argument key; initiView reads that list back and hands it to a ReviewsAdapter bound to the
 * recycler view.
 */
package pdp.fragments

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.RecyclerContainerBinding
import app.pdp.adapter.ReviewsAdapter
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ReviewContract
import com.cysanex.base.presentation.BaseLoadingBindingFragment

class ReviewListFragment : BaseLoadingBindingFragment<RecyclerContainerBinding>() {

    companion object {

        fun newInstance(list: ArrayList<ReviewContract>): ReviewListFragment =
            ReviewListFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("REVIEW_CONTRACT", list)
                }
            }
    }

    private fun setupRecycler(adapter: ReviewsAdapter) = with(binding.recyclerView) {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        this.adapter = adapter
    }

    override fun getLayout(): Int {
        return R.layout.review_fragment
    }

    override fun initiView() {
        // Without an attached context no adapter is created and the list stays empty.
        context?.let {

            // A missing argument gives an empty list, so the adapter still receives a non-null
            // list.
            val list = arguments?.getParcelableArrayList<ReviewContract>("REVIEW_CONTRACT")
                ?: ArrayList<ReviewContract>()
            val adapter = ReviewsAdapter(it, list)
            setupRecycler(adapter)
        }
    }


}
