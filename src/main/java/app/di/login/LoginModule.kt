/*
 * Wires the login and password-recovery screens by building each object from the arguments it is
 * given, without keeping any state, so every call returns a new instance. Service providers turn a
 * Retrofit into implementations of HTTP interface types. Helper providers wrap
 * BaseSharedPreferences, and view model providers combine these with the Application and a
 * SchedulerProvider. LoginViewModel sits at the top and takes the other password and OTP view
 * models, services and helpers as arguments. A caller must therefore build services and helpers
 * before the view models that take them.
 */
package app.di.login

import android.app.Application
import android.content.Context
import app.config.AuthTokenStore
import app.password.DefaultPasswordRuleViewModel
import app.password.PasswordStrengthViewModel
import app.remote.api.ProfileApi
import app.contentcards.AnalyticsTracker
import auth.api.CustomerTokenService
import auth.api.LoginService2
import auth.api.OtpService2
import auth.api.PasswordRecoveryService
import auth.api.RefreshTokenService
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.jalladex.carrefouruae.feature.login.viewmodel.NewPasswordViewModel
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.teldatec.identity.data.login.AuthenticationHelper
import com.teldatec.identity.data.login.AuthenticationHelperImpl
import com.teldatec.identity.ui.login.analytics.ILoginAnalytics
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics
import profile.viewmodel.ProfileViewModel
import ui.password.PasswordViewModel
import retrofit2.Retrofit

class LoginModule {
    /**
     * Takes no dependencies, so each call simply returns a new instance.
     */
    fun provideRestorePasswordUtils(): DefaultPasswordRuleViewModel {
        return DefaultPasswordRuleViewModel()
    }

    /**
     * The PasswordRecoveryService argument matches the type that provideResetPasswordServicesV2
     * builds, so that provider has to run first.
     */
    fun provideRestorePasswordViewModel(
        app: Application,
        scheduler: SchedulerProvider,
        resetPasswordServicesV2: PasswordRecoveryService
    ): PasswordStrengthViewModel {
        return PasswordStrengthViewModel(app, scheduler, resetPasswordServicesV2)
    }

    /**
     * Retrofit.create returns a runtime proxy whose methods issue the HTTP calls declared on the
     * interface, using the base URL and converters of the Retrofit passed in.
     */
    fun provideResetPasswordServicesV2(retrofit: Retrofit): PasswordRecoveryService {
        return retrofit.create(PasswordRecoveryService::class.java)
    }

    fun provideResetPasswordServicesV3(retrofit: Retrofit): OtpService2 {
        return retrofit.create(OtpService2::class.java)
    }

    fun provideAuth0RefreshService(retrofit: Retrofit): RefreshTokenService {
        return retrofit.create(RefreshTokenService::class.java)
    }

    fun provideAuth0Service(retrofit: Retrofit): LoginService2 {
        return retrofit.create(LoginService2::class.java)
    }

    /**
     * Needs both recovery services, the PasswordRecoveryService and the OtpService2, so both
     * Retrofit providers above must run before this one.
     */
    fun provideOtpViewModel(
        app: Application,
        scheduler: SchedulerProvider,
        resetPasswordServicesV2: PasswordRecoveryService,
        resetPasswordServicesV3: OtpService2,
        loginAnalytics: ILoginAnalytics,
        registerAnalytics: IRegisterAnalytics
    ): OtpViewModel {
        return OtpViewModel(
            app,
            scheduler,
            resetPasswordServicesV2,
            resetPasswordServicesV3,
            loginAnalytics,
            registerAnalytics
        )
    }

    fun provideNewPasswordViewModel(
        app: Application,
        scheduler: SchedulerProvider
    ): NewPasswordViewModel {
        return NewPasswordViewModel(app, scheduler)
    }

    /**
     * The AuthTokenStore returned here is what provideAuthenticationHelper takes as its first
     * argument.
     */
    fun provideAuth0Helper(baseSharedPrefs: BaseSharedPreferences): AuthTokenStore {
        return AuthTokenStore(baseSharedPrefs)
    }

    /**
     * Returns the implementation behind the AuthenticationHelper type, so callers depend only on
     * the interface. It receives the preferences both directly and through the AuthTokenStore.
     */
    fun provideAuthenticationHelper(
        authHelper: AuthTokenStore,
        context: Context,
        baseSharedPrefs: BaseSharedPreferences
    ): AuthenticationHelper {
        return AuthenticationHelperImpl(authHelper, context, baseSharedPrefs)
    }

    fun provideLoginSharePasswordViewModel(
        app: Application,
        scheduler: SchedulerProvider,
        baseSharedPrefs: BaseSharedPreferences
    ): PasswordViewModel {
        return PasswordViewModel(app, scheduler, baseSharedPrefs)
    }

    /**
     * Its arguments include every other view model this class builds (PasswordViewModel,
     * OtpViewModel, NewPasswordViewModel, PasswordStrengthViewModel), so those providers must run
     * first.
     */
    fun provideLoginViewModel(
        app: Application,
        scheduler: SchedulerProvider,
        loginService: CustomerTokenService,
        baseSharedPrefs: BaseSharedPreferences,
        loginSharePasswordViewModel: PasswordViewModel,
        otpViewModel: OtpViewModel,
        newPasswordViewModel: NewPasswordViewModel,
        addressViewModel: AddressViewModel,
        profileViewModel: ProfileViewModel,
        restorePasswordViewModel: PasswordStrengthViewModel,
        auth0Service: LoginService2,
        authHelper: AuthenticationHelper,
        resetPasswordServicesV2: PasswordRecoveryService,
        auth0RefreshService: RefreshTokenService,
        loginAnalytics: ILoginAnalytics,
        registerAnalytics: IRegisterAnalytics,
        userProfileServices: ProfileApi,
        brazeRepo: AnalyticsTracker,
        auth0Helper: AuthTokenStore
    ): LoginViewModel {
        // Arguments are positional and follow LoginViewModel's constructor, not this method's
        // parameter list; for example, auth0Service is fourth and addressViewModel and
        // profileViewModel come last. Reordering two arguments of the same type would still
        // compile.
        return LoginViewModel(
            app,
            scheduler,
            loginService,
            auth0Service,
            baseSharedPrefs,
            loginSharePasswordViewModel,
            newPasswordViewModel,
            restorePasswordViewModel,
            otpViewModel,
            authHelper,
            resetPasswordServicesV2,
            auth0RefreshService,
            loginAnalytics,
            registerAnalytics,
            userProfileServices,
            brazeRepo,
            auth0Helper,
            addressViewModel,
            profileViewModel
        )
    }

    /**
     * Supplies the loginService argument of provideLoginViewModel.
     */
    fun provideLoginService(retrofit: Retrofit): CustomerTokenService {
        return retrofit.create(CustomerTokenService::class.java)
    }
}
