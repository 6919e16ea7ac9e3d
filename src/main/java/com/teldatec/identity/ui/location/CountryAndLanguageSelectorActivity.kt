/*
 * Hosts the country and language selection flow, moving between two navigation destinations and
 * running the country switch request once a choice is confirmed. Confirming a country makes the
 * switch request. On success, the switch response is applied to the view model and to
 * CountryConfigManager, and feature toggles are refreshed. A logged-in user then has their profile
 * fetched before the choice is saved; otherwise the choice is saved at once. Loader visibility
 * comes from two view models' Rx subjects and from the switch and profile results. The firstLaunch
 * flag decides whether the user may leave the root screen.
 */
package com.teldatec.identity.ui.location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.analytics.FirebaseEvents
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.di5.AppContextModule
import app.impression.getContextString
import app.ui.binding.hide
import app.ui.binding.show
import com.jalladex.carrefouruae.address.R as AddressR
import com.jalladex.persistence.data.switchcountry.Country
import com.jalladex.persistence.data.switchcountry.SwitchCountryResponse
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel
import com.cysanex.base.helper.core.LanguageSelectorController
import com.cysanex.base.helper.core.LanguageSelectorViewState
import com.cysanex.base.presentation.BaseComponentProvider
import app.deeplink.AppUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.identity.R
import com.teldatec.identity.databinding.ActivityLanguageCountrySelectorBinding
import com.teldatec.identity.ui.location.di.component.CountrySelectorComponent
import com.teldatec.identity.ui.location.di.component.DaggerModuleComponent
import com.teldatec.identity.ui.location.di.module.CountrySelectorModule
import com.teldatec.identity.ui.location.di.module.SwitchCountryModule
import com.teldatec.identity.ui.location.fragment.CountryAndLanguageSelectorFragment
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel
import network.NetworkUtils
import javax.inject.Inject
import app.logging.Logger
import statusbar.StatusBarHelper
import analytics.AnalyticsTracker
import app.analytics.tracker.AnalyticsTracker as ScreenTracker
import schedulers.SchedulerProvider

/**
 * The component must be created and injected in onCreate before any view model field is read,
 * because every observer and subscription below uses the injected instances.
 */
class CountryAndLanguageSelectorActivity : BaseComponentProvider() {

    @Inject
    lateinit var countryLanguageSelectorViewModel: CountryLanguageSelectorViewModel

    @Inject
    lateinit var switchCountryViewModel: SwitchCountryViewModel

    @Inject
    lateinit var featureToggleViewModel: FeatureToggleViewModel

    private lateinit var textview_toolbar_title: TextView
    private lateinit var button_back: View
    private lateinit var loaderAnimatedView: ImageView
    private var navController: NavController? = null
    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences
    /**
     * When true, the back button on the root screen is hidden and back from the root does not
     * finish, so the user has to complete a selection.
     */
    private var firstLaunch: Boolean = false
    private var isUserLogin: Boolean = false
    companion object {
        val EXTRA_IS_FROM_LAUNCH = "extra_from_launch"
        val EXTRA_IS_USER_LOGIN = "extra_is_user_login"

        /**
         * Both flags travel as Intent extras read in onCreate; for example getStartIntent(ctx,
         * true, false) opens the flow without a back exit on the root screen and logs it as
         * "select_country_language".
         */
        fun getStartIntent(context: Context, isFirstLaunch: Boolean, isUserLoggedIn: Boolean): Intent {
            return Intent(context, CountryAndLanguageSelectorActivity::class.java).putExtra(EXTRA_IS_FROM_LAUNCH, isFirstLaunch).putExtra(
                EXTRA_IS_USER_LOGIN, isUserLoggedIn)
        }
    }

    private lateinit var binding: ActivityLanguageCountrySelectorBinding

