/*
 * Dagger factory for SwitchCountryViewModel that gathers the Application, a DataSourceProvider,
 * SwitchCountryServices, country-selector analytics and shared preferences. Its get() resolves the
 * five providers and passes them to the static provideSwitchCountryViewModel. That method
 * delegates to the IdentityModule and throws NullPointerException on a null result.
 */
package app.di.identity;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.teldatec.identity.data.repository.location.SwitchCountryServices;
import com.teldatec.identity.ui.location.analytics.ICountrySelectorAnalytics;
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwitchCountryViewModelFactory implements Factory<SwitchCountryViewModel> {
    private final IdentityModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<DataSourceProvider> dataSourceProviderProvider;
    private final Provider<SwitchCountryServices> servicesProvider;
    /**
     * Analytics are injected as the ICountrySelectorAnalytics interface, so any implementation
     * bound to it can be supplied.
     */
    private final Provider<ICountrySelectorAnalytics> analyticsProvider;
    private final Provider<BaseSharedPreferences> utilsProvider;

    /**
     * Parameter order is module, application, data source provider, services, analytics,
     * preferences; create forwards its arguments unchanged in this same order.
     */
    public SwitchCountryViewModelFactory(
    IdentityModule m,
    Provider<Application> a,
    Provider<DataSourceProvider> z,
    Provider<SwitchCountryServices> s,
    Provider<ICountrySelectorAnalytics> an,
    Provider<BaseSharedPreferences> u
    ) {
        module = m;
        applicationProvider = a;
        dataSourceProviderProvider = z;
        servicesProvider = s;
        analyticsProvider = an;
        utilsProvider = u;
    }

    public static SwitchCountryViewModelFactory create(
    IdentityModule m,
    Provider<Application> a,
    Provider<DataSourceProvider> z,
    Provider<SwitchCountryServices> s,
    Provider<ICountrySelectorAnalytics> an,
    Provider<BaseSharedPreferences> u
    ) { return new SwitchCountryViewModelFactory(m, a, z, s, an, u); }

    /**
     * Takes values that are already resolved, so a caller that holds the instances can use it
     * directly without providers.
     */
    public static SwitchCountryViewModel provideSwitchCountryViewModel(
    IdentityModule instance,
    Application application,
    DataSourceProvider dataSourceProvider,
    SwitchCountryServices service,
    ICountrySelectorAnalytics analytics,
    BaseSharedPreferences utils
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideSwitchCountryViewModel(
                application,
                dataSourceProvider,
                service,
                analytics,
                utils
        ));
    }

    @Override
    public SwitchCountryViewModel get() {
        // Providers are resolved left to right in the order of the static method's parameters,
        // once per call, and nothing is kept between calls.
        return provideSwitchCountryViewModel(
                module,
                applicationProvider.get(),
                dataSourceProviderProvider.get(),
                servicesProvider.get(),
                analyticsProvider.get(),
                utilsProvider.get()
        );
    }
}
