/*
 * Dagger factory that binds ElbeLiaHomeApi through the module's createElbeLiaHomeApi.
 */
package data.network;

import app.elbelia.ElbeLiaHomeApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The food-to-go home API from RetrofitServiceFactory, on the Retrofit given; a new proxy per get().
 */
public final class ElbeLiaHomeApiFactory implements Factory<ElbeLiaHomeApi> {
  private final RetrofitServiceFactory module;
  /**
   * Kept as a Provider, so the Retrofit instance is fetched only when get() runs.
   */
  private final Provider<Retrofit> retrofit;

  public ElbeLiaHomeApiFactory(RetrofitServiceFactory module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  public static ElbeLiaHomeApiFactory create(RetrofitServiceFactory module, Provider<Retrofit> retrofit) {
    return new ElbeLiaHomeApiFactory(module, retrofit);
  }

  @Override
  public ElbeLiaHomeApi get() {
    // The module's result is returned as it is, with no further check.
    return module.createElbeLiaHomeApi(retrofit.get());
  }
}
