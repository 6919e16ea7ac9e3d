/*
 * Dagger Factory that yields an OtpViewModel. It holds the LoginModule and six providers. get()
 * resolves them and passes the application, scheduler, password recovery service, OTP service and
 * the two analytics objects through the static provideLoginHelperViewModel to
 * LoginModule.provideOtpViewModel. Its product is one of the inputs LoginViewModelFactory2 takes,
 * and its PasswordRecoveryService and OtpService2 inputs are the types that AddressApiFactory and
 * OrderApiFactory return.
 */
package app.di.login;

import android.app.Application;

import com.cysanex.base.utils.SchedulerProvider;
import com.teldatec.identity.ui.login.analytics.ILoginAnalytics;
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics;

import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel;
import auth.api.OtpService2;
import auth.api.PasswordRecoveryService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewModelHelperFactory implements Factory<OtpViewModel> {
    private final LoginModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * Recovery service handed to the OTP view model; CheckoutViewModelFactory feeds the same type
     * to the password strength view model.
     */
    private final Provider<PasswordRecoveryService> passwordRecoveryServiceProvider;
    /**
     * OtpService2 provider; OrderApiFactory returns this type from
     * LoginModule.provideResetPasswordServicesV3.
     */
    private final Provider<OtpService2> otpServiceProvider;
    /**
     * Separate login and registration analytics; both are forwarded, in this order, after the OTP
     * service.
     */
    private final Provider<ILoginAnalytics> loginAnalyticsProvider;
    private final Provider<IRegisterAnalytics> registerAnalyticsProvider;

    public LoginViewModelHelperFactory(LoginModule module, Provider<Application> applicationProvider,
                                       Provider<SchedulerProvider> schedulerProviderProvider,
                                       Provider<PasswordRecoveryService> passwordRecoveryServiceProvider,
                                       Provider<OtpService2> otpServiceProvider,
                                       Provider<ILoginAnalytics> loginAnalyticsProvider,
                                       Provider<IRegisterAnalytics> registerAnalyticsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.passwordRecoveryServiceProvider = passwordRecoveryServiceProvider;
        this.otpServiceProvider = otpServiceProvider;
        this.loginAnalyticsProvider = loginAnalyticsProvider;
        this.registerAnalyticsProvider = registerAnalyticsProvider;
    }

    public static LoginViewModelHelperFactory create(LoginModule module, Provider<Application> applicationProvider,
                                                     Provider<SchedulerProvider> schedulerProviderProvider,
                                                     Provider<PasswordRecoveryService> passwordRecoveryServiceProvider,
                                                     Provider<OtpService2> otpServiceProvider,
                                                     Provider<ILoginAnalytics> loginAnalyticsProvider,
                                                     Provider<IRegisterAnalytics> registerAnalyticsProvider) {
        // Plain pass-through to the constructor; the providers are only stored, not called.
        return new LoginViewModelHelperFactory(module, applicationProvider, schedulerProviderProvider,
                passwordRecoveryServiceProvider, otpServiceProvider,
                loginAnalyticsProvider, registerAnalyticsProvider);
    }

    public static OtpViewModel provideLoginHelperViewModel(LoginModule module, Application application, SchedulerProvider schedulerProvider,
                                                           PasswordRecoveryService passwordRecoveryService, OtpService2 otpService2,
                                                           ILoginAnalytics loginAnalytics, IRegisterAnalytics registerAnalytics) {
        // All six values reach the module in the order received, and a null view model from the
        // module raises NullPointerException here.
        return Preconditions.checkNotNull(module.provideOtpViewModel(application, schedulerProvider, passwordRecoveryService,
                otpService2, loginAnalytics, registerAnalytics));
    }

    @Override
    public OtpViewModel get() {
        // Providers are called left to right, so the analytics objects are fetched last. If an
        // earlier provider throws, the later ones are skipped and the module is not called.
        return provideLoginHelperViewModel(module, applicationProvider.get(), schedulerProviderProvider.get(),
                passwordRecoveryServiceProvider.get(), otpServiceProvider.get(),
                loginAnalyticsProvider.get(), registerAnalyticsProvider.get());
    }
}
