package app.di.factory2;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.fendemex.viewmodel.FendeMexViewModel;

/**
 * Dagger factory for a FendeMexViewModel built by UvModule.provideUvRepository. Each get() call
 * resolves all three providers again and calls the module again.
 */
public final class ServiceFactory implements Factory<FendeMexViewModel> {
    private final FendeMexViewModelModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<BaseSharedPreferences> sessionProvider;
    private final Provider<DataSourceProvider> schedulerProviderProvider;

    public ServiceFactory(FendeMexViewModelModule uvModule, Provider<Application> application,
                          Provider<BaseSharedPreferences> session, Provider<DataSourceProvider> schedulerProviderProvider) {
        this.module = uvModule;
        this.applicationProvider = application;
        this.sessionProvider = session;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    public static ServiceFactory create(FendeMexViewModelModule uvModule, Provider<Application> application,
                                        Provider<BaseSharedPreferences> session, Provider<DataSourceProvider> schedulerProviderProvider) {
        return new ServiceFactory(uvModule, application, session, schedulerProviderProvider);
    }

    public static FendeMexViewModel provideService(FendeMexViewModelModule uvModule, Application application,
                                                    BaseSharedPreferences session, DataSourceProvider schedulerProvider) {
        // Throws if the module method returns null, so get() never hands out null.
        return Preconditions.checkNotNullFromProvides(uvModule.provideFendeMexViewModel(application, session, schedulerProvider));
    }

    @Override
    public FendeMexViewModel get() {
        return provideService(module, applicationProvider.get(), sessionProvider.get(), schedulerProviderProvider.get());
    }
}
