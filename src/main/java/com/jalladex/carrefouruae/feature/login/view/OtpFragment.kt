/*
 * Runs an OTP verification screen for login, registration, forgotten-password and
 * phone-verification flows. initiView reads the mode from the fragment arguments into the shared
 * loginViewModel.otpViewModel, and from then on the fragment reacts to LiveData events from the
 * injected view models. Requests leave by SMS/email, WhatsApp or a phone call, and replies come
 * back as observed events that restart otpCounter, raise otpAttemptCount and swap the method
 * buttons. Mutable flags such as callOtpRequested, otherMethodsAvailable, sendOtpViaSms and
 * otpResendPending are shared by all handlers and together decide which button is offered next. A
 * change-number dialog with a country sheet leads to a check, a save through userProfileViewModel
 * and then a fresh OTP request, in that order.
 */
package com.jalladex.carrefouruae.feature.login.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel
import com.jalladex.carrefouruae.landeria.counter.CounterView
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.jalladex.persistence.data.login.OtpVerifyResponse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.StringUtils
import app.country2.GuestCountry
import app.country.CountryConfigManager
import app.base.AppComponentHolder
import countries.CountriesViewModel
import app.databinding3.LoginBinding
import app.ui.dialogs.AskOtpOptionDialog
import app.ui.dialogs.MobileNumberConflictDialog
import app.picker.toBooleanOrFalse
import javax.inject.Inject
import app.locale.LocaleHelper
import otp.OpenIntentType
import app.deeplink.ChangePhoneNumberDialog
import app.deeplink.CountryCodeListDialog
import profile.viewmodel.ProfileViewModel
import registration.RegistrationViewModel2
import androidx.appcompat.content.res.AppCompatResources
import app.impression.getFragmentString
import app.ui.binding.hide
import app.ui.binding.setDebouncedClickListener
import app.ui.binding.show

/**
 * binding, fragmentArguments and disposable are not declared in this class and are used as
 * inherited members; the type argument fixes binding to LoginBinding.
 */
class OtpFragment : BaseLoadingBindingFragment<LoginBinding>() {
    /**
     * Tag under which the country list sheet is added to childFragmentManager in
     * showCountrySelectionSheet.
     */
    private val COUNTRY_DIALOG_TAG: String = "TAG_GUESTCOUNTRY_LIST"

    /**
     * Most OTP traffic goes through this view model's otpViewModel property, not through the
     * separately injected otpViewModel field below.
     */
    @Inject
    lateinit var loginViewModel: LoginViewModel

    /**
     * Only read in initiView for otpErrorMessage; bindViews observes loginViewModel.otpViewModel
     * instead.
     */
    @Inject
    lateinit var otpViewModel: OtpViewModel

    /**
     * Used for analytics events, phone validation and the phoneRegistered result, and filled with
     * profile fields once an OTP is verified.
     */
    @Inject
    lateinit var registrationV3ViewModel: RegistrationViewModel2

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    /**
     * Only passed into ChangePhoneNumberDialog.
     */
    @Inject
    lateinit var phoneNumberRepo: Labeled

    /**
     * Its updatePhoneNumber call and phoneVerifiedFlag result form the save step after a new
     * number passes the availability check.
     */
    @Inject
    lateinit var userProfileViewModel: ProfileViewModel

    /**
     * Supplies the country list for the country sheet; results arrive through countries, observed
     * in initiView.
     */
    @Inject
    lateinit var guestRegistrationViewModel: CountriesViewModel
    private var countrySelectionSheet: CountryCodeListDialog? = null
    /**
     * Set when a call or WhatsApp OTP is requested and cleared on resend and by
     * resetOtpStateIfNeeded; together with otpAttemptCount >= 2 it decides whether a failed code
     * re-enables the call button.
     */
    private var callOtpRequested: Boolean = false
    private var phoneDialog: ChangePhoneNumberDialog? = null
    /**
     * Starts at 1 and is raised each time the countdown finishes, so 2 means the first timer has
     * run out; only resetOtpStateIfNeeded sets it back to 1.
     */
    private var otpAttemptCount: Int = 1
    private var existingUsersDialog: MobileNumberConflictDialog? = null
    /**
     * Comes from REQUEST_PHONE_OTP_CALL and is forced true for FORGOT_PASSWORD; the call-OTP
     * button is only offered while it is true.
     */
    private var requestPhoneOtpCall: Boolean = true
    private var methodChooserDialog: AskOtpOptionDialog? = null
    /**
     * Set after a number change so that the next OTP-sent response resets the attempt state
     * through resetOtpStateIfNeeded.
     */
    private var otpResendPending: Boolean = false
    private val defaultMedium: String = "mobile"
    /**
     * Set true only by onRequestCallOtpClick and false by the other request paths;
     * updateMethodButtons reads it to decide whether to offer every alternative method.
     */
    private var sendingViaWhatsApp: Boolean = false
    private var selectedCountry: GuestCountry? = null
    /**
     * Last number submitted in the phone dialog; while it is empty, requestOtpDefault and
     * requestOtpViaWhatsAppByEmail fall back to the stored phone number.
     */
    private var phoneNumber: String = ""
    /**
     * true when SMS was the last chosen channel and false for WhatsApp; it picks the channel used
     * after a number change and which alternative updateMethodButtons offers.
     */
    private var sendOtpViaSms: Boolean = true
    /**
     * Set false by the SMS and WhatsApp request helpers and true again on a call request; it gates
     * the alternate-method buttons, the call branch in the button decisions and the call-sent
     * hint.
     */
    private var otherMethodsAvailable: Boolean = true
    /**
     * Raw action from the arguments; when null, loginViewModel.otpViewModel.otpAction keeps
     * whatever value it already had.
     */
    private var otpAction: String? = null
    /**
     * Only filled for PHONE_UPDATE_VERIFICATION and ADDRESS_PHONE_VERIFICATION; while empty,
     * requests use the stored phone number.
     */
    private var userPhone: String = ""
    private var loginSource: String = "NOT FACEBOOK LOGIN"
    /**
     * Whether the last OTP-sent response carried a masked phone number; the call-OTP button is
     * never shown without it.
     */
    private var phoneMaskedAvailable: Boolean = true

    /**
     * Read-only view of otpAction, used inside the method-chooser callbacks.
     */
    val otpAction2: String?
        get() = otpAction


    override fun getLayout(): Int = R.layout.otp_login_layout

