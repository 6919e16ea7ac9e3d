/*
 * Drives the screens that verify an address phone number by one-time code. It asks the remote
 * services to send a code by SMS, email mode, voice call or WhatsApp, then verifies the code the
 * user types. Each request runs through execute and switchState, whose lambdas post loading,
 * success and error states into single-shot LiveData events that the view observes. A successful
 * send stores the returned uuid in verifyOtpUUID and uuidData, and the later voice-call and
 * WhatsApp requests send that uuid back, so sendOTP must succeed first. Verification goes to a V2
 * or V3 service picked by a feature toggle, and server error codes become an error message plus a
 * typed event.
 */
package com.cysanex.base.feature.address.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.jalladex.persistence.data.login.OtpPhoneCallRequest
import com.jalladex.persistence.data.login.OtpVerifyResponse
import com.jalladex.persistence.data.login.VerifyOTPBody
import com.cysanex.base.R
import com.cysanex.base.feature.address.remote.AddressPhoneNumberVerification
import com.cysanex.base.feature.address.remote.AddressVerifyOTPV3
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.MatrixBaseError
import com.cysanex.base.model.data.MatrixBaseResponse
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent
import com.cysanex.base.viewmodel.SingleLiveEvent2
import config.BuildFlags
import app.impression.getContextString
import app.logging.Logger2

/**
 * OtpPhoneServices handles sending, voice-call and WhatsApp requests and V2 verification;
 * otpVerifyV3Service is used only by verifyOTPV3.
 */
