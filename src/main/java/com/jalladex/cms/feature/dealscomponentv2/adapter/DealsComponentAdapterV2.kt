package com.jalladex.cms.feature.dealscomponentv2.adapter

import adapter.BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.listener2.ItemClickListener
import childcomponent.ChildComponentDelegate
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

/**
 * The deals of the second deals component, each drawn by ChildComponentDelegate; unlike
 * DealsComponentAdapter it keeps the scroll position when new deals come.
 */
class DealsComponentAdapterV2(
    onItemClickListener: ItemClickListener<PageChildComponent>,
) : BaseListAdapter<PageChildComponent>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(ChildComponentDelegate(onItemClickListener))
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
