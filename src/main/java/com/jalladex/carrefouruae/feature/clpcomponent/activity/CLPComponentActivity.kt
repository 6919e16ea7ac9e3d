/*
 * Hosts a category landing page. onCreate reads the category and page-type extras, strips a "clp_"
 * prefix from the id and hands both to PageComponentsFragment in content_container, which builds
 * the page and reports filters back through the FilterCallbacks methods. Only onFiltersApplied
 * does any work, republishing the chosen filters through ClpFilterProductListingController. Once
 * the component is ready, toolbar view-model changes refresh the toolbar. A navigation observer,
 * registered in onCreate and onResume and cleared in onPause, launches deep links from this
 * activity. Activity results go to the page's child fragments and then can open the city-and-area
 * sheet or refresh addresses.
 */
package com.jalladex.carrefouruae.feature.clpcomponent.activity

import di.mainAppComponent
import app.ad.criteo.AnalyticsEventBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.braze.BrazeEventTracker
import app.melsaren.CartActions
import app.melsaren.FilterCallbacks
import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.api.model.product.Sort
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import ui.cityarea.SelectCityAndAreaFragment
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseComponentActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.helper.core.ClpFilterProductListingController
import com.cysanex.base.utils.AndroidUtils
import di.AppComponent
import app.ui.injection.PageComponentsFragment
import app.analytics.tracker.AnalyticsTracker
import app.deeplink.IntentRouter
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotHeaderView
import com.cysanex.base.helper.core.AppNavigatorController

class CLPComponentActivity : BaseComponentActivity<AppComponent>(), CartActions, FilterCallbacks {

    /**
     * Built on the first use of languageManager, so createComponent() runs only when the
     * preferences are first read.
     */
    private val languageLazy = lazy {
        createComponent().baseSharedPreferences()
    }

    private val languageManager get() = languageLazy.value

    private var categoryId: String? = null
    /**
     * Stays -1 only when the intent has no extras; if there are extras but no
     * "page_component_type" key, Bundle.getInt returns 0.
     */
    private var pageComponentType = -1

    private fun saveStoreId(
        storId: String,
    ) {

        // Loads the addresses for the given store in the current language through the legacy
        // address view model.
        getLegacyAddressViewModel().fetchAddresses(storId, languageManager.currentLanguage)
    }

    private fun showCityAreaSheet() {
        val sheet = SelectCityAndAreaFragment()
        sheet.show(supportFragmentManager, "")
    }

    override fun setupToolbar(toolbar: Toolbar?, toolbarTitle: TextView?) {}

    override fun isHomeAsUpEnabled(): Boolean {
        return false
    }

    override fun onComponentReady() {
        // Here the second screen argument is the fixed "Categories", while onResume passes the
        // page type for both.
        val pageType = AnalyticsEventBuilder.getPageType(pageComponentType)
        setScreenInfo(pageType, "Categories")
        observeViewModel()
    }

    private fun observeViewModel() {
        // The observers are bound to this activity's lifecycle, so updates stop when it is
        // destroyed.
        getToolbarViewModel().getPrimaryStateChanged().observe(this) {
            onPrimaryStateChanged(it)
        }
        getToolbarViewModel().getSecondaryStateChanged().observe(this) {
            onSecondaryStateChanged(it)
        }
        getToolbarViewModel().getTertiaryStateChanged().observe(this) {
            onTertiaryStateChanged(it)
        }
    }

    private fun onPrimaryStateChanged(stateChanged: Boolean?) {
        refreshToolbarState()
        // Only a primary state change also rebuilds the options menu; secondary and tertiary
        // changes just refresh the toolbar.
        supportInvalidateOptionsMenu()
    }

    private fun onSecondaryStateChanged(stateChanged: Boolean?) {
        refreshToolbarState()
    }

    private fun onTertiaryStateChanged(stateChanged: Boolean?) {
        refreshToolbarState()
    }

    override fun setupContent() {
        updateToolbar(false, true, true, false, true)
    }

