/*
 * Shows a detected or previously chosen country together with its languages, and lets the user
 * pick a language and confirm the pair. initiView binds the observers and, in detection mode, asks
 * the view model to load the selection. A Loading result starts the location-permission check in
 * initCountryLoader. That check either fetches a location, which feeds detectCountry with
 * coordinates, or falls back to detectCountry without them. A Success result fills the name, flag
 * and language list, and the confirm button then publishes the change, after a dialog when this is
 * not the first launch.
 */
package com.teldatec.identity.ui.location.fragment

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.AppComponentHolder
import app.callback2.ItemListener
import app.country.CountryConfigManager
import app.locale.LocaleHelper
import app.logging.Logger2
import feedback.CoachMarkHelper
import app.impression.getFragmentString
import com.jalladex.persistence.data.switchcountry.Country
import com.jalladex.persistence.data.switchcountry.CountryLanguage
import com.cysanex.base.helper.core.SelectedCountry
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.utils.LocationUtils
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.identity.R
import com.teldatec.identity.data.repository.location.BrazeCountrySelectRepo
import com.teldatec.identity.databinding.FragmentCountryAndLanguageSelectorBinding
import com.teldatec.identity.ui.location.adapter.LanguageAdapter
import com.teldatec.identity.ui.location.di.component.CountrySelectorComponent
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel
import javax.inject.Inject

class CountryAndLanguageSelectorFragment : BaseDaggerFragment<FragmentCountryAndLanguageSelectorBinding>() {

    companion object {
        /**
         * Argument key read in initiView; when the bundle lacks it, Bundle.getBoolean yields
         * false, which switches to selection mode.
         */
        const val EXTRA_IS_COUNTRY_AND_LANGUAGE_DETECTION = "EXTRA_IS_COUNTRY_AND_LANGUAGE_DETECTION"
    }

    private val TAG: String = CountryAndLanguageSelectorFragment::class.java.name
    /**
     * Stays true when the fragment has no arguments bundle at all, so detection is the default.
     */
    private var isCountryAndLanguageDetection: Boolean = true
    private lateinit var languageAdapter: LanguageAdapter

    @Inject
    lateinit var countryLanguageSelectorViewModel: CountryLanguageSelectorViewModel

    @Inject
    lateinit var brazeCountrySelectRepo: BrazeCountrySelectRepo

    @Inject
    lateinit var permissionViewModel: LocationPermissionViewModel

    private val onItemSelectCountry = Observer<Country> {
        binding.tvCountryName.text = StringUtils.nullToEmpty(it.name)
    }

    /**
     * Observer for capturing if location permission is granted or revoked
     */
    private val locationPermissionObserver = Observer<Boolean> {
        // A true emission from rationaleVisible starts the location-based path; false falls back
        // to detection without coordinates.
        if (it) initCountryLoaderWithLocation() else countryLanguageSelectorViewModel.detectCountry()
    }

    private val localEnabledObserver = Observer<Boolean> {
        // Only a false value reacts, falling back to detection without coordinates; true is
        // ignored here.
        if (!it) countryLanguageSelectorViewModel.detectCountry()
    }

    /**
     * Observes location update
     */
    private val userLocationObserver = Observer<Location> {
        // Longitude is passed before latitude; a null location falls back to detectCountry with no
        // arguments.
        it?.run { countryLanguageSelectorViewModel.detectCountry(it.longitude, it.latitude) } ?: countryLanguageSelectorViewModel.detectCountry()
    }

    private val locationPermissionPermanentlyDeniedObserver = Observer<Boolean> {
        if (it) {
            countryLanguageSelectorViewModel.detectCountry()
        }
    }

    /**
     * Observer for the selected country detection result
     */
    private val selectedCountryObserver = Observer<UiResult<SelectedCountry>> {appViewState ->
        run {
            when (appViewState) {
                is UiResult.MessageError -> {
                    // The loader is hidden before the toast, and the views keep whatever they
                    // showed before.
                    countryLanguageSelectorViewModel.postLoaderEvent(false)
                    Toast.makeText(requireContext(), getFragmentString(R.string.str_country_selection_detection_failed), Toast.LENGTH_LONG).show()
                }
                is UiResult.MessageSuccess -> {
                    // Null data loads nothing, but the loader is still hidden.
                    appViewState.data?.let { loadSelectedCountry(it) }
                    countryLanguageSelectorViewModel.postLoaderEvent(false)
                }
                is UiResult.MessageLoading -> {
                    // Each Loading emission both shows the loader and reruns the whole permission
                    // check, so repeated Loading states repeat the location request.
                    countryLanguageSelectorViewModel.postLoaderEvent(true)
                    initCountryLoader()
                }
                else -> {
                }
            }
        }
    }

