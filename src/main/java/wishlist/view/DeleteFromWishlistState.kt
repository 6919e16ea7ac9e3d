/*
 * A contract for a delete callback with a wishlist state that cannot be null.
 */
package wishlist.view

import androidx.compose.runtime.State
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import wishlist.ui.ActionProvider

interface DeleteFromWishlistState : ActionProvider {
    val onDeleteFromWishlist: () -> Unit
    val wishlist: State<WishlistV2>
}