    /**
     * Order matters here: otpAction and openIntent are copied into the shared view model before
     * bindViews and before the branches that choose the layout and may send the first OTP.
     */
    override fun initiView() {
        // With no arguments an empty Bundle stands in, so every read below takes its default:
        // false, 0, null or the given fallback.
        val fragmentArguments = fragmentArguments ?: Bundle()
        loginViewModel.showOtpLoading()
        otpAction = fragmentArguments.getString("otpAction")
        requestPhoneOtpCall = fragmentArguments.getBoolean("REQUEST_PHONE_OTP_CALL")

        // Defaults to 0 when absent, which keeps the revamp block below from running.
        val loginRevampStartScreen: Int = if (fragmentArguments.containsKey("login_revamp_start_screen")
        ) {
            fragmentArguments.getInt("login_revamp_start_screen")
        } else {
            0
        }

        val userNameFromBundle: String? = if (fragmentArguments.containsKey("user_name")
        ) {
            fragmentArguments.getString("user_name", "")
        } else {
            ""
        }
        var modeFromBundleForgetPassword = ""
        if (fragmentArguments.containsKey("mode")) {
            modeFromBundleForgetPassword = fragmentArguments.getString("mode", "")
        }

        // Only with the login revamp toggle on and start screen 1 are the email and
        // forgot-password mode pushed into loginViewModel and its loading hidden.
        if ((FeatureToggleHelperImp.isFeatureSupported("identity.login_revamp.enable")
                        && (loginRevampStartScreen == 1))
        ) {
            loginViewModel.email = userNameFromBundle!!
            loginViewModel.forgetPasswordMode = modeFromBundleForgetPassword
            loginViewModel.hideLoading()
        }

        // A null argument leaves the shared action untouched; every later check reads the shared
        // value, not the local field.
        otpAction?.let { loginViewModel.otpViewModel.otpAction = it }
        // Forgot-password always allows the call-OTP option, whatever the argument said.
        if (loginViewModel.otpViewModel.otpAction == "FORGOT_PASSWORD") {
            requestPhoneOtpCall = true
        }

        bindViews()

        // If a forgot-password response is already held, the countdown restarts from its
        // retryInterval, converted to Int, so the wait time carries over to this screen.
        val forgotPasswordResponse = loginViewModel.otpViewModel.forgotPasswordResponse
        if (forgotPasswordResponse != null) {
            val retryInterval = forgotPasswordResponse.retryInterval
            if (retryInterval != null) {
                setCounterDuration(retryInterval.toInt())
            }
        }

        // These two actions switch the header to phone verification and take the number to verify
        // from USER_PHONE_NUMBER, with null turned into an empty string.
        if ((loginViewModel.otpViewModel.otpAction == "PHONE_UPDATE_VERIFICATION") ||
                (loginViewModel.otpViewModel.otpAction == "ADDRESS_PHONE_VERIFICATION")) {
            binding.textviewHeader.setText(getString(R.string.verify_phone_number_text))
            userPhone = StringUtils.getNonNullString(fragmentArguments.getString("USER_PHONE_NUMBER"))
            if (loginViewModel.loginSource == "Facebook_Login") {
                loginViewModel.handleFacebookLogin()
            }
        }

        // openIntent decides below between the phone home page layout and the plain header layout,
        // and later which verified route is taken.
        fragmentArguments.getString("openIntent")?.let { loginViewModel.otpViewModel.openIntent = it }

        if (fragmentArguments != null) {
            // A missing key gives false here, which later steers onUserProfileEvent to WhatsApp
            // when that toggle is on.
            sendOtpViaSms = fragmentArguments.getBoolean("IS_SEND_OTP_VIA_SMS")
        }

        // Registered here so the save result from the change-number dialog reaches
        // onUserProfileEvent.
        observeUserProfileEvent()
        // This argument also sends a PHONE_VERIFICATION OTP straight away using the stored email
        // and phone, unless the WhatsApp toggle is on, in which case the method chooser further
        // down asks first.
        if (fragmentArguments.getString("Facebook_Login") != null) {
            loginSource = "Facebook_Login"
            loginViewModel.handleFacebookLogin()
            if (!isWhatsAppOtpEnabled) {
                loginViewModel.otpViewModel.sendOtpRequest(
                        errorCode = OtpViewModel.getErrorCode(),
                        email = AppComponentHolder.getInstance().baseSharedPreferences
                                .email,
                        phone = AppComponentHolder.getInstance().baseSharedPreferences
                                .phoneNumber,
                        otpAction = "PHONE_VERIFICATION"
                )
            }
        }
        // Login and registration intents use the phone home page and watch the phone availability
        // result; every other intent shows the plain header instead.
        if ((loginViewModel.otpViewModel.openIntent == OpenIntentType.getLoginIntent()) ||
                (loginViewModel.otpViewModel.openIntent == OpenIntentType.getRegistrationIntent())
        ) {
            setupPhoneHomePage()
            observeUserAvailability()
        } else {
            show(binding.constraintLayout4)
            show(binding.textviewHeader)
            hide(binding.constraintPhoneHomePage)
        }
        // With WhatsApp enabled nothing is sent until the user picks a channel; otherwise only a
        // registration intent with the registration revamp toggle sends here, since login already
        // sent from setupPhoneHomePage.
        if (isWhatsAppOtpEnabled) {
            showMethodChooser()
        } else {
            if ((loginViewModel.otpViewModel.openIntent == OpenIntentType.getRegistrationIntent())
                    && FeatureToggleHelperImp.isFeatureSupported("identity.registration_revamp.enable")) {
                loginViewModel.otpViewModel.sendOtpRequest(
                        errorCode = OtpViewModel.getErrorCode(),
                        email = baseSharedPreferences.email,
                        phone = baseSharedPreferences.phoneNumber,
                        hasMobileNumberUpdated = true
                )
            }
        }

        // Null and 0 mean no message; any other value goes through getFragmentString to become the
        // shown text.
        otpViewModel.otpErrorMessage.observe(
                viewLifecycleOwner
        ) { otpError ->
            if (otpError != null && otpError != 0) {
                binding.otpErrorMessage.setText(getFragmentString(this, otpError))
            }
        }

        // Null country lists are ignored.
        guestRegistrationViewModel.countries.observe(viewLifecycleOwner) { countries -> countries?.let { this.onCountriesLoaded(it) } }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val carrefourApplication: CarrefourApplication = CarrefourApplication.getInstance()
        carrefourApplication.appComponent.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked first so an already disposed container is not disposed again.
        if (!disposable.isDisposed()) {
            disposable.dispose()
        }
    }

