/*
 * Dagger factory for CountryLanguageSelectorViewModel that combines six dependencies: the
 * Application, a DataSourceProvider, shared preferences, the country-select repository, the
 * language service and an AddressResolver. Its get() resolves each provider and forwards the
 * values to the static provider method. That method delegates to the IdentityModule and rejects a
 * null result. The constructor and create take single-letter parameters, and their order must
 * match the field assignments.
 */
package app.di.identity;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.teldatec.identity.data.repository.location.BrazeCountrySelectRepo;
import com.teldatec.identity.data.repository.location.LanguageService;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;

import app.location.address.AddressResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryLanguageSelectorViewModelFactory implements Factory<CountryLanguageSelectorViewModel> {
    private final IdentityModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<DataSourceProvider> dataSourceProviderProvider;
    private final Provider<BaseSharedPreferences> utilsProvider;
    /**
     * Provider of the country-select repository. Its name breaks the pattern of the other provider
     * fields, but get() reads it the same way.
     */
    private final Provider<BrazeCountrySelectRepo> braze;
    private final Provider<LanguageService> languageServiceProvider;
    /**
     * Despite its name, this field supplies an AddressResolver, which is passed as the last
     * argument to the module.
     */
    private final Provider<AddressResolver> identityStoreProvider;

    /**
     * Parameter order is module, application, data source provider, preferences, repository,
     * language service, resolver; create uses the same order.
     */
    public CountryLanguageSelectorViewModelFactory(
    IdentityModule m,
    Provider<Application> a,
    Provider<DataSourceProvider> z,
    Provider<BaseSharedPreferences> u,
    Provider<BrazeCountrySelectRepo> b,
    Provider<LanguageService> l,
    Provider<AddressResolver> i
    ) {
        module = m;
        applicationProvider = a;
        dataSourceProviderProvider = z;
        utilsProvider = u;
        braze = b;
        languageServiceProvider = l;
        identityStoreProvider = i;
    }

    public static CountryLanguageSelectorViewModelFactory create(
    IdentityModule m,
    Provider<Application> a,
    Provider<DataSourceProvider> z,
    Provider<BaseSharedPreferences> u,
    Provider<BrazeCountrySelectRepo> b,
    Provider<LanguageService> l,
    Provider<AddressResolver> i
    ) { return new CountryLanguageSelectorViewModelFactory(m, a, z, u, b, l, i); }

    public static CountryLanguageSelectorViewModel provideCountryLanguageSelectorViewModel(
    IdentityModule instance,
    Application application,
    DataSourceProvider dataSourceProvider,
    BaseSharedPreferences utils,
    BrazeCountrySelectRepo repo,
    LanguageService service,
    AddressResolver identityStore
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideCountryLanguageSelectorViewModel(
                application,
                dataSourceProvider,
                utils,
                repo,
                service,
                identityStore
        ));
    }

    @Override
    public CountryLanguageSelectorViewModel get() {
        // Providers are resolved in the same order as the static method's parameters, once per
        // get() call.
        return provideCountryLanguageSelectorViewModel(
                module,
                applicationProvider.get(),
                dataSourceProviderProvider.get(),
                utilsProvider.get(),
                braze.get(),
                languageServiceProvider.get(),
                identityStoreProvider.get()
        );
    }
}
