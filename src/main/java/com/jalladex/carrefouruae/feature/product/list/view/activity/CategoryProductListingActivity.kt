/*
 * Hosts a product listing screen chosen from intent extras and deep-link data. onCreate reads the
 * extras into flag fields, applies toolbar and search setup from the first matching branch, then
 * places either a multi-page listing fragment or a single ProductListFragment in the container.
 * The multi-page fragment is used for new arrivals and best sellers when the toggle allows. Filter
 * callbacks act on the shared categoryProductListingFragment field. onPageTypeSelected replaces
 * that field whenever the multi-page fragment reports a page, and createFragment builds those
 * pages from the same fields.
 */
package com.jalladex.carrefouruae.feature.product.list.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.analytics.FirebaseEvents
import app.country.CountryConfigManager
import app.deeplink.AppUtils
import app.deeplink.IntentRouter
import app.impression.getContextString
import app.listing2.ProductListFragment
import app.theme.ThemeProvider
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.data.model.sysarix.Leaflet
import com.jalladex.carrefouruae.data.model.sysarix.LeafletLabel
import com.jalladex.carrefouruae.feature.product.list.view.fragment.CategoriesMultiProductListingFragment
import com.jalladex.carrefouruae.feature.product.list.view.fragment.CategoriesMultiProductListingFragment.PlpPageType
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import analytics.AnalyticsTracker
import app.analytics.tracker.AnalyticsTracker as ScreenTracker

/**
 * Activity showing product listing based on category
 */
class CategoryProductListingActivity : FilterSortBottomSheetActivity(), CategoriesMultiProductListingFragment.PageTypeSelectedListener {
    /**
     * This is the category id passed to every fragment factory. A deep-link URI path overrides the
     * value read from the extras.
     */
    private var categoryId6: String? = null
    private var categoryName: String? = null
    private var categoryFilter: String? = null
    private var isReorder = false
    private var isPotentialPromotional = false
    private var isMallStore = false
    private var isComingFromDeals = false
    private var isBestSeller = false
    private var isNewArrivals = false
    private var isSeller = false
    private var isSysaRix = false
    private var leaflet: Leaflet? = null
    private var leafletLabel: LeafletLabel? = null
    /**
     * onCreate assigns this only for single listings. In the multi-page path it is first set by
     * onPageTypeSelected, so onFiltersApplied must not reach it before then, because lateinit
     * access throws.
     */
    private lateinit var categoryProductListingFragment: ProductListFragment
    /**
     * This is non-null only when the multi-page listing was created. It is used to sync the
     * fragment's category drop-down after a category filter.
     */
    private var productListingFragment: CategoriesMultiProductListingFragment? = null
    /**
     * Empty strings here mean the extra was absent, and they are passed through unchanged to
     * ProductListFragment.newInstance.
     */
    private var componentId : String = ""
    private var sortBy: String = ""
    private var minPrice: String = ""
    private var maxPrice: String = ""

    /**
     * Returns both page types whenever either flag is set, always in the order new arrival then
     * best seller, and null otherwise. For example, isBestSeller true and isNewArrivals false
     * still yields [NEW_ARRIVAL, BEST_SELLER]. onCreate treats null or empty as no multi-page
     * listing.
     */
    private fun buildPageTypes(): List<PlpPageType>? {
        val list: MutableList<PlpPageType> = mutableListOf()

        if (isNewArrivals || isBestSeller) {
            list.add(PlpPageType.NEW_ARRIVAL)
            list.add(PlpPageType.BEST_SELLER)
        } else {
            return null
        }

        return list
    }

    /**
     * Sets the combined title only in the new-arrival or best-seller case. Otherwise the toolbar
     * title is left as it is.
     */
    private fun showNewArrivalsTitle() {
        val title: String?

        if (isNewArrivals || isBestSeller) {
            title = getContextString(this, R.string.new_arrivals_and_best_sellers)
        } else {
            title = null
        }

        title?.let { setToolbarTitle(title) }
    }

