/*
 * Bundles the wishlist state and callbacks the add-to-wishlist dialog needs; onCloseDialog
 * satisfies ActionProvider, and doShowProgress defaults to a fresh false state so callers may omit
 * it.
 */
package wishlist.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import wishlist.ui.ActionProvider

data class AddToWishlistEventWrapper(
    val wishlists: State<List<WishlistV2>>,
    val onSelectShoppingList: (WishlistV2) -> Unit,
    val onSaveAndSelectShoppingList: (String, Boolean) -> Unit,
    val onDeleteAndCreateNew: (String, String, Boolean) -> Unit,
    override val onCloseDialog: () -> Unit,
    val doShowProgress: MutableState<Boolean> = (mutableStateOf(false))
) : ActionProvider {
}
