/*
 * Hosts the login, registration and OTP screens inside one navigation graph and routes each step
 * from view-model events to graph actions. setupView first reads the launch extras into fields,
 * then builds the graph from them, then registers the LiveData observers that drive navigation,
 * loaders and back handling. A successful sign-in goes through onAuthSuccess, an optional
 * save-credentials dialog for biometric login, and proceedAfterLogin, which merges a guest cart
 * first when one exists. finishLoginFlow then reads the saved login redirection and either returns
 * a result, opens the cart, launches a deep link or completes login. Fields set in setupView, such
 * as extras, flutterApiChannel and navController, are read later by the observers, so setupView
 * must run before any event arrives.
 */
package com.jalladex.carrefouruae.feature.login.view

import app.analytics2.AdjustEventTracker
import analytics.AnalyticsTracker
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.biometric.BiometricAuthenticator
import app.flutter.channel.FlutterApi
import app.cart.viewmodel.CartViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivityV2
import com.jalladex.carrefouruae.feature.login.bottomsheet.CompleteProfileFragment
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.jalladex.carrefouruae.feature.registration.v3.view.RegistrationV3Fragment
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.switchcountry.CountryConfigData
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel
import com.cysanex.base.presentation.BaseViewModelActivity
import com.cysanex.base.presentation.PermissionCallback
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.UiResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.user.User
import com.newrelic.agent.android.instrumentation.Instrumented
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.databinding3.FragmentHostBinding
import app.analytics3.DeliveryHelper
import dialog.ConfirmationDialog
import app.config.FlutterEngineLauncher
import app.locale.LocaleWrapper
import app.locale.LocaleHelper
import app.logging.Logger
import app.network2.TokenRefreshInterceptor
import otp.OpenIntentType
import app.analytics4.ConfigRepository
import registration.RegistrationViewModel2
import app.deeplink.IntentRouter
import screen.ScreenLifecycle
import session.SessionApplication
import app.analytics8.AnalyticsUtils
import app.postorder.widget.ActiveOrderWidgetHelper
import javax.inject.Inject

@Instrumented
class LoginActivity : BaseViewModelActivity<FragmentHostBinding,LoginViewModel>(),ScreenLifecycle {

