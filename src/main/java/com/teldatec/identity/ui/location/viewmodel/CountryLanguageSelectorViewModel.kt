/*
 * Keeps the list of supported countries from the language service and picks a country and language
 * for the app, exposing each outcome through live events and Rx subjects. Detection tries an
 * address lookup for the given coordinates, matched by country name, then the SIM's network
 * country code, and falls back to the manual selection screen. The language comes from the device
 * language if the country offers it, else from the country's default language. The selected and
 * previously saved country and language are shared state: loading the saved choice fills both
 * pairs, and the publish, confirm and switch methods read them later.
 */
package com.teldatec.identity.ui.location.viewmodel

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.location.address.AddressResolver
import com.jalladex.persistence.data.switchcountry.Country
import com.jalladex.persistence.data.switchcountry.CountryLanguage
import com.jalladex.persistence.data.switchcountry.SwitchCountryResponse
import com.cysanex.base.helper.core.LanguageSelectorController
import com.cysanex.base.helper.core.LanguageSelectorViewState
import com.cysanex.base.helper.core.SelectedCountry
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.identity.data.repository.location.BrazeCountrySelectRepo
import com.teldatec.identity.data.repository.location.LanguageService
import app.locale.LocaleHelper
import app.logging.Logger
import wrapper.maps.GeoPoint
import network.NetworkUtils
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.UUID

