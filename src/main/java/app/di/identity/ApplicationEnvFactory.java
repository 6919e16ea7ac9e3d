package app.di.identity;

import android.app.Application;

import app.splash.SplashViewModel;
import app.splash2.SplashScreenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationEnvFactory implements Factory<SplashViewModel> {
    public static SplashViewModel provideDataSource(
    IdentityModule module,
    Application application,
    SplashScreenUseCase useCase
    ) {
        // Passes the SplashScreenUseCase through to provideSplashViewModel, and a null view model
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideSplashViewModel(application, useCase));
    }
}
