package wishlist.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import wishlist.ui.ActionProvider

data class WishlistEditDataEventWrapper(
    val onRenameClicked: () -> Unit,
    val onSetDefaultClicked: () -> Unit,
    val onDeleteWishlistClicked: () -> Unit,
    override val onCloseDialog: () -> Unit,
    val onSaveName: (String) -> Unit,
    val onDeleteWishlist: () -> Unit,
    val doShowProgress: MutableState<Boolean>,
    override val wishlist: State<WishlistV2>

) : ActionProvider, TagItemCallbacks, DeleteFromWishlistState {
    /**
     * The interface members forward to the constructor callbacks: onCloseDialog (also clickAction)
     * closes the dialog, onCrossClicked saves the name, and onDeleteFromWishlist deletes the
     * wishlist.
     */
    val clickAction: () -> Unit
        get() = onCloseDialog
    override val onCrossClicked: (String) -> Unit
        get() = onSaveName
    override val onDeleteFromWishlist: () -> Unit
        get() = onDeleteWishlist
}
