/*
 * Hosts a SearchProductListingFragment in container_category_product and rebuilds it when an
 * intent carries a query that differs from the current keyword. onCreate and onNewIntent both go
 * through handleSearchIntent, which copies bundle extras into fields, replaces the fragment,
 * updates the query text and records a screen view. The activity registers itself as the
 * fragment's filter and general callback, and filters chosen later are passed back through
 * applyQueryFilters. Top-menu views are shown or hidden according to feature toggles.
 */
package com.jalladex.carrefouruae.feature.product.list.view.activity

import app.analytics.tracker.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.utils.StringUtils
import app.listing2.SearchProductListingFragment

class SearchProductListingActivity : FilterSortBottomSheetActivity() {
    private var categoryName: String? = null
    private var categoryId: String? = null
    private var searchTerm: String? = null
    private var categoryFilter: String? = null
    private var fromDeeplink: Boolean? = false
    private var sourceParam: String? = null
    private var sortParam: String? = null
    private var errorSearchText: String? = null
    private var extraParam: String? = null
    private var searchKeyword: String? = null
    private var extendedSearch: Boolean = false
    private var extraFilter: String? = null

    /**
     * Only set inside handleSearchIntent's new-search branch, so onFiltersApplied before a first
     * new search throws UninitializedPropertyAccessException.
     */
    private lateinit var searchProductListingFragment: SearchProductListingFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens after super.onCreate and before the layout and fragment are created.
        CarrefourApplication.getInstance().appComponent.inject(this)
        setContentView(R.layout.activity_product_listing)
        handleSearchIntent(intent)
    }

    fun refreshTopMenu() {
        updateTopMenuVisibility()
    }

    fun updateTopMenuVisibility()
    {
        // Shows or hides the top menu views according to the feature toggles
        with(FeatureToggleHelperImp) {
            // The dynamic page structure check wins: it hides both layouts regardless of the
            // delivery-slot toggle; otherwise a true "delivery_slot" shows the slot, and a false
            // or null result leaves visibility unchanged.
            if (getDynamicPageStructure().isSupported()) {
                deliverySlotLayout?.visibility = View.GONE
                addressBarViewLayout?.visibility = View.GONE

            } else if (isFeatureSupported("delivery_slot") == true) {
                deliverySlotLayout?.visibility = View.VISIBLE
            }
        }
    }

    override fun setupContent() {
        // Top navigation is set up before the base class builds the rest of the content.
        setupTopNavigation(null, null, null)
        super.setupContent()
    }

    override fun getNavigationItemId(): Int {
        return BaseActivity.currentActionItemId
    }


    private fun handleSearchIntent(intent: Intent) {
        val bundle: Bundle? = intent.extras
        val queryText = StringUtils.getNonNullString(bundle?.getString(IN_QUERY_KEY))
        // Compares against the keyword from the last handled intent: a second intent repeating the
        // same query skips the rebuild, and only the screen tracking below runs.
        if (isNewSearch(queryText)) {
            sourceParam = bundle?.getString("")
            categoryId = bundle?.getString("categoryId")
            searchTerm = bundle?.getString("search")
            categoryFilter = bundle?.getString("categoryFilter")
            // getBoolean yields false for a missing key; fromDeeplink is null only when the intent
            // has no extras.
            fromDeeplink = bundle?.getBoolean("from_deeplink")
            sortParam = bundle?.getString("listingName")
            categoryName = bundle?.getString("categoryName")
            errorSearchText = bundle?.getString("errorSearch")
            extraParam = bundle?.getString("listingName")
            // Non-deep-link launches take the keyword from IN_QUERY_KEY, deep links from "search";
            // a null fromDeeplink also takes the "search" path.
            searchKeyword = if (fromDeeplink == false) bundle?.getString(IN_QUERY_KEY) else bundle?.getString("search")
            extendedSearch = bundle?.getBoolean("extendedSearch") ?: false
            extraFilter= bundle?.getString(IN_SEARCH_TYPE_KEY)
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            searchProductListingFragment = SearchProductListingFragment.Arguments.newInstance(
                categoryId, categoryFilter, searchTerm, fromDeeplink,
                categoryName,sourceParam,sortParam, searchKeyword, extendedSearch, errorSearchText, extraParam,extraFilter
            )
            searchProductListingFragment.setFilterCallback(this)
            searchProductListingFragment.setCallback(this)
            // replace swaps out any fragment from an earlier search instead of adding another on
            // top.
            fragmentTransaction.replace(R.id.container_category_product, searchProductListingFragment)
            fragmentTransaction.commit()
            setQueryText(searchKeyword.orEmpty())
            hideKeyboard()
        }
        // Runs for every intent, new search or not; keyword "milk" gives "productsearch|milk", and
        // a null keyword gives "productsearch|".
        val trackingState = "productsearch|${searchKeyword.orEmpty()}"
        AnalyticsTracker.instance.trackScreen(this, trackingState, true)

    }

    private fun isNewSearch(queryText: String?): Boolean {
        return queryText != searchKeyword
    }

    override fun logScreenOpenEvent() {
    }

    override fun setupToolbar(toolbar: Toolbar?, txtToolbarTitle: TextView?) {}

    override fun onFiltersApplied(selectedFilters: String?) {
        searchProductListingFragment.applyQueryFilters(selectedFilters.orEmpty())
    }

    override fun onResume() {
        super.onResume()
        // Puts the last keyword back into the query field on return, since it is kept only in this
        // field.
        searchKeyword?.let {
            super.setQueryText(it)
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleSearchIntent(intent)
    }
}