    /**
     * Closes loading, clears the error and OTP cells, and dismisses and drops every dialog
     * reference so none is left showing once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //destroying the loading dialog when fragment is destroyed
        loginViewModel.dismissLoading()
        //hiding otpError message when fragment is destroyed
        loginViewModel.otpViewModel.hideOtpError()
        //clear otpview
        binding.otpView.clearAllInputs()
        phoneDialog?.dismiss()
        phoneDialog = null
        methodChooserDialog?.dismiss()
        methodChooserDialog = null
        existingUsersDialog?.dismiss()
        existingUsersDialog = null
    }

    /**
     * Wires the layout to loginViewModel and registers every observer against viewLifecycleOwner,
     * so they are removed with the view and added again when initiView runs for a new view.
     */
    fun bindViews() {
        binding.viewModel = loginViewModel
        binding.lifecycleOwner = this
        // Flushes pending bindings now so the views reflect loginViewModel before the visibility
        // changes below.
        if (binding.hasPendingBindings()) binding.executePendingBindings()

        // Phone-only verification hides the email half of the sent-to text.
        if ((loginViewModel.otpViewModel.otpAction == "PHONE_VERIFICATION")
                || (loginViewModel.otpViewModel.otpAction == "PHONE_UPDATE_VERIFICATION") ||
                (loginViewModel.otpViewModel.otpAction == "ADDRESS_PHONE_VERIFICATION")
        ) {
            hide(binding.andText)
            hide(binding.textviewMaskedEmail)
        }

        // Uses an 800 ms debounce window; the cells are cleared and callOtpRequested reset before
        // the resend so the call button logic starts over.
        binding.buttonResendCode.setDebouncedClickListener(lifecycleScope, 800L) {
            binding.otpView.clearAllInputs()
            callOtpRequested = false
            // Phone-update actions resend through sendEmailOtpRequest, PHONE_VERIFICATION resends
            // to the stored email and phone, and every other action resends to
            // loginViewModel.email alone.
            if (((loginViewModel.otpViewModel.otpAction == "PHONE_UPDATE_VERIFICATION") ||
                            (loginViewModel.otpViewModel.otpAction == "ADDRESS_PHONE_VERIFICATION"))) {
                sendEmailOtpRequest()
            } else {
                if (loginViewModel.otpViewModel.otpAction == "PHONE_VERIFICATION") {
                    loginViewModel.resendOtp(
                            baseSharedPreferences.email,
                            baseSharedPreferences.phoneNumber
                    )
                } else {
                    loginViewModel.resendOtp(loginViewModel.email)
                }
            }
        }

        binding.requestOtp.setOnClickListener { view: View -> onRequestCallOtpClick(view) }


        binding.sendOtpByWhatsApp.setOnClickListener { view: View -> onWhatsAppOtpClick(view) }

        binding.sendOtpBySms.setOnClickListener { view: View -> onSmsOtpClick(view) }

        // Counter events drive attempt counting: a finished countdown raises otpAttemptCount and
        // decides again which resend button is shown.
        binding.otpCounter.counterFinishedEvent.observe(
                viewLifecycleOwner
        ) { otpCounterStatus -> this.onCounterFinished(otpCounterStatus) }

        loginViewModel.otpViewModel.otpSentLiveData.observe(
                viewLifecycleOwner
        ) { forgotPasswordResponse ->
            onOtpSentResponse(
                    forgotPasswordResponse
            )
        }

        binding.otpCounter.counterStartedEvent.observe(
                viewLifecycleOwner
        ) { otpCounterStatus -> this.onOtpCountingStarted(otpCounterStatus) }

        // Fires once every OTP cell is filled and hands the code to verification.
        binding.otpView
                .allCellsFilled.observe(
                viewLifecycleOwner
        ) { otp -> this.onOtpCodeEntered(otp) }

        binding.otpView
                .errorPublished.observe(
                viewLifecycleOwner
        ) { error -> this.onOtpErrorPublished(error) }

        // This local shadows the injected otpViewModel field, so everything observed below belongs
        // to the instance held by loginViewModel.
        val otpViewModel: OtpViewModel = loginViewModel.otpViewModel

        otpViewModel
                .getOtpVerifiedSuccessfullyEvent()
                .observe(
                        viewLifecycleOwner
                ) { otpVerifiedSuccessfully ->
                    this.onOtpVerified(
                            otpViewModel,
                            otpVerifiedSuccessfully
                    )
                }

        otpViewModel.getOtpVerifiedEvent().observe(
                viewLifecycleOwner
        ) { otpVerifiedCustomerInfo -> this.onCustomerMetadataReceived(otpVerifiedCustomerInfo) }

        // Expired, invalid and already-used codes are handled the same way by their three
        // handlers.
        otpViewModel.getOtpExpiredErrorEvent().observe(
                viewLifecycleOwner
        ) { otpExpiredError -> this.onOtpExpired(otpExpiredError) }

        otpViewModel.getInvalidOtpErrorEvent().observe(
                viewLifecycleOwner
        ) { invalidOtpErrorEvent -> this.onInvalidOtp(invalidOtpErrorEvent) }

        otpViewModel.getOtpAlreadyUsedErrorEvent().observe(
                viewLifecycleOwner
        ) { otpAlreadyUsedErrorEvent -> this.onOtpAlreadyUsed(otpAlreadyUsedErrorEvent) }


        otpViewModel.smsSentLiveData.observe(
                viewLifecycleOwner
        ) { smsSentEvent -> this.onSmsSent(smsSentEvent) }

        otpViewModel.emailSentLiveData.observe(
                viewLifecycleOwner
        ) { emailSentEvent -> this.onEmailSent(emailSentEvent) }

        otpViewModel.sendOTPLiveDataEvent.observe(
                viewLifecycleOwner
        ) { }

        // Null is ignored; true shows the loading UI and false dismisses it.
        otpViewModel.emailOtpRequiredLiveData.observe(
                viewLifecycleOwner
        ) { aBoolean: Boolean? ->
            if (aBoolean != null) {
                if (aBoolean) loginViewModel.showLoading()
                else loginViewModel.dismissLoading()
            }
        }

        otpViewModel.getVerifyOtpLoadingEvent().observe(
                viewLifecycleOwner
        ) { otpLoading -> this.onVerifyOtpLoading(otpLoading) }

        otpViewModel.otpErrorLiveData.observe(
                viewLifecycleOwner
        ) { }

        // Lets the view model force the call-OTP button into its enabled or disabled look.
        otpViewModel.buttonRequestPhoneOtp.observe(
                viewLifecycleOwner
        ) { status -> this.onButtonRequestPhoneOtp(status) }
    }