    private val countrySelectionScreenNavigationEventObserver =
        Observer<Boolean> { isCountryScreenVisible ->
            if (isCountryScreenVisible) {
                // The country list screen always shows the back button, even on first launch,
                // because returning from it only pops back to the root screen.
                setToolbar(getContextString(this, R.string.country_selector_screen_name), true)
                navigate(R.id.action_countryAndLanguageSelectorFragment_to_selectCountryFragment)
            }
        }
    private val countryAndLanguageSelectionScreenNavigationEventObserver =
        Observer<Boolean> { isCountryAndLangScreenVisible ->
            if (isCountryAndLangScreenVisible) {
                // The root screen shows back only outside first launch, matching
                // onBackPressedDelegate, which refuses to finish the activity there on first
                // launch.
                setToolbar(getContextString(this,R.string.country_and_language_selector_screen_name), !firstLaunch)
                navigate(
                    R.id.action_selectCountryFragment_to_countryAndLanguageSelectorFragment,
                    Bundle().apply {
                        // The flag is passed as false so the root fragment opened from here knows
                        // it was not reached through automatic detection.
                        putBoolean(
                            "EXTRA_IS_COUNTRY_AND_LANGUAGE_DETECTION",
                            false
                        )
                    }
                )
            }
        }
    /**
     * Handles the switch request result; the loader shown on MessageLoading is hidden on error, or
     * on success for a guest, while for a logged-in user it stays up until the profile result
     * arrives.
     */
    private val switchCountryObserver: Observer<UiResult<SwitchCountryResponse>> =
        Observer<UiResult<SwitchCountryResponse>> { appViewState ->
            when (appViewState) {
                is UiResult.MessageLoading -> {
                    showLoader()
                }
                is UiResult.MessageSuccess -> {
                    val switchCountryResponse = appViewState.data
                    if (switchCountryResponse != null) {
                        countryLanguageSelectorViewModel.performSwitchCountry(
                            switchCountryResponse
                        )
                        // The response is pushed to the view model and to the global config before
                        // the toggle refresh so the refreshed toggles are fetched with the new
                        // country settings.
                        CountryConfigManager.applySwitchCountryResponse(switchCountryResponse)
                        featureToggleViewModel.refreshFeatureToggleData()
                        // Login state is read from shared preferences at response time, not from
                        // the launch extra, so a login that happened after launch is still
                        // honoured.
                        if(baseSharedPreferences.isLoggedIn)
                            switchCountryViewModel.getProfile(switchCountryResponse)
                        else{
                            hideLoader()
                            val selectedCountry = countryLanguageSelectorViewModel.selectedCountry
                            if (selectedCountry != null) {
                                countryLanguageSelectorViewModel.confirmAndSaveCountryAndLanguage(switchCountryResponse, selectedCountry, firstLaunch)
                            }
                        }
                    }
                }

                is UiResult.MessageError -> {
                    hideLoader()
                }
                else -> {}
            }
        }

    /* User profile loaded after the country switch */

    private val updateSwitchCountryData = Observer<UiResult<SwitchCountryResponse>> { appViewState ->
        when (appViewState) {
            is UiResult.MessageLoading -> {
            }
            is UiResult.MessageSuccess -> {
                hideLoader()
                val switchCountryProfileResponse = appViewState.data
                if (switchCountryProfileResponse != null) {
                    // The loyalty card number from the profile response is stored before the
                    // selection is confirmed, so it is saved before the country and language
                    // selection is confirmed.
                    baseSharedPreferences.saveLoyaltyCardNumber(switchCountryProfileResponse.data.loyaltyCardNumber)
                    val selectedCountry = countryLanguageSelectorViewModel.selectedCountry
                    if (selectedCountry != null) {
                        countryLanguageSelectorViewModel.confirmAndSaveCountryAndLanguage(switchCountryProfileResponse, selectedCountry, firstLaunch)
                    }
                }
            }
            is UiResult.MessageError -> {
                hideLoader()
            }
            else -> {
            }
        }
    }

    /**
     * An authentication failure during the switch is broadcast on the shared language selector
     * subject, then the country and language change is published anyway.
     */
    private val authenticationErrorObserver: Observer<Boolean> = Observer {
        if (it) {
            LanguageSelectorController.languageSelectorPublishSubject
                .onNext(LanguageSelectorViewState.CountrySwitchAuthFailed(it))
            countryLanguageSelectorViewModel.publishCountryAndLanguageChange()
        }
    }

