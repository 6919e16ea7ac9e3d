/*
 * Builds and runs an add-address form inside a FrameLayout. It prefills the name and phone from
 * stored profile data and loads cities into a dropdown. It chains that to areas, or, when the
 * zone_number toggle is on, to zones and then areas. The city and zone text watchers and
 * onItemClick all lead to clearAreaValidationErrors or setupAreaDropdownFromWatcher, which reload
 * the dependent list. Submitting goes through AddressFormViewModel: its per-field error LiveData
 * drive the error texts, and its formValid event either sends the address at once or first asks
 * for an OTP. phoneVerified is the state shared by the phone watcher, checkPhoneNumber, the server
 * status result, the OTP sheet and submitAddress.
 */
package address.ui

import app.adapter.CityAutoCompleteAdapter
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.address.ui.view.SelectableAddressLabel
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.address.add.view.activity.AddAddressActivity
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel
import com.jalladex.persistence.data.address.AddAddressResponse
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.PhoneNumberStatusResponse
import com.jalladex.persistence.data.cityarea.City
import com.jalladex.persistence.data.cityarea.Data
import com.jalladex.persistence.data.cityarea.DeliveryArea
import com.jalladex.persistence.data.cityarea.DeliveryAreaResponse
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataState
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.StringUtils
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.country.CountryConfigManager
import app.databinding3.AddAddressFragmentBinding
import app.base.AppComponentHolder
import app.analytics.FirebaseEvents
import java.util.Locale
import javax.inject.Inject
import app.locale.LocaleHelper
import app.logging.Logger2
import app.ui.dialogs.AskOtpOptionDialog
import app.pricing.PriceFormatter
import app.impression.getContextString
import app.ui.binding.bindTextInput
import app.ui.binding.isVisible
import app.dialogs.PhoneVerificationDialogFragment
import app.address2.AddressFormViewModel
import app.address2.AddressViewModel2

/**
 * A custom FrameLayout with several roles. It is the LifecycleOwner for its own LiveData
 * observers, the item-click listener for every dropdown in the form, and the dismiss listener for
 * the phone verification sheet.
 */
@Instrumented
class AddAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), AdapterView.OnItemClickListener, LifecycleOwner, PhoneVerificationDialogFragment.DismissListener {

    /**
     * The injected fields stay unset until injectDependencies runs in the secondary constructor,
     * and reading any of them earlier throws for an uninitialised lateinit.
     */
    @Inject
    lateinit var addAddressValidationViewModel: AddressFormViewModel
    @Inject
    lateinit var addressViewModel: AddressViewModel2
    /**
     * Passed to every PhoneNumberUtils validation and formatting call in this class.
     */
    @Inject
    lateinit var phoneNumberRepo: Labeled
    @Inject
    lateinit var otpViewModel: OtpViewModel
    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    /**
     * Created empty in each loadSavedAddressData run and refilled by setupAreaAdapter once a city
     * is resolved; only outside zone mode is it attached to areaInput.
     */
    private lateinit var areaAdapter: CityAutoCompleteAdapter
    /**
     * Holds the city names offered by cityInput, which getAreaNameFromItems matches typed city
     * text against. It stays null until delivery-area data arrives, and until then no typed text
     * matches.
     */
    private var areaNames: List<String>? = null
    /**
     * Zone names for the current city, filled by setupAreaAdapter in zone mode and read by
     * getZoneNameFromItems.
     */
    private var zoneNames: List<String>? = null
    /**
     * Inside this class, context names this Activity field, which is set in the secondary
     * constructor body. It backs resources, dialogs, setResult and finish.
     */
    lateinit var context: Activity
    private var listener: AddressAddedListener? = null
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Both initialisers run in the primary constructor with its context parameter, so the binding
     * exists before the secondary constructor calls loadSavedAddressData. Passing false leaves the
     * root unattached, and the host places it through the view property.
     */
    private val binding: AddAddressFragmentBinding = AddAddressFragmentBinding.inflate(layoutInflater, this, false)
    /**
     * At most one of each dialog is kept; the show methods dismiss and replace an existing
     * instance.
     */
    private var whatsappOtpDialog: AskOtpOptionDialog? = null
    private var phoneVerificationSheet: PhoneVerificationDialogFragment? = null

    private var parentFragment: Fragment? = null

    /**
     * Resolved on first use from the app component rather than injected; observeLoadingData in the
     * first loadSavedAddressData run is the first to touch it.
     */
    private val deliveryAreaViewModel: CityAreaViewModel by lazy {
        AppComponentHolder.getComponent().cityAreaViewModel
    }
    /**
     * Sent with the add-address analytics event; it stays empty unless setAnalyticsScreenName is
     * called.
     */
    private var analyticsScreenName: String = ""

    /**
     * Phone text as prefilled from the profile, captured on each loadSavedAddressData run; the
     * phone watcher compares every edit with it. It is empty when the stored number failed
     * validation, which sends every edit down the validate-only branch.
     */
    private var lastPhoneNumber = ""
    private var phoneWithoutCode = ""
    /**
     * Set by the prefill, the phone watcher, checkPhoneNumber, the server status result and the
     * OTP event. observeSubmitValidation reads it to choose between submitting and asking for an
     * OTP.
     */
    private var phoneVerified = false
    private var areaSelectionFlag = false
    /**
     * Set on every city text change and consumed by resetAreaOnCityChange. This clears the
     * dependent area or zone field once per city edit instead of on every later dropdown pick.
     */
    private var areaTextChangeFlag = false
    /**
     * True when the zone_number toggle is on, and it then selects the zone layout's fields over
     * the plain area field. updateZoneNumberVisibility sets it, so every reader must run after
     * that.
     */
    private var showZoneNumber = false
    /**
     * Stops the observers and the phone watcher from being added again when loadSavedAddressData
     * reruns on retry. Each observe call with a new lambda adds another observer, so every
     * callback would otherwise repeat.
     */
    private var observersRegistered = false


    /**
     * Watches cityInput and keeps the dependent area or zone field empty unless the text exactly
     * matches a known city. On a match it hands off to clearAreaValidationErrors, which reloads
     * the dependent list.
     */
    private val areaTextWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            areaTextChangeFlag = true

            // Emptying the city also empties the dependent field and shows its placeholder label
            // again, which setupAreaAdapter hides.
            if (binding.cityInput.text.isEmpty()) {
                if (showZoneNumber) {
                    binding.qatarAddressLayout.qatarAreaLabel.visibility = View.VISIBLE
                    binding.qatarAddressLayout.qatarAreaInput.setText("")
                    binding.qatarAddressLayout.qatarZoneLabel.visibility = View.VISIBLE
                    binding.qatarAddressLayout.qatarZoneInput.setText("")
                } else {
                    binding.areaLabel.visibility = View.VISIBLE
                    binding.areaInput.setText("")
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Example: with cities North and South loaded, typing north returns North. The text is
            // then rewritten in the list's casing and North's areas are loaded. Typing nor returns
            // an empty string, and the area field is cleared.
            val areaFromList = getAreaNameFromItems(s.toString())
            if (areaFromList.isNotEmpty()) {
                // Detached while the text is rewritten, because setText would call this watcher
                // again.
                binding.cityInput.removeTextChangedListener(this)
                binding.cityInput.setText(areaFromList)
                binding.cityInput.clearFocus()
                // Runs after the text is final, because setupAreaAdapter looks the list up by the
                // city text.
                clearAreaValidationErrors()
                binding.cityInput.addTextChangedListener(this)

            } else {
                if (showZoneNumber) {
                    binding.qatarAddressLayout.qatarAreaLabel.visibility = View.VISIBLE
                    binding.qatarAddressLayout.qatarAreaInput.setText("")
                    binding.qatarAddressLayout.qatarZoneLabel.visibility = View.VISIBLE
                    binding.qatarAddressLayout.qatarZoneInput.setText("")
                } else {
                    binding.areaLabel.visibility = View.VISIBLE
                    binding.areaInput.setText("")
                }

            }


        }
    }


