/*
 * Runs an add-or-edit address screen: it copies feature-toggle flags into AddressViewModel, builds
 * the initial form data, and hosts the Compose form inside the fragment's view. LiveData from the
 * address, city-area and OTP view models drive one shared progress bar, the phone verification
 * state and the save outcome. Saving always goes through submitAddress, which sends the add/update
 * request at once or first starts phone verification through a channel-choice dialog or an OTP
 * bottom sheet. A verified OTP event calls submitAddress again, so the request follows. A
 * successful save or the view model's error fallback resets the view model, sets RESULT_OK and
 * finishes the host activity.
 */
package address.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.jalladex.carrefouruae.address.R
import com.jalladex.persistence.data.address.AddAddressResponse
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.AddressResponse
import com.jalladex.persistence.data.address.PhoneNumberStatusResponse
import com.cysanex.base.feature.address.model.AddressFormData
import com.cysanex.base.feature.address.viewmodel.AddressFormUIData
import com.cysanex.base.feature.address.viewmodel.AddressOtpViewModel
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataState
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.utils.BundleBuilder
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.utils.StringUtils
import app.country2.GuestCountry
import com.cysanex.base.viewmodel.UiResult
import app.impression.getLocalizedString
import app.ui.dialogs.AskOtpOptionDialog
import address.databinding.ComposeAddressBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import address.ui2.CountryCodeMapper
import address.ui3.AddressFormUI
import address.ui4.AddressFormAction
import address.injection.AddressInjector
import javax.inject.Inject
import analytics.AnalyticsTracker
import app.analytics.FirebaseEvents
import app.locale.LocaleHelper
import config.AppConfig

/**
 * Acts as the dismiss listener of every OTP bottom sheet it shows, so onDismissed can drop the
 * sheet reference and show an OTP error while the phone is still unverified.
 */
