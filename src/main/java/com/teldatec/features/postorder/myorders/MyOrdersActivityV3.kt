/*
 * Hosts the my-orders screens in one navigation graph and routes view-model events to graph
 * actions or to other screens. onCreate injects dependencies, checks login, inflates the layout
 * and sets the graph, using the intent extras as start arguments. It then subscribes to the
 * PostOrderViewModel LiveData streams, each of which triggers one navigation step. Back presses
 * and the up button both go through handleBackNavigation. On the way back, that method clears
 * return-request state in the shared ReturnRequestState. The companion builds the launch intents
 * whose orderCode, buyAgain and shipment extras onCreate turns into graph arguments.
 */
package com.teldatec.features.postorder.myorders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.base.AppComponentHolder
import app.config.FlutterEngineLauncher
import app.di15.AppProvidersModule
import app.di5.AppContextModule
import app.flutter.channel.FlutterApi
import app.postorder.di.PostOrderComponent
import app.postorder.di.PostOrderComponent2
import app.postorder.orderdetails.PostOrderViewModel
import app.postorder.widget.ActiveOrderWidgetHelper
import com.cysanex.base.R.color
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseComponentProvider
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder
import com.teldatec.features.postorder.myorders.fragments.ReturnableItemsFragment
import com.teldatec.features.postorder.myorders.fragments.ShipmentItemDetailsFragment
import com.teldatec.features.postorder.returnorder.ReturnOrderActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import destinations.ActionLauncher
import destinations.DeepLinkNavigator
import javax.inject.Inject
import orders.ui.navigateSafely
import postorder.databinding.MyOrdersV2Binding
import postorder.returns.analytics.OrderTracker
import postorder.returns.state.ReturnRequestState
import statusbar.StatusBarHelper

@Instrumented
class MyOrdersActivityV3 : BaseComponentProvider() {
    /**
     * Source of every navigation event observed in observeNavigationEvents, where each LiveData
     * field maps to one destination or exit.
     */
    @Inject
    lateinit var navigationViewModel: PostOrderViewModel

    /**
     * Shared return-request state; handleBackNavigation resets four of its fields when leaving the
     * item-details or returnable-items fragments.
     */
    @Inject
    lateinit var dataHolder : ReturnRequestState

    @Inject
    lateinit var analytics: OrderTracker

    /**
     * Read for the login check in onCreate and handed to the active-order service when it is
     * restarted.
     */
    @Inject
    lateinit var prefs: BaseSharedPreferences

    /**
     * Set in onCreate; reading it earlier, for example through getToolbar, throws because it is
     * lateinit.
     */
    private lateinit var binding: MyOrdersV2Binding
    /**
     * Assigned by setupNavController; every observer and the back handler use it, so it must be
     * set before observeNavigationEvents and registerBackCallback run.
     */
    private lateinit var navController: NavController

    /**
     * Created in onCreate and used only by the two home-tab methods when the home revamp toggle is
     * on.
     */
    private lateinit var flutterApiChannel: FlutterApi

    /**
     * Returns the toolbar from the inflated binding, so it is only valid after onCreate has set
     * the content view.
     */
    fun getToolbar(): Toolbar = binding.toolbar

    override fun getComponent(): PostOrderComponent2 {
        // The component is built once and cached in mComponent. Later calls reuse it, and the cast
        // relies on create() returning a PostOrderComponent2.
        if (mComponent == null) {
            mComponent = PostOrderComponent.builder()
                .setAppModule(AppContextModule(AppComponentHolder.getInstance()))
                .build().create(AppProvidersModule())
        }
        return mComponent as PostOrderComponent2
    }
    /**
     * Left empty, so this hook logs nothing; the opening is tracked by the analytics call in
     * onCreate instead.
     */
    override fun logScreenOpenEvent() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any later
        // step of creation reads them.
        component.injectMyOrdersActivityV3(this)
        super.onCreate(savedInstanceState)
        val flutterEngineLauncher = FlutterEngineLauncher
        flutterApiChannel = flutterEngineLauncher.createMessageChannel("teldatec", "teldatec", this)

        // finish() only schedules the close, so when the user is not logged in, the rest of
        // onCreate still runs after the login action is launched.
        if (!prefs.isUserLoggedIn()) {
            ActionLauncher.launchAction(this, ActionLauncher.getLoginActionName())
            finish()
        }

