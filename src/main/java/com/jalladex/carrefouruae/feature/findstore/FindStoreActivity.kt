/*
 * Hosts the store finder screen. onCreate sets the activity layout and then uses FragmentNavigator
 * to show a new FindStoreFragment in the container view. The overrides configure the search
 * toolbar inherited from SearchBaseActivity with the find-a-store title and an up button, and
 * supply the action item id.
 */
package com.jalladex.carrefouruae.feature.findstore

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.SearchBaseActivity
import navigation.FragmentNavigator

class FindStoreActivity : SearchBaseActivity() {
    override fun setupToolbar(toolbar: Toolbar?, view: TextView?) {
        toolbar?.setTitle(R.string.find_a_store)
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun setupContent() {
        // Only the close button is shown in the search bar
        applySearchState(false, false, false, true, false)
        setToolbarTitle(getString(R.string.find_a_store))
    }

    override fun logScreenOpenEvent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_store)

        val fragment = FindStoreFragment.FindStoreFragmentHolder.createFragment()

        FragmentNavigator.showFragment(supportFragmentManager, fragment, R.id.container)
    }

    override fun getActionItemId(): Int {
        return R.id.find_store_action_item
    }
}
