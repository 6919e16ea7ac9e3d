/*
 * Hosts one Flutter-backed fragment in fragment_container and picks it from the launching intent's
 * "type" extra: SLP and PLP open a listing fragment, PDP opens a product-detail fragment, and any
 * other value opens a generic Flutter page. onCreate copies the intent extras into fields and
 * creates a message channel before any fragment is added. Later intents arriving through
 * onNewIntent reuse the fragment already in place and ask it to navigate to a named Flutter route.
 * Activity callbacks such as permissions, results and memory trimming are forwarded to that
 * fragment, and back presses also send "navigate-back" over the channel. The app-navigation
 * observer is set in onCreate and onResume and replaced with an empty one in onPause.
 */
package com.jalladex.carrefouruae.feature.product.list.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.cysanex.base.helper.core.AppNavigatorController
import app.deeplink.IntentRouter
import com.cysanex.base.utils.BaseSharedPreferences
import screen.ScreenLifecycle
import app.flutter.channel.FlutterApi
import app.flutter.channel.FlutterRouteConfig
import app.config.BaseFlutterFragment
import app.config.FlutterEngineLauncher
import io.flutter.embedding.android.FlutterView
import app.listing.ListingFragment
import app.pdp.fragment.PdpFragment
import app.listing2.FlutterPageFragment
import javax.inject.Inject

class SearchFlutterHolderActivity : BaseActivity(), ScreenLifecycle {

    @Inject
    lateinit var analyticsHelper: BaseSharedPreferences
    /**
     * Page selector taken from the "type" extra; when it is empty, openInitialFragment falls
     * through to the generic Flutter page.
     */
    private var pageType: String = ""
    private var categoryId: String = ""
    private var offerId: String = ""
    private var productId: String = ""
    private var serviceProductId: String = ""
    private var selectedPromise: String = ""
    /**
     * Defaults to true when the extra is missing, the same default createPdpIntent uses.
     */
    private var isNonFood: Boolean = true
    /**
     * Assigned in onCreate before the back callback is registered, so sendNavigateBackMessage
     * always finds it set.
     */
    private lateinit var flutterApiChannel: FlutterApi

    /**
     * Registered enabled and never disabled, so while this activity is started every back press
     * lands here instead of the dispatcher's default handling that finishes the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // With no Flutter fragment in the container this call is skipped, but the back message
            // below is still sent.
            findFlutterPage()?.onBackPressed()

            // Notify Flutter that the user navigated back
            sendNavigateBackMessage()
        }
    }

    companion object {
        /**
         * A null selectedPromise is stored as "", so readIntentExtras sees the same value as an
         * omitted one; createPdpIntent(ctx, "123") gives type PDP, productId 123, isNonFood true
         * and all other extras empty.
         */
        fun createPdpIntent(
            context: Context,
            productId: String,
            categoryId: String = "",
            offerId: String = "",
            serviceProductId: String = "",
            isNonFood: Boolean = true,
            selectedPromise: String? = ""
        ): Intent {
            return Intent(context, SearchFlutterHolderActivity::class.java)
                .putExtra("type", "PDP")
                .putExtra("productId", productId)
                .putExtra("categoryId", categoryId)
                .putExtra("offerId", offerId)
                .putExtra("serviceProductId", serviceProductId)
                .putExtra("selectedPromise", selectedPromise ?: "")
                .putExtra("isNonFood", isNonFood)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base class handles the results first, then the current Flutter fragment gets the
        // same arrays; with no such fragment only the base class runs.
        findFlutterPage()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @SuppressLint("MissingSuperCall")
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        findFlutterPage()?.onUserLeaveHint()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        findFlutterPage()?.onTrimMemory(level)
    }

    override fun onPostResume() {
        super.onPostResume()
        val flutterPage = findFlutterPage()
        // The as? cast gives null when the fragment has no view yet or its root is not a
        // FlutterView, and then nothing is forwarded.
        val flutterView = flutterPage?.view as? FlutterView

        // Forward onPostResume only while the Flutter view has focus.
        if (flutterView?.hasFocus() == true) {
            findFlutterPage()?.onPostResume()
        }
    }

