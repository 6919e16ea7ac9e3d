/*
 * Builds a WishListPageViewModel by resolving five providers and passing the results to
 * ServiceModule.provideComponentsSyncer. get() resolves every provider on each call, then runs the
 * static proxy, which routes the module's return through checkNotNullFromProvides. create mirrors
 * the constructor for callers that want a static entry point.
 */
package app.components.modules;

import android.app.Application;

import com.jalladex.persistence.data.cms.components.ComponentsRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

import app.cms.viewmodel.WishListPageViewModel;
import network.api.PageComponentsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentsUseCaseFactory implements Factory<WishListPageViewModel> {
    private final ServiceModule module;

    private final Provider<Application> application;

    private final Provider<DataSourceProvider> utils;

    private final Provider<ComponentsRepository> repository;

    private final Provider<PageComponentsApi> config;

    private final Provider<BaseSharedPreferences> analytics;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public ComponentsUseCaseFactory(ServiceModule module,
            Provider<Application> application, Provider<DataSourceProvider> utils,
            Provider<ComponentsRepository> repository, Provider<PageComponentsApi> config,
            Provider<BaseSharedPreferences> analytics) {
        this.module = module;
        this.application = application;
        this.utils = utils;
        this.repository = repository;
        this.config = config;
        this.analytics = analytics;
    }

    @Override
    public WishListPageViewModel get() {
        // Providers are read in the order application, utils, repository, config, analytics,
        // matching the proxy's parameter types Application, DataSourceProvider,
        // ComponentsRepository, PageComponentsApi and BaseSharedPreferences.
        return proxyProvideUseCase(module, application.get(), utils.get(), repository.get(), config.get(), analytics.get());
    }

    public static ComponentsUseCaseFactory create(ServiceModule module,
            Provider<Application> application, Provider<DataSourceProvider> utils,
            Provider<ComponentsRepository> repository, Provider<PageComponentsApi> config,
            Provider<BaseSharedPreferences> analytics) {
        return new ComponentsUseCaseFactory(module, application, utils, repository, config, analytics);
    }

    public static WishListPageViewModel proxyProvideUseCase(ServiceModule instance,
            Application application, DataSourceProvider utils, ComponentsRepository domain,
            PageComponentsApi remote, BaseSharedPreferences preferences) {
        // The proxy's parameter names (domain, remote, preferences) differ from the fields', but
        // the types fix which value goes to which slot of provideComponentsSyncer.
        return Preconditions.checkNotNullFromProvides(instance.provideComponentsSyncer(application, utils, domain, remote, preferences));
    }
}