    private val preSelectedCountryDetectedObserver = Observer<Boolean> {
        if (it) {
            // Overrides the label chosen in initiView once the view model reports whether the
            // country was preselected (true) or detected (false).
            binding.lblCountry.text = getFragmentString(R.string.str_selected_country_message)
        } else {
            binding.lblCountry.text = getFragmentString(R.string.str_detected_country_message)
        }
    }

    /**
     * Registered from initiView against viewLifecycleOwner, so it needs a live view and stops
     * delivering once that view is destroyed.
     */
    private fun bindObservers() {
        countryLanguageSelectorViewModel.selectedCountryEvent.observe(viewLifecycleOwner, selectedCountryObserver)
        countryLanguageSelectorViewModel.selectedCountryOnClick.observe(viewLifecycleOwner, onItemSelectCountry)
        permissionViewModel.rationaleVisible.observe(viewLifecycleOwner, locationPermissionObserver)
        permissionViewModel.settingsRequested.observe(viewLifecycleOwner, locationPermissionPermanentlyDeniedObserver)
        permissionViewModel.locationDisabled.observe(viewLifecycleOwner, localEnabledObserver)
        countryLanguageSelectorViewModel.preSelectedCountryDetectedEvent.observe(viewLifecycleOwner, preSelectedCountryDetectedObserver)
        permissionViewModel.locationLiveData.observe(viewLifecycleOwner, userLocationObserver)
    }

    private fun unbindObservers() {
        // Called from onDestroyView before the superclass runs, while viewLifecycleOwner is still
        // available.
        countryLanguageSelectorViewModel.selectedCountryEvent.removeObservers(viewLifecycleOwner)
        countryLanguageSelectorViewModel.selectedCountryOnClick.removeObservers(viewLifecycleOwner)
        permissionViewModel.rationaleVisible.removeObservers(viewLifecycleOwner)
        permissionViewModel.settingsRequested.removeObservers(viewLifecycleOwner)
        permissionViewModel.locationDisabled.removeObservers(viewLifecycleOwner)
        countryLanguageSelectorViewModel.preSelectedCountryDetectedEvent.removeObservers(viewLifecycleOwner)
    }

    /**
     * Function enable confirm and save button
     */
    private fun updateButtonVisibility() {
        // Enabled on first launch regardless of changes; otherwise only when the view model
        // reports a publishable change, so an unchanged selection leaves it disabled.
        binding.btnConfirm.isEnabled = countryLanguageSelectorViewModel.isFirstLaunch||countryLanguageSelectorViewModel.isCountryChangePublishable()
    }

    /**
     * get selected country name based on App language
     */
    fun getSelectedCountryName(selectedCountry: SelectedCountry): String {
        // The language comparison ignores case; Arabic uses nameAr, every other language uses
        // name, and either may be null before nullToEmpty.
        val countryName: String = if (AppComponentHolder.getInstance().localization.currentLanguage.equals(LocaleHelper.Language.arabic, true)) {
            StringUtils.nullToEmpty(selectedCountry.country.nameAr)
        } else {
            StringUtils.nullToEmpty(selectedCountry.country.name)
        }
        return countryName
    }

