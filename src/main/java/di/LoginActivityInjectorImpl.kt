/*
 * Sets each of LoginActivityV2's injected members from the app component and LoginModuleV2. Shared
 * pieces are built once per call: preferences, the analytics objects, the auth repository, the
 * model adapter and the profile repository. They are captured by the view model providers, which
 * build their use cases only when the activity's factory asks for that class. The activity's other
 * members are assigned plainly at the end.
 */
package di

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.analytics4.ConfigRepository
import app.config.AuthTokenStore
import app.login.injection.LoginActivityInjector
import app.login.viewmodel.LoginPresenterFactory
import app.login.viewmodel.LoginViewModel2
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.teldatec.identity.data.registration.IdentityBrazeRepoImp
import com.teldatec.identity.di.LoginModuleV2
import com.teldatec.identity.di.RegistrationModuleV2
import com.teldatec.identity.data.login.AuthenticationHelperImpl
import com.teldatec.identity.data.repository.country.UserCountryRepository
import com.teldatec.identity.data.repository.profile.UserProfileRepository
import com.teldatec.identity.data.repository.profile.UserProfileService
import com.teldatec.identity.data.repository.profile.UserProfileServiceV2
import com.teldatec.identity.data.repository.profile.UserProfileServiceV3
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.domain.profile.GetProfileUseCase
import com.teldatec.identity.ui.login.password.PasswordAndOtpViewModel
import com.teldatec.identity.ui.login.username.UserNameViewModel
import com.teldatec.identity.ui.login.viewModel.LoginViewModelFactory
import com.teldatec.identity.ui.login.analytics.LoginAnalytics
import com.teldatec.identity.ui.registration.RegistrationViewModel
import f80.Endpoints
import com.teldatec.identity.ui.registration.analytics.RegisterAnalytics
import javax.inject.Provider

/**
 * The login screen's members, from the app component and the screen's LoginModuleV2: the login
 * view models (the screens' LoginViewModel2, UserNameViewModel and PasswordAndOtpViewModel through
 * the first commit's LoginViewModelFactory, on the module's auth service over the V2 client), the
 * local data manager and the social and biometric login helpers.
 */
internal class LoginActivityInjectorImpl(
    private val component: DaggerAppComponent.AppComponentImpl,
    private val module: LoginModuleV2,
) : LoginActivityInjector {

    override fun injectLoginActivity(loginActivity: LoginActivityV2) {
        val application = component.application()
        val preferences = component.baseSharedPreferences()
        // The same tracker feeds both the register analytics and the login analytics below, so
        // both report through one instance.
        val tracker = AnalyticsTracker.getInstance(application)
        val registerAnalytics = RegisterAnalytics(tracker, preferences)
        // This AuthTokenStore and the ones built for logout and registration are separate objects
        // over the same preferences.
        val localDataManager = module.getLoginLocalDataManager(AuthTokenStore(preferences), preferences)
        val loginViewModel = component.loginViewModel()
        loginActivity.baseSharedPreferences = preferences
        loginActivity.featureToggleViewModel = FeatureToggleViewModel()
        // One auth repository over the client Retrofit is shared by the password, customer lookup,
        // logout and OTP login use cases.
        val authRepository = module.getAuthRepository(module.getAuthService(component.clientRetrofit()))
        val adapter = LoginModelsAdapter()
        val formAnalytics = module.getLoginAnalytics(LoginAnalytics(tracker, preferences), registerAnalytics)
        // A function rather than a value, so LoginViewModel2 and PasswordAndOtpViewModel each get
        // their own password login use case, built when their provider runs.
        val passwordLogin = { module.getPasswordLoginUseCase(authRepository, preferences, adapter) }
        // Built on every inject, even if UserNameViewModel is never requested; the three services
        // sit on the api, client and backend Retrofit instances in that order.
        val profiles = UserProfileRepository(component.apiRetrofit().create(UserProfileService::class.java),
            component.clientRetrofit().create(UserProfileServiceV2::class.java),
            component.backendRetrofit().create(UserProfileServiceV3::class.java))
        // Keyed by view model class; each Provider runs its block each time it is invoked, so what
        // the factory caches is up to the factory.
        loginActivity.factory = LoginViewModelFactory(mapOf(
            LoginViewModel2::class.java to Provider<ViewModel> {
                LoginPresenterFactory.newInstance(preferences, passwordLogin(), formAnalytics)
            },
            UserNameViewModel::class.java to Provider<ViewModel> {
                // The country of operation service uses the component's plain retrofit, not the
                // client Retrofit used for auth.
                UserNameViewModel(module.getFindCustomerUseCase(authRepository, preferences, adapter),
                    GetProfileUseCase(profiles, preferences), adapter,
                    module.getLogoutUseCase(authRepository, AuthTokenStore(preferences)), preferences,
                    module.getUpdateCountryOfOperationUseCase(
                        UserCountryRepository(module.getUserCountryService(component.retrofit())), preferences), formAnalytics)
            },
            PasswordAndOtpViewModel::class.java to Provider<ViewModel> {
                PasswordAndOtpViewModel(passwordLogin(),
                    module.getOtpUseCase(module.getIOtpRepository(module.getOtpService(component.clientRetrofit())), preferences, adapter),
                    module.getOtpLoginUseCase(authRepository, preferences, adapter), formAnalytics)
            },
            // The sign-up screen (with identity.registration_revamp.enable), on RegistrationModuleV2;
            // its service names the API version in its paths.
            RegistrationViewModel::class.java to Provider<ViewModel> {
                // The registration module is created inside the provider, so nothing for sign-up
                // is built unless the activity requests RegistrationViewModel.
                val registration = RegistrationModuleV2()
                // newBuilder copies the client Retrofit's setup and only swaps the base URL; the
                // component's own client Retrofit keeps its original base URL.
                val retrofit = component.clientRetrofit().newBuilder().baseUrl(Endpoints.APIGEE_BASE_URL).build()
                val repository = registration.getRegistrationRepository(registration.getRegistrationService(retrofit))
                RegistrationViewModel(registration.getCustomerCheckUseCase(repository), module.getRegistrationValidationUseCase(),
                    registerAnalytics, registration.postRegisterUseCase(repository, component.phoneNumberRepo(),
                        AuthenticationHelperImpl(AuthTokenStore(preferences), application, preferences), preferences), formAnalytics)
            },
        ))
        loginActivity.loginViewModel = loginViewModel
        // Both members come from the one loginViewModel fetched above, so the legacy model is that
        // view model's OTP model.
        loginActivity.legacyLoginViewModel = loginViewModel.otpViewModel
        loginActivity.localDataManager = localDataManager
        loginActivity.identityBrazeRepo = IdentityBrazeRepoImp()
        loginActivity.registerAnalytics = registerAnalytics
        loginActivity.guestCheckoutViewModel = component.guestCheckoutViewModel()
        // Takes the same local data manager assigned to the activity just before, so both see one
        // instance.
        loginActivity.facebookLoginUseCase = module.getFaceLoginUseCase(localDataManager)
        loginActivity.bioMetricLoginHelper = module.getBiometricUseCase(preferences)
        loginActivity.permissionHelper = ConfigRepository(application)
    }
}
