/*
 * Runs the scan-and-go onboarding screen. It shows a Compose onboarding view and turns each tap
 * into an event on FendeMexViewModel. Starting a session runs a chain of callbacks: location
 * permission, then a location fix, then a store lookup, then store selection, then basket
 * creation. The stores response leads into applySelectedStore, either directly for a single store
 * or through StoreListBottomSheet and onResult, and from there into requestBasket, whose observer
 * hands the basket to navigationViewModel. The flags basketPending, pendingNavigation and
 * basketObserverAttached are shared across these callbacks. FendeMexSettings.stateValue, set
 * before a dialog is shown, decides what that dialog's positive button does.
 */
package com.jalladex.carrefouruae.fendemex.ui.onboarding.view.fragment

import homecards.AddCardViewModel
import homecards.AddCardViewModel.AddCardEvent
import app.analytics4.CustomAlertDialog
import app.analytics4.CustomAlertDialog.AlertButtonListener
import analytics.AnalyticsTracker
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.checkout.bagless.BagLessCheckoutBottomSheet
import app.fendemex.base.FendeMexBaseFragment
import basket.items.BasketViewModel
import app.callbacks2.ResultCallback
import payment.cards.viewmodel2.CardsViewModel
import com.jalladex.carrefour.instore.model.payment.CartDetails
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import com.jalladex.persistence.data.switchcountry.ScngStarchBag
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.ServiceType
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import instore.more.model.DashboardMenuItem
import scng.dashboard.viewmodel.ScngDashboardViewModel
import app.databinding2.OnBoardingBase
import app.base.AppComponentHolder
import app.analytics.ScanGoEvents
import app.picker.toBooleanOrFalse
import app.fendemex.di.FendeMexInjector
import app.instore.payment.InStorePaymentViewModel
import javax.inject.Inject
import app.locale.LocaleHelper
import app.logging.Logger
import wrapper.maps.DeviceType
import wrapper.maps.MobileServicesDetector
import app.fendemex.viewmodel.FendeMexViewModel
import network.NetworkUtils
import app.loyalty.burn.PaymentMethodsViewModel
import app.basket2.InStorePaymentIds
import permissions.PermissionResult
import basket.request.CreateBasketRequest
import fendemex.basket.FendeMexSettings
import fendemex.basket.FendeMexConstants
import store.select.StoreSelectViewModel
import app.store.Stores
import app.onboarding.multistore.StoreListBottomSheet
import app.country.CountryConfigManager
import java.util.Locale

/**
 * Listens to its own CustomAlertDialog and acts as the ResultCallback of the store list sheet, so
 * onPositiveClick, onNegativeClick and onResult all arrive here.
 */
