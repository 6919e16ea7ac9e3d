/*
 * Creates a ReturnOrderService from Retrofit for Dagger. create() stores the MiscModule and the
 * Retrofit provider. get() resolves Retrofit and calls the static method, which delegates to the
 * module and rejects a null service.
 */
package app.di15;

import app.postorder.remote.ReturnOrderService;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ReturnOrderService from MiscModule.provideReturnOrderService, reading Retrofit from its
 * provider on each get().
 */
public final class ShipmentTrackingApiFactory implements Factory<ReturnOrderService> {
  private final MiscModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShipmentTrackingApiFactory(MiscModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReturnOrderService get() {
    return provideReturnOrderService(module, retrofitProvider.get());
  }

  public static ShipmentTrackingApiFactory create(MiscModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShipmentTrackingApiFactory(module, retrofitProvider);
  }

  public static ReturnOrderService provideReturnOrderService(MiscModule instance, Retrofit retrofit) {
    // Throws NullPointerException when provideReturnOrderService returns null; otherwise the
    // module's service is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideReturnOrderService(retrofit));
  }
}