    /**
     * Runs after each OTP send: it fills the sent-to text, picks between the call and resend
     * buttons, and always restarts the countdown from retryInterval.
     */
    private fun onOtpSentResponse(response: ForgotPasswordResponse?) {
        if (response != null) {
            binding.textviewMaskedEmail.setText(response.maskedEmail)

            // Without a masked phone number the connector text is hidden and phoneMaskedAvailable
            // rules out the call button below.
            if (StringUtils.isNullOrEmpty(response.maskedPhoneNumber)) {
                hide(binding.andText)
                phoneMaskedAvailable = false
            } else {
                phoneMaskedAvailable = true
            }

            // Forgot-password and phone verification without isPhoneVerificationEnabled show the
            // server's masked number; every other case shows phoneNumberValue, with null turned
            // into an empty string.
            binding.maskedNumberText.setText(
                    if (((loginViewModel.otpViewModel.otpAction == "FORGOT_PASSWORD")
                                    || (loginViewModel.otpViewModel.otpAction == "PHONE_VERIFICATION")) &&
                            !loginViewModel.otpViewModel.isPhoneVerificationEnabled
                    ) {
                        StringUtils.getNonNullString(response.maskedPhoneNumber)
                    } else
                        StringUtils.getNonNullString(loginViewModel.otpViewModel.phoneNumberValue)
            )

            if ((loginViewModel.otpViewModel.openIntent == OpenIntentType.getLoginIntent()) ||
                    (loginViewModel.otpViewModel.otpAction == "PHONE_VERIFICATION")) {
                showVerificationCodeText()
            }

            if (requestPhoneOtpCall) {
                show(binding.otpSuccessText)
            }

            // Must run before the button decision, so a send after a number change is judged as
            // attempt 1 with no call requested.
            resetOtpStateIfNeeded()

            // Because otpAttemptCount starts at 1, the first branch holds whenever calls are
            // allowed, phone_otp is on and a masked number came back. Example: first send with
            // requestPhoneOtpCall true gives 1 >= 1, so requestOtp appears greyed out and
            // buttonResendCode is hidden until the timer ends.
            if (((otpAttemptCount >= 1 && requestPhoneOtpCall) &&
                            FeatureToggleHelperImp.isFeatureSupported("phone_otp") &&
                            phoneMaskedAvailable) ||
                    ((callOtpRequested) &&
                            FeatureToggleHelperImp.isFeatureSupported("phone_otp") &&
                            requestPhoneOtpCall &&
                            phoneMaskedAvailable && otherMethodsAvailable)
            ) {
                show(binding.requestOtp)
                hide(binding.otpAttemptText)
                disableCallOtpButton()
                hide(binding.buttonResendCode)
            } else {
                hide(binding.requestOtp)
                show(binding.buttonResendCode)
            }

            // The counter is shown and restarted in both branches.
            show(binding.otpCounter)
            setCounterDuration(response.retryInterval.toInt())
        }
    }

    /**
     * Only true is forwarded; null and false are ignored.
     */
    private fun onOtpCountingStarted(otpCounterStatus: Boolean?) {
        if (otpCounterStatus == true) {
            loginViewModel.OtpStartedCounting()
        }
    }

    /**
     * Null or empty codes are skipped; the error text is hidden before verification starts.
     */
    private fun onOtpCodeEntered(otp: String?) {
        if (otp != null && otp.length > 0) {
            hide(binding.otpErrorMessage)
            loginViewModel.verifyOtp(requireContext(), otp)
        }
    }

    private fun onOtpErrorPublished(error: Boolean?) {
        if (error == true) {
            show(binding.otpErrorMessage)
        }
    }

    /**
     * Registration also logs an analytics event; the route is then the login event for the login
     * intent, the forgot-password step for FORGOT_PASSWORD, and the login event for anything else.
     */
    private fun onOtpVerified(otpViewModel: OtpViewModel, verified: Boolean?) {
        if (verified == true) {
            val openIntent = loginViewModel.otpViewModel.openIntent
            if (openIntent == OpenIntentType.getRegistrationIntent()) {
                loginViewModel.otpViewModel.logRegistrationEvent("otp_verified_successfully")
            }
            if (loginViewModel.otpViewModel.openIntent == OpenIntentType.getLoginIntent()) {
                loginViewModel.sendLoginEvent()
            } else if ((otpViewModel.otpAction == "FORGOT_PASSWORD")) {
                loginViewModel.onForgotPasswordOtpVerified()
            } else {
                loginViewModel.sendLoginEvent()
            }
        }
    }

    /**
     * Copies customer metadata into registrationV3ViewModel, with each null field becoming an
     * empty string, and stores the response uuid both as the title and in loginViewModel.
     */
    private fun onCustomerMetadataReceived(customerInfo: OtpVerifyResponse?) {
        if (customerInfo != null) {
            val userInfo = customerInfo.customerMetadata

            registrationV3ViewModel.setFirstName(StringUtils.getNonNullString(userInfo?.firstName))
            registrationV3ViewModel.setLastName(StringUtils.getNonNullString(userInfo?.lastName))
            registrationV3ViewModel.setUsername(StringUtils.getNonNullString(userInfo?.email))
            registrationV3ViewModel.setGender(StringUtils.getNonNullString(userInfo?.title))
            registrationV3ViewModel.setNationality(StringUtils.getNonNullString(userInfo?.nationality))
            registrationV3ViewModel.setDateOfBirth(StringUtils.getNonNullString(userInfo?.birthdate))

            val phoneNumber = StringUtils.getNonNullString(userInfo?.phoneNumber)

            // Phone fields need a Context for parsing, so they are skipped when the fragment is
            // detached; setPhoneNumber receives the configured country code and setNationalityCode
            // the parsed national number, empty if parsing yields null.
            val carrefourContext = context
            if (carrefourContext != null) {
                registrationV3ViewModel.setPhoneNumber(CountryConfigManager.getPhoneCountryCode())
                val phoneNumberGoogle =
                        PhoneNumberUtils.parseNumberForLocale(phoneNumber, carrefourContext)
                registrationV3ViewModel.setNationalityCode(
                        StringUtils.getNonNullString(
                                phoneNumberGoogle?.nationalNumber?.toString()
                        )
                )
            }

            registrationV3ViewModel.setTitle(customerInfo.uuid)
            loginViewModel.setUuid(customerInfo.uuid)
        }
    }

    /**
     * After the first timer has run out (count >= 2), a requested call or WhatsApp OTP re-enables
     * the call button, and with WhatsApp enabled the alternative method buttons are refreshed; the
     * OTP cells show the error state in every case.
     */
    private fun onOtpExpired(otpExpiredError: Boolean?) {
        if (otpAttemptCount >= 2 && callOtpRequested) {
            enableCallOtpButton()
        }
        if (otpAttemptCount >= 2 && isWhatsAppOtpEnabled) {
            updateCallOtpState()
        }
        binding.otpView.showError()
    }

    /**
     * Same handling as an expired code.
     */
    private fun onInvalidOtp(invalidOtpErrorEvent: Boolean?) {
        if (otpAttemptCount >= 2 && callOtpRequested) {
            enableCallOtpButton()
        }
        if (otpAttemptCount >= 2 && isWhatsAppOtpEnabled) {
            updateCallOtpState()
        }
        binding.otpView.showError()
    }