        binding = MyOrdersV2Binding.inflate(layoutInflater )
        setContentView( binding.root)
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, color.colorF7F8F9))

        setSupportActionBar( binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Graph arguments exist only when an orderCode extra is present. They reuse the intent
        // extras and always carry a buyAgain key. For example, startOrder yields buyAgain=false,
        // startBuyAgain yields true, and createIntent with a null orderId yields no arguments at
        // all.
        val navBundle = if ( intent.hasExtra("orderCode")) {
            (intent.extras ?: bundleOf()).apply {
                val open = intent.getBooleanExtra("buyAgain", false)
                putBoolean("buyAgain", open)
            }
        } else null

        // Must come before observeNavigationEvents, because the observers navigate through
        // navController.
        setupNavController(navBundle)

        observeNavigationEvents()

        // The same screen name is passed for both arguments.
        analytics.trackMyAccountOrderOpened(analytics.getMyOrderScreen(),analytics.getMyOrderScreen())

        val widgetHelper = ActiveOrderWidgetHelper
        // When a widget is installed, the service is stopped and then started, so it restarts with
        // the current prefs.
        if (ActiveOrderWidgetHelper.hasWidgetInstalled(this)) {
            widgetHelper.stopActiveOrderService(this)
            widgetHelper.startActiveOrderService(this,prefs)
        }

        registerBackCallback()

        // The Flutter engine is started only when the multi-item returns toggle is on; the message
        // channel above is created regardless.
        if (FeatureToggleHelperImp.isFeatureSupported("postorder.multi_item_returns.enabled")) {
            flutterEngineLauncher.startEngine(this@MyOrdersActivityV3, "teldatec", "teldatec")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to every child fragment of the primary navigation fragment, such as the
        // nav host. If there is no primary fragment, nothing is forwarded.
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.orEmpty()
            ?.forEach{
                it.onActivityResult(requestCode, resultCode, data)
            }
    }

    private fun handleBackNavigation() {
        // The cast assumes the current destination is a fragment destination; its className is
        // then compared with the two fragment classes below.
        val currentFragment = navController.currentDestination?.let {
            it as androidx.navigation.fragment.FragmentNavigator.Destination
        }?.className

        // Leaving the item-details or returnable-items screen drops the selected flags, refund
        // amount, photos and reason, so a new return starts empty.
        if(currentFragment == ShipmentItemDetailsFragment::class.java.name || currentFragment == ReturnableItemsFragment::class.java.name)
        {
            dataHolder.itemEligibilityFlags = null
            dataHolder.refundAmount = null
            dataHolder.photos = null
            dataHolder.selectedReason = null
        }

        // navigateUp returns false at the graph's start destination, which is when the activity
        // closes.
        if(!navController.navigateUp()) {
            // Finish activity if we can't go back up from current fragment
            finish()
        }
    }

    private fun registerBackCallback() {
        // Bound to this activity's lifecycle; it replaces the default back behaviour, so every
        // back press goes through handleBackNavigation.
        onBackPressedDispatcher.addCallback(this) {
            handleBackNavigation()
        }
    }

    private fun setupNavController(navBundle: Bundle? = null) {
        // Expects the container to hold a NavHostFragment; the cast fails otherwise.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_fragment_my_orders) as NavHostFragment
        navController = navHostFragment.navController

        val navGraph = navController.navInflater.inflate(R.navigation.my_orders_nav_graph)

        // The graph is set in code, so navBundle becomes the start destination's arguments.
        navController.setGraph(navGraph, navBundle)
    }

    /**
     * Each observer maps one LiveData emission to a navigation call. Several stream names do not
     * match the destination they lead to, so the mapping below is the real routing table.
     */
    private fun observeNavigationEvents() {
        navigationViewModel.consignmentDetails.observe(this) { bundle ->
            navigateToShipmentDetails(bundle)
        }

        navigationViewModel.itemSubstitution.observe(this) { bundle ->
            navigateToShipmentItemDetails(bundle)
        }

        // The Boolean is ignored; any emission returns from shipment details to the orders list.
        navigationViewModel.canCancel.observe(this) { show ->
            navigateToMyOrdersList(show)
        }

        navigationViewModel.canReturn.observe(this) { show ->
            navigateToShipmentDetailsFromItem(show)
        }

        navigationViewModel.selectedOrder.observe(this) { order ->
            navigateToOrderSummary(order)
        }

        navigationViewModel.shipmentTracking.observe(this) { url ->
            navigateToActivityTracking(url)
        }

        // Any emission leaves this flow for the home tab; the value is ignored.
        navigationViewModel.refreshOrder.observe(this) { value ->
            navigateToHomeTab(value)
        }

        // The emitted value is a Bundle, which navigateToHomeTabAddItem reads orderId from.
        navigationViewModel.orderId.observe(this@MyOrdersActivityV3) { orderId ->
            navigateToHomeTabAddItem(orderId)
        }

        navigationViewModel.quantityUpdate.observe(this@MyOrdersActivityV3) { props ->
            navigateToReturnQuantityBottomSheet(props)
        }

        navigationViewModel.cancelOrder.observe(this@MyOrdersActivityV3) { props ->
            navigateToItemDetailsReturnMore(props)
        }

        // The Boolean is forwarded to the return methods destination as PICKUP_ENABLED.
        navigationViewModel.refundStatus.observe(this@MyOrdersActivityV3) { props ->
            navigateToReturnMethods(props)
        }

        navigationViewModel.refreshList.observe(this@MyOrdersActivityV3) { data ->
            navigateToReturnStores(data)
        }

        navigationViewModel.returnOrderCreated.observe(this@MyOrdersActivityV3) { props ->
            navigateToPaymentRefundMode(props)
        }

        navigationViewModel.cancelRequestSent.observe(this) {
            navController.navigateSafely(
                R.id.action_fragmentItemReturnReview_to_fragmentReturnConfirmed
            )
        }

        navigationViewModel.returnRequestStarted.observe(this) {
            navController.navigateSafely(
                R.id.action_fragmentPaymentRefundMode_to_fragmentItemReturnReview
            )
        }

        navigationViewModel.returnOrderList.observe(this) {
            // The list is copied into an ArrayList for ReturnOrderActivity.startWithReturns.
            ReturnOrderActivity.startWithReturns(this, ArrayList<ReturnOrder>(it))
        }

        navigationViewModel.returnReasonsLoaded.observe(this) {
            navController.navigateSafely(
                R.id.action_fragmentReturnMethods_to_fragmentItemReturnMoreDetails
            )
        }

        navigationViewModel.buyAgainCart.observe(this@MyOrdersActivityV3) { bundle ->
            navController.navigateSafely(
                R.id.action_fragmentOrderShipmentDetails_to_fragmentBuyAgain,
                arguments = bundle
            )
        }

        navigationViewModel.buyAgainAll.observe(this@MyOrdersActivityV3) { bundle ->
            navController.navigateSafely(
                R.id.action_myOrdersListFragment_to_fragmentBuyAgain,
                arguments = bundle
            )
        }

        navigationViewModel.buyAgainReplace.observe(this@MyOrdersActivityV3) { bundle ->
            navController.navigateSafely(
                R.id.action_fragmentOrderShipmentItemDetails_to_fragmentBuyAgain,
                arguments = bundle
            )
        }

        navigationViewModel.exchangeAllowed.observe(this@MyOrdersActivityV3) {
            navController.navigateSafely(
                R.id.action_fragmentItemReturnMoreDetails_to_fragmentPaymentRefundMode
            )
        }

        navigationViewModel.returnSubmitted.observe(this@MyOrdersActivityV3) {
            navController.navigateSafely(
                R.id.action_fragmentItemReturnMoreDetails_to_fragmentReturnAttachment
            )
        }

        navigationViewModel.imageSelected.observe(this@MyOrdersActivityV3) {
            // Pops one entry off the back stack; the cast holds because a NavHostFragment's
            // controller is a NavHostController.
            NavigationController.popBackStack(navController as NavHostController)
        }

        navigationViewModel.orderReturnBundle.observe(this@MyOrdersActivityV3) { bundle ->
            navController.navigateSafely(
                R.id.action_fragmentOrderShipmentDetails_to_fragmentReturnableItems,
                arguments = bundle
            )
        }

        navigationViewModel.returnCompleted.observe(this@MyOrdersActivityV3) {
            navController.navigateSafely(
                R.id.action_fragmentReturnableItems_to_fragmentItemReturnMoreDetails
            )
        }

        navigationViewModel.returnReasons.observe(this@MyOrdersActivityV3) { props ->
            navigateToReturnReasons(props)
        }

        navigationViewModel.returnCompleteFlag.observe(this@MyOrdersActivityV3) {
            navController.navigateSafely(
                R.id.action_fragmentItemReturnMoreDetails_to_returnQuantityInfoBottomSheet
            )
        }
    }

    /**
     * Opens the return quantity bottom sheet with the emitted bundle as its arguments.
     */
    private fun navigateToReturnQuantityBottomSheet(values: Bundle?) {
        navController.navigateSafely(
            R.id.action_fragmentItemReturnMoreDetails_to_returnQuantityBottomSheetBottomSheet,
            arguments = values
        )
    }

    /**
     * The Boolean argument is ignored; only the action is taken.
     */
    private fun navigateToItemDetailsReturnMore(props: Boolean?) {
        navController.navigateSafely(R.id.action_fragmentOrderShipmentItemDetails_to_fragmentItemReturnMoreDetails)
    }

    /**
     * Wraps the flag in a fresh bundle so the destination receives it under PICKUP_ENABLED.
     */
    private fun navigateToReturnMethods(pickupEnabled: Boolean) {
        val bundle = Bundle().apply {
            putBoolean("PICKUP_ENABLED",pickupEnabled)
        }
        navController.navigateSafely(R.id.action_fragmentItemReturnMoreDetails_to_fragmentReturnMethods, arguments = bundle)
    }

    private fun navigateToReturnStores(data: Bundle?) {
        navController.navigateSafely(R.id.action_fragmentReturnMethods_to_returnStoresListBottomSheet, arguments = data)
    }

    /**
     * Uses an action id with no source in its name; the Boolean is ignored.
     */
    private fun navigateToPaymentRefundMode(props: Boolean?) {
        navController.navigateSafely(R.id.action_to_fragmentPaymentRefundMode)
    }

    private fun navigateToReturnReasons(props: Bundle?) {
        navController.navigateSafely(R.id.action_fragmentItemReturnMoreDetails_to_returnReasonsBottomSheetBottomSheet, arguments = props)
    }

    private fun navigateToShipmentDetails(bundle: Bundle?) {
        navController.navigateSafely(R.id.action_myOrdersListFragment_to_fragmentOrderShipmentDetails, arguments = bundle)
    }

    private fun navigateToShipmentItemDetails(bundle: Bundle?) {
        navController.navigateSafely(R.id.action_fragmentOrderShipmentDetails_to_fragmentOrderShipmentItemDetails, arguments = bundle)
    }

    private fun navigateToMyOrdersList(show: Boolean?) {
        navController.navigateSafely(R.id.action_fragmentOrderShipmentDetails_to_myOrdersListFragment)
    }

    private fun navigateToShipmentDetailsFromItem(show: Boolean?) {
        navController.navigateSafely(R.id.action_fragmentOrderShipmentItemDetails_to_fragmentOrderShipmentDetails)
    }

    /**
     * The order is not passed on; the bottom sheet is opened without arguments.
     */
    private fun navigateToOrderSummary(order: Order?) {
        navController.navigateSafely(R.id.action_myOrdersListFragment_to_fragmentOrderSummaryBottomSheet)
    }

    private fun navigateToActivityTracking(bundle: Bundle?) {
        navController.navigateSafely(R.id.action_fragmentOrderShipmentDetails_to_activityTrackingWebViewActivity, arguments = bundle)
    }

    /**
     * With the toggle on, this asks the Flutter side to show its home tab and closes the activity.
     * Otherwise it deep-links to home and leaves the activity in place.
     */
    private fun navigateToHomeTab(value: Boolean?) {
        if (FeatureToggleHelperImp.isHomeRevampEnabled()) {
            flutterApiChannel.invokeMethod("navigateToFlutterHomeTab", null, {})
            finish()
        } else {
            DeepLinkNavigator.navigate("home")
        }
    }

    private fun navigateToHomeTabAddItem(bundle: Bundle?) {
        if (FeatureToggleHelperImp.isHomeRevampEnabled()) {
            flutterApiChannel.invokeMethod("navigateToFlutterHomeTab", null, {})
            finish()
        } else {
            // Requires a non-null bundle, because the !! throws on null. The bundle's orderId
            // string is appended as the last path segment.
            val path = "home/addItemCTA/(.+)/${bundle!!.getString("orderId")}"
            DeepLinkNavigator.navigate(path)
        }
    }

    /**
     * Routes the toolbar up arrow through the back dispatcher, so it hides the keyboard and then
     * follows the same path as a back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        hideKeyboard()
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object Launcher {
        /**
         * A null orderId adds no orderCode extra, so onCreate starts the graph without arguments.
         */
        fun createIntent(context: Context, orderId: String?): Intent {
            return Intent(context, MyOrdersActivityV3::class.java).apply {
                orderId?.let {
                    putExtra("orderCode", orderId)
                }
            }
        }

        fun startBuyAgain(context: Context, orderId: String) {
            val intent = createIntent(context, orderId).apply {
                putExtra("buyAgain", true)
            }

            context.startActivity(intent)
        }

        fun startOrder(context: Context, orderId: String) {
            val intent = createIntent(context, orderId)
            context.startActivity(intent)
        }

        /**
         * Re-puts orderCode with the same value and adds shipmentDetail and shipmentCode. All of
         * them reach the start destination through the extras copied in onCreate.
         */
        fun startShipmentDetail(context: Context, orderId: String, shipmentId: String) {
            val intent = createIntent(context, orderId).apply {
                putExtra("shipmentDetail", true)
                putExtra("orderCode", orderId)
                putExtra("shipmentCode", shipmentId)
            }
            context.startActivity(intent)
        }
    }

}
