/*
 * Dagger factory that yields a LeafletApi. get takes a Retrofit from its provider on each call and
 * passes it through the static providePaymentApi, which asks the LeafletModule's provideLeafletApi
 * for the API.
 */
package di.leaflet;

import app.remote.api.LeafletApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentApiProvider implements Factory<LeafletApi> {
  private final LeafletModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The constructor stores the module and the Retrofit provider without resolving the provider, so
   * constructing the factory builds no Retrofit.
   */
  public PaymentApiProvider(LeafletModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LeafletApi get() {
    return providePaymentApi(module, retrofitProvider.get());
  }

  /**
   * Returns the LeafletApi built by provideLeafletApi from retrofit, passed through Preconditions.checkNotNullFromProvides.
   */
  public static LeafletApi providePaymentApi(LeafletModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLeafletApi(retrofit));
  }
}
