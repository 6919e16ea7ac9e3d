package com.jalladex.cms.feature.brandcomponent.view

import adapter.BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.home.adapter.ComponentAdapter
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

/**
 * The brand component's row of brand tiles, each an image tile of the CMS child component (as the
 * six-in-one rows draw them); a tap goes to the holder's click listener.
 */
open class BrandComponentAdapter(
    onItemClickListener: ItemClickListener<PageChildComponent>
) : BaseListAdapter<PageChildComponent>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(ComponentAdapter(onItemClickListener))
    }

    fun submitChildren(children: List<PageChildComponent>) {
        setItems(children)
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