    /**
     * LiveData observers are tied to this activity's lifecycle, while the Rx subscriptions are
     * collected in compositeDisposable so unbindObservers can clear them together.
     */
    private fun bindObservers() {
        countryLanguageSelectorViewModel.countrySelectionScreenEvent
            .observe(this, countrySelectionScreenNavigationEventObserver)
        countryLanguageSelectorViewModel.countryAndLanguageSelectionScreenEvent
        .observe(this, countryAndLanguageSelectionScreenNavigationEventObserver)
        switchCountryViewModel.getSwitchCountryData().observe(this, switchCountryObserver)
        switchCountryViewModel.getUserProfileLiveData().observe(this,updateSwitchCountryData)
        switchCountryViewModel.getAuthenticationErrorLiveData().observe(this, authenticationErrorObserver)

        // Both loader subjects drive the same progress view, so whichever emits last decides
        // visibility.
        compositeDisposable.add(countryLanguageSelectorViewModel.loaderSubject
                    .observeOn(SchedulerProvider.mainThread()).subscribe { loaderVisible: Boolean ->
                        if (loaderVisible) {
                            showLoader()
                        } else {
                            hideLoader()
                        }
                    })

        compositeDisposable.add(switchCountryViewModel.getLoaderSubject()
            .observeOn(SchedulerProvider.mainThread()).subscribe { loaderVisible: Boolean ->
                if (loaderVisible) {
                    showLoader()
                } else {
                    hideLoader()
                }
            })

        // A true emission starts the switch request; a false one is treated as a back action.
        compositeDisposable.add(countryLanguageSelectorViewModel.publishCountrySelectionSubject.observeOn(SchedulerProvider.mainThread())
            .subscribe { isVisible: Boolean ->
                if (isVisible) {
                    val selectedCountry = countryLanguageSelectorViewModel.selectedCountry
                    // Without a selected country or a network connection nothing is saved or
                    // requested, and the screen stays as it is.
                    if (selectedCountry != null && NetworkUtils.isNetworkAvailable(this)) {
                        // The language code is saved before the request, so it is already stored
                        // before the switch result comes back.
                        baseSharedPreferences
                            .saveLanguageCode(countryLanguageSelectorViewModel.selectedLanguageCode)
                        switchCountryViewModel.getSwitchCountry(
                            selectedCountry.storeId,
                            StringUtils.formatLanguageCode(countryLanguageSelectorViewModel.selectedLanguageCode)
                        )
                    }
                } else {
                    onBackPressedDelegate()
                }
            })
    }