    protected override fun setupToolbar(toolbar: Toolbar?, view: TextView?) {
    }

    /**
     * Returns null when the container is empty or holds another fragment type, which turns each
     * forwarding call in this class into a no-op.
     */
    private fun findFlutterPage(): BaseFlutterFragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseFlutterFragment

    override fun logScreenOpenEvent() {
        /* no-op */
    }

    private fun openInitialFragment() {
        // The first condition reassigns pageType from the intent through also before testing it,
        // so the later branches compare that value: "PLP" opens a listing, "PDP" skips to the
        // second branch, and "" or "SSP" reach FlutterPageFragment.create.
        val fragment = when {
            (intent.getStringExtra("type")
                ?: "").also { pageType = it }.isNotEmpty() && listOf("SLP", "PLP").contains(
                pageType
            ) -> {
                // Every missing string extra is passed as "" rather than null.
                ListingFragment.Factory.buildFragment(
                    intent.getStringExtra("search") ?: "",
                    pageType,
                    intent.getStringExtra("categoryId") ?: "",
                    intent.getStringExtra("categoryName") ?: "",
                    intent.getStringExtra("minPrice") ?: "",
                    intent.getStringExtra("maxPrice") ?: "",
                    intent.getStringExtra("categoryFilter") ?: "",
                    intent.getStringExtra("sortBy") ?: ""
                )
            }

            pageType == "PDP" -> {
                productId = if (productId.isEmpty()) intent.getStringExtra("product_id") ?: "" else productId // Falls back to the "product_id" extra when no productId was passed

                PdpFragment.Factory.newInstance(
                    productId,
                    categoryId,
                    offerId,
                    serviceProductId,
                    isNonFood,
                    selectedPromise
                )
            }

            else -> FlutterPageFragment.create(pageType)
        }
        // Uses add, not replace; it only runs when savedInstanceState is null, so a recreated
        // activity keeps the restored fragment instead of stacking a second one.
        supportFragmentManager.beginTransaction().add(
            R.id.fragment_container,
            fragment,
            fragment::class.java.simpleName
        ).commit()
    }


    private fun observeAppNavigation() {
        // Each call replaces the controller's single observer; navigations without a flag are
        // ignored, and the rest go to IntentRouter with this activity as context.
        AppNavigatorController.setObserver { navigation ->
            navigation.flag?.let { deepLinkType ->
                IntentRouter.launchDeepLink(
                    deepLinkType, this, false, navigation.bundle, navigation.data, navigation.bringToFront
                )
            }
        }
    }

    override fun onFiltersApplied(selectedFilters: String) {
    }

    override fun getNavigationItemId(): Int {
        // Uses the shared action item id unless it is 0, in which case the home item is returned.
        return BaseActivity.currentActionItemId.takeIf { it != 0 } ?: R.id.home_action_item
    }

    fun hasToolbar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before openInitialFragment, because the PDP branch builds its fragment from
        // these fields.
        readIntentExtras()
        setContentView(R.layout.activity_search_flutter_holder)

        observeAppNavigation()

        // Ensure the engine exists before FlutterFragment is launched.
        flutterApiChannel = FlutterEngineLauncher.createMessageChannel(
            "teldatec",
            "teldatec",
            this
        )

        // After a configuration change the fragment manager restores the earlier fragment, so a
        // new one is only added on first creation.
        if (savedInstanceState == null) {
            openInitialFragment()
        }

