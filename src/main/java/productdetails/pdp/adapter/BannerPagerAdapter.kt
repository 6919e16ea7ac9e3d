/*
 * Supplies the pages of a swipeable product image gallery, with one page per gallery item, each
 * inflated from a layout and filled with a resized image over a placeholder drawable. When the
 * list is null or empty, getCount reports one page and instantiateItem loads that page with an
 * empty image string, so the pager still shows a placeholder page. A click on any page is passed
 * to the banner listener with that page's position. The returned root view is the page key: it is
 * added on creation, removed on destroy and matched by identity in isViewFromObject.
 */
package productdetails.pdp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.databinding3.ImageContainerBinding
import app.deeplink.ImageLoader
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductGalleryContract
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.PdpBannerView

class BannerPagerAdapter(
    private val context: Context,
    private val galleryItems: List<ProductGalleryContract>?,
    private val productName: String,
    private val bannerListener: PdpBannerView.PdpBannerListener?
) : PagerAdapter() {

    private var inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val binding: ImageContainerBinding = DataBindingUtil.inflate(
            inflater, R.layout.item_pdp_banner_pager, container, false
        )
        if (galleryItems.isNullOrEmpty()) {
            ImageLoader.loadImageResized(
                context,
                "",
                R.drawable.emptystate_placeholder_pdp,
                binding.image
            )
        } else {
            val image = galleryItems[position].image
            ImageLoader.loadImageResized(
                context,
                image,
                R.drawable.emptystate_placeholder_pdp,
                binding.image
            )
        }
        binding.container.setOnClickListener {
            bannerListener?.onBannerPageSelected(position)
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        return if (galleryItems.isNullOrEmpty()) {
            1
        } else {
            galleryItems.size
        }
    }
}
