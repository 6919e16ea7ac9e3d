/*
 * Shows a deals component's children through a single ChildComponentDelegate and diffs updates by
 * id, then by equality. Each setDeals call asks the listener to scroll to the top, even when the
 * new list equals the old one.
 */
package app.cms.dealscomponent.adapter

import adapter.BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.listener2.ItemClickListener
import childcomponent.ChildComponentDelegate
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

/**
 * The deals of a deals component, each drawn by ChildComponentDelegate. New deals take the list
 * back to its first deal.
 */
class DealsComponentAdapter(
    onItemClickListener: ItemClickListener<PageChildComponent>,
    private val listener: Listener,
) : BaseListAdapter<PageChildComponent>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(ChildComponentDelegate(onItemClickListener))
    }

    fun setDeals(deals: List<PageChildComponent>) {
        setItems(deals)
        listener.scrollToTop()
    }

    interface Listener {
        fun scrollToTop()
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PageChildComponent>() {
            // The same id means the same deal, so a changed deal updates in place. Contents are
            // then compared with equals, and any difference redraws that deal.
            override fun areItemsTheSame(oldItem: PageChildComponent, newItem: PageChildComponent): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PageChildComponent, newItem: PageChildComponent): Boolean =
                oldItem == newItem
        }
    }
}
