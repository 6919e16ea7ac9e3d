package app.di4;

import app.network.api.BurnPointsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import zn0.d_2;
import zn0.g_2;

/**
 * Supplies BurnPointsApi via MftgModule.provideMftgApi. CheckoutManagerFactory takes it as its
 * last dependency.
 */
public final class AddressServiceFactory implements d_2<BurnPointsApi> {
  private final MftgModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddressServiceFactory(MftgModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BurnPointsApi get() {
    // Retrofit is resolved on each call, not held.
    return provideService(module, retrofitProvider.get());
  }

  public static AddressServiceFactory create(MftgModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AddressServiceFactory(module, retrofitProvider);
  }

  public static BurnPointsApi provideService(MftgModule module, Retrofit retrofit) {
    return g_2.f(module.provideMftgApi(retrofit));
  }
}
