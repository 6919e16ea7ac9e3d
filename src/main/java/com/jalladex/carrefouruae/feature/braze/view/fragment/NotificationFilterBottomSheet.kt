/*
 * Shows a bottom sheet that lists the filter names from a string array resource, with the
 * currently selected name checked. The selected name comes in through the fragment arguments set
 * by newInstance. Picking a row sends the chosen name to the registered listener and closes the
 * sheet. buildFilterItems appends to the shared filterItems list, so that list must be cleared
 * before each rebuild.
 */
package com.jalladex.carrefouruae.feature.braze.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.RecyclerBinding
import app.filter.FilterDataItems
import app.ui.adapter.SortFilterAdapter
import com.jalladex.carrefouruae.R
import com.cysanex.base.presentation.BaseBottomSheetFragment

class NotificationFilterBottomSheet : BaseBottomSheetFragment<RecyclerBinding>(),
    SortFilterAdapter.OnFilterSelectedListener {
    /**
     * Must be set through setOnFilterSelectedListener before a row is picked, or the lateinit
     * access fails.
     */
    lateinit var listener: OnFilterSelectedListener
    lateinit var filterAdapter: SortFilterAdapter
    private var filterItems = ArrayList<FilterDataItems>()
    /**
     * Null when no argument was given, in which case no row starts checked.
     */
    private var selectedItem: String? = null

    override val layout: Int
        get() = R.layout.bottomsheet_notification_card_filter

    override fun getTheme(): Int {
        return com.cysanex.base.R.style.BottomSheetDialogTheme
    }

    override fun initiView() {
        // The argument must be read before the list is built so that the matching row is checked.
        readSelectedItemArgument()
        filterAdapter = SortFilterAdapter(
            buildFilterItems(), this
        )
        binding.recyclerView.adapter = filterAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun setOnFilterSelectedListener(listener: OnFilterSelectedListener) {
        this.listener = listener
    }

    override fun onFilterSelected(position: Int, filterItemType: String) {
        // Clearing is required because buildFilterItems appends. Without it, the rebuilt list
        // would double in length.
        filterItems.clear()
        selectedItem = filterItemType
        listener.onFilterSelected(filterItemType)
        val items = buildFilterItems()
        // items is the same list as filterItems, so this check mark reaches the adapter below.
        items[position].isChecked = true
        filterAdapter.setFilterList(filterItems)
        dismiss()
    }

    interface OnFilterSelectedListener {
        fun onFilterSelected(filterItem: String)
    }

    private fun buildFilterItems(): ArrayList<FilterDataItems> {
        val filterItemsStrings = resources.getStringArray(R.array.filterItems)
        for (itemResId in filterItemsStrings) {
            // A row is checked only when its text equals the stored selection exactly. For
            // example, with a selection of "All", only the "All" entry is created with true.
            if (!selectedItem.isNullOrEmpty() && selectedItem == itemResId) {
                filterItems.add(FilterDataItems(itemResId, true))
            } else {
                filterItems.add(FilterDataItems(itemResId, false))
            }
        }
        return filterItems
    }

    private fun readSelectedItemArgument() {
        val args = arguments
        args?.let {
            // The key must match the one written in newInstance.
            selectedItem = it.getString("selected_Item")
        }
    }

    companion object Factory {
        fun newInstance(selectedItem: String): NotificationFilterBottomSheet {
            val args = Bundle()
            val fragment = NotificationFilterBottomSheet()
            args.putString("selected_Item", selectedItem)
            fragment.arguments = args
            return fragment
        }
    }
}
