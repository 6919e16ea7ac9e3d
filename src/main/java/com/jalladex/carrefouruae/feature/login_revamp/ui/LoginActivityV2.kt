/*
 * Hosts the Compose login screens and runs everything that follows a successful sign-in: saving
 * user data, starting the session, analytics, biometric credential handling and the final
 * redirect. Injection happens in onCreate before LoginViewModel2 is built and content is set, so
 * injected fields must not be used earlier. Login results arrive from LoginNavGraph callbacks or
 * from the authState LiveData, and both reach onLoginSuccess. From there control moves through
 * continueLoginFlow and checkAndStartRedirection to startRedirectionToScreen, which waits for an
 * address fetch before choosing a destination. The loader, no-network overlay and error sheet are
 * mutableStateOf fields that callbacks and observers write and the composition reads, and several
 * steps hand off to the legacy LoginActivity with a Bundle of flags.
 */
package com.jalladex.carrefouruae.feature.login_revamp.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.postorder.widget.ActiveOrderWidgetHelper
import app.analytics2.AdjustEventTracker
import app.analytics8.AnalyticsUtils
import com.jalladex.carrefouruae.app.CarrefourApplication
import app.biometric.BiometricAuthenticator
import bottomsheet.AppBottomSheetScaffold
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivityV2
import com.jalladex.carrefouruae.feature.login.view.LoginActivity
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel
import com.jalladex.persistence.data.address.AddressResponse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel
import com.cysanex.base.feature.loginV2.isLoginRevampSupported
import com.cysanex.base.presentation.StateCallbacks
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.UiResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.teldatec.identity.data.models.register.RegisterDataModel
import com.teldatec.identity.data.registration.IdentityBrazeRepo
import com.teldatec.identity.di.LoginModuleV2
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.FacebookCredential
import com.teldatec.identity.domain.login.models.login.GoogleCredential
import com.teldatec.identity.domain.login.models.user.User
import com.teldatec.identity.ui.login.LoginNavGraph
import com.teldatec.identity.ui.login.constents.BottomSheetSubTypes
import com.teldatec.identity.ui.login.constents.BottomSheetTypes
import com.teldatec.identity.ui.login.constents.LoginScreens
import com.teldatec.identity.ui.login.password.LoginBottomSheet
import com.teldatec.identity.ui.login.widgets.LoginLoader
import com.teldatec.identity.ui.login.widgets.NoNetworkLayout
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics
import com.teldatec.identity.usecase.login.BioMetricLoginHelper
import com.teldatec.identity.usecase.login.LocalDataManager
import com.teldatec.identity.usecase.login.social_login.FacebookLoginUseCase
import di.mainAppComponent
import app.country.CountryConfigManager
import dialog.ConfirmationDialog
import app.picker.toBooleanOrFalse
import app.flutter.channel.FlutterApi
import app.config.FlutterEngineLauncher
import app.cart.viewmodel.CartViewModel
import app.login.injection.LoginActivityInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.login.viewmodel.LoginViewModel2
import app.di5.AppContextModule
import network.NetworkUtils
import app.analytics4.ConfigRepository
import otp.OpenIntentType
import app.impression.getContextString
import app.deeplink.IntentRouter
import session.SessionApplication
import analytics.AnalyticsTracker

class LoginActivityV2 : BaseActivity() {

    /**
     * This is the cached injector. buildActivityComponent creates it on the first call and returns
     * the same instance on every later call for this activity.
     */
    private var activityComponent: LoginActivityInjector? = null

    /**
     * Created in onCreate. startRedirectionToScreen sends addressFetchedAfterLogin through it, so
     * a redirect must not start before onCreate has run.
     */
    private lateinit var flutterApiChannel: FlutterApi

