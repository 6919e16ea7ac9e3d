/*
 * Abstract base for filter item views that do not expand. It keeps the same bind and selection
 * contract as the expandable view: bind stores the item and the manager, and isItemSelected
 * reports isChecked.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign.customView

import android.content.Context
import android.util.AttributeSet
import product.filters.FilterManager

abstract class SimpleFilterView<T> (context: Context, attrs: AttributeSet) : BaseFrameItemView<T>(context, attrs) {

    /**
     * This stays unset until bind runs, and lateinit access before then throws.
     */
    protected lateinit var mFilterDataManager: FilterManager

    protected var mSelectableFilterItem: T? = null

    fun isItemSelected(): Boolean {
        return isChecked()
    }

    open fun bind(item: T, filterDataManager: FilterManager) {
        mSelectableFilterItem = item
        mFilterDataManager = filterDataManager
    }


    abstract fun isChecked(): Boolean

    abstract fun setViewState(expandUi: Boolean)

}