    /**
     * With the dynamic page structure toggle on, both the slot bar and the address bar are hidden.
     * Otherwise the slot bar is shown only if delivery_slot is supported and is left untouched if
     * not. Both views are nullable, so a missing one is skipped.
     */
    fun updateDeliverySlotVisibility() {
        if (FeatureToggleHelperImp.getDynamicPageStructure().isSupported()) {
            deliverySlotLayout?.visibility = View.GONE
            addressBarViewLayout?.visibility = View.GONE
        } else {
            if (FeatureToggleHelperImp.isFeatureSupported("delivery_slot")) {
                deliverySlotLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called for each page the multi-page fragment builds. The two booleans passed to
     * newArrivalsInstance are (best seller, new arrivals), the same order onCreate uses, so
     * NEW_ARRIVAL passes false, true. Any other page type gets a full category listing built from
     * the current fields.
     */
    override fun createFragment(plpPageType: PlpPageType): Fragment {
        return when (plpPageType) {
            PlpPageType.NEW_ARRIVAL -> {
                ProductListFragment.FragmentFactory.newArrivalsInstance(categoryId6, categoryName, false, true)
            }
            PlpPageType.BEST_SELLER -> {
                ProductListFragment.FragmentFactory.newArrivalsInstance(categoryId6, categoryName, true, false)
            }
            else -> {
                ProductListFragment.FragmentFactory.newInstance(
                        categoryId6,
                        categoryName,
                        categoryFilter,
                        isReorder,
                        isPotentialPromotional,
                        isMallStore,
                        isComingFromDeals,
                        isSeller,
                        componentId,
                        sortBy,
                        minPrice,
                        maxPrice
                )
            }
        }
    }

    /**
     * Only changes the toolbar title and does not reload the listing.
     */
    fun openCategory(childCategory: String, parentCategory: String = "") {
        setToolbarTitle(childCategory, parentCategory)
    }

    /**
     * The empty body means this screen does no toolbar setup through this hook.
     */
    override fun setupToolbar(toolbar: Toolbar?, categoryText: TextView?) {
    }

    /**
     * A null string is ignored. A string containing categoryLevel is treated as a category pick:
     * index 1 of the split is the text after the first "categoryLevel:" marker, so
     * "categoryLevel:abc" gives "abc". Both fragments receive that value, and it is not also
     * applied as a query filter. Any other string goes to applyQueryFilters.
     */
    override fun onFiltersApplied(selectedFilters: String?) {
        if (selectedFilters == null) return
        if (selectedFilters.contains("categoryLevel")){
            categoryFilter = selectedFilters.split("categoryLevel:")[1]
            categoryFilter?.let { categoryFilter ->
                productListingFragment?.updateDropDownFor(categoryFilter)
                categoryProductListingFragment.onFilterSelected(categoryFilter)
            }
            return
        }
        categoryProductListingFragment.applyQueryFilters(selectedFilters)
    }

    /**
     * The empty body means no screen-open event is logged through this hook. Only the reorder
     * branch in onCreate tracks a screen.
     */
    override fun logScreenOpenEvent() {

    }

    override fun getActionItemId(): Int {
        return R.id.new_home_action_item
    }

    /**
     * The layout and base views are set up before the extras are read, and the branches below then
     * change toolbar, search and cart state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inject dependencies
        CarrefourApplication.getInstance().appComponent.inject(this)
        setContentView(R.layout.activity_product_listing)
        initBaseViews()

        val inten = intent
        val bundle = inten.extras
        // Without extras, every flag stays false and the id and name stay null, so a plain
        // category listing is built.
        if(bundle != null) {
            categoryId6 = bundle.getString("categoryId")
            categoryName = bundle.getString("categoryName")
            categoryFilter = bundle.getString("categoryFilter")
            // Bundle.getBoolean returns false for a missing key, so absent flags read as false.
            isPotentialPromotional = bundle.getBoolean("isPotentialPromotional")
            isMallStore = bundle.getBoolean("is_mall_store")
            isComingFromDeals = bundle.getBoolean("is_coming_from_deals")
            isSeller = bundle.getBoolean("isSeller")
            isSysaRix = bundle?.getBoolean("digital_leaflet") ?: false
            isBestSeller = bundle.getBoolean("IS_BEST_SELLER")
            isNewArrivals = bundle.getBoolean("IS_NEW_ARRIVALS")
            // These four default to empty rather than null when the key is absent.
            componentId = bundle.getString("COMPONENT_ID","")
            sortBy = bundle.getString("sortBy", "")
            minPrice = bundle.getString("minPrice", "")
            maxPrice = bundle.getString("maxPrice", "")

            // The leaflet extras win only when both keys are present. This branch then skips the
            // reorder and top-navigation setup below, and applies the digital leaflet setup if set.
            if (bundle.containsKey("leaflet") && bundle.containsKey("leaflet_lable")) {
                leaflet = bundle.getParcelable("leaflet")
                leafletLabel = bundle.getParcelable("leaflet_lable")
                if (isSysaRix) {
                    applyLeafletStyle()
                    applySearchState(false, true, false, true, false)
                    setToolbarTitle(leafletLabel?.label)
                }
            } else if (bundle.containsKey("key_is_reorder")) {
                isReorder = bundle.getBoolean("key_is_reorder")
                if (FeatureToggleHelperImp.isFeatureSupported("buy_again_cart_cta")) {
                    setCartButtonVisible(false)
                }
                applySearchState(false, true, false, true, false)
                setToolbarTitle(getString(R.string.more_buy_again))
                hideScanLayout()
                val firebaseAnalytics = AnalyticsTracker.getInstance(this)
                val params = FirebaseEvents.reorderClickEvent("buy_again", "reorder_click", CountryConfigManager.getDefaultCurrencyCode())
                firebaseAnalytics.logEvent(params)
                ScreenTracker.trackScreen(this, "buy_again", true)
            } else if (isBestSeller) {
                applySearchState(false, true, false, true, false)
            } else if (isNewArrivals) {
                applySearchState(false, true, false, true, false)
            } else if (isSysaRix) {
                leafletLabel = bundle.getParcelable("leaflet_lable")
                applyLeafletStyle()
                applySearchState(false, true, false, true, false)
                setToolbarTitle(leafletLabel?.label)
            } else {
                // Top navigation is set up only when none of the branches above matched.
                setupTopNavigation(null, null, null)
            }
        }

        // A deep-link URI path, passed through AppUtils.removeSlashes, replaces any categoryId
        // extra.
        val data = intent.data
        if(data != null) {
            val path = data.path
            if (path != null) {
                categoryId6 = AppUtils.removeSlashes(path)
            }
        }

        // This runs after the branches above, so a categoryName extra replaces the reorder or
        // leaflet title set earlier.
        if (categoryName != null) {
            setToolbarTitle(categoryName)
        }

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        // The multi-page listing needs either flag plus the new_arrival_and_best_sellers toggle.
        // With the toggle off, IntentRouter.launchDeepLink is called with 0, and the
        // single-listing path below still runs.
        var multiPageListing : Boolean = false
        if (isNewArrivals || isBestSeller){
            multiPageListing = if (FeatureToggleHelperImp.isFeatureSupported("new_arrival_and_best_sellers")) {
                true
            } else {
                IntentRouter.launchDeepLink(0, this)
                false
            }
        }

        if (multiPageListing) {
            val pageTypes = buildPageTypes()
            if (!pageTypes.isNullOrEmpty()) {
                // If categoryId6 is null, nothing is placed in the container and the commit below
                // applies an empty transaction.
                categoryId6?.let { categoryId6 ->
                    val preselectedPageType: PlpPageType =
                            if (isNewArrivals) {
                                PlpPageType.NEW_ARRIVAL
                            } else if (isBestSeller) {
                                PlpPageType.BEST_SELLER
                            } else {
                                PlpPageType.NEW_ARRIVAL
                            }

                    // The fragment is kept in productListingFragment so onFiltersApplied can
                    // update its drop-down. categoryProductListingFragment stays unset until a
                    // page is reported.
                    productListingFragment = CategoriesMultiProductListingFragment.newInstance(
                            categoryId6,
                            pageTypes,
                            preselectedPageType
                    )


                    fragmentTransaction.replace(
                            R.id.container_category_product,
                            productListingFragment!!
                    )

                    showNewArrivalsTitle()
                    updateDeliverySlotVisibility()
                }
            }
        } else {
            // The leaflet fragment needs both the leaflet and its label. A leaflet without a label
            // falls back to the full category listing.
            if (leaflet != null) {
                if (leafletLabel != null) {
                    categoryProductListingFragment = ProductListFragment.FragmentFactory.newLeafletInstance(
                            categoryId6,
                            categoryName,
                            isReorder,
                            isPotentialPromotional,
                            isSeller,
                            isSysaRix,
                            leaflet as Leaflet,
                            leafletLabel as LeafletLabel,
                            componentId
                    )
                } else {
                    categoryProductListingFragment = ProductListFragment.FragmentFactory.newInstance(
                            categoryId6,
                            categoryName,
                            categoryFilter,
                            isReorder,
                            isPotentialPromotional,
                            isMallStore,
                            isComingFromDeals,
                            isSeller,
                            componentId,
                            sortBy,
                            minPrice,
                            maxPrice
                    )
                }
            } else {
                // This is reached for best seller or new arrivals when the toggle is off. The
                // flags are passed as (best seller, new arrivals).
                if (isBestSeller || isNewArrivals) {
                    categoryProductListingFragment =
                            ProductListFragment.FragmentFactory.newArrivalsInstance(
                                    categoryId6,
                                    categoryName,
                                    isBestSeller,
                                    isNewArrivals
                            )
                } else {
                    categoryProductListingFragment = ProductListFragment.FragmentFactory.newInstance(
                            categoryId6,
                            categoryName,
                            categoryFilter,
                            isReorder,
                            isPotentialPromotional,
                            isMallStore,
                            isComingFromDeals,
                            isSeller,
                            componentId,
                            sortBy,
                            minPrice,
                            maxPrice
                    )
                }
            }

            // The activity registers as listener and product callback on the single fragment. The
            // multi-page path does the same in onPageTypeSelected.
            categoryProductListingFragment.setListener(this)
            categoryProductListingFragment.setProductCallback(this)
            fragmentTransaction.replace(R.id.container_category_product, categoryProductListingFragment)
        }

        // A single commit covers whichever replace ran above.
        fragmentTransaction.commit()
    }

    /**
     * Leaflet styling is reapplied on every resume, not only in onCreate.
     */
    override fun onResume() {
        super.onResume()
        if (isSysaRix){
            applyLeafletStyle()
        }
    }

    /**
     * Sets the flag for the reported page but never clears the others, so after switching pages
     * both isNewArrivals and isBestSeller can be true.
     */
    override fun onPageTypeSelected(plpPageType: PlpPageType, fragment: Fragment) {
        when (plpPageType) {
            PlpPageType.NEW_ARRIVAL -> {
                isNewArrivals = true
            }

            PlpPageType.BEST_SELLER -> {
                isBestSeller = true
            }

            PlpPageType.REORDER -> {
                isReorder = true
            }

            else -> {
            }
        }

        // The cast relies on every page fragment being a ProductListFragment, which is what
        // createFragment returns. The reported page then becomes the target of later filter
        // callbacks.
        categoryProductListingFragment = fragment as ProductListFragment
        categoryProductListingFragment.setListener(this)
        categoryProductListingFragment.setProductCallback(this)

        // Replays the last category-level filter, so a newly shown page starts with the same
        // category selection.
        categoryFilter?.let { categoryProductListingFragment.onFilterSelected(it) }
    }
}
