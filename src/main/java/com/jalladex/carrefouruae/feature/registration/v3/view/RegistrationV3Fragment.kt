/*
 * Runs a registration form screen: it binds RegistrationViewModel2 to the layout, validates each
 * field when it loses focus, and turns LiveData from the registration and OTP view models into
 * error labels, tips and a progress bar. A press on the register button either checks the email
 * first or goes to submitRegistration, which validates every field and then starts registration at
 * once or after a phone-availability check. The mutable flag isRegistering is shared by the
 * button, the result observers and the conflict dialog, so an asynchronous check continues into
 * registerV3 only while a submission is waiting. setupListeners must run before any submission,
 * since it loads the consent settings that submitRegistration reads. A successful registration
 * starts a session and then asks for an OTP, logs in, or requests a phone number.
 */
package com.jalladex.carrefouruae.feature.registration.v3.view

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.country.CountryConfigManager
import uiutils.DateFormatter
import app.impression.getFragmentString
import app.ui.binding.UiHelpers.ViewHelpers.getCheckedTag
import app.ui.binding.UiHelpers.ViewHelpers.setLinks
import app.ui.binding.bindTextInput
import app.ui.binding.hide
import app.ui.binding.setDebouncedClickListener
import app.ui.dialogs.MobileNumberConflictDialog
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setHeight
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel
import com.jalladex.carrefouruae.feature.privacypolicy.view.PrivacyPolicyActivity
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.jalladex.persistence.data.nationality.Nationality
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.RegistrationConsentAgreement
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.data.models.register.RegisterV3Response
import app.databinding3.RegistrationFormBinding2
import country.picker.CountryListBottomSheet
import registration.RegistrationViewModel2
import session.SessionApplication
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Deprecation warnings are silenced for the whole class, which covers the single-argument getColor
 * used on devices below API 23.
 */
@Suppress("DEPRECATION")
open class RegistrationV3Fragment : BaseLoadingBindingFragment<RegistrationFormBinding2>(), CountryListBottomSheet.NationalitySelectionListener {
    /**
     * Consent settings read from the feature toggles in setupListeners; null selects the older
     * terms layout, and a non-null value drives the marketing checkbox, the linked terms text and
     * the consent checks in submitRegistration.
     */
    private var consentAgreement: RegistrationConsentAgreement? = null

    @Inject
    lateinit var registrationV3ViewModel: RegistrationViewModel2
    @Inject
    lateinit var otpViewModel: OtpViewModel
    @Inject
    lateinit var phoneNumberRepo: Labeled
    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences
    @Inject
    lateinit var loginViewModel: LoginViewModel
    /**
     * The dialog currently shown by showMobileConflictDialog, kept so that a dialog still on
     * screen is dismissed before a new one replaces it.
     */
    private var conflictDialog: MobileNumberConflictDialog? = null
    /**
     * Built once by getOrCreateDatePicker and reused on later clicks; it stays null if the
     * fragment has no context at the first request.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Shared by the date picker code: its value at the first picker request becomes the dialog's
     * starting date, getOrCreateDatePicker then sets it to 1 January 1920 (month index 0) to read
     * the minimum, and dateSetListener overwrites year, month and day with the picked ones before
     * updateDobField formats it.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Tag under which showCountryList adds the bottom sheet to the child fragment manager.
     */
    private val countryListTag = "TAG_COUNTRY_LIST"
    /**
     * Start index for both spans in showEmailExistsTip; nothing in this class assigns it, so the
     * highlight always starts at the first character.
     */
    private var spanStart: Int = 0
    /**
     * Read once, on first use, from the feature toggles; a toggle change after that has no effect
     * on this fragment instance.
     */
    private val mshareNotSupported: Boolean by lazy {
        FeatureToggleHelperImp.isFeatureNotSupported("mshare")
    }
    /**
     * True while a submission waits on an asynchronous check or on registration. The button
     * ignores presses while it is set, and handleEmailExistsResult, handlePhoneAvailabilityResult
     * and the conflict dialog call registerV3 only while it is true; error, dismissal and
     * failed-validation paths set it back to false.
     */
    private var isRegistering = false

    override fun getLayout() = R.layout.registration_form_v3

    /**
     * Open so a subclass can apply a different phone rule; submitRegistration and updatePhoneField
     * both go through it.
     */
    open fun isPhoneValid(): Boolean {
        return PhoneNumberUtils.isValidPhoneNumber(binding.mobileEditText.text, requireContext(), phoneNumberRepo)
    }

    fun clearMobileNumber() {
        binding.mobileEditText.getEditText().setText("")
    }

    /**
     * Called with forceValidation true when the phone field loses focus; a subclass can override
     * it to validate differently.
     */
    open fun validatePhoneField(phoneNumber: String, forceValidation: Boolean) {
        registrationV3ViewModel.validateMobileNumber(phoneNumber, forceValidation)
    }

    /** Checks the number under the label's calling code; registration and its OTP follow when it is free. */
    open fun sendVerificationCode(phoneNumber: String, useWhatsApp: Boolean) {
        registrationV3ViewModel.validatePhoneNumber(binding.countryCodeText.text.toString(), phoneNumber)
    }

    /** A picked country: the international-number path checks the full number under its code. */
    fun setCountryCode(code: String) {
        phoneCountryCode = code
    }

    /**
     * An empty code sends submitRegistration and onPhoneFocusChanged back to the check that uses
     * the countryCodeText label.
     */
    fun resetCountryCode() {
        phoneCountryCode = ""
    }

