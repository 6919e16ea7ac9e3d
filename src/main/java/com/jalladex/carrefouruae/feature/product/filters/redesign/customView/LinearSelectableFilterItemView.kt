/*
 * Renders one row of a product filter list and turns taps on it into changes in the shared filter
 * manager. bindFilter fills the name and count texts from a LinearSelectableFilter, then draws the
 * checked or unchecked style. A tap on the options area calls toggleSelection, which updates the
 * item's flags, adds or removes it in the manager, and posts to the manager's LiveData so
 * observers can react. Three kinds of row get their own look: items of type "categoryLevel", sort
 * options whose parentCategory is "sort_by_id" and drawn as radio buttons, and all other filters
 * drawn as checkboxes.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.product.filters.redesign.LinearSelectableFilter
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.utils.AndroidUtils
import app.databinding3.ViewFilterSingleSelectItemBinding
import filter.FilterItemListener
import product.filters.FilterManager
import app.impression.getContextString
import app.ui.binding.UiHelpers.ViewHelpers.setMarginsRes

class LinearSelectableFilterItemView(context: Context, attrs: AttributeSet) : SimpleFilterView<LinearSelectableFilter>(context, attrs) {

    /**
     * Set in bindFilter; setViewState reads its parentCategory, level and parentId to choose the
     * sort style and the indented sub-category style.
     */
    private var selectedFilterItem: LinearSelectableFilter? = null

    /**
     * Must be set through setFilterItemStateChangedCallback before a tap selects an unselected
     * item, because reading an uninitialized lateinit property throws.
     */
    private lateinit var mFilterItemStateChanged: FilterItemListener

    private val binding = ViewFilterSingleSelectItemBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
    )

    /**
     * Captured once at construction, before any blue tint is applied, so unchecked rows can
     * restore the count text's original color states.
     */
    private val defaultCountColors = binding.filterTitle.textColors

    init {
        // Only the options area takes clicks; the listener passes this row to handleClick.
        binding.filterOptions.setOnClickListener { handleClick(this, it) }
    }

    private fun handleClick(filterItemView: LinearSelectableFilterItemView, view: View) {
        filterItemView.toggleSelection()
    }

    private fun updateCountView() {
        // Category-level rows show no count, so the count view is hidden for them.
        if (mSelectableFilterItem?.type == "categoryLevel") {
            binding.filterTitle.setGone()
        } else {
            // Comparison result is not used
            mSelectableFilterItem?.parentCategory.equals("sort_by_id")
        }
    }

    /**
     * Besides toggling visibility, this swaps the RecyclerView layout params: a 0 by 0 size makes
     * a hidden row take no space, while a shown row fills the width and wraps its height.
     */
    private fun setCategoryVisibility(visible: Boolean){
        if (visible) {
            this.visibility = View.VISIBLE
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        } else {
            this.visibility = View.GONE
            layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    /**
     * A row counts as checked when the item is visible or its parent is multi-selectable; with no
     * bound item the result is false.
     */
    override fun isChecked(): Boolean {
        return mSelectableFilterItem?.run {
            isVisible || isParentMultiSelectable
        } == true
    }

    /**
     * Applies one tap to the bound item and then redraws the row from isChecked; nothing happens
     * when no item is bound.
     */
    fun toggleSelection() {
        mSelectableFilterItem?.let { item ->
            val wasSelected = isItemSelected()
            if (wasSelected) {
                // Tapping a selected sort option does nothing, so one sort option stays chosen,
                // like a radio group.
                if(mSelectableFilterItem?.parentCategory.equals("sort_by_id")){
                    return
                }
                item.isVisible = false
                item.isParentMultiSelectable = false
                // Items with a facet name also clear all category filters before the item is
                // removed.
                if (item.facetName.isNotEmpty()) {
                    mFilterDataManager.clearCategoryFilters()
                }
                mFilterDataManager.removeFilter(item.parentCategory, item)
                // The change is posted as "parentCategory:name"; for example, an item named "Red"
                // under "color" posts "color:Red".
                mFilterDataManager.filterCountLiveData.value = "${item.parentCategory}:${item.name}"
            } else {
                // For an item that is not yet selected, every filter under the same parentCategory
                // key is removed first, so the key holds one choice at a time, and the listener is
                // told of the new choice.
                if (!item.isSelected) {
                    if (item.facetName.isNotEmpty()) {
                        mFilterDataManager.clearCategoryFilters()
                    }
                    mFilterDataManager.removeFiltersByKey(item.parentCategory)
                    mFilterItemStateChanged.onFilterSelected(item)
                }

                item.isVisible = true
                // The filter is stored under its facet name when it has one, otherwise under its
                // parent category.
                if (item.facetName.isNotEmpty()) {
                    mFilterDataManager.addFilter(item.facetName, item)
                } else {
                    mFilterDataManager.addFilter(item.parentCategory, item)
                }

                // Sort options and category-level items post the item itself to
                // selectedFiltersLiveData; other filters post the "parentCategory:name" string
                // instead.
                if(mSelectableFilterItem?.parentCategory.equals("sort_by_id")){
                    mFilterDataManager.selectedFiltersLiveData.value = item
                }

                if (item.type == "categoryLevel") {
                    mFilterDataManager.selectedFiltersLiveData.value = item
                }
                else if (!mSelectableFilterItem?.parentCategory.equals("sort_by_id")) {
                    mFilterDataManager.filterCountLiveData.value = "${item.parentCategory}:${item.name}"
                }
            }
            setViewState(isChecked())
        }
    }

    /**
     * Binds an item for display; the item and manager are passed to the superclass before any text
     * is set.
     */
    fun bindFilter(item: LinearSelectableFilter, filterDataManager: FilterManager) {
        super.bind(item, filterDataManager)
        selectedFilterItem = item

        var name = AndroidUtils.toSpanned(mSelectableFilterItem?.name).toString()

        // For category-level rows whose name starts with "View all", that prefix is replaced by
        // the localized string.
        if (item.type == "categoryLevel") {
            if (item.name.startsWith("View all") ) {
                name = name.replaceFirst(
                    "View all",
                    context.getContextString(com.jalladex.carrefouruae.R.string.categories_filter_view_all_text)
                )
            }
        }

        TextViewCompat.setTextAppearance(binding.filterTitle, com.cysanex.base.R.style.fontOnlyRegular)
        binding.filterSubtitle.text = name
        // When level2 is 0 the count text is cleared.
        if (mSelectableFilterItem?.level2 != 0){
            // The count comes from level2 through the filter_count format string; for example, a
            // level2 of 12 gives that string formatted with 12.
            binding.filterTitle.text = binding.filterTitle.context.getString(com.jalladex.carrefouruae.R.string.filter_count).format(mSelectableFilterItem?.level2)
        } else {
            binding.filterTitle.text = ""
        }
        // The first draw uses isItemSelected, while toggleSelection redraws using isChecked.
        setViewState(isItemSelected())
        updateCountView()
        // Only rows with level above 0 are shown or collapsed, according to isUserSelected.
        if (item.level > 0) {
            setCategoryVisibility(item.isUserSelected)
        }
    }

    fun setFilterItemStateChangedCallback(filterItemStateChangeCallback: FilterItemListener) {
        this.mFilterItemStateChanged =  filterItemStateChangeCallback
    }

    @Suppress("MagicNumber")
    override fun setViewState(isChecked: Boolean) {

        // Category-level rows only switch icon, subtitle color and weight; their margins are never
        // changed here.
        if (mSelectableFilterItem?.type ==  "categoryLevel") {
            if (isChecked) {
                binding.filterIcon.setVisible()
                binding.filterSubtitle.setTextColor(ContextCompat.getColor(context, R.color.color0E5AA7))
                binding.filterIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_selected_checkbox_blue, null))
                TextViewCompat.setTextAppearance(binding.filterSubtitle, com.cysanex.base.R.style.fontOnlyBold)
            } else {
                binding.filterIcon.setVisible()
                binding.filterSubtitle.setTextColor(ContextCompat.getColor(context, R.color.color141414))
                binding.filterIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, com.teldatec.common.checkout.R.drawable.ic_unchecked_blue, null))
                TextViewCompat.setTextAppearance(binding.filterSubtitle, com.cysanex.base.R.style.fontOnlyRegular)
            }
        } else {
            if (isChecked) {
                binding.filterIcon.setVisible()
                // A checked sort option gets the radio-on icon and 16 by 8 margins; its subtitle
                // keeps the style set in bindFilter.
                if (selectedFilterItem?.parentCategory.equals("sort_by_id")){
                    binding.filterContainer.setMarginsRes(com.cysanex.base.R.dimen.dp_16, com.jalladex.carrefouruae.R.dimen.dp_8, com.cysanex.base.R.dimen.dp_16, com.jalladex.carrefouruae.R.dimen.dp_8)
                    binding.filterSubtitle.setTextColor(ContextCompat.getColor(context, R.color.color0E5AA7))
                    binding.filterTitle.setTextColor(ContextCompat.getColor(context, R.color.color0E5AA7))
                    binding.filterIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_radio_on_design_library, null))
                }else{
                    binding.filterSubtitle.setTextColor(ContextCompat.getColor(context, R.color.color0E5AA7))
                    binding.filterTitle.setTextColor(ContextCompat.getColor(context, R.color.color0E5AA7))
                    TextViewCompat.setTextAppearance(binding.filterSubtitle, com.cysanex.base.R.style.fontOnlyBold)
                    binding.filterIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_selected_checkbox_blue, null))
                }
            } else {
                binding.filterIcon.setVisible()
                // The count color returns to the colors saved at construction, undoing the blue
                // tint of the checked state.
                binding.filterTitle.setTextColor(defaultCountColors)
                // An unchecked sub-item whose parentId matches the cached category value, ignoring
                // case, gets a 40 unit left margin, so it sits indented under that category.
                if (selectedFilterItem?.run { level > 0 } == true && (SubCategoriesItemView.CategoryStateHolder.cachedValue.isNotEmpty()) &&  !selectedFilterItem?.parentId.isNullOrEmpty() && selectedFilterItem?.parentId?.equals(SubCategoriesItemView.CategoryStateHolder.cachedValue, true) == true){
                    binding.filterSubtitle.setTextColor(ContextCompat.getColor(context, R.color.color141414))
                    TextViewCompat.setTextAppearance(binding.filterSubtitle, com.cysanex.base.R.style.fontOnlyRegular)
                    binding.filterIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_checkbox_grey, null))
                    binding.filterContainer.setMarginsRes(R.dimen.dp_40, com.jalladex.carrefouruae.R.dimen.dp_8, com.cysanex.base.R.dimen.dp_16, com.jalladex.carrefouruae.R.dimen.dp_8)
                }else{
                    binding.filterSubtitle.setTextColor(ContextCompat.getColor(context, R.color.color141414))
                    TextViewCompat.setTextAppearance(binding.filterSubtitle, com.cysanex.base.R.style.fontOnlyRegular)
                    binding.filterIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_checkbox_grey, null))
                }
                binding.filterIcon.setVisible()
                // Unchecked sort options are drawn last, so their radio-off icon, black text and
                // 16 by 8 margins replace the checkbox style set just above.
                if (selectedFilterItem?.parentCategory.equals("sort_by_id")){
                    binding.filterIcon.setVisible()
                    binding.filterContainer.setMarginsRes(com.cysanex.base.R.dimen.dp_16, com.jalladex.carrefouruae.R.dimen.dp_8, com.cysanex.base.R.dimen.dp_16, com.jalladex.carrefouruae.R.dimen.dp_8)
                    binding.filterSubtitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                    binding.filterIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_radio_off_design_library, null))
                }
            }
        }
    }
}