class FendeMexOnBoardingFragment : FendeMexBaseFragment<OnBoardingBase>(),
    AlertButtonListener,
    ResultCallback {
    @Inject
    lateinit var permissionViewModel: LocationPermissionViewModel

    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    @Inject
    lateinit var inStoreNavigationViewModel: InStorePaymentViewModel


    @Inject
    lateinit var basketViewModel: BasketViewModel

    @Inject
    lateinit var storeViewModel: StoreSelectViewModel


    @Inject
    lateinit var mCardsViewModel: CardsViewModel

    @Inject
    lateinit var mAddCardOptionDecisionViewModel: AddCardViewModel

    @Inject
    lateinit var paymentModeViewModel: PaymentMethodsViewModel

    @Inject
    lateinit var scngDashboardOptionsViewModel: ScngDashboardViewModel


    /**
     * True from requestBasket until the basket observer emits. While it is set, applySelectedStore
     * skips requestBasket, so picking a store again during a request sends no second request.
     */
    private var basketPending = false
    private var pendingNavigation = false
    /**
     * Set by observeBasketLoaded and reset in setupViews, so a new view of the same fragment
     * instance gets its own basket observer.
     */
    private var basketObserverAttached = false

    /**
     * Loaded in setupViews. Its id selects the branch in handleDashboardOption, and a null item
     * matches no branch.
     */
    private var dashboardOption: DashboardMenuItem? = null
    /**
     * Non-null once a sheet has been shown, which stops observeStores from opening a second sheet
     * on a later emission. onResume and startFendeMex clear it so a new attempt can show the sheet
     * again.
     */
    private var storeSelectionSheet: StoreListBottomSheet? = null

    /**
     * Read once when the fragment is constructed, not on each resume.
     */
    private var languageCheckEnabled = InStoreHelper.Companion.isLanguageCheckEnabled()
    /**
     * Holds the most recent location dialog so onNegativeClick can dismiss it. Each call to
     * showLocationUnavailableDialog replaces it.
     */
    private var dialog: CustomAlertDialog? = null


    companion object {}

    override fun getLayout(): Int {
        return R.layout.fragment_fendemex_onboarding
    }

    override fun initDagger() {
        // Injection happens only when component is non-null, and it relies on that component being
        // a FendeMexInjector.
        component?.let { (it as FendeMexInjector).injectOnBoarding(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreenView("scan_and_go_onboard")
    }

    override fun onResume() {
        if (context != null) {
            applyNavigationBarColor(Color.BLACK)
        }
        if (languageCheckEnabled) {
            val language = Locale.getDefault().language
            // The device language is checked with contains against the default code. For example,
            // with a default code of en and a device language of fr, the locale is reset to en.
            if (!language.contains(LocaleHelper.getDefaultLanguageCode())) {
                context?.let {
                    LocaleHelper.setLocale(it, LocaleHelper.getDefaultLanguageCode())
                }
            }
        }
        // The sheet reference and the basket disposables are cleared on every resume, before
        // super.onResume runs.
        storeSelectionSheet = null
        basketViewModel.clearDisposables()
        super.onResume()
    }

    override fun setupViews() {
        showStarchBagPopup()
        // The flags are reset here and not at construction, because the fragment instance can
        // outlive its view.
        pendingNavigation = false
        basketObserverAttached = false
        binding?.setFragment(this)
        dashboardOption = scngDashboardOptionsViewModel.getDefaultMenuItem(requireContext())

        binding?.composeView?.setContent {

            // The user title picks the dashboard animation resource, and OTHER reuses the male
            // resource.
            val gender = InStoreHelper.Companion.getGenderFromTitle(
                AppComponentHolder.getInstance()
                    .getUserSession()
                    .getTitle()
            )

            val dashboardRes = when (gender) {
                InStoreHelper.Gender.MALE -> R.raw.scng_dashboard_male
                InStoreHelper.Gender.FEMALE -> R.raw.scng_dashboard_female
                InStoreHelper.Gender.OTHER -> R.raw.scng_dashboard_male
            }

            OnboardingScreen(
                widgetItem = dashboardOption,
                dashboardRes = dashboardRes,
                onItemClick = optionClickHandler,
            )
        }
        // The basket state is cleared each time the view is set up, before the observers below are
        // registered.
        basketViewModel.clearState()
        basketViewModel.clearBasket()
        observePermissions()
        observeLoadingState()
        observeScanErrors()
        observeStores()
        observeCardOptions()
    }

    private fun observePermissions() {

        // True fetches a location behind the progress indicator. False ends in the location dialog
        // with state 1, whose positive button opens app settings.
        permissionViewModel.rationaleVisible?.observe(viewLifecycleOwner) { launchFlag: Boolean ->
            if (launchFlag) {
                showProgress()
                context?.let { permissionViewModel.fetchLocation(it) }
            } else {
                onLocationUnavailable()
            }
        }

        //observe permissions
        permissionViewModel.settingsRequested?.observe(viewLifecycleOwner) {
            onLocationUnavailable()
        }

        //observe location
        permissionViewModel.locationLiveData?.observe(viewLifecycleOwner) { location: Location? ->
            storeViewModel.clearStores()
            hideProgress()
            if (NetworkUtils.isNetworkAvailable(context)) {
                if (location != null) {
                    // With the toggle on and a session that is a test user, that user's
                    // coordinates drive both the store fetch and the current location, and the
                    // device fix is ignored.
                    if (FeatureToggleHelperImp.isFeatureSupported("instore.test_user_support.enabled")) {
                        if (CountryConfigManager.isInStoreTestUser(
                                sessionId
                            )
                        ) {
                            val tester = CountryConfigManager.getInStoreTestUser(
                                sessionId
                            )
                            storeLocation(
                                tester?.lat.toString(), tester?.long.toString()
                            )
                            setLocation(tester?.lat, tester?.long)
                            return@observe
                        }
                    }
                    storeLocation(
                        location.latitude.toString(), location.longitude.toString()
                    )
                    setLocation(location.latitude, location.longitude)
                } else {
                    // A null fix still triggers a store fetch at 0,0, but no current location is
                    // set on navigationViewModel.
                    storeLocation("0", "0")
                }
            } else {
                showNoInternetDialog()
            }
        }

        //observe location enabled
        permissionViewModel.locationDisabled?.observe(viewLifecycleOwner) {
            hideProgress()
            val context = context
            if (context != null) {
                if (!it) {
                    // This reacts only to false. Devices whose mobile services are detected get an
                    // in-app location request, and an UnknownDevice gets the settings dialog
                    // instead.
                    if (MobileServicesDetector.detectDevice(context) != DeviceType.UnknownDevice
                    ) permissionViewModel.requestLocationFromFragment(this)
                    else showSettingsDialog()
                }
            }
        }

        //observe results
        permissionViewModel.results
            .observe(viewLifecycleOwner) { permissionResult ->
                if (permissionResult == PermissionResult.PermissionGranted) {
                    permissionViewModel.requestPermissionsFromActivity(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), activity
                    )
                } else if (permissionResult == PermissionResult.PermissionDenied) {
                    // A denied result shows the dialog with state 4, whose positive button opens
                    // location settings with request code 2.
                    showSettingsDialog()
                }
            }
    }


    private fun observeLoadingState() {

        // Both sources drive one progress indicator, and whichever emits last decides whether it
        // is shown.
        storeViewModel.loadingData
            .observe(viewLifecycleOwner) { isLoading ->
                if (isLoading == true) showProgress()
                else hideProgress()
            }

        basketViewModel.getLoadingData()
            .observe(viewLifecycleOwner) { isLoading ->
                if (isLoading == true) showProgress()
                else hideProgress()
            }
    }

    private fun onLocationUnavailable() {
        // State 1 makes onPositiveClick open app settings with request code 1.
        FendeMexSettings.stateValue = 1
        showLocationUnavailableDialog()
    }


    private fun sendBasketDetails(basketResponse: BasketResponse?) {
        // The payment mode and payment types come from FendeMexConstants for the current context,
        // not from the basket.
        inStoreNavigationViewModel.paymentSelection = InStorePaymentIds(
                FendeMexConstants.getPaymentMode(requireContext()),
                FendeMexConstants.getPaymentTypes(requireContext())
            )
        // Missing basket fields do not throw. Strings become "null" through toString, totalQty
        // becomes 0 and isForceScan becomes false.
        inStoreNavigationViewModel.cartDetails = CartDetails(
                basketResponse?.basketId.toString(),
                basketResponse?.totalQty ?: 0,
                basketResponse?.storeKey.toString(),
                basketResponse?.totalAmout.toString(),
                basketResponse?.grandTotal.toString(),
                basketResponse?.amountBurned.toString(),
                basketViewModel.amountBurnedLiveData.toString(),
                basketResponse?.isForceScan ?: false,
                storeViewModel.paymentModes,
                basketResponse?.orderId.toString(),
                ServiceType.SCAN_AND_GO.value
            )
    }

    private fun observeBasketLoaded() {
        // viewLifecycleOwner throws when the fragment has no view, so the basket observer is
        // attached only while the view exists, and only once per view.
        if (view != null && !basketObserverAttached) {
            basketObserverAttached = true
            basketViewModel.observeBasketWrapper().observe(viewLifecycleOwner) {
                // The pending flag clears on every emission, including one that carries no basket
                // data.
                basketPending = false
                it?.getData()?.data?.let { basket ->
                    navigationViewModel.setFragmentTag(basket.basketId)
                    // A force-scan basket skips the basket screen only while the toggle is
                    // unsupported. In that case the cart details are filled and payment completion
                    // is signalled. Otherwise the basket response is handed on.
                    if (basket.isForceScan && FeatureToggleHelperImp.isFeatureNotSupported(
                            "scng.add_to_cart_after_force_scan.enabled"
                        )
                    ) {
                        sendBasketDetails(basket)
                        navigationViewModel.notifyPaymentComplete()
                    } else {
                        navigationViewModel.setBasketResponse(basket)
                    }
                }
            }

        }
    }

    /**
     * The Compose screen calls this with each tapped option, and every OnboardingState maps to
     * exactly one handler.
     */
    private val optionClickHandler: (OnboardingState) -> Unit = { item ->
        when (item) {
            OnboardingState.ScanRequested -> onScanRequested()
            OnboardingState.FendeMexStart -> startFendeMex()
            OnboardingState.StoresOption -> openStores()
            OnboardingState.DashboardOption -> handleDashboardOption()
            OnboardingState.HomeOption -> openHome()
        }
    }

    private fun onScanRequested() {
        // The cache is cleared before the close dialog sets state 2.
        clearCache()
        navigateBackToFendeMex()
    }

    private fun startFendeMex() {
        storeSelectionSheet = null
        // The flag is set before the network check, so it stays true even when the device is
        // offline.
        pendingNavigation = true
        paymentModeViewModel.resetState()
        // The scan-tapped event is sent even when there is no network.
        trackScanTapped()

        // When online, in-store mode is turned off on both view models. The permission request
        // then feeds permissionViewModel.results, which starts the location chain. When offline,
        // only the no-internet dialog appears.
        if (NetworkUtils.isNetworkAvailable(context)) {
            navigationViewModel.setInStoreMode(false)
            inStoreNavigationViewModel.inStore = false
            clearCache()
            permissionViewModel.requestPermissionsFromActivity(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                activity
            )
        } else {
            showNoInternetDialog()
        }

    }

    private fun trackOrderHistoryViewed() {
        // The cast assumes the context is an Activity.
        if (context != null) AnalyticsTracker.getInstance(context as Activity)
            .trackEvent(
                ScanGoEvents.shoppingHistoryViewed("scan&go_more")
            )
    }

    private fun navigateBackToFendeMex() {
        // State 2 makes a positive dialog click call notifyExitRequested. The cast assumes the host
        // is FendeMexActivity.
        FendeMexSettings.stateValue = 2
        (context as FendeMexActivity).showSessionCloseDialog()
    }

    private fun trackScanTapped() {
        if (context != null) AnalyticsTracker.getInstance(requireContext())
            .trackEvent(ScanGoEvents.scanTapped())
    }

    private fun handleDashboardOption() {
        // clearCache always runs. A null menu item or an unmatched id does nothing else.
        clearCache()
        when (dashboardOption?.id) {
            "payment_methods" -> {
                navigationViewModel.notifyPaymentMethodsSelected()
            }

            "mobimart" -> {
                trackBusScanTapped()
                navigationViewModel.notifyMobimartSelected()
            }

            "discover" -> {
                trackDiscoverClick()
                navigationViewModel.notifyDiscoverSelected()
            }

            "order_history" -> {
                trackOrderHistoryViewed()
                navigationViewModel.notifyOrderHistorySelected()
            }

            "settings" -> {
                // The settings id is routed to notifyNetworkError.
                navigationViewModel.notifyNetworkError()
            }
        }
    }

    private fun openHome() {
        clearCache()
        trackMainPageClick()
        // The home option signals through notifyCardAdded2.
        navigationViewModel.notifyCardAdded2()
    }

    private fun openStores() {
        clearCache()
        trackStoreListClick()
        // The store list option signals through notifyBasketSynced.
        navigationViewModel.notifyBasketSynced()
    }

    private fun trackDiscoverClick() {
        if (context != null) AnalyticsTracker.getInstance(context as Activity)
            .trackEvent(
                ScanGoEvents.discoverClick()
            )
    }

    private fun trackStoreListClick() {
        if (context != null) AnalyticsTracker.getInstance(context as Activity)
            .trackEvent(
                ScanGoEvents.actionEvent("store_list", "scan_and_go_onboard")
            )
    }

    private fun trackBusScanTapped() {
        if (context != null) AnalyticsTracker.getInstance(context as Activity)
            .trackEvent(ScanGoEvents.busScanTapped())
    }

    private fun trackMainPageClick() {
        if (context != null) AnalyticsTracker.getInstance(context as Activity)
            .trackEvent(ScanGoEvents.actionEvent("main_page", "scan_and_go_onboard"))
    }


    private fun showLocationUnavailableDialog() {
        val context = context
        // Without a context, dialog becomes null, and neither the listener nor show runs.
        dialog = if (context == null) null else CustomAlertDialog(
            context, "",
            getLocalizedString(BaseR.string.location_unavailable_text),
            getLocalizedString(BaseR.string.cancel),
            getLocalizedString(BaseR.string.settings_label)
        )
        if (dialog != null) dialog!!.setAlertButtonListener(this)
        if (dialog != null) dialog!!.show()
    }

    private fun observeStores() {
        // Multi-store results take priority over allStores. For example, one multi-store entry is
        // applied directly, three entries open the sheet, and an empty multi-store list with
        // allStores present updates the store list and calls notifyStoreSelected.
        storeViewModel.storesData
            .observe(viewLifecycleOwner) {
                val storeResponse = it?.getData()?.data
                // A missing response and a response with no store lists both fall back to
                // placeholder ids, an error toast and notifyExitRequested.
                if (storeResponse == null) {
                    navigationViewModel.setBasketIds("storeKey", "storeName")
                    showToast(getLocalizedString(BaseR.string.something_wrong_error_message))
                    navigationViewModel.notifyExitRequested()
                } else if (!storeResponse.multiStores?.stores.isNullOrEmpty()) {
                    val multi = storeResponse.multiStores
                    if (multi?.stores?.size == 1) {
                        applySelectedStore(multi.stores?.get(0))
                    } else if (storeSelectionSheet == null) {
                        storeSelectionSheet = StoreListBottomSheet(multi?.stores)
                        storeSelectionSheet?.setStoreClickListener(this)
                        // The sheet is shown on the host's supportFragmentManager, which requires
                        // a FragmentActivity host.
                        storeSelectionSheet?.show(
                            (context as FragmentActivity).supportFragmentManager,
                            ""
                        )
                    }
                } else if (storeResponse.allStores != null) {
                    storeViewModel.updateStores(storeResponse.allStores?.stores)
                    navigationViewModel.notifyStoreSelected()
                } else {
                    navigationViewModel.setBasketIds("storeKey", "storeName")
                    showToast(getLocalizedString(BaseR.string.something_wrong_error_message))
                    navigationViewModel.notifyExitRequested()
                }
            }
    }


    private fun applySelectedStore(store: Stores?) {
        val storeKey = store?.storeKey
        val storeName = store?.storeName

        // A null or empty key ends the flow with notifyExitRequested and saves nothing to the
        // session, the navigation view model or analytics.
        if (storeKey.isNullOrEmpty()) {
            navigationViewModel.notifyExitRequested()
            return
        }

        // The valid key is saved in order: to the session, to the navigation ids, to the analytics
        // store id, and then used for the basket request unless one is already pending.
        AppComponentHolder.getInstance().userSession.setSCNGStoreKey(storeKey)
        navigationViewModel.setBasketIds(storeKey, storeName)
        // The store's payment modes, which the basket list hands on to the payment options.
        storeViewModel.paymentModes?.let { navigationViewModel.setPaymentModes(it) }
        AnalyticsTracker.getInstance(context).setStoreId(storeKey)

        if (!basketPending) {
            requestBasket(storeKey)
        }

    }

    override fun onResult(store: Stores?) {
        // A sheet pick is recorded in storeViewModel before the shared apply path runs.
        storeViewModel.selectStore(store)
        applySelectedStore(store)
    }

    private fun storeLocation(latitude: String, longitude: String) {
        // The coordinates travel as strings, and 0,0 stands for a missing fix.
        storeViewModel.fetchStores(latitude, longitude)
    }

    private fun setLocation(latitude: Double?, longitude: Double?) {
        val location = Location("")
        // Null coordinates become 0.0, so a test user with no latitude yields latitude 0.0.
        location.latitude = latitude ?: 0.0
        location.longitude = longitude ?: 0.0
        navigationViewModel.setCurrentLocation(location)
    }

    private fun requestBasket(storeKey: String) {
        // The flag is set before the request so that concurrent selections skip it. The observer
        // is attached after the request is made.
        basketPending = true
        basketViewModel.removeItem(CreateBasketRequest(sessionId, storeKey, userId))
        observeBasketLoaded()
    }

    override fun onNegativeClick() {
        // Only this button dismisses the dialog here. onPositiveClick opens settings or exits.
        dialog?.dismiss()
    }

    override fun onPositiveClick() {
        // state values: 1 location unavailable, 2 initial, 4 location disabled
        when (FendeMexSettings.stateValue) {
            1 -> permissionViewModel.openAppSettings(this, 1)
            2 -> navigationViewModel.notifyExitRequested()
            4 -> permissionViewModel.openLocationSettings(this, 2)
        }
    }

    /**
     * Every result is forwarded first. A return from either settings screen then repeats the
     * permission request, which re-enters the results observer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        permissionViewModel.onActivityResult(requestCode, resultCode, data)
        // request codes passed to the settings screens in onPositiveClick
        if (requestCode == 1 || requestCode == 2) {
            permissionViewModel.requestPermissionsFromActivity(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), activity
            )
        }
    }

    private fun showSettingsDialog() {
        // State 4 makes onPositiveClick open location settings with request code 2.
        FendeMexSettings.stateValue = 4
        showLocationUnavailableDialog()
    }

    private fun observeCardOptions() {
        // Only ErrorEvent is tracked, tagged with its message. Most other events are ignored.
        mAddCardOptionDecisionViewModel.getEvents().observe(viewLifecycleOwner) {
            Logger.log("card option observed--> $it and view-model --> $mAddCardOptionDecisionViewModel")
            when (it) {
                AddCardEvent.FeatureNotSupportedEvent -> {}
                is AddCardEvent.CriteriaNotMatchedEvent -> {}
                is AddCardEvent.ErrorEvent -> tagAddPayment(it.message)
                is AddCardEvent.PaymentModeAvailable -> {}
                // The promo is signalled only while no start flow is pending; startFendeMex sets
                // the flag and initView clears it.
                AddCardEvent.CardsEmptyEvent -> if (!pendingNavigation) navigationViewModel.notifyPromoShown()
            }
        }
        // The config interval is passed to fetchCardsIfEligible, and the fetch is attempted only
        // for logged-in users.
        val intervalMillis = FeatureToggleHelperImp.getIntValueFromConfig(
            "scng.add_card_on_home_page_popup_interval.config"
        )
        if (AppComponentHolder.getInstance().getUserSession().isLoggedIn) {
            // Inside the callback, the observer is attached to cardsListEvents before
            // loadCardsForGateway runs, so the load result reaches it.
            mAddCardOptionDecisionViewModel.fetchCardsIfEligible(mCardsViewModel, intervalMillis) { observer ->
                mCardsViewModel.cardsListEvents.observe(viewLifecycleOwner, observer)
                mCardsViewModel.loadCardsForGateway(
                    InStoreHelper.Companion.getScngCheckoutProvider()
                )
            }
        }

    }


    private fun observeScanErrors() {
        // An expired token ends the flow through finishWithTokenExpired. Any other basket error
        // shows a generic toast.
        basketViewModel.errorLiveDataView.observe(viewLifecycleOwner) {
            if (isTokenExpired(it)) {
                finishWithTokenExpired()
            } else {
                showToast(getLocalizedString(BaseR.string.something_wrong_error_message))
            }

        }
    }

    private fun tagAddPayment(message: String) {
        AnalyticsTracker.getInstance(requireActivity()).trackEvent(
            ScanGoEvents.labelActionEvent(
                message,
                "add_payment_shown_at_onboarding"
            )
        )
    }


    private fun showStarchBagPopup() {
        val starchBag = FeatureToggleHelperImp.getFeatureConfigDataModel(
            ScngStarchBag::class.java,
            "scng.starch_bag.config"
        )
        // The popup appears only when the config flag is on and the user is not logged in.
        if (starchBag?.isStarchBagPopupSupported.toBooleanOrFalse()
            && false == AppComponentHolder.getInstance().getUserSession().isLoggedIn
        ) {
            val checkoutBottomSheet = BagLessCheckoutBottomSheet()
            // The user's choice from the sheet is stored in the session through
            // setStarchBagEnabled.
            checkoutBottomSheet.configure(
                true,
                false,
                false,
                com.jalladex.carrefour.instore.style.R.string.instore_draderex_popup_button_msg,
                onClick = { enabled ->
                    AppComponentHolder.getInstance().userSession.setStarchBagEnabled(enabled)
                }
            )
            checkoutBottomSheet.show(childFragmentManager, BagLessCheckoutBottomSheet.Companion.TAG)
        }
    }


}
