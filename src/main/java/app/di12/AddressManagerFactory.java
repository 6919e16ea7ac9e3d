/*
 * Builds an AddressViewModel2 by pulling seven dependencies from their providers and handing them,
 * with the module, to AppProvidersModule.provideAddressManager. Each get() reads every provider
 * once, in field order, and then delegates to the static provideInstance. Callers that already
 * hold resolved objects can call provideInstance directly. The module method creates the object
 * with new, so every get() yields a fresh AddressViewModel2 and nothing is cached here. create is
 * a plain static wrapper around the constructor.
 */
package app.di12;

import android.app.Application;

import app.address2.AddressViewModel2;
import app.remote.api.AddressApi2;
import com.cysanex.base.feature.address.remote.CheckPhoneNumberStatusAPI;
import com.jalladex.persistence.data.address.useraddress.UserAddressRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import delivery.api.DeliverySlotApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressManagerFactory implements Factory<AddressViewModel2> {
  /**
   * Module whose package-private provideAddressManager does the construction; this class can reach
   * it only because it shares package app.di12.
   */
  private final AppProvidersModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DataSourceProvider> utilsProvider;

  private final Provider<AddressApi2> addressApiProvider;

  private final Provider<DeliverySlotApi> deliverySlotApiProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  private final Provider<UserAddressRepository> repositoryProvider;

  private final Provider<CheckPhoneNumberStatusAPI> phoneNumberApiProvider;

  public AddressManagerFactory(AppProvidersModule module, Provider<Application> applicationProvider,
      Provider<DataSourceProvider> utilsProvider, Provider<AddressApi2> addressApiProvider,
      Provider<DeliverySlotApi> deliverySlotApiProvider, Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<UserAddressRepository> repositoryProvider, Provider<CheckPhoneNumberStatusAPI> phoneNumberApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.utilsProvider = utilsProvider;
    this.addressApiProvider = addressApiProvider;
    this.deliverySlotApiProvider = deliverySlotApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.phoneNumberApiProvider = phoneNumberApiProvider;
  }

  @Override
  public AddressViewModel2 get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order, and
    // an exception from one stops the later ones from being asked.
    return provideInstance(module, applicationProvider.get(), utilsProvider.get(), addressApiProvider.get(), deliverySlotApiProvider.get(), sharedPreferencesProvider.get(), repositoryProvider.get(), phoneNumberApiProvider.get());
  }

  public static AddressManagerFactory create(AppProvidersModule module,
      Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider,
      Provider<AddressApi2> addressApiProvider, Provider<DeliverySlotApi> deliverySlotApiProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider, Provider<UserAddressRepository> repositoryProvider,
      Provider<CheckPhoneNumberStatusAPI> phoneNumberApiProvider) {
    return new AddressManagerFactory(module, applicationProvider, utilsProvider, addressApiProvider, deliverySlotApiProvider, sharedPreferencesProvider, repositoryProvider, phoneNumberApiProvider);
  }

  public static AddressViewModel2 provideInstance(AppProvidersModule module,
      Application application, DataSourceProvider utils, AddressApi2 userAddressApi,
      DeliverySlotApi deliverySlotApi, BaseSharedPreferences baseSharedPreferences,
      UserAddressRepository userAddressRepository, CheckPhoneNumberStatusAPI phoneNumberApi) {
    // checkNotNullFromProvides throws NullPointerException on a null result. The shown module
    // method builds its result with new, so the check always passes for this binding.
    return Preconditions.checkNotNullFromProvides(module.provideAddressManager(application, utils, userAddressApi, deliverySlotApi, baseSharedPreferences, userAddressRepository, phoneNumberApi));
  }
}
