/*
 * Supplies LoyaltyApi through AddressModule.provideLoyaltyApi, using a Retrofit drawn from its
 * provider on each get() call.
 */
package app.di5;

import com.cysanex.base.feature.address.remote.LoyaltyApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoyaltyApiFactory implements dagger.internal.Factory<LoyaltyApi> {

  private final AddressModule module;
    private final Provider<Retrofit> retrofitProvider;
  /**
   * Stores the module and Retrofit provider unchanged; nothing is resolved until get().
   */
  public LoyaltyApiFactory(AddressModule addressModule, Provider<Retrofit> provider) {
    this.module = addressModule;
    this.retrofitProvider = provider;
  }

    public static LoyaltyApiFactory create(AddressModule addressModule, Provider<Retrofit> provider) {
        return new LoyaltyApiFactory(addressModule, provider);
    }

    public static LoyaltyApi provideLoyaltyApi(AddressModule addressModule, Retrofit retrofit) {
        LoyaltyApi loyaltyApi = addressModule.provideLoyaltyApi(retrofit);
        // A null result is turned into a NullPointerException rather than returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(loyaltyApi);
    }

  @Override
  public LoyaltyApi get() {
    return provideLoyaltyApi(module, retrofitProvider.get());
  }
}
