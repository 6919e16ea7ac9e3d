/*
 * Adapter for PageChildComponent rows. Construction registers a DaldaNorItemDelegate, which gets
 * the click listener, with the base class's delegate manager and passes a DiffUtil callback to the
 * base class; submitList forwards lists to setItems.
 */
package daldanor.adapter

import androidx.recyclerview.widget.DiffUtil
import app.base.adapter.BaseListAdapter
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import daldanor.adapter.delegate.DaldaNorItemDelegate

class DaldaNorAdapter(onItemClickListener: ItemClickListener<PageChildComponent>) :
    BaseListAdapter<PageChildComponent>(DIFF_CALLBACK) {
    
    init {
        delegatesManager.addDelegate(
            DaldaNorItemDelegate(onItemClickListener)
        )
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PageChildComponent>() {
            // Items with equal ids count as the same row even if other fields differ;
            // areContentsTheSame then decides whether the row is rebound.
            override fun areItemsTheSame(
                oldItem: PageChildComponent,
                newItem: PageChildComponent
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: PageChildComponent,
                newItem: PageChildComponent
            ): Boolean = oldItem == newItem
        }
    }

    fun submitList(list: List<PageChildComponent>) {
        setItems(list)
    }
}
