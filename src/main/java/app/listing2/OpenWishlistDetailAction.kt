/*
 * Action that, when invoked, opens WishlistDetailActivityV2 for the wishlist carried by the given
 * DTO, putting its id in the WISHLIST_ID extra.
 */
package app.listing2

import android.content.Context
import android.content.Intent
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistAddDeleteDTO
import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistDetailActivityV2

/**
 * Opens the detail screen of the given wishlist.
 */
internal class OpenWishlistDetailAction(
    private val fragment: SearchProductListingFragment,
    private val context: Context,
    private val dto: WishlistAddDeleteDTO,
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            val intent = Intent(
                fragment.context,
                WishlistDetailActivityV2::class.java
            )
            intent.putExtra("WISHLIST_ID", dto.wishlistId)
            // The qualified this is needed because inside fragment.apply a bare context would
            // resolve to the fragment's context, not the one passed in.
            this@OpenWishlistDetailAction.context.startActivity(intent)
        }
    }
}
