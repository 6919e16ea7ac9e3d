/*
 * Hosts the content cards navigation graph under a toolbar with a back button and no bottom
 * navigation. setupToolbar finds the NavHostFragment, inflates the graph starting at the content
 * cards fragment and stores its controller. onCreate reads the launch extras and, when both
 * deep-link flags are set, navigates to the notification control screen through that controller.
 */
package com.jalladex.carrefouruae.feature.braze.view.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity

class ContentCardActivity : BaseActivity() {

    /**
     * Stays null until setupToolbar runs; until then the safe calls make deep-link navigation a
     * no-op.
     */
    private var navController: NavController? = null

    override fun logScreenOpenEvent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_card)
        val extras = intent.extras
        extras?.let(this::handleDeepLinkExtras)
    }

    private fun handleDeepLinkExtras(extras: Bundle) {
        // Both flags must be true; a key missing from the bundle reads as false, so nothing is
        // navigated.
        if(extras.getBoolean("deeplink_enable") &&
            extras.getBoolean("deeplink_notification_control")) {
            navController?.navigate(R.id.notificationControlFragment)
        }
    }

    override fun showsBottomNavigation() = false

    override fun getActionItemId(): Int = R.id.more_action_item

    override fun onSupportNavigateUp(): Boolean {
        // Toolbar up presses go through the same back handling as the back button, and the event
        // is always reported as handled.
        onBackPressedDelegate()
        return true
    }

    override fun setupToolbar(toolbar: Toolbar?, title: TextView?) {
        setSupportActionBar(toolbar)
        enableBackButtonToToolbar()
        hideSearch(false)
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Start the content cards graph at the content cards screen.
        val graph: NavGraph? =
            navController?.navInflater?.inflate(R.navigation.braze_card_nav_graph)
        // Setting the start destination before assigning the graph makes the content cards
        // fragment the first screen shown.
        graph?.setStartDestination(R.id.brazeContentCardsFragment)
        graph?.let { navController?.graph = it }
    }

}
