/*
 * Hosts the personalised page inside the shared filter and sort product-list screen. onCreate sets
 * the layout and adds IxmeTroFragment to content_container. setupContent turns search off, sets
 * the titles, tracks the screen, shows the delivery slot header when its toggle is on and observes
 * product-list outcomes. Loaded, empty and failed outcomes all hide the progress dialog, but only
 * the loaded case also calls onProductsLoaded. Activity results are first forwarded to the child
 * fragments of the primary navigation fragment. Intent extras then decide whether to open the city
 * and area sheet or refetch addresses for the stored store id.
 */
package com.jalladex.carrefouruae.feature.jfu.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotHeaderView
import com.jalladex.carrefouruae.feature.product.list.view.activity.FilterSortBottomSheetActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.base.AppComponentHolder
import app.analytics.tracker.AnalyticsTracker
import app.impression.getContextString
import ui.cityarea.SelectCityAndAreaFragment

class IxmeTroPageActivity : FilterSortBottomSheetActivity() {
    /**
     * Fetches addresses for the given store in the language currently saved in shared preferences.
     */
    private fun setStoreId(storeId: String) {
        val appComponent = AppComponentHolder.getInstance()
        val addressDataViewModel = addressDataViewModel
        val languageCode = appComponent.getBaseSharedPreferences().getCurrentLanguage()
        addressDataViewModel.fetchAddresses(storeId, languageCode)
    }

    private fun showCityAreaSheet() {
        SelectCityAndAreaFragment().show(supportFragmentManager, "")
    }

    private fun addJfuFragment() {
        IxmeTroFragment.open(supportFragmentManager, R.id.content_container)
    }

    private fun observeViewModel() {
        // All three LiveData streams are tied to this activity's lifecycle. Their Boolean payload
        // is passed on, but the handlers never read it.
        getProductListViewModel().getProductsLoaded()
            .observe(
                this
            ) { success: Boolean? ->
                handleFirstResult(
                    success
                )
            }

        getProductListViewModel().getProductsEmpty()
            .observe(
                this
            ) { success: Boolean? ->
                handleSecondResult(
                    success
                )
            }

        getProductListViewModel().getProductsFailed()
            .observe(
                this
            ) { success: Boolean? ->
                handleThirdResult(
                    success
                )
            }
    }

    private fun handleFirstResult(success: Boolean?) {
        hideProgressDialog()
        onProductsLoaded()
    }

    private fun handleSecondResult(success: Boolean?) {
        hideProgressDialog()
    }

    private fun handleThirdResult(success: Boolean?) {
        hideProgressDialog()
    }

    private fun trackScreenOpen() {
        AnalyticsTracker.trackScreen(this, "just_for_you_page")
    }

    private fun dispatchActivityResultToFragments(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Without a primary navigation fragment, nothing is forwarded. Results go to that
        // fragment's children, not to the primary fragment itself.
        val currentFragment = supportFragmentManager.primaryNavigationFragment ?: return
        currentFragment.childFragmentManager?.fragments?.let { fragments ->
            for (fragment in fragments ) {
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun handleIntentExtras() {
        val intent = intent ?: return
        // The two checks use opposite defaults. The sheet opens only when the extra is true, and
        // addresses are refetched only when the extra is present and false. A missing extra reads
        // false in the first check and true in the second, so neither branch runs.
        when {
            intent.getBooleanExtra("show_city_area_sheet", false) -> {
                showCityAreaSheet()
            }
            !intent.getBooleanExtra("show_city_area_sheet", true) -> {
                val appComponent = AppComponentHolder.getInstance()
                setStoreId(appComponent.getBaseSharedPreferences().tryToGetStoreID())
            }
        }
    }
    fun showDeliverySlotIfEnabled() {
        // Only ever shows the header, never hides it, and does nothing when deliverySlotLayout is
        // null.
        if (FeatureToggleHelperImp.isFeatureSupported("delivery_slot")) {
            deliverySlotLayout?.visibility = View.VISIBLE
        }
    }
    override fun setupToolbar(toolbar: Toolbar?, toolbarTitle: TextView?) {
        super.setupToolbar(toolbar, toolbarTitle)
    }
    override val isSearchEnabled: Boolean
        get() = false
    override fun getActionItemId(): Int {
        return R.id.more_action_item
    }
    override fun setupContent() {
        applySearchState(
            false,
            true,
            false,
            true,
            false
        )
        // The title is the user name followed directly by the jfu_page string, with no separator.
        setScreenTitle(AppComponentHolder.getInstance().getBaseSharedPreferences().getUserName() +getContextString(this, R.string.jfu_page))
        trackScreenOpen()
        showDeliverySlotIfEnabled()
        observeViewModel()
        // Page names are set here and again in onResume, so they follow the user name stored at
        // that moment.
        setPageNames(
            AppComponentHolder.getInstance().getBaseSharedPreferences().getUserName() +getContextString(this, R.string.jfu_page),
            AppComponentHolder.getInstance().getBaseSharedPreferences().getUserName() +"'s page"
        )
    }

    override fun onFiltersApplied(selectedFilters: String?) {
    }

    override fun logScreenOpenEvent() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Fragments get the result first. Intent extras are then read again on every result, so a
        // true show_city_area_sheet extra reopens the sheet after each returning activity.
        dispatchActivityResultToFragments(requestCode, resultCode, data)
        handleIntentExtras()
        // Refreshes only for request code 100 with RESULT_OK, and only when the layout is a
        // DeliverySlotHeaderView.
        if (requestCode == 100 && resultCode == RESULT_OK)
            (deliverySlotLayout as? DeliverySlotHeaderView)?.refreshHeader()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so it runs ahead of the base class setup.
        setSearchBarEnabled(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jfu_landing_page)
        addJfuFragment()
    }
    override fun onResume() {
        super.onResume()

        setPageNames(
            AppComponentHolder.getInstance().getBaseSharedPreferences().getUserName() +getContextString(this, R.string.jfu_page),
            AppComponentHolder.getInstance().getBaseSharedPreferences().getUserName() +"'s page"
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // Hides the soft keyboard of the focused view, if there is one, before delegating back
        // navigation. Returning true marks the up action as handled.
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        onBackPressedDelegate()
        return true
    }
}
