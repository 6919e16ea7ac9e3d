package app.di.identity;

import android.app.Application;

import app.splash.SplashViewModel;
import app.splash2.SplashScreenUseCase;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import splash.SplashRepository;
import splash.SplashRepositoryImpl;
import splash.SplashService;

/**
 * Bindings of the start: the splash screen's service, repository and view model. The
 * factories of this package call these methods.
 */
@Module
public class IdentityModule {

    @Provides
    public SplashService provideSplashService(Retrofit retrofit) {
        return retrofit.create(SplashService.class);
    }

    @Provides
    public SplashRepository provideSplashRepository(SplashService service, BaseSharedPreferences utils) {
        return new SplashRepositoryImpl(service, utils);
    }

    @Provides
    public SplashViewModel provideSplashViewModel(Application application, SplashScreenUseCase useCase) {
        return new SplashViewModel(application, useCase);
    }
}
