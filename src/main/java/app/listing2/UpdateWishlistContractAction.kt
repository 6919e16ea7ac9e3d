package app.listing2

import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistAddDeleteDTO

/**
 * Undo of a removal from a wishlist: adds the product whose code matches the given one back to it.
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
                    wishlistSharedViewModel.addProductToWishlist(
                        it,
                        dto.wishlistId
                    )
                }
        }
    }
}