    /**
     * Same handling as an expired code.
     */
    private fun onOtpAlreadyUsed(otpAlreadyUsedErrorEvent: Boolean?) {
        if (otpAttemptCount >= 2 && callOtpRequested) {
            enableCallOtpButton()
        }
        if (otpAttemptCount >= 2 && isWhatsAppOtpEnabled) {
            updateCallOtpState()
        }
        binding.otpView.showError()
    }

    private fun onSmsSent(smsSentEvent: Boolean?) {
    }

    /**
     * Only true notifies loginViewModel.
     */
    private fun onEmailSent(emailSentEvent: Boolean?) {
        if (emailSentEvent == true) {
            loginViewModel.onEmailOtpSent()
        }
    }

    private fun onVerifyOtpLoading(otpLoading: Boolean?) {
        if (otpLoading != null) {
            if (otpLoading) loginViewModel.showLoading()
            else loginViewModel.dismissLoading()
        }
    }

    private fun onButtonRequestPhoneOtp(status: Boolean) {
        if (status) {
            enableCallOtpButton()
        } else {
            disableCallOtpButton()
        }
    }

    /**
     * Starts a voice-call OTP: alternatives are hidden, callOtpRequested lets later failures
     * re-enable the call button, and sendingViaWhatsApp makes updateMethodButtons offer every
     * method afterwards.
     */
    private fun onRequestCallOtpClick(view: View) {
        otherMethodsAvailable = true
        binding.otpView.clearAllInputs()
        callOtpRequested = true
        hide(binding.sendOtpByWhatsApp)
        hide(binding.sendOtpBySms)
        hide(binding.tryAnotherMethod)
        sendingViaWhatsApp = true
        trackOtpMethodSelected("request_otp_via_call")

        // Email falls back to loginViewModel.email when StringUtils reports the stored email null
        // or empty; phone prefers userPhone, then the stored number, with null becoming empty.
        loginViewModel.otpViewModel.requestOtpPhoneCall(
                if (StringUtils.isNullOrEmpty(baseSharedPreferences.email, true))
                    loginViewModel.email
                else
                    baseSharedPreferences.email,
                if (StringUtils.isNullOrEmpty(userPhone))
                    StringUtils.getNonNullString(baseSharedPreferences.phoneNumber)
                else
                    userPhone,
                loginViewModel.otpViewModel.otpAction,
                StringUtils.getNonNullString(baseSharedPreferences.hashedEmail),
                loginViewModel.otpViewModel.isPhoneVerificationEnabled)
    }

    /**
     * Both channel buttons clear sendingViaWhatsApp before requesting, so a later
     * updateMethodButtons does not offer all three methods.
     */
    private fun onWhatsAppOtpClick(view: View) {
        sendingViaWhatsApp = false
        trackOtpMethodSelected("request_otp_via_whatsapp")
        requestOtpViaWhatsApp()
    }

    private fun onSmsOtpClick(view: View) {
        sendingViaWhatsApp = false
        trackOtpMethodSelected("request_otp_via_sms")
        requestOtpViaSms()
    }

    /**
     * A picked country goes to the open phone dialog, if any, and is always kept in
     * selectedCountry.
     */
    private val countrySelectedCallback: (GuestCountry) -> Unit =
            { selectedValue ->
                if (phoneDialog != null) {
                    phoneDialog!!.selectCountry(selectedValue)
                }
                selectedCountry = selectedValue
            }

    /**
     * The sheet is shown before the list is fetched; onCountriesLoaded fills it in when the
     * countries arrive.
     */
    private fun showCountrySelectionSheet() {
        countrySelectionSheet = CountryCodeListDialog.create(countrySelectedCallback)
        countrySelectionSheet?.show(childFragmentManager, COUNTRY_DIALOG_TAG)
        guestRegistrationViewModel.fetchCountries()
    }

    /**
     * Does nothing unless the phone dialog exists and is showing.
     */
    private fun updateDialogProgress(loading: Boolean) {
        if (phoneDialog != null && phoneDialog!!.isShowing()) {
            if (loading) {
                phoneDialog!!.showLoading()
            } else {
                phoneDialog!!.hideLoading()
            }
        }
    }

    /**
     * Applies only after a number change and while calls are allowed, giving the new number a
     * fresh first attempt with no call requested.
     */
    private fun resetOtpStateIfNeeded() {
        if (otpResendPending && requestPhoneOtpCall) {
            otpAttemptCount = 1
            otpResendPending = false
            callOtpRequested = false
        }
    }

    /**
     * Chooses the alternatives shown after a failed code. Example: after a call request
     * (sendingViaWhatsApp and otherMethodsAvailable true) all three options appear; after SMS with
     * WhatsApp enabled only WhatsApp is offered; in any other case, such as after WhatsApp, only
     * SMS is offered.
     */
    private fun updateMethodButtons(smsFailed: Boolean) {
        if (sendingViaWhatsApp && otherMethodsAvailable) {
            show(binding.tryAnotherMethod)
            show(binding.sendOtpByWhatsApp)
            show(binding.sendOtpBySms)
            hide(binding.requestOtp)
        } else if (smsFailed && isWhatsAppOtpEnabled) {
            show(binding.sendOtpByWhatsApp)
            hide(binding.sendOtpBySms)
            show(binding.tryAnotherMethod)
        } else {
            hide(binding.sendOtpByWhatsApp)
            show(binding.sendOtpBySms)
            show(binding.tryAnotherMethod)
        }
    }

    /**
     * Shows only for login and registration intents, and any chooser already showing is dismissed
     * first so just one exists; confirm sends by SMS, skip requests WhatsApp and close does
     * nothing.
     */
    private fun showMethodChooser() {
        if (otpAction == "PHONE_VERIFICATION") {
            registrationV3ViewModel.trackEvent("mobile_number_verification_methods_screen_loaded")
        }
        val openIntent = loginViewModel.otpViewModel.openIntent
        if (openIntent == OpenIntentType.getLoginIntent()
                || (loginViewModel.otpViewModel.openIntent == OpenIntentType.getRegistrationIntent())
        ) {
            if (methodChooserDialog?.isShowing() == true) {
                methodChooserDialog?.dismiss()
                methodChooserDialog = null
            }

            methodChooserDialog = AskOtpOptionDialog(requireContext(), false, baseSharedPreferences.phoneNumber)

            methodChooserDialog!!.setCallback(object : AskOtpOptionDialog.OptionListener {
                override fun onConfirm() {
                    if ((otpAction2 == "PHONE_VERIFICATION")) {
                        registrationV3ViewModel.trackEvent("request_otp_via_sms")
                    }
                    methodChooserDialog?.dismiss()
                    loginViewModel.otpViewModel.sendOtpRequest(
                            OtpViewModel.getErrorCode(),
                            baseSharedPreferences.email,
                            if (StringUtils.isNullOrEmpty(userPhone))
                                StringUtils.getNonNullString(baseSharedPreferences.phoneNumber)
                            else
                                userPhone,
                            loginViewModel.otpViewModel.otpAction
                    )
                    // Recorded after the send so a later number change and updateMethodButtons
                    // reuse SMS.
                    sendOtpViaSms = true
                    sendingViaWhatsApp = false
                }

                override fun onSkip() {
                    if ((otpAction2 == "PHONE_VERIFICATION")) {
                        registrationV3ViewModel.trackEvent("request_otp_via_whatsapp")
                    }
                    methodChooserDialog?.dismiss()
                    requestOtpViaWhatsApp()
                    // Recorded so a later number change goes back to WhatsApp and
                    // updateMethodButtons offers SMS instead.
                    sendOtpViaSms = false
                    sendingViaWhatsApp = false
                }

                override fun onClose() {
                }
            })
            methodChooserDialog?.show()
        }
    }

