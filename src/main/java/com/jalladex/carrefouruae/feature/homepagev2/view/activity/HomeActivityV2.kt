/*
 * Runs the app's home screen. onCreate inflates the layout, places HomeTabFragment or HomeFragment
 * in the container, and starts analytics, referral, permission, coach-mark, splash-video and
 * cart-quantity setup behind feature toggles. onComponentReady attaches the remaining observers,
 * or sends a user without a selected country to the country and language selector. Once a
 * HomeFlutterFragment is registered through setFlutterFragment, lifecycle callbacks, activity
 * results, permissions and back presses are forwarded to it. A country switch arrives through
 * LanguageSelectorController's subject; its handler wipes country and user state, then restarts
 * through IntentRouter and finishes. Address prompting runs from onResume, location refreshes and
 * address-change events, and uses stored coordinates plus the current location address to decide
 * whether to load an address or open AddressActivity.
 */
package com.jalladex.carrefouruae.feature.homepagev2.view.activity

import di.getMainAppComponent
import app.address.AddressCase
import app.address.AddressIntents
import tracking.AdjustTracker
import analytics.AnalyticsTracker
import app.analytics.FirebaseEvents
import app.analytics8.AnalyticsUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.cart.CheckoutCartViewModel
import ui.cityarea.SelectCityAndAreaFragment
import app.singlesource.CoachMarkViewModel
import app.coachmark.CoachMarkManager
import app.dalmedex.model.CoachMark
import app.dalmedex.model.CoachMarkItem
import tabs.TabsCoachMarkBottomSheet
import com.adjust.sdk.AdjustEvent
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.jalladex.carrefouruae.app.AppStartupHelper
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseComponentActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.login.view.LoginActivity
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.AddressResponse
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.jalladex.persistence.data.switchcountry.BeaconConfig
import com.jalladex.persistence.data.switchcountry.SwitchCountry
import com.jalladex.persistence.data.switchcountry.SwitchCountryResponse
import com.bumptech.glide.Glide
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.address.AddressUtils
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.helper.core.ClpFilterProductListingController
import com.cysanex.base.helper.core.LanguageSelectorController
import com.cysanex.base.helper.core.LanguageSelectorViewState
import com.cysanex.base.helper.core.SelectedCountry
import com.cysanex.base.toolbar.CarrefourToolbar
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.AppViewState
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import com.teldatec.identity.ui.location.CountryAndLanguageSelectorActivity
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel
import app.analytics4.CustomAlertDialog as LoggerDialog
import common.ScreenTracker
import app.country.CountryConfigManager
import app.base.AppComponentHolder
import app.analytics3.DeliveryHelper
import di.AppComponent
import app.download.DownloadHelper
import pdf.storage.PdfFileStore
import filter.FilterListener
import home.HomeViewModel
import homedata.HomeDataProvider
import flutter.home.HomeFragment
import hometabs.HomeFlutterFragment
import hometabs.HomeTabFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import app.ui.LanguageCode
import app.ui.LanguageSetting
import app.locale.LocaleHelper
import com.cysanex.base.utils.LocationUtils
import app.logging.Logger
import app.deeplink.IntentRouter
import app.deeplink.UnmannedStoreHelper
import network.NetworkUtils
import pagestructure.PageStructureProvider
import permissions.PermissionResult
import referral.ReferralProgramHelper
import referralcode.ReferralCodeFragment
import referral.ui.ReferralBottomSheet
import resource.ResourceHolder
import app.analytics2.AdjustEventTracker
import app.splash.SplashViewModel
import statusbar.StatusBarHelper as StatusBarUtils
import app.picker.ContentPicker
import storage.orFalse
import storage.orZero
import storagemodel.FileStatus
import storagemodel.PickerAccess
import storagemodel.PickerRequests
import text.PosCodes
import app.impression.getContextString
import useranalytics.UserEventTracker
import session.SessionManager
import viewmodel.AppViewModel
import welcome.WelcomeFragment
import app.wishlist2.WishlistViewModel2 as WishlistViewModel

/**
 * As a FilterListener it pushes applied filters into ClpFilterProductListingController and hands
 * out the application context. As a DownloadHelper.Callback it only logs finished splash-video
 * downloads.
 */
class HomeActivityV2 : BaseComponentActivity<AppComponent>(), FilterListener, DownloadHelper.Callback {
    /**
     * Stays null until setFlutterFragment is called. Every forwarding override checks it first, so
     * before registration those calls only reach the base class.
     */
    private var flutterFragment: HomeFlutterFragment? = null

    /**
     * Created in onCreate. onDestroy releases its handle and drops the reference.
     */
    private var resourceHolder: ResourceHolder? = null
    /**
     * Created only when the splash-video toggle is on. With it null, handleSplashVideoUrl still
     * deletes the cached file but downloadSplashVideo enqueues nothing.
     */
    private var splashVideoPlayer: DownloadHelper? = null
    /**
     * Mirrors the latest rationaleVisible value from locationViewModel and is read when a settings
     * request arrives.
     */
    private var initialCheckDone = false
    /**
     * Set by openCompleteAddress from the selected address's verification state. It decides
     * whether the complete-address bottom sheet is started.
     */
    private var addressUnverified: Boolean = false
    /**
     * Kept so observeAddressChanges can remove its previous subscription from the composite
     * disposable before subscribing again on the next onResume.
     */
    private var addressChangesDisposable: Disposable? = null

    /**
     * Bound to the main looper, so work posted from Rx subscriptions without a scheduler still
     * runs on the UI thread after its 500 ms delay.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Each lazy below resolves its object from createComponent() on first access and then keeps
     * that instance for the activity's lifetime, even after restartWithCountry resets the
     * application's components.
     */
    private val appViewModel: AppViewModel by lazy { createComponent().appViewModel() }
    private val coachMarkViewModel: CoachMarkViewModel by lazy { createComponent().coachMarkViewModel() }
    private val countryLanguageSelectorViewModel: CountryLanguageSelectorViewModel by lazy {
        createComponent().countryLanguageSelectorViewModel()
    }
    private val switchCountryViewModel: SwitchCountryViewModel by lazy { createComponent().switchCountryViewModel() }
    private val loginViewModel: LoginViewModel by lazy { createComponent().loginViewModel() }
    private val appPreferences: BaseSharedPreferences by lazy { createComponent().baseSharedPreferences() }
    private val homeDataProvider: HomeDataProvider by lazy { createComponent().homeDataProvider() }
    private val wishlistViewModel: WishlistViewModel by lazy { createComponent().wishlistViewModel() }
    private val cartViewModel: HomeViewModel by lazy { createComponent().homeViewModel() }
    private val startupHelper: AppStartupHelper by lazy { createComponent().appStartupHelper() }
    private val locationViewModel: LocationPermissionViewModel by lazy {
        createComponent().locationPermissionViewModel()
    }
    private val splashViewModel: SplashViewModel by lazy { createComponent().splashViewModel() }
    /**
     * Unlike the neighbouring lazies, this one comes from AppComponentHolder.getComponent() rather
     * than createComponent().
     */
    private val deliverySlotViewModel by lazy { AppComponentHolder.getComponent().deliverySlotViewModel() }
    private val cartProductViewModel: CheckoutCartViewModel by lazy { createComponent().checkoutCartViewModel() }
    /**
     * Starts true, so observeProductQuantity ignores cart data. onCreate sets it false only after
     * requesting the cart under the persistency toggle, and the first emission handled afterwards
     * sets it back to true.
     */
    private var cartLoaded = true
    private val productQuantityViewModel: ProductQuantityViewModel by lazy {
        createComponent().productQuantityViewModel()
    }

