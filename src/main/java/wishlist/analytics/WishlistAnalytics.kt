/*
 * Declares the analytics calls the wishlist feature makes: item counts, product events, page
 * views, and the start and finish of creating a wishlist.
 */
package wishlist.analytics

import com.jalladex.persistence.data.product.contract.CommonProductContract

interface WishlistAnalytics {
    fun trackWishlistItemCount(wishlistName: String, itemCount: Int)
    fun trackProductEvent(
        eventName: String,
        commonProductContract: CommonProductContract,
        screenName: String,
        language: String,
        screenType: String
    )

    fun trackWishlistPageView(count: Int)
    fun trackWishlistCreated(wishlistName: String, isDefault: Boolean, addedFromOptionId: String)
    fun trackCreateWishlistStarted()
}