    private fun setCounterDuration(duration: Int) {
        binding.otpCounter.startCountdown(CounterView.TimeToCount(0, duration))
    }

    private val isInternationalNumberSupported: Boolean
        get() = FeatureToggleHelperImp.isFeatureSupported("international_number_support")

    /**
     * Appends a space to the input, then swaps its first and last characters.
     * Example: "hello" -> " elloh"
     */
    private fun rotateLastCharToFront(input: String): String {
        // Add space at end for handling
        val padded = "$input "
        var result = padded
        // The appended space means padded always has at least one character. Only an empty input
        // skips the swap and returns " ". Example: "12345" becomes "12345 ", then " 23451".
        if (padded.length >= 2) {
            val last = padded.substring(padded.length - 1)
            val middle = padded.substring(1, padded.length - 1)
            val first = padded.substring(0, 1)
            result = last + middle + first
        }
        return result
    }

    /**
     * WhatsApp choices never apply to forgot-password, even with the toggle on.
     */
    private val isWhatsAppOtpEnabled: Boolean
        get() = (FeatureToggleHelperImp.isFeatureSupported("whatsapp_otp")
                && loginViewModel.otpViewModel.otpAction != "FORGOT_PASSWORD")

    /**
     * Saves the dialog's number through userProfileViewModel with the dialog spinner on; the
     * result comes back in onUserProfileEvent, which then sends the new OTP.
     */
    private fun resendOtp() {
        updateDialogProgress(true)
        userProfileViewModel.updatePhoneNumber(phoneNumber)
    }

    /**
     * The login intent resends to the stored email and phone; other intents resend to the stored
     * email and userPhone from the arguments.
     */
    private fun sendEmailOtpRequest() {
        if (loginViewModel.otpViewModel.openIntent == OpenIntentType.getLoginIntent()) {
            loginViewModel.resendOtp(
                    baseSharedPreferences.email,
                    baseSharedPreferences.phoneNumber
            )
        } else {
            loginViewModel.resendOtp(baseSharedPreferences.email, userPhone)
        }
    }

    /**
     * Passes the last channel so updateMethodButtons offers the other one.
     */
    private fun updateCallOtpState() {
        if (isWhatsAppOtpEnabled) {
            updateMethodButtons(this.sendOtpViaSms)
        }
    }

    /**
     * The list must be an ArrayList at runtime for the cast to succeed; it is saved through
     * CountryConfigManager before an open sheet receives it.
     */
    private fun onCountriesLoaded(countries: List<GuestCountry>) {
        val countryList = countries as ArrayList<GuestCountry>
        CountryConfigManager.saveGuestCountries(requireContext(), countryList)
        if (countrySelectionSheet != null) {
            countrySelectionSheet!!.setAllCountries(countryList)
        }
    }

    private val isExistingNumberRegistrationEnabled: Boolean
        get() = FeatureToggleHelperImp.isFeatureSupported("existing_number_registration")

    /**
     * Registered from initiView only for login and registration intents.
     */
    private fun observeUserAvailability() {
        registrationV3ViewModel.phoneRegistered.observe(
                viewLifecycleOwner
        ) { isPhoneAvailable -> this.onPhoneAvailabilityChecked(isPhoneAvailable) }
    }

    /**
     * Acts only while the phone dialog is showing. On true, with existing-number registration
     * enabled and foundUsers reporting isPhoneAvailable, the conflict dialog takes over; otherwise
     * the dialog gets onPhoneConflictChecked(true). On false, the dialog gets false, a resend is
     * marked pending and the number is saved.
     */
    private fun onPhoneAvailabilityChecked(isPhoneAvailable: Boolean) {
        if (phoneDialog?.isShowing() == true) {
            updateDialogProgress(false)
            if (isPhoneAvailable) {
                if (isExistingNumberRegistrationEnabled) {
                    val foundUsers = registrationV3ViewModel.getFoundUsers()
                    if (foundUsers?.isPhoneAvailable.toBooleanOrFalse()
                    ) {
                        showExistingNumberDialog()
                        return
                    }
                }
                phoneDialog?.onPhoneConflictChecked(true)
            } else {
                phoneDialog?.onPhoneConflictChecked(false)
                otpResendPending = true
                sendingViaWhatsApp = false
                resendOtp()
            }
        }
    }

    private fun observeUserProfileEvent() {
        userProfileViewModel.phoneVerifiedFlag.observe(viewLifecycleOwner) { isVerified: Boolean -> this.onUserProfileEvent(isVerified) }
    }

    /**
     * After a save, success hides the error and sends a new OTP by the last channel: SMS through
     * requestOtpDefault, WhatsApp when SMS was not chosen, or plain SMS when WhatsApp is off;
     * failure shows a generic error message.
     */
    private fun onUserProfileEvent(isVerified: Boolean) {
        updateDialogProgress(false)
        if (isVerified) {
            hide(binding.otpErrorMessage)
            if (phoneDialog?.isShowing() == true) {
                phoneDialog?.onPhoneConflictChecked(false)
            }
            sendingViaWhatsApp = false
            // Makes the next OTP-sent response reset otpAttemptCount and callOtpRequested.
            otpResendPending = true
            if (isWhatsAppOtpEnabled) {
                if (sendOtpViaSms) {
                    requestOtpDefault()
                } else {
                    requestOtpViaWhatsAppByEmail()
                }
            } else {
                requestOtpViaSms()
            }
        } else {
            show(binding.otpErrorMessage)
            loginViewModel.otpViewModel.showOtpError(com.cysanex.base.R.string.something_wrong_error_message)
        }
    }