class AddressOtpViewModel(
    application: Application,
    schedulerProvider: DataSourceProvider,
    private val OtpPhoneServices: AddressPhoneNumberVerification,
    private val otpVerifyV3Service: AddressVerifyOTPV3
) : DataViewModel(application, schedulerProvider) {

    companion object {
        /**
         * The visibility events post these, so they can be passed straight to setVisibility.
         */
        val VISIBLE = View.VISIBLE
        val GONE = View.GONE

        /**
         * Server error codes matched against the code parsed from a failed verify response.
         * OtpVerificationLimitExceededError gets the same handling as OtpExpiredError: the expired
         * message and otpExpiredErrorEvent.
         */
        val OtpExpiredError = "OtpExpiredError"
        val InvalidOtpError = "InvalidOtpError"
        val OtpAlreadyUsedError = "OtpAlreadyUsedError"
        val OtpVerificationLimitExceededError = "OtpVerificationLimitExceededError"

        val OTP = "otp"

        /**
         * Default for otpAction; otpGotVerified compares otpAction with it to choose which success
         * event to fire.
         */
        val ADDRESS_PHONE_VERIFICATION = "ADDRESS_PHONE_VERIFICATION"
        val Phone_Verification_BottomSheet_Fragment = "Phone_Verification_BottomSheet_Fragment"
        /**
         * requestType of voice-call requests, and the mode given to onSuccessSendOTPUuidEmpty by
         * both call and WhatsApp paths, where it never matches OTP_EMAIL.
         */
        val VoiceOTP = "voice"
    }

    /**
     * Last send response that carried a non-empty uuid; verification does not change it.
     */
    var uuidData: ForgotPasswordResponse? = null
    /**
     * Default action for every send request and the switch read by otpGotVerified, so changing it
     * alters both.
     */
    var otpAction: String = ADDRESS_PHONE_VERIFICATION
    var openIntent: String = ""
    val OTP_SMS: String = "otp"

    val OTP_EMAIL: String = "reset_link"
    var phoneNumberValue: String = ""
    /**
     * Compared with MatrixBaseError.code in onGetSendOTPError; a match fires customerNotFoundEvent
     * instead of the not-sent result.
     */
    var customerNotFoundError: String = "CustomerNotFoundError"

    val otpErrorMessage = SingleLiveEvent<String>()

    /**
     * Starts GONE so the error label stays hidden until showOtpError makes it VISIBLE.
     */
    val otpErrorMessageVisibility = SingleLiveEvent<Int>().apply { this.value = GONE }

    val otpReachedMaxAttemptsVisibility = SingleLiveEvent<Int>().apply { this.value = GONE }

    /**
     * Starts disabled. It is disabled while sendOTP loads or a countdown runs, and enabled on send
     * errors or when the countdown ends.
     */
    val resendOtpButtonEnabled = SingleLiveEvent<Boolean>().apply { value = false }

    private val otpExpiredError = SingleLiveEvent2<Boolean>()

    private val invalidOtpError = SingleLiveEvent2<Boolean>()

    private val otpAlreadyUsedError = SingleLiveEvent2<Boolean>()

    private val otpVerifiedSuccessfully = SingleLiveEvent2<Boolean>()

    private val otpPhoneUpdateVerificationData = SingleLiveEvent2<String>()

    val smsSentLiveData = SingleLiveEvent2<Boolean>()

    val emailSentLiveData = SingleLiveEvent2<Boolean>()

    /**
     * A null value means the code was not sent; a response means it was.
     */
    val otpSentLiveData = SingleLiveEvent2<ForgotPasswordResponse?>()

    private val sendOTPLiveData = SingleLiveEvent2<DataWrapper<MatrixBaseResponse<ForgotPasswordResponse?>>?>()

    private val verifyOtpLoading = SingleLiveEvent2<Boolean>()

    private val customerNotFound = SingleLiveEvent2<Boolean>()

    val buttonRequestPhoneOtp = SingleLiveEvent2<Boolean>()

    /**
     * Read-only LiveData views over the private events, so only this class can post to them.
     */
    val customerNotFoundEvent: LiveData<Boolean>
        get() = customerNotFound

    val invalidOtpErrorEvent: LiveData<Boolean>
        get() = invalidOtpError


    val otpAlreadyUsedErrorEvent: LiveData<Boolean>
        get() = otpAlreadyUsedError

    val otpExpiredErrorEvent: LiveData<Boolean>
        get() = otpExpiredError

    val otpPhoneUpdateVerificationEvent: LiveData<String>
        get() = otpPhoneUpdateVerificationData

    val otpVerifiedSuccessfullyEvent: LiveData<Boolean>
        get() = otpVerifiedSuccessfully

    val sendOTPLiveDataEvent: LiveData<DataWrapper<MatrixBaseResponse<ForgotPasswordResponse?>>?>
        get() = sendOTPLiveData

    val verifyOtpLoadingEvent: LiveData<Boolean>
        get() = verifyOtpLoading

    /**
     * uuid from the latest successful send or verification. It stays empty until then, and call or
     * WhatsApp requests made earlier carry that empty uuid.
     */
    var verifyOtpUUID: String = ""

    private fun checkModeToSendSms(mode: String) {
        // Case-insensitive, so "OTP" and "otp" both count as SMS; any other mode, such as
        // "reset_link", posts the not-sent result.
        if (mode.equals(OTP_SMS, ignoreCase = true)) {
            smsSentLiveData.postValue(true)
        } else {
            otpNotSent()
        }
    }


    private fun onGetSendOTPError(errorResponse: DataWrapper<MatrixBaseResponse<ForgotPasswordResponse?>>) {
        // sendOTP's error lambda has already posted this same error state before calling here; the
        // call and WhatsApp paths rely on this post alone.
        sendOTPLiveData.postValue(errorResponse.error(errorResponse.errorEntity))
        enableReSendOtpButton()
        try {
            // Parses the failure body as MatrixBaseError. A null result posts nothing more, and a
            // RuntimeException while parsing is logged and treated as not sent.
            convertErrorResponseTo(
                errorResponse.errorEntity.throwable,
                MatrixBaseError::class.java
            )?.run {
                when (this.code) {
                    customerNotFoundError -> {
                        customerNotFound.postValue(true)
                    }
                    else -> {
                        otpNotSent()
                    }
                }
            }
        } catch (ex: RuntimeException) {
            Logger2.d(ex)
            otpNotSent()
        }
    }


    private fun onSuccessSendOTP(
        it: DataWrapper<MatrixBaseResponse<ForgotPasswordResponse?>>,
        mode: String
    ) {
        // Repeats the caller's non-empty uuid check. The uuid is stored before any event is
        // posted, so observers reacting to them read the new value.
        it.data.data?.let { uuidResponse ->
            if (uuidResponse.uuid.isNullOrEmpty().not()) {
                uuidData = uuidResponse
                verifyOtpUUID = uuidResponse.uuid!!
                // For mode "otp" this posts smsSent. For any other mode it posts null to
                // otpSentLiveData just before otpSent posts the response.
                checkModeToSendSms(mode)
                otpSent(uuidResponse)
                sendOTPLiveData.postValue(it.success(it.data))
            } else {
                otpNotSent()
            }
        } ?: run {
            otpNotSent()
        }
    }

    /**
     * An empty uuid counts as success only for email mode. For "otp" or "voice" nothing is posted,
     * so the screen gets neither a sent nor a not-sent result.
     */
    private fun onSuccessSendOTPUuidEmpty(mode: String) {
        if (mode.equals(OTP_EMAIL, ignoreCase = true)) {
            emailSentLiveData.postValue(true)
        }
    }

    /**
     * Same as onSuccessSendOTP for the voice-call and WhatsApp paths, but with no SMS or mode
     * check.
     */
    private fun onSuccessSendPhoneCallOTP(it: DataWrapper<MatrixBaseResponse<ForgotPasswordResponse?>>) {
        it.data.data?.let { uuidResponse ->
            if (uuidResponse.uuid.isNullOrEmpty().not()) {
                verifyOtpUUID = uuidResponse.uuid!!
                uuidData = uuidResponse
                otpSent(uuidResponse)
                sendOTPLiveData.postValue(it.success(it.data))
            } else {
                otpNotSent()
            }
        } ?: run {
            otpNotSent()
        }
    }


    private fun otpGotVerified(otpVerifyResponse: OtpVerifyResponse?) {
        // Plain string equality with the default action; any other otpAction fires the boolean
        // success event instead of the uuid event.
        if (otpAction == ADDRESS_PHONE_VERIFICATION) {
            otpPhoneUpdateVerificationData.postValue(
                StringUtils.getNonNullString(
                    otpVerifyResponse?.uuid
                )
            )
        } else {

            otpVerifiedSuccessfully.postValue(true)
        }

    }

    /**
     * On success, only result true with a non-empty uuid stores the uuid and reports verification.
     * A false result or empty uuid just clears the loading flag.
     */
    private fun verifyOTPV2(context: Context, otp: String, action: String) {
        execute(true, OtpPhoneServices.verifyOTP(action, VerifyOTPBody(otp))) {
            switchState(it, {
                verifyOtpLoading.postValue(true)
            }, { wrapper ->
                verifyOtpLoading.postValue(false)
                wrapper.data?.let {
                    if (it.result) {
                        if (it.data?.uuid?.isNotEmpty() == true) {
                            verifyOtpUUID = it.data?.uuid!!
                            otpGotVerified(it.data)
                        }
                    }
                }
            }, { errorWrapper ->
                verifyOtpLoading.postValue(false)
                try {
                    // Parses the failure as MatrixBaseResponse and reads error?.code. The when has
                    // no else, so an unlisted code shows nothing; a null parse result shows the
                    // invalid-code message.
                    convertErrorResponseTo(
                        errorWrapper.errorEntity.throwable,
                        MatrixBaseResponse::class.java
                    )
                        ?.run {
                            when (this.error?.code) {
                                OtpVerificationLimitExceededError -> {
                                    showOtpError(
                                        context.getContextString(R.string.otp_error_message_expired)

                                    )
                                    otpExpiredError.postValue(true)
                                }
                                OtpExpiredError -> {
                                    showOtpError(
                                        context.getContextString(R.string.otp_error_message_expired)
                                    )
                                    otpExpiredError.postValue(true)
                                }
                                InvalidOtpError -> {
                                    showOtpError(
                                        context.getContextString(R.string.otp_error_message_invalid)
                                    )
                                    invalidOtpError.postValue(true)
                                }
                                OtpAlreadyUsedError -> {
                                    showOtpError(
                                        context.getContextString(R.string.otp_error_message_already_used)

                                    )
                                    otpAlreadyUsedError.postValue(true)
                                }
                            }
                        }
                        ?: run {
                            showOtpError(
                                context.getContextString(R.string.otp_error_message_invalid)
                            )
                            invalidOtpError.postValue(true)
                        }
                } catch (ex: RuntimeException) {
                    // Parse failures are only logged; the loading flag was already cleared above.
                    Logger2.d(ex)
                }
            })
        }
    }

    private fun verifyOTPV3(context: Context, otp: String, action: String) {
        execute(true, otpVerifyV3Service.verifyOTPV3(action, VerifyOTPBody(otp))) {
            switchState(it, {
                verifyOtpLoading.postValue(true)
            }, { wrapper ->
                verifyOtpLoading.postValue(false)
                wrapper.data?.let {
                    if (it.result) {
                        // isNullOrBlank rejects a uuid such as "  ", which V2's isNotEmpty check
                        // would accept.
                        if (it.data?.uuid.isNullOrBlank()
                                .not()
                        ) {
                            verifyOtpUUID = it.data?.uuid ?: ""
                            otpGotVerified(it.data)
                        }
                    }
                }
            }, { errorWrapper ->
                verifyOtpLoading.postValue(false)
                try {
                    // V3 failures parse as BaseResponse and take the code from meta?.errorCode;
                    // the code-to-message mapping matches V2.
                    convertErrorResponseTo(
                        errorWrapper.errorEntity.throwable,
                        BaseResponse::class.java
                    )
                        ?.run {
                            when (this.meta?.errorCode) {
                                OtpVerificationLimitExceededError -> {
                                    showOtpError(
                                        context.getContextString(R.string.otp_error_message_expired)

                                    )
                                    otpExpiredError.postValue(true)
                                }
                                OtpExpiredError -> {
                                    showOtpError(
                                        context.getContextString(R.string.otp_error_message_expired)
                                    )
                                    otpExpiredError.postValue(true)
                                }
                                InvalidOtpError -> {
                                    showOtpError(
                                        context.getContextString(R.string.otp_error_message_invalid)
                                    )
                                    invalidOtpError.postValue(true)
                                }
                                OtpAlreadyUsedError -> {
                                    showOtpError(
                                        context.getContextString(R.string.otp_error_message_already_used)

                                    )
                                    otpAlreadyUsedError.postValue(true)
                                }
                            }
                        }
                        ?: run {
                            showOtpError(
                                context.getContextString(R.string.otp_error_message_invalid)
                            )
                            invalidOtpError.postValue(true)
                        }
                } catch (ex: RuntimeException) {
                    Logger2.d(ex)
                }
            })
        }
    }

    /**
     * Called by the view when its resend countdown ends; OtpStartedCounting below is called when
     * it starts.
     */
    fun OtpFinishedCounting() {
        enableReSendOtpButton()
    }

    fun OtpStartedCounting() {
        disableReSendOtpButton()
    }

    /**
     * Only posts false; nothing in this class posts true to buttonRequestPhoneOtp.
     */
    fun disableButtonRequestPhoneOtp() {
        buttonRequestPhoneOtp.postValue(false)
    }

    fun disableReSendOtpButton() {
        resendOtpButtonEnabled.postValue(false)
    }

    fun enableReSendOtpButton() {
        resendOtpButtonEnabled.postValue(true)
    }

    /**
     * Posting null is the not-sent signal read from otpSentLiveData.
     */
    fun otpNotSent() {

        otpSentLiveData.postValue(null)
    }

    fun otpSent(data: ForgotPasswordResponse) {
        otpSentLiveData.postValue(data)
    }

    /**
     * mode picks the channel, "otp" for SMS or "reset_link" for email. action takes otpAction's
     * value at call time.
     */
    fun sendOTP(
        mode: String,
        email: String? = null,
        phone: String? = null,
        action: String = otpAction
    ) {

        execute(true, OtpPhoneServices.sendOtp(
            CustomerForgotPassword(
                mode = mode,
                email = email,
                action = action,
                phone = phone
            )
        )) {
            switchState(it, {
                // The resend button stays disabled while the request is in flight.
                sendOTPLiveData.postValue(it.loading())
                disableReSendOtpButton()
            }, { success ->
                phoneNumberValue = StringUtils.getNonNullString(phone)
                // Example: uuid "abc" goes to onSuccessSendOTP. An empty uuid or missing data goes
                // to onSuccessSendOTPUuidEmpty, which acts only for "reset_link".
                success.data.data?.uuid?.takeIf { it.isNotEmpty() }?.let {
                    onSuccessSendOTP(success, mode)
                }
                    ?: run {
                        onSuccessSendOTPUuidEmpty(mode)
                    }
            }, {
                sendOTPLiveData.postValue(it.error(it.errorEntity))
                enableReSendOtpButton()
                onGetSendOTPError(it)
            })
        }
    }

    fun sendOTPWithPhoneCall(
        email: String? = null,
        phone: String? = null,
        action: String = otpAction,
        locale: String
    ) {
        // Requests a voice call carrying verifyOtpUUID from the earlier send. Unlike sendOTP,
        // loading does not disable the resend button and success does not update phoneNumberValue.
        execute(
            true, OtpPhoneServices.otpPhoneCallRequest(
                OtpPhoneCallRequest(
                    requestType = VoiceOTP,
                    email = email,
                    phone = phone,
                    action = action,
                    uuid = verifyOtpUUID,
                    locale = locale
                )
            )
        ) {
            // A success first disables the phone OTP request button, whatever uuid came back.
            switchState(it, {
                sendOTPLiveData.postValue(it.loading())

            }, { success ->
                disableButtonRequestPhoneOtp()
                success.data.data?.uuid?.takeIf { it.isNotEmpty() }?.let {
                    onSuccessSendPhoneCallOTP(success)
                }
                    ?: run {
                        onSuccessSendOTPUuidEmpty(VoiceOTP)
                    }
            }, {
                onGetSendOTPError(it)
            })
        }
    }


    fun sendOTPWithWhatsApp(
        email: String? = null,
        phone: String? = null,
        action: String = otpAction,
        locale: String
    ) {
        // Requests a WhatsApp code with requestType OTP_SMS and the stored verifyOtpUUID; the
        // success and error handling follow the voice-call path.
        execute(
            true,
            OtpPhoneServices.whatAppOTPRequest(
                OtpPhoneCallRequest(
                    requestType = OTP_SMS,
                    email = email,
                    phone = phone,
                    action = action,
                    uuid = verifyOtpUUID,
                    locale = locale
                )
            )
        ) {
            switchState(it, {

                sendOTPLiveData.postValue(it.loading())

            }, { success ->
                disableButtonRequestPhoneOtp()
                phoneNumberValue = StringUtils.getNonNullString(phone)
                success.data.data?.uuid?.takeIf { it.isNotEmpty() }?.let {
                    onSuccessSendPhoneCallOTP(success)
                }
                    ?: run {
                        // Mode "voice" fails the email check, so an empty uuid here posts nothing.
                        onSuccessSendOTPUuidEmpty(VoiceOTP)
                    }
            }, {
                onGetSendOTPError(it)
            })
        }
    }


    /**
     * Posts the message text, then makes the label visible.
     */
    fun showOtpError(errorMsg: String) {
        otpErrorMessage.postValue(errorMsg)
        otpErrorMessageVisibility.postValue(VISIBLE)
    }

    /**
     * Only hides the label; the last message stays in otpErrorMessage.
     */
    fun hideOtpError() {

        otpErrorMessageVisibility.postValue(GONE)
    }

    fun isOTPMandatoryDisable(): Boolean {
        // A build-time flag, independent of this view model's state.
        return BuildFlags.DISABLE_OTP_MANDATORY
    }

    /**
     * The "existing_number_registration" toggle selects V3, otherwise V2. The uuid argument is
     * forwarded as the action parameter of either verifier.
     */
    fun verifyOtp(context: Context, otp: String, uuid: String) {
        if (FeatureToggleHelperImp.isFeatureSupported("existing_number_registration")) {
            verifyOTPV3(context, otp, uuid)
        } else {
            verifyOTPV2(context, otp, uuid)
        }
    }
}
