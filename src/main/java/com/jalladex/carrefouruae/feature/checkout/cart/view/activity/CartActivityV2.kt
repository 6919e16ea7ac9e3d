/*
 * Hosts the Flutter cart fragment in fragment_container under the tag "cart_flutter", hides the
 * app bar layout and decides what a back press does based on the route that fragment reports.
 * While the screen is resumed, navigation requests arriving through AppNavigatorController are
 * forwarded to IntentRouter. The observer is set in onCreate and again in onResume, and replaced
 * with an empty one in onPause, so requests made while paused are dropped.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import screen.ScreenLifecycle
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.cysanex.base.helper.core.AppNavigatorController
import app.deeplink.IntentRouter

class CartActivityV2 : BaseActivity(), ScreenLifecycle {

    companion object

    /**
     * Enabled from construction; hands a back press to onBackPressedDelegate.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedDelegate()
        }
    }

    private fun showFlutterCartFragment() {
        val fragment = CartFlutterFragment.createFragment()
        // The "cart_flutter" tag is what onBackPressedDelegate looks the fragment up by, so the
        // two strings must stay equal.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, "cart_flutter").commit()

    }

    override fun logScreenOpenEvent() {
        // No-op
    }

    override fun onFiltersApplied(selectedFilters: String) {
    }

    /**
     * Defaults to true when the launching intent carries no such extra.
     */
    override fun hasBottomNavigation(): Boolean =
        intent.getBooleanExtra("is_bottom_navigation_entry", true)

    override fun getActionItemId(): Int {
        return R.id.cart_action_item
    }

    override fun setupToolbar(toolbar: Toolbar?, txtTitle: TextView?) {}

    /** The Flutter cart hides the bottom navigation while its own flows (checkout) are on top. */
    fun setBottomNavigationVisible(visible: Boolean) {
        // When navigationView is null, nothing changes.
        navigationView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * With no fragment under the tag, or one not yet added, the back press is ignored. On
     * "checkout" it goes to the Flutter fragment, and on "order-confirmation" it is swallowed. Any
     * other route, including the default "cart", falls through to the base handling.
     */
    override fun onBackPressedDelegate() {
        val flutterFragment = supportFragmentManager.findFragmentByTag("cart_flutter") as? CartFlutterFragment
        if (flutterFragment == null || !flutterFragment.isAdded) {
            return
        }

        when (flutterFragment.routeName) {
            "checkout" -> flutterFragment.onBackPressed()
            "order-confirmation" -> {
                // Do nothing
            }
            else -> super.onBackPressedDelegate()
        }
    }

    /**
     * While this screen is shown, the native screens the Flutter cart asks for open through
     * IntentRouter, on top of this one, as in BaseFlutterActivity.
     */
    private fun observeAppNavigation() {
        // Only requests with a non-null flag launch anything; the others are dropped.
        AppNavigatorController.setObserver { navigation ->
            navigation.flag?.let { deepLinkType ->
                IntentRouter.launchDeepLink(
                    deepLinkType, this, false, navigation.bundle, navigation.data, navigation.bringToFront
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_v2)
        observeAppNavigation()
        // activity_cart_v2 must contain app_bar_layout, because the !! throws otherwise.
        val layout = findViewById<View>(R.id.app_bar_layout)!!
        layout.setGone()
        showFlutterCartFragment()
    }

    override fun onResume() {
        super.onResume()
        observeAppNavigation()
    }

    override fun onPause() {
        // An empty observer, rather than the live one, keeps requests that arrive while paused
        // from launching screens.
        AppNavigatorController.setObserver { }
        super.onPause()
    }

}
