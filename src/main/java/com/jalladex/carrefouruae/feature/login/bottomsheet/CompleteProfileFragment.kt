/*
 * Collects a phone number, title, date of birth and nationality to complete a user profile, then
 * verifies the phone by OTP and submits everything. A submit click starts a chain of LiveData
 * observers. The view model's phone check leads to a registration check, then a form check, then
 * an optional WhatsApp choice dialog and the verification sheet. The received code leads to
 * profile submission and then card generation or a token refresh. The fields calendar,
 * isSubscribed and isProfileValidated carry state between these callbacks. Dependencies must be
 * injected before any view model is touched.
 */
package com.jalladex.carrefouruae.feature.login.bottomsheet

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.country.CountryConfigManager
import country.picker.CountryListBottomSheet
import app.databinding3.CheckoutFormBinding
import app.deeplink.AppUtils
import app.dialogs.PhoneVerificationDialogFragment
import formatting.DateFormatUtils
import app.impression.getFragmentString
import app.locale.LocaleHelper
import app.profile.complete.CompleteProfileViewModel
import registration.RegistrationViewModel2
import listeners.OtpRequestListener
import app.ui.binding.bindTextInput
import app.ui.binding.UiHelpers.ViewHelpers.getCheckedTag
import app.ui.binding.UiHelpers.ViewHelpers.setLinks
import app.ui.binding.hide
import app.ui.dialogs.AskOtpOptionDialog
import app.ui.dialogs.MobileNumberConflictDialog
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.jalladex.persistence.data.nationality.Nationality
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.UiResult
import com.facebook.login.LoginManager
import com.teldatec.identity.data.models.register.GeneratedCard
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as listener for nationality picks, card and OTP request results, and the verification
 * sheet's dismissal. Every view access goes through binding!!, so each callback assumes the
 * binding is still set.
 */
