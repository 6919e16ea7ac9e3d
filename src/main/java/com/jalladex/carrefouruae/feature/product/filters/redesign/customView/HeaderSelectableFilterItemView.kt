/*
 * Shows a header row for a filter group as a label plus an icon whose visibility marks its state.
 * bind sets the label, swapping in a localized view-all text for the category-level view-all item,
 * then refreshViewState decides the icon. A tap on the row, once bound, sets priceLiveData to true
 * in the shared FilterManager.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.gone
import com.jalladex.carrefouruae.app.base.visible
import com.jalladex.carrefouruae.feature.product.filters.redesign.HeaderSelectableFilter
import com.cysanex.base.utils.AndroidUtils
import app.databinding3.HeaderFilterSelectItemBinding
import product.filters.FilterManager
import app.impression.getContextString

class HeaderSelectableFilterItemView(
    context: Context,
    attrs: AttributeSet
) : SimpleFilterView<HeaderSelectableFilter>(context, attrs) {

    private val binding: HeaderFilterSelectItemBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = HeaderFilterSelectItemBinding.inflate(inflater, this, true)

        binding.rootContainer.setOnClickListener { onViewAllClicked() }
    }

    /**
     * Also counts as checked when the parent allows multiple selection, even if the item itself is
     * not visible.
     */
    override fun isChecked() =
        mSelectableFilterItem?.let { model -> model.isVisible || model.isParentMultiSelectable }
            ?: false

    /**
     * The icon is hidden once any filter is stored under this item's type and shown while none is.
     */
    private fun refreshViewState() {
        if (mFilterDataManager.getFilterMapValues().containsKey(mSelectableFilterItem?.type)) {
            setViewState(false)
        } else {
            setViewState(true)
        }
    }

    fun onViewAllClicked() {
        // Before bind a tap does nothing; after bind it posts true whatever the item is.
        if (mSelectableFilterItem != null) {
            mFilterDataManager.priceLiveData.value = true
        }
    }

    override fun bind(item: HeaderSelectableFilter, filterDataManager: FilterManager) {
        super.bind(item, filterDataManager)
        var name = AndroidUtils.toSpanned(mSelectableFilterItem?.name).toString()
        // Only the pair of type categoryLevel and code VIEW_ALL_CODE gets the localized text;
        // every other item keeps its converted name.
        if (item.type == "categoryLevel" && item.code == "VIEW_ALL_CODE") {
            name = context.getContextString(R.string.categories_filter_view_all_text)
        }
        binding.labelText.text = name
        refreshViewState()
    }

    override fun setViewState(selected: Boolean) {
        if (selected) {
            binding.iconImage.visible()
        } else {
            binding.iconImage.gone()
        }
    }
}