    /**
     * Enabled from construction and registered in onCreate with the activity as lifecycle owner.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val homeFragment = flutterFragment
            if (homeFragment != null) {
                homeFragment.onBackPressed()
            }
            // Runs after the Flutter fragment's handler whether or not a fragment is registered,
            // so one press reaches both.
            onBackPressedDelegate()
        }
    }

    /**
     * Subscribed on the main thread by observeLanguageSelector. Its Disposable joins the composite
     * disposable, so clearing that composite also ends this subscription.
     */
    private val languageSelectorObserver: Observer<LanguageSelectorViewState> =
        object : Observer<LanguageSelectorViewState> {
            override fun onSubscribe(d: Disposable) {
                // Adding the subscription here ties it to the composite that the success branch
                // clears before restarting.
                getCompositeDisposable().add(d)
            }

            override fun onNext(languageSelectorViewState: LanguageSelectorViewState) {
                when (languageSelectorViewState) {
                    is LanguageSelectorViewState.PublishCountryAndLanguageConfiguration -> {
                        // Destructures the published state into the switch response, the chosen
                        // country, the chosen language and whether a fresh login is required.
                        val (switchCountryResponse, selectedCountryResult, selectedLanguageResult, shouldLogin) = languageSelectorViewState
                        // Addresses are fetched and the push country updated only when the switch
                        // response has a country configuration with a non-null storeId. Either
                        // being null skips both.
                        if ((switchCountryResponse.data as SwitchCountry).countryConfiguration != null) {
                            if ((switchCountryResponse.data as SwitchCountry).countryConfiguration!!.storeId != null) {
                                // The address fetch always goes through the legacy address view
                                // model here, whatever fetchAddressForStore would choose.
                                if (appPreferences.isUserLoggedIn()) {
                                    getLegacyAddressViewModel().fetchAddresses(
                                        (switchCountryResponse.data as SwitchCountry).countryConfiguration!!.storeId,
                                        AppComponentHolder.get().getBaseSharedPreferences().getCurrentLanguage()
                                    )
                                }
                                // The country update is sent only when a push token is stored.
                                // With an empty or missing token nothing is sent.
                                if (!TextUtils.isEmpty(appPreferences.getPushToken())) {
                                    homeDataProvider.updateCountry(selectedCountryResult.country.code)
                                }
                            }
                        }
                        // An empty or null card number leaves the stored card number untouched.
                        if (!TextUtils.isEmpty((switchCountryResponse.data as SwitchCountry).cardNumber)) {
                            appPreferences
                                .setCardNumber(
                                    (switchCountryResponse.data as SwitchCountry).cardNumber
                                )
                        }
                        // Marks the user as needing login. The same flag later picks the first
                        // IntentRouter entry value in restartWithCountry.
                        if (shouldLogin) {
                            appPreferences.setLoginState(false)
                        }
                        // Reports the switch with the current session id, the new country code and
                        // the configured language code.
                        AdjustTracker.getInstance(this@HomeActivityV2)
                            .logEvent(
                                FirebaseEvents.countrySwitched(
                                    CarrefourApplication.getInstance().getSessionManager()
                                        .getSessionId(),
                                    selectedCountryResult.country.code,
                                    CountryConfigManager.getLanguageCode()
                                )
                            )
                        // The steps from here to the restart run in order: the home refresh, the
                        // locale, the session event, country data, referral state, the saved
                        // delivery address, then all Rx subscriptions, including this observer's
                        // own.
                        refreshHome()
                        appPreferences.applyLocale(this@HomeActivityV2, false)
                        AdjustEventTracker.trackSessionEvent()
                        appPreferences.resetCountryData()
                        ReferralProgramHelper.reset()
                        DeliveryHelper.saveAddress(null, appPreferences)
                        // Clearing disposes every subscription added to the composite, including
                        // this observer. No further selector states are handled before the
                        // restart.
                        getCompositeDisposable().clear()
                        // The cached splash video is deleted only once the picker reports a Ready
                        // directory. Other statuses leave the file in place.
                        ContentPicker.requestDirectory(
                            this@HomeActivityV2,
                            PickerAccess.Default,
                            PickerRequests.Default()
                        ) { fileStatus ->
                            if (fileStatus is FileStatus.Ready) {
                                PdfFileStore.deleteFile(fileStatus.uri?.path, "splash_screen_video.mp4")
                            }
                        }
                        // Called last so every reset above has finished before the components are
                        // rebuilt and this activity finishes.
                        restartWithCountry(selectedLanguageResult, shouldLogin)
                    }
                    is LanguageSelectorViewState.CountrySwitchAuthFailed -> {
                        // An auth failure during a switch logs the user out and wipes cached
                        // addresses, login state, user data, the session, the saved delivery
                        // address and the cached splash video. Unlike the success branch, it
                        // neither restarts nor clears subscriptions.
                        loginViewModel.logoutUser()
                        getLegacyAddressViewModel().clearCachedDataList()
                        appPreferences.setUserLoggedIn(false)
                        appPreferences.clearUserData()
                        AppComponentHolder.get().getBaseSharedPreferences().clearSession()
                        DeliveryHelper.saveAddress(null, appPreferences)
                        ContentPicker.requestDirectory(
                            this@HomeActivityV2,
                            PickerAccess.Default,
                            PickerRequests.Default()
                        ) { fileStatus ->
                            if (fileStatus is FileStatus.Ready) {
                                PdfFileStore.deleteFile(fileStatus.uri?.path, "splash_screen_video.mp4")
                            }
                        }
                    }
                    else -> {
                    }
                }
            }

            // Errors and completion are ignored. Once the subject emits an error, this observer
            // receives no further states.
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }

    override fun isHomeScreen(): Boolean {
        return true
    }

    /**
     * Each call asks the application for its main component. Every lazy above goes through this
     * method.
     */
    override fun createComponent(): AppComponent {
        return CarrefourApplication.getInstance().getMainAppComponent()
    }

    /**
     * The selector and address observers are attached before the country check. Without a selected
     * country, the method opens the selector and returns, skipping the phone, ads-id, tracking,
     * location-refresh, coach-mark and wishlist setup.
     */
    override fun onComponentReady() {
        observeLanguageSelector()
        observeAllAddresses()

        // The home visit count is reset to zero on every component-ready call.
        appPreferences.setHomeVisitCount(0)

        if (!CountryConfigManager.hasSelectedCountry(this)) {
            // open Country & Language Selection screen on first launch
            startActivity(
                CountryAndLanguageSelectorActivity.getStartIntent(
                    this,
                    true,
                    appPreferences.isUserLoggedIn()
                )
            )
            return
        }
        // Replays pending switch-country data only when the live data holds a Success with a
        // non-null response.
        if (switchCountryViewModel.getSwitchCountryData()?.value is AppViewState.Success<*> && (switchCountryViewModel.getSwitchCountryData()?.value as AppViewState.Success<SwitchCountryResponse?>).data != null) {
            val data = (switchCountryViewModel.getSwitchCountryData()?.value as AppViewState.Success<SwitchCountryResponse?>).data
            // Confirmation also needs a country already chosen in the selector view model. The
            // current switching flag is passed along unchanged.
            if (data != null && countryLanguageSelectorViewModel.selectedCountry != null) {
                countryLanguageSelectorViewModel.confirmAndSaveCountryAndLanguage(
                    data,
                    countryLanguageSelectorViewModel.selectedCountry!!,
                    appPreferences.isSwitchingCountry()
                )
            }
            // Cleared even when no country was chosen, so pending switch data is dropped in that
            // case as well.
            switchCountryViewModel.clearSwitchCountryLiveData()
        }
        observePhoneMissing()
        ensureUserAdsId()
        observeTrackingLiveData()
        observeLocationRefresh()
        observeDalmeDex()
        initWishlist()
    }

