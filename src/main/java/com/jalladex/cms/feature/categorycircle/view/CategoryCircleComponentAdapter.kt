/*
 * Plain RecyclerView adapter for category circle tiles. setItems replaces the whole list, each
 * holder gets a freshly inflated binding plus the one listener, and onBindViewHolder hands the
 * child at that position to the holder.
 */
package com.jalladex.cms.feature.categorycircle.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryCircleViewHolder
import app.components.databinding.CategoryCircleItemBinding
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

/**
 * The tiles of a category circle component, each drawn by CategoryCircleViewHolder; a tap goes to
 * the given listener.
 */
class CategoryCircleComponentAdapter(
    private val onItemClickListener: ItemClickListener<PageChildComponent>
) : RecyclerView.Adapter<CategoryCircleViewHolder>() {

    /**
     * Starts empty, so no tiles show until setItems is called.
     */
    private var items: List<PageChildComponent> = emptyList()

    fun setItems(items: List<PageChildComponent>) {
        this.items = items
        // There is no diffing, so every tile is rebound and no item animations run.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryCircleViewHolder =
        CategoryCircleViewHolder(
            CategoryCircleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClickListener
        )

    override fun onBindViewHolder(holder: CategoryCircleViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
