/*
 * Dagger factory for IntentRegistrationApi, created by
 * CoreServicesModule.provideIntentRegistrationApi from a Retrofit; CheckoutRepositoryFactory takes
 * a provider of this type as its cartServiceProvider.
 */
package app.di4;

import app.network.api.IntentRegistrationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartServiceFactory implements Factory<IntentRegistrationApi> {
  private final CoreServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CartServiceFactory(CoreServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IntentRegistrationApi get() {
    // Each call fetches Retrofit and invokes the module anew; no instance is kept.
    return provideService(module, retrofitProvider.get());
  }

  public static CartServiceFactory create(CoreServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CartServiceFactory(module, retrofitProvider);
  }

  public static IntentRegistrationApi provideService(CoreServicesModule module, Retrofit retrofit) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(module.provideIntentRegistrationApi(retrofit));
  }
}
