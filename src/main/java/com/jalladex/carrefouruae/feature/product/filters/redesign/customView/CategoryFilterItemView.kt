/*
 * Renders one collapsible filter section in a filter list, with a title, a badge showing how many
 * values are selected, an expandable list of values and an optional search box. bindItem attaches
 * a CategoryFilter and a FilterManager, builds the layout manager and fills both adapters, then
 * syncs the expanded state and the badge. The expanded state is stored in the filter's isSelected
 * flag. While expanded, the view registers itself as a FilterResultsListener on the manager, so
 * onFiltersAndPriceApplied keeps the badge current. Header taps either collapse the section
 * locally or pass the filter to the CategoryFilterListener, which decides whether to expand it.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.product.filters.redesign.CategoryFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.utils.StringUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.country.CountryConfigManager
import app.databinding3.ViewFilterCategoryBinding
import app.filters.FilterAdapter
import filter.CategoryFilterListener
import filter.FilterResultsListener
import product.filters.FilterManager
import app.deeplink.AppKeys.KEYS
import app.ui.binding.bindTextInput

class CategoryFilterItemView(context: Context, attrs: AttributeSet) :
    ExpandableFilterView<CategoryFilter>(context, attrs), FilterResultsListener, LifecycleOwner {

    private val binding: ViewFilterCategoryBinding

    private var expandCallback: CategoryFilterListener? = null
    private var currentFilter: CategoryFilter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * The lifecycle is borrowed from the hosting context, so the cast throws ClassCastException
     * unless the context is a LifecycleOwner. The lifecycleScope used for the search debounce is
     * tied to it.
     */
    override val lifecycle: Lifecycle
        get() = (context as LifecycleOwner).lifecycle
    /**
     * Holds the full value list. searchAdapter holds only the matches and replaces it in listView
     * while the query is non-empty.
     */
    private val itemAdapter: FilterAdapter = FilterAdapter()
    private val searchAdapter: FilterAdapter = FilterAdapter()
    private val searchDelayMillis = 300L

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the inflated layout's views children of this view.
        binding = ViewFilterCategoryBinding.inflate(inflater, this, true)
        binding.container.setOnClickListener { onHeaderClicked() }
    }

    /**
     * Childview type 1 gives a row-wrapping flexbox that starts at the leading edge. Any other
     * type gives a vertical linear list.
     */
    fun createLayoutManager(forObject: CategoryFilter): RecyclerView.LayoutManager {
        // child view type 1 lays the items out in wrapping rows
        return if (forObject.childViewType == 1) {
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager.flexWrap = FlexWrap.WRAP

            layoutManager
        } else {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    /**
     * The badge count is the number of selected models under this filter's code, or 0 when the
     * code is absent. For example, with {"brand": [a, b]} and code "brand", the badge shows 2.
     */
    override fun onFiltersAndPriceApplied(
        filtersMap: Map<String, List<FilterModel>>,
        filter: PriceRangeFilter?
    ) {
        currentFilter?.run {
            if (filtersMap.containsKey(code)) {
                val filterModels = filtersMap[code]
                updateSelectedCount(filterModels?.size ?: 0)
            } else {
                updateSelectedCount(0)
            }
            // For the category code, any map key containing "product_category_level" overrides the
            // count with 1. Several matching keys only repeat the same update.
            if (code == "product_category_external_id") { // Category Code
                for ((key) in mFilterDataManager.getFilterMapValues()) {
                    if (key.contains("product_category_level")) {
                        updateSelectedCount(1)
                    }
                }
            }
        }
    }

    override fun isChecked() = false

    /**
     * The sort filter's header ignores taps. An expanded section collapses itself, but a collapsed
     * one does not expand here; the callback receives the filter instead.
     */
    fun onHeaderClicked() {
        currentFilter?.let {
            if (it.code != "sort_by_id") {
                if (it.isSelected) {
                    setExpanded(false)
                } else {
                    expandCallback?.onCategorySelected(it)
                }
            }
        }
    }

    /**
     * Zero or negative counts clear the text and hide the badge.
     */
    fun updateSelectedCount(count: Int) {
        if (count <= 0) {
            binding.countView.text = ""
            binding.countView.setGone()
        } else {
            binding.countView.text = count.toString()
            binding.countView.setVisible()
        }
    }

    /**
     * Order matters. currentFilter and mFilterDataManager must be set before setExpanded, because
     * setExpanded reads the filter and adds or removes this view as a callback on the manager.
     */
    fun bindItem(item: CategoryFilter, filterDataManager: FilterManager) {
        currentFilter = item
        layoutManager = createLayoutManager(item)

        mFilterDataManager = filterDataManager
        // Reserved codes show the name followed by the selected currency in parentheses. A null
        // name becomes empty text.
        var name = currentFilter?.run {
            if (isReservedCode()) {
                StringUtils.nullToEmpty(name) + " ("+CountryConfigManager.getSelectedCurrency2()+")"
            } else {
                StringUtils.nullToEmpty(name)
            }
        }


        binding.run {
            listView.layoutManager = layoutManager
            listView.adapter = itemAdapter
            // The sort filter shows its own title view and no expand icon.
            if (currentFilter?.code == "sort_by_id") {
                iconView.visibility = View.GONE
                sortTitleView.visibility = View.VISIBLE
                titleView.visibility = View.GONE
                sortTitleView.text = name
            } else {
                sortTitleView.visibility = View.GONE
                titleView.visibility = View.VISIBLE
                titleView.text = name
            }
        }

        itemAdapter.setItems(currentFilter?.items)
        itemAdapter.setFilterDataManager(mFilterDataManager)
        searchAdapter.setItems(currentFilter?.items)
        searchAdapter.setFilterDataManager(mFilterDataManager)

        setExpanded(item.isSelected)
        setCategoryVisibility(item.isVisible)

        // Seeds the badge from the manager's current state, because the listener is registered
        // only while the section is expanded.
        if (mFilterDataManager.hasFilters()) {
            onFiltersAndPriceApplied(
                mFilterDataManager.getFilterMapValues(),
                mFilterDataManager.priceRangeFilter
            )
        } else {
            updateSelectedCount(0)
        }

        // Search is wired for every filter except sort. The callback runs after searchDelayMillis
        // of input within lifecycleScope.
        if (currentFilter?.code != "sort_by_id") {
            binding.searchInput.bindTextInput(
                lifecycleScope,
                searchDelayMillis
            ) { query: String ->
                if (query.isEmpty()) {
                    // An empty query restores the full list and drops the previous matches.
                    binding.listView.adapter = itemAdapter
                    searchAdapter.setItems(null)
                } else {
                    binding.listView.adapter = searchAdapter
                    // Matches are always searched from the full item list, not from the previous
                    // results.
                    searchAdapter.searchItems(itemAdapter.items.orEmpty(), query)
                }
            }
        }

    }

    /**
     * A hidden section gets 0×0 RecyclerView layout params, so it takes no space in its parent
     * list. Showing it restores full width and wrap-content height.
     */
    private fun setCategoryVisibility(isVisible: Boolean) {
        if (isVisible) {
            visibility = VISIBLE
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        } else {
            visibility = GONE
            layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    /**
     * Runs when a child is removed from this view group. It unregisters the results listener so
     * the manager stops calling this view.
     */
    override fun onViewRemoved(view: View?) {
        mFilterDataManager.removeCallback(this)
        super.onViewRemoved(view)
    }

    override fun setCategoryExpandCallback(filterCategoryItemsCallback: CategoryFilterListener) {
        expandCallback = filterCategoryItemsCallback
    }

    override fun setViewState(isDisabled: Boolean) {
    }

    /**
     * Writes the requested state into the model's isSelected. The list opens only when there are
     * items, so a request to expand an empty filter still shows the collapsed UI and unregisters
     * the listener.
     */
    override fun setExpanded(isExpanded: Boolean) {
        currentFilter?.run {
            this.isSelected = isExpanded
            if (isExpanded && !items.isNullOrEmpty()) {
                binding.listContainer.setVisible()
                binding.iconView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_minus_black,
                        null
                    )
                )

                // The search box appears only for the wrapping layout (type 1) when the code
                // contains the brand key.
                if (childViewType == 1 && code.contains(
                        KEYS.getBrandKey()
                    )
                ) {
                    binding.searchInput.setVisible()
                } else {
                    binding.searchInput.setGone()
                }

                binding.listContainer.requestFocus()
                mFilterDataManager.addCallback(this@CategoryFilterItemView)
            } else {
                binding.listContainer.setGone()
                mFilterDataManager.removeCallback(this@CategoryFilterItemView)
                binding.iconView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_plus_black,
                        null
                    )
                )
            }
        }
    }
}
