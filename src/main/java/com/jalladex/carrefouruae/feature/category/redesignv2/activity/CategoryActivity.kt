/*
 * Hosts the categories screen inside the search-enabled base activity. onCreate adds a
 * CategoriesFragment into content_frame, sets the categories layout and then shows the scan
 * layout. The overrides supply the search state, the navigation item and the screen-open event,
 * and every resume also logs an action event.
 */
package com.jalladex.carrefouruae.feature.category.redesignv2.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.tracker.AnalyticsTracker as ScreenTracker
import app.cms.category2.CategoriesFragment
import navigation.FragmentNavigator
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.SearchBaseActivity

class CategoryActivity : SearchBaseActivity() {
    /**
     * Left empty, so the toolbar keeps whatever the base class gives it.
     */
    fun configureToolbar(toolbar: Toolbar, view: TextView) {
        //nothing to do
    }

    fun shouldShowToolbarTitle() = true

    override fun getNavigationItemId(): Int {
        // Reports the home action item as this screen's navigation item.
        return R.id.new_home_action_item
    }

    override fun setupContent() {
        applySearchState(false, false, true, false, false)
    }

    override fun logScreenOpenEvent() {
        ScreenTracker.trackScreen(this, "category_navigation")
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CategoryActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is tagged with CategoriesFragment's simple class name and placed in
        // R.id.content_frame.
        FragmentNavigator.addFragment(
            supportFragmentManager,
            CategoriesFragment.newInstance(),
            R.id.content_frame,
            CategoriesFragment::class.java.simpleName
        )
        // SearchBaseActivity's setContentView sets up its views.
        setContentView(R.layout.activity_categories)
        // Called after setContentView, so the views set up there already exist.
        showScanLayout()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs this action again.
        ScreenTracker.trackAction(this, "category_navigation", "category_navigation")
    }
}