    /**
     * Launch helpers; extras passed in are read by setupView under keys such as profile_required,
     * login_revamp_start_screen and SOURCE_SCREEN.
     */
    companion object LoginLauncher {
        private const val SOURCE_SCREEN_KEY = "SOURCE_SCREEN"

        fun startWithBundle(
            context: Context,
            args: Bundle,
            clearTop: Boolean,
        ) {
            Intent(context, LoginActivity::class.java).let { intent ->
                if (clearTop)
                    // When clearTop is true, FLAG_ACTIVITY_NEW_TASK is the flag added; no other
                    // flag is set here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(args)
                context.startActivity(intent)
            }
        }

        fun startWithFlags(context: Context, clearTop: Boolean) {
            Intent(context, LoginActivity::class.java).let { intent ->
                if (clearTop)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        /**
         * Builds the intent without starting it, so the caller chooses how to launch it; the args
         * become the extras read in setupView.
         */
        fun createIntent(context: Context, args: Bundle): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtras(args)
            return intent
        }
    }

    /**
     * Stays null until initNavigation runs; every use goes through ?. so navigation requests
     * before that are dropped.
     */
    private var navController: NavController? = null

    @Inject
    lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var registrationViewModel: RegistrationViewModel2

    @Inject
    lateinit var permissionHelper: ConfigRepository

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var addressViewModel: AddressViewModel

    @Inject
    lateinit var guestCheckoutViewModel: CartViewModel

    @Inject
    lateinit var brazeRepo : app.contentcards.AnalyticsTracker

    /**
     * Read from the profile_required extra; when true, a successful login fetches the profile
     * before onAuthSuccess runs.
     */
    private var profileRequired = false

    private var isSocialUser = false

    /**
     * Only the values 2 and 3 change the start of the graph in initNavigation; 0 or any other
     * value leaves it alone.
     */
    private var registrationRevampOtpScreen = 0

    /**
     * Holds the logged-in user between the login result and the profile result, so the profile
     * observer can finish the login with it.
     */
    private var user: UserAuth0? = null

    /**
     * Created at the start of setupView; finishLoginFlow sends a message on it, so it must not run
     * before setupView.
     */
    private lateinit var flutterApiChannel: FlutterApi

    @Inject
    lateinit var featureToggleViewModel: FeatureToggleViewModel
    /**
     * These two flags are stored by finishLoginFlow and later copied into the home intent by
     * launchWelcomeScreen.
     */
    private var refreshScreen = false
    private var showCityAreaSheet = false
    /**
     * Only the value 1 is acted on: it opens the login OTP screen at start and enables the
     * email-sent navigation.
     */
    private var loginRevampStartScreen = 0
    private var openIntent = ""
    private var otpAction = ""
    private var userName = ""
    private var mode = ""
    /**
     * Copy of the launch extras; initNavigation and finishLoginFlow read it after setupView fills
     * it.
     */
    private var extras: Bundle? = null

    override fun getLayoutId(): Int {
        return R.layout.login_layout
    }

    private var touchId: BiometricAuthenticator? = null

    /**
     * Creates the authenticator on first use and returns the same instance afterwards.
     */
    fun getTouchId(): BiometricAuthenticator {
        if (touchId == null) {
            touchId = BiometricAuthenticator(this@LoginActivity)
        }
        return touchId as BiometricAuthenticator
    }


    val addressViewModelLazy: AddressViewModel by lazy {
        AppComponentHolder.getComponent().addressViewModel()
    }

    /**
     * Wraps the base context with the language stored for the app, so resources resolve in that
     * locale from the first inflation.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            LocaleHelper.wrapContext(
                LocaleWrapper.wrap(newBase!!, LocaleHelper.getLanguage(newBase))
            )
        )
    }

    /** Injected when created, with its fragments, as app.di11.ActivityLifecycleInstaller (not in the build) would. */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before any
        // base-class code in onCreate can reach them.
        AppComponentHolder.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {
        // Created first because finishLoginFlow, reachable from the observers registered below,
        // calls invokeMethod on it.
        flutterApiChannel = FlutterEngineLauncher.createMessageChannel(
            "teldatec",
            "teldatec",
            this@LoginActivity
        )
        extras = intent?.extras
        loginViewModel.setLanguage(baseSharedPreferences.getCurrentLanguage())
        loginViewModel.setStoreId(baseSharedPreferences.tryToGetStoreID())
        // A missing extras bundle skips all parsing; every field then keeps its default.
        extras?.run {
            if (this.containsKey("profile_required")) profileRequired =
                getBoolean("profile_required")
            if (FeatureToggleHelperImp.isFeatureSupported("identity.login_revamp.enable")) {
                // Same bundle as the outer receiver; these keys are read only while the login
                // revamp toggle is on.
                extras?.run {
                    if (this.containsKey("login_revamp_start_screen")) loginRevampStartScreen =
                        getInt("login_revamp_start_screen")
                    if (this.containsKey("user_name")) userName =
                        getString("user_name", "")
                    if (this.containsKey("mode")) mode =
                        getString("mode", "")
                    if (this.containsKey("isSocialUser"))
                        isSocialUser = getBoolean("isSocialUser")
                }
            }
            if (FeatureToggleHelperImp.isFeatureSupported("identity.registration_revamp.enable")) {
                if(this.containsKey("registration_revamp_otp_screen")) {
                    registrationRevampOtpScreen =
                        getInt("registration_revamp_otp_screen")
                    // getString returns null for a missing key, so both values fall back to an
                    // empty string.
                    otpAction = getString("otpAction") ?: ""
                    openIntent = getString("openIntent") ?: ""
                }
            }
        }

        // Clears address state left over from an earlier address flow when map-based addresses are
        // supported.
        if(addressViewModelLazy.isAddressWithMapSupported()){
            addressViewModelLazy.reset()
            addressViewModelLazy.resetValueAfterAddressAction()
        }

        // Must follow the extras parsing, because the start screen is chosen from
        // loginRevampStartScreen, registrationRevampOtpScreen and the extras.
        initNavigation()

        // Both header variants share the same back path as the system back button.
        binding.cartFooter.buttonBackMaf.setOnClickListener {
            onBackPressedDelegate()
        }
        binding.cartSection.buttonBackCarrefour.setOnClickListener {
            onBackPressedDelegate()
        }

        observeViewModelState()
        observeBiometricCredentials()
        observeLoginState()
        observeAuthEvents()
        observeRegistrationState()

        extras?.let {
            // When the complete-profile key is set, the login type is reset to normal, the saved
            // address is cleared and the user details are fetched again.
            if (it.getBoolean(TokenRefreshInterceptor.getKeyCompleteProfileRequired())) {
                baseSharedPreferences.setLoginType("normal")
                DeliveryHelper.saveAddress(null, baseSharedPreferences)
                brazeRepo.loginStatusEvent(this,baseSharedPreferences.isLoggedIn())
                loginViewModel.resetLoginState()
                loginViewModel.refreshUserSession()
                loginViewModel.fetchUserDetails(this)
            }
            // An absent key sets null rather than leaving an earlier value in the view model.
            val sourceScreen = it.getString(SOURCE_SCREEN_KEY)
            if (sourceScreen != null) loginViewModel.setSourceScreen(sourceScreen)
            else loginViewModel.setSourceScreen(null)

            // getBoolean returns false for a missing key, so these navigations happen only when
            // the flag was explicitly set to true.
            if (it.getBoolean("PHONE_NUMBER_MISSING")) {
                navigate(R.id.action_loginFormFragment_to_addPhoneNumberFragment, null)
            }
            if (it.getBoolean("PhoneNumberNotVerify")) {
                navigateToHomePhoneVerification()
            }
        }
        // Registered last, with the activity as owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * A property initializer, so it already exists when setupView registers it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedDelegate()
        }
    }