    override fun onFiltersApplied(selectedFilters: String) {
        // Each call replaces the previous value, so listeners see only the latest filter string.
        ClpFilterProductListingController.applyFilters.value = selectedFilters
    }

    // The page's product components report their filters here; the filters they apply reach them
    // through ClpFilterProductListingController (onFiltersApplied), so no query or sort is kept.
    override fun onFiltersPopulated(filters: List<FilterModel>, code: String, position: Int) {
    }

    override fun onFiltersChanged(filters: List<FilterModel>) {
    }

    override fun applyFilters(filters: List<FilterModel>) {
    }

    override fun getFilterCount(): Int = 0

    override fun updateFilters(filters: List<Filter>, searchTerm: List<String>, sortName: List<Sort>) {
    }

    override fun getSearchTerm(): String = ""

    override fun getSortName(): String = ""

    override fun createComponent(): AppComponent {
        return CarrefourApplication.getInstance().mainAppComponent
    }

    override fun logScreenOpenEvent() {
        // Reads the page type from the extras again; with no extras this is null, unlike the
        // field, which keeps -1.
        val pageComponentType = intent.extras?.getInt("page_component_type")
        val pageType = AnalyticsEventBuilder.getPageType(pageComponentType)
        val analyticsAllInOneTracker = AnalyticsTracker
        analyticsAllInOneTracker.trackScreenWithPreferences(this, pageType, languageManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The child fragments get the result first, and then the city/area extra is checked on
        // every result, whatever the request code.
        dispatchActivityResult(requestCode, resultCode, data)
        handleCityAreaIntent()

        // Request code 100 with RESULT_OK refreshes the delivery slot header, but only when
        // deliverySlotLayout is a DeliverySlotHeaderView.
        if(requestCode==100&&resultCode==RESULT_OK){
            (deliverySlotLayout as? DeliverySlotHeaderView)?.refreshHeader()
        }
    }

    // Forwards the result to the children of the primary navigation fragment.
    private fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        supportFragmentManager.primaryNavigationFragment?.let { fragment ->
            val childFragmentManager = fragment.childFragmentManager
            // Only the primary navigation fragment's own child fragments are reached; other
            // top-level fragments are not, and null entries are skipped.
            childFragmentManager.fragments?.forEach { frag ->
                frag?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * One extra is read with two different defaults, which gives three cases. If it is true, the
     * city/area sheet opens. If it is explicitly false, the addresses for the stored store id are
     * fetched. If it is absent, the first read gives false and the second gives true, so nothing
     * happens.
     */
    private fun handleCityAreaIntent() {
        val intent = intent

        if (intent != null) {
            if (intent.getBooleanExtra(
                    "show_city_area_sheet",
                    false
                )
            ) {
                showCityAreaSheet()
            } else if (!intent.getBooleanExtra(
                    "show_city_area_sheet",
                    true
                )
            ) {
                // The extra was explicitly set to false.
                saveStoreId(storId = languageManager.tryToGetStoreID())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the disabled search bar are set before super.onCreate, so they are already
        // in place while the base class creates the screen.
        createComponent().inject(this)
        setSearchBarEnabled(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clp_component)

        var categoryName: String? = null
        var isPreview: Boolean = false
        var version: String? = null

        val extras = intent.extras
        // Missing extras leave categoryId, categoryName and version null and isPreview false.
        extras?.let {
            pageComponentType = it.getInt("page_component_type")
            categoryId = it.getString("categoryId")
            categoryName = it.getString("categoryName")
            isPreview = it.getBoolean("is_preview")
            version = it.getString("version")
        }

        setToolbarTitle(categoryName)
        observeAppNavigation()
        updateDeliverySlotVisibility()

        initViews()

        // For example, "clp_123" becomes "123", and ids without the prefix pass through unchanged;
        // replace removes every "clp_" occurrence, not only a leading one.
        if (categoryId?.startsWith("clp_") == true) {
            categoryId = categoryId?.replace("clp_", "")
        }

        PageComponentsFragment.showFragment(
            supportFragmentManager,
            R.id.content_container,
            categoryId,
            categoryName,
            this,
            pageComponentType,
            isPreview,
            version
        )

        // The stripped id gets the "clp_" prefix back here, so an intent id of "clp_123" ends this
        // path with "clp_123".
        BrazeEventTracker.setLastViewedPage(
            this,
            "mafuae/en/n/c/clp_$categoryId"
        )
    }

    override fun onResume() {
        super.onResume()
        val eventBuilder = AnalyticsEventBuilder
        // Passes the page type for both screen arguments, whereas onComponentReady passes
        // "Categories" as the second.
        setScreenInfo(eventBuilder.getPageType(pageComponentType), eventBuilder.getPageType(pageComponentType))
        // Registers the deep-link observer again after onPause replaced it with an empty one.
        observeAppNavigation()
    }

    override fun onPause() {
        // Replaces this activity's observer with an empty one before pausing, so navigation events
        // that arrive while paused launch nothing from here.
        AppNavigatorController.setObserver { }
        super.onPause()
    }

    override fun onSupportNavigateUp(): Boolean {
        val view = currentFocus
        if (view != null) {
            // The soft keyboard is hidden first so it does not stay open over the previous screen.
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // Going through the back dispatcher lets registered back callbacks run; returning true
        // marks the up action as handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun getActionItemId(): Int {
        return R.id.new_home_action_item
    }

    fun updateTitle(value: String?) {
        // A null or empty value leaves the current title unchanged; any other value goes through
        // AndroidUtils.toSpanned, and only the plain text of the result is shown.
        if (!value.isNullOrEmpty()) {
            setToolbarTitle(AndroidUtils.toSpanned(value).toString())
        }
    }

    companion object {

        fun createIntent(
            context: Context?,
            isDirect: Boolean,
            categoryId: String?,
            categoryName: String?
        ): Intent {
            // A direct launch opens this activity with the id untouched, and onCreate strips
            // "clp_" later. Otherwise the prefix is removed here, so "clp_45" becomes "45". The
            // listing-page toggle then picks one of the two listing activities, and only the first
            // is also tagged with type "PLP".
            return if (isDirect) {
                Intent(context, CLPComponentActivity::class.java)
                    .putExtra("categoryId", categoryId)
                    .putExtra("categoryName", categoryName)
            } else {

                val clpCategoryId = categoryId?.removePrefix("clp_")

                if (FeatureToggleHelperImp.isFeatureSupported("flutter.listing_page.enabled")) {
                    Intent(context, SearchFlutterHolderActivity::class.java)
                        .putExtra("type", "PLP")
                        .putExtra("categoryId", clpCategoryId)
                        .putExtra("categoryName", categoryName)

                } else {
                    Intent(context, CategoryProductListingActivity::class.java)
                        .putExtra("categoryId", clpCategoryId)
                        .putExtra("categoryName", categoryName)
                }
            }
        }
    }

    private fun observeAppNavigation() {
        // Each navigation with a non-null flag becomes a deep-link launch from this activity with
        // its bundle, data and bringToFront values; a navigation without a flag is ignored.
        AppNavigatorController.setObserver { navigation ->
            navigation.flag?.let { deepLinkType ->
                IntentRouter.launchDeepLink(
                    deepLinkType, this, false, navigation.bundle, navigation.data, navigation.bringToFront
                )
            }
        }
    }

    override fun updateDeliverySlotVisibility() {
        // If the dynamic page structure is supported, both bars are hidden. Otherwise the delivery
        // slot is shown only when "delivery_slot" is on; when it is off, neither view is changed
        // here.
        if (FeatureToggleHelperImp.getDynamicPageStructure().isSupported()) {
            deliverySlotLayout?.visibility = View.GONE
            addressBarViewLayout?.visibility = View.GONE
        } else {
            if (FeatureToggleHelperImp.isFeatureSupported("delivery_slot")) {
                deliverySlotLayout?.visibility = View.VISIBLE
            }
        }
    }

}
