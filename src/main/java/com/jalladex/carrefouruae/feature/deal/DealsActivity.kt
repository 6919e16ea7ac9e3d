/*
 * Shows the deals screen on top of the shared component-activity base, using the main app
 * component for injection. onCreate turns off full screen before the base setup runs, then
 * inflates the layout, records this screen's action item id, sets the delivery bars' visibility
 * and starts the base observers. The deals fragment is put into the container from setupToolbar,
 * and only while the "hybris_deals_page" toggle is not supported. Screen analytics use
 * SCREEN_CODE, and the screen info is set on every resume.
 */
package com.jalladex.carrefouruae.feature.deal

import di.getMainAppComponent
import app.analytics.tracker.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.BaseComponentActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import app.checkout.members.DealsFragment
import di.AppComponent
import pagestructure.PageStructureProvider

class DealsActivity : BaseComponentActivity<AppComponent>() {

    companion object {
        /**
         * Passed to the analytics tracker as this screen's name when the open event is logged.
         */
        const val SCREEN_CODE = "deals"
    }

    override fun getActionItemId(): Int {
        return R.id.deals_action_item
    }

    override fun showsBackArrow(): Boolean {
        return true
    }

    override fun onComponentReady() {
        // Injects the deals page's fragment as it is created.
        component.inject(this)
    }

    override fun setupContent() {
        // The top navigation is built from the repository's current page structure; the two other
        // arguments are passed as null.
        setupTopNavigation(PageStructureProvider.getRepository().getPageStructure(), null, null)
        showToolbarViews(false, true, false)
    }

    public override fun createComponent():AppComponent {
        return CarrefourApplication.getInstance().getMainAppComponent()
    }

    override fun updateDeliveryVisibility() {
        // With dynamic page structure both the delivery slot and the address bar are hidden.
        // Otherwise only the delivery slot can be shown, when its toggle is on, and the address
        // bar keeps its current visibility.
        if (FeatureToggleHelperImp.getDynamicPageStructure().isSupported()) {
            deliverySlotLayout.visibility = View.GONE
            addressBarViewLayout.visibility = View.GONE
        } else {
            if (FeatureToggleHelperImp.isFeatureSupported("delivery_slot")) {
                deliverySlotLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun setupToolbar(toolbar: Toolbar?, additionalHeader: TextView?) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // When the toggle is supported nothing is replaced, and the commit below runs an empty
        // transaction.
        if (FeatureToggleHelperImp.isFeatureNotSupported("hybris_deals_page")) {
            fragmentTransaction.replace(R.id.container, DealsFragment())
        }
        fragmentTransaction.commit()
    }

    override fun onFiltersApplied(selectedFilters: String) {
    }

    override fun logScreenOpenEvent() {
        AnalyticsTracker.trackScreen(this, SCREEN_CODE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        disableFullScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deals)
        // Stores this screen's action item id in the static field shared through BaseActivity.
        BaseActivity.currentActionItemId = actionItemId
        initViews()
        updateDeliveryVisibility()
        setupBaseObservers()
    }

    public override fun onResume() {
        super.onResume()
        setScreenInfo("deals", "deals")
    }
}
