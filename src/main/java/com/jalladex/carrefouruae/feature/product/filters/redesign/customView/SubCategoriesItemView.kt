/*
 * Draws one row of the subcategory filter. A plain category shows a checkbox and its result count.
 * The item coded "All Categories" shows a breadcrumb row of up to three levels, parsed from its
 * name. bindItem must run first, because it stores the item and the FilterManager that the other
 * methods read. Header and breadcrumb taps go through refreshCategory. It toggles selection in the
 * manager, rewrites the name of the first entry under the product_category_external_id facet to
 * the new breadcrumb path, and notifies the CategoryFilterListener. CategoryStateHolder shares the
 * last refreshed category id across instances.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign.customView

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppComponentHolder
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.product.filters.redesign.BaseCategory
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.SubCategoryFilter
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.StringUtils
import app.impression.getContextString
import app.databinding3.FilterSubcategoryBinding
import app.filters.FilterAdapter
import filter.CategoryFilterListener
import filter.FilterResultsListener
import product.filters.FilterManager
import app.locale.LocaleHelper
import app.ui.binding.UiHelpers
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.cysanex.base.R as BaseR

class SubCategoriesItemView(context: Context, attrs: AttributeSet) :
    ExpandableFilterView<SubCategoryFilter?>(context, attrs), FilterResultsListener {
    private val binding: FilterSubcategoryBinding
    /**
     * Item stored by bindItem; while it is null, refreshCategory and setExpanded do nothing.
     */
    private var selectedCategory: SubCategoryFilter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var categoryExpandCallback: CategoryFilterListener? = null
    /**
     * Joins breadcrumb levels in the stored path name; each level is "label@#=tag".
     */
    private val separator = "::"
    /**
     * Tag of the last tapped breadcrumb, passed to onFilterListLoaded; a header tap reuses the
     * previous value.
     */
    private var selectedTag = ""
    /**
     * Skipped for the "All Categories" item, so breadcrumb taps never change selection.
     * Deselecting removes the item from its facet. Selecting first clears every category filter
     * when the parent is not multi-selectable, which makes it single-choice. Both branches post
     * "facetName:name" to filterCountLiveData, and the value is set through setValue, so this must
     * run on the main thread.
     */
    private fun toggleSelection() {
        mSelectableFilterItem?.let { fixedFilterItem ->
            if (!fixedFilterItem.code.equals("All Categories", ignoreCase = true)) {
                if (isItemSelected()) {
                    fixedFilterItem.isSelected = false
                    mFilterDataManager.removeFilter(fixedFilterItem.facetName, fixedFilterItem)
                    mFilterDataManager.filterCountLiveData.value = fixedFilterItem.facetName + ":" + fixedFilterItem.name
                } else {
                    if (!fixedFilterItem.isParentMultiSelectable) {
                        mFilterDataManager.clearCategoryFilters()
                    }
                    fixedFilterItem.isSelected = true
                    mFilterDataManager.addFilter(fixedFilterItem.facetName, fixedFilterItem)
                    mFilterDataManager.filterCountLiveData.value = fixedFilterItem.facetName + ":" + fixedFilterItem.name
                }
            }
        }
    }

    private fun bindClickListeners() {
        // The first two breadcrumb taps reset the stored path to the root label: the localized
        // text for Arabic, otherwise the literal "All Categories".
        binding.clearText.setOnClickListener {
            selectedTag = binding.clearText.tag as? String ?: ""
            // Assumes the category facet is a BaseCategory whose items list has at least one
            // entry; get(0) on an empty list throws.
            for (baseCategory in mFilterDataManager.filters as ArrayList<FilterModel>) {
                if (baseCategory.code == "product_category_external_id") {
                    val category = baseCategory as BaseCategory
                    val facetItem = category.items?.get(0)
                    val categoryFilter = if (facetItem != null &&
                        facetItem is BaseCategory
                    ) facetItem else null
                    if (categoryFilter != null) {
                        val allCategoriesText =
                            if (AppComponentHolder.getInstance().getAppPreferences().getLanguage() == LocaleHelper.getArabicLanguage()) binding.clearText.context.getContextString(
                                R.string.filter_all_categories
                            ) else "All Categories"
                        categoryFilter.name = allCategoriesText
                    }
                    break
                }
            }
            refreshCategory()
        }
        binding.applyText.setOnClickListener {
            selectedTag = binding.applyText.tag as? String ?: ""
            for (baseCategory in mFilterDataManager.filters as ArrayList<FilterModel>) {
                if (baseCategory.code == "product_category_external_id") {
                    val category = baseCategory as BaseCategory
                    val facetItem = category.items?.get(0)
                    val categoryFilter = if (facetItem != null &&
                        facetItem is BaseCategory
                    ) facetItem else null
                    if (categoryFilter != null) {
                        val allCategoriesText =
                            if (AppComponentHolder.getInstance().getAppPreferences().getLanguage() == LocaleHelper.getArabicLanguage()) binding.applyText.context.getContextString(
                                R.string.filter_all_categories
                            ) else "All Categories"
                        categoryFilter.name = allCategoriesText
                    }
                    break
                }
            }
            refreshCategory()
        }
        // Removes the third level from the path. Example: countText "All::Dairy@#=12::Milk@#=34",
        // label "< Milk" and tag "34" give name "Milk@#=34". Case-insensitive removal of
        // "::Milk@#=34" leaves "All::Dairy@#=12".
        binding.resetText.setOnClickListener { v ->
            selectedTag = v.tag as? String ?: ""
            for (baseCategory in mFilterDataManager.filters as ArrayList<FilterModel>) {
                if (baseCategory.code == "product_category_external_id") {
                    val category = baseCategory as BaseCategory
                    val items = category.items
                    val name =
                        binding.resetText.text.toString().removePrefix("< ") + "@#=" + selectedTag
                    val facetItem = items?.get(0)
                    val categoryFilter = if (facetItem != null &&
                        facetItem is BaseCategory
                    ) facetItem else null
                    categoryFilter?.name =
                        binding.countText.text.toString().replace(
                            separator + name,
                            "",
                            true
                        )
                    break
                }
            }
            refreshCategory()
        }
    }

    /**
     * Writes the breadcrumb path into the name of the facet's first item, the same entry that the
     * "All Categories" row later parses. A level above 1 with a parent appends "::" plus the path
     * that findCategoryPath returns, unless the name already contains it (case-sensitive). Any
     * other case resets the name to the localized root label. Expanded items change only the
     * visibility flag.
     */
    private fun updateCategoryState(
        updateVisible: Boolean,
        level: Int,
        isExpanded: Boolean,
        selectedParent: String?
    ) {
        for (baseCategory in mFilterDataManager.filters as ArrayList<FilterModel>) {
            if (baseCategory.code == "product_category_external_id") {
                val category = baseCategory as BaseCategory
                val facetItem = category.items?.get(0)
                val categoryFilter = if (facetItem != null &&
                    facetItem is BaseCategory
                ) facetItem else null
                categoryFilter?.isVisible = updateVisible
                if (!isExpanded) {
                    val facetItem1 = category.items?.get(0)
                    val categoryFilterTemp = if (facetItem1 != null &&
                        facetItem1 is BaseCategory
                    ) facetItem1 else null
                    val name = categoryFilterTemp?.name ?: ""
                    if (level > 1 && selectedParent != null && selectedParent.isNotEmpty()) {
                        val lvl1Name = mFilterDataManager.findCategoryPath(
                            selectedParent,
                            mFilterDataManager.filters
                        )
                        // Clears the path held in the manager after it is read, so the next lookup
                        // starts empty.
                        mFilterDataManager.setCategoryPath("")
                        if (!name.contains(lvl1Name, false)) {
                            val facetItem3 = category.items?.get(0)
                            val categoryFilterTemp2 = if (facetItem3 != null &&
                                facetItem3 is BaseCategory
                            ) facetItem3 else null
                            val newName = name + separator + lvl1Name
                            categoryFilterTemp2?.name = newName
                        }
                    } else {
                        val allCategoriesText = binding.countText.context.getContextString(
                            R.string.filter_all_categories
                        ) ?: ""
                        val facetItem3 = category.items?.get(0)
                        val categoryFilterTemp2 = if (facetItem3 != null &&
                            facetItem3 is BaseCategory
                        ) facetItem3 else null
                        categoryFilterTemp2?.name = allCategoriesText
                    }
                }
                break
            }
        }
    }

    /**
     * Example: "All::Dairy@#=12" splits into two levels. "All" has no tag, so clearText becomes "<
     * All" with the localized root label as its tag. "Dairy@#=12" makes applyText "< Dairy" with
     * tag "12". resetText is cleared.
     */
    private fun setBreadcrumbRow() {
        binding.rootLayout.setVisible()
        // An empty listener makes the row clickable, so taps on it are handled here.
        binding.rootLayout.setOnClickListener { }
        binding.countText.setGone()
        val countTextValue =
            if (binding.countText.text == null) "" else binding.countText.text.toString()
        // Levels are joined by the separator; each level is "label@#=tag"
        val breadCrumbs = countTextValue.split(separator)
        // split always returns at least one element, so the first level is always styled and
        // shown.
        if (breadCrumbs.isNotEmpty()) {
            styleBreadcrumbText(binding.clearText)
            val breadCrumbsLevel1 = breadCrumbs[0].split("@#=")
            // The first level's text is only rewritten when it has no "@#=" tag part.
            if (breadCrumbsLevel1.size == 1) {
                val allCategoriesText =
                    binding.clearText.context.getContextString(R.string.filter_all_categories)
                setBreadcrumbText(binding.clearText, breadCrumbsLevel1, allCategoriesText)
            }
        }
        if (breadCrumbs.size >= 2) {
            styleBreadcrumbText(binding.applyText)
            val breadCrumbsLevel2 = breadCrumbs[1].split("@#=")
            if (breadCrumbsLevel2.size > 1) setBreadcrumbText(
                binding.applyText,
                breadCrumbsLevel2,
                breadCrumbsLevel2[1].trim())
        } else binding.applyText.text = ""
        // Only exactly three levels show the third link; a longer path leaves it cleared.
        if (breadCrumbs.size == 3) {
            styleBreadcrumbText(binding.resetText)
            val breadCrumbsLevel3 = breadCrumbs[2].split("@#=")
            if (breadCrumbsLevel3.size > 1) setBreadcrumbText(
                binding.resetText,
                breadCrumbsLevel3,
                breadCrumbsLevel3[1].trim())
        } else binding.resetText.text = ""
        // Listeners are rebound on each call; they read the tags set above.
        bindClickListeners()
    }

    /**
     * Converting to Spanned and back to String decodes HTML entities and drops any spans.
     */
    private fun setBreadcrumbText(textView: TextView, strings: List<String>, value: String?) {
        textView.text = AndroidUtils.toSpanned("< " + StringUtils.removeHtmlTags(strings[0]))
            .toString()
        textView.tag = value
    }

    private fun setCategoryVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.titleText.setVisible()
            binding.countText.setVisible()
        } else {
            binding.titleText.setGone()
            binding.countText.setGone()
        }
    }

    private fun hideBreadcrumbTitles() {
        binding.clearText.setGone()
        binding.applyText.setGone()
        binding.resetText.setGone()
        binding.rootLayout.setGone()
    }

    private fun styleBreadcrumbText(textView: TextView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context, LanderiaR.color.color_0E5AA7
            )
        )
        textView.setVisible()
    }

    override fun onFiltersAndPriceApplied(
        filtersMap: Map<String, List<FilterModel>>,
        filter: PriceRangeFilter?
    ) {
    }

    /**
     * Elvis binds tighter than ||, so each flag falls back to false on its own; with no item bound
     * the result is false.
     */
    override fun isChecked(): Boolean =
        mSelectableFilterItem?.isSelected ?: false || mSelectableFilterItem?.isUserSelected ?: false
    /**
     * Created before the init block runs, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    private val subCategoryAdapter = FilterAdapter()

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout directly to this FrameLayout.
        binding =
            FilterSubcategoryBinding.inflate(layoutInflater, this, true)
        binding.headerLayout.setOnClickListener { refreshCategory() }
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so both branches match the return type.
     */
    fun createLayoutManager(forObject: SubCategoryFilter): LinearLayoutManager {
        // Child view type 1 is shown as a two-column grid
        return if (forObject.childViewType == 1) {
            GridLayoutManager(context, 2)
        } else LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * Toggles selection before anything else. The "All Categories" row reports an empty list with
     * the tapped breadcrumb tag. Other items cache their id for sibling rows, rewrite the path,
     * and then collapse if they are expanded, or report the selection to the listener if they are
     * not.
     */
    fun refreshCategory() {
        toggleSelection()
        if (selectedCategory != null) {
            if (selectedCategory!!.code.equals("All Categories", ignoreCase = true)) {
                categoryExpandCallback?.onFilterListLoaded(emptyList(), selectedTag)
            } else {
                CategoryStateHolder.cachedValue = selectedCategory!!.id
                // Level 0 marks the path entry hidden and always resets it to the root label when
                // collapsed.
                if (selectedCategory!!.level > 0) {
                    updateCategoryState(
                        true,
                        selectedCategory!!.level,
                        selectedCategory!!.isExpanded,
                        selectedCategory!!.parentId
                    )
                } else {
                    updateCategoryState(false, 0, selectedCategory!!.isExpanded, selectedCategory!!.parentId)
                }
                if (selectedCategory!!.isExpanded) {
                    setExpanded(false)
                } else categoryExpandCallback?.onCategorySelected(selectedCategory!!)
            }
        }
    }

    override fun setCategoryExpandCallback(filterCategoryItemsCallback: CategoryFilterListener) {
        categoryExpandCallback = filterCategoryItemsCallback
    }

    /**
     * The nested list shows only when the item is expanded and has at least one child.
     */
    override fun setExpanded(isNowExpanded: Boolean) {
        if (selectedCategory != null) {
            selectedCategory!!.isExpanded = isNowExpanded
            if (isNowExpanded && selectedCategory!!.items != null && selectedCategory!!.items!!.size > 0) {
                binding.subcategoryList.setVisible()
            } else binding.subcategoryList.setGone()
        }
    }

    override fun setViewState(expanded: Boolean) {
    }

    /**
     * Every other method depends on the item and manager stored here, so this must be called
     * before any tap is handled.
     */
    fun bindItem(item: SubCategoryFilter, filterDataManager: FilterManager) {
        super.bind(item, filterDataManager)
        selectedCategory = item
        layoutManager = createLayoutManager(item)
        mFilterDataManager = filterDataManager
        val newLabel = item.name
        val str = StringUtils.removeHtmlTags(newLabel)
        binding.countText.text = AndroidUtils.toSpanned(str).toString()
        setCategoryVisibility(item.isVisible)
        //set a new selection count
        if (item.code
                .equals("All Categories", ignoreCase = true)
        ) {
            // A visible "All Categories" item shows breadcrumbs instead of a title; a hidden one
            // hides the whole row.
            if (item.isVisible) {
                setBreadcrumbRow()
                binding.titleText.text = ""
            } else hideBreadcrumbTitles()
        } else {
            hideBreadcrumbTitles()
            // With a zero count the text is cleared.
            if (item.resultCount != 0) {
                binding.titleText.text = binding.titleText.context.getString(R.string.filter_count).format(item.resultCount)
            } else binding.titleText.text = ""
            val cachedFilter = CategoryStateHolder.cachedValue
            // True only when the cache is set, the item's parentId is non-empty and equals the
            // cached id ignoring case, and the item is not the facet entry itself. Example: cached
            // "dairy" with parentId "Dairy" matches.
            if (cachedFilter.isNotEmpty() && !(item.parentId.isNullOrEmpty() || !item.parentId.equals(cachedFilter, ignoreCase = true))
                && item.code != "product_category_external_id"
            ) {
                val countText = binding.countText
                if (item.isSelected) {
                    countText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        LanderiaR.drawable.ic_selected_checkbox_blue,
                        0,
                        0,
                        0
                    )
                    countText.compoundDrawablePadding =
                        binding.countText.resources.getDimensionPixelOffset(LanderiaR.dimen.layoutMargin8)
                    // Text colour is set after the appearance so that the style's colour cannot
                    // replace it.
                    TextViewCompat.setTextAppearance(countText, BaseR.style.fontOnlyBold)
                    countText.setTextColor(
                        ContextCompat.getColor(
                            countText.context,
                            com.jalladex.carrefouruae.titaniumfeatures.R.color.text_blue
                        )
                    )
                } else {
                    countText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        LanderiaR.drawable.ic_checkbox_grey,
                        0,
                        0,
                        0
                    )
                    countText.compoundDrawablePadding =
                        binding.countText.resources.getDimensionPixelOffset(LanderiaR.dimen.layoutMargin8)
                    TextViewCompat.setTextAppearance(countText, BaseR.style.fontOnlyRegular)
                    countText.setTextColor(
                        ContextCompat.getColor(
                            countText.context,
                            LanderiaR.color.color141414
                        )
                    )
                }
            } else {
                val countText = binding.countText
                // Rows outside the cached category also get an 8dp-resource margin before the same
                // checkbox styling.
                UiHelpers.run { countText.setMarginsRes(LanderiaR.dimen.layoutMargin8) }
                if (cachedFilter.isNotEmpty()) TextViewCompat.setTextAppearance(countText, BaseR.style.fontOnlyBold)
                if (item.isSelected) {
                    countText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        LanderiaR.drawable.ic_selected_checkbox_blue,
                        0,
                        0,
                        0
                    )
                    countText.compoundDrawablePadding =
                        binding.countText.resources.getDimensionPixelOffset(LanderiaR.dimen.layoutMargin8)
                    TextViewCompat.setTextAppearance(countText, BaseR.style.fontOnlyBold)
                    countText.setTextColor(
                        ContextCompat.getColor(
                            countText.context,
                            com.jalladex.carrefouruae.titaniumfeatures.R.color.text_blue
                        )
                    )
                } else {
                    countText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        LanderiaR.drawable.ic_checkbox_grey,
                        0,
                        0,
                        0
                    )
                    countText.compoundDrawablePadding =
                        binding.countText.resources.getDimensionPixelOffset(LanderiaR.dimen.layoutMargin8)
                    TextViewCompat.setTextAppearance(countText, BaseR.style.fontOnlyRegular)
                    countText.setTextColor(
                        ContextCompat.getColor(
                            countText.context,
                            LanderiaR.color.color141414
                        )
                    )
                }
            }
        }
        binding.subcategoryList.layoutManager = layoutManager
        binding.subcategoryList.adapter = subCategoryAdapter
        // A null items list is passed through as it is.
        subCategoryAdapter.setItems(selectedCategory?.items)
        subCategoryAdapter.setFilterDataManager(mFilterDataManager)
        // Called last so that list visibility reflects the items just given to the adapter.
        setExpanded(item.isExpanded)
    }

    /**
     * Process-wide singleton, shared by every instance of this view. It holds the id of the last
     * non-root category refreshed; an empty value means none has been set. In the code shown it is
     * written only by refreshCategory.
     */
    object CategoryStateHolder {
        var cachedValue: String = ""
    }
}
