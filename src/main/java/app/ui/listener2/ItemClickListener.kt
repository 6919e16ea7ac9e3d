package app.ui.listener2

import android.view.View

/**
 * Generic interface for handling item click events.
 */
interface ItemClickListener<T> {

    /**
     * Called when an item is clicked.
     *
     * @param view Clicked view
     * @param model Data model associated with the item (null when the row has none bound yet)
     * @param position Item position
     */
    fun onItemClick(view: View, model: T?, position: Int)

}
