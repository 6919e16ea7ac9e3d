/*
 * Works like PageChildAdapter but registers a CMS banner delegate and a countdown banner delegate,
 * both given the parent lifecycle and the click listener. It adds clearItems, which hands null to
 * setItems. Its diff callback repeats the same id-and-equals rules.
 */
package ui.cms.pagechild

import adapter.BaseListAdapter
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import app.ui.listener2.ItemClickListener
import banner.CmsBannerDelegate
import banner.CountdownBannerAdapter
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

open class PageChildListAdapter(
    parentLifecycle: Lifecycle,
    onItemClickListener: ItemClickListener<PageChildComponent>) : BaseListAdapter<PageChildComponent>(diffCallback) {

    init {
        // addDelegate's return value is chained instead of using apply, and both delegates are
        // registered in the order written.
        delegatesManager
            .addDelegate(CmsBannerDelegate(parentLifecycle, onItemClickListener))
            .addDelegate(CountdownBannerAdapter(parentLifecycle, onItemClickListener))
    }

    fun updateItems(list: List<PageChildComponent>) {
        setItems(list)
    }

    fun clearItems() {
        // This passes null rather than an empty list, so emptying the adapter goes through the
        // same setItems path as updates.
        setItems(null)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PageChildComponent>() {
            override fun areContentsTheSame(
                oldItem: PageChildComponent,
                newItem: PageChildComponent
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: PageChildComponent,
                newItem: PageChildComponent
            ): Boolean = oldItem.id == newItem.id
        }
    }
}