    /**
     * Back handling for both the toolbar button and the selection subject: on the root fragment it
     * finishes the activity unless this is the first launch, otherwise it restores the root title
     * and pops through the back dispatcher.
     */
    fun onBackPressedDelegate() {
        navController?.currentDestination?.apply {
            hideKeyboard()
            // The destination is identified by its fragment class name, so moving or renaming
            // CountryAndLanguageSelectorFragment changes which branch runs.
            if ((this as FragmentNavigator.Destination).className == CountryAndLanguageSelectorFragment::class.java.name) {
                if(!firstLaunch)
                    finish()
            } else {
                setToolbar(getContextString(this@CountryAndLanguageSelectorActivity, R.string.country_and_language_selector_screen_name),!firstLaunch)
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun unbindObservers() {
        countryLanguageSelectorViewModel.countrySelectionScreenEvent
            .removeObservers(this)
        countryLanguageSelectorViewModel.countryAndLanguageSelectionScreenEvent
            .removeObservers(this)
        switchCountryViewModel.getSwitchCountryData().removeObservers(this)
        switchCountryViewModel.getAuthenticationErrorLiveData()
            .removeObservers(this)
        // Clearing rather than disposing the composite keeps it usable; every subscription added
        // in bindObservers is dropped here.
        compositeDisposable.clear()
    }

    /**
     * Builds the component once and caches it in mComponent, so later calls return the same
     * instance and the same injected objects.
     */
    override fun getComponent(): CountrySelectorComponent? {
        if (mComponent == null) {
            mComponent = DaggerModuleComponent.builder()
                .contextModule(AppContextModule(AppComponentHolder.get()))
                .build().plus(CountrySelectorModule(), SwitchCountryModule())
        }
        return mComponent as CountrySelectorComponent?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent()?.inject(this)
        // Extras are read before setIsFirstLaunch so the view model gets the real launch mode; a
        // missing extra counts as false.
        firstLaunch = intent.getBooleanExtra(EXTRA_IS_FROM_LAUNCH, false)
        isUserLogin = intent.getBooleanExtra(EXTRA_IS_USER_LOGIN, false)
        countryLanguageSelectorViewModel.setIsFirstLaunch(firstLaunch)
        binding = ActivityLanguageCountrySelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarHelper.setStatusBarColor(
            activity = this,
            color = ContextCompat.getColor(this, BaseR.color.colorF7F8F9)
        )

        // The custom toolbar's visibility follows the feature toggle, and setToolbar uses the same
        // toggle to decide whether to set the bar's own title.
        binding.countrySelectorToolbar.setVisible(FeatureToggleHelperImp.isNewCarrefourNowJourneySupported())

        // The title and back views are looked up from the inflated layout after setContentView;
        // the non-null assertions make a layout without them fail here rather than later in
        // setToolbar.
        textview_toolbar_title = findViewById<TextView>(AddressR.id.textview_toolbar_title)!!
        button_back =  findViewById<View>(AddressR.id.button_back)!!

        setToolbar(getContextString(this, R.string.country_and_language_selector_screen_name),!firstLaunch)

        button_back.setOnClickListener {
            onBackPressedDelegate()
        }

        bindObservers()
        initNavigation()
        logSupportedTLSVersionEvent(firstLaunch)
        // loaderAnimatedView must be assigned before showLoader runs, since showLoader passes it
        // to showProgressBar.
        loaderAnimatedView = binding.countrySelectorProgressBar.mafLoaderview
    }

    private fun initNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.country_selector_nav_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun logSupportedTLSVersionEvent(isFirstLaunch: Boolean) {
        val notice = AppUtils.getAppNotice(
            this,
            resources.getString(BaseR.string.app_name),
            getContextString(this, BaseR.string.google_play_service_notice)
        )
        // The event carries the notice text, the fixed "app_launch" source, the first-launch flag
        // as a string and the current default currency code.
        AnalyticsTracker.getInstance(this).track(
            FirebaseEvents.tlsSupportEvent(
                notice.toString(),
                "app_launch",
                isFirstLaunch.toString(),
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    /**
     * An IllegalArgumentException from the navigation controller, such as an action not valid from
     * the current destination, is logged instead of crashing.
     */
    private fun navigate(destinationId: Int, bundle: Bundle? = null) {
        try {
            navController?.navigate(destinationId, bundle)
        } catch (e: IllegalArgumentException) {
            Logger.log(e)
        }
    }

    private fun setToolbar(toolbarText: String, isBackVisible: Boolean) {
        textview_toolbar_title.text = toolbarText
        // Without the new journey the toolbar's binding hides this title view (setVisible): the bar's own title names the screen.
        if (!FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) binding.countrySelectorToolbar.toolbar.title = toolbarText
        // The extension helpers show and hide the back button according to the flag the caller
        // passes.
        if(isBackVisible)
            button_back.show()
        else
            button_back.hide()
    }

    override fun onDestroy() {
        // Observers and subscriptions are removed before the base class tears down, so no callback
        // runs against a destroyed activity.
        unbindObservers()
        super.onDestroy()
    }

    override fun logScreenOpenEvent() {
        intent?.let { safeIntent ->
            val screenName = if(safeIntent.getBooleanExtra(EXTRA_IS_FROM_LAUNCH, false)) "select_country_language" else "more/country_and_language"
            ScreenTracker.trackScreen(this, screenName)
        }

    }

    private fun showLoader() {
        showProgressBar(loaderAnimatedView, binding.countrySelectorProgressBar.progressBarLayout)
    }
    /**
     * Only the layout is passed when hiding, whereas showing also hands over the animated loader
     * view.
     */
    private fun hideLoader() {
        hideProgressBar( binding.countrySelectorProgressBar.progressBarLayout)
    }
}
