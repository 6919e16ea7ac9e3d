/*
 * Shows CMS page child components in a diffed list, with one delegate that sends clicks to the
 * supplied listener.
 */
package app.cms

import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseListAdapter
import app.cms.delegate.PageChildDelegate
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

/**
 * List adapter for the CMS page children, rendered through a single [PageChildDelegate] that
 * reports clicks to the given [ItemClickListener].
 */
class PageChildAdapter(
    onItemClickListener: ItemClickListener<PageChildComponent>
) : BaseListAdapter<PageChildComponent>(DIFF_CALLBACK) {

    init {
        // Registering in init means the delegate exists before any children can be submitted.
        delegatesManager.addDelegate(
            PageChildDelegate(onItemClickListener),
        )
    }

    fun submitChildren(children: List<PageChildComponent>) {
        submitItems(children)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PageChildComponent>() {
            // Rows match by id alone, so an item whose other fields change keeps its row and is
            // rebound rather than removed and reinserted.
            override fun areItemsTheSame(
                oldItem: PageChildComponent,
                newItem: PageChildComponent
            ): Boolean = oldItem.id == newItem.id

            // Contents use equals, so any differing field marks the row as changed.
            override fun areContentsTheSame(
                oldItem: PageChildComponent,
                newItem: PageChildComponent
            ): Boolean = oldItem == newItem
        }
    }
}