    /** Shows the typed number's state again under the form's phone rule. */
    fun updatePhoneField() {
        // Posts the inverted validity to isMobileInvalidError, which showPhoneInvalidState
        // renders; an empty field is skipped so no error appears before anything is typed.
        // postValue hands the value to the main thread, so observers see it later, not during this
        // call.
        if (binding.mobileEditText.text.isNotEmpty()) registrationV3ViewModel.isMobileInvalidError.postValue(!isPhoneValid())
    }


    /**
     * Order matters: setupListeners runs first because it registers every observer and loads
     * consentAgreement, and the binding gets its view model and lifecycle owner before
     * executePendingBindings applies the initial values. The rest restores fields from view model
     * state (title, date of birth, nationality), so a recreated view shows what was entered.
     */
    override fun initiView() {
        setupListeners()
        observeNationalityError()
        observeDateOfBirthError()
        observeTitleError()
        configureTitleOptions()
        registrationV3ViewModel.trackScreenLoaded()
        binding.setUser(registrationV3ViewModel)
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        // Only an empty label takes the store's calling code, so a code already shown in the label
        // is kept.
        if (StringUtils.isEmpty(binding.countryCodeText.text)) {
            binding.countryCodeText.text = CountryConfigManager.getPhoneCountryCode()
        }
        // The mobile field is focusable only while the view model's title is null or empty.
        binding.mobileEditText.setEditTextFocusable(StringUtils.isNullOrEmpty(registrationV3ViewModel.title))

        binding.countryFlagImage.setImageResource(CountryConfigManager.getStoreFlagResource())
        // When the mshare feature is unsupported, the share section is hidden and date of birth
        // and nationality are labelled optional; otherwise the checkbox below reveals the extra
        // fields.
        if (isMshareNotSupported()) {
            binding.termsandCondition.hide()
            binding.dateOfBirthInput.setHint(getFragmentString(R.string.hint_date_of_birth_optional))
            binding.nationalityInput.setHint(getFragmentString(R.string.select_country_optional))
        }

        if (!isMshareNotSupported()) {
            binding.termsCheckbox.setOnCheckedChangeListener { _, isChecked ->
                onAdditionalInfoToggled(isChecked)
            }
            // Starts unchecked with the additional fields hidden; from then on the listener keeps
            // the layout's visibility and the view model's share flag in step.
            binding.termsCheckbox.isChecked = false
            binding.additionalInfoLayout.hide()
        }

        binding.tipView.setOnClickListener {
            onTipClicked()
        }

        binding.nationalityInput.getEditText().setOnClickListener {
            onCountryFieldClicked()
        }
        binding.dateOfBirthInput.getEditText().setOnClickListener {
            onDateFieldClicked()
        }

        // Pre-select the title radio button that matches the stored title
        if (!StringUtils.isNullOrEmpty(registrationV3ViewModel.gender)) {
            // Each comparison lower-cases both sides with the English locale and trims leading and
            // trailing characters up to the space character, so " mR " matches a tag whose text is
            // "Mr"; a value that matches none of the three tags leaves every radio button
            // unchecked.
            if (registrationV3ViewModel.gender.lowercase(Locale.ENGLISH).trim { it <= ' ' } == getFragmentString(R.string.title_tag_mr).lowercase(Locale.ENGLISH).trim { it <= ' ' })
                binding.maleRadio.isChecked = true
            else if (registrationV3ViewModel.gender.lowercase(Locale.ENGLISH).trim { it <= ' ' } == getFragmentString(R.string.title_tag_mrs).lowercase(Locale.ENGLISH).trim { it <= ' ' })
                binding.femaleRadio.isChecked = true
            else if (registrationV3ViewModel.gender.lowercase(Locale.ENGLISH).trim { it <= ' ' } == getFragmentString(R.string.title_tag_ms).lowercase(Locale.ENGLISH).trim { it <= ' ' })
                binding.rbMs.isChecked = true
        }
        if (!StringUtils.isNullOrEmpty(registrationV3ViewModel.dateOfBirth))
            binding.dateOfBirthInput.textView.setText(registrationV3ViewModel.formatDateOfBirth())
        // The nationality field shows the stored name, and its tag holds the code found for that
        // name, or an empty string when none is found; without a context the tag is not set.
        if (!StringUtils.isNullOrEmpty(registrationV3ViewModel.nationality)) {
            binding.nationalityInput.textView.setText(registrationV3ViewModel.nationality)
            context?.let {
                val countryCode = CountryConfigManager.getNationalityCodeByName(registrationV3ViewModel.nationality, it)
                binding.nationalityInput.textView.tag = StringUtils.orEmpty(countryCode)
            }
        }

        // The debounced listener and the isRegistering check together stop repeated presses from
        // starting a second submission. When the email has not been confirmed since its last edit,
        // the flag is raised and the email check runs first; its result arrives at
        // handleEmailExistsResult, which decides whether registration follows.
        binding.registerButton.setDebouncedClickListener(lifecycleScope) {
            if (!isRegistering) {
                if (registrationV3ViewModel.isEmailChecked) {
                    submitRegistration()
                } else {
                    isRegistering = true
                    registrationV3ViewModel.validateEmailWithFlag(
                        binding.emailEditText.isValid,
                        binding.emailEditText.text
                    )
                }
            }
        }

        // Any edit clears the confirmation flags, so the next press checks the email again and the
        // phone is no longer locked.
        binding.emailEditText.bindTextInput(lifecycleScope) { registrationV3ViewModel.isEmailChecked = false }
        binding.mobileEditText.bindTextInput(lifecycleScope) { registrationV3ViewModel.isPhoneLocked = false }
    }

