package listeners

import android.view.View

/** The more-options menu of a saved card row: open the menu, delete the card, or select it for editing. */
interface SavedCardViewMoreOptionClickListener {
    fun onMoreOptionClick(position: Int, anchorView: View)
    fun onDeleteClick(position: Int)
    fun onSelectClick(position: Int)
}
