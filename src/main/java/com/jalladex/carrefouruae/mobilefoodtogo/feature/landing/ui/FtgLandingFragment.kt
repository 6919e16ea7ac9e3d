/*
 * Shows the food-to-go landing screen as Compose content inside a location-aware in-store
 * fragment, and turns each click from that screen into analytics events, dialogs, a permission
 * request or a navigation direction sent through the shared view model. Setup runs in a fixed
 * order: onCreate tints the navigation bar, then onViewReady opens the socket, asks for order
 * notifications, sets cartCount to 0, sets the content and starts two collectors. Every onResume
 * fetches active orders again. The cartCount flow serves as screen state: it is 1 while loading or
 * after a location error, and 0 at start and after an error event.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.getThemeColor
import android.os.Bundle
import android.view.Window
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.AppComponentHolder
import di2.AppComponent
import app.elbelia.databinding.AbstractComposeBinding
import state.Event
import app.ftg.instructions.FtgInstructionsNavigation
import app.belrenix.showErrorMessage
import app.instore2.InStoreLocationBaseFragment
import app.socket.SocketViewModel
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity
import com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui.LandingClickEvent.CartClick
import com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui.LandingClickEvent.HelpClick
import com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui.LandingClickEvent.HomeClick
import com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui.LandingClickEvent.onViewClick
import com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui.LandingClickEvent.ProfileClick
import com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui.LandingClickEvent.SearchClick
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgOrderInfo
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgSummaryPageOperation
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.Operation
import com.jalladex.carrefouruae.titaniumfeatures.R as TitaniumR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import content.navigation.ContentNavigationDirections
import analytics.AnalyticsTracker
import dashboard.moreoptions.MoreOptionsViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import moreoptions.navigation.MoreOptionsNavigationDirections
import order.status.ActiveOrdersViewModel
import order.status.OrderStatusNavigationDirections
import navigation.FtgNavigationDirections

class FtgLandingFragment :
    InStoreLocationBaseFragment<AbstractComposeBinding>() {

    /**
     * The lateinit fields below are filled by inject(); reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var permissionVM: LocationPermissionViewModel

    @Inject
    lateinit var socketViewModel: SocketViewModel

    @Inject
    lateinit var ftgMoreViewModel: MoreOptionsViewModel

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences
    /**
     * Returned by screenName() below.
     */
    private val screenName = "welcome"


    override fun getLayout() = R.layout.ftg_fragment_landing

    /**
     * Scoped to this fragment and built by the base class factory; it supplies active orders,
     * order notifications, isNewCustomer and orderNumber.
     */
    private val landingViewModel : ActiveOrdersViewModel by viewModels { viewModelFactory }

    override val permissionViewModel: LocationPermissionViewModel
        get() = permissionVM

    override fun screenName(): String = screenName

    /**
     * Puts the screen into the same state value, 1, that a Loading event sets. A coroutine is
     * needed because emit is a suspend call.
     */
    override fun showLocationError() {
        lifecycleScope.launch {
            viewModel.cartCount.emit(1)
        }
    }

    /**
     * Shares the location-error path, so progress and that error look the same on screen.
     */
    fun showProgress() {
        showLocationError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be FtgMainActivity, because the cast fails for any other context.
        val window: Window = (context as FtgMainActivity).window
        window.navigationBarColor = requireContext().getThemeColor(TitaniumR.color.blue_stickers_color)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a pushed screen refreshes the orders list.
        landingViewModel.fetchActiveOrders()
    }


    override fun onViewReady() {
        super.onViewReady()
        onDelegateResume()
        setupSocketConnection()
        val orderContext = requireContext()
        landingViewModel.showOrderNotification(orderContext)
        // Starts the screen state at 0, the same value the error path returns it to.
        emitCartCount(0)
        binding.composeView.setContent {
            // The click lambda maps each LandingClickEvent subtype to one action, and any other
            // subtype falls into the empty else branch.
            LandingScreen(
                isFemale = InStoreHelper.isFemaleTitle(baseSharedPreferences.title),
                menuItem = ftgMoreViewModel.getDefaultOption(LocalContext.current),
                screenState = viewModel.cartCount,
                landingViewModel = landingViewModel,
                isKitchenInActive = storeClosedState,
                startingHours = closedMessageState,
                click = { landingClickEvent ->
                    when(landingClickEvent){
                        is HomeClick -> {
                            trackCustomEvent("closed")
                            showExitDialog()
                        }
                        is CartClick -> {
                            trackCustomEvent("how_it_works")
                            navigateToGlobalAction()
                        }
                        is HelpClick -> {
                            val mftgOptions = FeatureToggleHelperImp.getMFTGDashboardOptionsList()
                            // The first toggle entry picks the target. For example, ["discover",
                            // "order_history"] opens Discover, while an empty list or an unknown
                            // string opens Orders.
                            val navigateOption = mftgOptions.firstOrNull() ?: "order_history"
                            val directions= when (navigateOption){
                                "order_history" -> ContentNavigationDirections.actionLandingFragmentToOrdersFragment()
                                "discover" -> ContentNavigationDirections.actionLandingFragmentToDiscoverFragment()
                                "payment_methods" -> MoreOptionsNavigationDirections.actionLandingFragmentToPaymentFragment()
                                else -> ContentNavigationDirections.actionLandingFragmentToOrdersFragment()
                            }
                            viewModel.navigateDirection(directions)
                        }
                        is ProfileClick -> {
                            (activity as? FtgMainActivity)?.hideToolbar()
                            // The toolbar is already hidden at this point. If the config is not
                            // set up, the click throws instead of requesting permissions.
                            if (!viewModel.config.isConfigured()) {
                                throw IllegalArgumentException("please connect with developer, this is implementation issue")
                            }
                            trackCustomEvent("get_started")
                            requestLocationPermissions()                }
                        is SearchClick -> {
                            // The flag is true only when isNewCustomer holds true; a null or false
                            // value passes false.
                            val directions = MoreOptionsNavigationDirections.actionLandingFragmentToMoreFragment(
                                landingViewModel.isNewCustomer.value==true
                            )

                            viewModel.navigateDirection(directions)
                        }
                        is onViewClick -> {
                            // Builds a summary-page operation for the tapped basket and store, and
                            // passes the three booleans to OrderDetail by position.
                            val result = FtgOrderInfo(basketId = landingClickEvent.basketId,
                                storeKey = landingClickEvent.storeKey)
                            val page = Operation.OrderDetail(result, false, true, false)
                            val summaryPageOperation =
                                FtgSummaryPageOperation(operation = page)
                            val directions = FtgNavigationDirections
                                .summaryPageFromAction(summaryPageOperation)
                            viewModel.navigateDirection(directions)
                        }
                        else -> {}
                    }
                },
            )
        }

        // Both collectors are tied to viewLifecycleOwner, so they are set up again each time the
        // view is recreated.
        collectLandingEvents()
        observeOrderTrackerClicks()
    }


    override fun navigateToBasket() {
        // The store key is recorded for analytics only when the selected store has one. The socket
        // steps below run in either case.
        viewModel.requireSelectedStore().storeKey?.let { storeKey ->
            navigateTo(storeKey)
        }

        val socketId = socketViewModel.getSocketId().toString()
        // The same id is stored in preferences and then used for the cart socket subscription, so
        // the two match.
        AppComponentHolder.getInstance().preferences().setSocketId(socketId)
        viewModel.subscribeCartSocket(socketId)
    }

    private fun navigateTo(storeKey: String) {
        AnalyticsTracker.getInstance(requireActivity()).setPosCode(storeKey)
    }

    private fun collectLandingEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses whenever the view drops below STARTED and resumes on restart, so
            // events are not handled while the screen is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    when {
                        event == Event.Loading -> emitCartCount(1)
                        event == Event.Loaded -> {
                            // After loading, the fragment always navigates home first; the
                            // delivery check then decides whether navigateIfNeeded also runs.
                            viewModel.navigateDirection(OrderStatusNavigationDirections.actionLandingFragmentToHomeFragment())
                            // A kitchen that delivers offers the collection preference over its menu.
                            if (viewModel.isDeliveryAvailable()) viewModel.navigateIfNeeded(false)
                        }
                        event is Event.Error -> {
                            // Resets the screen state, shows the error with its params, then goes
                            // back from the landing screen.
                            emitCartCount(0)
                            event.error.showErrorMessage(context, event.params)
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    private fun navigateToGlobalAction() {
        val action = FtgInstructionsNavigation.globalActionInstructionFragment()
        viewModel.navigateDirection(action)
    }

    private fun setupSocketConnection() {
        // The socket opens only when the toggle is on and the URL is not blank. orEmpty turns a
        // null URL into an empty string, which the blank check then rejects.
        if(FeatureToggleHelperImp.isFeatureSupported("mftg.socket_handling_support.enabled")) {
            val socketUrl = viewModel.config.getSocketUrl().orEmpty()
            if (InStoreHelper.isNotNullOrBlank(socketUrl)) {
                socketViewModel.setSocketUrl(socketUrl)
                // Connects with the device id from the app preferences.
                socketViewModel.connect(AppComponentHolder.getInstance().preferences().deviceId.toString())
            }
        }

    }

    private fun observeOrderTrackerClicks() {
        // Each new orderNumber value is logged as a tracker-widget tap with that basket id. The
        // observer is removed when the view is destroyed.
        landingViewModel.orderNumber.observe(viewLifecycleOwner) { basketId ->
            trackCustomEvent(basketId, "mftg_home_order_tracker_widget_tapped")
        }
    }

    override fun inject(component: AppComponent) {
        // Fills the @Inject fields declared at the top of the class.
        component.inject(this)
    }


}
