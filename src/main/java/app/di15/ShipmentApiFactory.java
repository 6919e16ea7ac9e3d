package app.di15;

import app.network.orders.CartAddItemsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;
import zn0.d_2;
import zn0.g_2;

/**
 * Supplies CartAddItemsApi from AppProvidersModule.provideShipmentService, reading Retrofit from
 * its provider on each get().
 */
public final class ShipmentApiFactory implements d_2<CartAddItemsApi> {
  private final AppProvidersModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShipmentApiFactory(AppProvidersModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CartAddItemsApi get() {
    return provideShipmentApi(module, retrofitProvider.get());
  }

  public static ShipmentApiFactory create(AppProvidersModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShipmentApiFactory(module, retrofitProvider);
  }

  /**
   * Static form of get(), taking an already resolved Retrofit directly.
   */
  public static CartAddItemsApi provideShipmentApi(AppProvidersModule instance, Retrofit retrofit) {
    return g_2.f(instance.provideShipmentService(retrofit));
  }
}