    fun onBackPressedDelegate() {
        // On the OTP or complete-profile screen, back goes through handleBackNavigation, which can
        // ignore it; any other screen, or no destination, finishes the activity.
        navController?.currentDestination?.let { destination ->
            val destinationId = (destination as FragmentNavigator.Destination)
            if (destinationId.className == OtpFragment::class.java.name ||
                destinationId.className == CompleteProfileFragment::class.java.name
            ) {
                handleBackNavigation()
            } else {
                finish()
            }
        } ?: finish()
        // Runs on every path, so a loader left on screen is hidden even when the activity
        // finishes.
        hideLoader()
    }

    fun hideLoader() {
        binding?.sectionHeader?.let { hideProgressBar(it.progressBarLayout) }
    }

    fun showLoader() {
        binding?.sectionHeader?.let { apply ->
            showProgressBar(apply.mafLoaderview, apply.progressBarLayout)
        }
    }

    private fun navigate(id: Int, arguments: Bundle?) {
        // NavController.navigate throws IllegalArgumentException when the action is not reachable
        // from the current destination; the exception is logged and the screen stays where it is.
        try {
            hideKeyboard()
            navController?.navigate(id, arguments)
        } catch (e: IllegalArgumentException) {
            Logger.logException(e)
        }
    }

    /**
     * Fallback after biometric login ends without success: it finishes or proceeds with the login
     * based on the current screen. From the OTP screen it acts only when the OTP action is
     * PHONE_VERIFICATION; on the password or registration screen it clears the saved credentials
     * first.
     */
    fun resolveCurrentScreen() {
        navController?.currentDestination?.let { destination ->
            val destinationId = (destination as FragmentNavigator.Destination)
            when {
                destinationId.className == NewPasswordFragment::class.java.name -> {
                    proceedAfterLogin(false, false)
                }
                destinationId.className == OtpFragment::class.java.name -> {
                    if (loginViewModel.getOtpData().getOtpAction() == "PHONE_VERIFICATION") {
                        finishLoginFlow(false, false)
                    }
                }
                destinationId.className == PasswordFragment::class.java.name
                        || destinationId.className == RegistrationV3Fragment::class.java.name -> {
                    baseSharedPreferences.clearSavedCredentials()
                    finishLoginFlow(false, false)
                }
            }
        }
    }

    private fun authenticateWithBiometric(
        ivString: String,
        encryptedPassword: String,
    ) {
        // The callbacks are positional: the third requests the biometric permissions and retries,
        // the fifth receives the cipher and authType, and the trailing lambda falls back to
        // resolveCurrentScreen.
        getTouchId().setCipherModeAndIv(ivString, encryptedPassword)
            .setCallbacks(
                { },
                { },
                {
                    requestBiometricPermission(
                        ivString, encryptedPassword
                    )
                },
                { },
                { cipher, authType ->
                    val data = registrationViewModel.getEncodedPassword()
                    // The encrypted password comes from the registration view model, not from the
                    // encryptedPassword argument, and must be set before decryptSavedPassword
                    // runs.
                    loginViewModel.setPasswordEncrypted(
                        StringUtils.getNonNullString(
                            data
                        )
                    )
                    loginViewModel.decryptSavedPassword(
                        this,
                        authType!!,
                        CountryConfigManager.getSelectedStoreId()
                    )
                }, { },
                { },
                { }) { resolveCurrentScreen() }
            .setTooManyAttemptsCallback {
                // After too many failed attempts, biometric login is switched off and the stored
                // credentials are removed, so the next login cannot offer it again.
                loginViewModel.disableBiometricLogin()
                loginViewModel.clearBiometricCredentials()
                resolveCurrentScreen()
            }.authenticate()
    }

    private fun requestBiometricPermission(ivString: String, encryptedPassword: String) {
        // A grant calls authenticateWithBiometric again with the same iv and password; a denial
        // leaves the user on the current screen.
        permissionHelper.requestPermissions(object : PermissionCallback {
            override fun onPermissionDenied() {
                // No operation performed
            }

            override fun onPermissionGranted() {
                authenticateWithBiometric(ivString, encryptedPassword)
            }

            override fun onPermissionPermanentlyDenied() {
                // No operation performed
            }
        }, this, arrayOf(Manifest.permission.USE_BIOMETRIC, Manifest.permission.USE_FINGERPRINT))
    }

