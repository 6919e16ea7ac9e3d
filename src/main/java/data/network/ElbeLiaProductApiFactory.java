/*
 * Supplies the product API to the injection graph lazily: creating the factory builds nothing.
 * Each get() first asks the Retrofit provider for a client, then has the module make a product
 * service on that client.
 */
package data.network;

import app.elbelia.ElbeLiaProductApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The food-to-go product API from RetrofitServiceFactory, on the Retrofit given; a new proxy per get().
 */
public final class ElbeLiaProductApiFactory implements Factory<ElbeLiaProductApi> {
  private final RetrofitServiceFactory module;
  private final Provider<Retrofit> retrofit;

  public ElbeLiaProductApiFactory(RetrofitServiceFactory module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  public static ElbeLiaProductApiFactory create(RetrofitServiceFactory module, Provider<Retrofit> retrofit) {
    return new ElbeLiaProductApiFactory(module, retrofit);
  }

  @Override
  public ElbeLiaProductApi get() {
    // The module sees only the Retrofit, never the provider, so it cannot tell whether that client
    // is shared.
    return module.createElbeLiaProductApi(retrofit.get());
  }
}
