/*
 * Turns a Retrofit instance into a BuyAgainApi through AppProvidersModule. Dagger gets a Factory
 * whose get() chains the provider lookup, the module call and a null check. create() is the static
 * entry point that stores the module and the provider.
 */
package app.di15;

import app.network.orders.BuyAgainApi;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BuyAgainApi from AppProvidersModule.provideBuyAgainApi, reading Retrofit from its
 * provider on each get().
 */
public final class InvoiceApiFactory implements Factory<BuyAgainApi> {
  private final AppProvidersModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InvoiceApiFactory(AppProvidersModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BuyAgainApi get() {
    return provideBuyAgainApi(module, retrofitProvider.get());
  }

  public static InvoiceApiFactory create(AppProvidersModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InvoiceApiFactory(module, retrofitProvider);
  }

  public static BuyAgainApi provideBuyAgainApi(AppProvidersModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException on a null BuyAgainApi; otherwise the
    // module's result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideBuyAgainApi(retrofit));
  }
}
