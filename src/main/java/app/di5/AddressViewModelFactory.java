/*
 * Builds AddressViewModel by gathering eight dependencies and handing them to
 * AddressModule.provideAddressViewModel. The constructor keeps one provider per dependency; get()
 * resolves each provider once per call, in declaration order, and passes the results to the static
 * provideAddressViewModel. That static method checks the module's result and throws
 * NullPointerException on null, so code that already holds the dependency objects can also call it
 * directly.
 */
package app.di5;

import android.app.Application;

import com.cysanex.base.feature.address.analytics.IAddressAnalytics;
import com.cysanex.base.feature.address.remote.AddressApi;
import com.cysanex.base.feature.address.remote.CheckPhoneNumberStatusAPI;
import com.cysanex.base.feature.address.remote.LocationApi;
import com.cysanex.base.feature.address.remote.LoyaltyApi;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;

import javax.inject.Provider;

public final class AddressViewModelFactory implements dagger.internal.Factory<AddressViewModel> {

  private final AddressModule module;
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the DataSourceProvider passed as the module's second dependency argument.
     */
    private final Provider<com.cysanex.base.utils.DataSourceProvider> utilsProvider;
    private final Provider<AddressApi> addressApiProvider;
  private final Provider<LocationApi> locationApiProvider;
    private final Provider<IAddressAnalytics> analyticsProvider;
    /**
     * Supplies the BaseSharedPreferences given to the module right after the analytics object.
     */
    private final Provider<com.cysanex.base.utils.BaseSharedPreferences> sharedPreferencesProvider;
  private final Provider<CheckPhoneNumberStatusAPI> phoneStatusApiProvider;
    private final Provider<LoyaltyApi> loyaltyApiProvider;

    /**
     * Provider positions map directly to fields: for example provider3 becomes addressApiProvider
     * and provider7 becomes phoneStatusApiProvider; since every type parameter differs, passing
     * them in the wrong order fails to compile rather than silently miswiring.
     */
    public AddressViewModelFactory(AddressModule addressModule, Provider<Application> provider, Provider<com.cysanex.base.utils.DataSourceProvider> provider2, Provider<AddressApi> provider3, Provider<LocationApi> provider4, Provider<IAddressAnalytics> provider5, Provider<com.cysanex.base.utils.BaseSharedPreferences> provider6, Provider<CheckPhoneNumberStatusAPI> provider7, Provider<LoyaltyApi> provider8) {
    this.module = addressModule;
        this.applicationProvider = provider;
        this.utilsProvider = provider2;
        this.addressApiProvider = provider3;
    this.locationApiProvider = provider4;
        this.analyticsProvider = provider5;
        this.sharedPreferencesProvider = provider6;
    this.phoneStatusApiProvider = provider7;
        this.loyaltyApiProvider = provider8;
    }

    public static AddressViewModelFactory create(AddressModule addressModule, Provider<Application> provider, Provider<com.cysanex.base.utils.DataSourceProvider> provider2, Provider<AddressApi> provider3, Provider<LocationApi> provider4, Provider<IAddressAnalytics> provider5, Provider<com.cysanex.base.utils.BaseSharedPreferences> provider6, Provider<CheckPhoneNumberStatusAPI> provider7, Provider<LoyaltyApi> provider8) {
        return new AddressViewModelFactory(addressModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static AddressViewModel provideAddressViewModel(AddressModule addressModule, Application application, com.cysanex.base.utils.DataSourceProvider dataSourceProvider, AddressApi addressApi, LocationApi locationApi, IAddressAnalytics iAddressAnalytics, com.cysanex.base.utils.BaseSharedPreferences baseSharedPreferences, CheckPhoneNumberStatusAPI checkPhoneNumberStatusAPI, LoyaltyApi loyaltyApi) {
        AddressViewModel addressViewModel = addressModule.provideAddressViewModel(application, dataSourceProvider, addressApi, locationApi, iAddressAnalytics, baseSharedPreferences, checkPhoneNumberStatusAPI, loyaltyApi);
        return dagger.internal.Preconditions.checkNotNullFromProvides(addressViewModel);
    }

  @Override
  public AddressViewModel get() {
    // Argument expressions run left to right, so applicationProvider is queried first and
    // loyaltyApiProvider last; if one provider throws, the ones after it are not called and the
    // module is never reached.
    return provideAddressViewModel(module,
        applicationProvider.get(),
        utilsProvider.get(),
        addressApiProvider.get(),
        locationApiProvider.get(),
        analyticsProvider.get(),
        sharedPreferencesProvider.get(),
        phoneStatusApiProvider.get(),
        loyaltyApiProvider.get());
  }
}
