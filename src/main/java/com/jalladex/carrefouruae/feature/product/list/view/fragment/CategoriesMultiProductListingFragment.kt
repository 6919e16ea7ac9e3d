/*
 * Shows a tabbed product listing: a ViewPager whose pages are product list fragments, one per page
 * type, under a header naming the selected category. The host activity must implement
 * PageTypeSelectedListener; it builds each page and is told which page has settled. onCreate
 * injects the view model, reads the JSON-encoded page types, category id and selected page from
 * the arguments, subscribes to filter state, then calls loadCategoryFilters. A successful filter
 * result marks the matching category, is forwarded to filterCallbacks and redraws the header. One
 * shared scroll listener, attached to every page, hides the header after scrolling down and shows
 * it again at the top.
 */
package com.jalladex.carrefouruae.feature.product.list.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.product.filters.redesign.CategoryFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.SelectableFilter
import com.jalladex.carrefouruae.feature.product.list.view.activity.FilterSortBottomSheetActivity
import com.jalladex.carrefouruae.feature.product.list.view.fragment.CategoriesMultiProductListingFragment.PlpPageType.BEST_SELLER
import com.jalladex.carrefouruae.feature.product.list.view.fragment.CategoriesMultiProductListingFragment.PlpPageType.NEW_ARRIVAL
import com.cysanex.base.R as BaseR
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AndroidUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.impression.getFragmentString
import app.searchstate.CategoryFilterState
import app.plp.CategoryFilterViewModel
import app.melsaren.FilterCallbacks
import app.databinding3.TabbedPagerBinding
import app.listing2.ProductListFragment
import schedulers.SchedulerProvider
import java.lang.reflect.Type
import javax.inject.Inject

class CategoriesMultiProductListingFragment : BaseLoadingBindingFragment<TabbedPagerBinding>() {

    /**
     * Injected in onCreate through the app component, so it must not be used before onCreate runs.
     */
    @Inject
    lateinit var categoriesMultiProductListingViewModel: CategoryFilterViewModel

    private lateinit var pagerAdapter: PlpPagerAdapter
    /**
     * Null until the first CategoryFilterSuccess arrives; until then findDropDownCategory returns
     * null.
     */
    private var filters: List<FilterModel>? = null
    /**
     * Starts from the selected-page argument and is overwritten on every settled page change.
     */
    private var selectedPageType: PlpPageType? = null
    /**
     * Set by readArguments in onCreate. It drives the adapter's count, the tab titles and the
     * mapping from pager position to page type, so the pager and adapter must not be touched
     * before onCreate.
     */
    private lateinit var pageTypes: List<PlpPageType>
    /**
     * Becomes an empty string when the argument is absent, so no filter code matches it.
     */
    private lateinit var categoryId: String
    private lateinit var viewPager: ViewPager
    /**
     * The host activity, assigned in onAttach after the interface check.
     */
    private lateinit var pageTypeSelectedListener: PageTypeSelectedListener
    private var filterCallbacks: FilterCallbacks? = null
    /**
     * Set only when both NEW_ARRIVAL and BEST_SELLER are present; otherwise it stays null.
     */
    private var pageKey: String? = null

    /**
     * REORDER falls into the else branch and gets an empty tab title.
     */
    fun getPageTitle(pageType: PlpPageType) =
        when (pageType) {
            NEW_ARRIVAL -> getFragmentString(R.string.new_arrivals)
            BEST_SELLER -> getFragmentString(R.string.best_sellers)
            else -> ""
        }

    /**
     * Lazy, so it is computed on first read and then fixed. If first read while BEST_SELLER is
     * selected, it stays "best-sellers" after a swipe to NEW_ARRIVAL. A null or REORDER selection
     * yields "/category/".
     */
    private val urlSuffix: String by lazy {
        when (selectedPageType) {
            BEST_SELLER -> "best-sellers"
            NEW_ARRIVAL -> "new-arrivals"
            else -> "/category/"
        }
    }