    /**
     * Replaces any dialog already showing. A submitted number is stored in phoneNumber and
     * validated by registrationV3ViewModel, with its country code only when international numbers
     * are enabled; the answer arrives in onPhoneAvailabilityChecked.
     */
    private fun showPhoneInputDialog() {
        if (phoneDialog?.isShowing() == true) {
            phoneDialog?.dismiss()
            phoneDialog = null
        }

        phoneDialog = ChangePhoneNumberDialog(requireContext(), phoneNumberRepo, baseSharedPreferences, isInternationalNumberSupported, viewLifecycleOwner)

        phoneDialog!!.setCallback(object : ChangePhoneNumberDialog.ChangePhoneNumberListener {
            override fun onCountryPickRequested() {
                showCountrySelectionSheet()
            }

            override fun onPhoneSubmitted(phone: String, code: String) {
                registrationV3ViewModel.releasePhoneLock(false)
                phoneNumber = phone
                updateDialogProgress(true)

                if (isInternationalNumberSupported) {
                    registrationV3ViewModel.validatePhoneWithCode(phone, code)
                } else {
                    registrationV3ViewModel.releasePhoneLock(false)
                    registrationV3ViewModel.validatePhoneNumber(phone = phone)
                }
            }
        })

        phoneDialog?.show()
    }

    /**
     * Confirm saves the number anyway through resendOtp; dismiss and cancel do nothing beyond
     * closing.
     */
    private fun showExistingNumberDialog() {
        if (existingUsersDialog?.isShowing() == true) {
            existingUsersDialog?.dismiss()
            existingUsersDialog = null
        }

        existingUsersDialog = MobileNumberConflictDialog(requireContext(), phoneNumber)
        existingUsersDialog!!.setCallback(object : MobileNumberConflictDialog.ConflictListener {
            override fun onConfirm() {
                existingUsersDialog?.dismiss()
                resendOtp()
            }

            override fun onDismissed() {
            }

            override fun onCancel() {
            }
        })
        existingUsersDialog?.show()
    }

    /**
     * Shows the greeting and the number line; for the login intent without WhatsApp it also sends
     * the first OTP at once.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupPhoneHomePage() {
        show(binding.constraintPhoneHomePage)
        val finalString = getString(R.string.hi_text) + "  " + baseSharedPreferences
                .firstName
        binding.nameText.setText(finalString)
        showVerificationCodeText()

        if ((loginViewModel.otpViewModel.openIntent == OpenIntentType.getLoginIntent())
                && !isWhatsAppOtpEnabled) {
            loginViewModel.otpViewModel.sendOtpRequest(
                    errorCode = OtpViewModel.getErrorCode(),
                    email = baseSharedPreferences.email,
                    phone = baseSharedPreferences.phoneNumber,
                    otpAction = loginViewModel.otpViewModel.otpAction
            )
        }

        // Touches on the number text are routed to onHeaderTouch, which can open the change-number
        // dialog.
        binding.numberText.setOnTouchListener { v: View?, event: MotionEvent ->
            this.onHeaderTouch(v, event)
        }

        binding.constraintLayout4.hide()
        binding.textviewHeader.hide()
    }

    private fun onHeaderTouch(v: View?, event: MotionEvent): Boolean {
        // Only ACTION_UP is acted on. Every event is still consumed by returning true, so
        // numberText's own click handling never runs.
        val action = event.getAction()
        if (action == MotionEvent.ACTION_UP) {
            // Screen position plus total left padding marks the start of the text, so a release at
            // or left of it, over the left drawable, opens the dialog, and likewise at or right of
            // the right padding edge. Example: view at x=100 with left padding 40 opens the dialog
            // for releases with rawX <= 140.
            val drawableLeftRight = IntArray(2)
            binding.numberText.getLocationOnScreen(drawableLeftRight)

            val startX = event.getRawX()
            val leftEdge = (drawableLeftRight[0] + binding.numberText.getTotalPaddingLeft())
            if (startX <= leftEdge) {
                showPhoneInputDialog()
                return true
            }

            val rightEdge = (drawableLeftRight[0]
                    + binding.numberText.getWidth()
                    - binding.numberText.getTotalPaddingRight())
            if (startX >= rightEdge) {
                showPhoneInputDialog()
            }
        }
        return true
    }

    /**
     * Works like requestOtpViaSms except that the newly entered phoneNumber is preferred over the
     * stored number.
     */
    private fun requestOtpDefault() {
        otherMethodsAvailable = false
        sendOtpViaSms = true
        hide(binding.tryAnotherMethod)
        hide(binding.sendOtpBySms)
        hide(binding.sendOtpByWhatsApp)
        loginViewModel.otpViewModel.sendOtpRequest(
                errorCode = OtpViewModel.getErrorCode(),
                email = baseSharedPreferences.email,
                phone = if (StringUtils.isNullOrEmpty(phoneNumber))
                    StringUtils.getNonNullString(baseSharedPreferences.phoneNumber)
                else
                    phoneNumber,
                otpAction = loginViewModel.otpViewModel.otpAction
        )
    }

    /**
     * Works like requestOtpViaWhatsApp except that the newly entered phoneNumber is preferred over
     * userPhone.
     */
    private fun requestOtpViaWhatsAppByEmail() {
        sendOtpViaSms = false
        binding.otpView.clearAllInputs()
        callOtpRequested = true
        otherMethodsAvailable = false
        hide(binding.tryAnotherMethod)
        hide(binding.sendOtpByWhatsApp)
        hide(binding.sendOtpBySms)
        loginViewModel.otpViewModel.requestWhatsAppOtp(
                StringUtils.getNonNullString(baseSharedPreferences.email),
                if (StringUtils.isNullOrEmpty(phoneNumber))
                    StringUtils.getNonNullString(
                            baseSharedPreferences.phoneNumber
                    )
                else
                    phoneNumber,
                loginViewModel.otpViewModel.otpAction,
                StringUtils.getNonNullString(baseSharedPreferences.hashedEmail),
                loginViewModel.otpViewModel.isPhoneVerificationEnabled)
    }

    /**
     * Hides every alternative and sends by SMS to userPhone, or to the stored number when
     * userPhone is empty.
     */
    private fun requestOtpViaSms() {
        otherMethodsAvailable = false
        sendOtpViaSms = true
        hide(binding.tryAnotherMethod)
        hide(binding.sendOtpBySms)
        hide(binding.sendOtpByWhatsApp)
        loginViewModel.otpViewModel.sendOtpRequest(
                errorCode = OtpViewModel.getErrorCode(),
                email = baseSharedPreferences.email,
                phone = if (StringUtils.isNullOrEmpty(userPhone))
                    StringUtils.getNonNullString(baseSharedPreferences.phoneNumber)
                else
                    userPhone,
                otpAction = loginViewModel.otpViewModel.otpAction
        )
    }

