package com.jalladex.cms.feature.promotionalcomponent.adapter

import adapter.BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.home.adapter.ComponentAdapter
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

/**
 * The promotional carousel's tiles, each an image tile of the CMS child component (as the brand
 * and six-in-one rows draw them); a tap goes to the holder's click listener.
 */
class PromotionalComponentAdapter(
    onItemClickListener: ItemClickListener<PageChildComponent>
) : BaseListAdapter<PageChildComponent>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(ComponentAdapter(onItemClickListener))
    }

    fun updateItems(items: List<PageChildComponent>) {
        setItems(items)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PageChildComponent>() {
            override fun areItemsTheSame(oldItem: PageChildComponent, newItem: PageChildComponent): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PageChildComponent, newItem: PageChildComponent): Boolean =
                oldItem == newItem
        }
    }
}
