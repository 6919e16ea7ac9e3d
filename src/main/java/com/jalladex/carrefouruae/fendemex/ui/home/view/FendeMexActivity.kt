/*
 * Hosts the in-store scanning flow in one NavHostFragment and turns events from two injected view
 * models into navigation actions on a single NavController. onCreate reads launch extras, injects
 * dependencies, inflates the graph with a start destination chosen from a stored tutorial flag,
 * registers every observer, and then handles any POS payment status in the intent. Back presses go
 * through a callback that is always enabled and switches on the current destination. Exits go
 * through the exitRequested or onlinePaymentReady observers, which finish the activity and may set
 * result code 1002. When a feature toggle is on, a Flutter engine is started here and destroyed in
 * onDestroy.
 */
package com.jalladex.carrefouruae.fendemex.ui.home.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.analytics.ScanGoEvents
import app.analytics4.CustomAlertDialog
import app.base.AppComponentHolder
import app.config.FlutterEngineLauncher
import app.impression.getContextString
import app.instore.payment.InStorePaymentViewModel
import app.payment.option.ApiVersion
import app.payment.option.ApiVersionParser
import app.fendemex.base.FendeMexBaseActivity
import app.fendemex.viewmodel.FendeMexViewModel
import analytics.AnalyticsTracker
import app.logging.Logger2
import com.jalladex.carrefour.instore.model.payment.PaymentMethodState
import com.jalladex.carrefour.instore.style.R.string as InstoreString
import com.jalladex.carrefour.instore.util.AnalyticsEventFactory
import com.jalladex.carrefour.instore.util.navigateSafely
import com.jalladex.carrefouruae.fendemex.R
import com.cysanex.base.R.anim as BaseAnim
import com.cysanex.base.R.color as BaseColor
import com.cysanex.base.R.string as BaseString
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.newrelic.agent.android.instrumentation.Instrumented
import featureflags.AppFeature
import instore.base.NavigatorProvider
import instore.base.ScreenNavigator
import javax.inject.Inject
import fendemex.basket.FendeMexToolbarCallbacks
import statusbar.StatusBarHelper

/**
 * Acts as the listener for both of its confirmation dialogs, and as the NavigatorProvider that
 * hands out one shared toolbar-callbacks object.
 */
