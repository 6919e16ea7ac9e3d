/*
 * Supplies AddressApi by handing a Retrofit to AddressModule.provideAddressApi and rejecting a
 * null result with NullPointerException.
 */
package app.di5;

import com.cysanex.base.feature.address.remote.AddressApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressApiFactory implements dagger.internal.Factory<AddressApi> {

  /**
   * The module is fixed at construction; only the Retrofit is fetched again on each get() call.
   */
  private final AddressModule module;
    private final Provider<Retrofit> retrofitProvider;

  public AddressApiFactory(AddressModule addressModule, Provider<Retrofit> provider) {
    this.module = addressModule;
    this.retrofitProvider = provider;
  }

    public static AddressApiFactory create(AddressModule addressModule, Provider<Retrofit> provider) {
        return new AddressApiFactory(addressModule, provider);
    }

    public static AddressApi provideAddressApi(AddressModule addressModule, Retrofit retrofit) {
        AddressApi addressApi = addressModule.provideAddressApi(retrofit);
        return dagger.internal.Preconditions.checkNotNullFromProvides(addressApi);
    }

  @Override
  public AddressApi get() {
    // The Retrofit provider is queried first, so any failure while building Retrofit surfaces here
    // before the module is reached.
    return provideAddressApi(module, retrofitProvider.get());
  }
}
