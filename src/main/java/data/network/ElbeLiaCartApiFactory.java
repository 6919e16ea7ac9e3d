/*
 * Dagger factory that binds ElbeLiaCartApi through the module's createElbeLiaCartApi.
 */
package data.network;

import app.elbelia.ElbeLiaCartApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The food-to-go cart API from RetrofitServiceFactory, on the Retrofit given; a new proxy per get().
 */
public final class ElbeLiaCartApiFactory implements Factory<ElbeLiaCartApi> {
  private final RetrofitServiceFactory module;
  /**
   * Kept as a Provider, so the Retrofit instance is fetched only when get() runs.
   */
  private final Provider<Retrofit> retrofit;

  public ElbeLiaCartApiFactory(RetrofitServiceFactory module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  public static ElbeLiaCartApiFactory create(RetrofitServiceFactory module, Provider<Retrofit> retrofit) {
    return new ElbeLiaCartApiFactory(module, retrofit);
  }

  @Override
  public ElbeLiaCartApi get() {
    // The module's result is returned as it is, with no further check.
    return module.createElbeLiaCartApi(retrofit.get());
  }
}
