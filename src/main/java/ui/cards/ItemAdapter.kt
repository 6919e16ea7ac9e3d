/*
 * Generic RecyclerView adapter over a list given at construction. Subclasses build holders and
 * bind items. Every holder the adapter creates gets a click handler on its item view, which
 * reports the clicked item and its position to an optional listener.
 */
package ui.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener2.ItemClickListener

abstract class ItemAdapter<T>(dataArray: List<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: ItemClickListener<T>? = null
    /**
     * A null list gives an item count of 0, and no item is looked up.
     */
    private var items : List<T>? = dataArray

    override fun getItemCount(): Int = items?.size ?: 0

    private fun getItem(position:Int) : T? {
        // An index outside the list makes List.get throw.
        return items?.get(position)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A null item at this position is skipped, so bindItem is never called with null.
        getItem(position)?.let { bindItem(viewHolder, it) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createItemHolder(viewGroup, viewType)
        holder.itemView.setOnClickListener { view ->
            // Handle click here
            if (listener != null && holder.adapterPosition != RecyclerView.NO_POSITION) {
                val itemData = getItem(holder.adapterPosition)
                if (itemData != null) {
                    listener?.onItemClick(holder.itemView, itemData, holder.adapterPosition)
                }
            }
        }
        return holder
    }

    /**
     * The listener is read when a click happens, so it can be set or cleared with null after
     * holders exist.
     */
    fun setOnItemClickListener(listener: ItemClickListener<T>?) {
        this.listener = listener
    }

    protected abstract fun bindItem(viewHolder: RecyclerView.ViewHolder, item: T)
    protected abstract fun createItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
}
