/*
 * Drives the one-time-code steps of password reset and of phone or account verification: it asks a
 * backend for a code by plain request, voice call or WhatsApp, then verifies the typed code and
 * reports each outcome to screens through single-shot live events. Each request runs in
 * viewModelScope. It uses the V3 service when the existing_number_registration toggle is on and
 * the action is not FORGOT_PASSWORD, and V2 otherwise. The ViewState values that retryCall emits
 * go to loading, failure and success handlers. A successful send stores the returned uuid in
 * verifyOTPUUID, which later phone call and WhatsApp requests carry, and otpAction and openIntent
 * decide which service, analytics target and success event verifyOtp uses.
 */
package com.jalladex.carrefouruae.feature.login.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import auth.api.OtpService2
import auth.api.PasswordRecoveryService
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.jalladex.persistence.data.login.OtpPhoneCallRequest
import com.jalladex.persistence.data.login.OtpVerifyResponse
import com.jalladex.persistence.data.login.VerifyOTPBody
import com.cysanex.base.R as Base_R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.MatrixBaseError
import com.cysanex.base.model.data.MatrixBaseResponse
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.teldatec.identity.ui.login.analytics.ILoginAnalytics
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Logger2
import password.PasswordConstants
import app.braze.BrazeHelper
import app.delivery.state.ViewState
import app.delivery.state.retryCall

/**
 * Holds the state of one code flow; verifyOTPUUID, otpAction, openIntent and phoneNumberValue are
 * plain mutable fields shared by the request and verify calls, so each call sees the values left
 * by the last one.
 */
class OtpViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val resetPasswordServicesV2: PasswordRecoveryService,
    private val resetPasswordServicesV3: OtpService2,
    private val loginAnalytics: ILoginAnalytics,
    private val registrationAnalytics: IRegisterAnalytics,
) : DataViewModel(application, schedulerProvider) {
    /**
     * Matched case-insensitively against the mode string in checkModeToSendSms; a mode containing
     * it, such as "otp" or "OTP", posts smsSentLiveData.
     */
    private val otpKeyword = "otp"

    /**
     * Matched case-insensitively in onSuccessSendOTPUuidEmpty; only a mode containing it posts
     * emailSentLiveData when the send response carries no uuid.
     */
    private val resetLinkKeyword = "reset_link"
    /**
     * Rewritten on every successful send through StringUtils.getNonNullString: from phone in
     * sendOtpRequest and requestWhatsAppOtp, and from firstName in requestOtpPhoneCall.
     */
    var phoneNumberValue: String = ""
    /**
     * Starts false from init; turned off when sendOtpRequest begins and back on by handleOtpError
     * or OtpFinishedCounting.
     */
    val resendOtpButtonEnabled = SingleLiveEvent<Boolean?>()
    val otpReachedMaxAttemptsVisibility = SingleLiveEvent<Int?>()

    /**
     * Holds a string resource id posted by showOtpError; otpErrorMessageVisibility carries the
     * matching visibility value.
     */
    val otpErrorMessage = SingleLiveEvent<Int?>()
    val otpErrorMessageVisibility = SingleLiveEvent<Int?>()
    /**
     * Set to true in verifyOtp for both the expired and the limit-exceeded codes; exposed
     * read-only through getOtpExpiredErrorEvent.
     */
    private val otpExpiredErrorEvent = SingleLiveEvent2<Boolean?>()
    private val invalidOtpErrorEvent = SingleLiveEvent2<Boolean?>()
    private val otpAlreadyUsedErrorEvent = SingleLiveEvent2<Boolean?>()

    private val otpVerifiedSuccessfullyEvent = SingleLiveEvent2<Boolean?>()

    /**
     * Fires with the whole verify response only for ACCOUNT_VERIFICATION; other actions get a
     * Boolean or the uuid instead.
     */
    private val otpVerifiedEvent = SingleLiveEvent2<OtpVerifyResponse?>()

    /**
     * Carries the verified uuid for ADDRESS_PHONE_VERIFICATION, and for PHONE_UPDATE_VERIFICATION
     * when openIntent differs from PasswordConstants.phoneUpdateIntent.
     */
    private val otpPhoneUpdateVerificationEvent = SingleLiveEvent2<String?>()
    val smsSentLiveData = SingleLiveEvent2<Boolean?>()
    val emailSentLiveData = SingleLiveEvent2<Boolean?>()
    /**
     * Gets the send response from otpSent and null from otpNotSent, so a null here means the send
     * path ended in otpNotSent.
     */
    val otpSentLiveData = SingleLiveEvent2<ForgotPasswordResponse?>()
    /**
     * Fed by the Loading states of the three send requests; verifyOtp reports its loading to
     * verifyOtpLoadingEvent instead.
     */
    private val verifyOtpLoading = SingleLiveEvent2<Boolean?>()
    private val emailOtpRequired = SingleLiveEvent2<Boolean?>()
    private val otpErrorEvent = SingleLiveEvent2<ErrorEntity>()
    val otpErrorLiveData = SingleLiveEvent2<ErrorEntity?>()
    private val sendOtpResponseEvent = SingleLiveEvent2<ForgotPasswordResponse?>()
    private val verifyOtpLoadingEvent = SingleLiveEvent2<Boolean?>()

    /**
     * Overwritten after each successful send with hasMobileNumberUpdated or with the
     * isPhoneVerificationEnabled argument.
     */
    var isPhoneVerificationEnabled: Boolean = false

    var isPhoneNumberExists: Boolean = false

    /**
     * Passed as the screen name with every registration analytics event.
     */
    var analyticsScreen: String = "c4_main"
    /**
     * Filled from the uuid of a successful send or verify response and sent inside the phone call
     * and WhatsApp requests; empty until the first such response.
     */
    var verifyOTPUUID: String = ""
    /**
     * Read by verifyOtp, logOtpError and otpGotVerified, and the default action of the send
     * methods; a value changed between sending and verifying can route verify to a different
     * service version than the send used.
     */
    var otpAction: String = "FORGOT_PASSWORD"
    val buttonRequestPhoneOtp = SingleLiveEvent2<Boolean>()
    val emailOtpRequiredLiveData: SingleLiveEvent2<Boolean?> get() = emailOtpRequired

    /**
     * Compared with PasswordConstants.phoneUpdateIntent only for PHONE_UPDATE_VERIFICATION, to
     * choose which success event fires.
     */
    var openIntent: String = ""

    /**
     * Last send response with a non-empty uuid; only the private send handlers write it.
     */
    var forgotPasswordResponse: ForgotPasswordResponse? = null
        private set

    val sendOTPLiveDataEvent: LiveData<ForgotPasswordResponse?>
        get() = sendOtpResponseEvent

    private val customerNotFoundEvent = SingleLiveEvent2<Boolean?>()

    /**
     * Puts the resend button and both error visibilities in their starting state; the visibility
     * value is the same one hideOtpError posts.
     */
    init {
        resendOtpButtonEnabled.setValue(false)
        otpReachedMaxAttemptsVisibility.setValue(LoginViewModel.loginResourceId)
        otpErrorMessageVisibility.setValue(LoginViewModel.loginResourceId)
    }

    /**
     * Maps a failed send to UI state. Example: an ErrorEntity with code 429 re-enables resend and
     * shows the max-attempts message without calling otpNotSent; code 500 shows the generic
     * message and posts null to otpSentLiveData.
     */
    private fun handleOtpError(errorEntity: ErrorEntity?) {
        enableReSendOtpButton()
        try {
            // The body is decoded as MatrixBaseError only to spot CustomerNotFoundError; a
            // RuntimeException while decoding is logged and marks the send as failed, and the
            // status checks below still run.
            if (errorEntity?.throwable != null) {
                val errorResponse = convertErrorResponseTo(errorEntity.throwable, MatrixBaseError::class.java)
                if (errorResponse != null && errorResponse.code == "CustomerNotFoundError") {
                    customerNotFoundEvent.postValue(true)
                }
            }
        } catch (ex: RuntimeException) {
            Logger2.d(ex)
            otpNotSent()
        }
        // These checks use errorEntity.code, the numeric status, apart from the decoded body code
        // above; a null entity takes the generic branch.
        if (errorEntity != null && errorEntity.code == 409) {
            showOtpError(R.string.error_phone_number_conflict)
        } else if (errorEntity != null && errorEntity.code == 429) {
            showOtpError(R.string.otp_error_message_reach_max_attempts)
        } else {
            showOtpError(Base_R.string.something_wrong_error_message)
            otpNotSent()
        }
    }

    private fun setVerifyOtpLoading(loading: Boolean) {
        verifyOtpLoading.postValue(loading)
    }

    /**
     * Accepts the response only with a non-empty uuid, then stores it, posts it to otpSentLiveData
     * and sendOtpResponseEvent, and checks the mode; phoneNumber here is the mode string that
     * sendOtpRequest passes as errorCode.
     */
    private fun handleForgotPasswordOtpSent(
        forgotPasswordResponse: ForgotPasswordResponse?,
        phoneNumber: String,
    ) {
        if (forgotPasswordResponse != null && !forgotPasswordResponse.uuid.isNullOrEmpty()) {
            this.forgotPasswordResponse = forgotPasswordResponse
            // The !! holds because the isNullOrEmpty check above has just ruled out null.
            verifyOTPUUID = forgotPasswordResponse.uuid!!
            otpSent(forgotPasswordResponse)
            sendOtpResponseEvent.postValue(forgotPasswordResponse)
            checkModeToSendSms(phoneNumber)
        } else {
            otpNotSent()
        }
    }

    /**
     * Same as handleForgotPasswordOtpSent except the last step; both callers pass voiceChannel, so
     * checkVoiceOtpSent finds "voice" and posts smsSentLiveData true.
     */
    private fun handleVoiceOtpSent(
        forgotPasswordResponse: ForgotPasswordResponse?,
        phoneNumber: String,
    ) {
        if (forgotPasswordResponse != null && !forgotPasswordResponse.uuid.isNullOrEmpty()) {
            this.forgotPasswordResponse = forgotPasswordResponse
            verifyOTPUUID = forgotPasswordResponse.uuid!!
            otpSent(forgotPasswordResponse)
            sendOtpResponseEvent.postValue(forgotPasswordResponse)
            checkVoiceOtpSent(phoneNumber)
        } else {
            otpNotSent()
        }
    }

    /**
     * Routes to registration or password-reset analytics by otpAction; any other action logs
     * nothing. Example: "This_code_has_already_been_used" under PHONE_VERIFICATION logs
     * "error|otp|{ This_code_has_already_been_used }".
     */
    private fun logOtpError(action: String) {
        if (otpAction == "PHONE_VERIFICATION") {
            logRegistrationEvent("error|otp|{ $action }")
        } else if (otpAction == "FORGOT_PASSWORD") {
            logPasswordResetEvent("error|otp|{ $action }")
        }
    }

    /**
     * Calls loginAnalytics.logoutEvent with "password_reset" as its first two arguments and the
     * action as the third.
     */
    private fun logPasswordResetEvent(action: String) {
        loginAnalytics.logoutEvent(
            "password_reset",
            "password_reset",
            action
        )
    }

    /**
     * errorCode is the mode string: it goes into the request body and, on success, decides between
     * smsSentLiveData (contains "otp"), emailSentLiveData (no uuid and contains "reset_link") and
     * otpNotSent. A null dispatcher falls back to Dispatchers.IO.
     */
    fun sendOtpRequest(
        errorCode: String,
        email: String? = null,
        phone: String? = null,
        otpAction: String = this.otpAction,
        hasMobileNumberUpdated: Boolean = false,
        dispatcher: CoroutineDispatcher? = Dispatchers.IO,
    ) {
        viewModelScope.launch(dispatcher ?: Dispatchers.IO) {
            // Resend stays off from here until handleOtpError or OtpFinishedCounting turns it back
            // on; a success does not re-enable it.
            disableReSendOtpButton()
            // V3 services handle every action except forgot password while the toggle is on
            retryCall {
                if (isExistingNumberRegistrationSupported() && otpAction != "FORGOT_PASSWORD") {
                    resetPasswordServicesV3.requestOtp(
                        CustomerForgotPassword(
                            errorCode,
                            email,
                            otpAction,
                            phone
                        )
                    )
                } else {
                    resetPasswordServicesV2.requestOtp(
                        CustomerForgotPassword(
                            errorCode,
                            email,
                            otpAction,
                            phone
                        )
                    )
                }
            }.collect {
                when (it) {
                    is ViewState.Loading -> {
                        setVerifyOtpLoading(it.loading)
                    }
                    is ViewState.RenderFailure -> {
                        handleOtpError(it.errorEntity)
                    }
                    is ViewState.RenderSuccess -> {
                        // phone and hasMobileNumberUpdated are stored only on success, so a failed
                        // request leaves the previous values.
                        phoneNumberValue =
                            StringUtils.getNonNullString(phone)
                        this@OtpViewModel.isPhoneVerificationEnabled = hasMobileNumberUpdated
                        // Both safe casts turn an unexpected payload into null, which then takes
                        // the empty-uuid branch instead of throwing.
                        val response = (it.output as? MatrixBaseResponse<*>)?.data as? ForgotPasswordResponse
                        if (response?.uuid.isNullOrEmpty()) {
                            // Example: errorCode "reset_link" with no uuid posts emailSentLiveData
                            // true, while errorCode "otp" with no uuid posts no event.
                            onSuccessSendOTPUuidEmpty(errorCode)
                        } else {
                            handleForgotPasswordOtpSent(
                                response,
                                errorCode
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-enables resend; OtpStartedCounting is its counterpart and disables it.
     */
    fun OtpFinishedCounting() {
        enableReSendOtpButton()
    }

    fun OtpStartedCounting() {
        disableReSendOtpButton()
    }

    /**
     * Asks for the code by voice call on voiceChannel, carrying verifyOTPUUID from an earlier
     * send; action picks the service version as in sendOtpRequest, and a null dispatcher falls
     * back to Dispatchers.IO.
     */
    fun requestOtpPhoneCall(
        phoneNumber: String? = null,
        firstName: String? = null,
        action: String = otpAction,
        locale: String,
        isPhoneVerificationEnabled: Boolean = false,
        dispatcher: CoroutineDispatcher? = Dispatchers.IO,
    ) {
        viewModelScope.launch(dispatcher ?: Dispatchers.IO) {
            retryCall {
                if (isExistingNumberRegistrationSupported() && action != "FORGOT_PASSWORD") {
                    resetPasswordServicesV3.otpPhoneCallRequest(
                        OtpPhoneCallRequest(
                            voiceChannel,
                            phoneNumber,
                            action,
                            firstName,
                            verifyOTPUUID,
                            locale
                        )
                    )
                } else {
                    resetPasswordServicesV2.otpPhoneCallRequest(
                        OtpPhoneCallRequest(
                            voiceChannel,
                            phoneNumber,
                            action,
                            firstName,
                            verifyOTPUUID,
                            locale
                        )
                    )
                }
            }.collect {
                when (it) {
                    is ViewState.Loading -> {
                        setVerifyOtpLoading(it.loading)
                    }
                    is ViewState.RenderFailure -> {
                        handleOtpError(it.errorEntity)
                    }
                    is ViewState.RenderSuccess -> {
                        // The phone-code request button is turned off before the response is
                        // checked, even if the uuid then proves empty.
                        disableButtonRequestPhoneOtp()
                        phoneNumberValue =
                            StringUtils.getNonNullString(firstName)
                        this@OtpViewModel.isPhoneVerificationEnabled = isPhoneVerificationEnabled
                        val response = (it.output as? MatrixBaseResponse<*>)?.data as? ForgotPasswordResponse
                        if (response?.uuid.isNullOrEmpty()) {
                            // With voiceChannel as mode, "voice" does not contain "reset_link", so
                            // an empty uuid here posts no event.
                            onSuccessSendOTPUuidEmpty(voiceChannel)
                        } else {
                            handleVoiceOtpSent(
                                response,
                                voiceChannel
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the code over WhatsApp with otpChannel, email, phone, verifyOTPUUID and
     * hashedEmail; its success path matches requestOtpPhoneCall, including voiceChannel as the
     * mode.
     */
    fun requestWhatsAppOtp(
        email: String? = null,
        phone: String? = null,
        otpAction: String = this.otpAction,
        hashedEmail: String,
        hasMobileNumberUpdated: Boolean = false,
        dispatcher: CoroutineDispatcher? = Dispatchers.IO,
    ) {
        viewModelScope.launch(dispatcher ?: Dispatchers.IO) {
            retryCall {
                if (isExistingNumberRegistrationSupported() && otpAction != "FORGOT_PASSWORD") {
                    resetPasswordServicesV3.whatAppOTPRequest(
                        OtpPhoneCallRequest(
                            otpChannel,
                            email,
                            otpAction,
                            phone,
                            verifyOTPUUID,
                            hashedEmail
                        )
                    )
                } else {
                    resetPasswordServicesV2.whatAppOTPRequest(
                        OtpPhoneCallRequest(
                            otpChannel,
                            email,
                            otpAction,
                            phone,
                            verifyOTPUUID,
                            hashedEmail
                        )
                    )
                }
            }.collect {
                when (it) {
                    is ViewState.Loading -> {
                        setVerifyOtpLoading(it.loading)
                    }
                    is ViewState.RenderFailure -> {
                        handleOtpError(it.errorEntity)
                    }
                    is ViewState.RenderSuccess -> {
                        disableButtonRequestPhoneOtp()
                        phoneNumberValue = StringUtils.getNonNullString(phone)
                        this@OtpViewModel.isPhoneVerificationEnabled = hasMobileNumberUpdated
                        val response = (it.output as? MatrixBaseResponse<*>)?.data as? ForgotPasswordResponse
                        if (response?.uuid.isNullOrEmpty()) {
                            onSuccessSendOTPUuidEmpty(voiceChannel)
                        } else {
                            handleVoiceOtpSent(
                                response,
                                voiceChannel
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends label with analyticsScreen as the screen; logOtpError calls it for PHONE_VERIFICATION
     * failures.
     */
    fun logRegistrationEvent(label: String) {
        registrationAnalytics.registerEvents(
            "registration",
            "registration",
            label,
            analyticsScreen
        )
    }

    /**
     * Posts the message id first, then the visibility; hideOtpError resets only the visibility, so
     * the last id stays in otpErrorMessage.
     */
    fun showOtpError(otpErrorResourceId: Int) {
        otpErrorMessage.postValue(otpErrorResourceId)
        otpErrorMessageVisibility.postValue(LoginViewModel.defaultErrorCode)
    }

    /**
     * Checks otp against uuid. The service version comes from the otpAction field, not a
     * parameter, so otpAction must be set before this call; loading goes to verifyOtpLoadingEvent,
     * failures to the expired, invalid or already-used events, and success to otpGotVerified.
     */
    fun verifyOtp(
        context: Context,
        otp: String,
        uuid: String,
        dispatcher: CoroutineDispatcher? = Dispatchers.IO,
    ) {
        viewModelScope.launch(dispatcher ?: Dispatchers.IO) {
            retryCall {
                if (isExistingNumberRegistrationSupported() && otpAction != "FORGOT_PASSWORD") {
                    resetPasswordServicesV3.verifyOTP(
                        uuid,
                        VerifyOTPBody(otp)
                    )
                } else {
                    resetPasswordServicesV2.verifyOTP(
                        uuid,
                        VerifyOTPBody(otp)
                    )
                }
            }.collect {
                if (it is ViewState.Loading) {
                    verifyOtpLoadingEvent.postValue(it.loading)
                } else if (it is ViewState.RenderFailure) {
                    try {
                        // Stays as this label when the body decodes but meta.errorCode matches
                        // none of the four codes; then no message is shown but the failure is
                        // still logged.
                        var action = "some_thing_went_wrong"
                        val errorResponse =
                            convertErrorResponseTo(it.errorEntity.throwable, BaseResponse::class.java)
                        if (errorResponse != null) {
                            val errorCode = errorResponse.meta?.errorCode
                            // Limit exceeded and expired share the expired message and event, so
                            // these events carry no difference between them.
                            if (errorCode == limitExceededErrorCode) {
                                showOtpError(R.string.otp_error_message_expired)
                                otpExpiredErrorEvent.postValue(true)
                                action = "This_code_is_expired_._Resend_and_try_again"
                            } else if (errorCode == expiredErrorCode) {
                                showOtpError(R.string.otp_error_message_expired)
                                otpExpiredErrorEvent.postValue(true)
                                action = "This_code_is_expired_._Resend_and_try_again"
                            } else if (errorCode == invalidErrorCode) {
                                showOtpError(R.string.otp_error_message_invalid)
                                invalidOtpErrorEvent.postValue(true)
                                action =
                                    "That_doesnot_look_right_._Check_your_code_and_try_again"
                            } else if (errorCode == alreadyUsedErrorCode) {
                                showOtpError(R.string.otp_error_message_already_used)
                                otpAlreadyUsedErrorEvent.postValue(true)
                                action = "This_code_has_already_been_used"
                            }
                        }
                        // A body that cannot be decoded is treated as an invalid code rather than
                        // a generic failure.
                        if (errorResponse == null) {
                            showOtpError(R.string.otp_error_message_invalid)
                            invalidOtpErrorEvent.postValue(true)
                            action = "That_doesnot_look_right_._Check_your_code_and_try_again"
                        }
                        // Runs only if nothing above threw; a RuntimeException skips logging and
                        // shows no message.
                        logOtpError(action)
                    } catch (ex: RuntimeException) {
                        Logger2.d(ex)
                    }
                } else if (it is ViewState.RenderSuccess) {
                    // A missing or differently typed payload, or an empty uuid, ends here with no
                    // event.
                    val data = (it.output as? MatrixBaseResponse<*>)?.data as? OtpVerifyResponse
                    if (data != null) {
                        if (data.uuid.length > 0) {
                            // Later phone call or WhatsApp requests carry this verified uuid in
                            // place of the one from the send.
                            verifyOTPUUID = data.uuid
                            otpGotVerified(data)
                            // The Braze attribute otp_verified is set for every action except
                            // address phone verification and forgot password, after otpGotVerified
                            // has posted its event.
                            if (otpAction != "ADDRESS_PHONE_VERIFICATION" &&
                                otpAction != "FORGOT_PASSWORD"
                            ) {
                                BrazeHelper.setCustomBooleanAttribute(context, "otp_verified", true)
                            }
                        }
                    }
                }
            }
        }
    }

    fun disableButtonRequestPhoneOtp() {
        buttonRequestPhoneOtp.postValue(false)
    }

    fun disableReSendOtpButton() {
        resendOtpButtonEnabled.postValue(false)
    }

    fun enableReSendOtpButton() {
        resendOtpButtonEnabled.postValue(true)
    }

    fun getOtpVerifiedEvent(): LiveData<OtpVerifyResponse?> {
        return otpVerifiedEvent
    }

    /**
     * Reads the existing_number_registration toggle on every call; the request lambdas call it
     * each time they run, so a toggle change affects the next request.
     */
    fun isExistingNumberRegistrationSupported(): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("existing_number_registration")
    }

    fun getInvalidOtpErrorEvent(): LiveData<Boolean?> {
        return invalidOtpErrorEvent
    }

    fun getOtpAlreadyUsedErrorEvent(): LiveData<Boolean?> {
        return otpAlreadyUsedErrorEvent
    }

    fun getOtpExpiredErrorEvent(): LiveData<Boolean?> {
        return otpExpiredErrorEvent
    }

    fun getOtpVerifiedSuccessfullyEvent(): LiveData<Boolean?> {
        return otpVerifiedSuccessfullyEvent
    }

    fun getOtpPhoneUpdateVerificationEvent(): LiveData<String?> {
        return otpPhoneUpdateVerificationEvent
    }

    fun getVerifyOtpLoadingEvent(): LiveData<Boolean?> {
        return verifyOtpLoadingEvent
    }

    /** Loading of the code requests (send, call, WhatsApp), as the screens observe it. */
    fun loadingEvent(): LiveData<Boolean?> = verifyOtpLoading

    /**
     * Returns the same object as loadingEvent.
     */
    fun getLoadingEvent(): LiveData<Boolean?> = verifyOtpLoading

    fun errorEvent(): LiveData<ErrorEntity> = otpErrorEvent

    /**
     * Returns the same object as errorEvent.
     */
    fun getErrorEvent(): LiveData<ErrorEntity> = otpErrorEvent

    /** True while the new password typed on the reset screen breaks the password rules. */
    val passwordError = SingleLiveEvent2<Boolean?>()

    /**
     * Only flips passwordError, as clearPasswordValidation does the other way; no password check
     * happens here.
     */
    fun showPasswordValidation() {
        passwordError.postValue(true)
    }

    fun clearPasswordValidation() {
        passwordError.postValue(false)
    }

    /**
     * Posts the same visibility value init sets, leaving otpErrorMessage unchanged.
     */
    fun hideOtpError() {
        otpErrorMessageVisibility.postValue(LoginViewModel.loginResourceId)
    }

    fun otpNotSent() {
        otpSentLiveData.postValue(null)
    }

    /**
     * Posts the response on success; otpNotSent posts null on failure.
     */
    fun otpSent(data: ForgotPasswordResponse) {
        otpSentLiveData.postValue(data)
    }

    /**
     * Case-insensitive: "OTP" and "sms_otp" both match; any other mode calls otpNotSent.
     */
    private fun checkModeToSendSms(emailOrPhone: String) {
        if (emailOrPhone.contains(otpKeyword, true)) {
            smsSentLiveData.postValue(true)
        } else {
            otpNotSent()
        }
    }

    /**
     * Reached only when the send response has no uuid; a mode without "reset_link" posts nothing.
     */
    private fun onSuccessSendOTPUuidEmpty(emailOrPhone: String) {
        if (emailOrPhone.contains(resetLinkKeyword, true)) emailSentLiveData.postValue(true)
    }

    /**
     * Picks the success event by otpAction; FORGOT_PASSWORD also logs "otp_verified_successfully",
     * and any unlisted action, PHONE_VERIFICATION among them, falls to the plain success event.
     */
    private fun otpGotVerified(otpVerifyResponse: OtpVerifyResponse?) {
        when (otpAction) {
            "ADDRESS_PHONE_VERIFICATION" -> otpPhoneUpdateVerificationEvent.postValue(
                StringUtils.getNonNullString(otpVerifyResponse?.uuid)
            )
            "PHONE_UPDATE_VERIFICATION" -> if (openIntent == PasswordConstants.phoneUpdateIntent) otpVerifiedSuccessfullyEvent.postValue(true) else otpPhoneUpdateVerificationEvent.postValue(
                StringUtils.getNonNullString(otpVerifyResponse?.uuid)
            )
            "ACCOUNT_VERIFICATION" -> otpVerifiedEvent.postValue(otpVerifyResponse)
            "FORGOT_PASSWORD" -> {
                otpVerifiedSuccessfullyEvent.postValue(true)
                logPasswordResetEvent("otp_verified_successfully")
            }
            else -> otpVerifiedSuccessfullyEvent.postValue(true)
        }
    }

    /**
     * Unlike checkModeToSendSms, a mode without "voice" posts nothing rather than calling
     * otpNotSent.
     */
    private fun checkVoiceOtpSent(emailOrPhone: String) {
        if (emailOrPhone.contains(voiceChannel, true)) {
            smsSentLiveData.postValue(true)
        }
    }

    /**
     * The four error codes are compared with meta.errorCode of a failed verify; otpChannel and
     * voiceChannel are the channel values sent with WhatsApp and voice call requests, and
     * voiceChannel also serves as their mode string.
     */
    companion object {
        val expiredErrorCode = "OtpExpiredError"
        val invalidErrorCode = "InvalidOtpError"
        val alreadyUsedErrorCode = "OtpAlreadyUsedError"
        val limitExceededErrorCode = "OtpVerificationLimitExceededError"
        val otpChannel = "otp"
        val voiceChannel = "voice"
        /** The action of a phone number verification code. */
        val phoneVerificationType = "PHONE_VERIFICATION"

        /** The mode a code is requested in by the login form (a one-time code). */
        @JvmStatic
        fun getErrorCode(): String = otpChannel
    }
}