class CountryLanguageSelectorViewModel constructor(
    application: Application,
    val schedulerProvider: SchedulerProvider,
    val brazeCountrySelectRepo: BrazeCountrySelectRepo,
    val sharedPreferences: BaseSharedPreferences,
    val languageService: LanguageService,
    val fetchLatLngAddress: AddressResolver
) : ScopedDisposableViewModel(application, schedulerProvider) {
    private val context = application.applicationContext
    /**
     * Set by selectCountry and by loadSelectedCountryAndLanguage; performSwitchCountry does
     * nothing while this is null.
     */
    var selectedCountry: Country? = null
        private set
    /**
     * Filled only from the saved country in loadSelectedCountryAndLanguage, so it stays null on a
     * first launch and is then left out of the published configuration.
     */
    var previousSelectedCountry: Country? = null
        private set
    /**
     * Changed only through setIsFirstLaunch; confirmAndSaveCountryAndLanguage takes its
     * first-launch flag from its own parameter instead.
     */
    var isFirstLaunch = false
        private set
    /**
     * Read once when the view model is built, so a later change of system language is not seen by
     * getLanguageByRules.
     */
    private val deviceLanguage = Resources.getSystem().configuration.locale.language
    var previousSelectedLanguageCode: String? = null
        private set
    var selectedLanguageCode: String? = null
        private set
    /**
     * Replaced on each successful fetch and cleared on error; detection only runs against a
     * non-empty list.
     */
    val supportedCountries = ArrayList<Country>()
    val languageAndCountryEvent: SingleLiveEvent2<UiResult<List<Country>>> = SingleLiveEvent2()
    val selectedCountryEvent: SingleLiveEvent2<UiResult<SelectedCountry>> = SingleLiveEvent2()
    val publishCountrySelectionSubject: PublishSubject<Boolean> = PublishSubject.create()
    val countrySelectionScreenEvent: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    val countryAndLanguageSelectionScreenEvent: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    val loaderSubject: PublishSubject<Boolean> = PublishSubject.create()
    val preSelectedCountryDetectedEvent: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    val selectedCountryOnClick: SingleLiveEvent2<Country> = SingleLiveEvent2()
    private val uuid = UUID.randomUUID().toString()

    /**
     * Posts the error, asks the UI for manual country selection and hides the loader, in that
     * order.
     */
    private fun countryDetectionFailed() {
        selectedCountryEvent.postValue(UiResult.MessageError())
        loadCountrySelectionScreen()
        postLoaderEvent(false)
    }

    private fun fetchCountries(detect: Boolean = false, latitude: Double? = null, longitude: Double? = null) {
        // Offline, this returns without fetching; a requested detection is reported as failed.
        if (!NetworkUtils.isConnected(AppComponentHolder.get())) {
            if (detect) countryDetectionFailed()
            return
        }

        execute(
            true,
            languageService.getCountryLanguage()
        ) { dataWrapper ->
            switchState(dataWrapper, {
                postLoaderEvent(true)
            }, {
                postLoaderEvent(false)
                // Clearing before adding keeps repeated fetches from duplicating entries.
                supportedCountries.clear()
                supportedCountries.addAll(it.data.data.countries)
                languageAndCountryEvent.postValue(UiResult.MessageSuccess(it.data.data.countries))
                // The list is filled by now, so the re-entered detectCountry goes on to the actual
                // lookup.
                if (detect) detectCountry(latitude, longitude)
            }, {
                postLoaderEvent(false)
                languageAndCountryEvent.postValue(UiResult.MessageError())
                // Leaving the list empty makes the next detectCountry call fetch again.
                supportedCountries.clear() })
        }
    }

    /**
     * Only a ready SIM yields a match: with SIM_STATE_READY and countryIso "ae", a country with
     * code "AE" is returned. An absent SIM, any other state, or no match returns null.
     */
    private fun getDefaultCountry(simState: Int, countryIso: String): Country? {
        var countryDefault: Country? = null
        when (simState) {
            TelephonyManager.SIM_STATE_ABSENT -> {
            }
            TelephonyManager.SIM_STATE_READY -> {
                for (country in supportedCountries) {
                    if (country.code.equals(countryIso, ignoreCase = true)) {
                        countryDefault = country
                        break
                    }
                }
            }
            else -> {
            }
        }
        return countryDefault
    }

    /**
     * The device language wins when the country lists it. For example, device "EN" with languages
     * "en" and default "ar" gives "en", and device "fr" gives "ar". Null if neither matches.
     */
    private fun getLanguageByRules(country: Country): String? {
        var languages = country.countryLanguages.find { language ->
            language.code.lowercase() == deviceLanguage.lowercase()
        }?.code

        if (languages != null)
            return languages
        else
            languages = country.countryLanguages.find {
                it.isDefault
            }?.code
        return languages
    }

    private fun getTelephoneNetworkLocation(): Country? {
        // The network country is only matched while the SIM is ready
        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return null
        var country: Country? = null
        country = getDefaultCountry(telephonyManager.simState, telephonyManager.networkCountryIso)
        return country
    }

    /**
     * Matches the resolved address's country name against supported country names, ignoring case,
     * so a name the server spells differently finds no country.
     */
    private fun loadCountryFromCoordinates(
        latitude: Double,
        longitude: Double,
        onSuccess: (SelectedCountry) -> Unit,
        onError: (String) -> Unit
    ) = fetchLatLngAddress.lookupAddress(GeoPoint(longitude, latitude), { response ->
        val country = supportedCountries.firstOrNull { country ->
            country.name.equals(
                other = response.countryName,
                ignoreCase = true
            )
        }
        if (country != null) {
            // selectCountry already posts a selection event without the detected flag; onSuccess
            // then posts one again with it set to true.
            selectCountry(country)
            onSuccess(SelectedCountry(country, getLanguageByRules(country), true))
        } else countryDetectionFailed()
    }) {
        onError(it)
    }

    /**
     * Any exception from the telephony lookup is logged and treated like no match, so the user
     * still reaches the selection screen.
     */
    private fun loadCountryFromLocale() {
        try {
            val country = getTelephoneNetworkLocation()
            if (country != null) {
                postLoaderEvent(false)
                selectCountry(country)
                selectedCountryEvent.postValue(
                    UiResult.MessageSuccess(
                        SelectedCountry(
                            country,
                            getLanguageByRules(country),
                            true
                        )
                    )
                )
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d(e)
        }
        countryDetectionFailed()
    }

    /**
     * Only the four recognised codes are applied, ignoring case. Anything else, including an empty
     * string, sets both the locale and the stored language to the default code.
     */
    private fun selectAppLanguage(languageCode: String) {

        when {
            languageCode.equals(LocaleHelper.getEnglishLanguageCode(), ignoreCase = true) -> {
                LocaleHelper.setLocale(AppComponentHolder.get(), LocaleHelper.getEnglishLanguageCode())
                AppComponentHolder.get().sharedPreferences.setLanguageCode(LocaleHelper.getEnglishLanguageCode())
            }
            languageCode.equals(LocaleHelper.getArabicLanguageCode(), ignoreCase = true) -> {
                LocaleHelper.setLocale(AppComponentHolder.get(), LocaleHelper.getArabicLanguageCode())
                AppComponentHolder.get().sharedPreferences.setLanguageCode(LocaleHelper.getArabicLanguageCode())
            }
            languageCode.equals(LocaleHelper.getFrenchLanguageCode(), ignoreCase = true) -> {
                LocaleHelper.setLocale(AppComponentHolder.get(), LocaleHelper.getFrenchLanguageCode())
                AppComponentHolder.get().sharedPreferences.setLanguageCode(LocaleHelper.getFrenchLanguageCode())
            }
            languageCode.equals(LocaleHelper.getUrduLanguageCode(), ignoreCase = true) -> {
                LocaleHelper.setLocale(AppComponentHolder.get(), LocaleHelper.getUrduLanguageCode())
                AppComponentHolder.get().sharedPreferences.setLanguageCode(LocaleHelper.getUrduLanguageCode())
            }
            else -> {
                LocaleHelper.setLocale(AppComponentHolder.get(), LocaleHelper.getDefaultLanguageCode())
                AppComponentHolder.get().sharedPreferences.setLanguageCode(LocaleHelper.getDefaultLanguageCode())
            }
        }
    }

    /**
     * Hands the new choice to the shared language selector stream. The previous pair is attached
     * only when a saved country was loaded earlier.
     */
    fun confirmAndSaveCountryAndLanguage(
        switchCountryResponse: SwitchCountryResponse,
        country: Country,
        forceUpdate: Boolean
    ) {
        LanguageSelectorController.languageSelectorPublishSubject
            .onNext(
                LanguageSelectorViewState.PublishCountryAndLanguageConfiguration(
                    switchCountryResponse = switchCountryResponse,
                    selectedCountry = SelectedCountry(country, selectedLanguageCode),
                    previousSelectedCountry = previousSelectedCountry?.let {
                        SelectedCountry(
                            it,
                            previousSelectedLanguageCode
                        )
                    },
                    isFirstLaunch = forceUpdate
                )
            )
    }

    /**
     * Sends the selected country's store id and language to the country-select repository; nulls
     * are passed through when nothing is selected.
     */
    fun confirmAndSaveCountryAndLanguageEvents() {
        brazeCountrySelectRepo.updateUserInformationEvent(
            AppComponentHolder.get(),
            selectedCountry?.storeId,
            selectedLanguageCode
        )
        brazeCountrySelectRepo.onBoardTriggerEvent(AppComponentHolder.get())
    }

    fun detectCountry(latitude: Double? = null, longitude: Double? = null) {
        postLoaderEvent(true)
        // Detection needs the supported list, so this fetches it and re-enters with the same
        // coordinates once it loads. If the device is offline the detection is reported as failed.
        if (supportedCountries.isEmpty()) {
            fetchCountries(true, latitude, longitude)
            return
        }
        // Both coordinates are needed; with either one missing only the SIM network country is
        // tried.
        if (latitude != null && longitude != null)
            loadCountryFromCoordinates(latitude, longitude, {
                selectedCountryEvent.postValue(UiResult.MessageSuccess(it))
                postLoaderEvent(false)
            }) {
                // A lookup error falls back to the SIM network country, which reports its own
                // success or failure.
                loadCountryFromLocale()
                postLoaderEvent(false)
            }
        else loadCountryFromLocale()
    }

    /**
     * True when country code or language differs from the saved pair. Saved AE/en with selected
     * AE/ar gives true, and a first launch with any selection also gives true because the previous
     * code is null.
     */
    fun isCountryChangePublishable(): Boolean {
        return previousSelectedCountry?.code != selectedCountry?.code ||
            previousSelectedLanguageCode != selectedLanguageCode
    }

    fun loadCountrySelectionScreen() {
        countrySelectionScreenEvent.postValue(true)
    }

    /**
     * Copies the saved values into both the current and the previous fields, so
     * isCountryChangePublishable starts out false.
     */
    fun loadSelectedCountryAndLanguage() {
        postLoaderEvent(true)
        if (CountryConfigManager.hasSelectedCountry(context)) {
            selectedCountry = CountryConfigManager.loadSelectedCountry(context)
            selectedLanguageCode = AppComponentHolder.get().sharedPreferences.languageCode
            val savedLanguageCode = selectedLanguageCode
            previousSelectedCountry = selectedCountry
            previousSelectedLanguageCode = savedLanguageCode
            preSelectedCountryDetectedEvent.postValue(true)
        }
        selectedCountry?.let {
            selectedCountryEvent.postValue(
                UiResult.MessageSuccess(
                    SelectedCountry(
                        it,
                        selectedLanguageCode
                    )
                )
            )
            postLoaderEvent(false)
        } ?: selectedCountryEvent.postValue(UiResult.MessageLoading())
    }

    /**
     * Saves the selected country, clears the listed user data stores, applies the language, then
     * writes values from the server response.
     */
    fun performSwitchCountry(switchCountryResponse: SwitchCountryResponse) {
        selectedCountry?.let {
            CountryConfigManager.saveSelectedCountry(AppComponentHolder.get(), it)
            AppComponentHolder.get().sharedPreferences.clearCartData()
            AppComponentHolder.get().sharedPreferences.clearCheckoutData()
            AppComponentHolder.get().sharedPreferences.clearAddressData()
            AppComponentHolder.get().sharedPreferences.clearWishlistData()
            AppComponentHolder.get().sharedPreferences.clearSearchData()
            AppComponentHolder.get().sharedPreferences.clearOrderData()
            // A null language code arrives here as a non-null string and so takes the default
            // branch.
            selectAppLanguage(StringUtils.getNonNullString(selectedLanguageCode))
            AppComponentHolder.get().sharedPreferences.clearLocalData()
            //Save server response relative data
            AppComponentHolder.get().sharedPreferences.setStoreId(
                switchCountryResponse.data.countryConfiguration?.storeId
            )
            AppComponentHolder.get().sharedPreferences.setCountrySelected(
                switchCountryResponse.data.countryConfiguration?.countrySelected
            )
            // The default food POS is written only when present; otherwise this method leaves the
            // stored value alone.
            if (switchCountryResponse.data.countryConfiguration?.richRelevanceConfig != null &&
                switchCountryResponse.data.countryConfiguration?.richRelevanceConfig?.defaultFoodPOS != null
            ) {
                AppComponentHolder.get().sharedPreferences.setDefaultFoodPos(
                    switchCountryResponse.data.countryConfiguration?.richRelevanceConfig?.defaultFoodPOS
                )
            }
            // The localized currency code is preferred, then the default currency; with neither,
            // the stored code is not changed.
            if (switchCountryResponse.data.countryConfiguration != null) {
                if (switchCountryResponse.data.countryConfiguration?.currencyCodeLocalized != null) {
                    AppComponentHolder.get().sharedPreferences.setCurrencyCode(
                        switchCountryResponse.data.countryConfiguration?.currencyCodeLocalized
                    )
                } else if (switchCountryResponse.data.countryConfiguration?.defaultCurrency != null) {
                    AppComponentHolder.get().sharedPreferences.setCurrencyCode(
                        switchCountryResponse.data.countryConfiguration?.defaultCurrency
                    )
                }
            }
        }
    }

    fun postLoaderEvent(show: Boolean) {
        if (show) {
            loaderSubject.onNext(true)
        } else {
            loaderSubject.onNext(false)
        }
    }

    fun publishCountryAndLanguageChange() {
        publishCountrySelectionSubject.onNext(true)
    }

    /**
     * Posts the clicked-country event on every call, including calls made by detection. navigate
     * additionally opens the country and language screen.
     */
    fun selectCountry(country: Country, navigate: Boolean = false) {
        selectedCountry = country
        selectedCountryOnClick.postValue(country)
        if (navigate) countryAndLanguageSelectionScreenEvent.postValue(
            true
        )
        // All language flags are reset before the language is chosen again by the device-language
        // rule.
        country.countryLanguages.forEach {
            it.setSelected(false)
        }
        selectedLanguageCode = getLanguageByRules(country)
        selectedCountryEvent.postValue(UiResult.MessageSuccess(SelectedCountry(country, selectedLanguageCode)))
    }

    /**
     * Only records the code; no event is posted and the languages' selected flags are not changed.
     */
    fun selectLanguage(countryLanguage: CountryLanguage) {
        selectedLanguageCode = countryLanguage.code
    }

    fun setIsFirstLaunch(isFirstLaunch: Boolean) {
        this.isFirstLaunch = isFirstLaunch
    }

    /**
     * Fetches without detection; when offline this returns silently and leaves the list empty.
     */
    init {
        fetchCountries()
    }
}
