/*
 * Dagger factory for SplashViewModel, built from the IdentityModule, the Application and a
 * SplashScreenUseCase. Its get() resolves both providers and calls the static
 * provideSplashViewModel. That method delegates to the module and throws NullPointerException on a
 * null result.
 */
package app.di.identity;

import android.app.Application;

import app.splash.SplashViewModel;
import app.splash2.SplashScreenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationEnvFactory implements Factory<SplashViewModel> {
    private final IdentityModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<SplashScreenUseCase> useCaseProvider;

    public ApplicationEnvFactory(
    IdentityModule module,
    Provider<Application> applicationProvider,
    Provider<SplashScreenUseCase> useCaseProvider
    ) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Static creation entry point. It only stores the arguments, so the providers are not touched
     * until get() runs.
     */
    public static ApplicationEnvFactory create(
    IdentityModule module,
    Provider<Application> applicationProvider,
    Provider<SplashScreenUseCase> useCaseProvider
    ) { return new ApplicationEnvFactory(module, applicationProvider, useCaseProvider); }

    public static SplashViewModel provideSplashViewModel(
    IdentityModule module,
    Application application,
    SplashScreenUseCase useCase
    ) {
        return Preconditions.checkNotNullFromProvides(module.provideSplashViewModel(application, useCase));
    }

    @Override
    public SplashViewModel get() {
        // The application provider is read before the use-case provider, matching the parameter
        // order of provideSplashViewModel.
        return provideSplashViewModel(module, applicationProvider.get(), useCaseProvider.get());
    }
}
