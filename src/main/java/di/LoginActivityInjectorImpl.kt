package di

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.ConfigRepository
import app.config.AuthTokenStore
import app.login.injection.LoginActivityInjector
import app.login.viewmodel.LoginPresenterFactory
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.teldatec.identity.data.registration.IdentityBrazeRepoImp
import com.teldatec.identity.di.LoginModuleV2
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.ui.login.analytics.LoginAnalytics
import com.teldatec.identity.ui.registration.analytics.RegisterAnalytics

/**
 * The login screen's members, from the app component and the screen's LoginModuleV2: the login
 * view models (the password login's LoginViewModel2 through the factory, on the module's auth
 * service over the V2 client), the local data manager and the social and biometric login helpers.
 */
internal class LoginActivityInjectorImpl(
    private val component: DaggerAppComponent.AppComponentImpl,
    private val module: LoginModuleV2,
) : LoginActivityInjector {

    override fun injectLoginActivity(loginActivity: LoginActivityV2) {
        val application = component.application()
        val preferences = component.baseSharedPreferences()
        val tracker = AnalyticsTracker.getInstance(application)
        val registerAnalytics = RegisterAnalytics(tracker, preferences)
        val localDataManager = module.getLoginLocalDataManager(AuthTokenStore(preferences), preferences)
        val loginViewModel = component.loginViewModel()
        loginActivity.baseSharedPreferences = preferences
        loginActivity.featureToggleViewModel = FeatureToggleViewModel()
        loginActivity.factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val authRepository = module.getAuthRepository(module.getAuthService(component.clientRetrofit()))
                return LoginPresenterFactory.newInstance(
                    preferences,
                    module.getPasswordLoginUseCase(authRepository, preferences, LoginModelsAdapter()),
                    module.getLoginAnalytics(LoginAnalytics(tracker, preferences), registerAnalytics),
                ) as T
            }
        }
        loginActivity.loginViewModel = loginViewModel
        loginActivity.legacyLoginViewModel = loginViewModel.otpViewModel
        loginActivity.localDataManager = localDataManager
        loginActivity.identityBrazeRepo = IdentityBrazeRepoImp()
        loginActivity.registerAnalytics = registerAnalytics
        loginActivity.guestCheckoutViewModel = component.guestCheckoutViewModel()
        loginActivity.facebookLoginUseCase = module.getFaceLoginUseCase(localDataManager)
        loginActivity.bioMetricLoginHelper = module.getBiometricUseCase(preferences)
        loginActivity.permissionHelper = ConfigRepository(application)
    }
}
