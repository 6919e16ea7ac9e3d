package wishlistscreen

import androidx.compose.runtime.Composable
import wishlist.view.WishlistDetailState
import wishlist.view.renderWishlistDetail

/** The wishlist detail page of WishlistDetailProductFragment. */
@Composable
fun renderDetailPage(state: WishlistDetailState) {
    renderWishlistDetail(state)
}
