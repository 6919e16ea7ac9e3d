/*
 * List adapter for six-in-one tiles: a single ComponentAdapter delegate draws every tile.
 * DIFF_CALLBACK pairs old and new tiles by id and rebinds a pair only when equals reports a
 * change.
 */
package com.jalladex.cms.feature.sixinone.adapter

import adapter.BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.home.adapter.ComponentAdapter
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

/**
 * The tiles of a six-in-one component, each drawn by the home ComponentAdapter delegate; a tap goes
 * to the given listener.
 */
class SixInOneComponentAdapter(
    onItemClickListener: ItemClickListener<PageChildComponent>
) : BaseListAdapter<PageChildComponent>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(ComponentAdapter(onItemClickListener))
    }

    /**
     * Forwards to BaseListAdapter.setItems under the name callers use.
     */
    fun submitList(list: List<PageChildComponent>) {
        setItems(list)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PageChildComponent>() {
            // A tile that keeps its id but changes content is rebound in place rather than removed
            // and inserted.
            override fun areItemsTheSame(oldItem: PageChildComponent, newItem: PageChildComponent): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PageChildComponent, newItem: PageChildComponent): Boolean =
                oldItem == newItem
        }
    }
}
