/*
 * Binds a loading-list layout by giving its inner recycler a vertical linear layout and a new
 * carousel adapter built from the listing title and screen type.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LoadingListBinding
import carousel.PlpCarouselAdapter

class SortFilterViewHolder(private val binding: LoadingListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private var recyclerView: RecyclerView? = null

    /**
     * Every call replaces the layout manager and adapter, so rebinding discards the previous
     * adapter. The context is used only to build the layout manager.
     */
    fun bind(context: Context, listingTitle: String?, screenType: String) {
        recyclerView = binding.listRecycler
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = PlpCarouselAdapter(listingTitle, screenType)
    }
}
