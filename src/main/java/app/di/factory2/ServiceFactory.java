/*
 * get() pulls an Application, a BaseSharedPreferences and a DataSourceProvider from the stored
 * providers, in that order, and passes them with the module to provideService. provideService
 * calls the module and rejects a null result. create and the constructor only store their
 * arguments, so no provider is touched until get() runs.
 */
package app.di.factory2;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.fendemex.viewmodel.FendeMexViewModel;

/**
 * Dagger factory for a FendeMexViewModel built by
 * FendeMexViewModelModule.provideFendeMexViewModel. Each get() call resolves all three providers
 * again and calls the module again.
 */
public final class ServiceFactory implements Factory<FendeMexViewModel> {
    private final FendeMexViewModelModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<BaseSharedPreferences> sessionProvider;
    private final Provider<DataSourceProvider> schedulerProviderProvider;

    public ServiceFactory(FendeMexViewModelModule module, Provider<Application> application,
                          Provider<BaseSharedPreferences> session, Provider<DataSourceProvider> schedulerProviderProvider) {
        this.module = module;
        this.applicationProvider = application;
        this.sessionProvider = session;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    public static ServiceFactory create(FendeMexViewModelModule module, Provider<Application> application,
                                        Provider<BaseSharedPreferences> session, Provider<DataSourceProvider> schedulerProviderProvider) {
        return new ServiceFactory(module, application, session, schedulerProviderProvider);
    }

    /**
     * Static, so it can be called with already-resolved arguments and no factory instance.
     */
    public static FendeMexViewModel provideService(FendeMexViewModelModule module, Application application,
                                                    BaseSharedPreferences session, DataSourceProvider schedulerProvider) {
        // checkNotNullFromProvides throws instead of passing null on, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(module.provideFendeMexViewModel(application, session, schedulerProvider));
    }

    @Override
    public FendeMexViewModel get() {
        return provideService(module, applicationProvider.get(), sessionProvider.get(), schedulerProviderProvider.get());
    }
}
