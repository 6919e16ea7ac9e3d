/*
 * Shows basket rows in a RecyclerView, where each row is a BasketItemViewHolder bound to one
 * BasketItems entry and given the shared action listener. The first non-empty update adopts the
 * given list as the backing list and redraws everything. Later updates diff the old contents
 * against the new, refill the same list in place, dispatch the granular changes and scroll back to
 * the top.
 */
package app.basket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.basket.diff.BasketItemDiffCallback
import app.databinding2.RowBasketListBaseBinding
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems
import fendemex.basket.viewholder.BasketItemViewHolder

class BasketItemsAdapter (private val updateListener: BasketItemViewHolder.ItemActionListener) :
    RecyclerView.Adapter<BasketItemViewHolder>() {

    /**
     * Null until the first update; from then on it is the very list object the caller passed in
     * that first time.
     */
    private var items: MutableList<BasketItems>? = null
    private var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int = if (items == null) 0 else items?.size ?: 0

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        val adapterPosition = holder.adapterPosition

        if (!items.isNullOrEmpty()) {
            holder.setUpdateButtonClickListener(updateListener)
            items?.get(position)?.let { holder.bind(it) }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
        val binding = RowBasketListBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BasketItemViewHolder(binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView}

    fun updateItems(basketItem: MutableList<BasketItems>) {

        if (items.isNullOrEmpty()) {
            items = basketItem
            notifyDataSetChanged()
        } else {
            // The diff is computed here, before the clear below, because the callback reads the
            // current list; clearing first would compare against an empty list.
            val diffCallback = items?.let { BasketItemDiffCallback(it, basketItem) }?.let {  DiffUtil.calculateDiff(it);  }

            // Copied before clearing so the refill still works when basketItem is the same list
            // object as items.
            val newItems = basketItem.toList()
            items?.clear()
            items?.addAll(newItems)

            diffCallback?.dispatchUpdatesTo(this)
            // Uses the RecyclerView saved when the adapter was attached; before attachment it is
            // null and no scroll happens.
            recyclerView?.scrollToPosition(0)
        }

    }


}