    private fun confirmAndSaveCountryAndLanguage() {
        // After first launch the change is published only from the dialog's positive button;
        // cancelling leaves everything unchanged.
        if (!countryLanguageSelectorViewModel.isFirstLaunch) {
            val title: String? = null
            CoachMarkHelper.newInstance(title, getFragmentString(R.string.language_message), getFragmentString(R.string.str_ok), getFragmentString(R.string.str_cancel)).setCallback(object : CoachMarkHelper.Callback {
                override fun onNegativeButtonClick() {
                    //nothing to perform
                }

                override fun onPositiveButtonClick() {
                    countryLanguageSelectorViewModel.publishCountryAndLanguageChange()
                }
            })
                    .show(requireContext())
        } else {
            // With no context the two repository events are skipped, but publishing below still
            // runs.
            context?.let {
                brazeCountrySelectRepo.apply {
                    // Sends the selected country's storeId, which may be null when no country is
                    // selected, along with the selected language code.
                    updateUserInformationEvent(it, countryLanguageSelectorViewModel.selectedCountry?.storeId, countryLanguageSelectorViewModel.selectedLanguageCode)
                    onBoardTriggerEvent(it)
                } }
            countryLanguageSelectorViewModel.publishCountryAndLanguageChange()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so the adapter exists before initiView attaches it to the list.
        languageAdapter = LanguageAdapter(requireContext()).apply {
            setCallback(object : ItemListener<CountryLanguage> {
                override fun onItemTapped(item: CountryLanguage, position: Int) {
                    countryLanguageSelectorViewModel.selectLanguage(item)
                    // Re-evaluated after every tap because selecting a language can make the
                    // change publishable.
                    updateButtonVisibility()
                }

                override fun onItemsUpdated() {
                }

            })
        }
    }

    private fun initCountryLoaderWithLocation() {
        try {
            // Any exception from starting the fetch is logged and replaced by detection without
            // coordinates; the result arrives later through userLocationObserver.
            countryLanguageSelectorViewModel.postLoaderEvent(true)
            context?.run {
                permissionViewModel.fetchLocation(this)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            Logger2.log(exception)
            countryLanguageSelectorViewModel.detectCountry()
        }
    }

    private fun initCountryLoader() {
        // Three cases: permission granted fetches a location; a requestable permission asks for
        // fine and coarse location, with the outcome arriving through the permissionViewModel
        // observers; otherwise detection runs without coordinates.
        if (LocationUtils.isLocationPermissionGranted(requireContext())) initCountryLoaderWithLocation()
        else if (LocationUtils.shouldRequestPermission(requireContext())) {
            permissionViewModel.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), this)
        } else {
            countryLanguageSelectorViewModel.detectCountry()
        }
    }

    /**
     * Load selected country details
     * Loads country flag and country info
     */
    private fun loadSelectedCountry(country: SelectedCountry) {
        // forceSelection true uses the language-dependent name from getSelectedCountryName; false
        // or null uses CountryConfigManager.getCountryName().
        val countryName = if (country.forceSelection == true) getSelectedCountryName(country) else CountryConfigManager.getCountryName()

        binding.tvCountryName.text = StringUtils.nullToEmpty(countryName)
        // The flag is looked up from the country's storeId, independently of the name source
        // chosen above.
        binding.ivCountryFlag.setImageResource(CountryConfigManager.getFlagResource(country.country.storeId))
        languageAdapter.addLanguages(country.country.countryLanguages, country.languageCode, true)
        // Run last so the button state reflects the language list just loaded.
        updateButtonVisibility()
    }

    override fun getLayout(): Int = R.layout.fragment_country_and_language_selector

    /**
     * When the component is null, nothing is injected, and the lateinit fields throw on their
     * first use.
     */
    override fun initDagger() {
        (this.component as CountrySelectorComponent?)?.inject(this)
    }

    override fun initiView() {
        arguments?.run {
            isCountryAndLanguageDetection = this.getBoolean(EXTRA_IS_COUNTRY_AND_LANGUAGE_DETECTION)
        }
        // This is only the initial label; preSelectedCountryDetectedObserver may replace it later.
        binding.lblCountry.text = if (isCountryAndLanguageDetection) getFragmentString(R.string.str_detected_country_message) else getFragmentString(R.string.str_selected_country_message)
        binding.rvLanguage.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLanguage.adapter = languageAdapter
        bindObservers()
        // Outside detection mode nothing is loaded here, so the views stay empty until a
        // view-model event arrives.
        if (isCountryAndLanguageDetection) countryLanguageSelectorViewModel.loadSelectedCountryAndLanguage()
        binding.tvChangeCountry.setOnClickListener {
            // The loader is hidden before leaving for the country selection screen, so a pending
            // detection spinner does not stay visible.
            countryLanguageSelectorViewModel.postLoaderEvent(false)
            countryLanguageSelectorViewModel.loadCountrySelectionScreen()
        }

        binding.btnConfirm.setOnClickListener {
            confirmAndSaveCountryAndLanguage()
        }
    }

    override fun onDestroyView() {
        // Observers are removed before the superclass tears the view down, while
        // viewLifecycleOwner is still valid.
        unbindObservers()
        super.onDestroyView()
    }
}
