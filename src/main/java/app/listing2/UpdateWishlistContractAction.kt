package app.listing2

import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistAddDeleteDTO

/**
 * Updates the wishlist contract of the product whose code matches the given one.
 */
internal class UpdateWishlistContractAction(
    private val fragment: SearchProductListingFragment,
    private val dto: WishlistAddDeleteDTO,
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            // Only the first product with a matching code is updated; with no match, nothing
            // happens.
            productList.firstOrNull { it.productCode == dto.productCode }
                ?.let {
                    wishlistSharedViewModel.updateWishlistContract(
                        it,
                        dto.wishlistId
                    )
                }
        }
    }
}