        // Tied to this activity's lifecycle, so the callback receives back events only while the
        // activity is started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        // Restores the observer that onPause cleared, so navigation events are handled again once
        // the activity is back in the foreground.
        observeAppNavigation()
    }

    override fun onPause() {
        // Swapped for an empty lambda before pausing, so navigation events arriving in the
        // background are dropped instead of launching deep links.
        AppNavigatorController.setObserver { }
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        findFlutterPage()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The fragment sees the new intent before routing; the activity's own intent is not
        // replaced, so routeIntentExtras reads the parameter.
        findFlutterPage()?.onNewIntent(intent)
        routeIntentExtras(intent)
    }

    /**
     * Reads the navigation extras of the launching [Intent] into the class-level fields.
     */
    private fun readIntentExtras() {
        pageType = intent.getStringExtra("type") ?: ""
        categoryId = intent.getStringExtra("categoryId") ?: ""
        productId = intent.getStringExtra("productId") ?: ""
        offerId = intent.getStringExtra("offerId") ?: ""
        serviceProductId = intent.getStringExtra("serviceProductId") ?: ""
        selectedPromise = intent.getStringExtra("selectedPromise") ?: ""
        isNonFood = intent.getBooleanExtra("isNonFood", true)
    }

    /**
     * Routes a new intent into the already-running Flutter fragment.
     *
     * @param intent The incoming [Intent] passed to [onNewIntent].
     */
    private fun routeIntentExtras(intent: Intent) {
        // Every field is reset from the new intent with the same defaults as readIntentExtras, so
        // values from an earlier launch do not carry over.
        pageType = intent.getStringExtra("type") ?: ""
        productId = intent.getStringExtra("productId") ?: ""
        categoryId = intent.getStringExtra("categoryId") ?: ""
        offerId = intent.getStringExtra("offerId") ?: ""
        serviceProductId = intent.getStringExtra("serviceProductId") ?: ""
        selectedPromise = intent.getStringExtra("selectedPromise") ?: ""
        isNonFood = intent.getBooleanExtra("isNonFood", true)

        // Each branch uses the fragment already in the container and casts it with as, which
        // assumes a BaseFlutterFragment; an empty container or an unlisted type does nothing.
        when {
            pageType.isNotEmpty() && pageType == "SSP" -> {
                supportFragmentManager.findFragmentById(R.id.fragment_container)?.let {
                    (it as BaseFlutterFragment).navigateToRoute(
                        "search-suggestion-page-demo",
                        this,
                        null
                    )
                }
            }

            pageType.isNotEmpty() && pageType == "BUY_AGAIN" -> {
                supportFragmentManager.findFragmentById(R.id.fragment_container)?.let {
                    val flutterFragment = it as BaseFlutterFragment
                    flutterFragment.navigateToRoute(
                        "buy_again",
                        this,
                        null
                    )
                }
            }

            pageType.isNotEmpty() && pageType == "SLP" || pageType == "PLP" -> {
                supportFragmentManager.findFragmentById(R.id.fragment_container)?.let {
                    val flutterFragment = it as BaseFlutterFragment
                    flutterFragment.navigateToRoute(
                        "listing-page", this,
                        FlutterRouteConfig(
                            routeParams = mapOf(
                                "keywordOrCategoryId" to ((if (pageType == "SLP") intent.getStringExtra("search") else intent.getStringExtra("categoryId")) ?: ""),
                                "categoryName" to (intent.getStringExtra("categoryName") ?: ""),
                                "type" to pageType
                            )
                        )
                    )
                }
            }

            pageType == "PDP" -> {
                // Same fallback to the "product_id" extra as openInitialFragment.
                productId = if (productId.isEmpty()) intent.getStringExtra("product_id") ?: "" else productId
                supportFragmentManager.findFragmentById(R.id.fragment_container)?.let {
                    val flutterFragment = it as BaseFlutterFragment
                    flutterFragment.navigateToRoute(
                        "pdp-page", this,
                        FlutterRouteConfig(
                            routeParams = mapOf(
                                "productId" to productId,
                                "categoryId" to categoryId,
                                "offerId" to offerId,
                                "serviceProductId" to serviceProductId,
                                "selectedPromise" to selectedPromise,
                                "isNonFood" to isNonFood
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends the navigate-back message to the Flutter engine.
     */
    private fun sendNavigateBackMessage() {
        // Sends no arguments, and the empty callback ignores any reply from the Flutter side.
        flutterApiChannel.invokeMethod("navigate-back", null) { }
    }

}
