/*
 * Runs the screen for editing one saved delivery address. It reads an Address from the launch
 * intent, fills the form and binds the city, zone and area dropdowns, then validates the fields
 * and sends the update through addressViewModel. The result returns through LiveData observers:
 * success finishes with RESULT_OK and failure shows an alert. The zone_number toggle, read into
 * zoneNumberEnabled, switches between a city→area layout and a city→zone→area layout, so it must
 * be read before any dropdown is bound or any cache is read. The phoneVerified flag is shared by
 * the phone watcher, the status check and the OTP event, and it decides whether submitting asks
 * for an OTP first.
 */
package com.jalladex.carrefouruae.feature.address.edit.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.address.ui.view.SelectableAddressLabel
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.EditAddressResponse
import com.jalladex.persistence.data.address.PhoneNumberStatusResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.cityarea.City
import com.jalladex.persistence.data.cityarea.Data
import com.jalladex.persistence.data.cityarea.DeliverAreaQatar
import com.jalladex.persistence.data.cityarea.DeliveryArea
import com.jalladex.persistence.data.cityarea.DeliveryAreaResponse
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.LoadingContentContainer
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.StringUtils
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.adapter.CityAutoCompleteAdapter
import app.address2.AddressViewModel2
import app.country.CountryConfigManager
import app.databinding3.AddressFormBinding2
import delivery.area.DeliveryAreaViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.base.AppComponentHolder
import app.pricing.PriceFormatter
import app.locale.LocaleHelper
import app.impression.getContextString
import app.logging.Logger2
import app.address3.AddressFormatter
import app.ui.dialogs.AskOtpOptionDialog
import app.ui.binding.bindTextInput
import app.dialogs.PhoneVerificationDialogFragment
import javax.inject.Inject

/**
 * Acts as the OnItemClickListener of the city dropdown and as the dismiss listener of the phone
 * verification bottom sheet.
 */
