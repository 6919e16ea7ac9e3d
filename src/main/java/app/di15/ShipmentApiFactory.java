/*
 * Creates a CartAddItemsApi from Retrofit for Dagger. get() resolves Retrofit and passes it, with
 * the module, to the static provide method, which calls the module and null-checks the result.
 * create() is the static way to build the factory.
 */
package app.di15;

import app.network.orders.CartAddItemsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CartAddItemsApi from AppProvidersModule.provideCartAddItemsApi, reading Retrofit from
 * its provider on each get().
 */
public final class ShipmentApiFactory implements Factory<CartAddItemsApi> {
  private final AppProvidersModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShipmentApiFactory(AppProvidersModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CartAddItemsApi get() {
    return provideCartAddItemsApi(module, retrofitProvider.get());
  }

  public static ShipmentApiFactory create(AppProvidersModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShipmentApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance; it throws NullPointerException if the module returns null.
   */
  public static CartAddItemsApi provideCartAddItemsApi(AppProvidersModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartAddItemsApi(retrofit));
  }
}
