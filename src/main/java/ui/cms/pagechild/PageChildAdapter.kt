/*
 * Builds a list adapter for PageChildComponent items that delegates rendering to an ad banner
 * delegate, which also receives the lifecycle, and a triple banner delegate. Both delegates report
 * clicks to the same listener. New lists go through updateItems into setItems, and the shared diff
 * callback matches rows by id and compares their contents with equals.
 */
package ui.cms.pagechild

import adapter.BaseListAdapter
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import app.ui.listener2.ItemClickListener
import banner.AdBannerAdapter
import banner.CmsTripleBannerDelegate
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

open class PageChildAdapter(
    lifeCycle: Lifecycle,
    onItemClickListener: ItemClickListener<PageChildComponent>
) : BaseListAdapter<PageChildComponent>(diffCallback) {

    init {
        delegatesManager.apply {
            // Only the ad banner delegate receives the lifecycle, while the triple banner delegate
            // gets just the click listener.
            addDelegate(AdBannerAdapter(lifeCycle, onItemClickListener))
            addDelegate(CmsTripleBannerDelegate(onItemClickListener))
        }
    }

    /**
     * setItems diffs asynchronously, so the passed list must not be mutated afterwards.
     */
    fun updateItems(list: List<PageChildComponent>) {
        setItems(list)
    }

    companion object {
        /**
         * The callback holds no state, so one instance in the companion object serves every
         * adapter.
         */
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
