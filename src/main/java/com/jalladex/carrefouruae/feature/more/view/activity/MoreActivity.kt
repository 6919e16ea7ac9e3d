/*
 * Shows the "more" tab inside the search base activity with bottom navigation. A feature toggle
 * picks which fragment goes into the container under the tag "more": MoreFragment or
 * ProfileFragment. onCreate injects dependencies, adds the fragment, starts address loading and
 * subscribes to the language selector stream. onResume and onPause attach and detach the app
 * navigation observer, so navigation requests launch only while this screen is in the foreground.
 * A country switch event clears stored country, address and session data, relaunches through
 * IntentRouter and finishes this activity.
 */
package com.jalladex.carrefouruae.feature.more.view.activity

import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.contentcards.AnalyticsTracker as BrazeRepository
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.SearchBaseActivity
import app.address2.AddressViewModel2
import app.di.providers.FendeMexAvailabilityController
import di.mainAppComponent
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.helper.core.AppNavigatorController
import com.cysanex.base.helper.core.LanguageSelectorController
import com.cysanex.base.helper.core.LanguageSelectorViewState
import com.cysanex.base.helper.core.SelectedCountry
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ServiceType
import com.cysanex.base.utils.StringUtils
import com.facebook.login.LoginManager
import com.google.android.material.appbar.AppBarLayout
import app.country.CountryConfigManager
import app.core.CoordinatorImpl
import app.deeplink.IntentRouter
import app.analytics3.DeliveryHelper
import app.analytics.FirebaseEvents
import storagemodel.FileStatus
import storagemodel.PickerAccess
import storagemodel.PickerRequests
import io.reactivex.rxjava3.disposables.CompositeDisposable
import flags.AppFlags
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import app.impression.getContextString
import navigation.FragmentNavigator
import app.picker.ContentPicker
import app.login.di.MoreFragment
import app.login.di.ProfileFragment
import schedulers.SchedulerProvider
import session.SessionApplication
import pdf.storage.PdfFileStore

/**
 * Back presses reach onBackPressedDelegate through the dispatcher callback. The "more" tag is the
 * link between the fragment-adding methods, onActivityResult and the back handling.
 */
class MoreActivity : SearchBaseActivity() {

    @Inject
    lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    /**
     * Used only after a country switch, to fetch the configuration for the newly selected country
     * code when an access token is stored.
     */
    @Inject
    lateinit var countryConfigurationViewModel: CoordinatorImpl

    /**
     * Used only by updateBrazeUserInfo to send the new store id and language after a country
     * switch.
     */
    @Inject
    lateinit var brazeRepo: BrazeRepository

    /** The addresses of the store's list (stores without the map-based address). */
    private val addressDataViewModel: AddressViewModel2 by lazy {
        CarrefourApplication.getInstance().mainAppComponent.addressViewModel2()
    }

    /**
     * Enabled from construction and registered in onCreate with this activity as lifecycle owner.
     * Every back press is sent to onBackPressedDelegate, not to the default back behaviour.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@MoreActivity.onBackPressedDelegate()
        }
    }

    override fun hasBottomNavigation(): Boolean {
        return true
    }

    fun setupViews() {
        // No op
    }

    /**
     * Marks the "more" item as the selected entry of the bottom navigation.
     */
    override fun getNavigationItemId(): Int {
        return R.id.more_action_item
    }

    override fun setupToolbar(toolbar: Toolbar?, deliveryModeText: TextView?) {
        // No op
    }

    /**
     * The two branches set different positional flags of applySearchState. Only the search-enabled
     * branch also sets a toolbar title, the localized "more" label.
     */
    override fun setupContent() {
        if (isSearchEnabled) {
            applySearchState(
                false,
                false,
                false,
                true,
                false
            )
            setToolbarTitle(getContextString(this, R.string.more_action_item_label))
        } else {
            applySearchState(
                false,
                false,
                true,
                false,
                false
            )
        }
    }

    override fun onFiltersApplied(selectedFilters: String) {
        // No op
    }