    /**
     * Marks callOtpRequested so failures after the first timer re-enable the call button, and
     * hides every alternative until then.
     */
    private fun requestOtpViaWhatsApp() {
        sendOtpViaSms = false
        binding.otpView.clearAllInputs()
        callOtpRequested = true
        otherMethodsAvailable = false
        hide(binding.tryAnotherMethod)
        hide(binding.sendOtpByWhatsApp)
        hide(binding.sendOtpBySms)
        loginViewModel.otpViewModel.requestWhatsAppOtp(
                email = StringUtils.getNonNullString(baseSharedPreferences.email),
                phone = if (StringUtils.isNullOrEmpty(userPhone))
                    StringUtils.getNonNullString(baseSharedPreferences.phoneNumber)
                else
                    userPhone,
                otpAction = loginViewModel.otpViewModel.otpAction,
                hashedEmail = StringUtils.getNonNullString(baseSharedPreferences.hashedEmail),
                hasMobileNumberUpdated = loginViewModel.otpViewModel.isPhoneVerificationEnabled)
    }

    /**
     * Analytics are only sent for the two phone verification actions.
     */
    private fun trackOtpMethodSelected(event: String) {
        if ((otpAction == "PHONE_UPDATE_VERIFICATION") || (otpAction == "PHONE_VERIFICATION")) {
            registrationV3ViewModel.trackEvent(event)
        }
    }

    /**
     * Builds a gray label span followed by a black number span; under Arabic the number first goes
     * through rotateLastCharToFront, so for example 0501 becomes " 5010".
     */
    private fun showVerificationCodeText() {
        val blackColor = ContextCompat.getColor(
                requireContext(),
                com.jalladex.carrefouruae.landeria.R.color.blackTextColor
        )
        val grayColor = ContextCompat.getColor(
                requireContext(),
                com.jalladex.carrefouruae.landeria.R.color.color4d4d4d
        )

        // Always the stored number, not userPhone or phoneNumber.
        val formattedPhone = baseSharedPreferences.phoneNumber

        if ((LocaleHelper.getCurrentLanguage(requireContext()) == LocaleHelper.getArabicLanguage())) {
            val baseText: String = getString(R.string.verification_code) + " "
            val builder = SpannableStringBuilder()
            // Gray color for baseText
            val grayForeground = ForegroundColorSpan(grayColor)
            var start = builder.length
            builder.append(baseText)
            builder.setSpan(grayForeground, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Black color for phone
            val blackForeground = ForegroundColorSpan(blackColor)
            start = builder.length
            builder.append(rotateLastCharToFront(formattedPhone))
            builder.setSpan(blackForeground, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.numberText.setText(builder)
        } else {
            val baseText: String = getString(R.string.verification_code) + " "
            val builder = SpannableStringBuilder()

            // Gray color for baseText
            val grayForeground = ForegroundColorSpan(grayColor)
            var start = builder.length
            builder.append(baseText)
            builder.setSpan(grayForeground, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Black color for phone
            val blackForeground = ForegroundColorSpan(blackColor)
            start = builder.length
            builder.append(formattedPhone)
            builder.setSpan(blackForeground, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.numberText.setText(builder)
        }
    }

    /**
     * Greys out requestOtp and makes it neither clickable nor focusable; nothing happens while
     * detached. The call-sent hint appears only after the first timer and while alternatives
     * remain.
     */
    private fun disableCallOtpButton() {
        val context = context
        if (context != null) {
            binding.callImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                            context,
                            com.jalladex.carrefouruae.landeria.R.drawable.call_otp_disable
                    )
            )
            binding.requestOtpButton.setTextColor(
                    AppCompatResources.getColorStateList(
                            context,
                            com.jalladex.carrefouruae.landeria.R.color.request_otp_button_disable_color
                    )
            )
            if (otpAttemptCount > 1 && otherMethodsAvailable) {
                show(binding.otpCallRequestSend)
            }

            binding.requestOtp.setClickable(false)
            binding.requestOtp.setFocusable(false)
            binding.requestOtp.setBackground(
                    AppCompatResources.getDrawable(
                            context,
                            com.jalladex.carrefouruae.landeria.R.drawable.request_otp_button_disable
                    )
            )
        }
    }

    /**
     * Reverses disableCallOtpButton: enabled drawables, primary text colour, the hint hidden and
     * requestOtp clickable again; nothing happens while detached.
     */
    private fun enableCallOtpButton() {
        val context = context
        if (context != null) {
            binding.callImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                            context,
                            com.jalladex.carrefouruae.landeria.R.drawable.call_otp_enable
                    )
            )
            binding.requestOtpButton.setTextColor(AppCompatResources.getColorStateList(context, com.cysanex.base.R.color.colorPrimary))
            hide(binding.otpCallRequestSend)

            binding.requestOtp.setClickable(true)
            binding.requestOtp.setFocusable(true)
            binding.requestOtp.setBackground(
                    AppCompatResources.getDrawable(
                            context,
                            com.jalladex.carrefouruae.landeria.R.drawable.request_otp_button_enable
                    )
            )
        }
    }

    /**
     * Each finished countdown raises otpAttemptCount. Example: first expiry moves 1 to 2, so with
     * calls and phone_otp allowed and a masked number present the call button is enabled; with
     * WhatsApp enabled the method buttons replace the resend button from then on.
     */
    private fun onCounterFinished(otpCounterStatus: Boolean?) {
        if (otpCounterStatus != null && otpCounterStatus) {
            loginViewModel.OtpFinishedCounting()
            otpAttemptCount++

            if ((loginViewModel.otpViewModel.otpAction == "PHONE_UPDATE_VERIFICATION") ||
                    (loginViewModel.otpViewModel.otpAction == "ADDRESS_PHONE_VERIFICATION")) {
                hide(binding.buttonStartShopping)
            }

            // Both texts are tied to the countdown and are hidden once it ends.
            hide(binding.otpSuccessText)
            hide(binding.otpAttemptText)

            if (((otpAttemptCount >= 2 && requestPhoneOtpCall) &&
                            FeatureToggleHelperImp.isFeatureSupported("phone_otp") &&
                            phoneMaskedAvailable) ||
                    ((callOtpRequested) &&
                            FeatureToggleHelperImp.isFeatureSupported("phone_otp") &&
                            requestPhoneOtpCall &&
                            phoneMaskedAvailable && otherMethodsAvailable)
            ) {
                show(binding.requestOtp)
                enableCallOtpButton()
                hide(binding.buttonResendCode)
            } else {
                hide(binding.requestOtp)
                show(binding.buttonResendCode)
            }

            if (otpAttemptCount >= 2 && isWhatsAppOtpEnabled) {
                updateCallOtpState()
                hide(binding.buttonResendCode)
            }
        }
    }
}
