/*
 * Renders one grid filter option as a tappable tile with a name, an optional count and, for colour
 * categories, a swatch. bind copies the model into the inflated views and paints the selected or
 * unselected look. A tap on the tile runs toggleSelection, which flips the item's isVisible flag,
 * adds or removes the item in the shared FilterManager and posts a category:name string to
 * filterCountLiveData. setFilterItemStateChangedCallback must be called before a tap selects an
 * item whose isSelected is false, because that path reads the listener.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign.customView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.filters.redesign.GridSelectableFilter
import app.databinding3.MultiSelectItemBinding
import app.deeplink.AppKeys
import app.ui.binding.hide
import app.ui.binding.show
import filter.FilterItemListener
import product.filters.FilterManager
import app.logging.Logger2

class GridSelectableFilterItemView(
    context: Context,
    attrs: AttributeSet
) : SimpleFilterView<GridSelectableFilter>(context, attrs) {

    private val binding: MultiSelectItemBinding

    /**
     * Lateinit, so reading it before setFilterItemStateChangedCallback throws
     * UninitializedPropertyAccessException; only the selecting branch of toggleSelection reads it.
     */
    private lateinit var mFilterItemStateChanged: FilterItemListener

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot true adds the layout as this view's child, so the binding
        // holds the views actually on screen.
        binding = MultiSelectItemBinding.inflate(inflater, this, true)
        binding.optionLayout.setOnClickListener { toggleSelection() }
    }

    /**
     * True only for items shown as selected. False
     * before bind.
     */
    override fun isChecked() =
        mSelectableFilterItem?.let { model -> model.isVisible }
            ?: false

    /**
     * Does nothing before bind, while mSelectableFilterItem is null. Both branches store the new
     * state in isVisible and then repaint from it, so isChecked and the colours stay in step.
     */
    fun toggleSelection() {
        mSelectableFilterItem?.let { item ->
            if (isItemSelected()) {
                item.isVisible = false
                mFilterDataManager.removeFilter(item.parentCategory, item)
                // The string is posted only after the map has changed, for example "Size:M" for an
                // item named M under category Size.
                mFilterDataManager.filterCountLiveData.value = "${item.parentCategory}:${item.name}"
            } else {
                // When the item is not already marked isSelected, every filter stored under its
                // parentCategory is removed and the listener is told before the item is added. In
                // that case the new option replaces the category's earlier choices.
                if (item.isSelected.not()) {
                    mFilterDataManager.removeFiltersByKey(item.parentCategory)
                    mFilterItemStateChanged.onFilterSelected(item)
                }
                item.isVisible = true
                mFilterDataManager.addFilter(item.parentCategory, item)
                mFilterDataManager.filterCountLiveData.value = "${item.parentCategory}:${item.name}"
            }

            setViewState(item.isVisible)
        }
    }

    override fun bind(item: GridSelectableFilter, filterDataManager: FilterManager) {
        super.bind(item, filterDataManager)
        binding.nameLabel.text = mSelectableFilterItem?.name

        binding.countLabel.run {
            // Only an exact 0 hides the count; any other level2 value is formatted into the
            // filter_count string and shown.
            if (mSelectableFilterItem?.level2 == 0) {
                visibility = View.GONE
            } else {
                text = String.format(context.getString(R.string.filter_count), mSelectableFilterItem?.level2)
                visibility = View.VISIBLE
            }
        }

        // IndexOutOfBoundsException and IllegalArgumentException (malformed hex code) are caught
        // and logged, and the swatch then keeps its previous background.
        try {
            // Colour filters show a swatch of the option's hex colour
            if (mSelectableFilterItem?.parentCategory?.contains(AppKeys.getColorKey()) == true) {
                binding.colourSwatch.run {
                    show()
                    setBackgroundColor(Color.parseColor(mSelectableFilterItem?.hexCode ?: "#0000ffff"))
                }
            } else {
                binding.colourSwatch.hide()
            }
        } catch (e: IndexOutOfBoundsException) {
            Logger2.d(e)
        } catch (e: IllegalArgumentException) {
            Logger2.d(e)
        }

        // The initial look follows isItemSelected() from the base class rather than reading
        // isVisible directly.
        setViewState(isItemSelected())
    }

    fun setFilterItemStateChangedCallback(filterItemStateChangeCallback: FilterItemListener) {
        mFilterItemStateChanged = filterItemStateChangeCallback
    }

    override fun setViewState(selected: Boolean) {
        if (selected) {
            binding.optionLayout.setBackgroundResource(R.drawable.filter_bg_blue)
            binding.nameLabel.setTextColor(ContextCompat.getColor(context, com.cysanex.base.R.color.white))
            binding.countLabel.setTextColor(ContextCompat.getColor(context, com.cysanex.base.R.color.white))
        } else {
            binding.optionLayout.setBackgroundResource(R.drawable.filter_rounded_corner_light_blue)
            binding.nameLabel.setTextColor(
                ContextCompat.getColor(context, com.jalladex.carrefouruae.titaniumfeatures.R.color.text_blue)
            )
            binding.countLabel.setTextColor(
                ContextCompat.getColor(context, com.jalladex.carrefouruae.titaniumfeatures.R.color.text_blue)
            )
        }
    }
}
