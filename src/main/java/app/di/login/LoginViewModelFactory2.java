/*
 * Dagger Factory for LoginViewModel, the widest factory in this package. It holds the LoginModule
 * and nineteen providers covering the application, scheduling, preferences, six other view models,
 * the login and token services, the authentication helper, two analytics objects, the profile API
 * and the token store. get() resolves every provider and passes the values through the static
 * provideLoginViewModel to LoginModule.provideLoginViewModel. Many of these inputs are types that
 * sibling factories here produce, such as OtpViewModel from LoginViewModelHelperFactory,
 * CustomerTokenService from CartApiFactory and AuthTokenStore from SessionProviderFactory.
 */
package app.di.login;

import android.app.Application;

import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.feature.login.viewmodel.NewPasswordViewModel;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;
import com.teldatec.identity.data.login.AuthenticationHelper;
import com.teldatec.identity.ui.login.analytics.ILoginAnalytics;
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics;

import app.config.AuthTokenStore;
import app.password.PasswordStrengthViewModel;
import app.remote.api.ProfileApi;
import app.contentcards.AnalyticsTracker;
import auth.api.CustomerTokenService;
import auth.api.LoginService2;
import auth.api.PasswordRecoveryService;
import auth.api.RefreshTokenService;
import profile.viewmodel.ProfileViewModel;
import ui.password.PasswordViewModel;
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewModelFactory2 implements Factory<LoginViewModel> {
    /**
     * The module whose provideLoginViewModel performs the real construction; the same module
     * instance is used for every get().
     */
    private final LoginModule module;
    /**
     * Basic platform and threading inputs. Like every provider field here, each is read anew on
     * every get() rather than once at construction.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * Token service given to the view model. CartApiFactory in this package returns this type from
     * LoginModule.provideLoginService, but the component decides which binding feeds this
     * provider.
     */
    private final Provider<CustomerTokenService> customerTokenServiceProvider;
    private final Provider<BaseSharedPreferences> sharedPreferencesProvider;
    /**
     * Providers for the six view models a LoginViewModel is built from. Each get() resolves all
     * six, so building one LoginViewModel also triggers whatever creation those providers perform.
     */
    private final Provider<PasswordViewModel> passwordViewModelProvider;
    private final Provider<OtpViewModel> otpViewModelProvider;
    private final Provider<NewPasswordViewModel> newPasswordViewModelProvider;
    private final Provider<AddressViewModel> addressViewModelProvider;
    private final Provider<ProfileViewModel> profileViewModelProvider;
    private final Provider<PasswordStrengthViewModel> passwordStrengthViewModelProvider;
    /**
     * Providers for the login service, the authentication helper, password recovery and token
     * refresh, passed to the module in this field order.
     */
    private final Provider<LoginService2> loginServiceProvider;
    private final Provider<AuthenticationHelper> authenticationHelperProvider;
    private final Provider<PasswordRecoveryService> passwordRecoveryServiceProvider;
    private final Provider<RefreshTokenService> refreshTokenServiceProvider;
    /**
     * Analytics and profile inputs. Login and registration analytics are distinct types and go to
     * separate module parameters.
     */
    private final Provider<ILoginAnalytics> loginAnalyticsProvider;
    private final Provider<IRegisterAnalytics> registerAnalyticsProvider;
    private final Provider<ProfileApi> profileApiProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Last argument in every parameter list here, both for the constructor and for the module
     * call.
     */
    private final Provider<AuthTokenStore> authTokenStoreProvider;

    /**
     * Parameters arrive in the order the fields are declared and the module expects. A new
     * dependency must therefore be added at the same position in the constructor, create,
     * provideLoginViewModel and get.
     */
    public LoginViewModelFactory2(LoginModule module, Provider<Application> applicationProvider,
                                  Provider<SchedulerProvider> schedulerProviderProvider,
                                  Provider<CustomerTokenService> customerTokenServiceProvider,
                                  Provider<BaseSharedPreferences> sharedPreferencesProvider,
                                  Provider<PasswordViewModel> passwordViewModelProvider,
                                  Provider<OtpViewModel> otpViewModelProvider, Provider<NewPasswordViewModel> newPasswordViewModelProvider,
                                  Provider<AddressViewModel> addressViewModelProvider, Provider<ProfileViewModel> profileViewModelProvider,
                                  Provider<PasswordStrengthViewModel> passwordStrengthViewModelProvider, Provider<LoginService2> loginServiceProvider,
                                  Provider<AuthenticationHelper> authenticationHelperProvider, Provider<PasswordRecoveryService> passwordRecoveryServiceProvider,
                                  Provider<RefreshTokenService> refreshTokenServiceProvider,
                                  Provider<ILoginAnalytics> loginAnalyticsProvider,
                                  Provider<IRegisterAnalytics> registerAnalyticsProvider,
                                  Provider<ProfileApi> profileApiProvider,
                                  Provider<AnalyticsTracker> analyticsTrackerProvider,
                                  Provider<AuthTokenStore> authTokenStoreProvider) {
        // Only stores references. No provider is called here, so constructing the factory creates
        // none of the dependencies.
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.customerTokenServiceProvider = customerTokenServiceProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.passwordViewModelProvider = passwordViewModelProvider;
        this.otpViewModelProvider = otpViewModelProvider;
        this.newPasswordViewModelProvider = newPasswordViewModelProvider;
        this.addressViewModelProvider = addressViewModelProvider;
        this.profileViewModelProvider = profileViewModelProvider;
        this.passwordStrengthViewModelProvider = passwordStrengthViewModelProvider;
        this.loginServiceProvider = loginServiceProvider;
        this.authenticationHelperProvider = authenticationHelperProvider;
        this.passwordRecoveryServiceProvider = passwordRecoveryServiceProvider;
        this.refreshTokenServiceProvider = refreshTokenServiceProvider;
        this.loginAnalyticsProvider = loginAnalyticsProvider;
        this.registerAnalyticsProvider = registerAnalyticsProvider;
        this.profileApiProvider = profileApiProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.authTokenStoreProvider = authTokenStoreProvider;
    }

    /**
     * Thin static wrapper over the constructor with identical arguments. It performs no checks, so
     * a null provider only fails later, when get() calls it.
     */
    public static LoginViewModelFactory2 create(LoginModule module, Provider<Application> applicationProvider,
                                                Provider<SchedulerProvider> schedulerProviderProvider,
                                                Provider<CustomerTokenService> customerTokenServiceProvider,
                                                Provider<BaseSharedPreferences> sharedPreferencesProvider,
                                                Provider<PasswordViewModel> passwordViewModelProvider,
                                                Provider<OtpViewModel> otpViewModelProvider,
                                                Provider<NewPasswordViewModel> newPasswordViewModelProvider,
                                                Provider<AddressViewModel> addressViewModelProvider,
                                                Provider<ProfileViewModel> profileViewModelProvider,
                                                Provider<PasswordStrengthViewModel> passwordStrengthViewModelProvider,
                                                Provider<LoginService2> loginServiceProvider,
                                                Provider<AuthenticationHelper> authenticationHelperProvider,
                                                Provider<PasswordRecoveryService> passwordRecoveryServiceProvider,
                                                Provider<RefreshTokenService> refreshTokenServiceProvider,
                                                Provider<ILoginAnalytics> loginAnalyticsProvider,
                                                Provider<IRegisterAnalytics> registerAnalyticsProvider,
                                                Provider<ProfileApi> profileApiProvider,
                                                Provider<AnalyticsTracker> analyticsTrackerProvider,
                                                Provider<AuthTokenStore> authTokenStoreProvider) {
        // Arguments are passed by position in declaration order. For example, the fifth provider,
        // passwordViewModelProvider, lands in the field of the same name.
        return new LoginViewModelFactory2(module, applicationProvider, schedulerProviderProvider, customerTokenServiceProvider, sharedPreferencesProvider,
                passwordViewModelProvider, otpViewModelProvider, newPasswordViewModelProvider,
                addressViewModelProvider, profileViewModelProvider, passwordStrengthViewModelProvider,
                loginServiceProvider, authenticationHelperProvider, passwordRecoveryServiceProvider,
                refreshTokenServiceProvider, loginAnalyticsProvider, registerAnalyticsProvider,
                profileApiProvider, analyticsTrackerProvider, authTokenStoreProvider);
    }

    /**
     * Hands its arguments to the module unchanged and in the same order, and passes the module's
     * result through Preconditions.checkNotNull before returning it. Callers that already hold
     * every dependency can use this directly.
     */
    public static LoginViewModel provideLoginViewModel(LoginModule module, Application application, SchedulerProvider schedulerProvider,
                                                       CustomerTokenService customerTokenService, BaseSharedPreferences sharedPreferences,
                                                       PasswordViewModel passwordViewModel, OtpViewModel otpViewModel,
                                                       NewPasswordViewModel newPasswordViewModel, AddressViewModel addressViewModel,
                                                       ProfileViewModel profileViewModel, PasswordStrengthViewModel passwordStrengthViewModel,
                                                       LoginService2 loginService2, AuthenticationHelper authenticationHelper,
                                                       PasswordRecoveryService passwordRecoveryService, RefreshTokenService refreshTokenService,
                                                       ILoginAnalytics loginAnalytics, IRegisterAnalytics registerAnalytics,
                                                       ProfileApi profileApi, AnalyticsTracker analyticsTracker,
                                                       AuthTokenStore authTokenStore) {
        // The module itself is not forwarded, which leaves nineteen arguments. Because the result
        // is never null, code receiving the LoginViewModel needs no null check.
        return Preconditions.checkNotNull(module.provideLoginViewModel(application, schedulerProvider,
                customerTokenService, sharedPreferences, passwordViewModel,
                otpViewModel, newPasswordViewModel, addressViewModel,
                profileViewModel, passwordStrengthViewModel, loginService2,
                authenticationHelper, passwordRecoveryService, refreshTokenService,
                loginAnalytics, registerAnalytics, profileApi,
                analyticsTracker, authTokenStore));

    }

    /**
     * Each call builds its LoginViewModel through the module. No scope or caching lives in this
     * class, so whether callers share an instance depends on how the component binds it.
     */
    @Override
    public LoginViewModel get() {
        // Arguments are evaluated left to right, so the providers run in field order, from
        // applicationProvider to authTokenStoreProvider. If one of them throws, the later
        // providers are never called and the module is not reached. Nothing is cached, so two
        // get() calls query all nineteen providers twice.
        return provideLoginViewModel(module, applicationProvider.get(), schedulerProviderProvider.get(), customerTokenServiceProvider.get(),
                sharedPreferencesProvider.get(), passwordViewModelProvider.get(), otpViewModelProvider.get(),
                newPasswordViewModelProvider.get(), addressViewModelProvider.get(), profileViewModelProvider.get(),
                passwordStrengthViewModelProvider.get(), loginServiceProvider.get(), authenticationHelperProvider.get(),
                passwordRecoveryServiceProvider.get(), refreshTokenServiceProvider.get(), loginAnalyticsProvider.get(),
                registerAnalyticsProvider.get(), profileApiProvider.get(), analyticsTrackerProvider.get(),
                authTokenStoreProvider.get());
    }
}
