/*
 * Supplies RipplAuthApi instances by taking a Retrofit from the held provider and passing it to
 * RipplModule.provideRipplService. Callers can use the static provideApiService with a Retrofit
 * they already hold. They can also build an instance through create or the constructor and call
 * get(), which does the same lookup on every call.
 */
package app.di12;

import javax.inject.Provider;

import network.api.RipplAuthApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory2 implements Factory<RipplAuthApi> {
  private final RipplModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory2(RipplModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceFactory2 create(RipplModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory2(module, retrofitProvider);
  }

  /**
   * The Retrofit instance goes unchanged to provideRipplService. Its result passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static RipplAuthApi provideApiService(RipplModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideRipplService(retrofit));
  }

  @Override
  public RipplAuthApi get() {
    // The provider is asked again on each call, and this factory caches neither the Retrofit nor
    // the service.
    return provideApiService(module, retrofitProvider.get());
  }
}