    /**
     * A single instance shared by every page, so its counters carry over when the user switches
     * pages.
     */
    val productScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // Sums dy over every scroll event and is never reset here. Scrolling back up lowers it
        // again.
        private var totalScrolled = 0
        private var scrollingDown = false

        // In the dragging, settling and idle states, the header is hidden if the last movement was
        // downward and the first visible item is past 0. It is shown when the first visible item
        // is below 1, which includes NO_POSITION (-1) on an empty list.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val dropDownLayout = binding.contentHeader.frameLayout
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING,
                RecyclerView.SCROLL_STATE_SETTLING,
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // GridLayoutManager extends LinearLayoutManager, so both branches yield a
                    // LinearLayoutManager. Any other layout manager gives null and leaves the
                    // header untouched.
                    val layoutManager = when (recyclerView.layoutManager) {
                        is GridLayoutManager -> {
                            recyclerView.layoutManager as GridLayoutManager
                        }
                        is LinearLayoutManager -> {
                            recyclerView.layoutManager as LinearLayoutManager
                        }
                        else -> null
                    }
                    layoutManager?.let {
                        // Scrolling up while below the first item falls through without a change,
                        // so the header stays hidden until item 0 is visible again.
                        if (scrollingDown && it.findFirstVisibleItemPosition() > 0) {
                            dropDownLayout.visibility = View.GONE
                        } else {
                            if (it.findFirstVisibleItemPosition() < 1) {
                                dropDownLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

        // Hides the header only after the total downward scroll exceeds three header heights. For
        // example, with a 100px header, totalScrolled must pass 300 while dy is positive and the
        // first visible item is past 0.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalScrolled += dy
            // Reflects only the latest event; a dy of 0 counts as not scrolling down.
            scrollingDown = dy > 0
            val layoutManager = when (recyclerView.layoutManager) {
                is GridLayoutManager -> {
                    recyclerView.layoutManager as GridLayoutManager
                }
                is LinearLayoutManager -> {
                    recyclerView.layoutManager as LinearLayoutManager
                }
                else -> null
            }
            layoutManager?.let {
                val dropDownLayout = binding.contentHeader.frameLayout
                if (scrollingDown && totalScrolled > dropDownLayout.height * 3) {
                    if (it.findFirstVisibleItemPosition() > 0) {
                        dropDownLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.fragment_category_multi_product_list

    /**
     * The adapter uses childFragmentManager, so the page fragments are children of this fragment.
     */
    override fun initiView() {
        pagerAdapter = PlpPagerAdapter(childFragmentManager)
        initPager(pagerAdapter)
        // Throws ClassCastException if the host is not a FilterSortBottomSheetActivity.
        binding.contentHeader.frameLayout.setOnClickListener {
            (context as FilterSortBottomSheetActivity).showCategorySheet()
        }
    }

    /**
     * A host that does not implement PageTypeSelectedListener fails here with
     * IllegalArgumentException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        require(context is PageTypeSelectedListener) {
            "Activity should implement IPageTypeSelectedListener"
        }
        pageTypeSelectedListener = context
    }

    /**
     * The order matters. Injection comes before observeViewModel, which uses the view model.
     * readArguments comes before updatePageKey and before the subscriber reads categoryId. The
     * subscription is in place before the load is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarrefourApplication.getInstance().getAppComponent().inject(this)
        readArguments()
        observeViewModel()
        updatePageKey()
        categoriesMultiProductListingViewModel.loadCategoryFilters("nonfood")
    }

    /**
     * The nested ifs act as an AND: both page types must be present.
     */
    private fun updatePageKey() {
        val pageTypes: List<PlpPageType> = pageTypes
        if (pageTypes.contains(NEW_ARRIVAL))
            if (pageTypes.contains(BEST_SELLER)) pageKey = "new_arrivals_and_best_arrivals"
    }

    /**
     * A null childFilter means the code matched the top-level filter itself.
     */
    data class DropDownCategoryModel(
        val parentFilter: FilterModel,
        val childFilter: FilterModel?
    )

    // Finds the top-level filter matching the code, either itself or through one of its sub-categories
    private fun findDropDownCategory(code: String): DropDownCategoryModel? =
        filters?.firstOrNull { filter ->
            filter.code == code
                    || (filter is CategoryFilter && filter.items?.any { it.code == code } == true)
        }
            ?.copy()
            ?.let { category ->

                when {
                    // A match on the parent's own code wins over any child with the same code;
                    // code "A" on top-level filter "A" gives (A, null).
                    category.code == code -> DropDownCategoryModel(category, null)
                    // If no child carries the code, the return null exits findDropDownCategory
                    // entirely.
                    category is CategoryFilter -> DropDownCategoryModel(
                        category,
                        category.items?.firstOrNull { it.code == code } ?: return null)

                    else -> null

                }
            }

    /**
     * A null model shows the "view all" text and hides the subcategory line. A model with a child
     * shows both names.
     */
    private fun renderDropDown(model: DropDownCategoryModel?) {
        if (model == null) {
            binding.contentHeader.parentCategoryText.text = getFragmentString(R.string.categories_filter_view_all_text)
            binding.contentHeader.subCategoryText.setGone()
        } else {
            binding.contentHeader.parentCategoryText.text = AndroidUtils.toSpanned(model.parentFilter.name)
            when (val child = model.childFilter) {
                null -> binding.contentHeader.subCategoryText.setGone()
                else -> {
                    binding.contentHeader.subCategoryText.setVisible()
                    binding.contentHeader.subCategoryText.text = AndroidUtils.toSpanned(child.name)
                }
            }

        }
    }

    /**
     * Runs whenever isLoading emits true; nothing in this class makes the icon card visible again.
     */
    private fun hideBanner() {
        binding.toolbarLayout.iconCard.setGone()
    }

    /**
     * Unknown codes produce null, and the let skips rendering, so the header keeps its previous
     * text.
     */
    fun updateDropDownFor(filterCode: String) {
        findDropDownCategory(filterCode)?.let { renderDropDown(it) }
    }

    /**
     * setupWithViewPager runs before the adapter is assigned. TabLayout listens for adapter
     * changes on the ViewPager, so the tabs fill in once the adapter is set.
     */
    private fun initPager(adapter: PlpPagerAdapter) {
        viewPager = binding.viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // A zero offset means a page has settled, which includes the first layout. The
                // host can therefore be notified more than once for the same page, alongside
                // onPageSelected.
                if (positionOffset == 0f) {
                    // The adapter returns the fragment it holds for this position, so the fragment
                    // passed on matches pageType.
                    val fragment = adapter.instantiateItem(viewPager, position) as Fragment
                    val pageType = pageTypes[position]
                    selectedPageType = pageType
                    pageTypeSelectedListener.onPageTypeSelected(
                        pageType = pageType,
                        fragment
                    )
                }
            }

            // instantiateItem returns the fragment the adapter already holds for the position, or
            // creates it through getItem.
            override fun onPageSelected(position: Int) {
                val fragment = adapter.instantiateItem(viewPager, position) as Fragment
                    val pageType = pageTypes[position]
                    selectedPageType = pageType
                    pageTypeSelectedListener.onPageTypeSelected(
                        pageType = pageType,
                        fragment
                    )
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        val tabLayout = binding.tabLayout
        // Selected and reselected tabs are bold and unselected tabs are regular, so only a tab
        // that changes state is restyled.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {
                applyBoldFont(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                applyBoldFont(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                applyRegularFont(tab)
            }

        })

        // Called on every change in the app bar's collapse offset.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateHeaderPadding(appBarLayout, verticalOffset)
        })
        tabLayout.setupWithViewPager(viewPager)

        viewPager.adapter = adapter
        // Captures the value from the arguments now, so the delayed selection uses it even if a
        // page callback changes the field during the delay.
        val selectedPageType = selectedPageType
        viewPager.postDelayed(
            {
                selectInitialTab(selectedPageType, tabLayout)
            },
            10
        )
    }

    /**
     * An offset equal to minus the app bar's height means fully collapsed. The footer then loses
     * its padding and turns white, and the tabs take the side padding. On any other offset the
     * layout switches back only when the footer's left padding differs. For example, with padding
     * 45px, the first offset after collapse sees 0, not 45, and restores it; later offsets skip
     * the work.
     */
    private fun updateHeaderPadding(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        val padding = resources.getDimensionPixelOffset(BaseR.dimen.layoutPadding15)
        if (verticalOffset == -binding.appBar.height) {
            binding.footer.setPadding(0, 0, 0, 0)
            binding.footer.setBackgroundResource(BaseR.color.white)
            binding.tabLayout.setPadding(padding, 0, padding, 0)
        } else {
            if (padding != binding.footer.paddingLeft) {
                binding.footer.setPadding(padding, 0, padding, 0)
                binding.footer.setBackgroundResource(BaseR.color.color_FAFAFA)
                binding.tabLayout.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Collects descendants of the tab view whose text matches the tab's text and restyles only the
     * AppCompatTextView ones.
     */
    private fun applyBoldFont(tab: TabLayout.Tab) {
        val views = arrayListOf<View>()
        tab.view.findViewsWithText(views, tab.text, TextView.FIND_VIEWS_WITH_TEXT)
        views.forEach {
            if (it is AppCompatTextView) {
                TextViewCompat.setTextAppearance(it, BaseR.style.newDesignFontBold)
            }
        }
    }

    private fun applyRegularFont(tab: TabLayout.Tab){
        val views = arrayListOf<View>()
        tab.view.findViewsWithText(views, tab.text, TextView.FIND_VIEWS_WITH_TEXT)
        views.forEach {
            if(it is AppCompatTextView){
                TextViewCompat.setTextAppearance(it, BaseR.style.newDesignFontRegular)
            }
        }
    }

    /**
     * Selects by fixed index, 0 for NEW_ARRIVAL and 1 for BEST_SELLER, whatever the order in
     * pageTypes. The other tab is set to regular explicitly, since only selection changes restyle
     * tabs. A null or REORDER selection leaves the default tab.
     */
    private fun selectInitialTab(
        selectedPageType: PlpPageType?,
        tabLayout: TabLayout,
    ) {
        if (selectedPageType == NEW_ARRIVAL) {
            tabLayout.getTabAt(0)?.select()
            tabLayout.getTabAt(1)?.let { applyRegularFont(it) }
        } else if (selectedPageType == BEST_SELLER) {
            tabLayout.getTabAt(1)?.select()
            tabLayout.getTabAt(0)?.let { applyRegularFont(it) }
        }
    }

    /**
     * Until this is called, filter results are not forwarded to anyone.
     */
    fun setFilterCallbacks(callback: FilterCallbacks) {
        this.filterCallbacks = callback
    }

    fun observeViewModel() {
        observeSelection()
        observeFilterState()
    }

    /**
     * The subscription is added to the base class's disposable container and results arrive on the
     * main thread. Loading and error states are ignored.
     */
    private fun observeFilterState() {
        disposable.add(
            categoriesMultiProductListingViewModel.filtersSubject
                .observeOn(SchedulerProvider.mainThread())
                .subscribe {
                    // selectCategory mutates the filter objects before the callback receives the
                    // list, so listeners see the updated flags.
                    if (it is CategoryFilterState.CategoryFilterSuccess) {
                        filters = it.filters
                        filters?.let { filterList ->
                            selectCategory(filterList, categoryId)
                            filterCallbacks?.onFiltersChanged(filterList)
                            updateDropDownFor(categoryId)
                        }
                    }
                })
    }

    /**
     * Mutates the filters in place and never clears earlier flags. A top-level category with the
     * code is marked selected. In every category, a child with the code that is a SelectableFilter
     * is made visible and flagged as having a multi-selectable parent. For code "X" under category
     * "A", A stays unselected and X becomes visible.
     */
    private fun selectCategory(filters: List<FilterModel>, code: String) {
        val categories: List<CategoryFilter> = filters.filterIsInstance<CategoryFilter>()
        val category: CategoryFilter? = categories.firstOrNull { it.code == code }
        category?.let {
            category.isSelected = true
        }
        for (categoryFilter in categories) {
            val model: FilterModel? = categoryFilter.items?.firstOrNull { it.code == code }
            if (model is SelectableFilter) {
                model.isVisible = true
                model.isParentMultiSelectable = true
            }
        }
    }

    /**
     * The fragment itself is the lifecycle owner, so the observer lives as long as the fragment,
     * not its view.
     */
    private fun observeSelection() {
        categoriesMultiProductListingViewModel.isLoading.observe(this) { aBoolean ->
            if (aBoolean) {
                hideBanner()
            }
        }
    }

    // 1: only the current fragment is resumed
    inner class PlpPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Reads pageTypes on each call, so the count follows the list set in onCreate.
         */
        override fun getCount() = pageTypes.size

        override fun getPageTitle(position: Int): CharSequence = this@CategoriesMultiProductListingFragment.getPageTitle(pageTypes[position])

        /**
         * Every page fragment must be a ProductListFragment, or this cast throws
         * ClassCastException.
         */
        override fun getItem(position: Int): Fragment = pageTypeSelectedListener
            .createFragment(pageTypes[position])
            .also {
                (it as ProductListFragment).addScrollListener(productScrollListener)
            }
    }

    /**
     * The contract the host activity must meet: build the page for a type, and react when a page
     * settles.
     */
    interface PageTypeSelectedListener {
        fun onPageTypeSelected(pageType: PlpPageType, fragment: Fragment)

        fun createFragment(pageType: PlpPageType): Fragment
    }

    @Instrumented
    companion object {
        private const val PAGES_KEY = "pages_key"
        private const val CATEGORY_ID_KEY = "category_id"
        private const val SELECTED_PAGE_KEY = "selected_page"

        /**
         * Subclassing TypeToken keeps the generic List<PlpPageType> type, which erasure would
         * otherwise lose, for Gson deserialization.
         */
        private class PageTypeListToken : TypeToken<List<PlpPageType>>()

        /**
         * Page types are stored as a Gson JSON string, and the selected page as its enum name.
         */
        fun newInstance(
            categoryId: String,
            pageTypes: List<PlpPageType>,
            selectedPage: PlpPageType
        ): CategoriesMultiProductListingFragment {
            val fragment = CategoriesMultiProductListingFragment()
            val bundle = Bundle().apply {
                putString(PAGES_KEY, GsonInstrumentation.toJson(Gson(), pageTypes))
                putString(CATEGORY_ID_KEY, categoryId)
                putString(SELECTED_PAGE_KEY, selectedPage.name)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Declared as an extension in the companion object so it can assign the fragment's private
         * fields.
         */
        private fun CategoriesMultiProductListingFragment.readArguments() {
            val bundle = arguments
            val gson = Gson()
            val type: Type = PageTypeListToken().type
            pageTypes = GsonInstrumentation.fromJson(gson, bundle?.getString(PAGES_KEY), type)

            categoryId = bundle?.getString(CATEGORY_ID_KEY) ?: ""
            // A name that matches no enum constant leaves selectedPageType null, so no initial tab
            // is forced and urlSuffix falls back to "/category/".
            bundle?.getString(SELECTED_PAGE_KEY)?.let { pageName ->
                PlpPageType.values().firstOrNull { it.name == pageName }?.let {
                    selectedPageType = it
                }
            }
        }
    }

    /**
     * REORDER has no tab title and no fixed initial-tab index in this class.
     */
    enum class PlpPageType{
        NEW_ARRIVAL,
        BEST_SELLER,
        REORDER
    }

}
