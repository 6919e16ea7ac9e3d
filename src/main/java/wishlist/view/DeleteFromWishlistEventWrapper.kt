/*
 * Bundles the wishlist state, the delete and close callbacks, and a writable progress flag into
 * one value.
 */
package wishlist.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import wishlist.ui.ActionProvider

/**
 * The wishlist state may be null here.
 */
data class DeleteFromWishlistEventWrapper(
    val wishlist: State<WishlistV2>?,
    val onDeleteFromWishlist: () -> Unit,
    override val onCloseDialog: () -> Unit,
    val doShowProgress: MutableState<Boolean>,
) : ActionProvider
