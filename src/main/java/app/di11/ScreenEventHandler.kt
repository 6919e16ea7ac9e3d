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
 * One callback per view holder type, so each holder kind gets its own handling.
 */
interface ScreenEventHandler {
    fun handleSponsoredCarousel(holder: SponsoredCarouselViewHolder)

    fun handleSingleSourceCarousel(holder: SingleSourceCarouselViewHolder)

    fun handleVideoAds(holder: VideoAdsRecyclerViewHolder)

    fun handleCollectionsComponent(holder: CollectionsComponentViewHolder)

    fun handleAdtechBrandShelf(holder: AdtechBrandShelfViewHolder)

    fun handleCategoryProductList(holder: CategoryProductListViewHolder)

    fun handleProductCarousel(holder: ProductCarouselHolder)

    fun handleCategoryCarousel(holder: CategoryCarouselViewHolder)
}