class CompleteProfileFragment : BaseLoadingBindingFragment<CheckoutFormBinding>(),
    CountryListBottomSheet.NationalitySelectionListener, OtpRequestListener,
    PhoneVerificationDialogFragment.DismissListener {
    /**
     * The injected fields are lateinit and are filled by injectDependencies at the start of
     * initiView. Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var addCompleteProfileViewModel: CompleteProfileViewModel
    @Inject
    lateinit var loginViewModel: LoginViewModel
    @Inject
    lateinit var otpViewModel: OtpViewModel
    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences
    /**
     * Passed to PhoneNumberUtils for both validity checks and number formatting.
     */
    @Inject
    lateinit var phoneNumberRepo: Labeled
    @Inject
    lateinit var registrationV3ViewModel: RegistrationViewModel2
    /**
     * Built once by createDatePicker and then reused, so reopening the picker keeps its last
     * state.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var progressDialog: AskOtpOptionDialog? = null
    /**
     * Holds the conflict dialog from showOtpBottomSheet; any showing instance is dismissed before
     * a new one replaces it.
     */
    private var mobileOtpDialog: MobileNumberConflictDialog? = null
    /**
     * Holds the chosen date of birth and starts at the current time. dateSetListener writes it and
     * updateDobText reads it. The picker copies its starting date from here only when it is first
     * created.
     */
    private var calendar = Calendar.getInstance()
    private val countryListTag = "TAG_COUNTRY_LIST"
    /**
     * Starts true and is cleared only by the share checkbox. It is set back to true when prefilled
     * nationality or date values arrive. With the mshare toggle off the checkbox listener is never
     * wired, so the value stays true.
     */
    private var isSubscribed = true
    /**
     * Set true once a non-empty OTP code arrives; onDismissed reads it to decide whether to show
     * the error snackbar.
     */
    private var isProfileValidated = false
    private var otpBottomSheet: PhoneVerificationDialogFragment? = null
    /**
     * Guards observeConflictPhoneCheck, which runs on every valid phone result, so the
     * phoneRegistered observer is attached at most once.
     */
    private var isConflictObserverAdded = false

    /**
     * Month arrives zero-based, as Calendar expects, so picking 5 March 1990 stores year 1990,
     * month 2 and day 5 before the text is refreshed.
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener by lazy {
       DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateDobText()
        }
    }

    /**
     * Every observer is attached before prefillProfileFields runs at the end, so prefilled values
     * land in the fields wired here.
     */
    override fun initiView() {
        injectDependencies()
        // Clears the four error labels and asks the view model to check the phone; that result
        // comes back through phoneInvalidError in observeOtpFlow. validateFormWithoutSubmit then
        // shows the other field errors at once, while moving on to verification waits for the
        // phone chain.
        binding!!.submitButton.setOnClickListener {
            hide(binding!!.labelMobileValidation)
            hide(binding!!.labelNationalityValidation)
            hide(binding!!.labelDOBValidation)
            hide(binding!!.labelTitleValidation)
            addCompleteProfileViewModel.validatePhoneNumber(binding!!.mobileEditText.text.toString())
            validateFormWithoutSubmit()
        }
        loginViewModel.initialize()
        loginViewModel.setLoginSource("Facebook_Login")
        observeOtpFlow()
        addMobileTextWatcher()
        observeEmptyPhoneError()
        observeDobValidation()
        observeNationalityValidation()
        restoreSavedFormState()
        observeUserProfileUpdate()
        observeDatePickerRequest()
        observeDialogRequest()
        observeFormFields()
        observeOtpPhoneUpdateVerification()
        observeNameValidationState()
        observeDisplayName()

        observeLoginState()
        observeLoginRefresh()

        AppUtils.showKeyboard(binding!!.mobileEditText)
        updateMissTitleVisibility()
        // The date field does not open the picker directly. The view model's pendingDialog emits,
        // and observeDatePickerRequest shows the dialog.
        binding!!.titleText.setOnClickListener {
            showDobPicker()
        }
        // The click only reaches the view model. The country list is opened by
        // observeDialogRequest when dobInvalid emits.
        binding!!.textOne.setOnClickListener {
            addCompleteProfileViewModel.showDobError()
        }

        // Joins the subscribe text and the terms text with a space, then links the terms text
        // minus its first five characters. For a terms string "Read Terms", the linked part is
        // "Terms". substring(5) throws if that string is shorter than five characters.
        if (isMshareEnabled) {
            val completeText =
                resources.getText(R.string.subscribe_me_for_share_loyalty_program_to_earn_redeem_points)
            val myText = resources.getText(R.string.share_terms_conditions)
            val text = "$completeText $myText"
            binding!!.textViewShareCondition.text = text
            val termsAndCondition = resources.getText(R.string.share_terms_conditions)
            val boldStartIndex = termsAndCondition.toString().substring(5)
            binding!!.textViewShareCondition.setLinks(
                arrayOf(
                    Pair(boldStartIndex, View.OnClickListener {
                        // Opens the terms screen with isShare set, unlike the labelFive link,
                        // which passes no extra.
                        val intent = Intent(context, TermsAndConditionsActivity::class.java)
                        intent.putExtra("isShare", true)
                        startActivity(intent)
                    })
                )
            )
        }
        // With the toggle off, the terms section and two validation labels are hidden and the
        // checkbox is left unwired.
        if (!isMshareEnabled) {
            hide(binding!!.termsandCondition)
            hide(binding!!.labelNationalityValidation)
            hide(binding!!.labelDOBValidation)
        } else {
            // Checking shows the extra fields and marks the user subscribed; unchecking hides
            // them. In both cases the state is mirrored into the view model's firstLoad.
            binding!!.checkBox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    binding!!.additionalInfoLayout.setVisible()
                    isSubscribed = true
                } else {
                    hide(binding!!.additionalInfoLayout)
                    isSubscribed = false
                }
                addCompleteProfileViewModel.firstLoad = isChecked
            }
        }
        binding!!.labelFive.setOnClickListener {
            context?.startActivity(
                Intent(
                    context,
                    TermsAndConditionsActivity::class.java
                )
            )
        }
        // Sets the share flag before asking the login view model to refresh, so the refresh sees
        // the flag already stored.
        binding!!.labelNine.setOnClickListener {
            baseSharedPreferences.shareFlag = true
            loginViewModel.refreshLoginState()
        }
        // Any gender choice clears the title error, whichever button was picked.
        binding!!.genderRadioGroup.setOnCheckedChangeListener { _: RadioGroup?, _: Int -> hide(binding!!.labelTitleValidation) }
        addCompleteProfileViewModel.prefillProfileFields()


    }

    private fun observeNameValidationState() {
        // Any emission, whatever its value, hides the title error.
        addCompleteProfileViewModel.genderSelected.observe(this) {
            hide(binding!!.labelTitleValidation)
        }
    }

    private fun observeDisplayName() {
        // The view model emits this after formatDobForDisplay. In Arabic the field is aligned to
        // its end, and nothing here resets the alignment.
        addCompleteProfileViewModel.formattedDob.observe(this) { displayName ->
            val context = context
            if (context != null) {
                if (LocaleHelper.getCurrentLanguage(requireContext()) == LocaleHelper.arabic()) {
                    binding!!.titleText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                }
            }
            binding!!.titleText.text = displayName
        }
    }

    private fun observeLoginRefresh() {
        // Every emission of loginRefreshState triggers another refreshLoginState call.
        loginViewModel.loginRefreshState.observe(this) {
            loginViewModel.refreshLoginState()
        }
    }

    /**
     * A registered number normally shows the conflict error. The exception is when the
     * existing_number_registration toggle is on and foundUsers reports the phone as available;
     * then the conflict dialog lets the user confirm and continue. An unregistered number goes
     * straight to validateFormAndContinue.
     */
    private fun observeConflictPhoneCheck() {
        if (isConflictObserverAdded) return
        isConflictObserverAdded = true
        registrationV3ViewModel.phoneRegistered.observe(this) { phoneRegistered ->
            if (phoneRegistered) {
                if (isExistingNumberRegistrationEnabled) {
                    val response = registrationV3ViewModel.foundUsers
                    if (response != null && response.isPhoneAvailable) {
                        showOtpBottomSheet()
                        return@observe
                    }
                }
                // Reached when the toggle is off, foundUsers is null, or the phone is not
                // available.
                binding!!.labelMobileValidation.text =
                    getFragmentString(this, BaseR.string.error_phone_number_conflict_for_homepage_otp)
                binding!!.labelMobileValidation.setVisible()
            } else {
                hide(binding!!.labelMobileValidation)
                validateFormAndContinue()
            }
        }
    }

    private fun observeLoginState() {
        // Both outcomes hide the loader and fetch the profile. A failed save also logs out of the
        // Facebook SDK session and clears the login loading state; a successful save first updates
        // the country of operation.
        addCompleteProfileViewModel.mobileSaved.observe(this) { mobileSaved ->
            if (mobileSaved) {
                hideLoadingBar()
                addCompleteProfileViewModel.updateCountryOfOperation()
                loginViewModel.fetchProfile()
            } else {
                hideLoadingBar()
                LoginManager.getInstance().logOut()
                loginViewModel.fetchProfile()
                loginViewModel.loginLoadingState.value = false
            }
        }
    }

    private fun observeNationalityValidation() {
        // A null emission is ignored, so the label keeps its current visibility.
        addCompleteProfileViewModel.nationalityEmptyError.observe(this) { error ->
            if (error != null) {
                if (error) {
                    binding!!.labelNationalityValidation.setVisible()
                } else {
                    hide(binding!!.labelNationalityValidation)
                }
            }
        }
    }

    private fun observeDobValidation() {
        // As with nationality, null leaves the label unchanged, true shows it and false hides it.
        addCompleteProfileViewModel.dobEmptyError.observe(this) { error ->
            if (error != null) {
                if (error) {
                    binding!!.labelDOBValidation.setVisible()
                } else {
                    hide(binding!!.labelDOBValidation)
                }
            }
        }
    }

    private fun observeUserProfileUpdate() {
        // Results of submitProfile arrive here. Loading shows the indicator, and an error hides it
        // and swaps in the error panel.
        addCompleteProfileViewModel.getProfileUpdateLiveData().observe(this) { uiResult ->
            when (uiResult) {
                is UiResult.MessageLoading<*> -> {
                    showLoadingIndicator()
                }

                is UiResult.MessageSuccess<*> -> {
                    // Onboarding is marked done before the card branch is chosen. The indicator
                    // stays up in both card branches until onCardGenerated or onOtpRequestFailed
                    // hides it, since this fragment is passed as the listener.
                    addCompleteProfileViewModel.markOnboardingDone()
                    showLoadingIndicator()
                    // With the toggle on and subscribed, the subscribe variant runs. With the
                    // toggle off, shareGenerateCard runs regardless of isSubscribed. With the
                    // toggle on and unsubscribed, no card is generated and requestOtp runs
                    // directly.
                    if (isMshareEnabled && isSubscribed) {
                        addCompleteProfileViewModel.shareGenerateCardSubscribe(this)
                    } else if (!isMshareEnabled) {
                        addCompleteProfileViewModel.shareGenerateCard(this)
                    } else {
                        hideLoadingBar()
                        baseSharedPreferences.shareFlag = false
                        requestOtp()
                        addCompleteProfileViewModel.trackCompleteProfileEvent("continue_click_share_unsubscribe")
                    }
                }

                is UiResult.MessageError<*> -> {

                    hideLoadingBar()
                    showError()

                }
            }
        }
    }

    private fun observeDatePickerRequest() {
        // createDatePicker returns null when the fragment has no context, so the safe call skips
        // showing the picker.
        addCompleteProfileViewModel.pendingDialog.observe(this) { _ ->
            createDatePicker()?.show()
            hide(binding!!.labelDOBValidation)
        }
    }

    private fun observeDialogRequest() {
        // Each dobInvalid emission opens the nationality list rather than a date dialog.
        addCompleteProfileViewModel.dobInvalid.observe(this) {
            showInfoDialog()
        }
    }

    private fun observeFormFields() {
        // The email value is matched against the three title tags. Both sides are lowercased in
        // the English locale and trimmed of characters up to space, and the first match wins. For
        // example, " MR " would match a tag "Mr" and check radioButtonOne.
        addCompleteProfileViewModel.email.observe(this) { title ->
            if (title.isNotEmpty()) {
                if (title.lowercase(Locale.ENGLISH).trim { it <= ' ' }.equals(
                        getString(R.string.title_tag_mr).lowercase(Locale.ENGLISH).trim { it <= ' ' },
                        ignoreCase = true
                    )
                ) {
                    binding!!.radioButtonOne.isChecked = true
                    return@observe
                }
                if (title.lowercase(Locale.ENGLISH).trim { it <= ' ' }.equals(
                        getString(R.string.title_tag_mrs).lowercase(Locale.ENGLISH)
                            .trim { it <= ' ' },
                        ignoreCase = true
                    )
                ) {
                    binding!!.radioButtonTwo.isChecked = true
                    return@observe
                }
                if (title.lowercase(Locale.ENGLISH).trim { it <= ' ' }.equals(
                        getString(R.string.title_tag_ms).lowercase(Locale.ENGLISH).trim { it <= ' ' },
                        ignoreCase = true
                    )
                ) {
                    binding!!.rbMs.isChecked = true
                }
            }
        }
        // The lastName value is used as a nationality code and shown by its name from
        // CountryConfigManager. The !! throws if it emits null.
        addCompleteProfileViewModel.lastName.observe(this) { nationality ->
            if (nationality!!.isNotEmpty()) {
                val context = context
                if (context != null) {
                    binding!!.textOne.setText(
                        CountryConfigManager.getNationalityNameByCode(
                            nationality,
                            context
                        )
                    )
                }
                isSubscribed = true
            }
        }
        // The firstName value is treated as a date string. formatDobForDisplay results come back
        // through formattedDob in observeDisplayName.
        addCompleteProfileViewModel.firstName.observe(this) { dobString ->
            if (dobString.isNotEmpty()) {
                addCompleteProfileViewModel.formatDobForDisplay(dobString)
                isSubscribed = true
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_addphonenumber_bottomsheet
    }

    /**
     * Read on every access, unlike mshareEnabled, which is read once.
     */
    private val isWhatsappOtpEnabled: Boolean
        get() = FeatureToggleHelperImp.isFeatureSupported("whatsapp_otp")

    /**
     * Shows the conflict dialog for the subtitleText prefix joined to the trimmed mobile number.
     * Only onConfirm continues to validateFormAndContinue; cancelling or dismissing ends the flow.
     */
    private fun showOtpBottomSheet() {
        if (mobileOtpDialog != null && mobileOtpDialog!!.isShowing) {
            mobileOtpDialog!!.dismiss()
            mobileOtpDialog = null
        }
        val number = binding!!.subtitleText.text.toString().trim() +
            binding!!.mobileEditText.text.toString().trim()
        mobileOtpDialog = MobileNumberConflictDialog(requireContext(), number)
        mobileOtpDialog!!.setCallback(object : MobileNumberConflictDialog.ConflictListener {
            override fun onConfirm() {
                mobileOtpDialog?.dismiss()
                validateFormAndContinue()
            }

            override fun onDismissed() {}


            override fun onCancel() {}
        })
        mobileOtpDialog!!.show()
    }

    /**
     * Any previous sheet is dismissed and dropped first. The number is formatted with the
     * configured country code, while submission later formats it with subtitleText. The
     * no-WhatsApp path and WhatsApp confirm pass true as isSendOTPViaSMS; WhatsApp skip passes
     * false.
     */
    private fun showPhoneVerificationSheet(isSkipClicked: Boolean) {
        otpBottomSheet?.let {
            if (it.isVisible || it.isAdded) {
                it.dismiss()
            }
        }
        otpBottomSheet = null
        val countryCode: String =
            StringUtils.getNonNullString(CountryConfigManager.getPhoneCountryCodeNonNull())
        val phoneNumber: String = StringUtils.getNonNullString(
            PhoneNumberUtils.formatPhoneNumber(countryCode, binding!!.mobileEditText.text.toString(), phoneNumberRepo)
        )
        otpBottomSheet = PhoneVerificationDialogFragment.newInstance(
            phoneNumber,
            "PHONE_UPDATE_VERIFICATION",
            isSendOTPViaSMS = isSkipClicked
        )
        // Registers this fragment, so the sheet's dismissal is handled by onDismissed.
        otpBottomSheet?.setDismissListener(this)
        // Without an attached activity, no sheet is shown and the loader started by
        // validateFormAndContinue stays up.
        activity?.let {
            otpBottomSheet?.show(
                it.supportFragmentManager,
                "Phone_Verification_BottomSheet_Fragment"
            )
        }
    }

    private fun addMobileTextWatcher() {
        // Recolours the divider on each text change: red when the number is invalid, primary
        // colour when valid. A valid number also hides the error label, but an invalid one never
        // sets error text here.
        binding!!.mobileEditText.bindTextInput(
            lifecycleScope
        ) { _ ->
            val mobileNumber = StringUtils.getNonNullString(binding!!.mobileEditText.text.toString())
            if (!PhoneNumberUtils.isValidPhoneNumber(mobileNumber, requireContext(), phoneNumberRepo)) {
                binding!!.divider.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), BaseR.color.red_btn_bg_color)
                )
            } else {
                binding!!.divider.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), BaseR.color.colorPrimary)
                )
                hide(binding!!.labelMobileValidation)
            }
        }
    }

    private fun observeEmptyPhoneError() {
        // true shows the empty-number message, false hides the label, and null changes nothing.
        addCompleteProfileViewModel.phoneEmptyError.observe(this) { error ->
            if (error != null) {
                if (error) {
                    binding!!.labelMobileValidation.text =
                        (getFragmentString(this, R.string.login_empty_phone_number_message))
                    binding!!.labelMobileValidation.setVisible()
                } else {
                    hide(binding!!.labelMobileValidation)
                }
            }
        }
    }

    private fun observeOtpFlow() {
        // A valid phone attaches the conflict observer before starting the registration check, so
        // the phoneRegistered result has a listener. releasePhoneLock(false) runs before
        // validatePhoneNumber. The check uses subtitleText as prefix and the raw mobile text.
        addCompleteProfileViewModel.phoneInvalidError.observe(this) { value ->

            if (value != null) {
                if (value) {
                    binding!!.labelMobileValidation.text =
                        (getFragmentString(this, R.string.register_invalid_phone_number_message))
                    binding!!.labelMobileValidation.setVisible()
                } else {
                    observeConflictPhoneCheck()
                    registrationV3ViewModel.releasePhoneLock(false)
                    registrationV3ViewModel.validatePhoneNumber(
                        binding!!.subtitleText.text.toString(), binding!!.mobileEditText.text.toString()
                    )
                }
            }
        }
    }

    private fun observeOtpPhoneUpdateVerification() {
        otpViewModel.getOtpPhoneUpdateVerificationEvent().observe(this) { code ->
            if (!StringUtils.isEmpty(code)) {
                // Set before the sheet is dismissed, so if the dismissal reaches onDismissed no
                // error snackbar appears. The flag is also persisted.
                isProfileValidated = true
                otpBottomSheet?.dismiss()
                otpBottomSheet = null
                baseSharedPreferences.setProfileValidated(isProfileValidated)
                addCompleteProfileViewModel.trackPhoneVerifyEvent("profile_validated")
                showLoadingIndicator()
                val mPhoneNumber: String =
                    StringUtils.getNonNullString(
                        PhoneNumberUtils.formatPhoneNumber(
                            binding!!.subtitleText.text.toString(),
                            binding!!.mobileEditText.text.toString(),
                            phoneNumberRepo
                        )
                    )
                // Submits the formatted number, the chosen gender tag, the displayed date text and
                // the received code. The outcome returns through getProfileUpdateLiveData.
                addCompleteProfileViewModel.submitProfile(
                    mPhoneNumber,
                    getSelectedGenderCode(),
                    binding!!.titleText.text.toString(),
                    code
                )
            } else {
                AlertDialogUtils.showSnackbar(
                    context,
                    getFragmentString(this, R.string.error_profile_update),
                    "ERROR",
                    binding!!.coordinatorLayout,
                    R.drawable.ic_error_snackbar
                )
            }
        }
    }

    private fun getSelectedGenderCode(): String {
        // Takes the tag of the first checked button in the order Mr, Mrs, Ms. With none checked,
        // the result is whatever StringUtils.getNonNullString gives for null.
        val gender =
            if (binding!!.radioButtonOne.isChecked) binding!!.radioButtonOne.tag.toString() else if (binding!!.radioButtonTwo.isChecked) binding!!.radioButtonTwo.tag
                .toString() else if (binding!!.rbMs.isChecked) binding!!.rbMs.tag
                .toString() else null
        return StringUtils.getNonNullString(gender)
    }

    private fun showInfoDialog() {
        // The list is shown in the child fragment manager; a pick returns through
        // onNationalitySelected.
        CountryListBottomSheet.newInstance()
            .show(childFragmentManager, countryListTag)
    }

    private fun createDatePicker(): DatePickerDialog? {
        // Created only once a context exists, so a call without one returns null.
        if (datePickerDialog == null) {
            context?.let {

                datePickerDialog = DatePickerDialog(
                    it,
                    dateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )}}

        // Both bounds are applied on every call, not only at creation. The lower bound is in epoch
        // milliseconds, as minDate expects.
        datePickerDialog?.datePicker?.minDate = MIN_DOB_VALUE
        datePickerDialog?.datePicker?.maxDate = AndroidUtils.getMinimumAge().toLong()
        return datePickerDialog
    }

    private fun restoreSavedFormState() {
        // The subtitleText value set here later serves as the dialing prefix in the registration
        // check, the conflict dialog and profile submission.
        binding!!.subtitleText.setText(addCompleteProfileViewModel.getSystemLanguage())
        binding!!.imageLeft.setImageResource(addCompleteProfileViewModel.getStoreNumber())
    }

    private fun updateDobText() {
        val context = context
        if (context != null) {

            if (LocaleHelper.getCurrentLanguage(requireContext()) == LocaleHelper.arabic()) {
                binding!!.titleText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            }
        }
        // Writes the formatted calendar date into the field, which validation later reads to test
        // emptiness.
        binding!!.titleText.setText(DateFormatUtils.formatDate(calendar))
    }

    private fun showLoadingIndicator() {
        showProgressBar(
            binding!!.includedBinding.icon,
            binding!!.includedBinding.container
        )
    }

    private fun hideLoadingBar() {
        // The container passed here must match the one showLoadingIndicator showed.
        hideProgressBar(binding!!.includedBinding.container)
    }

    private fun injectDependencies() {
        val injector = CarrefourApplication.getInstance().appComponent
        injector.inject(this)
    }

    /**
     * Validate form and continue.
     */
    private fun validateFormAndContinue() {
        // Takes a snapshot of the field states and lets isFormValid decide. When the form passes,
        // the labels are cleared and WhatsApp choice or the SMS sheet follows. When it fails, the
        // view model handles the date and nationality labels, while the title label is set here.
        val isMshareEnabled = isMshareEnabled
        val isDobEmpty = binding!!.titleText.text.toString().length == 0
        val isNationalityEmpty = binding!!.textOne.text.toString().length == 0
        val isSubscribed = isSubscribed
        val selectedTag = binding!!.genderRadioGroup.getCheckedTag()
        val isGenderEmpty = selectedTag == null || selectedTag.isEmpty()
        if (addCompleteProfileViewModel.isFormValid(
                isMshareEnabled,
                isDobEmpty,
                isNationalityEmpty,
                isSubscribed,
                isGenderEmpty
            )
        ) {
            hide(binding!!.labelMobileValidation)
            hide(binding!!.labelNationalityValidation)
            hide(binding!!.labelDOBValidation)
            hide(binding!!.labelTitleValidation)
            // The WhatsApp path shows no loader; its dialog callbacks call hideLoadingBar before
            // opening the sheet.
            if (isWhatsappOtpEnabled) showWhatsappOtpDialog() else {
                showLoadingIndicator()
                showPhoneVerificationSheet(true)
            }
        } else {
            addCompleteProfileViewModel.validateDob(binding!!.titleText.text.toString())
            addCompleteProfileViewModel.validateNationality(binding!!.textOne.text.toString())
            val gender = binding!!.genderRadioGroup.getCheckedTag()
            if (gender == null || gender.isEmpty()) {
                binding!!.labelTitleValidation.setVisible()
            } else {
                hide(binding!!.labelTitleValidation)
            }
        }
    }

    /**
     * Validate form without continuing to phone verification.
     */
    private fun validateFormWithoutSubmit() {
        // Runs the same checks as validateFormAndContinue but never opens verification. The submit
        // click uses it so errors appear while the phone check is still running.
        val isMshareEnabled = isMshareEnabled
        val isDobEmpty = binding!!.titleText.text.toString().length == 0
        val isNationalityEmpty = binding!!.textOne.text.toString().length == 0
        val isSubscribed = isSubscribed
        val selectedTag = binding!!.genderRadioGroup.getCheckedTag()
        val isGenderEmpty = selectedTag == null || selectedTag.isEmpty()
        if (addCompleteProfileViewModel.isFormValid(
                isMshareEnabled,
                isDobEmpty,
                isNationalityEmpty,
                isSubscribed,
                isGenderEmpty
            )
        ) {
            hide(binding!!.labelMobileValidation)
            hide(binding!!.labelNationalityValidation)
            hide(binding!!.labelDOBValidation)
            hide(binding!!.labelTitleValidation)
        } else {
            addCompleteProfileViewModel.validateDob(binding!!.titleText.text.toString())
            addCompleteProfileViewModel.validateNationality(binding!!.textOne.text.toString())
            val gender = binding!!.genderRadioGroup.getCheckedTag()
            if (gender == null || gender.isEmpty()) {
                binding!!.labelTitleValidation.setVisible()
            } else {
                hide(binding!!.labelTitleValidation)
            }
        }
    }

    /**
     * Read fresh on each access, so a toggle change takes effect on the next conflict result.
     */
    private val isExistingNumberRegistrationEnabled: Boolean
        get() = FeatureToggleHelperImp.isFeatureSupported("existing_number_registration")

    /**
     * Evaluated on first use and then fixed for the fragment's lifetime, so every isMshareEnabled
     * check agrees.
     */
    private val mshareEnabled: Boolean by lazy { FeatureToggleHelperImp.isFeatureSupported("mshare") }

    private val isMshareEnabled: Boolean
        get() = this.mshareEnabled

    private fun updateMissTitleVisibility() {
        // The Ms option is shown or hidden once, in initiView.
        if (FeatureToggleHelperImp.isFeatureSupported("miss_title")) {
            binding!!.rbMs.setVisible()
        } else {
            hide(binding!!.rbMs)
        }
    }

    private fun showDobPicker() {
        // Goes through the view model; the picker appears via observeDatePickerRequest.
        addCompleteProfileViewModel.showPendingDialog()
    }

    private fun showError() {
        // Swaps linearThird for the dividerSecond error panel. Each findViewById is forced with
        // !!, so those ids must exist inside dividerSecond. Retry only swaps the panels back and
        // resends nothing.
        hideLoadingBar()
        binding!!.linearThird.visibility = View.GONE
        binding!!.dividerSecond.visibility = View.VISIBLE
        val errImage =
            binding!!.dividerSecond.findViewById<ImageView>(BaseR.id.error_image)!!
        errImage.visibility = View.VISIBLE
        errImage.setImageResource(BaseR.drawable.system_error)
        val errMsgOne = binding!!.dividerSecond.findViewById<TextView>(BaseR.id.error_msg_text)!!
        errMsgOne.visibility = View.VISIBLE
        errMsgOne.text =
            (getFragmentString(this, LanderiaR.string.address_error_message_text))
        val errMsgTwo = binding!!.dividerSecond.findViewById<TextView>(BaseR.id.error_msg_two_text)!!
        errMsgTwo.visibility = View.VISIBLE
        errMsgTwo.text =
            (getFragmentString(this, LanderiaR.string.address_fixing_message_text))
        val retry = binding!!.dividerSecond.findViewById<Button>(R.id.error_button)!!
        retry.visibility = View.VISIBLE
        retry.text = getFragmentString(this, BaseR.string.retry_text)
        retry.setOnClickListener {
            binding!!.linearThird.visibility = View.VISIBLE
            binding!!.dividerSecond.visibility = View.GONE
        }
    }

    override fun onDismissed() {
        // Hides the loader and drops the sheet reference. The snackbar appears unless an OTP code
        // was already accepted.
        hideLoadingBar()
        otpBottomSheet = null
        if (!isProfileValidated) {
            AlertDialogUtils.showSnackbar(
                context,
                getFragmentString(this, R.string.error_profile_update),
                "ERROR",
                binding!!.coordinatorLayout,
                R.drawable.ic_error_snackbar
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the base class disposable if still live, then resets view model state so a new
        // instance starts clean.
        if (!disposable.isDisposed) disposable.dispose()
        addCompleteProfileViewModel.resetState()
    }

    override fun onNationalitySelected(selectedCountry: Nationality) {
        // The view model keeps the code while the field shows the country name. Form validation
        // only checks that the field text is not empty.
        addCompleteProfileViewModel.nationality = selectedCountry.code
        binding!!.textOne.setText(selectedCountry.Country_name)
        hide(binding!!.labelNationalityValidation)
    }

    private fun requestOtp() {
        showLoadingIndicator()
        // Shows the loader and asks the view model to refresh the token; this is the last step of
        // every success branch.
        addCompleteProfileViewModel.refreshAuth0Token()
    }

    /**
     * A failed OTP request clears the share flag and shows the error panel.
     */
    override fun onOtpRequestFailed(localizedMessage: String) {
        // The loader is hidden before the share flag is cleared and the error panel replaces the
        // form.
        hideLoadingBar()
        baseSharedPreferences.shareFlag = false
        showError()
    }

    override fun onCardGenerated(card: GeneratedCard?, statusCode: Int) {
        // A null card stores a null card number. statusCode is not used, and the flow continues to
        // requestOtp as in the unsubscribed path.
        hideLoadingBar()
        baseSharedPreferences.shareFlag = false
        baseSharedPreferences.cardNumber = card?.cardNumber
        requestOtp()
    }

    private fun showWhatsappOtpDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
        // The number is the configured country code joined to the raw mobile text, without the
        // formatting used for the sheet.
        val number = StringUtils.getNonNullString(
            CountryConfigManager.getPhoneCountryCodeNonNull() + binding!!.mobileEditText.text
        )
        progressDialog = AskOtpOptionDialog(requireContext(), true, number)
        progressDialog!!.setCallback(object : AskOtpOptionDialog.OptionListener {
            // Skip sends false and confirm sends true into showPhoneVerificationSheet. Close does
            // nothing, leaving the user on the form.
            override fun onSkip() {
                hideLoadingBar()
                progressDialog?.dismiss()
                showPhoneVerificationSheet(false)
            }

            override fun onConfirm() {
                hideLoadingBar()
                progressDialog?.dismiss()
                showPhoneVerificationSheet(true)
            }

            override fun onClose() {}
        })
        progressDialog!!.show()
    }

    companion object {
        /**
         * Epoch-millisecond value used as the date picker's minDate.
         */
        private const val MIN_DOB_VALUE = -2209008069126L
    }
}
