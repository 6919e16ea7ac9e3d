/*
 * Bundles the wishlists state, a snapshot map of price-drop products keyed by string, and the
 * click callbacks the wishlist listing screen uses.
 */
package wishlist.view

import androidx.compose.runtime.State
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistProduct
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import androidx.compose.runtime.snapshots.SnapshotStateMap

data class WishlistListingEventWrapper(
    val wishlists: State<List<WishlistV2>>,
    val priceDropProducts: SnapshotStateMap<String, List<WishlistProduct>>,
    val onWishlistOptionsClicked: (WishlistV2) -> Unit,
    val onWishlistClicked: (WishlistV2) -> Unit,
    val onCreateNewWishlistClicked: () -> Unit
)
