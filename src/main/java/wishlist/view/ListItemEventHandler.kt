/*
 * A contract that reports a list item's selection change by id, position and new flag.
 */
package wishlist.view

import wishlist.ui.ActionProvider

interface ListItemEventHandler : ActionProvider {
    val onItemSelected: (listId: String, index: Int, isSelected: Boolean) -> Unit
}
