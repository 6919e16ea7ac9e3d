/*
 * Holds a list row view and forwards taps on it to a listener, together with the item last bound
 * to the row. bind stores the item and installs the one shared click handler only when a listener
 * is given and the item is clickable. unbind removes that handler and clears both references, so
 * it belongs between two binds. A tap is dropped when no listener is stored or the row has no
 * adapter position.
 */
package app.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import items.ItemClickListener
import groups.ClickableItem

open class ClickableViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    private var itemClickListener: ItemClickListener? = null
    private var boundItem: ClickableItem<*>? = null

    fun bind(item: ClickableItem<*>, itemClickListener: ItemClickListener?) {
        boundItem = item
        if (itemClickListener != null && item.isClickable()) {
            itemView.setOnClickListener(clickHandler)
            this.itemClickListener = itemClickListener
        }
    }

    fun getItem(): ClickableItem<*>? {
        return boundItem
    }

    fun unbind() {
        // itemClickListener is non-null only when bind installed the handler, so this test matches
        // the case that set it.
        if (this.itemClickListener != null && boundItem != null) {
            if (boundItem!!.isClickable()) {
                itemView.setOnClickListener(null)
            }
        }
        boundItem = null
        itemClickListener = null
    }

    /**
     * One handler instance per holder is reused by every bind.
     */
    private val clickHandler =
        View.OnClickListener { v ->
            dispatchClick(this, v)
        }

    private fun dispatchClick(viewHolder: ClickableViewHolder, v: View) {
        // NO_POSITION means the row is not currently placed in the adapter, so the tap is ignored.
        if (viewHolder.itemClickListener != null && viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
            if (viewHolder.boundItem != null) {
                // Fire the callback only if clickable item is passed
                val clickableItem: ClickableItem<*> = viewHolder.boundItem!!
                viewHolder.itemClickListener?.onItemClick(clickableItem, v)
            }
        }
    }
}
