/*
 * A Dagger Factory for the discover screen's view model. Each get() pulls an Application, a
 * DataSourceProvider and the discover API from their providers, left to right, and passes them to
 * the module. Every get() therefore builds a new view model from whatever the providers return at
 * that moment.
 */
package discover;

import android.app.Application;
import app.fendemex.api.DiscoverPageApi;
import app.velvevia.ui.ServiceModule;
import com.cysanex.base.utils.DataSourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import scng.discover.ScngDiscoverViewModel;

/**
 * A new ScngDiscoverViewModel from ServiceModule.createDiscoverRepository on every get().
 */
public final class ScngDiscoverViewModelFactory implements Factory<ScngDiscoverViewModel> {
    private final ServiceModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<DataSourceProvider> schedulerProviderProvider;

    private final Provider<DiscoverPageApi> apiProvider;

    public ScngDiscoverViewModelFactory(ServiceModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider, Provider<DiscoverPageApi> apiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiProvider = apiProvider;
    }

    public static ScngDiscoverViewModelFactory create(ServiceModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider, Provider<DiscoverPageApi> apiProvider) {
        return new ScngDiscoverViewModelFactory(module, applicationProvider, schedulerProviderProvider, apiProvider);
    }

    /**
     * The static form takes ready values instead of providers, so a caller that already holds them
     * builds the view model without going through get().
     */
    public static ScngDiscoverViewModel provideScngDiscoverViewModel(ServiceModule module, Application application, DataSourceProvider schedulerProvider, DiscoverPageApi api) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.createDiscoverRepository(application, schedulerProvider, api));
    }

    @Override
    public ScngDiscoverViewModel get() {
        return provideScngDiscoverViewModel(module, applicationProvider.get(), schedulerProviderProvider.get(), apiProvider.get());
    }
}
