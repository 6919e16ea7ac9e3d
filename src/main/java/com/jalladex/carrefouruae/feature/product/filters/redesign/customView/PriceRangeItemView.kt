/*
 * Shows a price range filter as a two-thumb RangeSlider whose positions are indexes into the
 * filter's rangeBarValues list, with min and max price labels. bind must run before any touch or
 * slider change, because it sets the lateinit filter and data manager. It fills the labels, and
 * only when the original bounds map to increasing indexes does it place the thumbs, attach the
 * change listener and enable the slider. Each slider change turns the thumb indexes into price
 * strings, clamps them to the original bounds, writes them into the filter and the labels, then
 * applies the filter through the data manager. Lifting a finger posts a "category:name" key to the
 * filter count LiveData.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign.customView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.base.AppComponentHolder
import app.databinding3.PriceRangeFilterBinding
import app.deeplink.NumberFormatter
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter
import product.filters.FilterManager as FilterDataManager
import filter.FilterResultsListener
import com.google.android.material.slider.RangeSlider
import java.util.Locale

@SuppressLint("ClickableViewAccessibility")
class PriceRangeItemView : BaseFrameItemView<PriceRangeFilter?>, FilterResultsListener {
    private val binding: PriceRangeFilterBinding
    private lateinit var pricefilter: PriceRangeFilter
    private lateinit var filterDataManager: FilterDataManager

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = PriceRangeFilterBinding.inflate(inflater, this, true)
        // Stays disabled until bind finds a valid index span, and handleSliderChange applies the
        // filter only while the slider is enabled.
        binding.priceSlider.isEnabled = false
        binding.priceSlider.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            this.onSliderTouch(
                view,
                motionEvent
            )
        }
    }

    private fun onSliderTouch(view: View, motionEvent: MotionEvent): Boolean
    {
        when (motionEvent.action) {
            MotionEvent.ACTION_UP -> {
                // Posts on every finger lift, whether or not a thumb moved, and reads lateinit
                // fields that only bind sets.
                filterDataManager.filterCountLiveData.value = "${pricefilter.parentCategory}:${pricefilter.name}"
            }
        }
        // Returning false leaves the event unconsumed, so the slider still handles the drag
        // itself.
        return false
    }

    private val sliderListener =
        RangeSlider.OnChangeListener { slider: RangeSlider, value: Float, fromUser: Boolean ->
            this.handleSliderChange(
                slider,
                value,
                fromUser
            )
        }

    private fun handleSliderChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        // Last valid index of the range list
        val rangeSize = pricefilter.rangeBarValues.size - 1

        // Get the selected values (lower and upper bounds)
        val selectedValues = slider.values
        // Thumb values are truncated to list indexes, and a missing thumb falls back to index 0.
        var lowerIndex = selectedValues.getOrNull(0)?.toInt()?:0
        var upperIndex = selectedValues.getOrNull(1)?.toInt()?:0

        // Ensure indices are within range
        lowerIndex = if (lowerIndex >= 0) lowerIndex else 0
        // With five rangeBarValues rangeSize is 4, so an upper index of 6 becomes 4.
        upperIndex = if (upperIndex <= rangeSize) upperIndex else rangeSize

        // Get the corresponding values from rangeBarValues
        val minValue = pricefilter.rangeBarValues[lowerIndex]
        val maxValue = pricefilter.rangeBarValues[upperIndex]

        // Update the range with the new values
        updateRange(minValue, maxValue)
        // Labels and filter bounds update on every change, but the filter is only pushed to the
        // data manager once bind has enabled the slider.
        if (binding.priceSlider.isEnabled) {
            applyFilter()
        }
    }


    private fun updateRange(min: String, max: String) {
        var min = min
        var max = max
        // Compares parsed numbers, not strings; for example a min of "5" with originalMin "10" is
        // replaced by "10".
        if (NumberFormatter.parseNumber(min) < NumberFormatter.parseNumber(pricefilter.originalMin)) min =
            pricefilter.originalMin

        if (NumberFormatter.parseNumber(max) > NumberFormatter.parseNumber(pricefilter.originalMax)) max =
            pricefilter.originalMax

        pricefilter.min = min
        pricefilter.max = max
        // Each label shows the formatted price, a space, then the selected currency code.
        binding.minPriceText.text = String.format(
            Locale.getDefault(),
            "%s %s",
            Product.formatPriceCurrencyForProduct(
                getContext(), NumberFormatter.parseNumber(
                    pricefilter.min
                ), AppComponentHolder.get().configuration().selectedCurrency
            ),
            AppComponentHolder.get().configuration().selectedCurrency
        )
        binding.maxPriceText.text = String.format(
            Locale.getDefault(),
            "%s %s",
            Product.formatPriceCurrencyForProduct(
                getContext(), NumberFormatter.parseNumber(
                    pricefilter.max
                ), AppComponentHolder.get().configuration().selectedCurrency
            ),
            AppComponentHolder.get().configuration().selectedCurrency
        )
    }

    /**
     * This view takes no action when filters and price are applied.
     */
    override fun onFiltersAndPriceApplied(
        filtersMap: Map<String, List<FilterModel>>,
        filter: PriceRangeFilter?
    ) = Unit

    /**
     * Marks the filter selected, adds it under its parent category, then records it as the active
     * price range.
     */
    fun applyFilter() {
        pricefilter.isSelected = true
        filterDataManager.addFilter(pricefilter.parentCategory, pricefilter)
        filterDataManager.setPriceRangeFilter(pricefilter)
    }

    fun bind(item: PriceRangeFilter, filterDataManager: FilterDataManager) {
        this.pricefilter=item
        binding.priceRangeFilter=item
        this.filterDataManager=filterDataManager
        // Labels are filled from the stored bounds first, so they show prices even if the slider
        // stays disabled.
        updateRange(pricefilter.min, pricefilter.max)
        val priceRangeMinIndex = pricefilter.findRangeIndex(pricefilter.originalMin)
        val priceRangeMaxIndex = pricefilter.findRangeIndex(pricefilter.originalMax)
        // If both original bounds map to the same index, the slider keeps no listener and stays
        // disabled.
        if (priceRangeMinIndex < priceRangeMaxIndex) {
            binding.priceSlider.setValues(pricefilter.findRangeIndex(pricefilter.min).toFloat()
                , pricefilter.findRangeIndex(pricefilter.max).toFloat())
            binding.priceSlider.valueFrom = priceRangeMinIndex.toFloat()
            binding.priceSlider.valueTo = priceRangeMaxIndex.toFloat()
            // The listener is attached only after setValues, so placing the thumbs here does not
            // trigger applyFilter.
            binding.priceSlider.addOnChangeListener(sliderListener)
            binding.priceSlider.setEnabled(true)
        }
    }
}
