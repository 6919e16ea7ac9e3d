/*
 * Supplies a list adapter for page child components that renders every item through a single
 * delegate wired to the given click listener. The diff callback treats ctaUrl as an item's
 * identity and full equality as its content.
 */
package app.cms.pagechild2

import androidx.recyclerview.widget.DiffUtil
import app.cms.pagechild2.delegate.PageChildDelegate
import app.ui.adapter.BaseListAdapter
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

class PageChildAdapter(
    onItemClickListener: ItemClickListener<PageChildComponent>,
) : BaseListAdapter<PageChildComponent>(diffCallback) {

    init {
        delegatesManager.addDelegate(PageChildDelegate(onItemClickListener))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PageChildComponent>() {
            // Two components sharing a ctaUrl count as the same row, so a changed field redraws
            // that row instead of removing and inserting it.
            override fun areItemsTheSame(
                oldItem: PageChildComponent,
                newItem: PageChildComponent,
            ) =
                oldItem.ctaUrl == newItem.ctaUrl

            override fun areContentsTheSame(
                oldItem: PageChildComponent,
                newItem: PageChildComponent,
            ) =
                oldItem == newItem
        }
    }

    fun updateItems(list: List<PageChildComponent>) {
        setItems(list)
    }
}