class AddEditAddressFormFragment() : BaseDaggerFragment<ComposeAddressBinding>(),
    AddressPhoneNumberBottomSheet.DismissListener {
    companion object {
        fun getTag() = AddEditAddressFormFragment::class.java.simpleName

        /**
         * Builds the fragment through BundleBuilder; no argument values are put into the bundle
         * here.
         */
        fun newInstance() =
            BundleBuilder.create().applyTo(AddEditAddressFormFragment())

        fun readArguments(addEditAddrFromFragment: AddEditAddressFormFragment) {
            addEditAddrFromFragment.arguments
        }
    }

    private val disposables = CompositeDisposable()

    @Inject
    lateinit var addressViewModel: AddressViewModel

    @Inject
    lateinit var deliveryAreaViewModel: CityAreaViewModel

    @Inject
    lateinit var basedSharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var utils: SchedulerProvider

    @Inject
    lateinit var phoneNumberRepo: Labeled

    @Inject
    lateinit var addressOtpViewModel: AddressOtpViewModel

    private val otpTimeoutMillis = 5 * 60L

    /**
     * The OTP bottom sheet now tracked. It is nulled before a new sheet is created, after
     * successful verification and on dismissal, so at most one is tracked.
     */
    private var otpFragment: AddressPhoneNumberBottomSheet? = null
    /**
     * The WhatsApp-or-SMS choice dialog; a showing instance is dismissed before a new one is
     * built.
     */
    private var phoneDialog: AskOtpOptionDialog? = null
    /**
     * Page path sent as the first field of the add-address analytics event.
     */
    private var addNewAddressUrl = "/add_new_address"

    private var countryMapper = CountryCodeMapper()

    override fun getLayout() = R.layout.add_address_form

    /**
     * The cast requires the component to implement AddressInjector; when component is null, no
     * field is injected.
     */
    override fun initDagger() {
        component?.let {
            (it as AddressInjector).injectAddressSelection(this)
        }
    }

    override fun initiView() {
        // The title text depends only on isNewAddressRequest: add text for new addresses, edit
        // text otherwise.
        val screenTitle = if (addressViewModel.isNewAddressRequest) {
            getLocalizedString(requireContext(), R.string.title_add_edit_fragment)
        } else {
            getLocalizedString(requireContext(), R.string.str_edit_address_information)
        }

        binding.addressFormBinding.tvTitle.text = screenTitle
        binding.addressFormBinding.btnBack.setOnClickListener { onBackClicked(it) }

        // The toggle flags are written into the view model before buildDataToLoad, which also
        // receives the same toggles as arguments.
        addressViewModel.isEditableStreetNameFieldSupported = isEditableStreetSupported()
        addressViewModel.isQatarAddressFieldSupported = isQatarAddressFieldsSupported()
        addressViewModel.isCountrySupportInternationalPhoneNumber = isInternationalNumberSupported()
        addressViewModel.isBlockSupported = isBlockFieldSupported()
        addressViewModel.isFloorSupported = isUserDefinedFloorSupported()

        val dataToLoad = addressViewModel.buildDataToLoad(
            addressViewModel.isNewAddressRequest,
            isInternationalNumberSupported(),
            PhoneNumberUtils.isValidPhoneNumber(
                StringUtils.getNonNullString(addressViewModel.getReceiverPhoneNumber()),
                requireContext(),
                phoneNumberRepo
            ),
            if (StringUtils.isEmpty(basedSharedPreferences.getUserPhoneNumber()))
                false
            else
                PhoneNumberUtils.isValidPhoneNumber(
                    StringUtils.getNonNullString(basedSharedPreferences.getUserPhoneNumber()),
                    requireContext(),
                    phoneNumberRepo
                ),
            isBlockFieldSupported(),
            isUserDefinedFloorSupported(),
            isUserDefinedCitySupported(),
            isQatarAddressFieldsSupported(),
            isEditableStreetSupported(),
            {
                // Country code choice: a new address, or an edited one whose stored code is blank,
                // gets the app's default code. Any other edit keeps its own code, so an edit with
                // a blank code also falls back to the default.
                if (addressViewModel.isNewAddressRequest || addressViewModel.addressFromData.code.isBlank())
                    AppConfig.getDefaultCountryCode(requireContext())
                else
                    addressViewModel.addressFromData.code
            },
            getLocalizedString(requireContext(), R.string.radio_title_other)
        )

        // Runs before setContent, so dataToLoad already holds isCountryDropDownEnabled and the
        // country list is filled or being fetched when the form first reads them.
        configureCountryDropdown(dataToLoad)

        // All observers use viewLifecycleOwner and are registered before the Compose content is
        // set.
        observePhoneNumberStatus()
        observeQatarDeliveryAreas()
        observeOtpPhoneUpdate()
        observeViewModel()

        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it lives
            // as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The first lambda maps form actions to save, back and change-location. The second
                // passes this fragment's validation and formatting to the view model's
                // phone-change handling. The country list passed here is the same list that
                // setCountries later fills in place.
                AddressFormUI(
                    { action ->
                        when (action) {
                            AddressFormAction.SAVE -> submitAddress()
                            AddressFormAction.CANCEL -> goBack()
                            AddressFormAction.CHANGE_ADDRESS -> onChangeClick()
                        }
                    },
                    {
                        addressViewModel.observePhoneNoChange(
                            {
                                isValidPhoneNumber(it)
                            },
                            {
                                formatPhoneNumber(it)
                            })
                    },
                    addressViewModel.getCountryList(),
                    phoneNumberRepo,
                    dataToLoad,
                    addressViewModel,
                    deliveryAreaViewModel,
                )
            }
        }
    }

    private fun onBackClicked(view: View) {
        goBack()
    }

    /**
     * Inside AddMoreInfoBottomSheet only the sheet closes; otherwise the activity's back
     * dispatcher handles it.
     */
    private fun goBack() {
        if (parentFragment is AddMoreInfoBottomSheet) {
            (parentFragment as AddMoreInfoBottomSheet).closeSheet()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Both loader streams drive one progress bar, so the last emission from either decides whether
     * it shows.
     */
    private fun observeViewModel() {
        addressViewModel.getAddAddressEvent().observe(viewLifecycleOwner) { onAddAddressEvent(it) }

        addressViewModel.getAddLoader().observe(viewLifecycleOwner) { addressLoading ->
            if (addressLoading)
                showLoader()
            else
                hideLoading()
        }

        addressViewModel.getLoader().observe(viewLifecycleOwner) { addressLoading ->
            if (addressLoading)
                showLoader()
            else
                hideLoading()
        }

        addressViewModel.getEditAddressEvent().observe(viewLifecycleOwner) { onEditAddressEvent(it) }

        // The event value is not read; any emission ends the screen with RESULT_OK, as a
        // successful save does.
        addressViewModel.navigateBackOnErrorFallbackEvent().observe(viewLifecycleOwner) { event ->
            finishWithResult()
        }
    }

    /**
     * Only success acts here; loading and error results do nothing. A null response still finishes
     * the screen and skips only the analytics and the cache seeding.
     */
    private fun onAddAddressEvent(result: UiResult<*>?) {
        when (result) {
            is UiResult.MessageLoading<*> -> {
            }
            is UiResult.MessageSuccess<*> -> {
                // The cast accepts null; the response is then used as an Address by the analytics
                // and preference helpers.
                val response = result.data as AddAddressResponse?
                response?.let {
                    sendAddressAnalytics(it, "add_new_address")
                    saveAddressToPreferences(it)
                }
                finishWithResult()
            }
            is UiResult.MessageError<*> -> {
            }
            else -> {
            }
        }
    }

    /**
     * Seeds the cached address response with this one address only when nothing is cached; an
     * existing cache is left unchanged.
     */
    private fun saveAddressToPreferences(address: Address) {
        if (basedSharedPreferences.getAddressResponse() == null) {
            basedSharedPreferences.saveAddressResponse(AddressResponse(listOf(address)))
        }
    }

    private fun onEditAddressEvent(result: UiResult<*>?) {
        when (result) {
            is UiResult.MessageLoading<*> -> {
            }
            is UiResult.MessageSuccess<*> -> {
                // The cache update uses an address rebuilt from the current form state by
                // createAddress, not data from the edit response.
                addressViewModel.updateCache(addressViewModel.createAddress())
                finishWithResult()
            }
            is UiResult.MessageError<*> -> {
            }
            else -> {
            }
        }
    }

    /**
     * Shared exit for add success, edit success and the error fallback. The view model is reset
     * first, and the result intent carries no extras.
     */
    private fun finishWithResult() {
        addressViewModel.reset(false)
        val intent = Intent()
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun showLoader() {
        binding.let {
            showProgressBar(it.progressBar.mafLoaderview, it.progressBar.progressBarLayout)
        }
    }

    private fun hideLoading() {
        hideProgressBar(binding.progressBar.progressBarLayout)
    }

    /**
     * Observed with viewLifecycleOwner, so this observer is removed when the view is destroyed.
     * On state 1 the data is cast to PhoneNumberStatusResponse, and the verify text
     * is refreshed against the current number's validity.
     */
    private fun observePhoneNumberStatus() {
        addressViewModel.checkPhoneNumberStatusLiveData.observe(viewLifecycleOwner) {
            // 0: loading, 1: loaded, 2: failed
            when (it?.status?.currentState) {
                DataState.State.LOADING -> showLoader()
                DataState.State.SUCCESS -> {
                    hideLoading()
                    // The cast assumes SUCCESS data is a PhoneNumberStatusResponse. The stored
                    // flag is what submitAddress later checks to skip OTP.
                    val status = (it?.data as PhoneNumberStatusResponse).data.isPhoneVerified
                    addressViewModel.addressFromData.phoneVerificationStatus.value = status
                    // The verify text gets a lambda that checks the form's current phone value,
                    // not the value at the time of the response.
                    addressViewModel.setPhoneVerifyText {
                        isValidPhoneNumber(addressViewModel.addressFromData.phoneNumber.value)
                    }
                }
                DataState.State.ERROR -> {
                    hideLoading()
                }
            }
        }
    }

    private fun observeCountries() {
        // Each emitted list is cached in AppConfig, which lets configureCountryDropdown skip the
        // fetch next time, and it is loaded into the form's country list.
        addressViewModel.getCountries().observe(viewLifecycleOwner) { countries ->
            val countryList = countries as ArrayList<GuestCountry>
            AppConfig.saveCountries(requireContext(), countryList)
            setCountries(countryList)
        }
    }

    /**
     * Shared validator used by the form's phone-change handling and by the verify-text refresh.
     */
    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        return PhoneNumberUtils.isValidPhoneNumber(
            StringUtils.getNonNullString(phoneNumber),
            requireContext(),
            phoneNumberRepo
        )
    }

    private fun observeQatarDeliveryAreas() {
        deliveryAreaViewModel.deliveryAreaQatarData.observe(viewLifecycleOwner) {
            // Lists are rebuilt only when the Qatar response has cities. The current zone and area
            // lists are read from uiState cast to AddressFormUIData and passed back together with
            // the new city array.
            if (it.data.cities != null) {
                // City names follow the app's current language code.
                val cityQatarArray = deliveryAreaViewModel.getCityQatarArray(
                    LocaleHelper.getLanguageCode(requireContext())
                )
                addressViewModel.setCityAreaZoneList(
                    cityQatarArray,
                    (addressViewModel.uiState.value as AddressFormUIData).zoneList,
                    (addressViewModel.uiState.value as AddressFormUIData).areaList
                )
            }
        }
        // A true value shows the loader; false or null hides it.
        deliveryAreaViewModel.loadingData.observe(viewLifecycleOwner) {
            when (it) {
                true -> showLoader()
                else -> hideLoading()
            }
        }
    }

    /**
     * Decides in submitAddress whether the channel-choice dialog comes before the OTP sheet.
     */
    private fun isWhatsappOtpSupported() = FeatureToggleHelperImp.isFeatureSupported("whatsapp_otp")

    private fun observeOtpPhoneUpdate() {
        addressOtpViewModel.otpPhoneUpdateVerificationEvent.observe(viewLifecycleOwner) {
            // A non-empty value counts as successful verification: the phone is flagged verified
            // and the sheet is closed and dropped. The following submitAddress call then passes
            // the verified check and sends the request. An empty or null value shows the OTP
            // error.
            if (!StringUtils.isEmpty(it)) {
                addressViewModel.addressFromData.phoneVerificationStatus.value = true
                otpFragment?.dismiss()
                otpFragment = null
                submitAddress()
            } else {
                showOtpError()
            }
        }
    }

    private fun onChangeClick() {
        // isChangeClick is set on both paths. A new address whose user has already entered the add
        // flow goes back; otherwise the flag is set and the view model navigates to location
        // editing.
        addressViewModel.isChangeClick = true
        if (addressViewModel.isNewAddressRequest && addressViewModel.isUserAddNewAddress) {
            goBack()
        } else {
            addressViewModel.isUserAddNewAddress = true

            addressViewModel.navigateToModifyLocation()
        }
    }

    private fun showOtpDialog(isWhatsappOtp: Boolean) {
        // A previous sheet that is still added or visible is dismissed, and the reference is
        // dropped in any case.
        otpFragment?.let {
            if (it.isVisible || it.isAdded) {
                otpFragment?.dismiss()
            }
            otpFragment = null
        }
        // The prefix is the form's selected code when international numbers are on, otherwise
        // AppConfig's country code. With the toggle off, the app code wins even if the form holds
        // another code.
        val fullPhoneNumber = PhoneNumberUtils.formatPhoneNumber(
            StringUtils.getNonNullString(
                if (isInternationalNumberSupported())
                    addressViewModel.addressFromData.code
                else
                    AppConfig.getCountryCode()
            ),
            addressViewModel.addressFromData.phoneNumber.value,
            phoneNumberRepo
        )

        otpFragment = AddressPhoneNumberBottomSheet.Factory.newInstance(
            AddressOtpViewModel.ADDRESS_PHONE_VERIFICATION,
            StringUtils.getNonNullString(fullPhoneNumber),
            isWhatsappOtp
        )
        otpFragment?.let {
            // Registers this fragment so onDismissed runs for this sheet. The sheet is shown on
            // the activity's support fragment manager, which requires the context to be an
            // AppCompatActivity.
            it.setDismissListener(this)

            it.show(
                getAppCompatActivity().supportFragmentManager,
                AddressOtpViewModel.Phone_Verification_BottomSheet_Fragment
            )
        }
    }

    private fun showOtpError() {
        // Only new-address requests surface the OTP error; an unverified edit is left silent.
        if (addressViewModel.isNewAddressRequest) {
            addressViewModel.showOTPError()
        }
    }

    private fun showPhoneVerificationDialog() {
        if (phoneDialog?.isShowing == true) {
            phoneDialog?.dismiss()
            phoneDialog = null
        }
        // The number shown joins AppConfig's country code with the raw form number by plain
        // concatenation, without the formatting that showOtpDialog applies.
        phoneDialog = AskOtpOptionDialog(
            requireContext(),
            true,
            StringUtils.getNonNullString(
                AppConfig.getCountryCode() + addressViewModel.addressFromData.phoneNumber.value
            )
        )
        phoneDialog?.setCallback(object : AskOtpOptionDialog.OptionListener {
            override fun onClose() {
            }

            // Confirm opens the OTP sheet with isWhatsappOtp true, skip opens it with false, and
            // close opens nothing.
            override fun onConfirm() {
                phoneDialog?.dismiss()
                showOtpDialog(true)
            }

            override fun onSkip() {
                phoneDialog?.dismiss()
                showOtpDialog(false)
            }
        })
        phoneDialog?.show()
    }

    private fun submitAddress() {
        // Checks run in order: OTP not mandatory sends at once; otherwise a verified phone sends;
        // otherwise verification starts, through the choice dialog when WhatsApp OTP is on, or
        // straight to the sheet with true. The request formats numbers with AppConfig's country
        // code.
        if (addressOtpViewModel.isOTPMandatoryDisable()) {
            addressViewModel.createAddUpdateAddressAPIRequest { formatPhoneNumber(it) }
        } else if (addressViewModel.addressFromData.phoneVerificationStatus.value) {
            addressViewModel.createAddUpdateAddressAPIRequest { formatPhoneNumber(it) }
        } else {
            if (isWhatsappOtpSupported()) {
                showPhoneVerificationDialog()
            } else {
                showOtpDialog(true)
            }
        }
    }

    override fun onDismissed() {
        // The reference is dropped on any dismissal, and the error follows only while the phone is
        // still unverified.
        otpFragment = null
        if (!addressViewModel.addressFromData.phoneVerificationStatus.value) {
            showOtpError()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // A new-address form without a street name or a selected location closes its activity
            // on resume. An IllegalStateException from these checks is caught and resume
            // continues.
            if ((addressViewModel.getStreetName() == null || addressViewModel.getSelectedLatLng() == null) && addressViewModel.isNewAddressRequest) {
                activity?.finish()
            }
        } catch (ex: IllegalStateException) {
        }
    }

    override fun onDestroyView() {
        // Runs before super, while viewLifecycleOwner is still available.
        unobserveAll()
        super.onDestroyView()
    }

    /**
     * Removes the observers set in observeViewModel; the others are bound to viewLifecycleOwner as
     * well. It also disposes the disposable container.
     */
    private fun unobserveAll() {
        addressViewModel.getLoader().removeObservers(viewLifecycleOwner)
        addressViewModel.getAddLoader().removeObservers(viewLifecycleOwner)
        addressViewModel.getAddAddressEvent().removeObservers(viewLifecycleOwner)
        addressViewModel.getEditAddressEvent().removeObservers(viewLifecycleOwner)
        addressViewModel.navigateBackOnErrorFallbackEvent().removeObservers(viewLifecycleOwner)

        disposables.dispose()
    }

    private fun getAppCompatActivity() = context as AppCompatActivity

    private fun setCountries(countries: ArrayList<GuestCountry>) {
        // Replaces the shared list's contents in place, so the form that holds the same list sees
        // the update. Countries are sorted by numeric calling code, so 20 comes before 971, and
        // each callingCode must parse as an Int.
        addressViewModel.getCountryList().apply {
            clear()
            addAll(
                CountryCodeMapper().toCountryCodes(
                    context,
                    countries.sortedBy { it.callingCode.toInt() }
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments(this)
    }

    private fun sendAddressAnalytics(address: Address, screenName: String) {
        // Event fields: the page path, the default-address flag, the delivery area code (possibly
        // null), the language, the cart id, the customer id and the given screen name.
        AnalyticsTracker.getInstance(requireContext()).trackEvent(
            FirebaseEvents.createAddAddressEvent(
                StringUtils.getNonNullString(addNewAddressUrl),
                addressViewModel.isDefaultAddress,
                address.deliveryArea?.code,
                LocaleHelper.getLanguageCode(requireContext()),
                basedSharedPreferences.getCartId().toString(),
                AppConfig.getCustomerId(),
                screenName
            )
        )
    }

    private fun configureCountryDropdown(dataToLoad: AddressFormData) {
        // With international numbers on, the dropdown is enabled and countries come from the cache
        // if present; otherwise they are fetched and arrive through observeCountries. With the
        // toggle off, the dropdown is disabled and no list is loaded.
        if (isInternationalNumberSupported()) {
            dataToLoad.isCountryDropDownEnabled = true
            // Registered before the fetch so the fetched list is delivered to this observer.
            observeCountries()
            if (!AppConfig.hasCachedCountries(requireContext())) {
                addressViewModel.getCountryPhoneNumberList()
            } else {
                AppConfig.getCachedCountries(requireContext())?.let { countries ->
                    setCountries(countries)
                }
            }
        } else {
            dataToLoad.isCountryDropDownEnabled = false
        }
    }

    /**
     * Always prefixes AppConfig's country code, not the form's selected code, so the saved number
     * follows the app country.
     */
    private fun formatPhoneNumber(phoneNumber: String) = PhoneNumberUtils.formatPhoneNumber(
        StringUtils.getNonNullString(AppConfig.getCountryCode()),
        phoneNumber,
        phoneNumberRepo
    )

    /**
     * Each toggle is read from FeatureToggleHelperImp on every call, so initiView queries most of
     * them more than once.
     */
    private fun isBlockFieldSupported() =
        FeatureToggleHelperImp.isFeatureSupported("block_address_field")

    private fun isUserDefinedFloorSupported() =
        FeatureToggleHelperImp.isFeatureSupported("user_defined_floor")

    private fun isUserDefinedCitySupported() =
        FeatureToggleHelperImp.isFeatureSupported("user_defined_city")

    private fun isEditableStreetSupported() =
        FeatureToggleHelperImp.isFeatureSupported("editable_street_address")

    private fun isInternationalNumberSupported() =
        FeatureToggleHelperImp.isFeatureSupported("international_number_support")

    private fun isQatarAddressFieldsSupported() =
        FeatureToggleHelperImp.isFeatureSupported("qatar_address_fields")
}
