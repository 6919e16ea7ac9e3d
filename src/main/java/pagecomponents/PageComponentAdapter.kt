/*
 * A list adapter for page components that hands every item to one click-aware delegate. Rows are
 * matched by component id and treated as unchanged only when the whole objects are equal.
 */
package pagecomponents

import androidx.recyclerview.widget.DiffUtil

import com.jalladex.persistence.data.cms.basecms.PageChildComponent

import app.ui.listener2.ItemClickListener

import adapter.BaseListAdapter

import app.cms.pagecomponent.PageComponentDelegate as PageComponentClickDelegate

class PageComponentAdapter(
    onItemClickListener: ItemClickListener<PageChildComponent>
) : BaseListAdapter<PageChildComponent>(DIFF_CALLBACK) {

    init {
        // The delegate is registered at construction, before any items are submitted, and it
        // receives the click listener.
        delegatesManager.addDelegate(PageComponentClickDelegate(onItemClickListener))
    }

    fun submitComponents(list: List<PageChildComponent>) {
        // The new list goes straight to setItems.
        setItems(list)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PageChildComponent>() {
            override fun areItemsTheSame(
                oldItem: PageChildComponent,
                newItem: PageChildComponent
            ): Boolean {
                // Identity is by id, so two components with the same id count as the same row even
                // if their content differs.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PageChildComponent,
                newItem: PageChildComponent
            ): Boolean {
                // Content comparison uses equals on the whole object.
                return oldItem == newItem
            }
        }
    }
}
