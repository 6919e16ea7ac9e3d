/*
 * Supplies CheckPhoneNumberStatusAPI by passing a Retrofit to
 * AddressModule.provideCheckPhoneNumberStatusApi. get() resolves the Retrofit per call and
 * delegates to the static method, which rejects a null result.
 */
package app.di5;

import com.cysanex.base.feature.address.remote.CheckPhoneNumberStatusAPI;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckPhoneNumberStatusApiFactory implements dagger.internal.Factory<CheckPhoneNumberStatusAPI> {

  private final AddressModule module;
    private final Provider<Retrofit> retrofitProvider;
  /**
   * Takes the module and the Retrofit provider; create() is a static shortcut to this constructor.
   */
  public CheckPhoneNumberStatusApiFactory(AddressModule addressModule, Provider<Retrofit> provider) {
    this.module = addressModule;
    this.retrofitProvider = provider;
  }

    public static CheckPhoneNumberStatusApiFactory create(AddressModule addressModule, Provider<Retrofit> provider) {
        return new CheckPhoneNumberStatusApiFactory(addressModule, provider);
    }

    public static CheckPhoneNumberStatusAPI provideCheckPhoneNumberStatusApi(AddressModule addressModule, Retrofit retrofit) {
        CheckPhoneNumberStatusAPI checkPhoneNumberStatusAPI = addressModule.provideCheckPhoneNumberStatusApi(retrofit);
        // A null from the module raises NullPointerException here instead of propagating to
        // whatever receives this API.
        return dagger.internal.Preconditions.checkNotNullFromProvides(checkPhoneNumberStatusAPI);
    }

  @Override
  public CheckPhoneNumberStatusAPI get() {
    return provideCheckPhoneNumberStatusApi(module, retrofitProvider.get());
  }
}