    companion object {
        /**
         * Callers use this to pick the login screen class: this activity when
         * isLoginRevampSupported() is true, otherwise the legacy LoginActivity.
         */
        fun getActivityClass(): Class<out AppCompatActivity> {
            return if (isLoginRevampSupported())
                LoginActivityV2::class.java
            else
                LoginActivity::class.java
        }
    }

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var featureToggleViewModel: FeatureToggleViewModel

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var legacyLoginViewModel: OtpViewModel

    @Inject
    internal lateinit var localDataManager: LocalDataManager

    @Inject
    internal lateinit var identityBrazeRepo: IdentityBrazeRepo

    @Inject
    internal lateinit var registerAnalytics: IRegisterAnalytics

    @Inject
    lateinit var guestCheckoutViewModel: CartViewModel

    @Inject
    lateinit var facebookLoginUseCase: FacebookLoginUseCase

    @Inject
    lateinit var bioMetricLoginHelper: BioMetricLoginHelper

    @Inject
    lateinit var permissionHelper: ConfigRepository

    /**
     * These are the extras of the launching intent. In startRedirectionToScreen, a KEY_REDIRECTION
     * value of 10 here takes precedence over the stored redirection code.
     */
    private var loginExtras: Bundle? = null

    /**
     * Only the touchIdAuthenticator getter assigns this field. startBiometricLogin reads it
     * directly and does nothing while it is still null.
     */
    private var touchId: BiometricAuthenticator? = null

    private lateinit var loginViewModelV2: LoginViewModel2

    /**
     * Copied from UserAuth0.welcomeShare in onLoginSuccess, then forwarded as the welcome_flag
     * extra by openHomeActivity.
     */
    private var welcomeFlag: Boolean? = false

    /**
     * Only the -1 redirect branch sets this. It is later sent to the home screen as
     * refresh_screen.
     */
    private var refreshScreen: Boolean = false

    /**
     * Only the -1 redirect branch sets this. It is later sent to the home screen as
     * show_city_area_sheet.
     */
    private var showCityAreaSheet: Boolean = false

    /**
     * Set to true only when registration completes without an OTP step. onCanceled clears the
     * saved credentials and redirects only while this is true.
     */
    private var credentialsSaved: Boolean = false

    /**
     * While true, the composition draws LoginLoader on top of the nav graph.
     */
    private var loaderVisible = mutableStateOf(false)
    /**
     * Starts as true. False shows NoNetworkLayout, and dismissing that layout sets the value back
     * to true.
     */
    private var noNetworkDismissed = mutableStateOf(true)
    /**
     * The authState observer sets this to true on an error, which makes the composition open the
     * error sheet. closeSheet resets it to false.
     */
    private var errorSheetVisible = mutableStateOf(false)

    /**
     * Receives the outcomes of the biometric dialog from BioMetricLoginHelper and maps each one to
     * the matching step of this activity's login flow.
     */
    private val biometricCallback = object : BioMetricLoginHelper.BiometricDialogCallback {

        override fun askPermission(pair: Pair<String, String>) {
            onAskPermission(pair)
        }

        override fun saveCredential() {
            // Once credentials are stored, login continues through checkAndStartRedirection, so a
            // guest session still gets its address refreshed first.
            checkAndStartRedirection()
        }

        override fun onSuccess(userName: String, password: String) {
            loginViewModelV2.hitAnalyticsEvent("biometric_authentication", "biometric_authentication_succeeded")
            // With a connection, this logs in with the decrypted user name and password and hides
            // any no-network overlay. Without one, it only sets noNetworkDismissed to false so the
            // overlay appears, and no login is attempted.
            if (NetworkUtils.isNetworkConnected(this@LoginActivityV2)) {
                loginViewModelV2.login(userName, password)
                noNetworkDismissed.value = true
            } else {
                noNetworkDismissed.value = false
            }
        }

        override fun onCanceled() {
            // A canceled prompt changes nothing unless registration just saved credentials. In
            // that case the credentials are cleared and the redirect runs directly, skipping the
            // guest-address check.
            if (credentialsSaved) {
                baseSharedPreferences.clearSavedCredentials()
                startRedirectionToScreen()
            }
        }

        override fun toManyAttempt() {
            loginViewModelV2.hitAnalyticsEvent("biometric_authentication", "biometric_authentication_failed_too_many_requests")

            // After too many failed attempts, the social flow and the resend countdown are
            // switched on. The redirect still runs, without the guest-address check.
            loginViewModel.enableSocialFlow()

            loginViewModel.startResendCountdown()

            startRedirectionToScreen()
        }
    }

