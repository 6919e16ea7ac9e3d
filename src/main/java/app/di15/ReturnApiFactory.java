/*
 * Creates a ReturnsApi from Retrofit for Dagger. get() resolves Retrofit and passes it, with the
 * module, to the static provideReturnApi, which calls provideReturnsApi and checks for null.
 * create() stores both.
 */
package app.di15;

import app.network.orders.ReturnsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ReturnsApi from AppProvidersModule.provideReturnsApi, reading Retrofit from its
 * provider on each get().
 */
public final class ReturnApiFactory implements Factory<ReturnsApi> {
  private final AppProvidersModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ReturnApiFactory(AppProvidersModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReturnsApi get() {
    return provideReturnApi(module, retrofitProvider.get());
  }

  public static ReturnApiFactory create(AppProvidersModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ReturnApiFactory(module, retrofitProvider);
  }

  /**
   * Static form of get(); it throws NullPointerException if provideReturnsApi returns null.
   */
  public static ReturnsApi provideReturnApi(AppProvidersModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideReturnsApi(retrofit));
  }
}
