/*
 * Runs email login by password or by one-time code, and sends that code. The screen stores the
 * password or code through the setters, then calls passwordLogin or otpLogin with the user name.
 * Each call runs a use case on a coroutine with three callbacks (progress, success, error), and
 * each callback writes a copy of the state captured before launch into Compose state and reports
 * an analytics event. Login attempts share auth0ApiState, tagged with CallingFrom to show which
 * path produced them. Sending the code has its own otpApiState, and error merges the two.
 */
package com.teldatec.identity.ui.login.password

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldatec.identity.domain.login.models.login.Auth0ApiState
import com.teldatec.identity.domain.login.models.login.CallingFrom
import com.teldatec.identity.domain.login.models.login.LoginErrorResponse
import com.teldatec.identity.domain.login.models.login.OtpApiState
import com.teldatec.identity.ui.login.analytics.LoginFormAnalytics
import com.teldatec.identity.ui.login.constents.ApiErrorCodes
import com.teldatec.identity.ui.login.constents.OtpActions
import com.teldatec.identity.ui.login.constents.OtpModes
import com.teldatec.identity.usecase.login.auth.OtpLoginUseCase
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase
import com.teldatec.identity.usecase.login.otp.SendOtpUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PasswordAndOtpViewModel @Inject constructor(
    private val passwordLoginUseCase: PasswordLoginUseCase,
    private val sendOtpUseCase: SendOtpUseCase,
    private val otpLoginUseCase: OtpLoginUseCase,
    private val loginFormAnalytics: LoginFormAnalytics
) :
    ViewModel() {
    /**
     * Plain fields, not Compose state: the launched coroutine reads them when it invokes the use
     * case, so setPassword or setOtp must run before the matching login call.
     */
    private var _password = ""
    private var _otp = ""
    /**
     * Starts at 30 and is exposed read-only through counter.
     */
    private val _counter = mutableStateOf(30)

    private val _auth0ApiState = mutableStateOf(
        Auth0ApiState(
            isLoading = false
        )
    )

    /**
     * Read-only State views, so only this class can write the backing values.
     */
    val counter: State<Int> = _counter
    val auth0ApiState: State<Auth0ApiState> = _auth0ApiState

    private val _otpApiState = mutableStateOf(
        OtpApiState(
            isLoading = false
        )
    )

    val otpApiState: State<OtpApiState> = _otpApiState


    /**
     * Compares the code with ApiErrorCodes constant names, so "UnAuthorized" maps to
     * otp_login_failed_wrong_otp. Any unmatched code, including an empty one, falls through to
     * otp_login_failed_api_error.
     */
    private fun hitOTPLoginErrorEvents(response: LoginErrorResponse) {
        val errorCode = response.meta.errorCode
        if (errorCode == ApiErrorCodes.ToManyAttempt.name)
            hitAnalyticsEvent("email_login_otp", "otp_login_failed_account_blocked")
        else if (errorCode == ApiErrorCodes.MaximumLimitExceed.name)
            hitAnalyticsEvent("email_login_otp", "otp_login_failed_too_many_requests")
        else if (errorCode == ApiErrorCodes.UnAuthorized.name)
            hitAnalyticsEvent("email_login_otp", "otp_login_failed_wrong_otp")
        else
            hitAnalyticsEvent("email_login_otp", "otp_login_failed_api_error")
    }

    /**
     * Uses the same mapping as the OTP path, but with password actions and labels.
     */
    private fun hitPasswordLoginErrorEvents(response: LoginErrorResponse) {
        val errorCode = response.meta.errorCode
        if (errorCode == ApiErrorCodes.ToManyAttempt.name)
            hitAnalyticsEvent("email_login_password", "password_login_failed_account_blocked")
        else if (errorCode == ApiErrorCodes.MaximumLimitExceed.name)
            hitAnalyticsEvent("email_login_password", "password_login_failed_too_many_requests")
        else if (errorCode == ApiErrorCodes.UnAuthorized.name)
            hitAnalyticsEvent("email_login_password", "password_login_failed_wrong_password")
        else
            hitAnalyticsEvent("email_login_password", "password_login_failed_api_error")
    }

    fun hitAnalyticsEvent(action: String, label: String) {
        loginFormAnalytics.hitLoginEvents(action, label)
    }

    /**
     * A login error wins whenever its message is non-empty; otherwise the OTP error is returned
     * with "" for missing parts. Example: login message null, OTP message "m" and code "c" gives
     * ("m", "c"). A login error with a code but an empty message also falls through to the OTP
     * pair.
     */
    val error: Pair<String, String>
        get() {
            val auth0ApiErrorMessage = auth0ApiState.value.errorMessages?.meta?.message
            if (!auth0ApiErrorMessage.isNullOrEmpty())
                return Pair(auth0ApiErrorMessage, auth0ApiState.value.errorMessages?.meta?.errorCode ?: "")
            else {
                val otpApiErrorMessage = otpApiState.value.errorMessages?.meta?.message ?: ""
                val otpApiErrorCode = otpApiState.value.errorMessages?.meta?.errorCode ?: ""
                return Pair(otpApiErrorMessage, otpApiErrorCode)
            }
        }


    fun setOtp(otp: String) {
        _otp = otp
    }

    override fun onCleared() {
        // Cancels any login or send coroutine still running before the ViewModel is torn down.
        viewModelScope.cancel()
        super.onCleared()
    }

    fun setPassword(password: String) {
        _password = password
    }

    /**
     * The dispatcher parameter defaults to IO. State writes and analytics calls happen on whatever
     * dispatcher is passed.
     */
    fun otpLogin(userName: String, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // This snapshot is taken before launch, and every callback copies it rather than the
        // latest value. An errorMessages left from an earlier attempt therefore survives into the
        // success state unless resetApiState ran first.
        val currentState = _auth0ApiState.value
        viewModelScope.launch(dispatcher) {
            // Only a true progress flag changes state; isLoading goes back to false only in the
            // success or error callback.
            otpLoginUseCase.invoke(userName, _otp, { isShowProgress ->
                if (isShowProgress) {
                    _auth0ApiState.value =
                        currentState.copy(isLoading = true, callingFrom = CallingFrom.CallingFromOtp)
                }
            }, { data ->
                _auth0ApiState.value = currentState.copy(
                    isLoading = false,
                    successResponse = data,
                    callingFrom = CallingFrom.CallingFromOtp
                )
                hitAnalyticsEvent("email_login_otp", "otp_login_succeeded")
            }, { error ->
                _auth0ApiState.value = currentState.copy(
                    isLoading = false,
                    errorMessages = error,
                    callingFrom = CallingFrom.CallingFromOtp
                )
                hitOTPLoginErrorEvents(error)
            })
        }
    }


    fun passwordLogin(userName: String, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // Mirrors otpLogin, but reads _password and tags results with CallingFromPassword so
        // observers can tell the paths apart.
        val currentState = _auth0ApiState.value
        viewModelScope.launch(dispatcher) {
            passwordLoginUseCase.invoke(userName, _password, { isShowProgress ->
                if (isShowProgress) {
                    _auth0ApiState.value =
                        currentState.copy(isLoading = true, callingFrom = CallingFrom.CallingFromPassword)
                }
            }, { data ->
                _auth0ApiState.value = currentState.copy(
                    isLoading = false,
                    successResponse = data,
                    callingFrom = CallingFrom.CallingFromPassword
                )
                hitAnalyticsEvent("email_login_password", "password_login_succeeded")
            }, { error ->
                _auth0ApiState.value = currentState.copy(
                    isLoading = false,
                    errorMessages = error,
                    callingFrom = CallingFrom.CallingFromPassword
                )
                hitPasswordLoginErrorEvents(error)
            })
        }
    }

    /**
     * Works from the current value, not a snapshot, so callingFrom is kept while the loading flag
     * and both results are cleared.
     */
    fun resetApiState() {
        _auth0ApiState.value = auth0ApiState.value.copy(
            isLoading = false,
            errorMessages = null,
            successResponse = null
        )
    }

    /**
     * Clears the send-code state the same way, leaving its other fields as they are.
     */
    fun resetOtpApiState() {
        _otpApiState.value = otpApiState.value.copy(isLoading = false, errorMessages = null, successResponse = null)
    }

    fun sendOtp(
        userName: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        isShowProgressBar: Boolean=true
    ) {
        // Same snapshot rule as the login calls, applied to otpApiState.
        val currentState = _otpApiState.value
        viewModelScope.launch(dispatcher) {
            // Mode and action are fixed here. With isShowProgressBar false, the loading flag is
            // never set, yet success and error are still written.
            sendOtpUseCase.invoke(OtpModes.OTP.mode, userName, OtpActions.EmailVerification.action, null, { isShowProgress ->
                if (isShowProgressBar&&isShowProgress) _otpApiState.value = currentState.copy(isLoading = true)
            }, {
                _otpApiState.value = currentState.copy(isLoading = false, successResponse = it)
            }, {
                _otpApiState.value = currentState.copy(isLoading = false, errorMessages = it)
            })
        }
    }
}