@Instrumented
class EditAddressActivity : BaseActivity(), AdapterView.OnItemClickListener,
    PhoneVerificationDialogFragment.DismissListener {

    private var firstNameEdit: EditText? = null
    private var phoneNumberEdit: EditText? = null
    private var addressEdit: EditText? = null
    private var areaDropdown: AutoCompleteTextView? = null
    private var cityDropdown: AutoCompleteTextView? = null
    private var areaDropdownQatar: AutoCompleteTextView? = null
    private var zoneDropdown: AutoCompleteTextView? = null
    private var landmarkEdit: EditText? = null
    private var streetNumberEdit: EditText? = null
    private var deliveryInstructionsEdit: EditText? = null
    private var buildingLandmarkEdit: TextView? = null
    private var phoneCodeEdit: EditText? = null
    private var countryFlag: ImageView? = null
    private var receiverNameLine: LinearLayout? = null
    private var blueLine: LinearLayout? = null
    private var blueLineStreet: LinearLayout? = null
    private var blueLineAddress: LinearLayout? = null
    private var blueLineArea: LinearLayout? = null
    private var blueLineLandmark: LinearLayout? = null
    private var blueLinePhone: LinearLayout? = null
    private var firstNameValidation: TextView? = null
    private var phoneValidation: TextView? = null
    private var villaValidation: TextView? = null
    private var landmarkValidation: TextView? = null
    private var cityValidation: TextView? = null
    private var areaValidation: TextView? = null
    private var streetValidation: TextView? = null
    private var landmarkExample: TextView? = null
    private var verifyPhoneText: TextView? = null
    private var blueLineAreaQatar: View? = null
    private var qatarLayout: ConstraintLayout? = null
    private var areaLayout: RelativeLayout? = null
    private var landmarkLayout: RelativeLayout? = null
    /**
     * Set by CityTextWatcher on every city edit. Cleared by bindAreaDropdown after it has wiped
     * the area text and any city error once.
     */
    private var areaResetPending = false
    /**
     * Becomes true only at the end of bindCityDropdown. Both text watchers skip zone lookups until
     * then, so the first programmatic city fill resolves nothing.
     */
    private var citiesLoaded = false
    /**
     * Holds the zone_number toggle, read in applyZoneNumberFeature. It stays false until
     * prepareView runs, so onCreate must call prepareView before updateLandmarkVisibility.
     */
    private var zoneNumberEnabled = false
    private var areaQatarValidation: TextView? = null
    /**
     * Set by ZoneTextWatcher on every zone edit. Only bindQatarAreaDropdown clears it.
     */
    private var zoneChanged = false
    private var apartmentValidation: TextView? = null
    private var zoneValidation: TextView? = null
    private var homeLabel: SelectableAddressLabel? = null
    private var officeLabel: SelectableAddressLabel? = null
    /**
     * The address being edited, read from the "address" extra. When it is null, the form stays
     * empty and saveAddress finishes with RESULT_CANCELED because there is no id.
     */
    private var address: Address? = null
    @Inject
    lateinit var addressViewModel: AddressViewModel2
    private var editAddressView: View? = null
    private var errorLayout: View? = null
    private var viewDisable: View? = null
    private var viewDisableQatar: View? = null
    private var viewDisableZone: View? = null
    private var loadingContainer: LoadingContentContainer? = null
    @Inject
    lateinit var cityAreaViewModel: DeliveryAreaViewModel
    /**
     * Starts as an empty list so that a failed cache read leads prepareView to the network load.
     */
    private var deliveryAreas: List<DeliveryArea>? = ArrayList()
    /**
     * Zone-mode city list read from the cached Qatar areas. A null here triggers a network load.
     */
    private var cities: List<City>? = ArrayList()
    private var blueLineZone: View? = null
    /**
     * Not injected. onCreate takes it from AppComponentHolder, and it owns the LiveData that the
     * network area requests report to.
     */
    lateinit var deliveryAreaViewModel: CityAreaViewModel
    private val compositeDisposable = CompositeDisposable()
    @Inject
    lateinit var phoneNumberRepo: Labeled
    @Inject
    lateinit var otpViewModel: OtpViewModel
    /**
     * The currently shown verification sheet. It is replaced on every show and set to null when
     * dismissed or verified.
     */
    private var bottomSheetFragment: PhoneVerificationDialogFragment? = null
    /**
     * When false, submitting asks for OTP verification before saving. It is seeded from the
     * address and then updated by the phone watcher, the server status check and the OTP event.
     */
    private var phoneVerified = false
    /**
     * The address's stored phone with the country code removed. The phone watcher compares typed
     * input against it.
     */
    private var phoneNumber: String? = null
    private var phoneVerificationDialog: AskOtpOptionDialog? = null
    private var binding: AddressFormBinding2? = null

    fun getLayoutResource(): Int {
        return 0
    }

    fun shouldShowBackButton(): Boolean {
        return false
    }

    /**
     * Turns on the up arrow, which onSupportNavigateUp handles, and hides the action bar's own
     * title.
     */
    override fun setupToolbar(toolbar: Toolbar, toolbarText: TextView?) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Order matters here. The layout must be set before any findViewById, and injection must come
     * before the observers that use addressViewModel. prepareView must run before
     * updateLandmarkVisibility because prepareView sets zoneNumberEnabled.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_edit_address
        )
        setToolbarTitle(getContextString(this, R.string.title_edit_address_activity))
        // With no extras, address stays null.
        intent?.extras?.let {
            address = it.getParcelable("address")
        }
        // The lateinit view models are used by the observe calls just below, so they must be
        // injected first.
        CarrefourApplication.getInstance().getAppComponent().inject(this)
        deliveryAreaViewModel = AppComponentHolder.getInstance().getAppComponent().getCityAreaViewModel()
        observeAddressResponse()
        observeCheckPhoneNumberStatus()
        prepareView()
        updateLandmarkVisibility()
    }

    /**
     * Builds a fresh option dialog each time, dismissing any one still showing. Confirm opens the
     * OTP bottom sheet. Skip only closes the dialog, so the address is not saved and the form
     * stays open for another submit.
     */
    private fun showVerifyPhoneDialog() {
        if (phoneVerificationDialog?.isShowing == true) {
            phoneVerificationDialog?.dismiss()
        }
        phoneVerificationDialog = null
        // The dialog is given the account's phone number from userManager, not the number typed in
        // the form.
        val userPhoneNumber = userManager.getPhoneNumber()
        phoneVerificationDialog = AskOtpOptionDialog(this, true, userPhoneNumber)

        phoneVerificationDialog!!.setCallback(object : AskOtpOptionDialog.OptionListener {
            override fun onSkip() {
                phoneVerificationDialog?.dismiss()
            }

            override fun onConfirm() {
                phoneVerificationDialog?.dismiss()
                showPhoneVerificationSheet(true)
            }

            override fun onClose() {}
        })
        phoneVerificationDialog?.show()
    }

    /**
     * Read from the feature toggle on every access, so a toggle change takes effect at the next
     * submit.
     */
    private val isWhatsappOtpEnabled: Boolean
        get() = FeatureToggleHelperImp.isFeatureSupported("whatsapp_otp")

    /**
     * Decides verification without an OTP where possible, and does nothing while phoneVerified is
     * already true. If the typed number equals the account number with the country code removed,
     * and the account is verified, it counts as verified. For example, with country code 971 and
     * account number 971501234567, typing 501234567 matches. Otherwise the saved-address list is
     * asked. A false answer triggers a server status check for valid numbers, and
     * observeCheckPhoneNumberStatus handles the reply. Any other answer marks the number verified.
     */
    private fun checkPhoneNumberStatusIfChanged() {
        if (!phoneVerified) {
            val phoneNumber = phoneNumberEdit?.text.toString()
            val userPhoneNumber = userManager.getPhoneNumber()
            if (phoneNumber.equals(userPhoneNumber.replace(CountryConfigManager.getPhoneCountryCodeNonNull(), ""), ignoreCase = true) && userManager.isPhoneNumberVerified()) {
                phoneVerified = true
            } else if (addressViewModel.getPhoneNumberStatusFromAddressList(phoneNumberEdit?.text.toString()) == false) {
                // Here the country code is prefixed before validation. An invalid number sends no
                // request and leaves phoneVerified false.
                if (PhoneNumberUtils.isValidPhoneNumber(
                    StringUtils.getNonNullString(
                        CountryConfigManager.getPhoneCountryCodeNonNull()
                    ) + phoneNumberEdit?.text.toString(), this, phoneNumberRepo
                )) {
                    val formattedPhoneNumber = PhoneNumberUtils.formatPhoneNumber(
                        StringUtils.getNonNullString(
                            CountryConfigManager.getPhoneCountryCodeNonNull()
                        ), phoneNumberEdit?.text.toString(), phoneNumberRepo
                    )
                    addressViewModel.checkPhoneNumberStatus(
                        StringUtils.getNonNullString(formattedPhoneNumber)
                    )
                }
            } else {
                phoneVerified = true
            }
        }
        // Refreshes the label and underline even when nothing changed above.
        updatePhoneVerificationStatus()
    }

    /**
     * In zone mode it requests both the Qatar city list and the delivery-area list, but registers
     * only the Qatar observer here. Otherwise it observes and requests only the delivery-area
     * list.
     */
    private fun loadCityAreas() {
        if (zoneNumberEnabled) {
            observeQatarAreas()
            deliveryAreaViewModel.getCityAreaListQatar()
            deliveryAreaViewModel.getCityAreaList()
        } else {
            observeDeliveryAreas()
            deliveryAreaViewModel.getCityAreaList()
        }
    }

    /**
     * Returns the localized text of the checked label, checking home first, or an empty string
     * when neither is checked. Because the saved label is localized text, prepareView also matches
     * against localized strings.
     */
    private fun getSelectedLabel(): String {
        if (homeLabel?.isChecked == true) {
            return getContextString(this, com.jalladex.carrefouruae.address.R.string.str_address_label_home)
        } else if (officeLabel?.isChecked == true) {
            return getContextString(this, com.jalladex.carrefouruae.address.R.string.str_address_label_office)
        }
        return ""
    }

    /**
     * Zone mode hides the area row and shows the zone block. It also makes the street and building
     * fields numeric and gives them zone-specific hints.
     */
    private fun applyZoneNumberFeature() {
        zoneNumberEnabled = FeatureToggleHelperImp.isFeatureSupported("zone_number")
        if (zoneNumberEnabled) {
            areaLayout?.setVisibility(View.GONE)
            qatarLayout?.setVisibility(View.VISIBLE)
            streetNumberEdit?.setInputType(InputType.TYPE_CLASS_NUMBER)
            landmarkEdit?.setInputType(InputType.TYPE_CLASS_NUMBER)
            streetNumberEdit?.setHint(getContextString(this, com.jalladex.carrefouruae.address.R.string.street_number_qatar))
            landmarkEdit?.setHint(getContextString(this, com.jalladex.carrefouruae.address.R.string.building_name_qatar))
        } else {
            areaLayout?.setVisibility(View.VISIBLE)
            qatarLayout?.setVisibility(View.GONE)
        }
    }

    /**
     * In zone mode both the landmark row and its example text are hidden.
     */
    private fun updateLandmarkVisibility() {
        if (zoneNumberEnabled) {
            landmarkLayout?.setVisibility(View.GONE)
            landmarkExample?.setVisibility(View.GONE)
        } else {
            landmarkLayout?.setVisibility(View.VISIBLE)
            landmarkExample?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Each label is bound with a fixed key, HOME or OFFICE. The selection callbacks pass that key
     * back, and uncheckOtherLabel compares it.
     */
    private fun setupAddressLabels() {
        homeLabel?.bindData(
            HOME_LABEL, getContextString(this, com.jalladex.carrefouruae.address.R.string.str_address_label_home),
            false, null
        )
        officeLabel?.bindData(
            OFFICE_LABEL, getContextString(this, com.jalladex.carrefouruae.address.R.string.str_address_label_office),
            false, null
        )
    }

    /**
     * Handles the server answer to checkPhoneNumberStatus. On success, the server's
     * isPhoneVerified overwrites phoneVerified. On error, only the spinner is hidden and
     * phoneVerified keeps its value, so a later submit still asks for an OTP.
     */
    private fun observeCheckPhoneNumberStatus() {
        addressViewModel.getCheckPhoneNumberStatusLiveData().observe(
            this,
            Observer { phoneNumber: DataWrapper<PhoneNumberStatusResponse> ->
                // 0: loading, 1: success, 2: error
                when (phoneNumber.status.currentState) {
                    DataState.State.LOADING -> loadingContainer?.showLoading()
                    DataState.State.SUCCESS -> {
                        loadingContainer?.hideLoading()
                        phoneVerified = phoneNumber.data.data.isPhoneVerified
                        updatePhoneVerificationStatus()
                    }

                    DataState.State.ERROR -> {
                        loadingContainer?.hideLoading()
                    }

                    else -> {}
                }
            }
        )
    }

    /**
     * A response with data reveals the form and binds the city list. A null payload shows the load
     * error view. A transport error on errorData shows the no-connection view. Both error views
     * offer a retry that reruns prepareView.
     */
    private fun observeDeliveryAreas() {
        deliveryAreaViewModel.deliveryAreaData.observe(
            this,
            Observer { listBaseResponse: BaseResponse<List<DeliveryArea>> ->
                if (listBaseResponse.data != null) {
                    editAddressView?.setVisibility(View.VISIBLE)
                    loadingContainer?.hideLoading()
                    val response = DeliveryAreaResponse()
                    response.deliveryAreaList = listBaseResponse.data
                    val deliveryAreaList = response.deliveryAreaList
                    // A null list after wrapping is treated the same as a missing payload.
                    if (deliveryAreaList != null) {
                        populateDeliveryAreas(deliveryAreaList)
                    } else {
                        displayLoadErrorView()
                    }
                } else {
                    displayLoadErrorView()
                }
            })
        deliveryAreaViewModel.errorData.observe(
            this,
            Observer { deliveryAreaResponse: DataWrapper<BaseResponse<List<DeliveryArea>>> ->
                this.displayNoConnectionView()
            }
        )
    }

    /**
     * Zone-mode counterpart of observeDeliveryAreas. A response with cities binds the city
     * dropdown. A null response or null cities shows the load error view, and errorDataQatar shows
     * the no-connection view.
     */
    private fun observeQatarAreas() {
        deliveryAreaViewModel.deliveryAreaQatarData.observe(
            this,
            Observer { cityAreaQatarResponse: DeliverAreaQatar? ->
                if (cityAreaQatarResponse != null && cityAreaQatarResponse.data.cities != null) {
                    editAddressView?.setVisibility(View.VISIBLE)
                    loadingContainer?.hideLoading()
                    val data = Data()
                    data.cities = cityAreaQatarResponse.data.cities
                    val cityList = data.cities
                    if (cityList != null) {
                        bindCityDropdown(cityList)
                    } else {
                        displayLoadErrorView()
                    }
                } else {
                    displayLoadErrorView()
                }
            }
        )
        deliveryAreaViewModel.errorDataQatar.observe(
            this,
            Observer { deliveryAreaResponseQatar: DataWrapper<DeliverAreaQatar> ->
                this.displayNoConnectionView()
            }
        )
    }

    /**
     * Follows the update request sent from saveAddress. Success shows a toast and finishes with
     * RESULT_OK. Error shows an alert and keeps the form open so it can be submitted again.
     */
    private fun observeAddressResponse() {
        addressViewModel.getEditAddressLiveData().observe(
            this,
            Observer { addressResponseDataWrapper: DataWrapper<EditAddressResponse> ->
                // 0: loading, 1: success, 2: error
                when (addressResponseDataWrapper.status.currentState) {
                    DataState.State.LOADING -> loadingContainer?.showLoading()
                    DataState.State.SUCCESS -> {
                        loadingContainer?.hideLoading()
                        onAddressUpdateSuccess()
                    }

                    DataState.State.ERROR -> {
                        loadingContainer?.hideLoading()
                        showUpdateError()
                    }

                    else -> {}
                }
            }
        )
    }

    private fun observeOtpPhoneUpdate() {
        // prepareView runs again on every retry, so earlier observers are removed first. Otherwise
        // each token would trigger several saves.
        otpViewModel.getOtpPhoneUpdateVerificationEvent().removeObservers(this)
        otpViewModel.getOtpPhoneUpdateVerificationEvent().observe(
            this,
            Observer { phoneVerificationToken: String? ->
                if (!StringUtils.isNullOrEmpty(
                        phoneVerificationToken
                    )
                ) {
                    phoneVerified = true
                    bottomSheetFragment?.dismiss()
                    bottomSheetFragment = null
                    saveAddress(phoneVerificationToken)
                } else {
                    AlertDialogUtils.showSnackbar(
                        this,
                        getContextString(this, R.string.error_update_address),
                        "ERROR",
                        findViewById<CoordinatorLayout>(R.id.coordinatelayout_snackbar),
                        R.drawable.ic_error_snackbar
                    )
                }
            }
        )
    }

    /**
     * Runs the callback on the phone field's text through bindTextInput, tied to lifecycleScope. A
     * match with the verified account number marks the number verified right away. Otherwise
     * phoneVerified is worked out against the address's stored number, allowing for one leading
     * zero, before the status check. For example, with stored 501234567, typing 0501234567 gives
     * true, and typing 00501234567 gives false.
     */
    private fun setupPhoneNumberWatcher() {
        phoneNumberEdit?.let { input ->
            input.bindTextInput(
                lifecycleScope,
                300L,
                0
            ) { inputNumber: String ->
                if (userManager.isPhoneNumberVerified()) {
                    val userPhoneNumber = userManager.getPhoneNumber()
                    if (inputNumber.equals(
                            userPhoneNumber.replace(
                                CountryConfigManager.getPhoneCountryCodeNonNull(), ""
                            ),
                            ignoreCase = true
                        )
                    ) {
                        phoneVerified = true
                        updatePhoneVerificationStatus()
                        checkPhoneNumberStatusIfChanged()
                        return@bindTextInput
                    }
                }
                // The length guard keeps inputNumber[1] in range. Input of two characters or fewer
                // goes straight to the status check with phoneVerified unchanged.
                if (inputNumber.length > 2) {
                    val isAddressPhoneUnverified = address?.isPhoneVerified == false
                    // If the address's own phone was saved unverified and the input is that same
                    // number, with or without one leading zero, phoneVerified is left as it is and
                    // only the view is refreshed.
                    if (isAddressPhoneUnverified &&
                        (inputNumber == phoneNumber || (inputNumber[0] == '0' && inputNumber
                                .replaceFirst("0", "")
                                .equals(phoneNumber, ignoreCase = true)))
                    ) {
                        updatePhoneVerificationStatus()
                        return@bindTextInput
                    }
                    // Starts from an exact match with the stored number. A leading "00" forces
                    // false. A single leading zero plus the stored number forces true.
                    phoneVerified = inputNumber == phoneNumber
                    if (inputNumber[0] == '0' && inputNumber[1] == '0') {
                        phoneVerified = false
                    } else if (inputNumber[0] == '0' && inputNumber.replaceFirst("0", "")
                            .equals(phoneNumber, ignoreCase = true)
                    ) {
                        phoneVerified = true
                    }

                    // Covers the reverse case: the stored number has the leading zero and the
                    // input does not. For example, stored 0501234567 and typed 501234567 gives
                    // true.
                    if (phoneNumber != null && phoneNumber!!.startsWith("0")) {
                        val withoutZero = phoneNumber?.replaceFirst("0", "")
                        if (withoutZero.equals(inputNumber, ignoreCase = true)) {
                            phoneVerified = true
                        }
                    }
                }
                checkPhoneNumberStatusIfChanged()
            }
        }
    }

    /**
     * Each callback first clears the other label, then passes its own localized text to the view
     * model. This happens whatever the value of isSelected.
     */
    private fun setupLabelCallbacks() {
        homeLabel?.setCallback(object : SelectableAddressLabel.AddressSelectionCallback {
            override fun onSelected(label: String, isSelected: Boolean) {
                uncheckOtherLabel(label, isSelected)
                addressViewModel.setAddressLabel(
                    getContextString(
                        this@EditAddressActivity,
                        com.jalladex.carrefouruae.address.R.string.str_address_label_home
                    )
                )
            }
        })
        officeLabel?.setCallback(object : SelectableAddressLabel.AddressSelectionCallback {
            override fun onSelected(label: String, isSelected: Boolean) {
                uncheckOtherLabel(label, isSelected)
                addressViewModel.setAddressLabel(
                    getContextString(
                        this@EditAddressActivity,
                        com.jalladex.carrefouruae.address.R.string.str_address_label_office
                    )
                )
            }
        })
    }

    /**
     * Enforces that only one label is checked, and only when a label becomes selected. Deselecting
     * one leaves both unchecked, and getSelectedLabel then returns an empty string.
     */
    private fun uncheckOtherLabel(label: String, isSelected: Boolean) {
        if (label == HOME_LABEL) {
            if (isSelected) {
                officeLabel?.isChecked = false
            }
        } else if (label == OFFICE_LABEL) {
            if (isSelected) {
                homeLabel?.isChecked = false
            }
        }
    }

    /**
     * Replaces any existing sheet with a new one for the form's number, formatted with the country
     * code. If formatting returns null, a generic error snackbar is shown instead. The sheet's
     * outcome comes back through the OTP event in observeOtpPhoneUpdate and through onDismissed.
     */
    private fun showPhoneVerificationSheet(showDeliveryOptions: Boolean) {
        if (bottomSheetFragment != null) {
            if (bottomSheetFragment?.isVisible == true || bottomSheetFragment?.isAdded == true) {
                bottomSheetFragment?.dismiss()
            }
            bottomSheetFragment = null
        }
        val formattedPhoneNumber = PhoneNumberUtils.formatPhoneNumber(
            StringUtils.getNonNullString(
                CountryConfigManager.getPhoneCountryCodeNonNull()
            ),
            StringUtils.getNonNullString(
                phoneNumberEdit?.text.toString()
            ), phoneNumberRepo
        )
        if (formattedPhoneNumber != null) {
            bottomSheetFragment = PhoneVerificationDialogFragment.Factory.newInstance(
                StringUtils.getNonNullString(formattedPhoneNumber),
                "ADDRESS_PHONE_VERIFICATION",
                true,
                showDeliveryOptions
            )
            bottomSheetFragment?.setDismissListener(this)
            bottomSheetFragment?.show(getSupportFragmentManager(), "Phone_Verification_BottomSheet_Fragment")
        } else {
            AlertDialogUtils.showSnackbar(
                this,
                getContextString(this, com.cysanex.base.R.string.something_wrong_error_message),
                "ERROR",
                findViewById<CoordinatorLayout>(R.id.coordinatelayout_snackbar),
                R.drawable.ic_error_snackbar
            )
        }
    }

    /**
     * Nothing happens until validateForm passes. An unverified number goes through the OTP option
     * dialog when that toggle is on, and straight to the verification sheet when it is off. A
     * verified number saves at once with a null token.
     */
    private fun onSubmitClick(view: View?) {
        if (validateForm()) {
            if (phoneVerified == false) {
                if (isWhatsappOtpEnabled) {
                    showVerifyPhoneDialog()
                } else {
                    showPhoneVerificationSheet(true)
                }
            } else {
                saveAddress(null)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindAreaDropdown() {
        if (areaResetPending) {
            if (cityValidation != null && cityValidation!!.getVisibility() == View.VISIBLE) {
                cityValidation?.setVisibility(View.GONE)
                blueLine?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        com.cysanex.base.R.color.colorPrimary
                    )
                )
            }
            if (zoneNumberEnabled) {
                areaDropdownQatar?.setText("")
            } else {
                areaDropdown?.setText("")
            }
            areaResetPending = false
        }
        if (zoneNumberEnabled) {
            viewDisableZone?.setVisibility(View.GONE)
            viewDisableQatar?.setVisibility(View.GONE)
            // Returning false leaves the touch unconsumed, so normal focus and cursor handling
            // still runs after the dropdown is forced open. With threshold 0, the full list shows
            // even on empty text.
            zoneDropdown?.setOnTouchListener{ v,event->
                zoneDropdown?.showDropDown()
                zoneDropdown?.requestFocus()
                return@setOnTouchListener false
            }
            zoneDropdown?.setAdapter(
                CityAutoCompleteAdapter
                    (this, R.layout.city_spinner_row_item,
                    cityAreaViewModel.getZoneNumbersForCity(
                            cityDropdown?.text.toString(),
                        LocaleHelper.getLanguage(this)).filterNotNull().toMutableList()
                )
            )
            if (areaQatarValidation != null && areaQatarValidation!!.getVisibility() == View.VISIBLE) {
                if ((areaDropdownQatar?.text?.length ?: 0) > 0) {
                    areaQatarValidation?.setVisibility(View.GONE)
                    blueLineAreaQatar?.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            com.cysanex.base.R.color.colorPrimary
                        )
                    )
                }
            }
        } else {
            areaDropdown?.setOnTouchListener{ v, event ->
                areaDropdown?.showDropDown()
                areaDropdown?.requestFocus()
                return@setOnTouchListener false
            }
            viewDisable?.setVisibility(View.GONE)
            areaDropdown?.setAdapter(CityAutoCompleteAdapter(
                    this, R.layout.city_spinner_row_item,
                cityAreaViewModel.getAreaNames(cityDropdown?.text.toString())
                        .filterNotNull().toMutableList()
                ))
            if (areaValidation != null && areaValidation!!.getVisibility() == View.VISIBLE) {
                if ((areaDropdown?.text?.length ?: 0) > 0) {
                    areaValidation?.setVisibility(View.GONE)
                    blueLineArea?.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            com.cysanex.base.R.color.colorPrimary
                        )
                    )
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindQatarAreaDropdown() {
        if (zoneChanged) {
            zoneChanged = false
        }
        viewDisableZone?.setVisibility(View.GONE)
        viewDisableQatar?.setVisibility(View.GONE)
        areaDropdownQatar?.setOnTouchListener{v,event ->
            areaDropdownQatar?.showDropDown()
            areaDropdownQatar?.requestFocus()
            return@setOnTouchListener false
        }
        areaDropdownQatar?.setAdapter(
            CityAutoCompleteAdapter(
                this, R.layout.city_spinner_row_item,
                cityAreaViewModel.getAreaListQatar(
                    zoneDropdown?.text.toString(), LocaleHelper.getLanguage(this)
                ).filterNotNull().toMutableList()
            )
        )
        if (areaQatarValidation != null && areaQatarValidation!!.getVisibility() == View.VISIBLE) {
            if ((areaDropdownQatar?.text?.length ?: 0) > 0) {
                areaQatarValidation?.setVisibility(View.GONE)
                blueLineAreaQatar?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        com.cysanex.base.R.color.colorPrimary
                    )
                )
            }
        }
    }

    /**
     * Watches the city field. Every change marks the area for reset. A change that inserts
     * nothing, count 0 such as a deletion, disables and empties the dependent fields. After each
     * change, a typed name that resolves to a known name is replaced by that name, and the
     * dependent dropdown is rebound.
     */
    inner class CityTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            areaResetPending = true
            if (count == 0) {
                if (zoneNumberEnabled) {
                    viewDisableQatar?.setVisibility(View.VISIBLE)
                    areaDropdownQatar?.setText("")
                    zoneDropdown?.setText("")
                    viewDisableZone?.setVisibility(View.VISIBLE)
                } else {
                    viewDisable?.setVisibility(View.VISIBLE)
                    areaDropdown?.setText("")
                }
            }
        }

        override fun afterTextChanged(s: Editable) {
            if (zoneNumberEnabled) {
                if (citiesLoaded) {
                    // In zone mode the city text is resolved with findZoneNumber. This only
                    // happens once citiesLoaded is true.
                    val zoneNumber = cityAreaViewModel.findZoneNumber(s.toString())
                    val resolvedZone = zoneNumber ?: ""
                    if (resolvedZone.length > 0) {
                        // The watcher removes itself around setText. Otherwise the replacement
                        // text would re-enter afterTextChanged and repeat without end. It is added
                        // back after the rebind.
                        cityDropdown?.removeTextChangedListener(this)
                        cityDropdown?.setText(resolvedZone)
                        cityDropdown?.clearFocus()
                        bindAreaDropdown()
                        cityDropdown?.addTextChangedListener(this)
                    }
                }
            } else {
                val found = cityAreaViewModel.findDeliveryAreaName(s.toString())
                val resolved = found?:""
                if (resolved.length > 0) {
                    cityDropdown?.removeTextChangedListener(this)
                    cityDropdown?.setText(resolved)
                    cityDropdown?.clearFocus()
                    bindAreaDropdown()
                    cityDropdown?.addTextChangedListener(this)
                }
            }
        }
    }

    /**
     * Same pattern as CityTextWatcher, for the zone field. It is attached only in zone mode by
     * bindCityDropdown, and a resolved zone rebinds the Qatar area list.
     */
    inner class ZoneTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            zoneChanged = true
            if (count == 0) {
                if (zoneNumberEnabled) {
                    areaDropdownQatar?.setText("")
                }
            }
        }

        override fun afterTextChanged(s: Editable) {
            if (zoneNumberEnabled) {
                if (citiesLoaded) {
                    val resolvedZone = cityAreaViewModel.findZoneNumber(s.toString())?:""
                    if (resolvedZone.length > 0) {
                        zoneDropdown?.removeTextChangedListener(this)
                        zoneDropdown?.setText(resolvedZone)
                        zoneDropdown?.clearFocus()
                        bindQatarAreaDropdown()
                        zoneDropdown?.addTextChangedListener(this)
                    }
                }
            }
        }
    }

    /**
     * Picking a city from the dropdown rebinds the dependent area or zone list.
     */
    override fun onItemClick(parent: AdapterView<*>?, v: View, position: Int, id: Long) {
        bindAreaDropdown()
    }

    /**
     * Touch handler used when the city list comes from delivery areas. Returning false keeps
     * default touch handling.
     */
    private fun onCityDropdownTouch(view: View, event: MotionEvent):Boolean{
        cityDropdown?.showDropDown()
        cityDropdown?.requestFocus()
        return false
    }

    /**
     * Same behaviour as onCityDropdownTouch. This one is used for the zone-mode city list.
     */
    private fun onCityTouch(view: View, event: MotionEvent):Boolean{
        cityDropdown?.showDropDown()
        cityDropdown?.requestFocus()
        return false

    }

    /**
     * Binds the zone-mode city list and fills it from the address. The address town is set while
     * citiesLoaded is still false on the first call, so the watcher's lookup is skipped for that
     * fill. The city list is then cached in preferences as JSON. A serialization or storage
     * failure is only logged.
     */
    private fun bindCityDropdown(cities: List<City>) {
        // Loads the given cities into the view model. The adapter below reads the names back from
        // there for the current language.
        cityAreaViewModel.getCityNamesFor(cities)
        cityDropdown?.setOnTouchListener{v,event->onCityTouch(v,event)}
        cityDropdown?.setAdapter(
            CityAutoCompleteAdapter(
                this, R.layout.city_spinner_row_item,
                cityAreaViewModel.getCityNames(LocaleHelper.getLanguage(this)).filterNotNull()
                    .toMutableList()
            )
        )
        cityDropdown?.setOnItemClickListener(this)
        cityDropdown?.setText(address?.town)
        cityAreaViewModel.getZoneNumbersForCity(
            cityDropdown?.text.toString(), LocaleHelper.getLanguage(this)
        )
        citiesLoaded = true
        if (zoneNumberEnabled) {
            // The zone watcher is added only after the city has been filled, so that fill cannot
            // trigger it.
            zoneDropdown?.addTextChangedListener(ZoneTextWatcher())
            if (address?.deliveryArea != null) {
                areaDropdownQatar?.setText(address?.deliveryArea?.name)
            }
        }
        try {
            val cityCache = Data()
            cityCache.cities = cities
            val cacheResponseVal =
                GsonInstrumentation.toJson(Gson(), cityCache)
            AppComponentHolder.getInstance().getPreferences()
                .saveCachedQatarAddress(cacheResponseVal)
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    /**
     * Always stores the areas in the view model, so the lookups in saveAddress work in both modes.
     * The city adapter, the prefill and the cache write happen only when zone mode is off.
     */
    private fun populateDeliveryAreas(cityAreaList: List<DeliveryArea>) {
        cityAreaViewModel.setDeliveryAreas(cityAreaList)
        if (!zoneNumberEnabled) {
            cityDropdown?.setOnTouchListener{v,event->onCityDropdownTouch(v,event)}
            cityDropdown?.setAdapter(
                CityAutoCompleteAdapter(
                    this, R.layout.city_spinner_row_item,
                    cityAreaViewModel.getDeliveryAreaNames().filterNotNull().toMutableList()
                )
            )
            cityDropdown?.setOnItemClickListener(this)
            // Setting the town fires CityTextWatcher. That sets areaResetPending and, if the name
            // resolves, runs bindAreaDropdown, which clears the area and the flag. The area is
            // therefore filled only afterwards. If the town does not resolve, the flag stays set
            // and the next area bind clears the area.
            cityDropdown?.setText(address?.town)
            if (address?.deliveryArea != null) {
                if (zoneNumberEnabled) {
                    areaDropdownQatar?.setText(address?.deliveryArea?.name)
                } else {
                    areaDropdown?.setText(address?.deliveryArea?.name)
                }
            }
            // The list is cached as JSON so the next prepareView can skip the network. A failure
            // here is only logged.
            try {
                val cacheResponse = DeliveryAreaResponse()
                cacheResponse.deliveryAreaList = cityAreaList
                val cacheResponseVal =
                    GsonInstrumentation.toJson(Gson(), cacheResponse)
                AppComponentHolder.getInstance().getPreferences()
                    .saveCachedDeliveryAreas(cacheResponseVal)
            } catch (e: Exception) {
                Logger2.logException(e)
            }
        }
    }

    /**
     * Looks up every view, applies the zone toggle, attaches filters and watchers, and fills the
     * form from the address. It then chooses between cached lists and a network load. Both retry
     * buttons call it again, so everything it registers must tolerate a second run.
     */
    private fun prepareView() {
        editAddressView = findViewById(R.id.edit_address_view)
        landmarkLayout = findViewById(R.id.rl_landmark)
        landmarkExample = findViewById(R.id.text_landmark_eg)
        cityDropdown = findViewById(R.id.cityAutoCompleteView)
        areaDropdown = findViewById(R.id.areaAutoCompleteView)
        homeLabel = findViewById(R.id.selectable_item_home)
        officeLabel = findViewById(R.id.selectable_item_office)

        streetNumberEdit = findViewById(R.id.street_number_edit_text)
        deliveryInstructionsEdit = findViewById(R.id.et_delivery_instructions)
        buildingLandmarkEdit = findViewById(R.id.building_landmark__edit_text)
        receiverNameLine = findViewById(R.id.blue_line_receiver_name)
        blueLine = findViewById(R.id.blue_line)
        blueLineStreet = findViewById(R.id.blue_line_street)
        countryFlag = findViewById(R.id.countyFlag)
        blueLineArea = findViewById(R.id.blue_line_area)
        blueLineAddress = findViewById(R.id.blue_line_address_line)
        blueLinePhone = findViewById(R.id.blue_line_phone)
        blueLineLandmark = findViewById(R.id.blue_line_landmark)
        errorLayout = findViewById(R.id.error_layout)
        viewDisable = findViewById(R.id.viewDisable)
        loadingContainer = findViewById(R.id.progress_bar)
        verifyPhoneText = findViewById(R.id.tv_verify_phone_number)
        errorLayout?.setVisibility(View.GONE)
        firstNameEdit = findViewById(R.id.first_name_edit_text)
        phoneNumberEdit = findViewById(R.id.phone_number_edit_text)
        addressEdit = findViewById(R.id.address_edit_text)
        streetValidation = findViewById(R.id.street_validation_text_view)
        landmarkEdit = findViewById(R.id.landmark_edit_text)
        val updateButton =
            findViewById<Button>(R.id.update_address_button)!!
        firstNameValidation = findViewById(R.id.first_name_validation_text_view)
        phoneValidation = findViewById(R.id.phone_number_validation_text_view)
        villaValidation = findViewById(R.id.villa_validation_text_view)
        landmarkValidation = findViewById(R.id.landmark_validation_text_view)
        cityValidation = findViewById(R.id.city_validation_text_view)
        areaValidation = findViewById(R.id.area_validation_text_view)
        phoneCodeEdit = findViewById(R.id.register_code_phone_number_edit_text)
        phoneCodeEdit?.setText(CountryConfigManager.getPhoneCountryCode())
        countryFlag?.setImageResource(CountryConfigManager.getStoreFlagResource())

        zoneDropdown = findViewById(R.id.zoneAutoCompleteViewQatar)
        viewDisableZone = findViewById(R.id.viewDisableZone)
        blueLineZone = findViewById(R.id.blue_line_zone)
        zoneValidation = findViewById(R.id.zone_validation_text_view_qatar)
        areaDropdownQatar = findViewById(R.id.areaAutoCompleteViewQatar)
        viewDisableQatar = findViewById(R.id.viewDisableQatar)
        blueLineAreaQatar = findViewById(R.id.blue_line_area_qatar)
        areaQatarValidation = findViewById(R.id.area_validation_text_view_qatar)
        qatarLayout = findViewById(R.id.ll_qatar)
        areaLayout = findViewById(R.id.rl_area)
        apartmentValidation = findViewById(R.id.apartment_validation_text_view)
        // Registered before anything can open the verification sheet.
        observeOtpPhoneUpdate()
        // Must run before the threshold, cache and prefill branches below, which all read
        // zoneNumberEnabled.
        applyZoneNumberFeature()
        if (zoneNumberEnabled) {
            // Threshold 0 lets a dropdown show all of its entries before anything is typed.
            zoneDropdown?.setThreshold(0)
            areaDropdownQatar?.setThreshold(0)
        } else {
            areaDropdown?.setThreshold(0)
        }
        cityDropdown?.setThreshold(0)
        addressEdit?.setFilters(arrayOf(PriceFormatter.createInputFilter()))
        cityDropdown?.setFilters(arrayOf(PriceFormatter.createInputFilter()))
        areaDropdown?.setFilters(arrayOf(PriceFormatter.createInputFilter()))
        zoneDropdown?.setFilters(arrayOf(PriceFormatter.createInputFilter()))
        areaDropdownQatar?.setFilters(arrayOf(PriceFormatter.createInputFilter()))
        streetNumberEdit?.setFilters(arrayOf(PriceFormatter.createInputFilter()))
        firstNameEdit?.setFilters(arrayOf(PriceFormatter.createInputFilter()))
        landmarkEdit?.setFilters(arrayOf(PriceFormatter.createInputFilter()))
        // Attached before the cached lists are bound, so the programmatic town fill goes through
        // name resolution and the area reset.
        cityDropdown?.addTextChangedListener(CityTextWatcher())
        // For the default address, the switch is hidden and left checked, so saving keeps it the
        // default.
        val isDefaultAddress = address?.defaultAddress == true
        if (isDefaultAddress) {
            binding?.defaultAddressView?.visibility = View.GONE
            binding?.defaultAddressSwitch?.isChecked = true
        }

        setupAddressLabels()
        setupLabelCallbacks()
        // Any exception while reading or parsing the cache is logged. deliveryAreas then keeps its
        // earlier value, the empty list on the first run, which leads to the network branch below.
        try {
            val response = GsonInstrumentation.fromJson(
                Gson(),
                AppComponentHolder.getInstance().getPreferences().getCachedDeliveryAreas(),
                DeliveryAreaResponse::class.java
            )
            deliveryAreas = response.deliveryAreaList
        } catch (e: Exception) {
            Logger2.logException(e)
        }
        // Zone mode handles the cached Qatar cities here. The delivery-area branch below still
        // runs in both modes, so both may start a network load.
        if (zoneNumberEnabled) {
            try {
                val data = GsonInstrumentation.fromJson(
                    Gson(),
                    AppComponentHolder.getInstance().getPreferences().getCachedQatarAreas(),
                    Data::class.java
                )
                cities = data.cities
            } catch (e: Exception) {
                Logger2.logException(e)
            }
            val cachedCities = cities
            if (cachedCities != null) {
                loadingContainer?.hideLoading()
                bindCityDropdown(cachedCities)
            } else {
                editAddressView?.setVisibility(View.GONE)
                loadingContainer?.showLoading()
                loadCityAreas()
            }
        }
        // Cached areas are used only when present and non-empty. Otherwise the form is hidden
        // behind the spinner until the observers respond.
        if (deliveryAreas != null && !deliveryAreas!!.isEmpty()) {
            loadingContainer?.hideLoading()
            populateDeliveryAreas(deliveryAreas!!)
        } else {
            editAddressView?.setVisibility(View.GONE)
            loadingContainer?.showLoading()
            loadCityAreas()
        }

        // Matches the stored label either by its fixed key or by its localized text, ignoring
        // case, because getSelectedLabel saves the localized text.
        if (address?.addressLabel != null) {
            if (address?.addressLabel.equals(HOME_LABEL, ignoreCase = true) ||
                address?.addressLabel.equals(getContextString(this, com.jalladex.carrefouruae.address.R.string.str_address_label_home), ignoreCase = true)) {
                homeLabel?.isChecked = true
            } else if (address?.addressLabel.equals(OFFICE_LABEL, ignoreCase = true) ||
                address?.addressLabel.equals(getContextString(this, com.jalladex.carrefouruae.address.R.string.str_address_label_office), ignoreCase = true)) {
                officeLabel?.isChecked = true
            }
        }
        // Reset first so that a retry does not carry over a stale value. A null flag on the
        // address leaves it false.
        phoneVerified = false
        address?.isPhoneVerified?.let {
            phoneVerified = it
        }
        if (zoneNumberEnabled) {
            zoneDropdown?.setText(StringUtils.getNonNullString(address?.makani))
        }
        streetNumberEdit?.setText(StringUtils.getNonNullString(address?.streetName))
        deliveryInstructionsEdit?.setText(StringUtils.getNonNullString(address?.instructions))
        // Becomes the baseline that the phone watcher compares against. A null phone leaves the
        // field empty.
        phoneNumber =
            address?.phone
                ?.replace(CountryConfigManager.getPhoneCountryCodeNonNull(), "")

        firstNameEdit?.setText(address?.firstName ?: "")
        buildingLandmarkEdit?.setText(StringUtils.getNonNullString(address?.landMarkData))
        phoneNumberEdit?.setText(phoneNumber)
        addressEdit?.setText(StringUtils.getNonNullString(address?.apartment))
        landmarkEdit?.setText(StringUtils.getNonNullString(address?.building))

        addressEdit?.setFilters(arrayOf(PriceFormatter.createInputFilter()))
        landmarkEdit?.setFilters(arrayOf(PriceFormatter.createInputFilter()))
        buildingLandmarkEdit?.setFilters(arrayOf(PriceFormatter.createInputFilter()))
        deliveryInstructionsEdit?.setFilters(arrayOf(PriceFormatter.createInputFilter()))

        // Attached only after the phone field has been filled above.
        setupPhoneNumberWatcher()
        updatePhoneVerificationStatus()
        updateButton.setOnClickListener { v -> onSubmitClick(v) }
    }

    /**
     * Shows the verified label only when the field has non-blank text and phoneVerified is true.
     * An unverified number hides the label but still prepares its verify text and background. The
     * underline turns red when the raw field text fails validation. Unlike
     * checkPhoneNumberStatusIfChanged, no country code is prefixed here.
     */
    private fun updatePhoneVerificationStatus() {
        if (phoneNumberEdit?.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            if (phoneVerified) {
                verifyPhoneText?.setVisibility(View.VISIBLE)
                verifyPhoneText?.setText(getContextString(this, R.string.verified))
                verifyPhoneText?.setTextColor(resources.getColor(com.jalladex.carrefouruae.landeria.R.color.colorGreen))
                verifyPhoneText?.background = null
            } else {
                verifyPhoneText?.setVisibility(View.GONE)
                verifyPhoneText?.setText(getContextString(this, R.string.verify))
                verifyPhoneText?.background =
                    resources.getDrawable(R.drawable.verify_text_background)
                verifyPhoneText?.setTextColor(resources.getColor(com.cysanex.base.R.color.white))
            }
        } else {
            verifyPhoneText?.setVisibility(View.GONE)
        }
        if (!PhoneNumberUtils
                .isValidPhoneNumber(
                    StringUtils.getNonNullString(
                        phoneNumberEdit?.text.toString()
                    ), this, phoneNumberRepo
                )
        ) {
            blueLinePhone?.setBackgroundColor(resources.getColor(R.color.redTextColor))
        } else {
            blueLinePhone?.setBackgroundColor(resources.getColor(com.cysanex.base.R.color.colorPrimary))
        }
    }

    /**
     * Hides the form and shows the error block with the address error messages. The retry button
     * reruns prepareView, which reads the caches again before falling back to the network.
     */
    private fun displayLoadErrorView() {
        loadingContainer?.hideLoading()
        errorLayout?.setVisibility(View.VISIBLE)
        editAddressView?.setVisibility(View.GONE)
        val errorImage =
            findViewById<ImageView>(com.cysanex.base.R.id.error_image)!!
        errorImage.visibility = View.VISIBLE
        errorImage.setImageResource(com.cysanex.base.R.drawable.system_error)
        val errorMessage: TextView =
            findViewById<TextView>(com.cysanex.base.R.id.error_msg_text)!!
        errorMessage.visibility = View.VISIBLE
        errorMessage.text =
            getContextString(this, com.jalladex.carrefouruae.landeria.R.string.address_error_message_text)
        val errorMessageTwo: TextView =
            findViewById<TextView>(com.cysanex.base.R.id.error_msg_two_text)!!
        errorMessageTwo.visibility = View.VISIBLE
        errorMessageTwo.text =
            getContextString(this, com.jalladex.carrefouruae.landeria.R.string.address_fixing_message_text)
        val button = findViewById<Button>(R.id.error_button)!!
        button.visibility = View.VISIBLE
        button.text = getContextString(this, com.cysanex.base.R.string.retry_text)
        button.setOnClickListener { v -> onRetryLoadClick(v) }
    }

    private fun onRetryLoadClick(view: View) {
        prepareView()
    }

    /**
     * Same layout as displayLoadErrorView, with the no-connection image and messages. Retry also
     * reruns prepareView.
     */
    private fun displayNoConnectionView() {
        loadingContainer?.hideLoading()
        editAddressView?.setVisibility(View.GONE)
        errorLayout?.setVisibility(View.VISIBLE)
        val errorImage =
            findViewById<ImageView>(com.cysanex.base.R.id.error_image)!!
        errorImage.visibility = View.VISIBLE
        errorImage.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.emptystate_internet_connection)
        val errorMessage: TextView =
            findViewById<TextView>(com.cysanex.base.R.id.error_msg_text)!!
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getContextString(this, R.string.no_connection_text)
        val errorMessageTwo: TextView =
            findViewById<TextView>(com.cysanex.base.R.id.error_msg_two_text)!!
        errorMessageTwo.visibility = View.VISIBLE
        errorMessageTwo.text =
            getContextString(this, R.string.no_connection_message_text)
        val button = findViewById<Button>(R.id.error_button)!!
        button.visibility = View.VISIBLE
        button.text = getContextString(this, com.cysanex.base.R.string.retry_text)
        button.setOnClickListener { v -> onRetryNetworkClick(v) }
    }

    private fun onRetryNetworkClick(view: View) {
        prepareView()
    }

    private fun showSelectAreaToast() {
        Toast.makeText(
            this, getContextString(this, R.string.select_delivery_area),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Resolves the city text to a delivery area, then finds the area inside it from whichever area
     * field the mode shows. If either lookup fails, a toast is shown and nothing is sent. It then
     * collects the form into a request map and sends the update under the address id. The reply
     * arrives in observeAddressResponse.
     */
    private fun saveAddress(phoneVerificationToken: String?) {
        val deliveryArea =
            cityAreaViewModel.findDeliveryAreaByName(cityDropdown?.text.toString())
        if (deliveryArea == null) {
            showSelectAreaToast()
            return
        }
        val area = if (zoneNumberEnabled) {
            cityAreaViewModel.findArea(deliveryArea, areaDropdownQatar?.text.toString())
        } else {
            cityAreaViewModel.findArea(deliveryArea, areaDropdown?.text.toString())
        }
        if (area == null) {
            showSelectAreaToast()
            return
        }
        val areaCode = area.code
        val countryCode = CountryConfigManager.getCountryCode(this)

        val firstName =
            firstNameEdit?.text.toString().trim { it <= ' ' }

        val buildingLandmark =
            StringUtils.getNonNullString(buildingLandmarkEdit?.text.toString().trim { it <= ' ' })
        // The phone is formatted from the country-code field and the typed number. A null result
        // becomes a non-null string before it goes into the map.
        val formattedPhone = PhoneNumberUtils.formatPhoneNumber(
            phoneCodeEdit?.text.toString(),
            phoneNumberEdit?.text.toString(),
            phoneNumberRepo
        )
        val phone =
            StringUtils.getNonNullString(formattedPhone)
        val isoCode = StringUtils.getNonNullString(
            deliveryArea.isocode
        )
        val street =
            streetNumberEdit?.text.toString().trim { it <= ' ' }

        val isoArea = StringUtils.getNonNullString(areaCode)
        // Falls back to false when the binding or switch is missing.
        val isDefault = binding?.defaultAddressSwitch?.isChecked ?: false
        val platForm = StringUtils.getNonNullString(address?.ssoType)
        val aptNo = addressEdit?.text.toString()
        val makani =
            StringUtils.getNonNullString(zoneDropdown?.text.toString())
        val villa = StringUtils.getNonNullString(landmarkEdit?.text.toString())
        // An empty string when no label is checked.
        val addressLabel = getSelectedLabel()
        val deliveryInstructions =
            StringUtils.getNonNullString(deliveryInstructionsEdit?.text.toString())
        // The token is null when the number was already verified, and set when this save follows a
        // successful OTP.
        val requestMap = addressViewModel.buildAddressRequestMap(
            countryCode,
            firstName,
            buildingLandmark,
            "",
            phone,
            isoCode,
            street,
            "mr",
            isoArea,
            isDefault,
            platForm,
            aptNo,
            makani,
            villa,
            addressLabel,
            deliveryInstructions,
            phoneVerificationToken
        )
        // Without an id there is nothing to update, so the screen closes with RESULT_CANCELED.
        if (!StringUtils.isNullOrEmpty(address?.id)) {
            val storeId = userManager.tryToGetStoreID()
            val language = userManager.getCurrentLanguage()
            addressViewModel.updateAddress(
                storeId, language, requestMap,
                address?.id!!
            )
        } else {
            setResult(RESULT_CANCELED, Intent())
            finish()
        }
    }

    /**
     * Shown on an update error. The form stays open.
     */
    fun showUpdateError() {
        AlertDialogUtils.showAlertDialog(
            this, getContextString
                (
                this,
                com.cysanex.base.R.string.something_wrong_error_message
            ),
            "ERROR", getContextString
                (
                this,
                com.jalladex.carrefouruae.landeria.R.string.ok
            ), null, null
        )
    }

    /**
     * Reports success to the caller through RESULT_OK and closes the screen.
     */
    fun onAddressUpdateSuccess() {
        AddressFormatter.showToast(
            this, getContextString(
                this,
                R.string.address_edit_successfully
            )
        )
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Hides the soft keyboard from the focused view before going back, so it does not stay open
     * over the previous screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Called whenever the sheet closes. After a successful OTP, phoneVerified is already true, so
     * only a cancelled or failed verification shows the error snackbar.
     */
    override fun onDismissed() {
        bottomSheetFragment = null
        if (!phoneVerified) {
            AlertDialogUtils.showSnackbar(
                this,
                getContextString(this, R.string.error_update_address),
                "ERROR",
                findViewById<CoordinatorLayout>(R.id.coordinatelayout_snackbar),
                R.drawable.ic_error_snackbar
            )
        }
    }

    /**
     * Disposes the composite and removes the delivery-area observers bound to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        deliveryAreaViewModel.deliveryAreaData.removeObservers(this)
    }

    override fun logScreenOpenEvent() {
    }

    /**
     * Resets the validation views and then checks every field in turn, so all errors show together
     * and each underline turns red or primary. A missing area is reported by toast and returns at
     * once. Zone mode also requires a zone and checks the Qatar area field instead of the plain
     * one.
     */
    private fun validateForm(): Boolean {
        var isValid = true
        val firstName =
            firstNameEdit?.text.toString()
        // Only the phone, city and area values are trimmed before their empty checks.
        val phoneNumber =
            phoneNumberEdit?.text.toString().trim { it <= ' ' }
        val streetNumber =
            streetNumberEdit?.text.toString()
        val landmark =
            landmarkEdit?.text.toString()
        val address = addressEdit?.text.toString()
        val city =
            cityDropdown?.text.toString().trim { it <= ' ' }
        val area = if (zoneNumberEnabled) {
            areaDropdownQatar?.text.toString().trim { it <= ' ' }
        } else {
            areaDropdown?.text.toString().trim { it <= ' ' }
        }
        firstNameValidation?.setVisibility(View.GONE)
        phoneValidation?.setVisibility(View.GONE)
        // The apartment message is not hidden. It is reset to gray hint text, and an empty
        // apartment below turns it into the red required error.
        villaValidation?.text = getContextString(
            this, R.string
                .address_special_char_hint
        )
        villaValidation?.setTextColor(
            ContextCompat.getColor(
                this, R.color.grayTextColor3
            )
        )
        landmarkValidation?.setVisibility(View.GONE)
        cityValidation?.setVisibility(View.GONE)
        areaValidation?.setVisibility(View.GONE)
        streetValidation?.setVisibility(View.GONE)
        apartmentValidation?.setVisibility(View.GONE)
        zoneValidation?.setVisibility(View.GONE)
        if (TextUtils.isEmpty(firstName)) {
            firstNameValidation?.setVisibility(View.VISIBLE)
            firstNameValidation?.text = getContextString(
                this, R.string
                    .first_name_required
            )
            receiverNameLine?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.redTextColor
                )
            )
            isValid = false
        } else {
            receiverNameLine?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.cysanex.base.R.color.colorPrimary
                )
            )
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            phoneValidation?.setVisibility(View.VISIBLE)
            phoneValidation?.text = getContextString(
                this, R.string
                    .phone_number_required
            )
            blueLinePhone?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.redTextColor
                )
            )
            isValid = false
        } else if (!PhoneNumberUtils
                .isValidPhoneNumber(
                    phoneNumber,
                    this,
                    phoneNumberRepo
                )
        ) {
            phoneValidation?.setVisibility(View.VISIBLE)
            blueLinePhone?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.redTextColor
                )
            )
            phoneValidation?.text = getContextString(
                this, R.string
                    .register_invalid_phone_number_message
            )
            isValid = false
        } else {
            blueLinePhone?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.cysanex.base.R.color.colorPrimary
                )
            )
        }
        if (TextUtils.isEmpty(address)) {
            villaValidation?.setVisibility(View.VISIBLE)
            villaValidation?.text =
                getContextString(this, R.string.address_required)
            villaValidation?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.redTextColor2
                )
            )
            blueLineAddress?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.redTextColor
                )
            )
            isValid = false
        } else {
            blueLineAddress?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.cysanex.base.R.color.colorPrimary
                )
            )
        }
        if (TextUtils.isEmpty(city)) {
            cityValidation?.setVisibility(View.VISIBLE)
            cityValidation?.text =
                getContextString(this, R.string.address_required)
            blueLine?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.redTextColor
                )
            )
            isValid = false
        } else {
            blueLine?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.cysanex.base.R.color.colorPrimary
                )
            )
        }
        if (TextUtils.isEmpty(streetNumber)) {
            streetValidation?.setVisibility(View.VISIBLE)
            streetValidation?.text =
                getContextString(this, R.string.address_required)
            blueLineStreet?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.redTextColor
                )
            )
            isValid = false
        } else {
            blueLineStreet?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.cysanex.base.R.color.colorPrimary
                )
            )
        }
        if (TextUtils.isEmpty(landmark)) {
            landmarkValidation?.setVisibility(View.VISIBLE)
            landmarkValidation?.text =
                getContextString(this, R.string.address_required)
            blueLineLandmark?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.redTextColor
                )
            )
            isValid = false
        } else {
            blueLineLandmark?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.cysanex.base.R.color.colorPrimary
                )
            )
        }
        if (zoneNumberEnabled) {
            if (TextUtils.isEmpty(zoneDropdown?.text.toString())) {
                zoneValidation?.setVisibility(View.VISIBLE)
                zoneValidation?.text =
                    getContextString(this, R.string.address_required)
                blueLineZone?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.redTextColor
                    )
                )
                isValid = false
            } else {
                blueLineZone?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        com.cysanex.base.R.color.colorPrimary
                    )
                )
            }
            // The area check comes last, so returning here skips no other field check.
            if (TextUtils.isEmpty(area)) {
                showSelectAreaToast()
                isValid = false
                return isValid
            } else {
                blueLineAreaQatar?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        com.cysanex.base.R.color.colorPrimary
                    )
                )
            }
        } else if (TextUtils.isEmpty(area)) {
            showSelectAreaToast()
            isValid = false
            return isValid
        } else {
            blueLineArea?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.cysanex.base.R.color.colorPrimary
                )
            )
        }
        return isValid
    }

    /**
     * HOME and OFFICE are the fixed label keys, which are compared with the stored address label
     * without regard to case.
     */
    companion object {
        private const val HOME_LABEL: String = "HOME"
        private const val OFFICE_LABEL: String = "OFFICE"

        @JvmStatic
        fun createIntent(context: Context?, address: Address?): Intent {
            return Intent(context, EditAddressActivity::class.java)
                .putExtra("address", address)
        }
    }
}