    /**
     * Exposes the base class's baseSharedPreferences, which is a separate reference from the
     * component-resolved appPreferences used elsewhere in this class.
     */
    fun getBaseSharedPreferencesAccessor(): BaseSharedPreferences {
        return baseSharedPreferences
    }

    private fun observeLanguageSelector() {
        // observeOn moves each published state to the main thread before the observer touches
        // preferences, fragments or the activity.
        LanguageSelectorController.languageSelectorPublishSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(languageSelectorObserver)
    }

    /**
     * Called only from onCreate when the splash-video toggle is on, after splashVideoPlayer has
     * been created.
     */
    private fun observeSplashScreen() {
        splashViewModel.getSplashData().observe(this) { splashScreenModel ->
            handleSplashVideoUrl(splashScreenModel.media_video, splashScreenModel.enabled)
        }
        // A 304 keeps the cached video, but the stored splash version is cleared when the file is
        // gone. A 204 deletes the cached file. Any other error code is ignored.
        splashViewModel.getError()
            .observe(this) { errorEntity ->
                if (errorEntity.code == 304) {
                    // Not modified: reset the stored value if the cached video file is missing.
                    ContentPicker.requestDirectory(
                        this,
                        PickerAccess.Default,
                        PickerRequests.Default()
                    ) { status ->
                        if (status is FileStatus.Ready && !File(
                                status.uri?.path + File.separator + "splash_screen_video.mp4"
                            ).exists()
                        ) {
                            // Clearing the version lets the next splash request fetch the video
                            // again, since the directory was ready but held no
                            // splash_screen_video.mp4.
                            baseSharedPreferences.setSplashScreenVersion(null)
                        }
                    }
                } else if (errorEntity.code == 204) {
                    ContentPicker.requestDirectory(
                        this,
                        PickerAccess.Default,
                        PickerRequests.Default()
                    ) { status ->
                        if (status is FileStatus.Ready) {
                            PdfFileStore.deleteFile(status.uri?.path, "splash_screen_video.mp4")
                        }
                    }
                }
            }
    }

    /**
     * Uses the same condition as the loadCoachMark call in onCreate. The first delivered coach
     * mark is drawn and the shown flag is set, and fetch failures are only logged.
     */
    private fun observeDalmeDex() {
        if (FeatureToggleHelperImp.isNewCarrefourNowCoachMarkSupported() && !baseSharedPreferences.isCarrefourNowCoachMarkShown()) {
            coachMarkViewModel.coachMark
                .observe(this@HomeActivityV2) { steps ->
                    addCoachMarkView(steps)
                }
            coachMarkViewModel.fetchFailed
                .observe(this@HomeActivityV2) { _: Boolean ->
                    Logger.error("error")
                }
        }
    }

    /**
     * Any false value opens LoginActivity flagged for an unverified number. The values come from
     * validatePhoneNumber, which checkPhoneValidation triggers on resume.
     */
    private fun observePhoneVerification() {
        appViewModel.getPhoneVerified().observe(this@HomeActivityV2) { isPhoneVerified ->
            if (!isPhoneVerified) {
                redirectToLoginNotVerified()
            }
        }
    }

    /**
     * Cancels the running splash download, if any. Only handleSplashVideoUrl calls this, and only
     * while the download is active.
     */
    private fun dismissSplashVideo() {
        if (splashVideoPlayer != null) {
            splashVideoPlayer!!.cancel()
        }
    }

    /**
     * Nothing is logged when analytics are disabled for the configured country.
     */
    override fun logScreenOpenEvent() {
        if (CountryConfigManager.isAnalyticsEnabled()) {
            ScreenTracker.logScreenOpen(this, "home", appPreferences)
        }
    }

    /**
     * Processes the saved cart entries for the product quantities once, on the first cart data
     * received after the cart was requested.
     */
    private fun observeProductQuantity() {
        // The observer acts only while cartLoaded is false, which happens only after onCreate's
        // fetch under the persistency toggle.
        cartProductViewModel.getUpdatedCartData()
            .observe(
                this
            ) { savedCartData ->
                if (!cartLoaded) {
                    // Null cart data or null entries still fall through to set cartLoaded true, so
                    // later cart updates are never processed either way.
                    if (savedCartData != null) {
                        val entries = savedCartData.data?.getEntries()
                        if (entries != null) {
                            productQuantityViewModel.processCartEntries(entries)
                        }
                    }
                    cartLoaded = true
                }
            }
    }

    /**
     * Wishlists load only under the wishlist_v2 toggle. Nothing else in this class reads the
     * result.
     */
    private fun initWishlist() {
        if (FeatureToggleHelperImp.isFeatureSupported("wishlist_v2")) {
            wishlistViewModel.loadWishlists()
        }
    }