    /**
     * Zone-mode watcher for qatarZoneInput: an exact zone match loads that zone's areas into
     * qatarAreaInput, and any other text clears the area.
     */
    private val zoneTextWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Emptying the zone empties the area and shows the area label again.
            if (binding.qatarAddressLayout.qatarZoneInput.text.isEmpty()) {
                binding.qatarAddressLayout.qatarAreaLabel.visibility = View.VISIBLE
                binding.qatarAddressLayout.qatarAreaInput.setText("")
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Case-insensitive match against zoneNames that returns the list's own spelling. It
            // gives an empty string when zoneNames is null or has no match.
            val zoneFromList = getZoneNameFromItems(s.toString())
            if (zoneFromList.isNotEmpty()) {
                binding.qatarAddressLayout.qatarZoneInput.removeTextChangedListener(this)  //remove listener to prevent infinite loop
                binding.qatarAddressLayout.qatarZoneInput.setText(zoneFromList)
                binding.qatarAddressLayout.qatarZoneInput.clearFocus()
                // Called while the watcher is detached and after the zone text is final, because
                // the area list is looked up by that text.
                setupAreaDropdownFromWatcher()
                binding.qatarAddressLayout.qatarZoneInput.addTextChangedListener(this)

            } else {
                // A zone text matching no known zone empties the area, so no old area stays paired
                // with a different zone.
                binding.qatarAddressLayout.qatarAreaLabel.visibility = View.VISIBLE
                binding.qatarAddressLayout.qatarAreaInput.setText("")
            }

        }
    }


    /**
     * A true clearErrorsEvent hides the field error texts at once; false or null does nothing.
     */
    private fun observeSpecialCharValidation() {
        addAddressValidationViewModel.clearErrorsEvent.observe(this) { clearErrors ->
            if (clearErrors == true) {
                hideValidationErrors()
            }
        }
    }

    private fun observeBuildingValidation() {
        // Each field observer hides the loading overlay shown by onSubmitClicked, then shows or
        // clears its own field's error. A null value reaches the non-null assertion here and
        // throws.
        addAddressValidationViewModel.landmarkError.observe(this) { hasError ->
            binding.loadingView.hideLoading()
            if (hasError!!) {
                showBuildingRequiredError()
            } else {
                binding.buildingValidationTextView.visibility = View.GONE
                binding.buildingDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
            }
        }
    }

    private fun observeStreetValidation() {
        addAddressValidationViewModel.streetNameError.observe(this) { hasError ->
            binding.loadingView.hideLoading()
            if (hasError!!) {
                showStreetRequired()
            } else {
                binding.streetValidationTextView.visibility = View.GONE
                binding.streetDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
            }
        }
    }

    private fun observeZoneValidation() {
        // Unlike the other field observers, this one leaves the loading overlay as it is.
        addAddressValidationViewModel.zoneNumberError.observe(this) { hasError ->
            if (hasError!!) {
                showZoneRequiredError()
            } else {
                binding.qatarAddressLayout.qatarZoneValidationText.visibility = View.GONE
                binding.qatarAddressLayout.qatarZoneDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
            }
        }
    }

    private fun observeCityValidation() {
        // Only shows the city error. Clearing it is left to resetAreaOnCityChange,
        // setupAreaDropdownFromWatcher and hideValidationErrors.
        addAddressValidationViewModel.cityError.observe(this) { hasError ->
            binding.loadingView.hideLoading()
            if (hasError == true) {
                showCityRequiredError()
            }
        }
    }

    private fun observeAreaValidation() {
        // The area error shown or cleared belongs to the zone layout's area field or to the plain
        // area field, following showZoneNumber.
        addAddressValidationViewModel.areaError.observe(this) { hasError ->
            binding.loadingView.hideLoading()
            if (hasError == true) {
                showAreaRequiredError()
            } else if (showZoneNumber) {
                binding.qatarAddressLayout.qatarAreaValidationText.visibility = View.GONE
                binding.qatarAddressLayout.qatarAreaDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
            } else {
                binding.areaValidationTextView.visibility = View.GONE
                binding.areaDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
            }
        }
    }

    private fun observeNameValidation() {
        addAddressValidationViewModel.firstNameError.observe(this) { hasError ->
            binding.loadingView.hideLoading()
            if (hasError == true) {
                showNameRequiredError()
            } else {
                binding.nameValidationTextView.visibility = View.GONE
                binding.nameDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
            }
        }
    }

    private fun observeAddressValidation() {
        // The error goes into addressRequiredTextView, while addressValidationTextView keeps the
        // address hint.
        addAddressValidationViewModel.addressError.observe(this) { hasError ->
            binding.loadingView.hideLoading()
            if (hasError == true) {
                showAddressRequiredError()
            } else {
                binding.addressDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
                binding.addressRequiredTextView.visibility = View.GONE
            }
        }
    }

    private fun observePhoneWrongValidation() {
        // observePhoneNumberValidation observes the same phoneNumberInvalid source, so both
        // observers react to each value and each writes its own message on true.
        addAddressValidationViewModel.phoneNumberInvalid.observe(this) { hasError ->
            binding.loadingView.hideLoading()
            if (hasError == true) {
                showPhoneWrongError()
            } else {
                binding.phoneValidationTextView.visibility = View.GONE
                binding.phoneDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
            }
        }
    }

    private fun observePhoneNumberRequiredValidation() {
        // Required-field errors come from phoneNumberError, while wrong-format errors come from
        // phoneNumberInvalid.
        addAddressValidationViewModel.phoneNumberError.observe(this) { hasError ->
            binding.loadingView.hideLoading()
            if (hasError == true) {
                showPhoneRequiredError()
            } else {
                binding.phoneValidationTextView.visibility = View.GONE
                binding.phoneDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
            }
        }
    }

    private fun observePhoneNumberValidation() {
        // Shows the invalid-number message on true and clears the phone error and divider colour
        // otherwise.
        addAddressValidationViewModel.phoneNumberInvalid.observe(this) { hasError ->
            binding.loadingView.hideLoading()
            when {
                hasError != null && hasError == true -> showInvalidPhoneNumber()
                else -> {
                    binding.phoneValidationTextView.visibility = View.GONE
                    binding.phoneDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
                }
            }
        }
    }

    private fun observeSubmitValidation() {
        // formValid is the final result of validation. When it is true and the phone is verified,
        // the address is submitted at once. Otherwise the user goes through OTP verification, and
        // observeOtpVerification submits when that succeeds. False or null does nothing, leaving
        // the field observers to report the failure.
        addAddressValidationViewModel.formValid.observe(this) { canSubmitRequest ->
            if (canSubmitRequest == true) {
                if (phoneVerified)
                    submitAddress()
                else {
                    // if whatsapp OTP feature is enabled show feature specific UI else show default UI
                    if (isWhatsappOtpSupported())
                        showWhatsappOtpDialog()
                    else
                        showPhoneVerificationSheet(true)
                }
            }
        }
    }

    private fun observeLoadingData() {
        // Shows the delivery-area fetch state on the shared loading overlay; any value but true
        // hides it.
        deliveryAreaViewModel.loadingData.observe(this) { loading ->
            when {
                loading != null && loading == true -> {
                    binding.loadingView.showLoading()
                }

                else -> {
                    binding.loadingView.hideLoading()
                }
            }
        }
    }

    private fun observeOtpVerification() {
        // A non-empty value is the verification result, and it is sent with the address through
        // submitAddress. phoneVerified is set before the sheet is dismissed so that onDismissed,
        // if dismissing reaches it, sees a verified phone and shows no error. An empty or null
        // value shows the error snackbar instead.
        otpViewModel.getOtpPhoneUpdateVerificationEvent().observe(this) {
            if (!StringUtils.isNullOrEmpty(it)) {
                phoneVerified = true
                phoneVerificationSheet?.dismiss()
                phoneVerificationSheet = null
                submitAddress(it)
            } else {
                AlertDialogUtils.showSnackbar(
                    context, getContextString(context, R.string.error_add_address),
                    "ERROR",
                    findViewById<CoordinatorLayout>(R.id.coordinatelayout_snackbar), R.drawable.ic_error_snackbar
                )
            }
        }
    }

    private fun setupPhoneNumberWatcher() {
        // Each phone edit arrives through bindTextInput on the lifecycle scope. With no prefilled
        // number it only validates. Otherwise it recomputes phoneVerified against the prefilled
        // number and then runs checkPhoneNumber, which may still mark the number verified or ask
        // the server.
        binding.phoneNumberEditText.bindTextInput(
            lifecycleScope
        ) { charSequence ->
            if (lastPhoneNumber.isEmpty()) {
                updateVerifyButton()
                validatePhoneNumber()
            } else {
                // Inputs of two characters or fewer skip the comparison and keep the previous
                // phoneVerified until checkPhoneNumber runs.
                if (charSequence.toString().length > 2) {

                    // an unverified profile number is left as it is while the input still matches it
                    if (baseSharedPreferences.isPhoneVerified() || !(charSequence.toString() == lastPhoneNumber ||
                                (charSequence.toString()[0] == '0' && charSequence.toString().removePrefix("0")
                                    .equals(lastPhoneNumber, ignoreCase = true)))
                    ) {
                        // Worked through with a prefilled 512345678 and a verified profile:
                        // 512345678 gives true here. 0512345678 gives false here and true a few
                        // lines down. 00512345678 stays false.
                        phoneVerified = charSequence.toString() == lastPhoneNumber

                        if (charSequence.toString().length > 2) {
                            // Removing the leading '0' turns "0512345678" into "512345678", which counts
                            // as the profile number "512345678". A "00" prefix never counts as a
                            // match.
                            if ((charSequence.toString()[0] == '0' && charSequence.toString()[1] == '0')) // if the user adds two 0's at the start, the phone number would need verfication and thats why setting hasPhoneNumber as false
                                phoneVerified = false
                            else if ((charSequence.toString()[0] == '0' && charSequence.toString().removePrefix(
                                    "0"
                                )
                                    .equals(lastPhoneNumber, ignoreCase = true))
                            ) // user entered phone number is matching with profile number, no need to verify it again
                                phoneVerified = true
                            // The mirror case: a prefilled 0512345678 accepts 512345678 as the
                            // same number.
                            if ((lastPhoneNumber.startsWith("0"))) {
                                if (lastPhoneNumber.removePrefix("0")
                                        .equals(charSequence.toString(), ignoreCase = true)
                                ) {
                                    phoneVerified = true
                                }
                            }
                        }
                    }
                }
                // Runs for every edit once a number was prefilled, short ones included, so the
                // verify label and phone divider are refreshed each time.
                checkPhoneNumber()
            }
        }
    }

    /**
     * Sets the fragment, listener and Activity, after the primary constructor has already inflated
     * the binding. Injection must come before loadSavedAddressData, which reads preferences and
     * view models. updateLandmarkVisibility relies on showZoneNumber, which loadSavedAddressData
     * sets.
     */
    constructor(context: Activity, fragment: Fragment, listener: AddressAddedListener?) : this(context) {
        this.parentFragment = fragment
        this.listener = listener
        this.context = context
        injectDependencies()
        loadSavedAddressData()
        updateLandmarkVisibility()
        setupObservers()
    }

    /**
     * The sheet went away. Without a verified phone nothing is submitted, and an error snackbar is
     * shown.
     */
    override fun onDismissed() {
        phoneVerificationSheet = null
        if (!phoneVerified)
            AlertDialogUtils.showSnackbar(
                context, getContextString(context, R.string.error_add_address),
                "ERROR",
                findViewById<CoordinatorLayout>(R.id.coordinatelayout_snackbar), R.drawable.ic_error_snackbar
            )
    }

    /**
     * Every observer here is tied to the parent fragment's lifecycle, so callbacks stop with that
     * fragment. Only the secondary constructor sets parentFragment; while it is null this cast
     * throws.
     */
    override val lifecycle: Lifecycle
        get() = (parentFragment as Fragment).lifecycle

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * showPhoneVerificationSheet needs the support fragment manager, so the Activity must be an
     * AppCompatActivity or this cast throws.
     */
    private val baseActivityContext: AppCompatActivity
        get() = context as AppCompatActivity

    /**
     * Shared handler for city, area and zone dropdown picks. Each pick reruns
     * clearAreaValidationErrors, which reloads the dependent list for the current city and clears
     * a stale area error.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        clearAreaValidationErrors()
    }

    /**
     * Decides whether an option dialog comes before the verification sheet or the sheet opens
     * directly.
     */
    private fun isWhatsappOtpSupported() : Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("whatsapp_otp")
    }


    /**
     * The inflated form root, which the host must add to its own layout because inflation did not
     * attach it.
     */
    val view: View
        get() = binding.root


    fun setAnalyticsScreenName(analyticsScreenName: String) {
        this.analyticsScreenName = analyticsScreenName
    }


    /**
     * Fills and wires the form and starts the delivery-area fetches. It runs from the secondary
     * constructor and again from both retry buttons. Text, filters, adapters, click listeners and
     * fetches are redone each time, while everything meant to happen once sits behind
     * observersRegistered.
     */
    private fun loadSavedAddressData() {

        setDefaultIfFirstAddress()
        binding.errorLayout.visibility = View.GONE

        // Filled from the country config; submitAddress later reads the code back from this view
        // when formatting the phone.
        binding.countryCodeText.setText(CountryConfigManager.getPhoneCountryCode())
        binding.countryFlagImage.setImageResource(CountryConfigManager.getStoreFlagResource())
        binding.nameInput.setText(StringUtils.getNonNullString(baseSharedPreferences.getFirstName()) + " " + StringUtils.getNonNullString(baseSharedPreferences.getLastName()))

        // A stored number that fails validation leaves the field empty and unverified. A valid one
        // is shown normalised and takes its verified status from preferences.
        if (!PhoneNumberUtils.isValidPhoneNumber(StringUtils.getNonNullString(baseSharedPreferences.getPhoneNumber()), context, phoneNumberRepo)) {
            binding.phoneNumberEditText.setText("")
            phoneVerified = false
            updateVerifyButton()
        } else {
            binding.phoneNumberEditText.setText(PhoneNumberUtils.normalizePhoneNumber(StringUtils.getNonNullString(baseSharedPreferences.getPhoneNumber())))
            phoneWithoutCode = baseSharedPreferences.getPhoneNumber().replace(CountryConfigManager.getPhoneCountryCode(), "")
            phoneVerified = baseSharedPreferences.isPhoneVerified()
            updateVerifyButton()

        }
        // Captured after the prefill, so it holds the normalised stored number or is empty.
        lastPhoneNumber = binding.phoneNumberEditText.text.toString()

        checkPhoneNumber()

        // Must run before the showZoneNumber checks below, which choose the fetches and adapters.
        updateZoneNumberVisibility()

        // Each text input gets its own filter instance from PriceFormatter.createInputFilter.
        binding.streetInput.filters = arrayOf<InputFilter>(PriceFormatter.createInputFilter())
        binding.addressValidationTextView.setGone()


        binding.addressInput.filters = arrayOf<InputFilter>(PriceFormatter.createInputFilter())
        binding.cityInput.filters = arrayOf<InputFilter>(PriceFormatter.createInputFilter())
        binding.areaInput.filters = arrayOf<InputFilter>(PriceFormatter.createInputFilter())
        binding.qatarAddressLayout.qatarAreaInput.filters = arrayOf<InputFilter>(PriceFormatter.createInputFilter())
        binding.qatarAddressLayout.qatarZoneInput.filters = arrayOf<InputFilter>(PriceFormatter.createInputFilter())
        binding.nameInput.filters = arrayOf<InputFilter>(PriceFormatter.createInputFilter())
        binding.buildingInput.filters = arrayOf<InputFilter>(PriceFormatter.createInputFilter())
        binding.landmarkInput.filters = arrayOf<InputFilter>(PriceFormatter.createInputFilter())
        binding.notesInput.filters = arrayOf<InputFilter>(PriceFormatter.createInputFilter())

        // The delivery-area observers are wired once; later runs reuse them for the new fetch
        // results.
        if (!observersRegistered) {
            observeLoadingData()
            observeDeliveryAreaData()
            observeQatarDeliveryAreas()
        }

        // In zone mode both the zone-mode list and the plain list are requested. Each result
        // resets cityInput's adapter, so whichever arrives last supplies the city names.
        if (showZoneNumber) {
            deliveryAreaViewModel.getCityAreaListQatar()
        }
        deliveryAreaViewModel.getCityAreaList()

        binding.saveButton.setOnClickListener {
            onSubmitClicked(it)
        }
        // A fresh empty adapter on each run. In zone mode it is not attached, since the zone
        // layout's inputs get their own adapters; threshold 0 lets the zone dropdown open with
        // nothing typed.
        areaAdapter = CityAutoCompleteAdapter(context, R.layout.city_spinner_row_item, ArrayList<String>())
        if (showZoneNumber) {
            binding.qatarAddressLayout.qatarZoneInput.threshold = 0
            binding.qatarAddressLayout.qatarZoneInput.threshold = 0
        } else {
            binding.areaInput.setAdapter(areaAdapter)

        }

        setupAddressLabels()

        // The OTP observer and the phone watcher are added only once. They come after the prefill
        // and after lastPhoneNumber is captured.
        if (!observersRegistered) {
            observeOtpVerification()
            setupPhoneNumberWatcher()
            observersRegistered = true
        }
    }

    /**
     * Binds the tags HOME and OFFICE, which updateLabelSelection switches on.
     */
    private fun setupAddressLabels() {
        binding.selectableItemHome.bindData(
            "HOME",
            context.getString(com.jalladex.carrefouruae.address.R.string.str_address_label_home), false
        )
        binding.selectableItemOffice.bindData("OFFICE",
            context.getString(com.jalladex.carrefouruae.address.R.string.str_address_label_office), false)
    }

    /**
     * Keeps the two labels exclusive: checking one unchecks the other, and unchecking one leaves
     * the other alone. Other tags are ignored.
     */
    private fun updateLabelSelection(tag: String, isChecked: Boolean) {
        when (tag) {
            "HOME" -> if (isChecked) binding.selectableItemOffice.isChecked = false
            "OFFICE" -> if (isChecked) binding.selectableItemHome.isChecked = false
        }
    }

    /**
     * Each callback also sends its label text to addressViewModel, whatever isChecked is.
     */
    private fun setupAreaLabelListeners() {
        binding.selectableItemHome.setCallback(object : SelectableAddressLabel.AddressSelectionCallback {
            override fun onSelected(
                itemTag: String,
                isChecked: Boolean
            ) {
                updateLabelSelection(itemTag, isChecked)
                addressViewModel.setAddressLabel(context.getString(com.jalladex.carrefouruae.address.R.string.str_address_label_home))
            }

        })

        binding.selectableItemOffice.setCallback(object : SelectableAddressLabel.AddressSelectionCallback {
            override fun onSelected(
                itemTag: String,
                isChecked: Boolean
            ) {
                updateLabelSelection(itemTag, isChecked)
                addressViewModel.setAddressLabel(context.getString(com.jalladex.carrefouruae.address.R.string.str_address_label_office))
            }

        })
    }

    /**
     * A non-empty, verified number shows a green verified label without a background. An
     * unverified one gets the verify text and background but the label stays hidden. The divider
     * turns red whenever the current text fails validation.
     */
    private fun updateVerifyButton() {
        val phoneText = binding.phoneNumberEditText.text
        if (!phoneText.isNullOrEmpty()) {
            if (phoneVerified) {
                binding.verifyLabel.visibility = View.VISIBLE
                binding.verifyLabel.text = getContextString(context, R.string.verified)
                binding.verifyLabel.setTextColor(ContextCompat.getColor(context, com.jalladex.carrefouruae.landeria.R.color.colorGreen))
                binding.verifyLabel.background = null
            } else {
                binding.verifyLabel.visibility = View.GONE
                binding.verifyLabel.text = getContextString(context, R.string.verify)
                binding.verifyLabel.background =
                    ContextCompat.getDrawable(context, R.drawable.verify_text_background)
                binding.verifyLabel.setTextColor(ContextCompat.getColor(context, com.cysanex.base.R.color.white))
            }
        } else {
            binding.verifyLabel.visibility = View.GONE
        }
        if (!PhoneNumberUtils.isValidPhoneNumber(StringUtils.getNonNullString(binding.phoneNumberEditText.text.toString()), context, phoneNumberRepo)) {
            binding.phoneDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.redTextColor))
        } else {
            binding.phoneDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
        }
    }


    /**
     * Opens the dropdown and takes focus, returning false so the field's normal touch handling
     * still runs; the other touch handlers below work the same way.
     */
    private fun onCityTouch(view: View, motionEvent: MotionEvent): Boolean {
        binding.cityInput.showDropDown()
        binding.cityInput.requestFocus()
        return false
    }

    private fun onCityQatarTouch(view: View, motionEvent: MotionEvent): Boolean {
        binding.cityInput.showDropDown()
        binding.cityInput.requestFocus()
        return false
    }

    private fun onQatarAreaTouch(view: View, motionEvent: MotionEvent): Boolean {
        binding.qatarAddressLayout.qatarAreaInput.showDropDown()
        binding.qatarAddressLayout.qatarAreaInput.requestFocus()
        return false
    }

    private fun onQatarZoneTouch(view: View, motionEvent: MotionEvent): Boolean {
        binding.qatarAddressLayout.qatarZoneInput.showDropDown()
        binding.qatarAddressLayout.qatarZoneInput.requestFocus()
        return false
    }


    /**
     * The result's data is cast to a delivery-area list without a check, and a null list is
     * ignored. The list is wrapped only so it can be cached as JSON.
     */
    private fun observeDeliveryAreaData() {
        deliveryAreaViewModel.deliveryAreaData.observe(this) {
            val deliveryAreas = it?.data as List<DeliveryArea>?
            deliveryAreas?.let {
                val deliveryAreaResponse = DeliveryAreaResponse()
                deliveryAreaResponse.deliveryAreaList = deliveryAreas
                setDeliveryAreaData(deliveryAreaResponse)
            }
        }

        // Any non-null error replaces the form with the connection error screen.
        deliveryAreaViewModel.errorData.observe(this) {
            if (it != null) {
                showConnectionError()
            }
        }
    }

    private fun observeQatarDeliveryAreas() {
        // Only a non-null cities list reaches setDeliveryAreaQatarData.
        deliveryAreaViewModel.deliveryAreaQatarData.observe(this) {
            val data = it?.data
            if (data != null) {
                val cities = data.cities
                if (cities != null) {
                    Data().cities = cities
                    setDeliveryAreaQatarData(cities)
                }
            }
        }
    }


    /**
     * The dropdown entries come from deliveryAreaViewModel.getCityArray, and the argument is only
     * cached. Threshold 0 opens the list without typing. The watcher is removed before being
     * added, so repeated results don't stack watchers. A failed cache write is only logged.
     */
    private fun setDeliveryAreaData(deliveryAreas: DeliveryAreaResponse) {
        areaNames = deliveryAreaViewModel.getCityArray()
        binding.contentLayout.visibility = View.VISIBLE
        binding.cityInput.threshold = 0
        binding.cityInput.setOnTouchListener { view, motionEvent -> onCityTouch(view, motionEvent) }
        binding.cityInput.setAdapter(areaNames?.let { CityAutoCompleteAdapter(context, R.layout.city_spinner_row_item, it.toMutableList()) })
        binding.cityInput.onItemClickListener = this
        binding.cityInput.removeTextChangedListener(areaTextWatcher)
        binding.cityInput.addTextChangedListener(areaTextWatcher)

        try {
            baseSharedPreferences.saveCachedDeliveryAreas(GsonInstrumentation.toJson(Gson(), deliveryAreas))
        } catch (e: Exception) {
            Logger2.logError(e)
        }


        binding.loadingView.hideLoading()

    }

    /**
     * Zone-mode version of setDeliveryAreaData. City names come in the current language, and the
     * zone watcher is attached too, so a zone match can load its areas.
     */
    private fun setDeliveryAreaQatarData(deliveryAreas: List<City>) {
        areaNames = deliveryAreaViewModel.getCityQatarArray(LocaleHelper.getLanguageCode(context))
        binding.contentLayout.visibility = View.VISIBLE
        binding.cityInput.threshold = 0
        binding.cityInput.setOnTouchListener { view, motionEvent -> onCityQatarTouch(view, motionEvent) }
        binding.cityInput.setAdapter(areaNames?.let { CityAutoCompleteAdapter(context, R.layout.city_spinner_row_item, it.toMutableList()) })
        binding.cityInput.onItemClickListener = this
        binding.cityInput.removeTextChangedListener(areaTextWatcher)
        binding.cityInput.addTextChangedListener(areaTextWatcher)

        binding.qatarAddressLayout.qatarZoneInput.removeTextChangedListener(zoneTextWatcher)
        binding.qatarAddressLayout.qatarZoneInput.addTextChangedListener(zoneTextWatcher)

        try {
            baseSharedPreferences.saveCachedQatarAddress(GsonInstrumentation.toJson(Gson(), deliveryAreas))
        } catch (e: Exception) {
            Logger2.logError(e)
        }


        binding.loadingView.hideLoading()

    }

    /**
     * Leaves phoneVerified alone when it is already true. Otherwise it tries three checks in turn.
     * First, the stored number with the country code removed, together with a verified profile.
     * Then a match among numbers addressViewModel knows from the address list. Last, for a number
     * valid with the code prefixed, a server request whose answer arrives in
     * observePhoneNumberStatus. The label is refreshed either way.
     */
    private fun checkPhoneNumber() {
        if (!phoneVerified) {
            if (binding.phoneNumberEditText.text.toString().equals(
                    baseSharedPreferences.getPhoneNumber().replace(
                        CountryConfigManager.getPhoneCountryCode(), ""
                    ), ignoreCase = true
                ) && baseSharedPreferences.isPhoneVerified()
            ) {
                phoneVerified = true
            } else {
                if (addressViewModel.getPhoneNumberStatusFromAddressList(binding.phoneNumberEditText.text.toString())) {
                    phoneVerified = true
                } else if (PhoneNumberUtils.isValidPhoneNumber(StringUtils.getNonNullString(StringUtils.getNonNullString(CountryConfigManager.getPhoneCountryCode()) + binding.phoneNumberEditText.text), context, phoneNumberRepo)
                ) {
                    addressViewModel.checkPhoneNumberStatus(
                        StringUtils.getNonNullString(
                            PhoneNumberUtils.formatPhoneNumber(StringUtils.getNonNullString(CountryConfigManager.getPhoneCountryCode()), binding.phoneNumberEditText.text.toString(), phoneNumberRepo)
                        )
                    )
                }
            }
        }
        updateVerifyButton()
    }

    /**
     * Reloads the list that depends on the current city text. In zone mode the zone dropdown gets
     * that city's zones in the current language, and zoneNames is refreshed for exact matching.
     * Otherwise areaAdapter is refilled with the city's areas. The placeholder label is hidden in
     * both cases.
     */
    private fun setupAreaAdapter() {
        if (showZoneNumber) {
            binding.qatarAddressLayout.qatarZoneInput.setOnTouchListener { view, motionEvent ->
                onQatarZoneTouch(view, motionEvent)
            }
            binding.qatarAddressLayout.qatarZoneInput.setAdapter(CityAutoCompleteAdapter(context, R.layout.city_spinner_row_item, deliveryAreaViewModel.getZoneArray(binding.cityInput.text.toString(), LocaleHelper.getLanguageCode(context)).toMutableList()))
            zoneNames = deliveryAreaViewModel.getZoneQatarArray()
            binding.qatarAddressLayout.qatarZoneLabel.visibility = View.GONE
            binding.qatarAddressLayout.qatarZoneInput.onItemClickListener = this

        } else {
            binding.areaInput.setOnTouchListener { view, motionEvent ->
                onAreaTouch(view, motionEvent)
            }

            areaAdapter.replaceItems(deliveryAreaViewModel.getAreaArray(binding.cityInput.text.toString()).toMutableList())
            binding.areaInput.onItemClickListener = this
            binding.areaLabel.visibility = View.GONE


        }
    }

    /**
     * Points qatarAreaInput at the areas of the zone now in qatarZoneInput. It also hides a shown
     * area error when the area field already has text.
     */
    private fun setupAreaDropdownFromWatcher() {
        if (areaSelectionFlag) {
            if (binding.cityValidationTextView.visibility == View.VISIBLE) {
                binding.cityValidationTextView.visibility = View.GONE
                binding.cityDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
            }
            areaSelectionFlag = false
        }
        binding.qatarAddressLayout.qatarAreaInput.setOnTouchListener { view, motionEvent ->
            onQatarAreaTouch(view, motionEvent)
        }


        binding.qatarAddressLayout.qatarAreaInput.setAdapter(CityAutoCompleteAdapter(context, R.layout.city_spinner_row_item, deliveryAreaViewModel.getAreaListQatar(binding.qatarAddressLayout.qatarZoneInput.text.toString(), LocaleHelper.getLanguageCode(context)).toMutableList()))
        binding.qatarAddressLayout.qatarAreaInput.onItemClickListener = this
        binding.qatarAddressLayout.qatarAreaLabel.visibility = View.GONE
        if (binding.qatarAddressLayout.qatarAreaValidationText.visibility == View.VISIBLE && binding.qatarAddressLayout.qatarAreaInput.text.isNotEmpty()) {
            binding.qatarAddressLayout.qatarAreaValidationText.visibility = View.GONE
            binding.qatarAddressLayout.qatarAreaDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
        }
    }

    private fun onAreaTouch(view: View, motionEvent: MotionEvent): Boolean {
        binding.areaInput.showDropDown()
        binding.areaInput.requestFocus()
        return false
    }


    // After the city changed, the dependent area or zone selection is cleared
    private fun resetAreaOnCityChange() {
        // Acts once per city edit. Picks that reach onItemClick later find the flag cleared and
        // keep their text. It also hides a shown city error.
        if (areaTextChangeFlag) {
            if (binding.cityValidationTextView.isVisible) {
                binding.cityValidationTextView.visibility = View.GONE
                binding.cityDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
            }
            if (showZoneNumber) {
                binding.qatarAddressLayout.qatarZoneInput.threshold = 0
                binding.qatarAddressLayout.qatarZoneInput.setText("")
            } else {
                binding.areaInput.threshold = 0
                binding.areaInput.setText("")
            }
            areaTextChangeFlag = false
        }
    }

    private fun clearAreaValidationErrors() {
        // The dependent field is cleared before setupAreaAdapter rebuilds its list. The area error
        // is hidden only when that field holds text.
        resetAreaOnCityChange()
        setupAreaAdapter()
        if (showZoneNumber) {
            if (binding.qatarAddressLayout.qatarAreaValidationText.visibility == View.VISIBLE && binding.qatarAddressLayout.qatarAreaInput.text.isNotEmpty()) {
                binding.qatarAddressLayout.qatarAreaValidationText.visibility = View.GONE
                binding.qatarAddressLayout.qatarAreaDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
            }
        } else if (binding.areaValidationTextView.visibility == View.VISIBLE && binding.areaInput.text.isNotEmpty()) {
            binding.areaValidationTextView.visibility = View.GONE
            binding.areaDivider.setBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
        }
    }


    /**
     * Runs on clearErrorsEvent. The address text is turned back into the grey hint rather than
     * hidden, and the street, zone, zone-area and address-required texts are left as they are.
     */
    private fun hideValidationErrors() {
        binding.nameValidationTextView.visibility = View.GONE
        binding.phoneValidationTextView.visibility = View.GONE

        binding.addressValidationTextView.setTextColor(ContextCompat.getColor(context, R.color.grayTextColor3))
        binding.addressValidationTextView.text = getContextString(context, R.string.address_special_char_hint)

        binding.buildingValidationTextView.visibility = View.GONE
        binding.areaValidationTextView.visibility = View.GONE
        binding.cityValidationTextView.visibility = View.GONE
        binding.apartmentValidationTextView.setGone()
    }

    /**
     * Returns the first name in areaNames equal to the text ignoring case, in the list's spelling.
     * The return inside forEach leaves the function at once. Null areaNames or no match gives an
     * empty string.
     */
    private fun getAreaNameFromItems(areaName: String): String {
        areaNames?.indices?.forEach { index ->
            val names = areaNames
            if (names != null && names[index].equals(areaName.lowercase(Locale.getDefault()), true))
                return names[index]
        }
        return ""
    }

    /**
     * Same lookup as getAreaNameFromItems, against zoneNames.
     */
    private fun getZoneNameFromItems(zoneName: String): String {
        zoneNames?.indices?.forEach { index ->
            val names = zoneNames
            if (names != null && names[index].equals(zoneName.lowercase(Locale.getDefault()), true))
                return names[index]
        }
        return ""
    }

    private fun validatePhoneNumber() {
        // Reached only while no number was prefilled. A valid number goes on to checkPhoneNumber,
        // and an invalid one is marked unverified.
        if (PhoneNumberUtils.isValidPhoneNumber(
                StringUtils.getNonNullString(binding.phoneNumberEditText.text.toString()),
                context, phoneNumberRepo
            )
        )
            checkPhoneNumber()
        else
            phoneVerified = false
    }

    /**
     * Retry reruns the whole setup, including the fetches. Observers and watchers are wired only
     * once.
     */
    private fun onRetryClicked(view: View) {
        loadSavedAddressData()
    }


    /**
     * Retry from the connection error screen, with the same rerun as onRetryClicked.
     */
    private fun onConnectionRetryClicked(view: View) {
        loadSavedAddressData()
    }

    private fun injectDependencies() {
        CarrefourApplication.getInstance().appComponent.inject(this)

    }

    /**
     * INVISIBLE keeps the form's space while the error layout shows. The content comes back only
     * when delivery-area data is set again.
     */
    private fun showConnectionError() {
        binding.contentLayout.visibility = View.INVISIBLE
        binding.errorLayout.apply {
            visibility = View.VISIBLE
            errorImage.visibility = View.VISIBLE
            errorImage.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.emptystate_internet_connection)
            errorMsgText.visibility = View.VISIBLE
            errorMsgText.setText(R.string.no_connection_text)
            errorMsgTwoText.visibility = View.VISIBLE
            errorMsgTwoText.setText(R.string.no_connection_message_text)
            errorButton.visibility = View.VISIBLE
            errorButton.setText(com.jalladex.carrefouruae.landeria.R.string.retry_text)
            errorButton.setOnClickListener(::onConnectionRetryClicked)
        }
    }

    /**
     * Called once from the constructor and never from loadSavedAddressData, so retries add no
     * duplicate observers here.
     */
    private fun setupObservers() {
        observeSpecialCharValidation()
        observeNameValidation()
        observePhoneNumberRequiredValidation()
        observePhoneWrongValidation()
        observePhoneNumberValidation()
        observeCityValidation()
        observeAreaValidation()
        observeAddressValidation()
        observeSubmitValidation()
        observeAddressExists()
        observeAddAddressResult()
        setupAreaLabelListeners()
        observeBuildingValidation()
        observeStreetValidation()
        observeZoneValidation()
        observePhoneNumberStatus()
    }

    private fun observeAddAddressResult() {

        // LOADING shows the overlay, SUCCESS finishes with the returned address, and ERROR swaps
        // in the add-address error screen. A null response or state is ignored.
        addressViewModel.getAddAddressLiveData().observe(this) { addAddressResponse ->

            when (addAddressResponse?.status?.currentState) {
                DataState.State.LOADING -> {

                    binding.loadingView.showLoading()
                }

                DataState.State.SUCCESS -> {

                    binding.loadingView.hideLoading()
                    // The data is cast to AddAddressResponse, and a value of another type would
                    // throw here.
                    finishWithAddress(addAddressResponse?.data as AddAddressResponse?)
                }

                DataState.State.ERROR -> {
                    binding.loadingView.hideLoading()
                    showAddAddressError()
                }

            }
        }
    }

    private fun observeAddressExists() {
        addressViewModel.getConflictLiveData().observe(this) {
            // Only a false value shows the already-exists dialog; true and null are ignored.
            if (it != null && !it) {
                binding.loadingView.hideLoading()
                AlertDialogUtils.showAlertDialog(
                    context,
                    getContextString(context, R.string.address_already_exists),
                    "ERROR",
                    context.getString(com.jalladex.carrefouruae.landeria.R.string.ok),
                    null
                )
            }
        }
    }

    private fun observePhoneNumberStatus() {

        // SUCCESS overwrites phoneVerified with the server's answer and refreshes the label. ERROR
        // leaves phoneVerified as it was.
        addressViewModel.getCheckPhoneNumberStatusLiveData().observe(this) { result ->

            when (result?.status?.currentState) {
                DataState.State.LOADING -> {

                    binding.loadingView.showLoading()
                }

                DataState.State.SUCCESS -> {

                    binding.loadingView.hideLoading()
                    // result is non-null once its state matched, but its data must be a
                    // PhoneNumberStatusResponse or the cast throws.
                    val phoneStatus = result?.data as PhoneNumberStatusResponse
                    phoneVerified = phoneStatus.data.isPhoneVerified
                    updateVerifyButton()

                }

                DataState.State.ERROR -> {
                    binding.loadingView.hideLoading()

                }
            }
        }
    }

    /**
     * The overlay shown here is hidden by the field observers that react to the validation result.
     * The area text comes from the zone layout or the plain field, following showZoneNumber, and
     * the zone text is always passed.
     */
    private fun onSubmitClicked(view: View) {
        binding.loadingView.showLoading()

        addAddressValidationViewModel.validateAddress(
            context,
            binding.nameInput.text.toString(),
            binding.phoneNumberEditText.text.toString(),
            binding.addressInput.text.toString(),
            binding.cityInput.text.toString(),
            if (showZoneNumber) binding.qatarAddressLayout.qatarAreaInput.text.toString() else binding.areaInput.text.toString(),
            binding.buildingInput.text.toString(),
            binding.streetInput.text.toString(),
            binding.qatarAddressLayout.qatarZoneInput.text.toString()
        )
    }


    /**
     * Clears only name, phone, address and building. City, area, zone, street, labels and
     * phoneVerified keep their values.
     */
    fun clearFormFields() {
        binding.nameInput.setText("")
        binding.phoneNumberEditText.setText("")
        binding.addressInput.setText("")
        binding.buildingInput.setText("")
    }

    /**
     * Resolves the typed city and area to model objects by name, then builds the request from the
     * form. otp is null on the direct path and carries the verification result after OTP.
     */
    private fun submitAddress(otp: String? = null) {
        val selectedCity = deliveryAreaViewModel.getSelectedCity(binding.cityInput.text.toString())
        val selectedArea = if (showZoneNumber) {
            deliveryAreaViewModel.getSelectedArea(selectedCity, binding.qatarAddressLayout.qatarAreaInput.text.toString())
        } else {
            deliveryAreaViewModel.getSelectedArea(selectedCity, binding.areaInput.text.toString())
        }
        // An unresolved city or area, or an area without a code, falls through to the
        // select-address toast.
        if (selectedCity != null && selectedArea != null && selectedArea.code != null) {
            val areaCode = selectedArea.code
            val isocode = selectedCity.isocode
            var addressParams: HashMap<String, String>? = null
            if (isocode != null && areaCode != null) {
                // trim { it <= ' ' } strips spaces and control characters from both ends. The
                // phone is formatted with the code shown in countryCodeText, and a null result
                // becomes an empty string.
                addressParams = addressViewModel.buildAddressRequestMap(
                    baseSharedPreferences.tryToGetStoreID(),
                    binding.nameInput.text.toString().trim { it <= ' ' },
                    StringUtils.getNonNullString(binding.landmarkInput.text.toString().trim { it <= ' ' }),
                    "",
                    PhoneNumberUtils.formatPhoneNumber(
                        binding.countryCodeText.text.toString().trim(),
                        binding.phoneNumberEditText.text.toString().trim { it <= ' ' },
                        phoneNumberRepo
                    ) ?: "",
                    isocode,
                    binding.streetInput.text.toString().trim { it <= ' ' },
                    "mr",
                    areaCode,
                    binding.defaultAddressSwitch.isChecked,
                    "",
                    binding.addressInput.text.toString(),
                    StringUtils.getNonNullString(binding.qatarAddressLayout.qatarZoneInput.text.toString()),
                    StringUtils.getNonNullString(binding.buildingInput.text.toString()),
                    getSelectedAddressLabel(),
                    StringUtils.getNonNullString(binding.notesInput.text.toString()),
                    otp
                )
            }
            // Stays null only when isocode or areaCode was null, and then the method returns with
            // no request and no message.
            if (addressParams != null) {
                addressViewModel.addAddress(
                    baseSharedPreferences.tryToGetStoreID(),
                    baseSharedPreferences.getCurrentLanguage(),
                    addressParams
                )
            }
            return
        }
        Toast.makeText(context, getContextString(context, R.string.select_address_message), Toast.LENGTH_LONG).show()
    }

    private fun showPhoneVerificationSheet(getVerificationCode: Boolean) {
        // Dismisses a previous sheet that is still visible or added, so only one is ever on
        // screen.
        if (phoneVerificationSheet != null) { // if sheet exists and attached to activity or is visible then dismiss it
            (phoneVerificationSheet as PhoneVerificationDialogFragment).apply {
                if (isVisible || isAdded) dismiss()
            }
            phoneVerificationSheet = null // if sheet already exists then set it null once dismissed and create new instance
        }

        // The sheet gets the number with the country code applied, plus getVerificationCode; both
        // callers in this class pass true.
        phoneVerificationSheet =
            PhoneVerificationDialogFragment.Factory.newInstance(
                StringUtils.getNonNullString(
                    (PhoneNumberUtils.formatPhoneNumber(
                        StringUtils.getNonNullString(CountryConfigManager.getPhoneCountryCode()),
                        binding.phoneNumberEditText.text.toString(), phoneNumberRepo
                    ))
                ),
                "ADDRESS_PHONE_VERIFICATION", true, getVerificationCode
            )
        phoneVerificationSheet?.setDismissListener(this)
        phoneVerificationSheet?.show(
            this.baseActivityContext.supportFragmentManager,
            "Phone_Verification_BottomSheet_Fragment"
        )
    }

    /**
     * With the zone_number toggle off, the plain area row is used. With it on, the zone layout
     * replaces that row, and street and building switch to numeric input with zone-specific hints.
     */
    private fun updateZoneNumberVisibility() {

        when {

            !FeatureToggleHelperImp.isFeatureSupported("zone_number") -> {
                binding.rlArea.setVisible()
                binding.qatarAddressLayout.root.setGone()
                showZoneNumber = false
            }

            else -> {
                binding.streetInput.inputType =
                    InputType.TYPE_CLASS_NUMBER
                binding.buildingInput.inputType =
                    InputType.TYPE_CLASS_NUMBER
                binding.streetInput.hint = getContextString(
                    context, com.jalladex.carrefouruae.address.R.string.street_number_qatar
                )
                binding.buildingInput.hint = getContextString(
                    context, com.jalladex.carrefouruae.address.R.string.building_name_qatar
                )

                binding.rlArea.setGone()
                binding.qatarAddressLayout.root.setVisible()
                showZoneNumber = true
            }
        }

    }

    /**
     * Landmark is hidden in zone mode, so this must run after updateZoneNumberVisibility has set
     * showZoneNumber.
     */
    private fun updateLandmarkVisibility() {
        if (showZoneNumber) {
            binding.rlLandmark.setGone()
            binding.textLandmarkEg.setGone()

        } else {
            binding.rlLandmark.setVisible()
            binding.textLandmarkEg.setVisible()
        }
    }

    /**
     * When the host passes an addressesLength of 0, the new address is made default and the switch
     * is hidden so it cannot be turned off. A missing key leaves the switch alone.
     */
    private fun setDefaultIfFirstAddress() {
        val arguments = parentFragment?.arguments
        if (arguments != null && arguments.containsKey("addressesLength")) {
            if (parentFragment?.arguments?.getInt("addressesLength") == 0) {
                binding.defaultAddressLayout.visibility = View.GONE
                binding.defaultAddressSwitch.isChecked = true
            }
        }
    }

    /**
     * Unlike the other phone errors, this one leaves the divider colour unchanged.
     */
    private fun showInvalidPhoneNumber() {
        binding.phoneValidationTextView.visibility = View.VISIBLE
        binding.phoneValidationTextView.text = getContextString(context, R.string.register_invalid_phone_number_message)
    }


    private fun showCityRequiredError() {
        binding.cityValidationTextView.visibility = View.VISIBLE
        binding.cityDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.redTextColor))
    }

    private fun showAreaRequiredError() {
        if (showZoneNumber) {
            binding.qatarAddressLayout.qatarAreaValidationText.visibility = View.VISIBLE
            binding.qatarAddressLayout.qatarAreaDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.redTextColor))
        } else {
            binding.areaValidationTextView.visibility = View.VISIBLE
            binding.areaDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.redTextColor))
        }
    }

    private fun showPhoneRequiredError() {
        binding.phoneValidationTextView.visibility = View.VISIBLE
        binding.phoneValidationTextView.text = getContextString(context, R.string.register_required_field_message)
        binding.phoneDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.redTextColor))
    }

    private fun showZoneRequiredError() {
        binding.qatarAddressLayout.qatarZoneValidationText.visibility = View.VISIBLE
        binding.qatarAddressLayout.qatarZoneDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.redTextColor))
    }

    private fun showNameRequiredError() {
        binding.nameValidationTextView.visibility = View.VISIBLE
        binding.nameValidationTextView.text = getContextString(context, R.string.register_required_field_message)
        binding.nameDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.redTextColor))
    }

    private fun showStreetRequired() {
        binding.streetValidationTextView.visibility = View.VISIBLE
        binding.streetValidationTextView.text = getContextString(context, R.string.register_required_field_message)
        binding.streetDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.redTextColor))
    }

    private fun showBuildingRequiredError() {
        binding.buildingValidationTextView.visibility = View.VISIBLE
        binding.buildingValidationTextView.text = getContextString(context, R.string.register_required_field_message)
        binding.buildingDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.redTextColor))
    }

    /**
     * Uses addressRequiredTextView, separate from addressValidationTextView, which carries the
     * address hint.
     */
    private fun showAddressRequiredError() {
        binding.addressRequiredTextView.visibility = View.VISIBLE
        binding.addressRequiredTextView.setTextColor(ContextCompat.getColor(context, R.color.redTextColor2))
        binding.addressRequiredTextView.text = getContextString(context, R.string.register_required_field_message)
        binding.addressDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.redTextColor))
    }

    private fun showPhoneWrongError() {
        binding.phoneValidationTextView.visibility = View.VISIBLE
        binding.phoneValidationTextView.text = getContextString(context, R.string.register_phone_number_wrong_message)
        binding.phoneDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.redTextColor))
    }

    /**
     * Home wins if both are checked, though updateLabelSelection keeps them exclusive; with
     * neither checked the label is empty.
     */
    private fun getSelectedAddressLabel(): String {
        return when {
            binding.selectableItemHome.isChecked -> context.getString(com.jalladex.carrefouruae.address.R.string.str_address_label_home)
            binding.selectableItemOffice.isChecked -> context.getString(com.jalladex.carrefouruae.address.R.string.str_address_label_office)
            else -> ""// Default to empty
        }
    }


    /**
     * The retry button reruns the form setup through onRetryClicked instead of resending the
     * request. The content stays invisible until delivery-area data is set again.
     */
    private fun showAddAddressError() {
        binding.errorLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.INVISIBLE
        binding.errorLayout.apply {

            errorImage.visibility = View.VISIBLE
            errorImage.setImageResource(com.cysanex.base.R.drawable.system_error)
            errorMsgText.visibility = View.VISIBLE
            errorMsgText.setText(com.jalladex.carrefouruae.landeria.R.string.address_error_message_text)
            errorMsgTwoText.visibility = View.VISIBLE
            errorMsgTwoText.setText(com.jalladex.carrefouruae.landeria.R.string.address_fixing_message_text)
            errorButton.visibility = View.VISIBLE
            errorButton.setText(com.jalladex.carrefouruae.landeria.R.string.retry_text)
            errorButton.setOnClickListener(::onRetryClicked)
        }
    }

    /**
     * RESULT_OK is set first with an empty intent. Inside AddAddressActivity the Activity just
     * finishes, so neither the listener nor analytics run. Elsewhere both run only when a listener
     * and a response exist. The response is passed where an Address is expected, so
     * AddAddressResponse is an Address.
     */
    private fun finishWithAddress(addressResponse: AddAddressResponse?) {
        val intent = Intent()
        context.setResult(Activity.RESULT_OK, intent)
        if (context is AddAddressActivity) {
            context.finish()
            return
        }
        val addressListener = listener
        if (addressListener != null && addressResponse != null) {
            addressListener.onAddressAdded(addressResponse)
            trackAddressAdded(addressResponse, "add_new_address")
        }
    }

    /**
     * Builds the add-address event from the default switch, the saved address's area code, the
     * language, the cart and user ids and the screen name, then sends it through AnalyticsTracker.
     */
    private fun trackAddressAdded(address: Address, source: String) {
        val tracker = AnalyticsTracker.getInstance(context)

        val addressEvent = FirebaseEvents.createAddAddressEvent(
            source,
            binding.defaultAddressSwitch.isChecked,
            address.deliveryArea?.code,
            LocaleHelper.getLanguageCode(context),
            baseSharedPreferences.getCartId().toString(),
            baseSharedPreferences.getUserId().toString(),
            analyticsScreenName
        )

        tracker.trackEvent(addressEvent)
    }

    /**
     * Replaces a showing dialog with a new one built for the stored profile number, not the typed
     * one. Confirm opens the verification sheet, skip only dismisses so nothing is submitted, and
     * close does nothing.
     */
    private fun showWhatsappOtpDialog() {
        if (whatsappOtpDialog != null && whatsappOtpDialog!!.isShowing) {
            whatsappOtpDialog?.dismiss()
            whatsappOtpDialog = null
        }
        whatsappOtpDialog = AskOtpOptionDialog(context, false, baseSharedPreferences.getPhoneNumber())
        whatsappOtpDialog!!.setCallback(object : AskOtpOptionDialog.OptionListener {
            override fun onSkip() {
                whatsappOtpDialog?.dismiss()
            }

            override fun onConfirm() {
                whatsappOtpDialog?.dismiss()
                showPhoneVerificationSheet(true)
            }

            override fun onClose() {}
        })
        whatsappOtpDialog?.show()
    }

    /**
     * Callback for hosts other than AddAddressActivity, called with the saved address after a
     * successful add.
     */
    interface AddressAddedListener {
        fun onAddressAdded(address: Address)
    }

}
