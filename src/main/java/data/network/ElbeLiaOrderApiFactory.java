/*
 * Builds the order API service only when asked. The factory keeps the module and a Retrofit
 * provider. Each get() reads the provider at that moment and lets the module's create method turn
 * that Retrofit into the service.
 */
package data.network;

import app.elbelia.ElbeLiaOrderApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The food-to-go order API from RetrofitServiceFactory, on the Retrofit given; a new proxy per get().
 */
public final class ElbeLiaOrderApiFactory implements Factory<ElbeLiaOrderApi> {
  private final RetrofitServiceFactory module;
  private final Provider<Retrofit> retrofit;

  public ElbeLiaOrderApiFactory(RetrofitServiceFactory module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  public static ElbeLiaOrderApiFactory create(RetrofitServiceFactory module, Provider<Retrofit> retrofit) {
    return new ElbeLiaOrderApiFactory(module, retrofit);
  }

  @Override
  public ElbeLiaOrderApi get() {
    // The provider is read on every call, so if it is scoped, every order service comes from one
    // shared client.
    return module.createElbeLiaOrderApi(retrofit.get());
  }
}