    /**
     * Screen views are reported under the fixed name "more".
     */
    override fun logScreenOpenEvent() {
        app.analytics.tracker.AnalyticsTracker.trackScreen(this, "more")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 202 with result code 203 triggers a refresh. The as? cast means
        // nothing happens when the "more" tag holds a MoreFragment. Super is still called for
        // every result.
        if (requestCode == 202 && resultCode == 203) {
            (supportFragmentManager.findFragmentByTag("more") as? ProfileFragment)?.refreshMyServices()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Order of precedence: with the profile toggle on, a ProfileFragment whose isProfileShown is
     * false consumes the press first. Next, with the SSP revamp toggle on, the base handles it
     * regardless of the back stack. Otherwise one fragment entry is popped, and the base is called
     * only when the stack is empty.
     */
    override fun onBackPressedDelegate() {
        if (FeatureToggleHelperImp.isFeatureSupported("flutter.profile_revamp.enabled")) {
            val fragment = supportFragmentManager.findFragmentByTag("more")
            if (fragment is ProfileFragment && !fragment.isProfileShown()) {
                fragment.onBackPressed()
                return
            }
        }

        if (FeatureToggleHelperImp.isSSPRevampEnabled())
            super.onBackPressedDelegate()
        else {
            if (supportFragmentManager.backStackEntryCount == 0) {
                super.onBackPressedDelegate()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreenMode(false)
        // setFullScreenMode is called before super.onCreate, and injection follows super but comes
        // before anything that reads the injected preferences or view models.
        super.onCreate(savedInstanceState)

        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        setContentView(R.layout.activity_more)
        BaseActivity.currentActivityName = "MoreActivity"
        val isFlutterProfileEnabled =
            FeatureToggleHelperImp.isFeatureSupported("flutter.profile_revamp.enabled")
        if (isFlutterProfileEnabled) {
            // With the profile toggle on, the app bar found through mRootView is hidden. The scan
            // layout and profile/back arrow setup of the other branch are skipped.
            val appBar = (this.mRootView?.findViewById(R.id.app_bar_layout) as? AppBarLayout)
            appBar?.visibility = View.GONE
            applyUserVisibilityToggle()
            addFlutterMoreFragment()
        } else {
            applyUserVisibilityToggle()
            addMoreFragment()
            showScanLayout()
            toggleProfileAndBackArrow(false)
        }
        observeAppNavigation()
        // Events are observed on the main thread because the handlers write preferences, launch
        // activities and call finish. The subscription is added to disposables in onSubscribe and
        // released in onDestroy.
        LanguageSelectorController.languageSelectorPublishSubject
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(languageSelectorObserver)
        observeAddresses()
        // Passing this as owner ties the callback's registration to the activity lifecycle.
        this.onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * While this screen is shown, the native screens the Flutter profile asks for open through
     * IntentRouter, on top of this one, as in BaseFlutterActivity.
     */
    private fun observeAppNavigation() {
        AppNavigatorController.setObserver { navigation ->
            navigation.flag?.let { deepLinkType ->
                IntentRouter.launchDeepLink(
                    deepLinkType, this, false, navigation.bundle, navigation.data, navigation.bringToFront
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
        pageType = "more"
        // Registered again on every resume because onPause replaces the observer with an empty
        // one.
        observeAppNavigation()
    }

    override fun onPause() {
        // The empty lambda makes navigation requests that arrive while this screen is paused do
        // nothing here.
        AppNavigatorController.setObserver { }
        super.onPause()
    }

    /**
     * Example: if moreToSCNGDeeplink is true, the SCAN_AND_GO value goes under "key_bundle_data".
     * If both extras are true, SCNG wins because the when tests it first. If neither is true,
     * service is empty and the fragment gets no arguments.
     */
    private fun addMoreFragment() {
        var bundle: Bundle? = null
        var moreFragment: Fragment = MoreFragment()
        if (intent != null) {
            val isMoreToSCNGDeeplink = intent.getBooleanExtra("moreToSCNGDeeplink", false)
            val isMoreToUMSDeeplink = intent.getBooleanExtra("moreToCARREFOURCITYPLUSDeeplink", false)
            val service = when {
                isMoreToSCNGDeeplink -> ServiceType.SCAN_AND_GO.value
                isMoreToUMSDeeplink -> ServiceType.UMS.value
                else -> ""
            }
            if (!TextUtils.isEmpty(service)) {
                bundle = Bundle()
                bundle.putString("key_bundle_data", service)
                moreFragment.arguments = bundle
            }
        }
        FragmentNavigator.addFragment(
            supportFragmentManager,
            moreFragment,
            findViewById<FrameLayout>(R.id.fr_more_container)!!.id,
            "more"
        )
    }

    /**
     * Reads the same two extras with the same precedence as addMoreFragment, but places
     * ProfileFragment in the container under the same "more" tag.
     */
    private fun addFlutterMoreFragment() {
        var bundle: Bundle? = null
        var moreFragment = ProfileFragment.newInstance()
        if (intent != null) {
            val isMoreToSCNGDeeplink = intent.getBooleanExtra("moreToSCNGDeeplink", false)
            val isMoreToUMSDeeplink =
                intent.getBooleanExtra("moreToCARREFOURCITYPLUSDeeplink", false)
            val service = when {
                isMoreToSCNGDeeplink -> ServiceType.SCAN_AND_GO.value
                isMoreToUMSDeeplink -> ServiceType.UMS.value
                else -> ""
            }
            if (!TextUtils.isEmpty(service)) {
                bundle = Bundle()
                bundle.putString("key_bundle_data", service)
                moreFragment.arguments = bundle
            }
        }
        FragmentNavigator.addFragment(
            supportFragmentManager,
            moreFragment,
            findViewById<FrameLayout>(R.id.fr_more_container)!!.id,
            "more"
        )
    }

    /**
     * Scan & Go's availability polling is started or stopped on every creation according to the
     * toggle.
     */
    private fun applyUserVisibilityToggle() {
        val controller: FendeMexAvailabilityController? =
            FendeMexAvailabilityController(CarrefourApplication.getInstance().mainAppComponent.fendeMexViewModel())
        val isSupported = FeatureToggleHelperImp.isFeatureSupported("scng.user_specific_visibility.enabled")
        if (isSupported) {
            controller?.startPolling()
        } else {
            controller?.stopPolling()
        }
    }

    /**
     * The result is observed with this activity as lifecycle owner. Only a true emission loads the
     * address for the stored store id; false is ignored.
     */
    private fun observeAddresses() {
        AddressController.fetchAllAddresses()
            .observe(
                this
            ) { isFetched ->
                if (isFetched!!) {
                    val storeId =
                        sharedPreferences.tryToGetStoreID()
                    loadAddressForStore(storeId)
                }
            }
    }

    /**
     * Map-based addresses go through the base class's addressViewModel. Otherwise the list-based
     * addressDataViewModel is used. Both are fetched in the current language.
     */
    private fun loadAddressForStore(storeId: String) {
        if (addressViewModel.isAddressWithMapSupported()) {
            addressViewModel.fetchAddress(
                storeId,
                sharedPreferences.getCurrentLanguage()
            )
        } else {
            addressDataViewModel.fetchAddresses(
                storeId,
                sharedPreferences.getCurrentLanguage()
            )
        }
    }

    /**
     * Caches, address state, country data and the application's components are all reset before
     * the deep link launches, and finish then closes this screen. Example: skipLanguage true gives
     * 0. Otherwise shouldReturnToMore false gives -1 and true gives 4.
     */
    private fun navigateAfterCountrySwitch(country: SelectedCountry?, skipLanguage: Boolean) {
        addressDataViewModel.clearCachedDataList()
        resetAddressState()
        sharedPreferences.resetCountryData()
        (application as CarrefourApplication).resetComponents()
        val variableToDecideDeepLink: Int = if (skipLanguage) {
            0
        } else if (!sharedPreferences.shouldReturnToMore()) {
            -1
        } else {
            4
        }
        IntentRouter.launchDeepLink(variableToDecideDeepLink, this)
        finish()
    }

    private fun resetAddressState() {
        addressViewModel.resetValueAfterAddressAction()
        addressViewModel.reset()
    }

    private fun updateBrazeUserInfo(country: SelectedCountry) {
        // A null language code is sent as an empty string.
        brazeRepo.updateUserInformationEvent(this, country.country.storeId, country.languageCode.orEmpty())
    }

    private inner class LanguageSelectorObserver : Observer<LanguageSelectorViewState> {
        override fun onSubscribe(disposable: Disposable) {
            disposables.add(disposable)
        }

        /**
         * Only two states are handled; any other LanguageSelectorViewState passes through with no
         * effect.
         */
        override fun onNext(languageSelectorViewState: LanguageSelectorViewState) {
            if (languageSelectorViewState is LanguageSelectorViewState.PublishCountryAndLanguageConfiguration) {
                val (response, selectedCountry, selectedCountryWithOverrideConfig, skipLanguage) = languageSelectorViewState
                // The address reload and configuration fetch happen only when the response carries
                // a configuration with a store id. The reload also needs a logged-in user, and the
                // fetch needs a non-empty access token.
                if (response.data.countryConfiguration != null && response.data.countryConfiguration!!.storeId != null) {
                    if (sharedPreferences.isLoggedIn()) {
                        loadAddressForStore(
                            sharedPreferences.tryToGetStoreID()
                        )
                    }
                    if (!TextUtils.isEmpty(sharedPreferences.getAccessToken())) {
                        countryConfigurationViewModel.fetchCountryConfiguration(selectedCountry.country.code)
                    }
                }

                // Card number and country of operation are written only when non-empty, so an
                // empty response value leaves the stored one unchanged. The country code is
                // normalized before storing.
                if (!TextUtils.isEmpty(response.data.cardNumber)) {
                    sharedPreferences.setCardNumber(response.data.cardNumber)
                }

                if (!TextUtils.isEmpty(response.data.countryOfOperation)) {
                    sharedPreferences.setCountryOfOperation(
                        StringUtils.normalizeCountryCode(
                            response.data.countryOfOperation
                        )
                    )
                }

                if (skipLanguage) {
                    sharedPreferences.setDeliveryTypeSelected(false)
                }

                AnalyticsTracker.getInstance(this@MoreActivity).track(
                    FirebaseEvents.countrySelectedEvent(
                        selectedCountry.country.code,
                        selectedCountry.languageCode,
                        CountryConfigManager.getDefaultCurrencyCode()
                    )
                )

                // The locale is applied and the switch-in-progress flag cleared before the session
                // restarts with the new country's keys. Stored country data and app flags are
                // cleared afterwards.
                sharedPreferences.applyLocale(this@MoreActivity, false)
                sharedPreferences.setCountrySwitchInProgress(false)
                SessionApplication.startSession(this@MoreActivity, CountryConfigManager.getRichRelevanceApiKey(), CountryConfigManager.getRichRelevanceClientId()) // init on country changed
                sharedPreferences.clearCountryData()
                AppFlags.reset()
                // The downloaded splash screen video is of the old country: deleted
                ContentPicker.requestDirectory(this@MoreActivity, PickerAccess.Default, PickerRequests.Default()) { fileStatus ->
                    if (fileStatus is FileStatus.Ready) {
                        PdfFileStore.deleteFile(fileStatus.uri?.path, "splash_screen_video.mp4")
                    }
                }
                // Clears the saved delivery address so the old country's address is not reused.
                DeliveryHelper.saveAddress(null, sharedPreferences)

                navigateAfterCountrySwitch(selectedCountryWithOverrideConfig, skipLanguage)
                // Still runs after navigateAfterCountrySwitch, since finish only schedules the
                // close and does not stop the current call.
                updateBrazeUserInfo(selectedCountry)
            } else if (languageSelectorViewState is LanguageSelectorViewState.CountrySwitchAuthFailed) {
                loginViewModel.clearUserSession()
                addressDataViewModel.clearCachedDataList()
                sharedPreferences.setLoggedIn(false)
                sharedPreferences.clearUserData()
                LoginManager.getInstance().logOut()
                sharedPreferences.clearTokens()
                DeliveryHelper.saveAddress(null, sharedPreferences)

                // The downloaded splash screen video is of the old country: deleted
                ContentPicker.requestDirectory(this@MoreActivity, PickerAccess.Default, PickerRequests.Default()) { fileStatus ->
                    if (fileStatus is FileStatus.Ready) {
                        PdfFileStore.deleteFile(fileStatus.uri?.path, "splash_screen_video.mp4")
                    }
                }
            }
        }

        /**
         * Under RxJava rules an error ends the subscription, so no later language selector events
         * reach this observer.
         */
        override fun onError(e: Throwable) {
            // No op
        }

        override fun onComplete() {
            // No op
        }

    }

    /**
     * Holds the language selector subscription. It is disposed in onDestroy before super runs.
     */
    private val disposables = CompositeDisposable()

    /** The bottom navigation, which the Flutter profile shows on its "profile" and "buy_again" pages only. */
    fun getToggleView(): View? = navigationView

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * One observer instance is created per activity and passed to the single subscribe call in
     * onCreate.
     */
    private val languageSelectorObserver = LanguageSelectorObserver()

    companion object
}