    /**
     * Adds no fragment when no country is selected, leaving the container empty while
     * onComponentReady opens the selector.
     */
    private fun initJourneyFragment() {
        if (!CountryConfigManager.hasSelectedCountry(this)) {
            return
        }
        if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            // Only the tab-based fragment receives the launch intent's extras as its arguments.
            // HomeFragment is created without arguments.
            val homeTabFragment: Fragment = HomeTabFragment()
            homeTabFragment.arguments = intent?.extras
            // replace puts the chosen fragment into R.id.container, which must already exist, so
            // this runs after setContentView in onCreate.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.container,
                    homeTabFragment
                ).commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.container,
                    HomeFragment()
                ).commit()
        }
    }

    private fun observePhoneMissing() {
        // A false value opens LoginActivity asking for a phone number. True values do nothing.
        cartViewModel.getPhoneNumberAvailable().observe(this) { isPhoneAvailable: Boolean ->
            if (!isPhoneAvailable) {
                redirectToLoginForPhone()
            }
        }
    }

    /**
     * Both login redirects add FLAG_ACTIVITY_NEW_TASK and differ only in the boolean extra they
     * set.
     */
    private fun redirectToLoginForPhone() {
        startActivity(
            Intent(this, LoginActivity::class.java).apply {
                putExtra("PHONE_NUMBER_MISSING", true)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    private fun redirectToLoginNotVerified() {
        startActivity(
            Intent(this, LoginActivity::class.java).apply {
                putExtra("PhoneNumberNotVerify", true)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    /**
     * Does nothing unless the location flow is enabled. It then splits on map-address support and
     * login: logged-in users go through the coordinate checks below, logged-out users may get
     * AddressActivity, and without map support nothing happens. Example: logged in, stored
     * coordinates default, no current location address, address screen not yet shown, location on.
     * The stored coordinates become the country defaults and AddressActivity opens with back press
     * disallowed.
     */
    private fun checkAddressPrompt() {
        if (!baseSharedPreferences.isLocationFlowEnabled()) {
            return
        }

        if ((getAddressViewModel().isAddressWithMapSupported() && baseSharedPreferences.isUserLoggedIn())) {
            // This branch runs when both stored coordinates are non-default. The else branch
            // handles a default longitude or latitude.
            if (!StringUtils.isDefaultValue(baseSharedPreferences.getLongitude(), true) && !StringUtils.isDefaultValue(baseSharedPreferences.getLatitude(), true)) {
                // The current location address is used only while the address screen has not been
                // shown and device location is on. Otherwise this branch does nothing.
                if (!baseSharedPreferences.isAddressScreenShown() && LocationUtils.isLocationEnabled(this)) {
                    val address = baseSharedPreferences.getCurrentLocationAddress()
                    // Reset for next time.
                    baseSharedPreferences.setShouldUpdateLocation(false)
                    // With no current location address, this branch only falls back to the
                    // country's default coordinates and opens no screen.
                    if (address == null) {
                        baseSharedPreferences.setLatLng(
                            CountryConfigManager.getDefaultLatitude(),
                            CountryConfigManager.getDefaultLongitude()
                        )
                    } else if (!StringUtils.isDefaultValue(address.latitude, true) && !StringUtils.isDefaultValue(address.longitude, true)) {
                        // update address location at this point
                        updateAddressLocation(address)
                    } else {
                        // An address without usable coordinates is loaded only when it differs
                        // from the current one. AddressActivity then opens with back press
                        // allowed, because a false result becomes isFirst false.
                        val loadedAddress = checkAndLoadAddress(address)
                        if (!loadedAddress) {
                            openAddressActivity(loadedAddress)
                        }
                    }
                }
            } else {
                // The same reset as the branch above, but reached when the stored coordinates are
                // still defaults.
                val address = baseSharedPreferences.getCurrentLocationAddress()
                // Reset for next time.
                baseSharedPreferences.setShouldUpdateLocation(false)
                if (address == null) {
                    baseSharedPreferences.setLatLng(
                        CountryConfigManager.getDefaultLatitude(),
                        CountryConfigManager.getDefaultLongitude()
                    )
                    // Only this null-address path opens AddressActivity as a first visit, which
                    // passes backPressAllowed false.
                    if (!baseSharedPreferences.isAddressScreenShown() && LocationUtils.isLocationEnabled(this)) {
                        openAddressActivity(true)
                    }
                } else if (!StringUtils.isDefaultValue(address.latitude, true) && !StringUtils.isDefaultValue(address.longitude, true)) {
                    // update address location at this point
                    baseSharedPreferences.setLatLng(
                        StringUtils.toPrimitive(address.latitude),
                        StringUtils.toPrimitive(address.longitude)
                    )

                    // After copying the address coordinates, this checks again whether either
                    // stored coordinate equals the country default while location is on.
                    if ((baseSharedPreferences.getLongitude().equals(CountryConfigManager.getDefaultLongitude())
                            || baseSharedPreferences.getLatitude().equals(CountryConfigManager.getDefaultLatitude()))
                        && LocationUtils.isLocationEnabled(this)
                    ) {
                        if (!StringUtils.isDefaultValue(address.latitude, true) && !StringUtils.isDefaultValue(
                                address.longitude,
                                true
                            )
                        ) {
                            baseSharedPreferences.setLatLng(
                                StringUtils.toPrimitive(address.latitude),
                                StringUtils.toPrimitive(address.longitude)
                            )
                        } else {
                            val loadedAddress = checkAndLoadAddress(address)
                            if (!loadedAddress) {
                                openAddressActivity(loadedAddress)
                            }
                        }
                    }
                } else {
                    // The address has at least one default coordinate, so it is loaded if it
                    // differs from the current one, and AddressActivity follows only in that case.
                    val loadedAddress = checkAndLoadAddress(address)
                    if (!loadedAddress) {
                        openAddressActivity(loadedAddress)
                    }
                }
            }
        } else if (getAddressViewModel().isAddressWithMapSupported() && !baseSharedPreferences.isUserLoggedIn()) {
            // A logged-out user gets AddressActivity as a first visit, but only while the address
            // screen has not been shown and location is on.
            if (!baseSharedPreferences
                    .isAddressScreenShown() && LocationUtils.isLocationEnabled(this)
            ) openAddressActivity(true)
        }
    }

    /**
     * The result goes to the Flutter fragment first, then to the primary navigation fragment's
     * children. handleIntentExtras then re-evaluates the activity's intent extras, not the result
     * data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (flutterFragment != null) flutterFragment!!.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        dispatchActivityResultToChildren(requestCode, resultCode, data)
        handleIntentExtras()

        // Only request code 100 with RESULT_OK refreshes the cart's address and the delivery-slot
        // header. Other codes, including the 2 used by openAddressActivity, get only the
        // forwarding above.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            cartViewModel.refreshAddress()
            refreshDeliverySlotHeader()
        }
    }

    private fun dispatchActivityResultToChildren(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only children of the primary navigation fragment receive the result. Without one,
        // nothing is dispatched here.
        val primaryFragment: Fragment? = supportFragmentManager.primaryNavigationFragment
        if (primaryFragment != null) {
            val fragments: List<Fragment>? = primaryFragment.childFragmentManager.fragments
            if (fragments != null) {
                for (fragment in fragments) {
                    fragment?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    private fun ensureUserAdsId() {
        val userAdsId: String = appPreferences.getUserAdsId()
        // An empty stored ads id triggers a fetch. Any non-empty value is kept.
        if (userAdsId.isEmpty()) {
            cartViewModel.fetchUserAdsId()
        }
    }

    /**
     * Shows the city area sheet when addresses with map are not supported.
     */
    private fun showCityAreaSheet() {
        // With map-based addresses supported, the sheet is not shown and the request is dropped.
        if (!getAddressViewModel().isAddressWithMapSupported()) {
            SelectCityAndAreaFragment().show(
                supportFragmentManager,
                ""
            )
        }
    }

    private fun initBrideVik() {
        // Initialises the referral helper at most once per process state, and only under the
        // referral_program toggle.
        if (ReferralProgramHelper.isInitialized() || !FeatureToggleHelperImp.isFeatureSupported("referral_program")) return

        ReferralProgramHelper.init(AppComponentHolder.get())
    }

    /**
     * Checks if the referral bottom sheet should be shown based on user authentication and preferences.
     */
    private fun showReferralSheetIfNeeded() {
        if (appPreferences.isUserLoggedIn()) {
            // The stored count caps the sheet at five showings. At count 4 it stores 5 and shows,
            // and from 5 on nothing happens.
            val visitCount: Int = baseSharedPreferences.getReferralBottomSheetCount().toInt()
            if (visitCount < 5) {
                baseSharedPreferences.setReferralBottomSheetCount(visitCount + 1)
                ReferralBottomSheet.create().show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Handles referral intent and shows referral sheet if needed.
     */
    private fun handleReferralIntent(intent: Intent?, showSheet: Boolean) {
        // Nothing is handled until the referral helper is initialised, which initBrideVik does in
        // onCreate before the first call.
        if (!ReferralProgramHelper.isInitialized()) return

        // A referral code takes priority over the sheet. The code goes to a ReferralCodeFragment
        // added without a container.
        val referralCode = intent?.extras?.getString("referralCode")
        if (referralCode != null) {
            supportFragmentManager.beginTransaction()
                .add(ReferralCodeFragment(intent.extras?.getString("referralCode")), null).commit()
            // Removing the extra stops the same intent from adding the fragment again if it is
            // handled once more.
            intent.removeExtra("referralCode")
        } else if (showSheet) {
            showReferralSheetIfNeeded()
        }
    }

    private fun trackLanguage() {
        // Any language other than the locale helper's default is reported as Arabic.
        if (baseSharedPreferences.getCurrentLanguage() == LocaleHelper.defaultLanguage()) {
            LanguageSetting.setLanguage(LanguageCode.English)
        } else {
            LanguageSetting.setLanguage(LanguageCode.Arabic)
        }
    }

    private fun trackLoginStatus() {
        val userEventTracker = UserEventTracker()
        userEventTracker.loginStatusEvent(this, baseSharedPreferences.isUserLoggedIn())
        if (baseSharedPreferences.isUserLoggedIn()) {
            // The user email is hashed with AndroidUtils.md5Base64 before it is handed to the
            // tracker as the hashed email.
            val newId: String = AndroidUtils.md5Base64(baseSharedPreferences.getUserEmail())
            userEventTracker.setHashedEmail(this, newId)
            userEventTracker.updateUserInformationEvent(
                this,
                baseSharedPreferences.getUserId(),
                baseSharedPreferences.getCurrentLanguage()
            )
        }
    }

    /**
     * Stores the address coordinates first. The follow-up check runs only if either stored value
     * still equals the country default while location is on.
     */
    private fun updateAddressLocation(address: Address) {
        baseSharedPreferences.setLatLng(
            StringUtils.toPrimitive(address.latitude),
            StringUtils.toPrimitive(address.longitude)
        )

        if ((baseSharedPreferences.getLongitude().equals(CountryConfigManager.getDefaultLongitude()) ||
                    baseSharedPreferences.getLatitude().equals(CountryConfigManager.getDefaultLatitude()))
            && LocationUtils.isLocationEnabled(this)
        ) {
            if (!StringUtils.isDefaultValue(address.latitude, true) && !StringUtils.isDefaultValue(address.longitude, true)
            ) {
                baseSharedPreferences.setLatLng(
                    StringUtils.toPrimitive(address.latitude),
                    StringUtils.toPrimitive(address.longitude)
                )
            } else {
                // Reached when the address coordinates count as defaults. The address is loaded if
                // it differs from the current one, and AddressActivity follows only then.
                val loadedAddress = checkAndLoadAddress(address)
                if (!loadedAddress) {
                    openAddressActivity(loadedAddress)
                }
            }
        }
    }

    /**
     * Returns false when it loads the address, and true when it leaves things as they are.
     * Example: current id "7" and address id "9" resets the view model, loads the address and
     * returns false. With no current id, or the same id, it returns true without loading.
     */
    private fun checkAndLoadAddress(address: Address): Boolean {
        // Load ONLY if old address is different than the new one.
        if (StringUtils.hasValue(getAddressViewModel().getAddressId()) && StringUtils.toPrimitive(
                getAddressViewModel().getAddressId()
            ) != address.id
        ) {
            // The flags are cleared around reset so the load is treated as neither an address
            // added from the More screen nor a new-address request.
            getAddressViewModel().isAddressAddedFromMore = false
            getAddressViewModel().reset()
            getAddressViewModel().isNewAddressRequest = false
            getAddressViewModel().loadAddress(address)
            return false
        }
        return true
    }

    private fun openAddressActivity(isFirst: Boolean) {
        // isFirst true turns off back navigation inside AddressActivity. The result comes back
        // under request code 2.
        val intent: Intent = AddressActivity.createIntent(
            context = this,
            isUserLoggedIn = appPreferences.isUserLoggedIn(),
            fromScreenType = "home",
            fromScreenName = "home",
            backPressAllowed = !isFirst
        )
        startActivityForResult(intent, 2)
    }

    private fun sendHomeAnalytics() {
        // Start Analytics for Adjust
        val properties = mapOf(
            "language" to baseSharedPreferences.getCurrentLanguage(),
            "delivery_city" to AnalyticsUtils.toSnakeCase(
                CountryConfigManager.getCountryConfig()
                    ?.defaultCity
            ),
            "delivery_area_code" to AnalyticsUtils.toSnakeCase(
                CountryConfigManager.getCountryConfig()
                    ?.defaultAreaCode
            ),
            "app_id_environment" to AnalyticsUtils.buildProdPrefix(this),
            "default_delivery_address" to AdjustEventTracker.getDefaultAddressFlag(),
            "default_delivery_address" to AdjustEventTracker.getDefaultAddressFlag(),
            "pos_code" to PosCodes.fromServiceTypes(baseSharedPreferences.getDeliveryInfoServiceTypes())
        )
        AnalyticsTracker.getInstance(this)
            .setUserProperties(properties)
        // The homescreen Adjust event is sent after the properties are set, on every onCreate.
        AdjustTracker.getInstance(this)
            .trackEvent(AdjustEvent("homescreen"))
    }

    private fun checkVpnDetected() {
        // The dialog appears only when the VPN-identification toggle is on and a VPN is active. It
        // is informational and does not block the screen.
        if (FeatureToggleHelperImp.isFeatureSupported(
                "common.vpn_identification.enabled"
            ) && NetworkUtils.isVpnActive(this)
        ) {
            LoggerDialog(
                this,
                getContextString(this, com.jalladex.carrefouruae.landeria.R.string.vpn_detected_title),
                getContextString(this, com.jalladex.carrefouruae.landeria.R.string.vpn_detected_desc),
                "",
                getContextString(this, BaseR.string.ok_dialog_button)
            ).show()
        }
    }

    private fun handleIntentExtras() {
        // The welcome flag wins over the city-area extra. show_city_area_sheet true shows the
        // sheet. The third branch reads the extra with a default of true, so it runs only when the
        // extra is present and false. A missing extra does nothing.
        val intent = intent
        if (intent != null) {
            if (intent.getBooleanExtra("welcome_flag", false)) {
                val welcomeFragment = WelcomeFragment()
                // The welcome fragment is added without a container under the tag "test".
                supportFragmentManager.beginTransaction().add(welcomeFragment, "test").commit()
            } else if (intent.getBooleanExtra("show_city_area_sheet", false)) {
                showCityAreaSheet()
            } else if (!intent.getBooleanExtra("show_city_area_sheet", true)) {
                fetchAddressForStore(appPreferences.tryToGetStoreID())
            }
        }
    }

    private fun observeLocationRefresh() {
        // Each true emission from the base class's location live data re-runs the full address
        // prompt. False emissions are ignored.
        getLocationEnabledLiveData().observe(this) { refresh ->
            if (refresh) {
                checkAddressPrompt()
            }
        }
    }

    private fun configureToolbar() {
        // Restores the toolbar's own background and paints the status bar with the fixed light
        // grey that showHomeBars returns to.
        val toolbar = getToolbar() as CarrefourToolbar
        toolbar.refreshBackgroundColor()
        StatusBarUtils.setStatusBarColor(this, resources.getColor(BaseR.color.colorF7F8F9))
    }

    private fun onVideoReady() {
    }

    private fun updateUserVisibility() {
        // The toggle chooses between the manager's user-specific and default visibility. With no
        // manager returned, neither is applied.
        if (FeatureToggleHelperImp.isFeatureSupported(
                "scng.user_specific_visibility.enabled"
            )
        ) {
            CarrefourApplication.getInstance().getFendeMexManager()?.enableUserSpecificVisibility()
        } else {
            CarrefourApplication.getInstance().getFendeMexManager()?.enableDefaultVisibility()
        }
    }

    private fun checkPhoneValidation() {
        // Validation is requested only for a logged-in user with an unverified number, and only
        // when both force-validation toggles are on.
        if (appPreferences.isUserLoggedIn() && !appPreferences.isPhoneNumberVerified()) {
            if (FeatureToggleHelperImp.isFeatureSupported(
                    "force_phone_number_validation"
                )
                && FeatureToggleHelperImp.isFeatureSupported(
                    "force_phone_number_validation_v1"
                )
            ) {
                appViewModel.validatePhoneNumber(
                    FeatureToggleHelperImp.isFeatureSupported(
                        "force_phone_number_validation"
                    )
                )
            }
        }
    }

    /**
     * The resource handle, the download receiver and any coach mark are released before
     * super.onDestroy.
     */
    override fun onDestroy() {
        if (resourceHolder != null) {
            val handle = resourceHolder?.getHandle()
            handle?.release()
        }
        resourceHolder = null

        if (splashVideoPlayer != null) {
            splashVideoPlayer!!.unregisterReceiver()
        }
        CoachMarkManager.dismiss()
        super.onDestroy()
    }

    /**
     * The activity's intent property is not replaced here, so later handleIntentExtras calls keep
     * reading the launch intent while the new one goes to the Flutter fragment, referrals and
     * order amendment.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (flutterFragment != null) {
            flutterFragment!!.onNewIntent(intent)
        }
        handleReferralIntent(
            intent = intent,
            showSheet = false
        )
        handleAmendOrderIntent(intent)
    }

    /**
     * Handles an amend order intent that asks to add items to an existing order.
     * @param intent
     */
    private fun handleAmendOrderIntent(intent: Intent) {
        // Runs only when isAddItem is true. The orderId may be null and is stored as it is.
        val isAddItem: Boolean = intent.getBooleanExtra("isAddItem", false)
        val orderId: String? = intent.getStringExtra("orderId")

        if (isAddItem) {
            val homeFragment: Fragment? = supportFragmentManager.findFragmentByTag(
                getContextString(
                    this,
                    R.string.tag_home_fragment
                )
            )
            // Only the last child of the fragment tagged tag_home_fragment is inspected. A missing
            // fragment, an empty child list or any other child type leaves everything unchanged.
            val childFragment = homeFragment?.childFragmentManager?.fragments

            if (homeFragment != null && childFragment != null && childFragment.isNotEmpty()) {

                val childFragmentChecker = childFragment[childFragment.lastIndex]

                if (childFragmentChecker != null) {
                    when (childFragmentChecker) {
                        is HomeFragment -> {
                            // HomeFragment shows its location sheet and HomeTabFragment enters
                            // add-items mode. Both store the same order marker with the ORDER_PAGE
                            // source.
                            childFragmentChecker.showLocationSheet()
                            baseSharedPreferences.setAmendableOrder(
                                ProductAmendableOrder(orderId, "ORDER_PAGE")
                            )
                        }

                        is HomeTabFragment -> {
                            childFragmentChecker.showAddItemsMode()
                            baseSharedPreferences.setAmendableOrder(
                                ProductAmendableOrder(orderId, "ORDER_PAGE")
                            )
                        }
                    }
                }
            }
        }
    }

    override fun updateHeaderViews() {
        // A supported dynamic page structure hides the delivery slot and shows the address bar.
        // Otherwise the slot is shown under the delivery_slot toggle. With neither, visibility is
        // left as it was.
        if (FeatureToggleHelperImp.getDynamicPageStructure().isSupported()) {
            deliverySlotLayout.setGone()
            addressBarViewLayout.setVisible()
        } else if (FeatureToggleHelperImp.isFeatureSupported("delivery_slot")) {
            deliverySlotLayout.setVisible()
        }
    }

    override fun setupToolbarTitle(toolbar: Toolbar, view: TextView) {}

    /**
     * Sets the background color of the app bar and the status bar.
     *
     * @param hexColor The hex color string to be applied.
     */
    fun setAppBarColor(hexColor: String) {
        // Convert the hex color string to an integer color value
        val color = Color.parseColor(hexColor)

        // Get the toolbar instance and set its background color
        val toolbar = getToolbar() as CarrefourToolbar
        // Color.parseColor above throws IllegalArgumentException for strings it cannot parse, in
        // which case neither bar is recoloured.
        toolbar.setAppBarBackgroundColor(color)
        StatusBarUtils.setStatusBarColor(this, color)
    }

    fun setFlutterFragment(fragment: HomeFlutterFragment) {
        // The only place flutterFragment is set. Every forwarding override depends on this call.
        flutterFragment = fragment
    }

    fun getFlutterFragmentView(): HomeFlutterFragment? {
        return flutterFragment
    }

    fun loadAppBarImage(imageURL: String) {
        // The non-null assertion throws if the layout lacks appBarBackground. The image stays
        // visible until hideAppBarBackground runs from showHomeBars.
        val appBarImage = findViewById<ImageView>(R.id.appBarBackground)!!
        Glide.with(this).load(imageURL).into(appBarImage)
        appBarImage.visibility = View.VISIBLE
    }

    fun hideHomeBars() {
        // Hides the header, the address bar and the bottom navigation and switches to full screen.
        // showHomeBars undoes each of these.
        hideHeaderViews()
        addressBarContainer.setGone()
        navigationView.setGone()
        enableFullScreen()
    }

    fun showHomeBars() {
        // Header visibility is recomputed from the toggles rather than restored, then the toolbar
        // colour is reset and any app bar image loaded by loadAppBarImage is hidden.
        updateHeaderViews()
        addressBarContainer.setVisible()
        navigationView.setVisible()
        disableFullScreen()
        configureToolbar()
        hideAppBarBackground()
    }

    override fun setupToolbarTabs() {
        // Non-ecommerce mode uses a fixed title. Otherwise the top navigation is built from the
        // page structure, and onDynamicTabsRendered gets the tab views once they exist.
        if (isNonEcommerce()) {
            updateToolbar(true, false, false, true, false)
            setToolbarTitle(getContextString(this, R.string.home_action_item_label))
        } else {
            setupTopNavigation(
                PageStructureProvider.getRepository().getPageStructure(),
                null,
                ::onDynamicTabsRendered
            )
            showToolbarViews(true, true, false)
        }
    }

    override fun getSelectedMenuItemId(): Int {
        // Picks the bottom navigation item that matches the same non-ecommerce check used for the
        // toolbar.
        return if (isNonEcommerce()) R.id.non_ecommerce_action_item else R.id.home_action_item
    }

    override fun onBackPressedDelegate() {
        // With the SSP revamp the base handler alone runs, and the from-back-press flag is left as
        // it was.
        if (FeatureToggleHelperImp.isSSPRevampEnabled()) {
            super.onBackPressedDelegate()
            return
        }
        // Fragments on this activity's back stack are popped one per press. Only with an empty
        // stack does the base handler run.
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressedDelegate()
        } else {
            supportFragmentManager.popBackStack()
        }
        baseSharedPreferences.setIsFromBackPress(false)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The keyboard is hidden first, so the navigation that follows does not leave it open over
        // the next screen.
        val currentFocus = currentFocus
        if (currentFocus != null) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    0
                )
        }
        onBackPressedDelegate()
        return true
    }

    /**
     * Apply filters on a product list.
     * @param selectedFilters Filters that need to be applied.
     */
    override fun onFiltersApplied(selectedFilters: String) {
        // Publishes the filter string through a shared value for whichever product listing
        // observes it.
        ClpFilterProductListingController.applyFilters.value = selectedFilters
    }

    override fun provideContext(): Context {
        // Returns the application context, not this activity, so the receiver cannot hold on to
        // the activity through it.
        return applicationContext
    }

    /**
     * The overrides from here on pass the activity callback to the Flutter fragment after the base
     * class has handled it, and only when a fragment is registered.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (flutterFragment != null) {
            flutterFragment!!.onPostResume()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (flutterFragment != null) {
            flutterFragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onTrimMemory(i: Int) {
        super.onTrimMemory(i)
        if (flutterFragment != null) {
            flutterFragment!!.onTrimMemory(i)
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (flutterFragment != null) {
            flutterFragment!!.onUserLeaveHint()
        }
    }

    /**
     * setDefaultSetupEnabled(false) is called before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setDefaultSetupEnabled(false)
        super.onCreate(savedInstanceState)
        resourceHolder = ResourceHolder(this)
        // The layout is set before initJourneyFragment, because that fragment transaction targets
        // R.id.container.
        setContentView(R.layout.home_activity_v2)
        trackLanguage()
        initJourneyFragment()
        updateHeaderViews()

        // Checks that user is not using VPN
        checkVpnDetected()

        sendHomeAnalytics()

        setupBaseObservers()
        observePhoneVerification()
        initBrideVik()
        // The first pass over the launch intent may show the referral sheet. Later intents from
        // onNewIntent may not.
        handleReferralIntent(
            intent = intent,
            showSheet = true
        )
        observePermissions()
        // Only the presence of the key matters, not its value.
        if (intent?.extras?.containsKey("feature_not_supported") == true) {
            UnmannedStoreHelper.showNotAvailableDialog(this)
        }
        // Records whether the location rationale is showing, which the settings-request observer
        // checks.
        locationViewModel.rationaleVisible.observe(this) { isStarted ->
            initialCheckDone = isStarted
        }
        locationViewModel.settingsRequested.observe(this) {
            if (!initialCheckDone) {
                onVideoReady()
            }
        }
        val featureConfigDataModel = FeatureToggleHelperImp.getFeatureConfigDataModel(
            BeaconConfig::class.java,
            "instore.beacon.config"
        )
        // A null beacon config counts as unsupported through orFalse.
        if (featureConfigDataModel?.isBeaconSupported.orFalse()) {
            onVideoReady()
        }

        trackLoginStatus()
        updateUserVisibility()
        // Same condition as observeDalmeDex, so the fetched coach mark has an observer.
        if (FeatureToggleHelperImp.isNewCarrefourNowCoachMarkSupported() && !baseSharedPreferences.isCarrefourNowCoachMarkShown()) {
            coachMarkViewModel.loadCoachMark()
        }

        if (FeatureToggleHelperImp.showSplashVideo()) {
            // The player is created before observing the splash data, so handleSplashVideoUrl can
            // enqueue the download when it arrives.
            splashVideoPlayer = DownloadHelper.create(this)
            observeSplashScreen()
            splashViewModel.loadSplashVideo()
        }

        if (FeatureToggleHelperImp.isProductQuantityPersistency()) {
            // The observer is attached and the cart requested before cartLoaded is set false. The
            // first cart emission handled afterwards fills the product quantities.
            observeProductQuantity()
            cartProductViewModel.fetchCartData(true)
            cartLoaded = false
        }
        // Notification permission is requested only on Android 13 and above, where
        // POST_NOTIFICATIONS exists as a runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) locationViewModel.requestPermissionsFromActivity(
            arrayOf("android.permission.POST_NOTIFICATIONS"),
            this
        )
        // Hook up back press callback
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Under the address revamp toggle, a logged-in user's addresses are fetched at once. Each
        // Success emission then checks whether the selected address needs completing.
        if (FeatureToggleHelperImp.isFeatureSupported("flutter.address_revamp.enabled")
            && appPreferences.isUserLoggedIn()
        ) {
            fetchAddressForStore(appPreferences.tryToGetStoreID())
            getAddressViewModel().getAddressLiveData().observe(
                this
            ) { state ->
                if (state is AppViewState.Success<*>)
                    openCompleteAddress()
            }
        }
        // Startup helper initialisation runs last in onCreate.
        startupHelper.init()
    }

    private fun observeTrackingLiveData() {
        // A slot selection refreshes both the header and the address bar. Store and address
        // changes refresh only the header.
        deliverySlotViewModel.getSlotSelected().observe(this@HomeActivityV2) { _ ->
            refreshDeliverySlotHeader()
            refreshAddressBar()
        }
        deliverySlotViewModel.getStoreChanged().observe(this@HomeActivityV2) { _ -> refreshDeliverySlotHeader() }

        deliverySlotViewModel.getAddressChanged().observe(this@HomeActivityV2) { _ -> refreshDeliverySlotHeader() }
    }

    private fun openCompleteAddress() {
        // Rechecks the revamp toggle, then opens the complete-address bottom sheet only when the
        // selected address is unverified.
        if (FeatureToggleHelperImp.isFeatureSupported("flutter.address_revamp.enabled")) {
            addressUnverified = AddressUtils.isSelectedAddressUnverified(appPreferences)
            if (addressUnverified) {
                startActivity(
                    AddressIntents.createBottomSheetIntent(
                        this,
                        AddressCase.WITH_LOGIN_COMPLETE_ADDRESS,
                        null
                    )
                )
            }
        }
    }

    private fun fetchAddressForStore(storeId: String) {
        // Map-based support chooses between the two address view models for the fetch, in the
        // current language.
        if (getAddressViewModel().isAddressWithMapSupported()) {
            getAddressViewModel().fetchAddress(storeId, appPreferences.getCurrentLanguage())
        } else {
            getLegacyAddressViewModel().fetchAddresses(storeId, appPreferences.getCurrentLanguage())
        }
    }

    private fun observePermissions() {
        // A false value asks the user to turn location on. True values do nothing.
        locationViewModel.locationDisabled.observe(this) { enabled ->
            if (!enabled) {
                locationViewModel.requestLocationFromActivity(this)
            }
        }
        locationViewModel.results.observe(this) { permissionResult ->
            if (permissionResult == PermissionResult.PermissionGranted) {
                locationViewModel.requestPermissionsFromActivity(
                    arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    ),
                    this
                )
            }
        }
    }

    private fun observeAllAddresses() {
        AddressController.fetchAllAddresses().observe(this) { fetched ->
            onAddressesFetched(fetched)
        }
    }

    private fun onAddressesFetched(fetched: Boolean) {
        // The store id is read inside the delayed block, so the fetch uses whatever id is stored
        // 500 ms after the event.
        if (fetched) {
            mainHandler.postDelayed(
                {
                    val storeId: String = appPreferences.tryToGetStoreID()
                    fetchAddressForStore(storeId)
                },
                500
            )
        }
    }

    private fun observeAddressChanges() {
        // CompositeDisposable.remove also disposes the old subscription, so repeated onResume
        // calls leave exactly one active listener.
        addressChangesDisposable?.let { getCompositeDisposable().remove(it) }
        addressChangesDisposable = AddressController.addressHasChangedPublishSubject.subscribe { hasChanged ->
            if (hasChanged) {
                // The subscription has no scheduler, so the prompt is posted to the main handler
                // and runs on the UI thread after 500 ms.
                mainHandler.postDelayed({ checkAddressPrompt() }, 500L)
            }
        }
        getCompositeDisposable().add(addressChangesDisposable!!)
    }

    private fun handleSplashVideoUrl(media_video_url: String?, enabled: Boolean?) {
        // An active download is cancelled and nothing else happens for this response. A new
        // download is attempted only on a later call.
        if (splashVideoPlayer != null && splashVideoPlayer!!.isActive()) {
            dismissSplashVideo()
        } else {
            ContentPicker.requestDirectory(
                this@HomeActivityV2,
                PickerAccess.Default,
                PickerRequests.Default()
            ) { status ->
                if (status is FileStatus.Ready) {
                    // The cached file is deleted before any new download. With the splash disabled
                    // or no URL, this deletion is all that happens.
                    PdfFileStore.deleteFile(
                        status.uri?.path,
                        "splash_screen_video.mp4"
                    )
                    // A null enabled value counts as disabled.
                    if (enabled == true && !media_video_url.isNullOrEmpty()) {
                        downloadSplashVideo(
                            media_video_url,
                            status.uri
                        )
                    }
                }
            }
        }
    }

    override fun onFileReady(uri: Uri?, mimeType: String?) {
        // Only logs the path and MIME type of the finished file.
        Logger.info("file downloaded" + uri?.path + mimeType)
    }

    private fun downloadSplashVideo(url: String, file: Uri?) {
        // The URL is trimmed before parsing. The file is enqueued as splash_screen_video.mp4 under
        // the movies directory into the picked location.
        val video_url = Uri.parse(url.trim().toString())
        if (splashVideoPlayer != null) {
            splashVideoPlayer!!.enqueue(
                video_url,
                "splash_screen_video.mp4",
                Environment.DIRECTORY_MOVIES,
                "splash_screen_video",
                false,
                true,
                file
            )
        }
    }

    private fun hideAppBarBackground() {
        // The non-null assertion throws if the layout has no appBarBackground view.
        findViewById<View>(R.id.appBarBackground)!!.visibility = View.GONE
    }

    private fun restartWithCountry(country: SelectedCountry?, shouldLogin: Boolean) {
        // Clears the cached list of whichever address view model is active, then rebuilds the
        // application components.
        if (getAddressViewModel().isAddressWithMapSupported()) {
            getAddressViewModel().clearCachedDataList()
        } else {
            getLegacyAddressViewModel().clearCachedDataList()
        }
        CarrefourApplication.getInstance().resetComponents()
        // The entry value passed to IntentRouter is 0 when a login is required and 4 otherwise,
        // and this activity finishes right after.
        IntentRouter.start(if (shouldLogin) 0 else 4, this)
        finish()
    }

    override fun onResume() {
        super.onResume()
        setScreenInfo("home", "home")
        // The address view model is reset on every resume, before the address checks below read
        // it.
        getAddressViewModel().reset()
        runOnResumeChecks()
        checkPhoneValidation()
        if (appPreferences.isUserLoggedIn()) SessionManager.renewSession(this)
    }

    private fun runOnResumeChecks() {
        val categoriesCoachMarkShown = appPreferences.isCategoriesCoachMarkShown()
        // The categories coach mark is shown once and marked shown at once. On that resume no
        // address check runs.
        if (!categoriesCoachMarkShown && !isNonEcommerce()) {
            showCoachMark("CATEGORIES_COACH_MARK", 1)
            appPreferences.setCategoriesCoachMarkShown(true)
        } else if (!AppComponentHolder.get().getBaseSharedPreferences().isLocationFlowEnabled()) {
            if (FeatureToggleHelperImp.isAddressesWithMapSupported(AppComponentHolder.get())) {
                checkAddressWithMap()
            } else {
                loadDefaultAddress()
            }
        } else {
            loadDefaultAddress()
        }
        // The profile is fetched only for a logged-in user whose profile is not loaded and whose
        // profile id is null or empty.
        if (!baseSharedPreferences.isProfileLoaded() && appPreferences.isUserLoggedIn() && appPreferences.getUserProfileId()
                .isNullOrEmpty()
        ) {
            cartViewModel.fetchUserProfile()
        }

        // Re-subscribed on each resume. observeAddressChanges drops the previous subscription
        // first.
        observeAddressChanges()
    }

    private fun loadDefaultAddress() {
        val addressResponse: AddressResponse? = baseSharedPreferences.getAddressResponse()
        if (addressResponse != null) {
            val address = addressResponse.defaultAddress
            // Acts only when a default address exists and the cart does not already have it
            // selected.
            if (address != null && !cartViewModel.isAddressSelected(address)) {
                val loadedAddress = checkAndLoadAddress(address)
                // The result is passed as isFirst. When the address was not loaded because its id
                // matched the current one, AddressActivity opens without back navigation.
                openAddressActivity(loadedAddress)
            }
        }
    }

    /**
     * The Compose bottom sheet is added on top of the container's contents. The shown flag is set
     * even when the container is missing, so the coach mark is not attempted again.
     */
    private fun addCoachMarkView(coachMark: CoachMark) {
        val viewGroup = findViewById<ViewGroup>(R.id.container)
        if (viewGroup != null) {
            val context = viewGroup.context
            val composeView = ComposeView(context)
            composeView.setContent {
                TabsCoachMarkBottomSheet(coachMark)
            }
            viewGroup.addView(composeView)
        }
        baseSharedPreferences.setCarrefourNowCoachMarkShown(true)
    }

    /**
     * Shows the coach marks of the rendered top navigation tabs that have one configured.
     */
    fun onDynamicTabsRendered(tabsTargets: List<View>) {
        // Tabs are highlighted only while the stored count allows another showing for the
        // structure's repeat count, which orZero turns into zero when the structure is null, and
        // only for a supported structure with a non-empty UUID.
        val dynamicPageStructure = FeatureToggleHelperImp.getDynamicPageStructure()

        val showdemo: Boolean =
            appPreferences.canShowNonFoodV2CoachMark(dynamicPageStructure?.dalmeDexRepeatCount.orZero())

        if (showdemo && dynamicPageStructure.isSupported()) {
            val uuid: String? = dynamicPageStructure?.dalmeDexUUID
            if (uuid != null && uuid.isNotEmpty()) {
                coachMarkViewModel.fetchCoachMark(uuid) { coachMarkInfo: CoachMark ->

                    val viewList = ArrayList<View>()
                    val listCoachMark = ArrayList<CoachMarkItem>()
                    val listOfIndexesWithDalmeDex = ArrayList<Int>()

                    val topNavigations =
                        PageStructureProvider.getRepository().getPageStructure().topNavigations

                    var counter = 0
                    // tabsTargets is indexed by the same position as topNavigations. Example: tab
                    // ids 10, 20 and 30 with one item for tab 20 gives the view tabsTargets[1] and
                    // the index list [1].
                    for (bar in topNavigations) {
                        val coachMarkItem: CoachMarkItem? = coachMarkInfo.items
                            .firstOrNull { item ->
                                item.tabId == bar.id?.toLong()
                            }

                        if (coachMarkItem != null) {
                            viewList.add(tabsTargets[counter])
                            listCoachMark.add(coachMarkItem)
                            listOfIndexesWithDalmeDex.add(counter)
                        }

                        counter++
                    }

                    CoachMarkManager.showDalmeDex(
                        viewList,
                        listCoachMark,
                        { index: Int ->
                            if (index < tabsTargets.size) {
                                this@HomeActivityV2.selectTab(index)
                            }
                        },
                        listOfIndexesWithDalmeDex
                    )

                    // The shown count grows by one per fetched coach-mark set, and
                    // canShowNonFoodV2CoachMark compares it against dalmeDexRepeatCount (zero
                    // when the structure is null).
                    appPreferences.incrementNonFoodCoachMarkCount()
                }
            }
        }
    }

    companion object {
        /**
         * Targets this activity by class. setPackage limits the intent to the app's own package,
         * and a null context leaves the package null.
         */
        fun createIntent(context: Context?): Intent {
            return Intent(
                context,
                HomeActivityV2::class.java
            )
                .setPackage(
                    context?.packageName
                )
        }
    }
}