    private val loggedInStatusValue = "true"

    fun getLayoutResId(): Int = 0

    override fun isHomeAsUpEnabled() = false

    override fun setupToolbar(toolbar: Toolbar, toolbarText: TextView) = Unit

    override fun logScreenOpenEvent() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The message channel is created before anything else, because startRedirectionToScreen
        // calls invokeMethod on it later.
        flutterApiChannel = FlutterEngineLauncher.createMessageChannel("teldatec", "teldatec", this)
        loginExtras = intent?.extras

        // Every @Inject field is filled here. This must come before factory is used on the next
        // line and before startAutoBiometricLogin reads the injected view models.
        buildActivityComponent(applicationContext as CarrefourApplication)?.injectLoginActivity(this)

        loginViewModelV2 = ViewModelProvider(this, factory)[LoginViewModel2::class.java]

        // Runs before observeViewModel and setContent, so the automatic biometric prompt can
        // appear before the screens are composed.
        startAutoBiometricLogin()

        observeViewModel()

        setContent {

            // This launcher opens the legacy OTP screen after registration. A RESULT_OK resumes
            // the flow with shouldOpenScreen set to true; when biometric login is unavailable,
            // that becomes showCityAreaSheet in the redirect.
            val onResult = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult(),
                onResult = { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        continueLoginFlow(true)
                    }
                }
            )

            // Decides which sheet LoginBottomSheet renders. While it is null, the sheet content is
            // empty.
            val bottomSheetContentType = remember { mutableStateOf<BottomSheetTypes?>(null) }
            val bottomSheetSubType = remember { mutableStateOf<BottomSheetSubTypes?>(null) }

            val scope = rememberCoroutineScope()
            // skipHalfExpanded makes show() open the sheet straight to its fully expanded state.
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )

            // hide() suspends, so this runs in the composition's scope. Clearing errorSheetVisible
            // keeps the error block below from showing the sheet again on the next recomposition.
            val closeSheet: () -> Unit = {
                scope.launch {
                    errorSheetVisible.value = false
                    sheetState.hide()
                }
            }

            AppBottomSheetScaffold(
                bottomSheetState = sheetState,
                bottomSheetContent = {
                    bottomSheetContentType.value?.let {
                        LoginBottomSheet(
                            bottomSheetTypes = it,
                            bottomSheetSubTypes = bottomSheetSubType.value,
                            closeSheetListener = closeSheet
                        )
                    }
                },
                screenContent = {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The arguments are positional and must follow LoginNavGraph's parameter
                        // order. They are two user-name handlers that reopen the legacy screen at
                        // start screen 1, a plain legacy start, the success callback, factory, the
                        // Google and Facebook credentials, a manual biometric trigger,
                        // localDataManager, the biometric flag, the registration callback and a
                        // string resource value.
                        LoginNavGraph(
                            { userName: String, mode: String ->
                                LoginActivity.startWithBundle(
                                    this@LoginActivityV2,
                                    Bundle().apply {
                                        // Passes the entered user name and mode to the legacy
                                        // LoginActivity, with the start screen value set to 1.
                                        putInt("login_revamp_start_screen", 1)
                                        putString("user_name", userName)
                                        putString("mode", mode)
                                    },
                                    true
                                )
                            },
                            baseSharedPreferences,
                            LoginScreens.UserNameScreen.name,
                            { userName: String, mode: String ->
                                LoginActivity.startWithBundle(
                                    this@LoginActivityV2,
                                    Bundle().apply {
                                        putInt("login_revamp_start_screen", 1)
                                        putString("user_name", userName)
                                        putString("mode", mode)
                                    },
                                    true
                                )
                            },
                            {
                                // Opens the legacy LoginActivity with no Bundle, through its
                                // flag-only entry point.
                                LoginActivity.startWithFlags(this@LoginActivityV2, true)
                            },
                            { loginType: String, authData: UserAuth0 ->
                                this@LoginActivityV2.onLoginSuccess(
                                    authData,
                                    loginType
                                )
                            },
                            factory,
                            GoogleCredential(
                                googleAudience = this@LoginActivityV2.getContextString(
                                    R.string.FACEBOOK_AUDIENCE
                                ),
                                auth0ClientId = getString(R.string.AUTH0_CLIENT_ID),
                                auth0Domain = this@LoginActivityV2.getContextString(R.string.AUTH0_DOMAIN)
                            ),
                            {
                                // This is the manual biometric trigger. It uses the same decrypt
                                // intent and saved credential as the automatic prompt in
                                // startAutoBiometricLogin.
                                startBiometricLogin(
                                    BiometricAuthenticator.decryptIntent to baseSharedPreferences.savedCredential
                                )
                            },
                            FacebookCredential(
                                facebookAppId = getContextString(R.string.FACEBOOK_APP_ID),
                                facebookSubjectTokenType = getContextString(R.string.FACEBOOK_SUBJECT_TOKEN_TYPE),
                                facebookAudience = getContextString(R.string.FACEBOOK_AUDIENCE),
                                auth0ClientId = getContextString(R.string.AUTH0_CLIENT_ID),
                                auth0Domain = getContextString(R.string.AUTH0_DOMAIN)
                            ),
                            localDataManager,
                            touchIdAuthenticator.isBiometricAvailable && loginViewModel.isBiometricLoginEnabled,
                            { registerDataModel: RegisterDataModel ->
                                registrationCompleted(registerDataModel) {
                                    // This runs only when the otp_required toggle is on, and its
                                    // result comes back to onResult.
                                    onResult.launch(
                                        LoginActivity.createIntent(
                                            this@LoginActivityV2,
                                            Bundle().apply {
                                                // Tells the legacy LoginActivity to show its
                                                // registration OTP screen for phone verification and
                                                // then return to the login screen.
                                                putInt("registration_revamp_otp_screen", 2)
                                                putString("otpAction", "PHONE_VERIFICATION")
                                                putString("openIntent", OpenIntentType.loginScreen)
                                            }
                                        )
                                    )
                                }
                            },
                            this@LoginActivityV2.getContextString(
                                R.string.carrefour_one_trust_app_id
                            )
                        )

                        // Composed after the nav graph inside the same Box, so the loader is drawn
                        // above it.
                        if (loaderVisible.value) {
                            LoginLoader()
                        }

                        // Each composition that finds the flag true sets the error sheet type and
                        // subtype and launches show(). Only closeSheet turns the flag off.
                        if (errorSheetVisible.value) {
                            scope.launch {
                                bottomSheetContentType.value = BottomSheetTypes.ErrorBottomSheet
                                bottomSheetSubType.value = BottomSheetSubTypes.ErrorDetailNoLongerValid
                                sheetState.show()
                            }
                        }

                        // The overlay is drawn last, so it covers both the screens and the loader.
                        if (!noNetworkDismissed.value) {
                            NoNetworkLayout {
                                noNetworkDismissed.value = true
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * On the first call this builds the injector with a LoginModuleV2 for the current country
     * code. Later calls return the cached injector without reading the country again.
     */
    private fun buildActivityComponent(application: CarrefourApplication): LoginActivityInjector? {
        if (activityComponent == null) {
            activityComponent = application.mainAppComponent
                .loginActivityInjector(LoginModuleV2(CountryConfigManager.getCountryCode(this)))
        }
        return activityComponent
    }

    // Offers biometric login right away when it is available and enabled
    private fun startAutoBiometricLogin() {
        if (touchIdAuthenticator.isBiometricAvailable && loginViewModel.isBiometricLoginEnabled) {
            // The lambda runs when startAutoLoginUser invokes it. It logs the automatic-login
            // event and opens the decrypt dialog with the saved credential.
            bioMetricLoginHelper.startAutoLoginUser {
                loginViewModelV2.hitAnalyticsEvent("biometric_authentication", "biometric_automatic_login")
                startBiometricLogin(BiometricAuthenticator.decryptIntent to baseSharedPreferences.savedCredential)
            }
        }
    }

    private fun observeViewModel() {
        // Loading shows the loader. Otherwise a success response takes precedence over
        // errorMessages, and a state with neither leaves the loader unchanged.
        loginViewModelV2.authState.observe(this) { authState ->
            if (authState.isLoading) {
                showLoader()
            } else {
                authState.successResponse?.let {
                    hideLoader()
                    // An empty mode means onLoginSuccess takes the non-social save path.
                    onLoginSuccess(it, "")
                } ?: kotlin.run {
                    authState.errorMessages?.let {
                        hideLoader()
                        errorSheetVisible.value = true
                    }
                }
            }
        }

        loginViewModel.facebookLoginSuccess.observe(this) { state ->
            if (state == true) {
                showLoader()
                // On social login, the guest cart is merged first. The redirect waits
                // for modifiedLiveData below.
                guestCheckoutViewModel.mergeCart(this)
            }
        }

        // Any emission, whatever value it carries, hides the loader and goes straight to
        // startRedirectionToScreen without the guest-address check.
        guestCheckoutViewModel.modifiedLiveData.observe(this) {
            hideLoader()
            startRedirectionToScreen()
        }

        observeBiometricState()
    }

    private fun observeBiometricState() {
        // Reacts to the registration view model's registerSuccessEvent. True opens home, and false
        // hands off to phone verification in the legacy screen.
        loginViewModel.registrationViewModel.registerSuccessEvent.observe(this) {
            if (it) {
                openHomeActivity()
            } else {
                openPhoneVerification()
            }
        }
    }

    override fun showLoader() {
        loaderVisible.value = true
    }

    override fun hideLoader() {
        loaderVisible.value = false
    }

    //  LOGIN HANDLING
    private fun onLoginSuccess(authData: UserAuth0, authMode: String) {
        // The order is fixed: local save, login source, current auth, session start, analytics and
        // the feature toggle refresh all happen before the phone checks choose the next screen.
        welcomeFlag = authData.welcomeShare

        // The mode comes from the nav graph callback, or is empty when it comes from authState.
        // Only "Facebook_Login" uses the social-login save method.
        if ("Facebook_Login" == authMode) {
            localDataManager.saveUserDataLocallyAfterSocialLogin(authData)
        } else {
            localDataManager.saveUserDataLocally(authData)
        }

        loginViewModel.setLoginSource(authMode)

        loginViewModel.currentUserAuth = authData

        loginViewModelV2.updateUserAuth(authData)

        SessionApplication.startSession(
            this,
            CountryConfigManager.getRichRelevanceApiKey(),
            CountryConfigManager.getRichRelevanceClientId()
        )

        trackUserAnalytics(authData)

        featureToggleViewModel.refreshFeatureToggleData()

        // An empty contact list opens phone entry even when the phone is verified. A user with
        // numbers but isPhoneVerified false goes to verification only while
        // force_phone_number_validation is on. Everyone else continues to the redirect.
        if (authData.userContactNumberList?.isEmpty().toBooleanOrFalse()) {
            openPhoneNumberEntry()
        } else if (!authData.isPhoneVerified && FeatureToggleHelperImp.isFeatureSupported("force_phone_number_validation")) {
            openPhoneVerification()
        } else {
            continueLoginFlow()
            // The active order service starts only when the widget is installed. It is started
            // after continueLoginFlow has been called.
            if (ActiveOrderWidgetHelper.hasWidgetInstalled(this)) {
                ActiveOrderWidgetHelper.startActiveOrderService(
                    this,
                    baseSharedPreferences
                )
            }
        }
    }


    private fun openPhoneNumberEntry() {
        // Both hand-offs finish this activity after starting the legacy screen, so Back does not
        // return to this login screen.
        val bundle = Bundle().apply { putBoolean("PHONE_NUMBER_MISSING", true) }
        LoginActivity.startWithBundle(this, bundle, true)
        finish()
    }

    private fun openPhoneVerification() {
        val bundle = Bundle().apply { putBoolean("PhoneNumberNotVerify", true) }
        LoginActivity.startWithBundle(this, bundle, true)
        finish()
    }

    // ANALYTICS
    private fun trackUserAnalytics(authData: User) {
        with(this) {
            // One hash of the username is used as the hashed email, the unique user id and the
            // Firebase user id. The raw username is not among the properties set here.
            val userHash = AndroidUtils.md5Base64(authData.username)

            AnalyticsTracker.getInstance(this).setUserProperties(
                mapOf(
                    "logged_in_status" to "true",
                    "nationality_id" to StringUtils.toSafeString(CountryConfigManager.loadSelectedCountry(this)?.code),
                    "myclub_member_id" to baseSharedPreferences.myClubMemberId,
                    "hashed_email" to userHash,
                    "unique_user_id" to userHash,
                    "language" to baseSharedPreferences.language,
                    "delivery_city" to AnalyticsUtils.toSnakeCase(
                        CountryConfigManager.getCountryConfig()?.defaultCity
                    ),
                    "delivery_area_code" to AnalyticsUtils.toSnakeCase(
                        CountryConfigManager.getCountryConfig()?.defaultAreaCode
                    ),
                    "app_id_environment" to AnalyticsUtils.buildProdPrefix(this),
                    "default_delivery_address" to AdjustEventTracker.getDefaultAddressFlag(),
                    "c4_main" to "true",
                )
            )

            FirebaseAnalytics.getInstance(this).setUserId(userHash)
        }
    }

    private fun registrationCompleted(registerData: RegisterDataModel, callback: () -> Unit) {
        with(this) {
            //Braze event
            identityBrazeRepo.signUpEvent(
                this,
                registerData,
                registerData.birthday
            )

            identityBrazeRepo.loginStatusEvent(
                this, baseSharedPreferences.isLoggedIn()
            )

            identityBrazeRepo.updateUserInformationEvent(
                this,
                baseSharedPreferences.customerId, baseSharedPreferences.language
            )

            SessionApplication.startSession(
                this,
                CountryConfigManager.getRichRelevanceApiKey(),
                CountryConfigManager.getRichRelevanceClientId()
            )

            // A non-empty uuid stores the encrypted password and username for the later steps. An
            // empty uuid skips both and goes straight to redirection.
            if (StringUtils.isNotEmpty(registerData.uuid, false)) {

                loginViewModel.setPasswordEncrypted(registerData.encryptedPassword)
                loginViewModel.setUsername(registerData.username)

                if (!FeatureToggleHelperImp.isFeatureSupported("otp_required")) {
                    // Setting this flag means that if the user cancels the next biometric prompt,
                    // the stored credentials are cleared before redirecting.
                    credentialsSaved = true
                    continueLoginFlow(true)
                } else {
                    // callback launches the OTP screen only when OTP is required.
                    callback()
                }
            } else {
                checkAndStartRedirection()
            }
        }
    }

    private fun openHomeActivity() {
        // The intent carries the flags stored by the -1 redirect branch. CLEAR_TASK with NEW_TASK
        // removes the login screens from the back stack under the home screen.
        val redirectionIntent = IntentRouter.homeIntent(this)

        with(redirectionIntent) {
            putExtra("welcome_flag", welcomeFlag)
            putExtra("refresh_screen", refreshScreen)
            putExtra("show_city_area_sheet", showCityAreaSheet)
            flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        startActivity(redirectionIntent)
    }


    private val touchIdAuthenticator: BiometricAuthenticator
        get() {
            // Creates the authenticator on first access and caches it in touchId.
            // startBiometricLogin relies on that cached field being set.
            if (touchId == null) {
                touchId = BiometricAuthenticator(this)
            }
            return touchId as BiometricAuthenticator
        }

    private fun canUseBiometric(): Boolean {
        // Used by continueLoginFlow to choose between offering to save credentials and redirecting
        // directly.
        return touchIdAuthenticator.isBiometricAvailable && loginViewModel.isBiometricEnabled
    }

    private fun onAskPermission(pair: Pair<String, String>) {
        // Requests both biometric permissions through ConfigRepository. The callbacks for success
        // and completion do nothing, and the error callback reopens the dialog with the same pair.
        permissionHelper.requestPermissions(object : StateCallbacks {
            override fun onSuccess() = Unit

            override fun onError() {
                startBiometricLogin(pair)
            }

            override fun onComplete() = Unit

        }, this,
            Manifest.permission.USE_BIOMETRIC,
            Manifest.permission.USE_FINGERPRINT)
    }

    private fun showSaveCredentialsDialog(username: String) {
        // The username argument is not used when building the dialog. Both messages come from
        // string resources.
        val dialog = ConfirmationDialog.newInstance(
            getContextString(R.string.save_credentials_title),
            getContextString(R.string.save_credentials_message),
            getContextString(R.string.yes),
            getContextString(R.string.no)
        ).setListener(object : ConfirmationDialog.ButtonListener {
            override fun onNegativeButtonClick() {
                // Declining redirects first and then clears any saved credentials.
                checkAndStartRedirection()
                baseSharedPreferences.clearSavedCredentials()
            }

            override fun onPositiveButtonClick() {
                // Accepting stores credentials under the email key. Once that finishes, it opens
                // the decrypt prompt with an empty credential string.
                bioMetricLoginHelper.startSavingCredentials(LoginViewModel.emailLoginKey) {
                    startBiometricLogin(BiometricAuthenticator.decryptIntent to "")
                }
            }

        })

        // The dialog cannot be dismissed by Back or an outside tap, so the user must choose Yes or
        // No to continue.
        dialog.setCancelable(false)

        dialog.showDialog(this)
    }

    private fun continueLoginFlow(shouldOpenScreen: Boolean = false) {
        // With biometric usable and loginMode "normal", this offers to save credentials; with
        // biometric usable and any other mode, it redirects at once. Without biometric, it
        // redirects with showCityAreaSheet taken from shouldOpenScreen. The two biometric branches
        // drop shouldOpenScreen.
        if (canUseBiometric()) {
            if (baseSharedPreferences.loginMode == "normal") {
                showSaveCredentialsDialog(LoginViewModel.emailLoginKey)
            } else {
                checkAndStartRedirection()
            }
        } else {
            checkAndStartRedirection(showCityAreaSheet = shouldOpenScreen)
        }
    }

    private fun checkAndStartRedirection(refreshScreen: Boolean = false, showCityAreaSheet: Boolean = false) {
        // a guest session exists: let the view model refresh it before redirecting
        if (baseSharedPreferences.guid.isNotEmpty()) {
            // In this branch no redirect is started here, and the refreshScreen and
            // showCityAreaSheet arguments are not used.
            loginViewModel.refreshAddressForGuest()
        } else {
            startRedirectionToScreen(refreshScreen, showCityAreaSheet)
        }
    }

    private fun startRedirectionToScreen(refreshScreen: Boolean = false, showCityAreaSheet: Boolean = false) {
        // Marks the user as logged in and reads the redirection code once. The observer below
        // switches on this captured value, not on the stored one at the time it fires.
        baseSharedPreferences.onUserLoggedIn()
        val currentRedirection: Int = baseSharedPreferences.getRedirection()
        // Notifies the Flutter side with no arguments and ignores the reply.
        flutterApiChannel.invokeMethod("addressFetchedAfterLogin", null) {
        }
        // The observer is registered before fetchAddress below, so the request's states reach it.
        // Each call replaces the observers this activity had registered before.
        loginViewModel.getAddressDataViewModel().getAddressLiveData().removeObservers(this)
        loginViewModel.getAddressDataViewModel().getAddressLiveData()
            .observe(this) { addressResponseUiResult: UiResult<AddressResponse> ->
                // redirect once the address request is no longer loading
                if (addressResponseUiResult !is UiResult.MessageLoading) {
                    // If the launching intent carries KEY_REDIRECTION 10, the activity returns
                    // RESULT_OK immediately and skips the switch below.
                    loginExtras?.let {
                        if (it.getInt("KEY_REDIRECTION") == 10) {
                            setResult(Activity.RESULT_OK)
                            finish()
                            return@observe
                        }
                    }

                    // A code of 8 opens the cart in a new task, and -2 finishes without setting a
                    // result. Codes 9, 6, 34, 7, 22, 29, 26, 30 and 52 each return RESULT_OK to
                    // the caller and finish.
                    when (currentRedirection) {
                        -2 -> {
                            finish()
                        }

                        9 -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        6 -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        34 -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        8 -> {
                            // The cart_revamp_flutter toggle decides whether CartActivityV2 or
                            // CartActivity opens.
                            val cartIntent = if (FeatureToggleHelperImp.isFeatureSupported("cart.cart_revamp_flutter.enabled")) {
                                Intent(this, CartActivityV2::class.java)
                            } else {
                                Intent(this, CartActivity::class.java)
                            }
                            // is_merge_cart is added only when the earlier guest cart merge left
                            // out-of-stock entries.
                            if (guestCheckoutViewModel.outOfStockEntries.isNotEmpty()) {
                                cartIntent.putExtra("is_merge_cart", true)
                            }
                            cartIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(cartIntent)
                            finish()
                        }

                        7, 22, 29 -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        26 -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        30 -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        52 -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        -1 -> {
                            // The -1 code neither finishes nor navigates. It stores both flags for
                            // openHomeActivity and calls analyticsScreen.
                            this.refreshScreen = refreshScreen
                            this.showCityAreaSheet = showCityAreaSheet
                            loginViewModel.analyticsScreen()
                        }

                        else -> {
                            // Any other code is passed to IntentRouter.launchDeepLink, and this
                            // activity is not finished here.
                            IntentRouter.launchDeepLink(
                                currentRedirection,
                                this
                            )
                        }
                    }
                }
            }

        // Called only after the observer is attached. The request's loading state is ignored, and
        // its first non-loading state triggers the redirect.
        loginViewModel.fetchAddress()
    }

    /**
     * Opens the biometric dialog with the given intent and credential pair and the current
     * userAuth. The dialog reports back through biometricCallback.
     */
    fun startBiometricLogin(pair: Pair<String, String>) {
        try {
            // Nothing happens until the touchIdAuthenticator getter has created touchId, either
            // through startAutoBiometricLogin or the flag passed to LoginNavGraph.
            touchId?.let {
                bioMetricLoginHelper.showBiometricAuthenticationDialog(
                    pair,
                    it,
                    loginViewModelV2.userAuth,
                    biometricCallback
                )
            }
        } catch (throwable: Throwable) {
            throw throwable
        }
    }

}