    private fun showSaveCredentialsDialog(authType: String) {
        val dialog = ConfirmationDialog.newInstance(
            getString(R.string.save_credentials_title),
            getString(R.string.save_credentials_message),
            getString(R.string.yes),
            getString(R.string.no)
        ).setListener(object : ConfirmationDialog.ButtonListener {
            // Declining also clears the credentials stored in preferences, not only the view-model
            // choice.
            override fun onNegativeButtonClick() {
                loginViewModel.declineSaveCredentials(authType)
                baseSharedPreferences.clearSavedCredentials()
            }

            override fun onPositiveButtonClick() {
                loginViewModel.saveCredentials(authType)
            }
        })
        // Not cancelable, so the user must pick one of the two buttons.
        dialog.isCancelable = false
        dialog.showDialog(this)
    }

    fun initNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val navInflater = navController?.navInflater
        // Stays null if the controller or inflater is missing; every later use checks for null.
        var navGraph: NavGraph? = null

        if (navController != null && navInflater != null) {
            navGraph = navInflater.inflate(R.navigation.login_nav_graph)
        }

        // With the login revamp on, the inflated graph is set at once with its own start
        // destination and then redirected by the extras. With it off, the start is forced to
        // loginFormFragment.
        if (FeatureToggleHelperImp.isFeatureSupported("identity.login_revamp.enable")) {
            if (navGraph != null) {
                navController?.graph = navGraph
            }
            // For example, login_revamp_start_screen = 1 with user_name "a" and mode "b" opens
            // loginOtpFragment with the login OTP intent and those two values.
            if (loginRevampStartScreen == 1) {
                val bundle = Bundle().apply {
                    putString("openIntent", OpenIntentType.getLoginOtp())
                    putInt("login_revamp_start_screen", 1)
                    putString("user_name", userName)
                    putString("mode", mode)
                }
                navigate(R.id.loginOtpFragment, bundle)
            } else if (extras?.getBoolean("PHONE_NUMBER_MISSING") == true) {
                navigate(R.id.action_loginFormFragment_to_addPhoneNumberFragment,null)
            } else if (extras?.getBoolean("PhoneNumberNotVerify") == true) {
                navigateToHomePhoneVerification()
            } else if (FeatureToggleHelperImp.isFeatureSupported("identity.registration_revamp.enable")) {

                // Value 2 marks the OTP data as a registration flow, so getLoginSuccess later
                // finishes with RESULT_OK instead of the normal login path.
                if (registrationRevampOtpScreen == 2) {
                    loginViewModel.getOtpData().setRegistrationFlow(true)
                    navigate(R.id.loginOtpFragment, Bundle().apply {
                        putString("otpAction", otpAction)
                        putString("openIntent", openIntent)
                    })
                } else if (registrationRevampOtpScreen == 3) {
                    // Restarts the graph at the registration screen.
                    navGraph?.setStartDestination(R.id.registrationV3Fragment)
                    if (navGraph != null) {
                        navController?.graph = navGraph
                    }
                }
            } else {
                // Reached only with the login revamp on, registration revamp off and none of the
                // extras above set.
                loginViewModel.startRegistration()
            }
        } else {
            navGraph?.setStartDestination(R.id.loginFormFragment)
            if (navGraph != null) {
                navController?.graph = navGraph
            }
        }