@Instrumented
class FendeMexActivity : FendeMexBaseActivity(), CustomAlertDialog.AlertButtonListener,
    NavigatorProvider {
    /**
     * Assigned only in setupNavGraph. Every observer, the back handler and handlePosPaymentStatus
     * read it, so none of them may run before initialize.
     */
    private lateinit var navController: NavController

    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    @Inject
    lateinit var inStoreNavigationViewModel: InStorePaymentViewModel

    private var isNewIntent: Boolean = false
    /**
     * Read once from the LAUNCHED_FROM_MORE extra in handleLaunchIntent. When true, the
     * exitRequested observer finishes without setting a result.
     */
    private var launchedFromMore: Boolean = false
    /**
     * Set from outside this class. It is parsed by ApiVersionParser to compute the isPaymentV3
     * argument each time the flow navigates to select payment.
     */
    var pendingStatus: String = ""
    var paymentMethodState: PaymentMethodState? = null

    @Inject
    lateinit var mBaseSharedPreferences: BaseSharedPreferences

    /**
     * Created on the first navigator request. getNavigator and getFallbackNavigator then return
     * this same instance, so any state it holds is shared by both.
     */
    private val lazyPresenter by lazy {
        FendeMexToolbarCallbacks(this)
    }

    override fun getNavigator(): ScreenNavigator = lazyPresenter

    override fun getFallbackNavigator(): ScreenNavigator = lazyPresenter

    private fun injectComponent() {
        // The safe call skips injection when getComponent returns null.
        getComponent()?.injectActivity(this)
    }

    private fun setupNavGraph() {
        // The cast requires that the nav_fragment view in activity_scan_and_go is a
        // NavHostFragment, so setContentView must already have run.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // The graph is inflated by hand rather than from the layout, so its start destination can
        // be chosen before the graph is attached.
        val navGraph = navController.navInflater.inflate(R.navigation.scng_navigation_graph)
        // Read through the app-wide AppComponentHolder preferences, not the injected
        // mBaseSharedPreferences, so it works before injection has happened.
        val hasVisitedFendeMexTutorial =
            AppComponentHolder.getInstance().getSharedPreferences().isFendeMexTutorialVisited()
        if (hasVisitedFendeMexTutorial) {
            // Set "onboarding" as the start destination
            navGraph.setStartDestination(R.id.onBoardingFendeMex)
        } else {
            // When the tutorial flag is not set, the flow starts at the instruction screen
            // instead.
            navGraph.setStartDestination(R.id.fendeMexInstruction)
        }
        // Assigning the graph places the chosen start destination on the back stack.
        // handlePosPaymentStatus relies on that destination when it runs right after.
        navController.graph = navGraph
        // Observers are registered only once navController exists, because every one of them reads
        // it.
        observeViewModel()
    }

    private fun initialize() {
        setupNavGraph()
        // Called only after the graph and all observers exist, so any event that follows has a
        // controller and a handler ready.
        navigationViewModel.notifyNavigationReady()
    }

    /*
        Analytics
     */
    private fun sendOnboardEvent() {
        // Sent only from the non-force-scan branch of onPositiveClick, just before the exit
        // request.
        AnalyticsTracker.getInstance(this@FendeMexActivity)
            .logEvent(ScanGoEvents.actionEvent("back_to_more", "scan_and_go_onboard"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNewIntent = false
        // Sets a custom enter transition for this activity.
        overridePendingTransition(R.anim.slide_up, BaseAnim.slide_down)
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, BaseColor.colorF7F8F9))
        window.navigationBarColor = Color.BLACK
        setContentView(R.layout.activity_scan_and_go)

        // Order matters. launchedFromMore must be set before the exitRequested observer can run,
        // injection must precede initialize because the lateinit view models are read there, and
        // handlePosPaymentStatus needs navController, which setupNavGraph assigns.
        handleLaunchIntent()
        injectComponent()
        initialize()
        // Uses the default isfromNewIntent = true, so at launch there is no pop. The order summary
        // action is chosen from the start destination: instruction or onboarding.
        handlePosPaymentStatus(intent)
        // Registered with this activity as lifecycle owner. Because the callback is always
        // enabled, the platform's default back behaviour never runs while it is attached.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // The same toggle and engine id are checked in onDestroy and in the discover observer. The
        // id passed here must match the one destroyEngine receives.
        if(FeatureToggleHelperImp.isFeatureSupported("scng.flutter_discover_page.enabled")) {
            FlutterEngineLauncher.startEngine(
                context = this,
                engineId = "scng_engine",
                route = "scng"
            )
        }
    }

    override fun onDestroy() {
        // Clears the session flag on every destroy. This includes recreation after a configuration
        // change, because the platform calls onDestroy then too.
        val baseSharedPreference = AppComponentHolder.getInstance().getSharedPreferences()
        baseSharedPreference.setSessionActive(false)
        if(FeatureToggleHelperImp.isFeatureSupported("scng.flutter_discover_page.enabled")) {
            FlutterEngineLauncher.destroyEngine("scng_engine")
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity's stored intent is not replaced here, so handleLaunchIntent and its launch
        // extras keep their first values.
        isNewIntent = true
        // Passes false, which enables the pop back to onboarding before the order summary action
        // is chosen.
        handlePosPaymentStatus(intent, false)
    }

    /**
     * Reacts only when POS_PAYMENT_STATUS equals the exact literal below; any other value, empty
     * or missing, does nothing. Example: a new intent arrives while the user is on
     * selectPaymentFragment above onboarding. The stack pops to onboarding, the current
     * destination is then not the instruction screen, and the onboarding-to-order-summary action
     * runs.
     */
    private fun handlePosPaymentStatus(intent: Intent?, isfromNewIntent: Boolean = true) {
        intent?.getStringExtra("POS_PAYMENT_STATUS")?.let {
            if (it.isNotEmpty()) {
                if (it == "offiline_order_success") {
                    // If the confirmation screen is already showing, no navigation happens. Only
                    // the orderId extra, which may be null, is posted as the page title.
                    if (navController.currentDestination?.id == R.id.paymentConfirmationFragment) {
                        navigationViewModel.getPageTitle().postValue(intent.getStringExtra("orderId"))
                    } else {
                        if (!isfromNewIntent) {
                            // The pop keeps onboarding itself. If onboarding is not on the stack,
                            // for example when the flow started at the instruction screen,
                            // popBackStack returns false and the destination is left unchanged.
                            navController.popBackStack(R.id.onBoardingFendeMex, false)
                        }
                        // The instruction screen is the start destination when the tutorial flag
                        // is unset, so it needs its own action.
                        if (navController.currentDestination?.id == R.id.fendeMexInstruction) {
                            navController.navigateSafely(R.id.action_fendeMexInstruction_to_orderSummaryFragment)
                        } else {
                            navController.navigateSafely(R.id.action_onBoardingFendeMex_to_orderSummaryFragment)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both the force-scan back dialog and the session close dialog report here. Force-scan carts
     * finish through the onlinePaymentReady observer. Any other cart logs back_to_more and
     * finishes through the exitRequested observer.
     */
    override fun onPositiveClick() {
        if (inStoreNavigationViewModel.cartDetails?.isForceScan == true){
            inStoreNavigationViewModel.showOnlinePaymentReady()
        } else {
            sendOnboardEvent()
            navigationViewModel.notifyExitRequested()
        }
    }

    /**
     * A negative answer on either dialog leaves navigation and the activity as they are.
     */
    override fun onNegativeClick() {

    }

    /**
     * Each observer maps one event to one pop or navigation. Observers are tied to this activity's
     * lifecycle, so they only receive events while it is at least started. Calling this a second
     * time would register duplicate observers, and each event would then navigate twice.
     */
    private fun observeViewModel() {

        navigationViewModel.getConfirmationBackPressed().observe(this) {
            navController.popBackStack()
        }

        navigationViewModel.getBasketPending().observe(this) {
            navController.popBackStack()
        }

        navigationViewModel.getStoreSelected().observe(this) {
            navController.navigateSafely(R.id.action_onBoardingFragment_to_allStoreFragment)
        }

        navigationViewModel.getBasketResponse().observe(this) { basketResponse ->
            val bundle = Bundle()
            // The Parcelable goes under basket_response, the argument name the scanning
            // destination must read.
            bundle.putParcelable("basket_response", basketResponse)
            navController.navigateSafely(
                R.id.action_onBoardingFragment_to_productScanningFragment,
                bundle = bundle
            )
        }

        navigationViewModel.getBasketItems().observe(this) { basketItems ->
            val bundle = Bundle()
            // The same basket_item key is used for both product-detail entry points, from scanning
            // here and from the basket list below.
            bundle.putParcelable("basket_item", basketItems)
            navController.navigateSafely(
                R.id.action_productScanningFragment_to_productDetailFragment,
                bundle = bundle
            )
        }

        navigationViewModel.getRemovedItems().observe(this) { basketItems ->
            val bundle = Bundle()
            bundle.putParcelable("basket_item", basketItems)
            navController.navigateSafely(
                R.id.action_basketItemListFragment_to_productDetailFragment,
                bundle = bundle
            )
        }

        // Navigates only when the basket list is showing. Any exception is logged so that a stale
        // event cannot crash the activity.
        navigationViewModel.getBasketToScanning().observe(this) {
            try {
                if (navController.currentDestination?.id == R.id.basketItemListFragment) {
                    navController.navigateSafely(R.id.action_basketItemListFragment_to_productScanningFragment)
                }
            } catch (ex: Exception) {
                Logger2.logError(Log.getStackTraceString(ex))
            }
        }


        // Reached from onPositiveClick and from back on onboarding. Example: with
        // LAUNCHED_FROM_MORE false, the caller receives 1002 with an empty Intent; with true, no
        // result is set before finish.
        navigationViewModel.getExitRequested().observe(this) {
            if (!launchedFromMore) {
                val returnIntent = Intent()
                setResult(1002, returnIntent)
            }
            finish()
            applySlideTransition()
        }

        // Unlike exitRequested, this path sets 1002 whatever the launch source.
        inStoreNavigationViewModel.onlinePaymentReady.observe(this) {
            val returnIntent = Intent()
            setResult(1002, returnIntent)
            finish()
            applySlideTransition()
        }

        navigationViewModel.getOrderDetailsToHistory().observe(this) {
            // A false value is ignored; only true moves to history.
            if (it) {
                navController.navigateSafely(R.id.action_orderdetailsFragment_to_snghistoryFragment)
            }
        }

        inStoreNavigationViewModel.paymentToBasket.observe(this) {
            navController.navigateSafely(R.id.action_selectPaymentFragment_to_basketListFragment)
        }

        inStoreNavigationViewModel.paymentToOrderSummary.observe(this) {
            navController.navigateSafely(R.id.action_selectPaymentFragment_to_orderSummaryFragment)
        }

        // A tag equal to BasketItemListFragment uses the POS-payment action. Any other tag,
        // including null, uses the scanning-to-basket action.
        navigationViewModel.getFragmentNavigation().observe(this) { tag ->
            if (tag == "BasketItemListFragment")
                navController.navigateSafely(R.id.action_posPaymentFragment_to_basketListFragment)
            else
                navController.navigateSafely(R.id.action_productScanningFragment_to_basketListFragment)
        }

        navigationViewModel.getFragmentTagEvent().observe(this) { tag ->
            if (tag == "BasketItemListFragment") {
                val navDirection = R.id.action_basketListFragment_to_selectPaymentFragment
                val bundle = Bundle()

                // Example: if pendingStatus parses to ApiVersionV3, the select payment screen
                // receives isPaymentV3 = true; any other parse result gives false.
                bundle.putBoolean("isPaymentV3", ApiVersionParser.parseApiVersion(pendingStatus) == ApiVersion.ApiVersionV3)

                navController.navigateSafely(navDirection,bundle = bundle)
            } else if(tag == "POSPaymentFragment"){
                val navDirection = R.id.action_posPaymentFragment_to_selectPaymentFragment
                val bundle = Bundle()

                bundle.putBoolean("isPaymentV3", ApiVersionParser.parseApiVersion(pendingStatus) == ApiVersion.ApiVersionV3)
                navController.navigateSafely(navDirection,bundle = bundle)
            }
        }

        // Tags other than the two listed are ignored, unlike the fragmentNavigation observer,
        // which has a fallback.
        navigationViewModel.getFragmentTagPending().observe(this) { tag ->
            if (tag == "BasketItemListFragment")
                navController.navigateSafely(R.id.action_basketItemListFragment_to_orderSummaryFragment)
            else if (tag == "POSPaymentFragment")
                navController.navigateSafely(R.id.action_posPaymentFragment_to_orderSummaryFragment)
        }

        inStoreNavigationViewModel.paymentInProgress.observe(this) {
            navController.navigateSafely(R.id.action_basketItemListFragment_to_orderSummaryFragment)
        }

        inStoreNavigationViewModel.cartCount.observe(this) {

            // The value works as a route selector. 100 opens POS payment from the basket list, 200
            // opens it from select payment, and every other value is ignored.
            when (it) {
                100 -> {
                    navController.navigateSafely(R.id.action_basketListFragment_to_posPaymentFragment)
                }
                200 -> {
                    navController.navigateSafely(R.id.action_selectPaymentFragment_to_posPaymentFragment)
                }
                else -> {
                }
            }
        }

        inStoreNavigationViewModel.paymentSuccess.observe(this) {
            navController.navigateSafely(R.id.action_productScanningFragment_to_orderSummaryFragment)
        }

        navigationViewModel.getPaymentRequired().observe(this) {
            navController.navigateSafely(R.id.action_orderdetailsFragment_to_snghistoryFragment)
        }

        navigationViewModel.getBasketDetailsSelected().observe(this) {
            navController.navigateSafely(R.id.action_sngShoppingList_to_orderSummaryFragment)
        }

        navigationViewModel.getScanCompleted().observe(this) {
            navController.popBackStack()
        }

        navigationViewModel.getQrCodeToScanning().observe(this) {
            navController.navigateSafely(R.id.action_rennoRelQRCode_to_productScanningFragment)
        }

        navigationViewModel.getDiscoverSelected().observe(this) {
            // Picks the Flutter or the native discover screen by toggle. Only onboarding and more
            // respond; on any other destination the event is dropped.
            if(FeatureToggleHelperImp.isFeatureSupported("scng.flutter_discover_page.enabled")) {
                when (navController.currentDestination?.id) {
                    R.id.onBoardingFendeMex -> {
                        navController.navigateSafely(
                            R.id.action_onBoardingFragment_to_scngdiscoverflutterfragment,
                            bundle = Bundle()
                        )
                    }

                    R.id.scngMore -> {
                        navController.navigateSafely(
                            R.id.action_moreFragment_to_scngdiscoverflutterfragment,
                            bundle = Bundle()
                        )
                    }
                }
            } else{
                when (navController.currentDestination?.id) {
                    R.id.onBoardingFendeMex -> {
                        navController.navigateSafely(R.id.action_onBoardingFragment_to_sngDiscoverFragment)
                    }

                    R.id.scngMore -> {
                        navController.navigateSafely(R.id.action_moreFragment_to_sngDiscoverFragment)
                    }
                }
            }
        }

        navigationViewModel.getMobimartSelected().observe(this) {
            // Like the discover, payment-methods and history observers, this acts only when
            // onboarding or more is current.
            when (navController.currentDestination?.id) {
                R.id.onBoardingFendeMex -> {
                    navController.navigateSafely(R.id.action_onBoardingFragment_to_rennoRelQRCodeFragment)
                }

                R.id.scngMore -> {
                    navController.navigateSafely(R.id.action_moreFragment_to_rennoRelQRCodeFragment)
                }
            }
        }

        navigationViewModel.getPaymentMethodsSelected().observe(this) {
            when (navController.currentDestination?.id) {
                R.id.onBoardingFendeMex -> {
                    navController.navigateSafely(R.id.action_onBoardingFragment_to_scngSavedCardListFragment)
                }

                R.id.scngMore -> {
                    navController.navigateSafely(R.id.action_moreFragment_to_scngSavedCardListFragment)
                }
            }
        }

        navigationViewModel.getOrderHistorySelected().observe(this) {
            when (navController.currentDestination?.id) {
                R.id.onBoardingFendeMex -> {
                    navController.navigateSafely(R.id.action_onBoardingFragment_to_sngHistoryFragment)
                }

                R.id.scngMore -> {
                    navController.navigateSafely(R.id.action_moreFragment_to_sngHistoryFragment)
                }

            }
        }

        navigationViewModel.getAddressChanged().observe(this) {
            // Navigates by destination id instead of by action, so it does not depend on which
            // screen is current.
            navController.navigateSafely(R.id.productScanningFragment)
        }

        navigationViewModel.getStoresToOnboarding().observe(this) {
            navController.navigateSafely(R.id.action_availableStoreFragment_to_onBoardingScreen)
        }

        navigationViewModel.getSettingsSelected().observe(this) {
            when (navController.currentDestination?.id) {
                R.id.onBoardingFendeMex -> {
                    val bundle = Bundle()
                    // The from argument carries the id of the action actually used, so the
                    // settings screen receives its origin. Scanning settings below does the same.
                    bundle.putInt("from", R.id.action_onBoardingFragment_to_scngSettings)
                    navController.navigateSafely(R.id.action_onBoardingFragment_to_scngSettings,bundle = bundle)
                }

                R.id.scngMore -> {
                    val bundle = Bundle()
                    bundle.putInt("from", R.id.action_moreFragment_to_scngSettings)
                    navController.navigateSafely(R.id.action_moreFragment_to_scngSettings,bundle = bundle)
                }

            }
        }

        navigationViewModel.getItemsCleared().observe(this) {
            navController.navigateSafely(R.id.action_rennoRelQRCode_to_selectPaymentFragment)
        }

        navigationViewModel.getBasketSynced().observe(this) {
            navController.navigateSafely(R.id.action_onBoardingFragment_to_sngMoreFragment)
        }

        navigationViewModel.getScanningSettingsSelected().observe(this) {
            val bundle = Bundle()
            bundle.putInt("from", R.id.action_productScanningFragment_to_scngSettings)
            navController.navigateSafely(R.id.action_productScanningFragment_to_scngSettings,bundle = bundle)
        }

        navigationViewModel.getSettingsToMore().observe(this) {
            navController.navigateSafely(R.id.action_scngSettings_to_moreFragment)
        }

        navigationViewModel.getSettingsToScanning().observe(this) {
            navController.navigateSafely(R.id.action_scngSettings_to_scaningProductFragment)
        }

        navigationViewModel.getMoreToOnboarding().observe(this) {
            navController.navigateSafely(R.id.action_more_to_onBoardingFragment)
        }

        navigationViewModel.getReceiptLoaded().observe(this) {
            navController.navigateSafely(R.id.action_onBoardingFragment_to_selectPaymentFragment)
        }

        navigationViewModel.getCouponApplied().observe(this) {
            navController.navigateSafely(R.id.action_allStoreFragment_to_mapDetailFragment)
        }

        navigationViewModel.getPromoShown().observe(this) {
            navController.popBackStack()
        }

        navigationViewModel.getCheckoutStarted().observe(this) {
            try {
                navController.navigateSafely(R.id.action_onBoardingFendeMex_to_addCardOptionBottomSheet)
                // The flag is saved only if navigation returned without throwing. On an exception,
                // the flag is not saved and the stack trace is logged.
                mBaseSharedPreferences.markAddCardOptionShown()
            } catch (ex: Exception) {
                Logger2.logError(Log.getStackTraceString(ex))
            }
        }

        navigationViewModel.getAddNewCardSelected().observe(this) {
            navController.navigateSafely(R.id.action_addCardOptionBottomSheet_to_addNewCardFragmentScng)
        }

        navigationViewModel.getOrderConfirmationDone().observe(this) {
            navController.navigateSafely(R.id.action_orderConfirmationFragment_to_onBoardingFragment)
        }

        navigationViewModel.getInstructionsRequested().observe(this) {
            navController.navigateSafely(R.id.action_allStoreFragment_to_InstructionsFRagment)
        }

        navigationViewModel.getOnboardingCompleted().observe(this) {
            navController.navigateSafely(R.id.action_instructionFragment_to_OnBoardingFragment)
        }

        navigationViewModel.getCardAdded().observe(this) {
            val bundle = Bundle()
            // The instruction screen opened from here is told not to show its alert.
            bundle.putBoolean("need_to_show_alert", false)
            navController.navigateSafely(R.id.action_onBoardingFragment_to_instructionFragment,bundle = bundle)
        }

        navigationViewModel.getLoyaltyLinkedFlag().observe(this) {
            navController.navigateSafely(R.id.action_SavedCardFragment_to_ScngAddNewCardFragment)
        }

        navigationViewModel.getScanningClosed().observe(this) {
            navController.navigateSafely(R.id.action_productScanningFragment_to_onBoardingScreen)

        }

        inStoreNavigationViewModel.cartDetailsState.observe(this) {
            val creditCardObj = Bundle()
            // Opens the add-card screen with the cart and isFromPaymentFlow = true. The
            // cardInfoState observer below reuses the same action but passes only card_detail.
            creditCardObj.putParcelable("cart_detail", it)
            creditCardObj.putBoolean("isFromPaymentFlow", true)
            navController.navigateSafely(
                R.id.action_SelectPaymentOptionFragment_to_ScngAddNewCardFragment,
                bundle = creditCardObj
            )

        }

        inStoreNavigationViewModel.cardInfoState.observe(this) {
            navController.navigateSafely(
                R.id.action_SelectPaymentOptionFragment_to_ScngAddNewCardFragment,
                bundle = bundleOf("card_detail" to it)
            )
        }

        navigationViewModel.getHistoryToOnboarding().observe(this) {
            navController.navigateSafely(R.id.action_scngOrderHistory_fragment_to_onboard_fragment)
        }

        navigationViewModel.getScanCardRequested().observe(this) {
            navController.navigateSafely(R.id.action_addNewCardFragmentScng_to_ScanCardsForPayment)
        }

        navigationViewModel.getCardPaymentSucceeded().observe(this) {
            navController.navigateSafely(R.id.action_addNewCardFragmentScng_to_orderSummaryFragment)
        }

        navigationViewModel.getCartUpdated().observe(this) {
            navController.navigateSafely(R.id.action_itemDetailsFragment_to_ProductScanningFragment)
        }


    }

    /**
     * Logs a feature-launch event only when keyLauncher is present. It then records the launch
     * source and logs scanGoLaunch with the opposite boolean: false when launched from more, true
     * otherwise.
     */
    private fun handleLaunchIntent() {
        intent.getStringExtra("keyLauncher")?.let { launcher ->
            AnalyticsTracker.getInstance(this@FendeMexActivity)
                .logEvent(
                    AnalyticsEventFactory.buildFeatureLaunchEvent(
                        launcher,
                        AppFeature.SCNG.value
                    )
                )
        }
        intent?.let {
            launchedFromMore = it.getBooleanExtra("LAUNCHED_FROM_MORE", false)
            if (launchedFromMore) {
                AnalyticsTracker.getInstance(this@FendeMexActivity)
                    .logEvent(ScanGoEvents.scanGoLaunch(false))

            } else {
                AnalyticsTracker.getInstance(this@FendeMexActivity)
                    .logEvent(ScanGoEvents.scanGoLaunch(true))
            }
        } ?: run {
            // A null intent is treated like a launch that did not come from more.
            launchedFromMore = false
            AnalyticsTracker.getInstance(this@FendeMexActivity)
                .logEvent(ScanGoEvents.scanGoLaunch(true))
        }
    }

    /**
     * Hides any loader first, then acts by current destination. A destination not listed does
     * nothing, so back is consumed without leaving the screen.
     */
    private fun onBackPressedDelegate() {
        hideLoader()
        when (navController.currentDestination?.id) {
            R.id.basketItemListFragment -> {
                // Example: on the basket list, back returns to scanning only while isScanReady is
                // true; otherwise the press has no effect.
                if (navigationViewModel.isScanReady()) {
                    navController.navigateSafely(R.id.action_basketItemListFragment_to_productScanningFragment)
                }
            }
            R.id.onBoardingFendeMex -> {
                navigationViewModel.notifyExitRequested()
            }
            R.id.selectPaymentFragment -> {
                if (navigationViewModel.isScanReady()) {
                    // For force-scan carts, back asks for confirmation. A positive answer runs
                    // onPositiveClick, which finishes through onlinePaymentReady with result 1002.
                    if (inStoreNavigationViewModel.cartDetails?.isForceScan == true) {
                        CustomAlertDialog(
                            this@FendeMexActivity,
                            getContextString(this@FendeMexActivity, InstoreString.are_you_sure),
                            getContextString(
                                this@FendeMexActivity,
                                InstoreString.are_you_sure_confirm_msg
                            ),
                            getContextString(this@FendeMexActivity, BaseString.no),
                            getContextString(this@FendeMexActivity, BaseString.yes)
                        ).apply {
                            setAlertButtonListener(this@FendeMexActivity)
                            show()
                        }
                    } else {
                        navController.navigateSafely(R.id.action_selectPaymentFragment_to_basketListFragment)
                    }
                }
            }
            R.id.posPaymentFragment -> {
                navController.navigateSafely(R.id.action_posPaymentFragment_to_selectPaymentFragment)
            }

            R.id.allStoreFragment -> {
                // Back from the store list finishes the whole activity through the
                // onlinePaymentReady observer, setting 1002, rather than popping.
                inStoreNavigationViewModel.showOnlinePaymentReady()

            }
            R.id.mapDetailFragment, R.id.scngSettings, R.id.addNewCardFragmentScng, R.id.scngSavedCardListFragment,R.id.scngMore,R.id.editCardFragmentScng,
            R.id.scngdiscoverfragment,R.id.scngdiscoverflutterfragment,R.id.orderHistory,
            R.id.paymentConfirmationFragment,R.id.ScanCardsForPayment->{
               // These screens simply pop one entry.
               navController.popBackStack()
            }


        }
    }

    fun goBack() {
        // Pops one entry directly, without the per-destination rules of the back callback.
        navController.popBackStack()
    }

    fun showSessionCloseDialog() {

        // The message depends on isInStoreMode. A positive answer goes through onPositiveClick,
        // which is the same path the force-scan back dialog uses.
        val content = if (navigationViewModel.isInStoreMode())
            getContextString(this, R.string.scng_mobimart_session_close_desc)
        else
            getContextString(this, R.string.scng_session_close_desc)

        CustomAlertDialog(
            this,
            getContextString(this, InstoreString.lbl_Empty),
            content,
            getContextString(this, InstoreString.lbl_no),
            getContextString(this, InstoreString.lbl_yes)
        ).apply {
            setAlertButtonListener(this@FendeMexActivity)
            show()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is left to the NavController, not to the custom back rules.
        return navController.navigateUp()
    }

    companion object


    /**
     * As a property initializer, this is created at construction, so it already exists when
     * onCreate registers it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
                onBackPressedDelegate()
        }
    }

}
