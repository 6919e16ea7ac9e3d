package com.jalladex.carrefouruae.feature.login.viewmodel

import android.app.Application
import android.content.Context
import android.util.Base64
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.biometric.TextCipher
import app.config.AuthTokenStore
import app.password.PasswordStrengthViewModel
import app.remote.api.ProfileApi
import auth.api.CustomerTokenService
import auth.api.LoginService2
import auth.api.PasswordRecoveryService
import auth.api.RefreshTokenService
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.MatrixBaseResponse
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.facebook.AccessToken
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.teldatec.identity.data.login.AuthenticationHelper
import com.teldatec.identity.domain.login.models.auth.RevokeTokenBody
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.user.FindCustomerModel
import com.teldatec.identity.ui.login.analytics.ILoginAnalytics
import com.teldatec.identity.ui.login.constents.ApiErrorCodes
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics
import profile.viewmodel.ProfileViewModel
import ui.password.PasswordViewModel

/**
 * The login flow of LoginActivity and its fragments: the user-name lookup that decides the next
 * screen (password, new password, account verification, registration), password login, the OTP
 * and reset-password steps through the child view models, and the events the activity navigates
 * on. Written from its callers; LoginModule builds it.
 */
class LoginViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val loginService: CustomerTokenService,
    private val auth0Service: LoginService2,
    private val baseSharedPreferences: BaseSharedPreferences,
    val passwordViewModel: PasswordViewModel,
    val newPasswordViewModel: NewPasswordViewModel,
    val restorePasswordViewModel: PasswordStrengthViewModel,
    val otpViewModel: OtpViewModel,
    private val authHelper: AuthenticationHelper,
    private val resetPasswordServicesV2: PasswordRecoveryService,
    private val auth0RefreshService: RefreshTokenService,
    private val loginAnalytics: ILoginAnalytics,
    private val registerAnalytics: IRegisterAnalytics,
    private val userProfileServices: ProfileApi,
    /** The content-cards tracker LoginModule hands in; the screens report the login status to it themselves. */
    private val brazeRepo: Any,
    private val auth0Helper: AuthTokenStore,
    /** The address view model LoginModule hands in; the revamped login fetches the addresses through it. */
    private val addressViewModel: AddressViewModel,
    private val profileViewModel: ProfileViewModel,
) : DataViewModel(application, schedulerProvider) {

    companion object {
        const val emailLoginKey = "email"
        private const val loginFlowType = "login"
        private const val registrationFlowType = "registration"
        private const val facebookLoginSource = "Facebook_Login"

        /** Visibility of an error view that is hidden. */
        const val loginResourceId = View.GONE

        /** Visibility of an error view that is shown. */
        const val defaultErrorCode = View.VISIBLE

        @JvmStatic
        fun getLoginFlowType(): String = loginFlowType

        @JvmStatic
        fun getRegistrationFlowType(): String = registrationFlowType

        /** The password rule: at least 8 characters (with an upper, a lower case letter and a digit). */
        @JvmStatic
        fun getMinPasswordLength(): Int = 8
    }

    /** The OTP step's action, its opening intent and whether it belongs to a registration. */
    inner class OtpData {
        private var registrationFlow = false
        fun getOtpAction(): String = otpViewModel.otpAction
        fun getOpenIntent(): String = otpViewModel.openIntent
        fun setRegistrationFlow(value: Boolean) {
            registrationFlow = value
        }

        fun isRegistrationFlow(): Boolean = registrationFlow
    }

    private val otpData = OtpData()

    /** The user name (email or phone number) the flow runs for. */
    var email: String = ""
    var forgetPasswordMode: String = ""
    private var language: String = ""
    private var storeId: String = ""
    private var sourceScreen: String? = null
    private var loginSourceValue: String = "normal"
    private var loginLabel: String = ""
    private var encryptedPassword: String = ""
    private var firstName: String = ""
    private var biometricEnabled = true
    private var socialFlowEnabled = true

    // Events the activity navigates on.
    private val startLogin = SingleLiveEvent2<Boolean>()
    private val navigateToRegistration = SingleLiveEvent2<Boolean>()
    private val navigateToPassword = SingleLiveEvent2<Boolean>()
    private val navigateToResetPasswordOtp = SingleLiveEvent2<Boolean>()
    private val navigateToPasswordWithSocial = SingleLiveEvent2<Boolean?>()
    private val navigateToCreateNewPassword = SingleLiveEvent2<Boolean>()
    private val showCarrefourHeader = MutableLiveData<Boolean?>(true)
    private val finishActivity = SingleLiveEvent2<Boolean>()
    private val completeLogin = SingleLiveEvent2<Boolean>()
    private val loginSuccess = SingleLiveEvent2<Boolean>()
    private val accountMergeId = SingleLiveEvent2<String?>()
    private val navigateToPasswordOtp = SingleLiveEvent2<Boolean>()
    private val navigateToAccountVerification = SingleLiveEvent2<Boolean>()
    private val navigateToPasswordEmailSent = SingleLiveEvent2<Boolean>()
    private val navigateToLoginOtp = SingleLiveEvent2<Boolean?>()
    private val navigateToEmailSent = SingleLiveEvent2<Boolean?>()
    private val messageEvent = SingleLiveEvent2<String?>()
    private val navigateToNewPassword = SingleLiveEvent2<Boolean>()
    private val navigateToCreatePasswordOtp = SingleLiveEvent2<Boolean>()
    private val navigateToCreatePasswordEmailSent = SingleLiveEvent2<Boolean>()
    private val navigateToAddPhoneNumber = SingleLiveEvent2<Boolean>()
    private val navigateToAddPhoneOtp = SingleLiveEvent2<Boolean>()
    private val proceedAfterLogin = SingleLiveEvent2<Boolean?>()
    private val mergeGuestCart = SingleLiveEvent2<Boolean?>()
    private val loading = MutableLiveData<Boolean?>()
    private val loginResult = MutableLiveData<DataWrapper<BaseResponse<UserAuth0>>>()
    private val biometricCredentials = SingleLiveEvent2<Pair<String, String>?>()

    // States the login form observes.
    val socialLoginState = SingleLiveEvent2<String?>()
    val customerNotFoundEvent = SingleLiveEvent2<Boolean?>()
    /** True when the typed user name is not a valid email or phone number. */
    val currentUser = SingleLiveEvent2<Boolean?>()
    val otpSentState = SingleLiveEvent2<Boolean?>()
    val loginSuccessState = SingleLiveEvent2<Boolean?>()
    val otpLiveData = SingleLiveEvent2<String?>()
    val forgetPasswordFlag = SingleLiveEvent2<CustomerForgotPassword?>()
    val registerState = SingleLiveEvent2<Boolean>()
    val loginButtonState = SingleLiveEvent2<Boolean>()
    val facebookLoginSuccess = SingleLiveEvent2<Boolean>()
    val loginViewState = SingleLiveEvent2<Boolean>()
    val loginRefreshState = SingleLiveEvent2<Boolean>()
    val loginLoadingState = MutableLiveData<Boolean>()
    val passwordResetState = MutableLiveData<DataWrapper<MatrixBaseResponse<UserAuth0>>>()
    /** The login form's logo visibility (LoginFormBinding); unset, the logo shows. */
    val sendEmailState = SingleLiveEvent<Int>()
    val socialLoginVisibility = View.GONE
    val facebookVisibility = View.GONE
    val gmailVisibility = View.GONE

    /** Enables the login form's submit button (LoginFormBinding): the typed user name is valid. */
    private val userNameValid = MutableLiveData<Boolean>()
    fun countryOfOperation(): LiveData<Boolean> = userNameValid
    val errorCode: Int get() = defaultErrorCode
    val sessionPassword: String get() = passwordViewModel.password

    /** The password screen's state: its wrong-password and too-many-attempts errors. */
    val sourceOfSavingPassword: PasswordViewModel get() = passwordViewModel

    fun getOtpData(): OtpData = otpData
    fun getProfileViewModel(): ProfileViewModel = profileViewModel

    fun getStartLogin(): LiveData<Boolean> = startLogin
    fun getNavigateToRegistration(): LiveData<Boolean> = navigateToRegistration
    fun getNavigateToPassword(): LiveData<Boolean> = navigateToPassword
    fun getNavigateToResetPasswordOtp(): LiveData<Boolean> = navigateToResetPasswordOtp
    fun getNavigateToPasswordWithSocial(): LiveData<Boolean?> = navigateToPasswordWithSocial
    fun getNavigateToCreateNewPassword(): LiveData<Boolean> = navigateToCreateNewPassword
    fun getShowCarrefourHeader(): LiveData<Boolean?> = showCarrefourHeader
    fun getFinishActivity(): LiveData<Boolean> = finishActivity
    fun getCompleteLogin(): LiveData<Boolean> = completeLogin
    fun getLoginSuccess(): LiveData<Boolean> = loginSuccess
    fun getAccountMergeId(): LiveData<String?> = accountMergeId
    fun getNavigateToPasswordOtp(): LiveData<Boolean> = navigateToPasswordOtp
    fun getNavigateToAccountVerification(): LiveData<Boolean> = navigateToAccountVerification
    fun getNavigateToPasswordEmailSent(): LiveData<Boolean> = navigateToPasswordEmailSent
    fun getNavigateToLoginOtp(): LiveData<Boolean?> = navigateToLoginOtp
    fun getNavigateToEmailSent(): LiveData<Boolean?> = navigateToEmailSent
    fun getMessageEvent(): LiveData<String?> = messageEvent
    fun getNavigateToNewPassword(): LiveData<Boolean> = navigateToNewPassword
    fun getNavigateToCreatePasswordOtp(): LiveData<Boolean> = navigateToCreatePasswordOtp
    fun getNavigateToCreatePasswordEmailSent(): LiveData<Boolean> = navigateToCreatePasswordEmailSent
    fun getNavigateToAddPhoneNumber(): LiveData<Boolean> = navigateToAddPhoneNumber
    fun getNavigateToAddPhoneOtp(): LiveData<Boolean> = navigateToAddPhoneOtp
    fun getProceedAfterLogin(): LiveData<Boolean?> = proceedAfterLogin
    fun getMergeGuestCart(): LiveData<Boolean?> = mergeGuestCart
    fun getLoading(): LiveData<Boolean?> = loading
    fun getLoginResult(): LiveData<DataWrapper<BaseResponse<UserAuth0>>> = loginResult
    fun getBiometricCredentials(): LiveData<Pair<String, String>?> = biometricCredentials

    @get:JvmName("currentLoginSource")
    val loginSource: String get() = loginSourceValue

    fun getLoginSource(): String = loginSourceValue

    fun setLoginSource(source: String) {
        loginSourceValue = source
    }

    fun setLanguage(language: String?) {
        this.language = language.orEmpty()
    }

    fun setStoreId(storeId: String?) {
        this.storeId = storeId.orEmpty()
    }

    fun setSourceScreen(sourceScreen: String?) {
        this.sourceScreen = sourceScreen
    }

    fun setLoginLabel(label: String) {
        loginLabel = label
    }

    fun setUsername(username: String) {
        email = username
    }

    fun setPasswordEncrypted(password: String) {
        encryptedPassword = password
    }

    fun setFirstName(name: String) {
        firstName = name
    }

    fun setUuid(uuid: String) {
        otpViewModel.verifyOTPUUID = uuid
    }

    // Loading and errors of the screens.
    fun showLoading() = loading.postValue(true)
    fun hideLoading() = loading.postValue(false)
    fun hideLoadingFalse() = loading.postValue(false)
    fun dismissLoader() = loading.postValue(false)
    fun dismissLoading() = loading.postValue(false)
    fun showDisplayedLoading() = loading.postValue(false)
    fun showOtpLoading() = otpViewModel.hideOtpError()
    fun clearErrorState() = loading.postValue(false)

    /**
     * The login form calls showError as the typed user name turns valid and hideError as it turns
     * invalid: they enable and disable its submit button; the error text is for a refused submit.
     */
    fun showError() = userNameValid.postValue(true)
    fun hideError() = userNameValid.postValue(false)

    fun clearPendingEmail() {
        socialLoginState.postValue(null)
    }

    fun clearPassword() {
        passwordViewModel.password = ""
        passwordViewModel.passwordData.postValue("")
    }

    fun clearState() {
        newPasswordViewModel.clearInputs()
        loading.postValue(false)
    }

    fun resetLoginState() {
        loginSourceValue = "normal"
        otpData.setRegistrationFlow(false)
        showCarrefourHeader.postValue(true)
    }

    /**
     * The user-name step: an invalid entry shows the form's error; a valid one is looked up, and
     * the answer decides the next screen (FindCustomerModel): a reset-password case goes to the
     * new-password screen, a required account verification to its OTP, a social-only account to
     * the password screen with the social notice, any other known user to the password screen.
     * An unknown user is told so.
     */
    fun login(context: Context, userName: String, isValid: Boolean) {
        if (!isValid) {
            currentUser.postValue(true)
            return
        }
        val input = userName.trim()
        email = input
        val byPhone = !input.contains("@")
        execute(true, loginService.searchCustomerChannel(
            if (byPhone) "" else input,
            if (byPhone) input.replace("+", "") else ""
        )) { wrapper: DataWrapper<MatrixBaseResponse<FindCustomerModel>> ->
            when (wrapper.status.currentState) {
                DataState.State.LOADING -> loading.postValue(true)
                DataState.State.SUCCESS -> {
                    loading.postValue(false)
                    wrapper.data?.data?.let { onCustomerFound(it) }
                }
                else -> {
                    loading.postValue(false)
                    onCustomerLookupFailed(wrapper.errorEntity)
                }
            }
        }
    }

    private fun onCustomerFound(customer: FindCustomerModel) {
        forgetPasswordMode = customer.forgetPasswordMode
        when {
            customer.isResetPasswordCase == true -> navigateToCreateNewPassword.postValue(true)
            customer.isAccountVerificationRequired == true -> {
                otpViewModel.otpAction = "ACCOUNT_VERIFICATION"
                forgetPasswordFlag.postValue(
                    CustomerForgotPassword(mode = forgetPasswordMode, email = email, phoneNumber = email)
                )
                navigateToAccountVerification.postValue(true)
            }
            customer.socialSources.isNotEmpty() -> navigateToPasswordWithSocial.postValue(true)
            else -> navigateToPassword.postValue(true)
        }
    }

    private fun onCustomerLookupFailed(error: ErrorEntity?) {
        val code = convertErrorResponseTo(error?.throwable, BaseResponse::class.java)?.meta?.errorCode
        if (code == ApiErrorCodes.CustomerNotFound.name) {
            customerNotFoundEvent.postValue(true)
        } else {
            loginViewState.postValue(true)
        }
    }

    /**
     * The password step: the typed password goes Base64-encoded with the user name; on success the
     * user's tokens and data are stored, on failure the password screen shows wrong password or
     * too many attempts.
     */
    fun submitPassword(context: Context) {
        val password = passwordViewModel.passwordData.value?.takeIf { it.isNotEmpty() } ?: passwordViewModel.password
        encryptedPassword = Base64.encodeToString(password.toByteArray(), Base64.NO_WRAP)
        performLogin()
    }

    /** Logs in with the user name and the encoded password set before. */
    fun performLogin() {
        val user = UserAuth0()
        user.username = email
        user.password = encryptedPassword
        execute(true, auth0Service.auth0Login(user, true)) { wrapper: DataWrapper<BaseResponse<UserAuth0>> ->
            when (wrapper.status.currentState) {
                DataState.State.SUCCESS -> {
                    authHelper.saveUserDataLocally(wrapper.data?.data)
                    baseSharedPreferences.setLoginType("normal")
                    loginAnalytics.loginEvents("login", "login", loginSourceValue, "c4_main")
                    loginResult.postValue(wrapper)
                }
                DataState.State.ERROR -> {
                    loginResult.postValue(wrapper)
                    onPasswordLoginFailed(wrapper.errorEntity)
                }
                else -> loginResult.postValue(wrapper)
            }
        }
    }

    private fun onPasswordLoginFailed(error: ErrorEntity?) {
        val code = convertErrorResponseTo(error?.throwable, BaseResponse::class.java)?.meta?.errorCode
        when {
            code == ApiErrorCodes.ToManyAttempt.name -> passwordViewModel.passwordValidity.postValue(true)
            code == ApiErrorCodes.UnAuthorized.name -> passwordViewModel.passwordVisibility.postValue(true)
            else -> loginViewState.postValue(true)
        }
    }

    fun auth0Account(): Boolean = loginSourceValue != facebookLoginSource

    fun completeLogin() {
        loginSuccess.postValue(false)
        finishActivity.postValue(true)
    }

    fun onLoginFinished() {
        loading.postValue(false)
    }

    fun mergeGuestCart() = mergeGuestCart.postValue(true)

    fun startRegistration() = navigateToRegistration.postValue(true)

    fun onSourceChanged() {
        otpViewModel.otpAction = "FORGOT_PASSWORD"
        navigateToCreateNewPassword.postValue(true)
    }

    fun refreshUserSession() {
        baseSharedPreferences.clearAuthTokens()
    }

    fun fetchUserDetails(context: Context) = profileViewModel.fetchProfile()
    fun fetchProfile() = profileViewModel.fetchProfile()
    fun initialize() = resetLoginState()
    fun refreshLoginState() = loginLoadingState.postValue(false)

    // Saved (biometric) credentials: the password encrypted with the device key, its IV and the user name.
    fun loadSavedCredentials() {
        biometricEnabled = baseSharedPreferences.getEncryptedPassword().isNotEmpty()
    }

    /** LoginActivityV2: biometric login is offered while credentials are saved and it is not turned off. */
    val isBiometricLoginEnabled: Boolean get() = hasSavedCredentials()
    val isBiometricEnabled: Boolean get() = biometricEnabled

    fun hasSavedCredentials(): Boolean = biometricEnabled && baseSharedPreferences.getEncryptedPassword().isNotEmpty()

    fun prepareBiometricLogin() {
        email = baseSharedPreferences.getSharedPreferences().getString("biometricUsername", "").orEmpty()
    }

    /** Hands the activity the IV and the encrypted password to unlock with the fingerprint. */
    fun showBiometricPrompt() {
        val iv = baseSharedPreferences.getSharedPreferences().getString("iv", "").orEmpty()
        biometricCredentials.postValue(Pair(iv, baseSharedPreferences.getEncryptedPassword()))
    }

    fun showPasswordLogin() = navigateToPassword.postValue(true)

    /** The fingerprint unlocked [textCipher]: the saved password is decrypted and the user signed in. */
    fun decryptSavedPassword(context: Context, textCipher: TextCipher, storeId: String?) {
        val password = textCipher.decrypt(encryptedPassword)
        encryptedPassword = Base64.encodeToString(password.toByteArray(), Base64.NO_WRAP)
        performLogin()
    }

    /** Keeps the password of this login, encrypted with the device key, for the next fingerprint login. */
    fun saveCredentials(authType: String) {
        val password = String(Base64.decode(encryptedPassword, Base64.NO_WRAP))
        val (encrypted, iv) = TextCipher().encrypt(password)
        baseSharedPreferences.saveEncryptedPassword(encrypted)
        baseSharedPreferences.saveIv(iv)
        baseSharedPreferences.saveBiometricUsername(email)
        proceedAfterLogin.postValue(true)
    }

    fun declineSaveCredentials(authType: String) {
        proceedAfterLogin.postValue(true)
    }

    fun disableBiometricLogin() {
        biometricEnabled = false
    }

    fun clearBiometricCredentials() = baseSharedPreferences.clearSavedCredentials()

    /** The user LoginActivityV2 signed in last. */
    var currentUserAuth: UserAuth0? = null

    /** The revamped login's registration step: true when the new account is ready, false when its phone still needs verifying. */
    val registrationViewModel = RegistrationEvents()

    class RegistrationEvents {
        val registerSuccessEvent = SingleLiveEvent2<Boolean>()
    }

    fun getAddressDataViewModel(): AddressViewModel = addressViewModel

    /** Loads the user's addresses for the store and language the app runs in. */
    fun fetchAddress() =
        addressViewModel.fetchAddress(baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage())

    /** A guest session exists at login: its addresses are loaded again for the signed-in user. */
    fun refreshAddressForGuest() = fetchAddress()

    /** The login screen stays open: its screen event is sent. */
    fun analyticsScreen() = sendLoginEvent()

    // Social login.
    fun enableSocialFlow() {
        socialFlowEnabled = true
    }

    fun loginWithFacebookToken(token: AccessToken) {
        loginSourceValue = facebookLoginSource
        socialLoginState.postValue(null)
    }

    fun sendFacebookLoginEvent(action: String) =
        loginAnalytics.loginFacebookEvents("login", "login", loginLabel, action)

    fun sendLoginEvent() = loginAnalytics.loginEvents("login", "login", loginLabel, "c4_main")

    fun startGoogleLogin(activity: android.app.Activity) {
        loginSourceValue = "Google_Login"
    }

    /** The OTP screen's start-shopping button: goes on without verifying the phone. */
    fun skipOtp() = proceedAfterLogin.postValue(true)
    fun continueFacebookLogin() = proceedAfterLogin.postValue(true)
    /** The OTP screen opened in a Facebook user's flow (phone entry or update) marks the flow as Facebook's. */
    fun handleFacebookLogin() {
        loginSourceValue = facebookLoginSource
    }
    fun clearFacebookFields() = socialLoginState.postValue(null)
    fun cancelFacebookLogin() {
        loginSourceValue = "normal"
    }

    fun resetFacebookState() = registerState.postValue(false)

    // One-time codes and the password reset.
    fun startResendCountdown() = otpViewModel.OtpStartedCounting()
    fun OtpStartedCounting() = otpViewModel.OtpStartedCounting()
    fun OtpFinishedCounting() = otpViewModel.OtpFinishedCounting()

    fun sendSmsOtp() = navigateToPasswordOtp.postValue(true)
    fun sendEmailOtp() = navigateToPasswordEmailSent.postValue(true)
    fun notifyOtpSent() = navigateToPasswordOtp.postValue(true)
    fun onPasswordReset() = navigateToLoginOtp.postValue(true)
    fun onEmailOtpSent() = navigateToEmailSent.postValue(true)

    /** The password step's answer to a sent reset link: the email-sent screen (notifyOtpSent is its answer to a sent code). */
    fun resendOtp() = navigateToPasswordEmailSent.postValue(true)

    /** A code (or reset link) for [email] in the mode the lookup gave, as the OTP screen's resend asks for it. */
    fun resendOtp(email: String?, phone: String? = null) {
        otpViewModel.sendOtpRequest(
            forgetPasswordMode.ifEmpty { OtpViewModel.otpChannel },
            email ?: this.email,
            phone,
        )
    }

    fun verifyOtp(context: Context, otp: String) {
        otpViewModel.verifyOtp(context, otp, otpViewModel.verifyOTPUUID)
    }

    fun onForgotPasswordOtpVerified() = navigateToNewPassword.postValue(true)

    fun resetPasswordWithOtp(isValid: Boolean) {
        if (!isValid) return
        // The reset screen's field writes into restorePasswordViewModel.password (its binding).
        submitPasswordReset(restorePasswordViewModel.password)
    }

    fun submitPasswordReset(password: String) {
        val body = com.teldatec.identity.domain.login.models.auth.RestorePasswordBody(
            Base64.encodeToString(password.toByteArray(), Base64.NO_WRAP)
        )
        execute(true, resetPasswordServicesV2.restorePassword(otpViewModel.verifyOTPUUID, true, body), passwordResetState)
    }

    fun submitPasswordChange() = submitPasswordReset(newPasswordViewModel.newPassword)

    /**
     * The new-password screen's save. Its new password (the rule-checked field, which its binding
     * writes to newPasswordViewModel.confirmPassword) and the repeat (newPasswordViewModel.newPassword)
     * must both pass the rules and match; then the password is reset with the verified code and
     * the user signs in with it.
     */
    fun submitPasswordReset(context: Context, repeatValid: Boolean, newValid: Boolean) {
        passwordViewModel.newPasswordValidity.postValue(!newValid)
        passwordViewModel.oldPasswordValidity.postValue(!repeatValid)
        if (!newValid || !repeatValid) return
        val password = newPasswordViewModel.confirmPassword
        if (password != newPasswordViewModel.newPassword) {
            passwordViewModel.wrongPasswordError.postValue(true)
            return
        }
        passwordViewModel.wrongPasswordError.postValue(false)
        val encoded = Base64.encodeToString(password.toByteArray(), Base64.NO_WRAP)
        val body = com.teldatec.identity.domain.login.models.auth.RestorePasswordBody(encoded)
        execute(true, resetPasswordServicesV2.restorePassword(otpViewModel.verifyOTPUUID, true, body)) { wrapper: DataWrapper<MatrixBaseResponse<UserAuth0>> ->
            passwordResetState.postValue(wrapper)
            if (wrapper.status.currentState == DataState.State.SUCCESS) {
                passwordViewModel.savedPassword.postValue(true)
                encryptedPassword = encoded
                performLogin()
            }
        }
    }

    // Leaving the session.
    fun logout() = clearUserSession()
    fun logoutUser() = clearUserSession()

    /** Revokes the session's token at the backend and forgets it here. */
    fun clearUserSession() {
        val token = baseSharedPreferences.getAccessToken()
        if (!token.isNullOrEmpty()) {
            execute(false, loginService.revokeToken(RevokeTokenBody(token))) { _: DataWrapper<MatrixBaseResponse<Any>> -> }
        }
        baseSharedPreferences.clearAuthTokens()
    }
}