        // Observers below use this activity as lifecycle owner, so events are only delivered while
        // it is at least started.
        loginViewModel.getStartLogin().observe(this) { value -> if (value == true) startAuthenticationFlow() }
        loginViewModel.getNavigateToRegistration().observe(this) { value ->
            if (value == true) {
                // The same toggle picks the OTP action in navigateToOtpFromRegistration, so both
                // stay on the same registration screen.
                if (FeatureToggleHelperImp.isFeatureSupported("international_number_support")) {
                    navigate(R.id.action_loginFormFragment_to_InternationCustomerregistrationFragment, null)
                } else {
                    navigate(R.id.action_loginFormFragment_to_registrationV3Fragment, null)
                }
            }
        }
        // Navigates on every emission, whatever its value.
        loginViewModel.getNavigateToPassword().observe(this) { navigate(R.id.action_loginFormFragment_to_passwordFragment,null) }
        loginViewModel.getNavigateToResetPasswordOtp().observe(this) {
            navigate(R.id.action_loginCreateNewPassword_to_loginOtpFragment, Bundle().apply { putString("openIntent", OpenIntentType.getLoginOtp()) })
        }
        // A null value skips the navigation; otherwise the value is passed on as isSocialUser.
        loginViewModel.getNavigateToPasswordWithSocial().observe(this) {
            it?.let {
                navigate(R.id.action_loginFormFragment_to_passwordFragment, Bundle().apply {
                    putBoolean("isSocialUser", it)
                })
            }
        }
        loginViewModel.getNavigateToCreateNewPassword().observe(this) { value -> if (value == true) navigate(R.id.action_loginFormFragment_to_loginCreateNewPassword,null) }
        // true shows cartSection and hides cartFooter, false does the reverse, and null hides
        // both.
        loginViewModel.getShowCarrefourHeader().observe(this) {
            it?.let {
                if (it) {
                    setVisible(binding.cartSection.root)
                    setGone(binding.cartFooter.root)
                } else {
                    setGone(binding.cartSection.root)
                    setVisible(binding.cartFooter.root)
                }
            } ?: run {
                setGone(binding.cartSection.root)
                setGone(binding.cartFooter.root)
            }
        }
        loginViewModel.getFinishActivity().observe(this) { value -> if (value == true) finish() }
        loginViewModel.getCompleteLogin().observe(this) { value -> if (value == true) loginViewModel.completeLogin() }
        // A registration flow ends here with RESULT_OK. Otherwise, when biometrics are available
        // for this account type, the user is asked to save credentials, except for the source
        // handled by continueFacebookLogin. Everything else goes on to proceedAfterLogin.
        loginViewModel.getLoginSuccess().observe(this) { value ->
            if (value == true) {
                if (FeatureToggleHelperImp.isFeatureSupported("identity.registration_revamp.enable") && loginViewModel.getOtpData().isRegistrationFlow()) {
                    baseSharedPreferences.setRegistrationCompleted(true)
                    setResult(RESULT_OK)
                    finish()
                } else {
                    if (getTouchId().isBiometricAvailable && loginViewModel.auth0Account() && canNavigate) {
                        if (loginViewModel.getLoginSource() != "Facebook_Login") {
                            showSaveCredentialsDialog(LoginViewModel.getRegistrationFlowType())
                        } else {
                            loginViewModel.continueFacebookLogin()
                        }
                    } else {
                        proceedAfterLogin(false, true)
                    }
                }
            }
        }
        // Empty or null merge ids are ignored in onSourceNavigate.
        loginViewModel.getAccountMergeId().observe(this) { onSourceNavigate(it) }
        registrationViewModel.getHideBackButton().observe(this) {
            it?.let {
                if (it) {
                    setGone(binding.cartFooter.buttonBackMaf)
                    setGone(binding.cartSection.buttonBackCarrefour)
                } else {
                    setVisible(binding.cartFooter.buttonBackMaf)
                    setVisible(binding.cartSection.buttonBackCarrefour)
                }
            }
        }
        // Completed registration finishes through the same guest-cart-aware path as a login.
        registrationViewModel.getRegistrationCompleted().observe(this) { value -> if (value!!) proceedAfterLogin(false, false) }

