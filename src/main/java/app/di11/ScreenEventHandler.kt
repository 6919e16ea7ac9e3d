package app.di11

import app.category.productlist.AdtechBrandShelfViewHolder
import app.category.productlist.CategoryCarouselViewHolder
import app.category.productlist.CategoryProductListViewHolder
import app.category.productlist.CollectionsComponentViewHolder
import app.category.productlist.ProductCarouselHolder
import app.category.productlist.SingleSourceCarouselViewHolder
import app.category.productlist.SponsoredCarouselViewHolder
import videoads.VideoAdsRecyclerViewHolder

/**
 * One inject overload per view holder type (the form ActivityComponentFactory implements and the
 * holders call), so each holder kind gets its own members.
 */
interface ScreenEventHandler {
    fun inject(holder: SponsoredCarouselViewHolder)

    fun inject(holder: SingleSourceCarouselViewHolder)

    fun inject(holder: VideoAdsRecyclerViewHolder)

    fun inject(holder: CollectionsComponentViewHolder)

    fun inject(holder: AdtechBrandShelfViewHolder)

    fun inject(holder: CategoryProductListViewHolder)

    fun inject(holder: ProductCarouselHolder)

    fun inject(holder: CategoryCarouselViewHolder)
}
