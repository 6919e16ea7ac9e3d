/*
 * Pages through customer review entries, one inflated page per entry, and binds each page
 * immediately so its content is ready when it is added to the pager. The page's root view is its
 * key: it is added on instantiate, removed on destroy and matched by identity. The page count
 * follows the list size, so an empty list shows no pages.
 */
package productdetails.pdp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.databinding3.ReviewItemBinding
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ReviewContract

class ReviewPagerAdapter (
    private var context: Context,
    private var reviewList: List<ReviewContract>
) : PagerAdapter() {

    private var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val binding: ReviewItemBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_pdp_customer_review,
                view,
                false
        )
        // A position outside the list would throw here, so it relies on the pager asking only for
        // positions below getCount.
        binding.setReview(reviewList[position])
        binding.executePendingBindings()
        view.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount() = reviewList.size
}