        loginViewModel.apply {
            getNavigateToPasswordOtp().observe(this@LoginActivity) {
                navigate(R.id.action_passwordFragment_to_loginOtpFragment, Bundle().apply {
                    putString("openIntent", OpenIntentType.getPasswordOtp())
                })
            }
            getNavigateToAccountVerification().observe(this@LoginActivity) {
                navigate(R.id.action_loginFormFragment_to_loginOtpFragment_account_verification, Bundle().apply {
                    putString("otpAction", "ACCOUNT_VERIFICATION")
                    putString("openIntent", OpenIntentType.getAccountVerification())
                    putBoolean("REQUEST_PHONE_OTP_CALL", true)
                })
            }
            getNavigateToPasswordEmailSent().observe(this@LoginActivity) { navigate(R.id.action_passwordFragment_to_emailSentFragment,null) }
            getNavigateToLoginOtp().observe(this@LoginActivity) { if (it != null) navigate(R.id.action_loginFormFragment_to_loginOtpFragment,null) }
            // Copied to a val so the lambda below keeps a fixed reference, since navGraph is a
            // var.
            val navGraphCopy = navGraph
            getNavigateToEmailSent().observe(this@LoginActivity) {
                it?.run {
                    // Setting the graph again returns navigation to the graph start before
                    // email-sent is opened; with start screen other than 1 only this reset
                    // happens.
                    if (FeatureToggleHelperImp.isFeatureSupported("identity.login_revamp.enable")) {
                        if (navGraphCopy != null) {
                            navController?.graph = navGraphCopy
                        }
                        if (loginRevampStartScreen == 1) {
                            navigate(R.id.emailSentFragment, Bundle().apply {
                                putString("source", "loginScreen")
                            })
                        }
                    } else {
                        navigate(R.id.action_loginFormFragment_to_emailSentFragment,null)
                    }
                }
            }
            getMessageEvent().observe(this@LoginActivity) {
            }
            // Passes on the open intent currently held in the OTP data, so the new-password screen
            // knows which flow it belongs to.
            getNavigateToNewPassword().observe(this@LoginActivity) { navigate(R.id.action_loginOtpFragment_to_createNewPasswordForForgetPassword, Bundle().apply { putString("openIntent", loginViewModel.getOtpData().getOpenIntent()) }) }
            getNavigateToCreatePasswordOtp().observe(this@LoginActivity) { navigate(R.id.action_loginCreateNewPassword_to_loginOtpFragment,null) }
            getNavigateToCreatePasswordEmailSent().observe(this@LoginActivity) { navigate(R.id.action_loginCreateNewPassword_to_emailSentFragment,null) }
            getNavigateToAddPhoneNumber().observe(this@LoginActivity) { navigate(R.id.action_loginFormFragment_to_addPhoneNumberFragment,null) }
            getNavigateToAddPhoneOtp().observe(this@LoginActivity) {
                navigate(
                    R.id.action_AddPhoneNumberFragment_to_loginOtpFragment,
                    Bundle().apply {
                        putString("otpAction", "PHONE_VERIFICATION")
                        putString("openIntent", OpenIntentType.getPhoneVerification())
                        putString("Facebook_Login", "Facebook_Login")
                    })
            }
            getProceedAfterLogin().observe(this@LoginActivity) { if (it == true)  proceedAfterLogin(false, false) }

        }
    }

    fun startAuthenticationFlow() {
        // Biometric login is offered only when hardware is available and credentials were saved
        // earlier; otherwise the password form is shown.
        if (getTouchId().isBiometricAvailable && loginViewModel.hasSavedCredentials()) {
            loginViewModel.prepareBiometricLogin()
            loginViewModel.showBiometricPrompt()
        } else {
            loginViewModel.showPasswordLogin()
        }
    }

    private fun proceedAfterLogin(refreshScreen: Boolean, showCityAreaSheet: Boolean) {
        // A non-empty guest cart id starts a merge first. On that path finishLoginFlow later runs
        // with both flags false, whatever was passed here.
        if (!TextUtils.isEmpty(baseSharedPreferences.getGuestCartId())) loginViewModel.mergeGuestCart()
        else finishLoginFlow(refreshScreen, showCityAreaSheet)
    }

    private fun observeLoginState() {
        // mergeGuestCart is expected to emit true here; the loader stays up until modifiedLiveData
        // emits.
        loginViewModel.getMergeGuestCart().observe(this) {
            it?.let {
                if (it) {
                    showLoader()
                    guestCheckoutViewModel.mergeCart(this)
                }
            }
        }

        // Any emission, success or not, hides the loader and finishes the login.
        guestCheckoutViewModel.modifiedLiveData.observe(this) {
            hideLoader()
            finishLoginFlow(false, false)
        }
    }

    /**
     * Marks the user logged in, notifies the view model and the embedded channel, then acts on the
     * stored redirection code.
     */
    private fun finishLoginFlow(refreshScreen: Boolean, showCityAreaSheet: Boolean) {
        baseSharedPreferences.onUserLoggedIn()
        val extra = baseSharedPreferences.getLoginRedirection()
        loginViewModel.onLoginFinished()
        hideKeyboard()
        // The reply callback is empty; the result of the call is not used.
        flutterApiChannel.invokeMethod("addressFetchedAfterLogin", null) {}
        // getInt returns 0 for a missing key, so only an explicit 10 ends here with RESULT_OK.
        if (extras?.getInt("KEY_REDIRECTION") == 10) {
            setResult(RESULT_OK)
            finish()
            return
        }
        // -2 finishes without setting a result; 9, 6, 34, 7, 22, 29, 26 and 30 finish with
        // RESULT_OK.
        if (extra == -2) {
            finish()
            return
        }

        if (extra == 9) {
            setResult(RESULT_OK)
            finish()
            return
        }
        if (extra == 6) {
            setResult(RESULT_OK)
            finish()
            return
        }
        if (extra == 34) {
            setResult(RESULT_OK)
            finish()
            return
        }

        // 8 opens the cart screen in a cleared task, choosing the screen by toggle and marking
        // merged carts that have out-of-stock entries.
        if (extra == 8) {
            navController?.popBackStack()
            val cartActivity =
                if (FeatureToggleHelperImp.isFeatureSupported("cart.cart_revamp_flutter.enabled")) {
                    CartActivityV2::class.java
                } else {
                    CartActivity::class.java
                }
            val intentToOpenCart = Intent(this, cartActivity)
            if (guestCheckoutViewModel.outOfStockEntries.isNotEmpty()) {
                intentToOpenCart.putExtra("is_merge_cart", true)
            }
            intentToOpenCart.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intentToOpenCart)
            finish()
            return
        }
        if (extra == 7 || extra == 22 || extra == 29) {
            setResult(RESULT_OK)
            finish()
            return
        }
        if (extra == 26) {
            setResult(RESULT_OK)
            finish()
            return
        }
        if (extra == 30) {
            setResult(RESULT_OK)
            finish()
            return
        }
        // Any other code except -1 goes to the deep-link router, for example 12 would be launched
        // as a deep link.
        if (extra != -1) {
            IntentRouter.launchDeepLink(extra, this)
        } else {
            // Stored so launchWelcomeScreen can read them later from the phone-verification
            // observer.
            this.refreshScreen = refreshScreen
            this.showCityAreaSheet = showCityAreaSheet
            loginViewModel.completeLogin()
            return
        }

    }

    fun observeViewModelState() {
        // A null loading value leaves the loader as it is.
        loginViewModel.getLoading().observe(this) {
            it?.let {
                if (it) showLoader()
                else hideLoader()
            }
        }
        val loginState = loginViewModel.getLoginResult()
        loginState.observe(this) { result ->
            loginViewModel.switchState(
                result,
                { showLoader() },
                { success ->
                    user = (success.data as BaseResponse<UserAuth0?>).data
                    if (profileRequired) {
                        loginViewModel.getProfileViewModel().fetchProfile()
                    } else {
                        hideLoader()
                        user?.let { onAuthSuccess(it) }
                    }
                },
                { hideLoader() }
            )
        }
        val profileState = loginViewModel.getProfileViewModel().getProfileState()
        // Both success and error continue the login, so a failed profile fetch does not block
        // sign-in.
        profileState.observe(this) {
            when (it) {
                is UiResult.MessageLoading -> showLoader()
                is UiResult.MessageSuccess -> {
                    hideLoader()
                    user?.let { user -> onAuthSuccess(user) }
                }
                is UiResult.MessageError -> {
                    hideLoader()
                    user?.let { user -> onAuthSuccess(user) }
                }
                else -> {}
            }
        }
    }

    private fun onAuthSuccess(user: UserAuth0) {
        // Read later by launchWelcomeScreen as the welcome_flag extra.
        welcomeShare = user.welcomeShare
        SessionApplication.startSession(
            this@LoginActivity,
            CountryConfigManager.getRichRelevanceApiKey(),
            CountryConfigManager.getRichRelevanceClientId()
        )
        trackLoginAnalytics(user)
        featureToggleViewModel.refreshFeatureToggleData()
        // Same save-credentials decision as getLoginSuccess, but with the login flow type instead
        // of the registration flow type.
        if (getTouchId().isBiometricAvailable && loginViewModel.auth0Account() && canNavigate) {
            if (loginViewModel.getLoginSource() != "Facebook_Login") {
                showSaveCredentialsDialog(LoginViewModel.getLoginFlowType())
            } else {
                loginViewModel.continueFacebookLogin()
            }
        } else {
            proceedAfterLogin(false, false)
        }
        // Runs after the branch above in every case, starting the active-order service only when
        // the widget is installed.
        ActiveOrderWidgetHelper.run {
            if (ActiveOrderWidgetHelper.hasWidgetInstalled(this@LoginActivity))
                ActiveOrderWidgetHelper.startActiveOrderService(
                    this@LoginActivity,
                    baseSharedPreferences
                )
        }
    }


    /**
     * Shared by the registration OTP paths; the extras ask the OTP screen for phone verification
     * and a phone call option.
     */
    private fun navigateToPhoneVerification(actionId: Int) {
        navigate(actionId, Bundle().apply {
            putString("otpAction", "PHONE_VERIFICATION")
            putString("openIntent", OpenIntentType.getPhoneVerification())
            putBoolean("REQUEST_PHONE_OTP_CALL",true)
        })
    }

    private fun observeRegistrationState() {
        val livePhoneVerificationState = loginViewModel.getProfileViewModel().getPhoneVerificationState()
        livePhoneVerificationState.observe(this) {
            // false sends the user to phone verification from the password screen with its back
            // button hidden; true opens the home screen.
            if (!it) {
                setGone(binding.cartSection.buttonBackCarrefour)
                navigate(R.id.action_passwordFragment_to_loginOtpFragment, Bundle().apply {
                    putString("otpAction", "PHONE_VERIFICATION")
                    putString("openIntent", OpenIntentType.getHomePhoneVerification())
                    putBoolean("REQUEST_PHONE_OTP_CALL", true)
                })
            }else {
                launchWelcomeScreen()
            }
        }
    }

    private fun launchWelcomeScreen() {
        val intent: Intent = IntentRouter.homeIntent(this)
        intent.putExtra("welcome_flag", welcomeShare)
        intent.putExtra("refresh_screen", refreshScreen)
        intent.putExtra("show_city_area_sheet", showCityAreaSheet)
        // NEW_TASK with CLEAR_TASK starts home in a cleared task, so back does not return to
        // login.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Hides the back button, then uses the home-page action into the OTP screen with the home
     * phone verification intent.
     */
    private fun navigateToHomePhoneVerification() {
        setGone(binding.cartSection.buttonBackCarrefour)
        navigate(R.id.action_homePageToLoginOtpFragment, Bundle().apply {
            putString("otpAction", "PHONE_VERIFICATION")
            putString("openIntent", OpenIntentType.getHomePhoneVerification())
            putBoolean("REQUEST_PHONE_OTP_CALL",true)
        })
    }

    private fun navigateToOtpFromRegistration() {
        if (FeatureToggleHelperImp.isFeatureSupported("international_number_support")) {
            navigateToPhoneVerification(R.id.action_internationcustregistrationFragment_to_loginOtpFragment)
        }else {
            navigateToPhoneVerification(R.id.action_registrationV3Fragment_to_loginOtpFragment)
        }
    }

    private fun trackLoginAnalytics(user: User) {
        // The username is hashed and the hash is used as email, user id and the analytics user id,
        // so the raw username is not put into these properties.
        val email = AndroidUtils.md5Base64(user.username)
        val selectedCountry = CountryConfigManager.loadSelectedCountry(this)
        val countryConfig = CountryConfigManager.getCountryConfig()
        val countryConfig1:CountryConfigData? = CountryConfigManager.getCountryConfig()


        val userAttributes = mapOf(
            "logged_in_status" to java.lang.Boolean.TRUE.toString(),
            "nationality_id" to StringUtils.getNonNullString(selectedCountry?.code),
            "myclub_member_id" to baseSharedPreferences.getMyClubMemberId(),
            "hashed_email" to email,
            "unique_user_id" to email,
            "language" to baseSharedPreferences.getCurrentLanguage(),
            "delivery_city" to AnalyticsUtils.toSnakeCase(countryConfig?.defaultCity),
            "delivery_area_code" to AnalyticsUtils.toSnakeCase(countryConfig1?.defaultAreaCode),
            "app_id_environment" to AnalyticsUtils.buildProdPrefix(this),
            "default_delivery_address" to AdjustEventTracker.getDefaultAddressFlag(),
            "c4_main" to java.lang.Boolean.TRUE.toString()
        )

        val analyticsTracker = AnalyticsTracker.getInstance(this)
        analyticsTracker.run {
            setUserProperties(userAttributes)
        }
        // Sets the same hashed value as the analytics user id.
        FirebaseAnalytics.getInstance(this).apply {
            setUserId(email)
        }
    }

    /**
     * Filled from the user in onAuthSuccess; false until then.
     */
    private var welcomeShare: Boolean? = false
    private val canNavigate = true

    // Opens the account-merge registration when a merge id is received
    private fun onSourceNavigate(sourceNav: String?) {
        // Null and empty ids are ignored; the id is passed as accountMergeUUID with the
        // ACCOUNT_MERGE registration type.
        if (!StringUtils.isNullOrEmpty(sourceNav)) {
            navigate(R.id.action_loginOtpFragment_to_registrationV3Fragment, Bundle().apply {
                putString("registrationType", "ACCOUNT_MERGE")
                putString("accountMergeUUID", StringUtils.getNonNullString(sourceNav))
            })
        }
    }

    private fun observeAuthEvents() {
        // Every emission opens the OTP screen matching the current registration screen.
        registrationViewModel.getWhatsappOtpEnabled().observe(this) {
            navigateToOtpFromRegistration()
        }
        registrationViewModel.getFirstNameInput().observe(this) {
            // Back is handled before the first name is stored; a null or empty name is not stored.
            onBackPressedDelegate()
            if (!StringUtils.isNullOrEmpty(it)) loginViewModel.setFirstName(it!!)
        }
    }

    private fun observeBiometricCredentials() {
        // The pair carries the iv first and the encrypted password second; null is ignored.
        loginViewModel.getBiometricCredentials().observe(this) { pair ->
            if (pair != null) authenticateWithBiometric(
                pair.first, pair.second
            )
        }
    }

    private fun handleBackNavigation() {
        // Back is ignored during home phone verification, for the continueFacebookLogin source, or
        // while registration is in progress.
        if (loginViewModel.getOtpData().getOpenIntent().equals(OpenIntentType.getHomePhoneVerification())
            || loginViewModel.getLoginSource().equals("Facebook_Login")
            || registrationViewModel.isRegistrationInProgress()) return

        // From phone verification, back still completes the login with refresh and city-area flags
        // set; any other OTP action finishes the activity.
        if (loginViewModel.getOtpData().getOtpAction().equals("PHONE_VERIFICATION")) {
            proceedAfterLogin(true, true)
        } else finish()
    }
}
