/*
 * Dagger factory that yields a BurnPointsApi: get() takes a Retrofit from its provider and passes
 * it to MftgModule.provideMftgApi, with provideService doing the call and a null check.
 */
package app.di4;

import app.network.api.BurnPointsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressServiceFactory implements Factory<BurnPointsApi> {
  private final MftgModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddressServiceFactory(MftgModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BurnPointsApi get() {
    // Nothing is cached, so each call resolves Retrofit again and asks the module again.
    return provideService(module, retrofitProvider.get());
  }

  public static AddressServiceFactory create(MftgModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AddressServiceFactory(module, retrofitProvider);
  }

  public static BurnPointsApi provideService(MftgModule module, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMftgApi(retrofit));
  }
}
