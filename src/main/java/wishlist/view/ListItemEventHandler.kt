package wishlist.view

import wishlist.ui.ClickActionProvider

interface ListItemEventHandler : ClickActionProvider {
    /**
     * Reports a list's id, position and new selected state.
     */
    val onItemSelected: (listId: String, index: Int, isSelected: Boolean) -> Unit
}
