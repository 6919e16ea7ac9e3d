/*
 * Hosts the food-to-go flow in one activity that owns the navigation host, the toolbar, the shared
 * cart view model and the websocket events. onCreate first finishes the activity when neither
 * delivery nor pickup is available. Otherwise it sets up the layout and picks the graph's start
 * destination from the config and login state. It then collects navigation directions and
 * websocket events while the activity is started. Fragments reach the same cart view model and
 * navigator through the provider interfaces. onDestroy resets the analytics flags, releases the
 * Flutter engine and caches, and disconnects the socket.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showToastWithDefault
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.trackEvent
import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cart.CartEvent
import com.jalladex.carrefouruae.mobilefoodtogo.feature.home.ui.HomeFragmentDirections
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.request.GarriRixListRequestModel
import app.ftg.cart.GarriRixCache
import app.ftg.cart.FtgToolbarController
import com.jalladex.carrefour.instore.util.AnalyticsEventFactory
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import app.belrenix.FtgBaseActivity
import app.elbelia.databinding.FtgActivityMainBinding
import app.elbelia.databinding.FtgHomeSearchBinding
import di2.AppComponent
import analytics.AnalyticsTracker as EventTracker
import featureflags.AppFeature
import app.config.FlutterEngineLauncher
import app.galrilia.FtgActivityBridge
import app.galrilia.FtgCartViewModel
import injection.SharedViewModelProvider
import instore.base.NavigatorProvider
import instore.base.ScreenNavigator
import app.instore.payment.InStorePaymentViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.impression.getContextString
import app.socket.SocketViewModel
import app.store.ToolbarConfig
import app.ui.binding.hide
import websocket.WebSocketViewModel

internal class FtgMainActivity :
    FtgBaseActivity(),
    SharedViewModelProvider, NavigatorProvider {

    @Inject
    lateinit var socketViewModel: SocketViewModel

    @Inject
    lateinit var inStoreNavigationViewModel: InStorePaymentViewModel

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    /**
     * Scoped to the activity through viewModels, so the same instance outlives configuration
     * changes; its event flow drives product opening and result callbacks below.
     */
    private val webSocketViewModel by viewModels<WebSocketViewModel>()
    /**
     * Built by the factory from getComponent(); getSharedViewModel returns this same instance, so
     * fragments and the activity share cart state.
     */
    val viewModel by viewModels<FtgCartViewModel> { app.ftg.cart.viewModelFactory(getComponent()) }
    private lateinit var mBinding: FtgActivityMainBinding
    private lateinit var mNavController: NavHostController
    private lateinit var mFtgToolbarBinding: FtgHomeSearchBinding
    /**
     * Lazy because FtgToolbarController needs mFtgToolbarBinding, which is only assigned in
     * onCreate; touching this earlier throws UninitializedPropertyAccessException.
     */
    private val toolbarController by lazy {
        FtgToolbarController(mFtgToolbarBinding)
    }
    /**
     * Created once on first use; getNavigator and getFallbackNavigator both return this one
     * instance.
     */
    private val landingDelegate by lazy {
        FtgActivityBridge(this)
    }

    /**
     * Enabled from construction, so every back press goes to onBackPressedDelegate once the
     * callback is registered in onCreate.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedDelegate()
        }
    }

    /**
     * Keeps the start destination declared in the graph unless the config is not set up or the
     * user is not logged in, in which case the instruction screen becomes the start; the graph
     * must be set before any navigate call.
     */
    private fun setupNavGraph(navController: NavHostController) {
        val navGraph = navController.navInflater.inflate(R.navigation.ftg_main_nav)

        if (!viewModel.config.isConfigured() || !viewModel.isLoggedIn()) {
            navGraph.setStartDestination(R.id.ftg_instruction_fragment)
        }

        navController.graph = navGraph
    }

    private fun handleLauncherIntent() {
        // The extra may be null; isNotNullOrBlank filters out null and blank values, and orEmpty
        // only satisfies the non-null parameter type.
        intent.getStringExtra("keyLauncher").let { keyLauncher ->
            if (InStoreHelper.isNotNullOrBlank(keyLauncher)) {
                this.trackEvent(
                    keyLauncher.orEmpty(),
                    "",
                    "mftg",
                    "mftg_launch"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent before the order-preference check, so the launch event is tracked even when the
        // activity then finishes at once.
        intent.getStringExtra("keyLauncher")?.let {
            EventTracker.getInstance(this).track(
                AnalyticsEventFactory.buildFeatureLaunchEvent(
                    it,
                    AppFeature.MFTG.value
                )
            )
        }
        viewModel.printMessage("FtgMainActivity onCreate ---> $this")
        // Returning here skips all view setup, leaving mBinding, mFtgToolbarBinding and
        // mNavController unassigned.
        if (finishIfOrderPreferenceMissing()) return

        mBinding = FtgActivityMainBinding.inflate(layoutInflater)
        overridePendingTransition(com.cysanex.base.R.anim.slide_up, com.cysanex.base.R.anim.slide_down)

        setContentView(mBinding.root)

        // Sets the tracker's mftg flag to true; onDestroy sets it back to false.
        setNavHostEnabled(true)
        handleLauncherIntent()
        mFtgToolbarBinding = mBinding.ftgToolbarBinding

        // The payload of each navigation event is ignored; every emission pops one destination off
        // the back stack.
        inStoreNavigationViewModel.navigationEvents.observe(this) {
            mNavController.popBackStack()
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle only runs this block once the activity reaches STARTED, after
                // onCreate has returned, so mNavController is assigned by then even though it is
                // set further down.
                viewModel.directionFlow.collect { direction ->
                    mNavController.navigate(direction, buildTransitionOptions(direction))
                }
            }
        }

        // Collect cart events
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                webSocketViewModel.events.collect {
                    when (it) {
                        is CartEvent.OpenProduct -> {
                            // A product id, say 42, is wrapped as productIds = [42] and sent
                            // through navigateDirection, so it reaches the nav controller through
                            // the same direction flow and transition options as any other
                            // navigation.
                            viewModel.navigateDirection(
                                HomeFragmentDirections.actionHomeToProductList(
                                    GarriRixListRequestModel(productIds = listOf(it.productId))
                                )
                            )
                        }

                        is CartEvent.Callback -> {
                            // Hands the event's value straight back to its target; the activity
                            // does not inspect it.
                            it.target.onResult(it.value)
                        }
                    }
                }
            }
        }
        // Setup navigation
        val navHostFragment = supportFragmentManager.findFragmentById(mBinding.navHostFragmentContainer.id) as NavHostFragment
        mNavController = navHostFragment.navController as NavHostController
        setupNavGraph(mNavController)

        // Needs the nav controller to exist; this is also the first access to the lazy
        // toolbarController.
        toolbarController.attach(this, mNavController)

        // The connection is opened before the launch intent is handled; the tag "onCreate" tells
        // handleIntent where the call came from, and onNewIntent passes "onNewIntent".
        webSocketViewModel.connect()
        webSocketViewModel.handleIntent(this, intent, "onCreate")
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        viewModel.setPromoVisible(FeatureToggleHelperImp.isFeatureSupported("mftg.mafr_menu.enabled"))
        // Pre-warms a Flutter engine under the key "mftg_engine"; onDestroy destroys that same key
        // under the same toggle.
        if (FeatureToggleHelperImp.isFeatureSupported("mftg.flutter_discover_page.enabled")) {
            FlutterEngineLauncher.getOrCreateEngine(
                this,
                "mftg_engine",
                "mftg"
            )
        }
    }

    /**
     * Looks up the action for direction.actionId on the current destination and passes its options
     * to buildNavOptions. When there is no current destination or no such action, navAnim is null
     * and every default animation applies. Any exception is logged and null is returned.
     */
    private fun buildTransitionOptions(direction: NavDirections): NavOptions? {
        // Apply animations for every navigation
        var navOptions: NavOptions? = null
        try {
            val currentDestination = mNavController.currentDestination

            val navAction = currentDestination?.getAction(direction.actionId)

            val navAnim = navAction?.navOptions

            navOptions = buildNavOptions(navAnim)
        } catch (e: Exception) {
            viewModel.printMessage("Failed to apply animations ${e.message}", e)
        }
        return navOptions
    }

    /**
     * Only called with an empty string in onDestroy, which resets the tracker's POS code.
     */
    private fun navigateToDeepLink(keyLauncher: String) {
        AnalyticsTracker.getInstance(this).setPosCode(keyLauncher)
    }
    private fun setNavHostEnabled(value: Boolean) {
        AnalyticsTracker.getInstance(this).setMftg(value)
    }
    /**
     * A missing option falls back to -1 or false. An animation id is kept only when it is greater
     * than zero, otherwise the matching ftg slide is used. For example, an action with only an
     * enter animation keeps that enter animation and gets ftg_slide_out_left as its exit.
     * popUpToId stays -1 when the action sets none.
     */
    private fun buildNavOptions(navAnim: NavOptions?): NavOptions {
        val enterAnim = navAnim?.enterAnim ?: -1
        val exitAnim = navAnim?.exitAnim ?: -1
        val popEnterAnim = navAnim?.popEnterAnim ?: -1
        val popExitAnim = navAnim?.popExitAnim ?: -1
        val isSingleTop = navAnim?.shouldLaunchSingleTop() ?: false
        val popUpToInclusive = navAnim?.isPopUpToInclusive() ?: false
        val popUpToId = navAnim?.popUpToId ?: -1

        return NavOptions.Builder()
            .setEnterAnim(if (enterAnim > 0) enterAnim else R.anim.ftg_slide_in_right)
            .setExitAnim(if (exitAnim > 0) exitAnim else R.anim.ftg_slide_out_left)
            .setPopEnterAnim(if (popEnterAnim > 0) popEnterAnim else R.anim.ftg_slide_in_left)
            .setPopExitAnim(if (popExitAnim > 0) popExitAnim else R.anim.ftg_slide_out_right)
            .setLaunchSingleTop(isSingleTop)
            .setPopUpTo(popUpToId, popUpToInclusive)
            .build()
    }

    /**
     * If neither delivery nor pickup is available, shows an error message and finishes the activity.
     * @return true if finished and should return early, false otherwise.
     */
    private fun finishIfOrderPreferenceMissing(): Boolean {
        // True only when both flags are false; one available option is enough to continue.
        val shouldOrderPreferenceMissing = (!viewModel.isDeliveryAvailable() && !viewModel.isPickupAvailable())
        if (shouldOrderPreferenceMissing) {
            viewModel.printMessage("finishIfOrderPreferenceMissing() called with because flags are missing from APIGEE")
            val message = getContextString(this, R.string.ftg_something_went_wrong)
            // The same localized text is given as both the message and the fallback.
            this.showToastWithDefault(
                message,
                message,
            )
            finish()
            return true
        }
        return false
    }

    override fun onDestroy() {
        setNavHostEnabled(false)
        navigateToDeepLink("")
        viewModel.printMessage("FtgMainActivity onDestroy ---> $this")
        if (FeatureToggleHelperImp.isFeatureSupported("mftg.flutter_discover_page.enabled")) {
            FlutterEngineLauncher.destroyEngine("mftg_engine")
        }
        // Skipped during a configuration change such as rotation, so the recreated activity keeps
        // its view models.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
        // Runs on every destroy, rotation included, unlike the two guarded steps around it.
        GarriRixCache.clearCache()
        if (!isChangingConfigurations) {
            // The config listener is only cleared when the activity is really going away.
            viewModel.config.setListener(null)
        }
        socketViewModel.disconnect()
        super.onDestroy()
    }

    fun onBackPressedDelegate() {
        // On the landing screen, back closes the whole flow instead of popping.
        if (mNavController.currentDestination?.id == R.id.ftg_landing_fragment) {
            finish()
            return
        }
        // The toolbar gets the first chance to handle back; the back stack is popped only when
        // navigateBack returns false.
        if (!toolbarController.navigateBack()) {
            mNavController.popBackStack()
        }
    }

    /** A product list changed the cart: the cart screen fetches it again when next shown. */
    fun onCartUpdated() {
        viewModel.setCartFetched(false)
    }

    /** Dismisses the bottom sheets the current screen has open. */
    fun closeBottomSheet() {
        val navHost = supportFragmentManager.findFragmentById(mBinding.navHostFragmentContainer.id) ?: return
        // Walks one level of nesting: each fragment under the nav host, then that fragment's own
        // children. A bottom sheet shown from another fragment manager is not dismissed.
        navHost.childFragmentManager.fragments.forEach { screen ->
            screen.childFragmentManager.fragments
                .filterIsInstance<BottomSheetDialogFragment>()
                .forEach { it.dismiss() }
        }
    }

    fun initToolbar() {
        // The safe call makes this a no-op when the toolbar view is not in the layout.
        findViewById<View>(R.id.ftg_toolbar_binding)?.apply {
            hide()
        }
    }

    fun hideToolbar() {
        // The !! throws a NullPointerException if the toolbar view is not in the current layout.
        InStoreHelper.showView(findViewById<View>(R.id.ftg_toolbar_binding)!!)
    }

    fun setToolbarConfig(toolbarConfig: ToolbarConfig) {
        toolbarController.bindToolbarConfig(toolbarConfig)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun getNavigator(): ScreenNavigator {
        return landingDelegate
    }

    override fun getFallbackNavigator(): ScreenNavigator = landingDelegate

    override fun getSharedViewModel(): FtgCartViewModel = viewModel
    companion object {}

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is only stored and handled when the stored value is non-empty and socket
        // handling is enabled; otherwise it is ignored and getIntent keeps the earlier one.
        baseSharedPreferences.getStoredValue()?.let {
            if (it.isNotEmpty() && FeatureToggleHelperImp.isFeatureSupported("mftg.socket_handling_support.enabled")) {
                setIntent(intent)
                viewModel.printMessage("FtgMainActivity onNewIntent ---> $this where intent = $intent")
                // The order-preference check runs again and can finish the activity before the
                // websocket view model sees the intent.
                if (finishIfOrderPreferenceMissing()) return@let
                webSocketViewModel.handleIntent(this, intent, "onNewIntent")
            }
        }
    }
}
