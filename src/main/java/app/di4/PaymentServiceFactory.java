/*
 * Dagger factory that gets a Retrofit from its provider and has
 * MftgModule.provideFendeMexBurnPointsApi turn it into a FendeMexBurnPointsApi.
 */
package app.di4;

import app.network.api.FendeMexBurnPointsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FendeMexBurnPointsApi via MftgModule. CheckoutManagerFactory takes it before the
 * BurnPointsApi, so keep the two distinct when wiring.
 */
public final class PaymentServiceFactory implements Factory<FendeMexBurnPointsApi> {
  private final MftgModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only stores the module and provider; Retrofit is not resolved here.
   */
  public PaymentServiceFactory(MftgModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FendeMexBurnPointsApi get() {
    // Each get() resolves Retrofit afresh and calls the module again, so any caching has to wrap
    // this factory.
    return provideService(module, retrofitProvider.get());
  }

  public static PaymentServiceFactory create(MftgModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PaymentServiceFactory(module, retrofitProvider);
  }

  public static FendeMexBurnPointsApi provideService(MftgModule module, Retrofit retrofit) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFendeMexBurnPointsApi(retrofit));
  }
}
