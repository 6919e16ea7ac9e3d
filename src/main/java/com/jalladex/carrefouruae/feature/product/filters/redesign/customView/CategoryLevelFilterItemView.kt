/*
 * Renders a simpler collapsible section for a category level, with a title and a list of values.
 * It has no count badge, no search box and no results listener. bindItem stores the filter and
 * manager, fills the adapter and restores the expansion state. That state lives in the filter's
 * isSelected flag, and header taps either collapse the section or hand the filter to the
 * CategoryFilterListener.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.product.filters.redesign.CategoryFilter
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.StringUtils
import app.databinding3.FilterCategoryLevelBinding
import app.filters.FilterAdapter
import filter.CategoryFilterListener
import product.filters.FilterManager

class CategoryLevelFilterItemView(context: Context, attrs: AttributeSet) :
    ExpandableFilterView<CategoryFilter>(context, attrs)  {
    private val binding: FilterCategoryLevelBinding

    private var expandCallback: CategoryFilterListener?  = null
    private var currentFilter: CategoryFilter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private val itemAdapter: FilterAdapter = FilterAdapter()

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = FilterCategoryLevelBinding.inflate(inflater, this, true)
        binding.rootLayout.setOnClickListener { onHeaderClicked() }
    }

    /**
     * Childview type 1 gives a two-column grid. GridLayoutManager extends LinearLayoutManager, so
     * both branches fit the declared return type.
     */
    fun createLayoutManager(forObject: CategoryFilter): LinearLayoutManager {
        // child view type 1 shows the items in two columns
        return if (forObject.childViewType == 1) {
            GridLayoutManager(getContext(), 2)
        }
        else LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
    }

    override fun isChecked(): Boolean {
        return false
    }

    /**
     * Unlike the section with the count badge, no filter code is excluded here. A collapsed
     * section waits for the callback to expand it.
     */
    fun onHeaderClicked() {
        currentFilter?.let {
            if (it.isSelected) {
                setExpanded(false)
            } else {
                expandCallback?.onCategorySelected(it)
            }
        }
    }

    fun bindItem(item: CategoryFilter, filterDataManager: FilterManager) {
        currentFilter = item
        layoutManager = createLayoutManager(item)
        // The manager is passed on to the adapter; this view does not register with it.
        mFilterDataManager = filterDataManager

        val name = StringUtils.nullToEmpty(currentFilter?.name)
        // Converting through toSpanned and back to a String keeps only the visible text, so any
        // markup spans in the name are dropped.
        binding.titleText.text = AndroidUtils.toSpanned(name).toString()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = itemAdapter
        itemAdapter.setItems(currentFilter?.items)
        itemAdapter.setFilterDataManager(mFilterDataManager)

        // Restores the open or closed state saved in the model from an earlier bind.
        setExpanded(item.isSelected)

    }

    override fun setCategoryExpandCallback(filterCategoryItemsCallback: CategoryFilterListener) {
        expandCallback = filterCategoryItemsCallback
    }

    override fun setViewState(isDisabled: Boolean) {
    }

    /**
     * isSelected always takes the requested value, but a filter with no items is shown collapsed,
     * with the plus icon.
     */
    override fun setExpanded(isExpanded: Boolean) {
            currentFilter?.let {
                it.isSelected = isExpanded

                if (isExpanded && !it.items.isNullOrEmpty()) {
                    binding.contentLayout.setVisible()
                    binding.iconImage.setImageResource(R.drawable.ic_minus)
                    binding.contentLayout.requestFocus()
                } else {
                    binding.contentLayout.setGone()
                    binding.iconImage.setImageResource(R.drawable.ic_plus)
                }
            }
    }
}
