/*
 * Shows a Flutter brand-store page inside a full-screen activity. onCreate hides the app bar,
 * registers a navigation observer, attaches a MafFragment under the "brandstore" tag, and takes
 * over back presses. The intent's "categoryId" extra reaches the fragment as its "brand-uid"
 * argument. Native screens requested from the Flutter side through AppNavigatorController open via
 * IntentRouter. Permission results are passed on to the fragment found by that tag.
 */
package com.jalladex.carrefouruae.feature.homepagev2.view.activity

import com.cysanex.base.helper.core.AppNavigatorController
import app.deeplink.IntentRouter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import app.config.BaseFlutterFragment
import navigation.FragmentNavigator
import java.lang.ref.WeakReference

class BrandStoreActivity: BaseActivity(){
    /**
     * This one tag is used both when showing the fragment and when looking it up again in
     * findContentFragment, so the two must stay identical.
     */
    private val containerTag: String = "brandstore"
    /**
     * This stays an empty string when the intent has no "categoryId" extra. The empty value is
     * still passed on as "brand-uid", so MafFragment opens its route with an empty id.
     */
    private var categoryId5: String = ""

    override fun setupToolbar(toolbar: Toolbar?, tittleText: TextView?) {
        // Intentionally empty
    }
    /**
     * The callback is enabled from construction. Once added in onCreate with this activity as
     * lifecycle owner, it handles every back press while the activity lives.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedDelegate()
        }
    }

    private fun findContentFragment(): BaseFlutterFragment? =
        supportFragmentManager.findFragmentByTag(containerTag) as? BaseFlutterFragment

    private fun attachBrandFragment() {
        val fragment = MafFragment.Factory.createFragment()

        // Without an intent the fragment gets no arguments, and MafFragment then skips its route
        // navigation.
        if (intent!=null){
            categoryId5 = intent.getStringExtra("categoryId") ?:""
            fragment.arguments = Bundle().apply { putString("brand-uid", categoryId5) }
        }
        FragmentNavigator.showFragment(
            supportFragmentManager, fragment, findViewById<FrameLayout>(R.id.fr_brand_store_container)!!.id, containerTag
        )
    }

    override fun onFiltersApplied(selectedFilters: String) {
        // Intentionally empty
    }

    override fun logScreenOpenEvent() {
        // Intentionally empty
    }

    /** The native screens the brand page asks for (through AppNavigatorController) open through IntentRouter. */
    private fun observeAppNavigation() {
        // The observer only holds a weak reference, so it does not keep the activity reachable.
        // Requests are dropped when the activity is gone or destroyed, or when the navigation has
        // no flag.
        val activityRef = WeakReference(this)
        AppNavigatorController.setObserver { navigation ->
            navigation.flag?.let { deepLinkType ->
                val activity = activityRef.get()?.takeUnless { it.isDestroyed } ?: return@let
                IntentRouter.launchDeepLink(
                    deepLinkType, activity, false, navigation.bundle, navigation.data, navigation.bringToFront
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_store)
        baseRootView?.findViewById<AppBarLayout>(R.id.app_bar_layout)?.visibility = View.GONE
        observeAppNavigation()
        attachBrandFragment()
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded only when a BaseFlutterFragment is registered under containerTag. Otherwise the safe
        // call skips it.
        findContentFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun getActionItemId(): Int {
        // A stored id of 0 falls back to R.id.home_action_item. Any other value, say a category
        // tab id, is returned unchanged.
        return BaseActivity.currentActionItemId.takeIf { it != 0 } ?: R.id.home_action_item
    }
}