    /**
     * Disposes the shared disposable unless it is already disposed, and resets the view model
     * state once the fragment itself ends, not only its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        registrationV3ViewModel.resetState()
    }

    /**
     * Hides the progress bar and clears the disposable when the view goes; onDestroy disposes it
     * after that.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
        disposable.clear()
    }

    /**
     * The view model keeps the country code while the field shows the country's name.
     */
    override fun onNationalitySelected(selectedCountry: Nationality) {
        registrationV3ViewModel.setNationality(selectedCountry.code)
        binding.nationalityInput.getEditText().setText(selectedCountry.Country_name)
    }

    private fun isInternationalNumberSupported(): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("international_number_support")
    }

    private fun isWhatsappOtpEnabled(): Boolean =
        FeatureToggleHelperImp.isFeatureSupported("whatsapp_otp")

    /**
     * Builds "<prefix> <terms><and> <privacy>" and links two ranges. With lengths prefix 10, terms
     * 12, and 4, privacy 14 the text is 42 characters. The terms span covers 11 to 23, which skips
     * the space after the prefix. The privacy span covers 28 to 42, so it includes the last
     * character at index 41. Any change to the separators must also update the index arithmetic.
     */
    private fun setupTermsText() {
        val textTerms = (consentAgreement?.termsAndPrivacyPolicy ?: "") + " " +
                getFragmentString(R.string.registrationv3_terms_and_conditions) +
                getFragmentString(R.string.registrationv3_and) + " " +
                getFragmentString(R.string.registrationv3_privacy_policy)
        val spannableString: SpannableString = SpannableString(textTerms)
        //TERMS
        val fromIndex = (consentAgreement?.termsAndPrivacyPolicy ?: "").length + 1
        val tocIndex = (consentAgreement?.termsAndPrivacyPolicy ?: "").length + getFragmentString(R.string.registrationv3_terms_and_conditions).length + 1
        //PP
        val fromPPIndex = tocIndex + getFragmentString(R.string.registrationv3_and).length + 1
        // This end index is exclusive, so the final character of the privacy string is inside the clickable span.
        val ppIndex = fromPPIndex + getFragmentString(R.string.registrationv3_privacy_policy).length
        // Both clicks go through context?.let, so a tap after the fragment has detached opens
        // nothing.
        val termsOfServiceClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context?.let { it.startActivity(Intent(context, TermsAndConditionsActivity::class.java)) }
            }
        }
        val privacyPolicyClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context?.let { it.startActivity(Intent(context, PrivacyPolicyActivity::class.java)) }
            }
        }
        spannableString.setSpan(termsOfServiceClick, fromIndex, tocIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyPolicyClick, fromPPIndex, ppIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.termsAndPolicyLabel.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        binding.termsAndPolicyLabel.movementMethod = LinkMovementMethod.getInstance()
        // The theme-aware getColor overload exists from API 23; older devices fall back to the
        // deprecated single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.termsAndPolicyLabel.highlightColor = resources.getColor(BaseR.color.colorPrimary, activity?.theme)
        } else {
            binding.termsAndPolicyLabel.highlightColor = resources.getColor(BaseR.color.colorPrimary)
        }
    }

    private fun updateDobField() {
        // Writes the date held by the shared calendar, formatted by DateFormatter, into the
        // field's edit text.
        binding.dateOfBirthInput.getEditText().setText(DateFormatter.format(calendar))

    }

    /**
     * Paints both consent checkboxes by their current flags, red when a flag is false, then runs
     * the full validation. On success it raises isRegistering and either starts a phone check or
     * calls registerV3 at once; on failure it lowers the flag and re-runs each field check so
     * every error label shows together.
     */
    private fun submitRegistration() {
        // When marketing consent is mandatory, this flag is true only if consent was given; a null
        // consent counts as not given. Otherwise it is always true. A false value tints the
        // marketingCommunicationCheckbox red.
        registrationV3ViewModel.isTermsRequired = if (consentAgreement?.marketingCommunicationMandatory == true) {
            registrationV3ViewModel.marketingConsent ?: false
        } else {
            true
        }
        if (registrationV3ViewModel.isTermsRequired) {
            binding.marketingCommunicationCheckbox.buttonTintList = context?.let {
                ContextCompat.getColorStateList(it, BaseR.color.colorPrimary)
            }
        } else {
            binding.marketingCommunicationCheckbox.buttonTintList = context?.let {
                ContextCompat.getColorStateList(it, BaseR.color.red)
            }
        }
        // The terms and privacy checkbox turns red when isNewsletterOptIn is false; setupListeners
        // seeds that flag from termsAndPrivacyPolicyChecked and defaults it to false.
        if (registrationV3ViewModel.isNewsletterOptIn) {
            binding.termsPrivacyPolicyCheckbox.buttonTintList = context?.let {
                ContextCompat.getColorStateList(it, BaseR.color.colorPrimary)
            }
        } else {
            binding.termsPrivacyPolicyCheckbox.buttonTintList = context?.let {
                ContextCompat.getColorStateList(it, BaseR.color.red)
            }
        }

        // Field validity alone is not enough: the view model's result is combined with both
        // consent flags, so a complete form still stops here when either consent is missing. The
        // gender argument is true only when the checked radio button has a non-empty tag.
        if (registrationV3ViewModel.validateAllFields(
                binding.emailEditText.isValid,
                isPhoneValid(),
                binding.passwordEdit.isValid,
                isMshareNotSupported(),
                binding.termsCheckbox.isChecked,
                binding.dateOfBirthInput.text.isEmpty(),
                binding.nationalityInput.text.isEmpty(),
                binding.genderRadioGroup.getCheckedTag()?.isNotEmpty() ?: false
            ) && registrationV3ViewModel.isTermsRequired && registrationV3ViewModel.isNewsletterOptIn
        ) {
            // Raised before any asynchronous check so its result handler knows a submission is
            // waiting.
            isRegistering = true
            // With existing-number registration on, the phone is unlocked and checked first. A
            // picked country code sends the label and number joined, so label "+12" and number
            // "345" become "+12345", together with the code to validatePhoneWithCode and returns;
            // otherwise sendVerificationCode checks the typed number under the label's code.
            // Registration then continues from the observers, for example
            // handlePhoneAvailabilityResult.
            if (isExistingNumberRegistrationEnabled()) {
                registrationV3ViewModel.isPhoneLocked = false
                if (isInternationalNumberSupported()) {
                    if (phoneCountryCode.isNotEmpty()) {
                        registrationV3ViewModel.validatePhoneWithCode("${binding.countryCodeText.text}${binding.mobileEditText.text}", phoneCountryCode)
                        return
                    }
                }
                sendVerificationCode(binding.mobileEditText.text, isWhatsappOtpEnabled())
            } else {
                // Without that toggle the registration mode is stored as "normal" and registration
                // starts at once.
                baseSharedPreferences.setRegistrationMode("normal")
                registrationV3ViewModel.registerV3(requireContext())
            }
        } else {
            isRegistering = false
            // The title label reappears when no radio button with a non-empty tag is checked.
            if (binding.genderRadioGroup.getCheckedTag().isNullOrEmpty())
                binding.labelTitleValidation.setVisible()
            else
                binding.labelTitleValidation.setGone()
            // These calls re-run each check on the current values so every field shows its own
            // error, not only the first failing one.
            registrationV3ViewModel.validateFirstName(binding.firstNameInput.text)
            registrationV3ViewModel.validateLastName(binding.lastNameInput.text)
            registrationV3ViewModel.validateMobileNumber(binding.mobileEditText.text)
            registrationV3ViewModel.validateEmailStateDefaults(
                registrationV3ViewModel.identityBoolean(binding.emailEditText.isValid),
                registrationV3ViewModel.isEmailEmpty(binding.emailEditText.text)
            )
            registrationV3ViewModel.validatePassword(registrationV3ViewModel.identityFlag(binding.passwordEdit.isValid))
            if (binding.dateOfBirthInput.text.isEmpty())
                binding.labelDOBValidation.setVisible()
            else
                binding.labelDOBValidation.setGone()
            if (binding.nationalityInput.text.isEmpty())
                binding.labelNationalityValidation.setVisible()
            else
                binding.labelNationalityValidation.setGone()
        }
    }

    /**
     * Creates the dialog once, starting at the calendar's current date, then on every call sets
     * the minimum to 1 January 1920 and the maximum from AndroidUtils.getMinimumAge(), used as a
     * millisecond time. Returns null only when no dialog exists and the fragment has no context.
     */
    private fun getOrCreateDatePicker(): DatePickerDialog? {
        if (datePickerDialog == null) {
            context?.let {
                datePickerDialog = DatePickerDialog(
                    it, dateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
            }
        }
        // Mutates the shared calendar to read the minimum; the calendar keeps this value until the
        // next date is picked.
        calendar.set(1920, 0, 1)
        datePickerDialog?.datePicker?.minDate = calendar.timeInMillis
        datePickerDialog?.datePicker?.maxDate = AndroidUtils.getMinimumAge().toLong()
        return datePickerDialog
    }

    /**
     * Created lazily on first use; it writes the picked year, zero-based month and day into the
     * shared calendar and then refreshes the field.
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener by lazy {
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDobField()
        }
    }

    /**
     * The Ms option is shown only when the miss_title toggle is on.
     */
    private fun configureTitleOptions() {
        if (FeatureToggleHelperImp.isFeatureSupported("miss_title")) {
            binding.rbMs.setVisible()
        } else {
            binding.rbMs.hide()
        }
    }


    /**
     * Draws the base class's progress indicator inside the included container; hideLoading removes
     * it.
     */
    fun showLoading() {
        showProgressBar(binding.includedContainer.icon, binding.includedContainer.container)
    }

    fun hideLoading() {
        hideProgressBar(binding.includedContainer.container)
    }

    private fun isMshareNotSupported() = mshareNotSupported

    private fun isExistingNumberRegistrationEnabled(): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported(
            "existing_number_registration"
        )
    }

    /**
     * A click on the date field calls markDateOfBirthError; each emission here, whatever its
     * value, opens the picker and hides the date of birth error label.
     */
    private fun observeDateOfBirthError() {
        registrationV3ViewModel.dateOfBirthError.observe(this) {
            getOrCreateDatePicker()?.show()
            binding.labelDOBValidation.setGone()
        }
    }

    /**
     * Any emission from genderSelected hides the title error label.
     */
    private fun observeTitleError() {
        registrationV3ViewModel.genderSelected.observe(this) {
            binding.labelTitleValidation.setGone()
        }
    }

    /**
     * Each emission opens the country list and hides the nationality error label; the chosen
     * country comes back through onNationalitySelected.
     */
    private fun observeNationalityError() {
        registrationV3ViewModel.nationalityVisible.observe(this) {
            showCountryList()
            binding.labelNationalityValidation.setGone()
        }
    }

    /**
     * Wires focus listeners to per-field validation and registers every observer with the fragment
     * as lifecycle owner, then sets up the share text and the consent layouts. It runs once from
     * initiView, before the binding is given its view model.
     */
    private fun setupListeners() {
        binding.mobileEditText.getEditText().setOnFocusChangeListener { _, hasFocus ->
            onPhoneFocusChanged(hasFocus)
        }
        binding.emailEditText.textView.setOnFocusChangeListener { _, hasFocus ->
            onEmailFocusChanged(hasFocus)

        }

        binding.passwordEdit.textView.setOnFocusChangeListener { _, hasFocus ->
            onPasswordFocusChanged(hasFocus)

        }

        binding.firstNameInput.textView.setOnFocusChangeListener { _, hasFocus ->
            onFirstNameFocusChanged(hasFocus)
        }

        binding.lastNameInput.getEditText().setOnFocusChangeListener { _, hasFocus ->
            onLastNameFocusChanged(hasFocus)
        }

        otpViewModel.smsSentLiveData.observe(this) { smsSent ->
            onSmsSent(smsSent)
        }
        otpViewModel.sendOTPLiveDataEvent.observe(this, Observer<ForgotPasswordResponse?> {
        })
        // A null loading value matches the else branch and changes nothing.
        otpViewModel.getLoadingEvent().observe(this) { isUpdating ->
            when (isUpdating) {
                true -> showLoading()
                false -> hideLoading()
                else -> null
            }
        }
        otpViewModel.getErrorEvent().observe(this, Observer<ErrorEntity> {
        })
        registrationV3ViewModel.getLoadingState().observe(this) { isLoading ->
            onLoadingChanged(isLoading)
        }
        registrationV3ViewModel.emailNotRegistered.observe(this) { isRegistered ->
            handleEmailExistsResult(isRegistered)
        }
        registrationV3ViewModel.phoneUnreachable.observe(this) { isUnreachable ->
            handleEmailReachableResult(isUnreachable)
        }
        registrationV3ViewModel.getPhoneRegistered().observe(this) { isRegistered ->
            handlePhoneAvailabilityResult(isRegistered)
        }
        registrationV3ViewModel.registerResult.observe(this) { result ->
            handleRegisterState(result)
        }
        registrationV3ViewModel.errorMessage.observe(this) { message ->
            showTipMessage(message)
        }
        registrationV3ViewModel.isCustomerExists.observe(this) { exists ->
            showEmailExistsTip(exists)
        }
        registrationV3ViewModel.isEmailInvalidError.observe(this) { invalid ->
            showEmailInvalidState(invalid)
        }
        registrationV3ViewModel.isPhoneEmptyError.observe(this) { empty ->
            showPhoneEmptyState(empty)
        }
        registrationV3ViewModel.isEmailEmptyError.observe(this) { empty ->
            showEmailEmptyState(empty)
        }
        registrationV3ViewModel.isMobileInvalidError.observe(this) { invalid ->
            showPhoneInvalidState(invalid)
        }
        registrationV3ViewModel.isPasswordInvalidError.observe(this) { invalid ->
            showPasswordWeakState(invalid)
        }
        registrationV3ViewModel.firstNameError.observe(this) { valid ->
            showFirstNameState(valid)
        }
        registrationV3ViewModel.lastNameError.observe(this) { valid ->
            showLastNameState(valid)
        }
        // When the share feature is supported, the share sentence is built from two resources and
        // a link is attached to the terms text from its sixth character on; a terms string shorter
        // than five characters would make substring throw.
        val isMshareNotSupported = isMshareNotSupported()
        if (!isMshareNotSupported) {
            binding.textViewShareCondition.text =
                "${resources.getText(R.string.subscribe_me_for_share_loyalty_program_to_earn_redeem_points)} ${resources.getText(R.string.share_terms_conditions)}"
            binding.textViewShareCondition.setLinks(
                arrayOf(resources.getText(R.string.share_terms_conditions).toString().substring(5) to View.OnClickListener {
                    val intentTerms = Intent(context, TermsAndConditionsActivity::class.java)
                    intentTerms.putExtra("isShare", true)
                    startActivity(intentTerms)
                })
            )
        }

        // Without consent settings the older terms layout with its own link is shown. With them,
        // the marketing row appears only when marketingCommunicationShown is true, the view
        // model's consent flags are seeded from the settings' checked values, and setupTermsText
        // builds the linked sentence.
        consentAgreement = FeatureToggleHelperImp.getRegistrationConsentAgreement()
        if (consentAgreement == null) {
            binding.marketingCommunicationLayout.visibility = View.GONE
            binding.oldTermsConditionLayout.visibility = View.VISIBLE
            binding.termsPrivacyPolicyLayout.visibility = View.GONE
            binding.termsAndConditionsLabel.setOnClickListener {
                context?.let { it.startActivity(Intent(context, TermsAndConditionsActivity::class.java)) }
            }
        } else {
            if (consentAgreement?.marketingCommunicationShown == true) {
                binding.marketingCommunicationLayout.visibility = View.VISIBLE
                registrationV3ViewModel.marketingConsent = consentAgreement?.marketingCommunicationChecked
                binding.marketingCommunicationText.text = consentAgreement?.marketingCommunication ?: ""
            } else {
                binding.marketingCommunicationLayout.visibility = View.GONE
            }
            binding.oldTermsConditionLayout.visibility = View.GONE
            binding.termsPrivacyPolicyLayout.visibility = View.VISIBLE
            registrationV3ViewModel.isNewsletterOptIn = consentAgreement?.termsAndPrivacyPolicyChecked ?: false
            setupTermsText()
        }
    }

    /**
     * The handlers below are private extensions on the fragment declared in its companion, so each
     * runs against a fragment instance and can read private members such as isRegistering and
     * binding.
     */
    companion object {

        /**
         * A registered email ends the submission and marks the field. An unregistered one resets
         * the field and, only while a submission is waiting, stores "normal" mode and starts
         * registration, so a check started by leaving the email field only restyles it.
         */
        private fun RegistrationV3Fragment.handleEmailExistsResult(isRegistered: Boolean) {
            if (isRegistered) {
                isRegistering = false
                binding.emailEditText.showErrorValidationMessage(getFragmentString(R.string.registration_email_already_exists))
            } else {
                if (isRegistering) {
                    baseSharedPreferences.setRegistrationMode("normal")
                    registrationV3ViewModel.registerV3(requireContext())
                }
                binding.emailEditText.applyDefaultStyle()
            }
        }

        /**
         * Every result ends the current submission; true marks the email field as unreachable,
         * false restores its default style.
         */
        private fun RegistrationV3Fragment.handleEmailReachableResult(isReachable: Boolean) {
            isRegistering = false
            if (isReachable) {
                binding.emailEditText.showErrorValidationMessage(getFragmentString(R.string.registration_email_not_reachable))
            } else {
                binding.emailEditText.applyDefaultStyle()
            }
        }

        /**
         * A true result combined with an available phone on a found user opens the conflict
         * dialog. Without that combination, true marks the number as taken. A false result in the
         * existing-number flow continues registration directly from here while a submission is in progress.
         */
        private fun RegistrationV3Fragment.handlePhoneAvailabilityResult(isSuccess: Boolean) {
            if (isSuccess) {
                if (
                    isExistingNumberRegistrationEnabled() &&
                    registrationV3ViewModel.getFoundUsers()?.isPhoneAvailable == true
                ) {
                    isRegistering = false
                    showMobileConflictDialog()
                } else {
                    isRegistering = false
                    binding.blueLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.redTextColor))
                    binding.labelMobileValidation.text = getFragmentString(R.string.error_phone_number_conflict)
                    binding.labelMobileValidation.setVisible()
                }
            } else {
                if ((isExistingNumberRegistrationEnabled() && isRegistering)) {
                    baseSharedPreferences.setRegistrationMode("normal")
                    isRegistering = true
                    registrationV3ViewModel.registerV3(requireContext())
                } else {
                    binding.blueLine.setBackgroundColor(ContextCompat.getColor(requireContext(), BaseR.color.colorPrimary))
                    binding.labelMobileValidation.hide()
                }
            }
        }

        /**
         * switchState picks the callback that matches the wrapper's state: loading, success or
         * error.
         */
        private fun RegistrationV3Fragment.handleRegisterState(
            registerStateData: DataWrapper<*>
        ) {
            registrationV3ViewModel.switchState(
                registerStateData,
                { onRegisterLoading(it) },
                { onRegisterSuccess(it) },
                { onRegisterError(it) }
            )
        }

        private fun RegistrationV3Fragment.onRegisterLoading(loading: DataWrapper<*>) {
            showLoading()
        }

        /**
         * Starts a session with country keys, then branches on the view model's title. With no
         * title the credentials go to LoginViewModel and either an OTP is requested, by phone call
         * only when WhatsApp OTP is off, or a login runs at once; with a title,
         * triggerPhoneRequired is called instead. The progress bar is hidden in every case. The
         * casts of the success data to BaseResponse and RegisterV3Response throw if the response
         * has another type.
         */
        private fun RegistrationV3Fragment.onRegisterSuccess(success: DataWrapper<*>) {
            SessionApplication.startSession(
                context,
                CountryConfigManager.getRichRelevanceApiKey(), CountryConfigManager.getRichRelevanceClientId()
            )
            if (StringUtils.isNullOrEmpty(registrationV3ViewModel.title)) {
                if (FeatureToggleHelperImp.isFeatureSupported("otp_required")) {
                    loginViewModel.setPasswordEncrypted(registrationV3ViewModel.getEncodedPassword())
                    loginViewModel.setUsername(registrationV3ViewModel.getTrimmedUsername())
                    otpViewModel.otpAction = "PHONE_VERIFICATION"
                    if (!isWhatsappOtpEnabled()) {
                        otpViewModel.requestOtpPhoneCall(
                            phoneNumber = ((success.data as BaseResponse<*>).data as RegisterV3Response).username,
                            firstName = ((success.data as BaseResponse<*>).data as RegisterV3Response).mobileNumber,
                            action = OtpViewModel.phoneVerificationType, locale = "", isPhoneVerificationEnabled = true
                        )
                    }
                } else {
                    loginViewModel.setPasswordEncrypted(registrationV3ViewModel.getEncodedPassword())
                    loginViewModel.setUsername(registrationV3ViewModel.getTrimmedUsername())
                    loginViewModel.performLogin()
                }
            } else {
                registrationV3ViewModel.triggerPhoneRequired()
            }
            hideLoading()
        }

        /**
         * Lowers the flag so the register button accepts presses again, and hides the progress
         * bar.
         */
        private fun RegistrationV3Fragment.onRegisterError(error: DataWrapper<*>) {
            isRegistering = false
            hideLoading()
        }

        /**
         * A null or empty message leaves the tip as it is.
         */
        private fun RegistrationV3Fragment.showTipMessage(message: String?) {
            if (message != null && message.isNotEmpty()) {
                binding.tipView.text = message
                binding.tipView.setVisible()
            }
        }

        /**
         * Colours and underlines from spanStart to the end of the login phrase inside the message.
         * For a 40-character message with a 10-character phrase at index 30, the spans cover 0 to
         * 40; if the phrase is missing, indexOf gives -1 and the end becomes the phrase length
         * minus one. A null or false value changes nothing.
         */
        private fun RegistrationV3Fragment.showEmailExistsTip(exists: Boolean?) {
            if (exists != null && exists) {
                binding.tipView.let { text ->
                    val spannable = SpannableString(getFragmentString(R.string.registration_email_already_exists))
                    val clickText = getFragmentString(R.string.str_logging_in)
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(text.context, BaseR.color.carrefour_blue)),
                        spanStart, spannable.indexOf(clickText) + (clickText.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        UnderlineSpan(),
                        spanStart, spannable.indexOf(clickText) + (clickText.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text.text = spannable
                    text.setVisible()
                }
            }
        }

        /**
         * This and the following state renderers ignore null; only true or false change the field.
         */
        private fun RegistrationV3Fragment.showEmailInvalidState(invalid: Boolean?) {
            if (invalid != null) {
                if (invalid) {
                    binding.emailEditText.showErrorValidationMessage(getFragmentString(R.string.login_invalid_email_message))
                } else {
                    binding.emailEditText.applyDefaultStyle()
                }
            }
        }

        /**
         * The phone field has no error method of its own, so its underline colour and the shared
         * mobile label show the state; the same label also carries the conflict and invalid-number
         * messages.
         */
        private fun RegistrationV3Fragment.showPhoneEmptyState(invalid: Boolean?) {
            if (invalid != null) {
                if (invalid) {
                    binding.blueLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.redTextColor))
                    binding.labelMobileValidation.text = getFragmentString(R.string.login_empty_phone_number_message)
                    binding.labelMobileValidation.setVisible()
                } else {
                    binding.blueLine.setBackgroundColor(ContextCompat.getColor(requireContext(), BaseR.color.colorPrimary))
                    binding.labelMobileValidation.hide()
                }
            }
        }

        private fun RegistrationV3Fragment.showEmailEmptyState(invalid: Boolean?) {
            if (invalid != null) {
                if (invalid) {
                    binding.emailEditText.showErrorValidationMessage(getFragmentString(R.string.login_empty_email_message))
                } else {
                    binding.emailEditText.applyDefaultStyle()
                }
            }
        }

        private fun RegistrationV3Fragment.showPhoneInvalidState(invalid: Boolean?) {
            if (invalid != null) {
                if (invalid) {
                    binding.blueLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.redTextColor))
                    binding.labelMobileValidation.text = getFragmentString(R.string.register_invalid_phone_number_message)
                    binding.labelMobileValidation.setVisible()
                } else {
                    binding.blueLine.setBackgroundColor(ContextCompat.getColor(requireContext(), BaseR.color.colorPrimary))
                    binding.labelMobileValidation.hide()
                }
            }
        }

        private fun RegistrationV3Fragment.showPasswordWeakState(invalid: Boolean?) {
            if (invalid != null) {
                if (invalid) {
                    binding.passwordEdit.showErrorValidationMessage(getFragmentString(R.string.registration_weak_password))
                } else {
                    binding.passwordEdit.applyDefaultStyle()
                }
            }
        }

        private fun RegistrationV3Fragment.showFirstNameState(valid: Boolean?) {
            if (valid != null) {
                if (valid) {
                    binding.firstNameInput.applyDefaultStyle()
                } else {
                    binding.firstNameInput.showErrorValidationMessage(getFragmentString(R.string.first_name_required))
                }
            }
        }

        private fun RegistrationV3Fragment.showLastNameState(valid: Boolean?) {
            if (valid != null) {
                if (valid) {
                    binding.lastNameInput.applyDefaultStyle()
                } else {
                    binding.lastNameInput.showErrorValidationMessage(getFragmentString(R.string.last_name_required))
                }
            }
        }

        private fun RegistrationV3Fragment.onAdditionalInfoToggled(isChecked: Boolean) {
            if (isChecked) {
                binding.additionalInfoLayout.setVisible()
            } else {
                binding.additionalInfoLayout.hide()
            }
            registrationV3ViewModel.setShareEnabled(isChecked)
        }

        /**
         * Comparing the tip's toString also matches the spanned message from showEmailExistsTip,
         * since spans add no characters; on a match the typed email goes to the view model.
         */
        private fun RegistrationV3Fragment.onTipClicked() {
            if (binding.tipView.text.toString() == getFragmentString(R.string.registration_email_already_exists)) {
                registrationV3ViewModel.setEmailInput(binding.emailEditText.text)
            }
        }

        /**
         * Field clicks go through the view model; the matching observers in this class open the
         * country list or the date picker.
         */
        private fun RegistrationV3Fragment.onCountryFieldClicked() {
            registrationV3ViewModel.markNationalityError()
        }

        private fun RegistrationV3Fragment.onDateFieldClicked() {
            registrationV3ViewModel.markDateOfBirthError()
        }

        private fun RegistrationV3Fragment.showCountryList() {
            CountryListBottomSheet.newInstance().show(childFragmentManager, countryListTag)
        }

        /**
         * Focus thickens the underline; leaving the field forces validation and thins it. Only
         * when existing-number registration is off does the availability check run on blur, using
         * validatePhoneWithCode with the joined label and number when a country was picked, or
         * else validatePhoneNumber; with the toggle on, that check waits for submitRegistration.
         */
        private fun RegistrationV3Fragment.onPhoneFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                binding.blueLine.setHeight(EdittextValidation.thickUnderlineHeight)
            } else {
                val number = binding.mobileEditText.text
                validatePhoneField(number, true)
                binding.blueLine.setHeight(EdittextValidation.thinUnderlineHeight)
                if (!isExistingNumberRegistrationEnabled()) {
                    if (isInternationalNumberSupported()) {
                        if (phoneCountryCode.isNotEmpty()) {
                            registrationV3ViewModel.validatePhoneWithCode("${binding.countryCodeText.text}${binding.mobileEditText.text}", phoneCountryCode)
                            return
                        }
                    }
                    registrationV3ViewModel.validatePhoneNumber(binding.countryCodeText.text.toString(), binding.mobileEditText.text)
                }
            }
        }

        /**
         * Leaving the field first sets the empty and invalid states, then runs the email check;
         * unless a submission is waiting, handleEmailExistsResult only restyles the field.
         */
        private fun RegistrationV3Fragment.onEmailFocusChanged(hasFocus: Boolean) {
            if (!hasFocus) {
                binding.emailEditText.showThinUnderline()
                registrationV3ViewModel.validateEmailStateDefaults(
                    registrationV3ViewModel.identityBoolean(binding.emailEditText.isValid),
                    registrationV3ViewModel.isEmailEmpty(binding.emailEditText.text)
                )
                registrationV3ViewModel.validateEmailWithFlag(binding.emailEditText.isValid, binding.emailEditText.text)
            } else {
                binding.emailEditText.showThickUnderline()
            }
        }

        /**
         * Leaving the field validates with the second argument true, as the name fields do; focus
         * only thickens the underline.
         */
        private fun RegistrationV3Fragment.onPasswordFocusChanged(hasFocus: Boolean) {
            if (!hasFocus) {
                binding.passwordEdit.showThinUnderline()
                registrationV3ViewModel.validatePassword(binding.passwordEdit.isValid, true)
            } else {
                binding.passwordEdit.showThickUnderline()
            }
        }

        private fun RegistrationV3Fragment.onFirstNameFocusChanged(hasFocus: Boolean) {
            if (!hasFocus) {
                binding.firstNameInput.showThinUnderline()
                registrationV3ViewModel.validateFirstName(binding.firstNameInput.text, true)
            } else {
                binding.firstNameInput.showThickUnderline()
            }
        }

        private fun RegistrationV3Fragment.onLastNameFocusChanged(hasFocus: Boolean) {
            if (!hasFocus) {
                binding.lastNameInput.showThinUnderline()
                registrationV3ViewModel.validateLastName(binding.lastNameInput.text, true)
            } else {
                binding.lastNameInput.showThickUnderline()
            }
        }

        /**
         * Only a true value enables WhatsApp OTP in the view model; false and null do nothing.
         */
        private fun RegistrationV3Fragment.onSmsSent(smsSent: Boolean?) {
            if (smsSent != null && smsSent) {
                registrationV3ViewModel.enableWhatsappOtp()
            }
        }

        /**
         * Maps the view model's loading state onto the same progress bar that the OTP loading
         * event uses.
         */
        private fun RegistrationV3Fragment.onLoadingChanged(isLoading: Boolean) {
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Country code picked for an international number, or empty when none is picked; a non-empty
     * value makes submitRegistration and onPhoneFocusChanged use validatePhoneWithCode.
     */
    var phoneCountryCode: String = ""

    /**
     * Replaces any visible dialog, then builds the shown number from the store's configured
     * calling code and the typed digits, not from the countryCodeText label. Confirm stores
     * "normal" mode and registers with the flag raised; cancel only tracks an event; dismissal
     * lowers the flag.
     */
    private fun showMobileConflictDialog() {
        if (conflictDialog?.isShowing == true) {
            conflictDialog?.dismiss()
            conflictDialog = null
        }
        registrationV3ViewModel.trackEvent("mobile_number_already_in_use_screen_loaded")
        val phone = StringUtils.orEmpty(CountryConfigManager.getPhoneCountryCodeNonNull()) +
                binding.mobileEditText.getEditText().getText()
        conflictDialog = MobileNumberConflictDialog(requireContext(), phone)
        conflictDialog?.setCallback(object : MobileNumberConflictDialog.ConflictListener {
            override fun onConfirm() {
                registrationV3ViewModel.trackEvent("verify_existing_number")
                conflictDialog?.dismiss()
                baseSharedPreferences.setRegistrationMode("normal")
                // Set after dismiss, so the flag ends true even if dismissing reports onDismissed,
                // which lowers it.
                isRegistering = true
                registrationV3ViewModel.registerV3(requireContext())
            }

            override fun onCancel() {
                registrationV3ViewModel.trackEvent("change_mobile_number")
            }

            override fun onDismissed() {
                isRegistering = false
            }
        })
        conflictDialog?.show()
    }


}
